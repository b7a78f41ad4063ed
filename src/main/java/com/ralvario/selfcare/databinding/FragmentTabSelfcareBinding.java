/*
 * Binds the self-care tab layout, whose root is a NestedScrollView, to fourteen typed child
 * fields: nine RoundLinearLayout controls, four RoundTextView controls and a title text view.
 * inflate creates the root and optionally attaches it to a parent, then hands it to bind. bind
 * resolves all fourteen ids in order, throws on the first one that is missing, and otherwise
 * passes every view to the private constructor. All fields are final, so a binding never changes
 * after bind returns it.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundLinearLayout;
import com.welvovel.widgets.roundview.RoundTextView;
import com.ralvario.selfcare.R;

public final class FragmentTabSelfcareBinding implements ViewBinding {
  /**
   * Returned by getRoot as a NestedScrollView, so callers can use its scrolling methods without a
   * cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each field's declared type must match the widget actually in the layout. If a widget's type in
   * the layout changes without the matching type changing here and in bind, the assignment from
   * findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final RoundLinearLayout btnActRoam;

  @NonNull
  public final RoundLinearLayout btnChangeScratchCard;

  @NonNull
  public final RoundTextView btnChangeSim;

  @NonNull
  public final RoundLinearLayout btnInternetVelocity;

  @NonNull
  public final RoundLinearLayout btnMDados;

  @NonNull
  public final RoundTextView btnPinPuk;

  @NonNull
  public final RoundLinearLayout btnQReSIM;

  @NonNull
  public final RoundTextView btnScatch;

  @NonNull
  public final RoundLinearLayout btnShareData;

  @NonNull
  public final RoundLinearLayout btnStores;

  @NonNull
  public final RoundTextView btnSubInfo;

  @NonNull
  public final RoundLinearLayout btnUnlockScratch;

  @NonNull
  public final RoundLinearLayout btnVolteAct;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only reached from bind, after all fourteen lookups have returned non-null views.
   */
  private FragmentTabSelfcareBinding(@NonNull NestedScrollView rootView,
      @NonNull RoundLinearLayout btnActRoam, @NonNull RoundLinearLayout btnChangeScratchCard,
      @NonNull RoundTextView btnChangeSim, @NonNull RoundLinearLayout btnInternetVelocity,
      @NonNull RoundLinearLayout btnMDados, @NonNull RoundTextView btnPinPuk,
      @NonNull RoundLinearLayout btnQReSIM, @NonNull RoundTextView btnScatch,
      @NonNull RoundLinearLayout btnShareData, @NonNull RoundLinearLayout btnStores,
      @NonNull RoundTextView btnSubInfo, @NonNull RoundLinearLayout btnUnlockScratch,
      @NonNull RoundLinearLayout btnVolteAct, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnActRoam = btnActRoam;
    this.btnChangeScratchCard = btnChangeScratchCard;
    this.btnChangeSim = btnChangeSim;
    this.btnInternetVelocity = btnInternetVelocity;
    this.btnMDados = btnMDados;
    this.btnPinPuk = btnPinPuk;
    this.btnQReSIM = btnQReSIM;
    this.btnScatch = btnScatch;
    this.btnShareData = btnShareData;
    this.btnStores = btnStores;
    this.btnSubInfo = btnSubInfo;
    this.btnUnlockScratch = btnUnlockScratch;
    this.btnVolteAct = btnVolteAct;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_* attributes are not applied until the caller adds
   * getRoot() to a container.
   */
  @NonNull
  public static FragmentTabSelfcareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentTabSelfcareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind casts to
    // NestedScrollView. With true it would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_tab_selfcare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id must exist under rootView with the type declared here. Most ids use camel-case names
   * that match the fields, while the title uses tv_title.
   */
  @NonNull
  public static FragmentTabSelfcareBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so the exception can name the first missing view.
    int id;
    // Any break leaves id holding the lookup that failed; the return at the end of the block is
    // its only normal exit.
    missingId: {
      id = com.ralvario.bradavio.R.id.btnActRoam;
      RoundLinearLayout btnActRoam = rootView.findViewById(id);
      if (btnActRoam == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btnChangeScratchCard;
      RoundLinearLayout btnChangeScratchCard = rootView.findViewById(id);
      if (btnChangeScratchCard == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btnChangeSim;
      RoundTextView btnChangeSim = rootView.findViewById(id);
      if (btnChangeSim == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btnInternetVelocity;
      RoundLinearLayout btnInternetVelocity = rootView.findViewById(id);
      if (btnInternetVelocity == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btnMDados;
      RoundLinearLayout btnMDados = rootView.findViewById(id);
      if (btnMDados == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btnPinPuk;
      RoundTextView btnPinPuk = rootView.findViewById(id);
      if (btnPinPuk == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btnQReSIM;
      RoundLinearLayout btnQReSIM = rootView.findViewById(id);
      if (btnQReSIM == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btnScatch;
      RoundTextView btnScatch = rootView.findViewById(id);
      if (btnScatch == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btnShareData;
      RoundLinearLayout btnShareData = rootView.findViewById(id);
      if (btnShareData == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btnStores;
      RoundLinearLayout btnStores = rootView.findViewById(id);
      if (btnStores == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btnSubInfo;
      RoundTextView btnSubInfo = rootView.findViewById(id);
      if (btnSubInfo == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btnUnlockScratch;
      RoundLinearLayout btnUnlockScratch = rootView.findViewById(id);
      if (btnUnlockScratch == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btnVolteAct;
      RoundLinearLayout btnVolteAct = rootView.findViewById(id);
      if (btnVolteAct == null) {
        break missingId;
      }

      // The shop binding also looks up tv_title. Each binding still finds its own view because the
      // lookup is limited to its own rootView.
      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. With several RoundLinearLayout
      // parameters of the same type, a swapped pair would still compile but wire the wrong views.
      return new FragmentTabSelfcareBinding((NestedScrollView) rootView, btnActRoam,
          btnChangeScratchCard, btnChangeSim, btnInternetVelocity, btnMDados, btnPinPuk,
          btnQReSIM, btnScatch, btnShareData, btnStores, btnSubInfo, btnUnlockScratch,
          btnVolteAct, tvTitle);
    }
    // Resource name of the first missing id, used in the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a caller holding a binding never sees a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
