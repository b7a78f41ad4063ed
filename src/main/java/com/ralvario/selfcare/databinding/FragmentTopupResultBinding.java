/*
 * Wraps a view inflated from fragment_topup_result in an object that holds typed references to
 * fifteen of its views and to its ConstraintLayout root. Both inflate overloads end in bind, which
 * looks up every view by id once, in a fixed order. It then either builds the binding or throws
 * with the name of the first id it could not find. Callers keep the returned instance and read its
 * public final fields instead of calling findViewById again, and getRoot hands back the top view.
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
 * Instances come only from bind, because the constructor is private, so every public field has
 * passed a null check before it is stored.
 */
public final class FragmentTopupResultBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind casts the given view to ConstraintLayout, so a
   * layout whose top element is another class fails with ClassCastException, not with the
   * missing-view exception.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final RoundTextView btnDone;

  @NonNull
  public final AppCompatImageView ivTick;

  @NonNull
  public final AppCompatTextView labelAccountName;

  @NonNull
  public final AppCompatTextView labelAccountNumber;

  @NonNull
  public final AppCompatTextView labelTransactionId;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Typed as plain View, so any view class carrying the space_1 id satisfies this lookup, and
   * likewise space_2 below.
   */
  @NonNull
  public final View space1;

  @NonNull
  public final View space2;

  @NonNull
  public final AppCompatTextView tvAccountName;

  @NonNull
  public final AppCompatTextView tvAccountNumber;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTransactionId;

  /**
   * Only stores the references. The argument order in bind must match this parameter list; most
   * parameters share AppCompatTextView, so a swap would still compile but bind the wrong view to a
   * field.
   */
  private FragmentTopupResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull RoundTextView btnDone,
      @NonNull AppCompatImageView ivTick, @NonNull AppCompatTextView labelAccountName,
      @NonNull AppCompatTextView labelAccountNumber, @NonNull AppCompatTextView labelTransactionId,
      @NonNull ConstraintLayout layoutActionBar, @NonNull ConstraintLayout layoutContent,
      @NonNull View space1, @NonNull View space2, @NonNull AppCompatTextView tvAccountName,
      @NonNull AppCompatTextView tvAccountNumber, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTransactionId) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.ivTick = ivTick;
    this.labelAccountName = labelAccountName;
    this.labelAccountNumber = labelAccountNumber;
    this.labelTransactionId = labelTransactionId;
    this.layoutActionBar = layoutActionBar;
    this.layoutContent = layoutContent;
    this.space1 = space1;
    this.space2 = space2;
    this.tvAccountName = tvAccountName;
    this.tvAccountNumber = tvAccountNumber;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTransactionId = tvTransactionId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere. Use the three-argument form when the target container is known.
   */
  @NonNull
  public static FragmentTopupResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root itself only when asked. The parent, when given, still
   * supplies layout params for the root. When attachToParent is true, parent must be non-null,
   * since addView is called on it.
   */
  @NonNull
  public static FragmentTopupResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false matters here: with true, inflate would return the parent instead of the layout root,
    // and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_topup_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, not only one from inflate. Lookups search
   * the whole subtree under rootView, not just its direct children.
   */
  @NonNull
  public static FragmentTopupResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids come from both com.ralvario.bradavio.R and the local R. Each one must resolve to a view
      // under this root. findViewById also checks the root itself.
      id = com.ralvario.bradavio.R.id.btn_back;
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

      id = R.id.label_account_name;
      AppCompatTextView labelAccountName = rootView.findViewById(id);
      if (labelAccountName == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_account_number;
      AppCompatTextView labelAccountNumber = rootView.findViewById(id);
      if (labelAccountNumber == null) {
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

      id = com.ralvario.bradavio.R.id.tv_account_name;
      AppCompatTextView tvAccountName = rootView.findViewById(id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_account_number;
      AppCompatTextView tvAccountNumber = rootView.findViewById(id);
      if (tvAccountNumber == null) {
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

      // Reached only when all fifteen lookups found a view. The cast assumes the layout's top
      // element is a ConstraintLayout.
      return new FragmentTopupResultBinding((ConstraintLayout) rootView, btnBack, btnDone, ivTick,
          labelAccountName, labelAccountNumber, labelTransactionId, layoutActionBar, layoutContent,
          space1, space2, tvAccountName, tvAccountNumber, tvStatus, tvTitle, tvTransactionId);
    }
    // Reached only through a break, with id holding the last value assigned. For example, if
    // btn_back and btn_done resolve but iv_tick does not, id is R.id.iv_tick. getResourceName then
    // gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
