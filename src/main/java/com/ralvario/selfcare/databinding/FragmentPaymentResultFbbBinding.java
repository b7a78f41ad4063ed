/*
 * Binds the payment result screen's layout to typed view references. inflate creates the tree from
 * fragment_payment_result_fbb, optionally attaches it, and passes it to bind. bind checks fifteen
 * required views by id in a fixed order and stops at the first missing one, throwing with that
 * view's resource name. Only a fully resolved set of views reaches the private constructor, so
 * every public field of an instance is usable.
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
 * Construction goes only through bind, because the constructor is private.
 */
public final class FragmentPaymentResultFbbBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, returned by getRoot.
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
   * space1 and space2 are typed as plain View, so the layout can place any widget class under
   * these ids without a cast failure.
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
   * bind is the only caller, and it passes views already checked for null. The parameter order
   * must match that call, because several parameters share a type and a swap would compile
   * silently.
   */
  private FragmentPaymentResultFbbBinding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, root layout params cannot be resolved against a container, and the caller must
   * attach getRoot itself.
   */
  @NonNull
  public static FragmentPaymentResultFbbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentResultFbbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned rather than the parent. The parent is
    // still used to build layout params.
    View root = inflater.inflate(R.layout.fragment_payment_result_fbb, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    // If bind throws, the root is already in parent when attachToParent was true.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at construction throws ClassCastException. A
   * view found under an id but of a different class than its field also fails with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static FragmentPaymentResultFbbBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Any break leaves this block with id set to the failed lookup and skips the return. For
    // example, if label_amount is absent, the lookups from label_transaction_id onward never run,
    // and the exception names label_amount.
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(com.ralvario.bradavio.R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_done;
      RoundTextView btnDone = rootView.findViewById(com.ralvario.bradavio.R.id.btn_done);
      if (btnDone == null) {
        break missingId;
      }

      // iv_tick, label_transaction_id, space_1 and space_2 come from the selfcare R class, while
      // the rest come from bradavio. The R class must match the module that declares each id.
      id = R.id.iv_tick;
      AppCompatImageView ivTick = rootView.findViewById(R.id.iv_tick);
      if (ivTick == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_account_number;
      AppCompatTextView labelAccountNumber = rootView.findViewById(com.ralvario.bradavio.R.id.label_account_number);
      if (labelAccountNumber == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_amount;
      AppCompatTextView labelAmount = rootView.findViewById(com.ralvario.bradavio.R.id.label_amount);
      if (labelAmount == null) {
        break missingId;
      }

      id = R.id.label_transaction_id;
      AppCompatTextView labelTransactionId = rootView.findViewById(R.id.label_transaction_id);
      if (labelTransactionId == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(com.ralvario.bradavio.R.id.layout_action_bar);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_content;
      ConstraintLayout layoutContent = rootView.findViewById(com.ralvario.bradavio.R.id.layout_content);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.space_1;
      View space1 = rootView.findViewById(R.id.space_1);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space_2;
      View space2 = rootView.findViewById(R.id.space_2);
      if (space2 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_account_number;
      AppCompatTextView tvAccountNumber = rootView.findViewById(com.ralvario.bradavio.R.id.tv_account_number);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_amount;
      AppCompatTextView tvAmount = rootView.findViewById(com.ralvario.bradavio.R.id.tv_amount);
      if (tvAmount == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_status;
      AppCompatTextView tvStatus = rootView.findViewById(com.ralvario.bradavio.R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(com.ralvario.bradavio.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_transaction_id;
      AppCompatTextView tvTransactionId = rootView.findViewById(com.ralvario.bradavio.R.id.tv_transaction_id);
      if (tvTransactionId == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view.
      return new FragmentPaymentResultFbbBinding((ConstraintLayout) rootView, btnBack, btnDone,
          ivTick, labelAccountNumber, labelAmount, labelTransactionId, layoutActionBar,
          layoutContent, space1, space2, tvAccountNumber, tvAmount, tvStatus, tvTitle,
          tvTransactionId);
    }
    // getResourceName yields the full package:type/entry name for the failed id and throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, such as one ending in id/space_2 when
    // space_2 is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
