/*
 * Binds the views of the fragment_ftth_payment layout to typed final fields, so callers reach them
 * without doing their own lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds the thirteen child views by id, in field order, and stops at the first
 * one that is absent. Only when every lookup succeeds does it cast the root to ConstraintLayout
 * and call the private constructor, so a binding object never holds a null view. getRoot hands
 * back that same root so the caller can attach or return it.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundRelativeLayout;
import com.welvovel.widgets.roundview.RoundTextView;
import com.ralvario.selfcare.R;

public final class FragmentFtthPaymentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, which every public field below was found by searching from; it
   * stays private and is reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundRelativeLayout RoundRelativeLayoutOne;

  @NonNull
  public final EditText autoCompleteFTTHPayment;

  @NonNull
  public final RoundTextView btClearSearch;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final RoundTextView btnSearch;

  @NonNull
  public final FrameLayout containerLayout123;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView prepaidFtthPayment;

  @NonNull
  public final ConstraintLayout prepaidFtthPaymentView;

  @NonNull
  public final RecyclerView revFTTHPayment;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor stores them with no further checks.
   */
  private FragmentFtthPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRelativeLayout RoundRelativeLayoutOne,
      @NonNull EditText autoCompleteFTTHPayment, @NonNull RoundTextView btClearSearch,
      @NonNull AppCompatImageView btnBack, @NonNull RoundTextView btnSearch,
      @NonNull FrameLayout containerLayout123, @NonNull ConstraintLayout layoutActionBar,
      @NonNull TextView noData, @NonNull RecyclerView prepaidFtthPayment,
      @NonNull ConstraintLayout prepaidFtthPaymentView, @NonNull RecyclerView revFTTHPayment,
      @NonNull TextView tvOne, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.RoundRelativeLayoutOne = RoundRelativeLayoutOne;
    this.autoCompleteFTTHPayment = autoCompleteFTTHPayment;
    this.btClearSearch = btClearSearch;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.containerLayout123 = containerLayout123;
    this.layoutActionBar = layoutActionBar;
    this.noData = noData;
    this.prepaidFtthPayment = prepaidFtthPayment;
    this.prepaidFtthPaymentView = prepaidFtthPaymentView;
    this.revFTTHPayment = revFTTHPayment;
    this.tvOne = tvOne;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the object that was passed to bind, already typed as ConstraintLayout, so the caller
   * needs no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from any
   * container, and the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentFtthPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFtthPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get LayoutParams generated for that container, while false
    // stops the inflater from attaching it; attaching is done next, and only on request.
    View root = inflater.inflate(R.layout.fragment_ftth_payment, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only within root's subtree, so it finds the same views whether or not root was
    // just added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all thirteen ids, but the root itself must be a
   * ConstraintLayout, or the cast at the return throws ClassCastException after every lookup has
   * passed.
   */
  @NonNull
  public static FragmentFtthPaymentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view.
    // The only normal exit is the return at its end, so falling past the block always means a view
    // was missing.
    missingId: {
      id = R.id.RoundRelativeLayoutOne;
      // findViewById checks rootView and its descendants and returns the first match; a view found
      // with the wrong type throws ClassCastException on assignment instead of breaking out.
      RoundRelativeLayout RoundRelativeLayoutOne = rootView.findViewById(R.id.RoundRelativeLayoutOne);
      if (RoundRelativeLayoutOne == null) {
        break missingId;
      }

      // Ids come from two R classes, com.ralvario.bradavio.R and this module's R. A view is found
      // only if the id in the class named on each line matches the layout.
      id = com.ralvario.bradavio.R.id.autoCompleteFTTHPayment;
      EditText autoCompleteFTTHPayment = rootView.findViewById(com.ralvario.bradavio.R.id.autoCompleteFTTHPayment);
      if (autoCompleteFTTHPayment == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.bt_clear_search;
      RoundTextView btClearSearch = rootView.findViewById(com.ralvario.bradavio.R.id.bt_clear_search);
      if (btClearSearch == null) {
        break missingId;
      }

      // btn_back, layout_action_bar and tv_title use the same constants as the block-payment
      // binding, so both layouts must declare views with these ids.
      id = com.ralvario.bradavio.R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(com.ralvario.bradavio.R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_search;
      RoundTextView btnSearch = rootView.findViewById(com.ralvario.bradavio.R.id.btn_search);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.container_layout_123;
      FrameLayout containerLayout123 = rootView.findViewById(R.id.container_layout_123);
      if (containerLayout123 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(com.ralvario.bradavio.R.id.layout_action_bar);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.no_data;
      TextView noData = rootView.findViewById(com.ralvario.bradavio.R.id.no_data);
      if (noData == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.prepaid_ftth_payment;
      RecyclerView prepaidFtthPayment = rootView.findViewById(com.ralvario.bradavio.R.id.prepaid_ftth_payment);
      if (prepaidFtthPayment == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.prepaid_ftth_payment_view;
      ConstraintLayout prepaidFtthPaymentView = rootView.findViewById(com.ralvario.bradavio.R.id.prepaid_ftth_payment_view);
      if (prepaidFtthPaymentView == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.revFTTHPayment;
      RecyclerView revFTTHPayment = rootView.findViewById(com.ralvario.bradavio.R.id.revFTTHPayment);
      if (revFTTHPayment == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = rootView.findViewById(R.id.tvOne);
      if (tvOne == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(com.ralvario.bradavio.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. For example, if every id is present but the
      // root is a FrameLayout, this line throws instead of taking the missing-view path.
      return new FragmentFtthPaymentBinding((ConstraintLayout) rootView, RoundRelativeLayoutOne,
          autoCompleteFTTHPayment, btClearSearch, btnBack, btnSearch, containerLayout123,
          layoutActionBar, noData, prepaidFtthPayment, prepaidFtthPaymentView, revFTTHPayment, tvOne,
          tvTitle);
    }
    // getResourceName turns the int id into package:type/name form, so a missing tvOne gives a
    // message ending in id/tvOne.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
