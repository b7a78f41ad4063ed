/*
 * Binds the views of the fragment_ftth_payment_get_invoice layout to typed final fields so callers
 * can reach them without doing their own lookups. Either inflate overload builds the view tree and
 * hands it to bind. Bind fetches each required child by id in a fixed order and passes them all to
 * the private constructor. Callers can also call bind directly on a tree already inflated from
 * that layout. The binding keeps no other state, and getRoot returns the same root view that bind
 * received.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundLinearLayout;
import com.welvovel.widgets.roundview.RoundTextView;
import com.ralvario.selfcare.R;

public final class FragmentFtthPaymentGetInvoiceBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the same object is also exposed as FTTHBlock.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself, so this field and getRoot always refer
   * to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout FTTHBlock;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final RoundTextView btnGetinvoiceFtthGetVoice;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final RoundLinearLayout layoutFromDateGetVoice;

  @NonNull
  public final RoundLinearLayout layoutToDateGetVoice;

  @NonNull
  public final LinearLayout layoutViewGetVoice;

  @NonNull
  public final RecyclerView revFTTHPaymentGetVoice;

  @NonNull
  public final AppCompatTextView tvFromDateFtth;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvToDateFtth;

  /**
   * Private so instances come only from bind, which has null-checked every argument before calling
   * it.
   */
  private FragmentFtthPaymentGetInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout FTTHBlock, @NonNull AppCompatImageView btnBack,
      @NonNull RoundTextView btnGetinvoiceFtthGetVoice, @NonNull ConstraintLayout layoutActionBar,
      @NonNull RoundLinearLayout layoutFromDateGetVoice, @NonNull RoundLinearLayout layoutToDateGetVoice,
      @NonNull LinearLayout layoutViewGetVoice, @NonNull RecyclerView revFTTHPaymentGetVoice,
      @NonNull AppCompatTextView tvFromDateFtth, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvToDateFtth) {
    this.rootView = rootView;
    this.FTTHBlock = FTTHBlock;
    this.btnBack = btnBack;
    this.btnGetinvoiceFtthGetVoice = btnGetinvoiceFtthGetVoice;
    this.layoutActionBar = layoutActionBar;
    this.layoutFromDateGetVoice = layoutFromDateGetVoice;
    this.layoutToDateGetVoice = layoutToDateGetVoice;
    this.layoutViewGetVoice = layoutViewGetVoice;
    this.revFTTHPaymentGetVoice = revFTTHPaymentGetVoice;
    this.tvFromDateFtth = tvFromDateFtth;
    this.tvTitle = tvTitle;
    this.tvToDateFtth = tvToDateFtth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFtthPaymentGetInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFtthPaymentGetInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when asked to attach, so the returned view is the
    // layout's own root and not the parent, while the parent still supplies layout params;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_ftth_payment_get_invoice, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFtthPaymentGetInvoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout FTTHBlock = (ConstraintLayout) rootView;

      // Most ids here come from the bradavio R class, but layout_view_get_voice comes from this
      // module's R. Each must resolve to a view at or under rootView.
      id = com.ralvario.bradavio.R.id.btn_back;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type, so a view with this id but another class throws ClassCastException instead of
      // reaching the null check.
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_getinvoice_ftth_get_voice;
      RoundTextView btnGetinvoiceFtthGetVoice = rootView.findViewById(id);
      if (btnGetinvoiceFtthGetVoice == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_from_date_get_voice;
      RoundLinearLayout layoutFromDateGetVoice = rootView.findViewById(id);
      if (layoutFromDateGetVoice == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_to_date_get_voice;
      RoundLinearLayout layoutToDateGetVoice = rootView.findViewById(id);
      if (layoutToDateGetVoice == null) {
        break missingId;
      }

      id = R.id.layout_view_get_voice;
      LinearLayout layoutViewGetVoice = rootView.findViewById(id);
      if (layoutViewGetVoice == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.revFTTHPayment_get_voice;
      RecyclerView revFTTHPaymentGetVoice = rootView.findViewById(id);
      if (revFTTHPaymentGetVoice == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_from_date_ftth;
      AppCompatTextView tvFromDateFtth = rootView.findViewById(id);
      if (tvFromDateFtth == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_to_date_ftth;
      AppCompatTextView tvToDateFtth = rootView.findViewById(id);
      if (tvToDateFtth == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; any null breaks out of the labeled block to
      // the throw below.
      return new FragmentFtthPaymentGetInvoiceBinding((ConstraintLayout) rootView, FTTHBlock,
          btnBack, btnGetinvoiceFtthGetVoice, layoutActionBar, layoutFromDateGetVoice,
          layoutToDateGetVoice, layoutViewGetVoice, revFTTHPaymentGetVoice, tvFromDateFtth, tvTitle,
          tvToDateFtth);
    }
    // id still holds the lookup that failed, so only the first missing view in lookup order is
    // reported; for example, if both btn_back and tv_title are absent, the message names btn_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
