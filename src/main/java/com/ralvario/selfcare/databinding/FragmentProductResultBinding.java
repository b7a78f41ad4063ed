/*
 * Binds the views of the fragment_product_result layout, whose root must itself be a
 * ConstraintLayout. Both inflate overloads inflate that layout and pass the root to bind, and bind
 * can also be called directly on a root that is already inflated. bind looks up all fifteen child
 * views by id in a fixed order. It returns a binding only when every lookup succeeds and throws on
 * the first absent view, so a returned binding never holds a null field.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundTextView;
import com.ralvario.selfcare.R;

/**
 * Instances come only from bind through the private constructor, and every field is final, so the
 * views a binding holds stay the same for its whole life.
 */
public final class FragmentProductResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final RoundTextView btnDone;

  @NonNull
  public final AppCompatImageView ivTick;

  @NonNull
  public final AppCompatTextView labelAccountNumber;

  @NonNull
  public final AppCompatTextView labelAmount;

  @NonNull
  public final AppCompatTextView labelTransactionId;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Declared as plain View, so the lookup accepts a view of any class that carries space_1; the
   * same holds for space2.
   */
  @NonNull
  public final View space1;

  @NonNull
  public final View space2;

  @NonNull
  public final AppCompatTextView tvAccountNumber;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTransactionId;

  /**
   * Called only at the end of bind, after every lookup has succeeded, with the arguments in the
   * same order as the fields.
   */
  private FragmentProductResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull RoundTextView btnDone,
      @NonNull AppCompatImageView ivTick, @NonNull AppCompatTextView labelAccountNumber,
      @NonNull AppCompatTextView labelAmount, @NonNull AppCompatTextView labelTransactionId,
      @NonNull ConstraintLayout layoutActionBar, @NonNull ConstraintLayout layoutContent,
      @NonNull View space1, @NonNull View space2, @NonNull AppCompatTextView tvAccountNumber,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTransactionId) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.ivTick = ivTick;
    this.labelAccountNumber = labelAccountNumber;
    this.labelAmount = labelAmount;
    this.labelTransactionId = labelTransactionId;
    this.layoutActionBar = layoutActionBar;
    this.layoutContent = layoutContent;
    this.space1 = space1;
    this.space2 = space2;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAmount = tvAmount;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTransactionId = tvTransactionId;
  }

  /**
   * Returns the same view that bind received, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root gets no layout params from a container until a
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentProductResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, and parent, when given, only supplies layout params
   * for the root. With attachToParent true the root is added by addView afterwards, so parent must
   * then be non-null or the call throws NullPointerException before bind runs.
   */
  @NonNull
  public static FragmentProductResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductResultBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Lookups stop at the first failure, so only one missing view is reported per call. For
    // example, if btn_back exists but btn_done does not, the block exits with id holding the
    // btn_done id, and iv_tick and every later view are never looked up.
    missingId: {
      // Ids are taken from two R classes, com.ralvario.bradavio.R and this module's R. Each view in
      // the layout must carry exactly the id named here, or the lookup returns null and bind
      // throws.
      id = com.ralvario.bradavio.R.id.btn_back;
      // findViewById searches rootView and its descendants, and its generic result is cast to the
      // declared type. A view with the right id but an unrelated class therefore throws
      // ClassCastException here instead of leaving through the break.
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_done;
      RoundTextView btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.iv_tick;
      AppCompatImageView ivTick = rootView.findViewById(id);
      if (ivTick == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_account_number;
      AppCompatTextView labelAccountNumber = rootView.findViewById(id);
      if (labelAccountNumber == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_amount;
      AppCompatTextView labelAmount = rootView.findViewById(id);
      if (labelAmount == null) {
        break missingId;
      }

      id = R.id.label_transaction_id;
      AppCompatTextView labelTransactionId = rootView.findViewById(id);
      if (labelTransactionId == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_content;
      ConstraintLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.space_1;
      View space1 = rootView.findViewById(id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space_2;
      View space2 = rootView.findViewById(id);
      if (space2 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_account_number;
      AppCompatTextView tvAccountNumber = rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_amount;
      AppCompatTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_status;
      AppCompatTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_transaction_id;
      AppCompatTextView tvTransactionId = rootView.findViewById(id);
      if (tvTransactionId == null) {
        break missingId;
      }

      // This cast needs the layout's root view itself to be a ConstraintLayout; otherwise bind
      // throws ClassCastException.
      return new FragmentProductResultBinding((ConstraintLayout) rootView, btnBack, btnDone, ivTick,
          labelAccountNumber, labelAmount, labelTransactionId, layoutActionBar, layoutContent,
          space1, space2, tvAccountNumber, tvAmount, tvStatus, tvTitle, tvTransactionId);
    }
    // Reached only through a break. getResourceName turns the failing numeric id into its
    // package:type/entry name, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
