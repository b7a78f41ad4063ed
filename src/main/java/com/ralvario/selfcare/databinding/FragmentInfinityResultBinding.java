/*
 * Binds fragment_infinity_result, exposing nineteen child views as typed final fields. Most are
 * text views, alongside two image views, a button, two nested ConstraintLayouts and two plain
 * views. An inflate overload inflates the layout and passes the root to bind. bind runs one lookup
 * per field in a fixed order and stops at the first null, throwing with that id's resource name.
 * When every lookup succeeds, it passes all nineteen views to the private constructor, so a
 * binding always holds a complete set.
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

public final class FragmentInfinityResultBinding implements ViewBinding {
  /**
   * bind casts the incoming view to ConstraintLayout only after all nineteen lookups pass, so a
   * root of another type surfaces as ClassCastException at that last step.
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
  public final AppCompatTextView labelData;

  @NonNull
  public final AppCompatTextView labelSms;

  @NonNull
  public final AppCompatTextView labelTransactionId;

  @NonNull
  public final AppCompatTextView labelVoice;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final ConstraintLayout layoutResultVoucher;

  /**
   * space1 and space2 are typed as plain View, so bind only checks that views with these ids
   * exist; any view class satisfies them, unlike the typed fields, where a class mismatch throws
   * ClassCastException on assignment.
   */
  @NonNull
  public final View space1;

  @NonNull
  public final View space2;

  @NonNull
  public final AppCompatTextView tvData;

  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  @NonNull
  public final AppCompatTextView tvSms;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTransactionId;

  @NonNull
  public final AppCompatTextView tvVoice;

  /**
   * Twelve parameters are AppCompatTextView, so swapping two of them at the call in bind still
   * compiles but binds text to the wrong field. Keep the argument order there identical to this
   * list.
   */
  private FragmentInfinityResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull RoundTextView btnDone,
      @NonNull AppCompatImageView ivTick, @NonNull AppCompatTextView labelAccountNumber,
      @NonNull AppCompatTextView labelData, @NonNull AppCompatTextView labelSms,
      @NonNull AppCompatTextView labelTransactionId, @NonNull AppCompatTextView labelVoice,
      @NonNull ConstraintLayout layoutActionBar, @NonNull ConstraintLayout layoutResultVoucher,
      @NonNull View space1, @NonNull View space2, @NonNull AppCompatTextView tvData,
      @NonNull AppCompatTextView tvPhoneNumber, @NonNull AppCompatTextView tvSms,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTransactionId, @NonNull AppCompatTextView tvVoice) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.ivTick = ivTick;
    this.labelAccountNumber = labelAccountNumber;
    this.labelData = labelData;
    this.labelSms = labelSms;
    this.labelTransactionId = labelTransactionId;
    this.labelVoice = labelVoice;
    this.layoutActionBar = layoutActionBar;
    this.layoutResultVoucher = layoutResultVoucher;
    this.space1 = space1;
    this.space2 = space2;
    this.tvData = tvData;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSms = tvSms;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTransactionId = tvTransactionId;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfinityResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the root's LayoutParams come only from the layout
    // file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfinityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so parent only provides LayoutParams and bind gets the layout
    // root rather than parent.
    View root = inflater.inflate(R.layout.fragment_infinity_result, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfinityResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow field order, and each stops the block on a null. For example, if only
    // tv_voice is missing, eighteen lookups succeed first and then tv_voice is reported.
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_back;
      // Assigning to the typed local casts the found view, so a view with this id but a different
      // class throws ClassCastException rather than being reported as missing.
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_done;
      RoundTextView btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      // iv_tick, label_transaction_id, layout_result_voucher, space_1 and space_2 come from this
      // package's R, the other ids from com.ralvario.bradavio.R.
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

      id = com.ralvario.bradavio.R.id.label_data;
      AppCompatTextView labelData = rootView.findViewById(id);
      if (labelData == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_sms;
      AppCompatTextView labelSms = rootView.findViewById(id);
      if (labelSms == null) {
        break missingId;
      }

      id = R.id.label_transaction_id;
      AppCompatTextView labelTransactionId = rootView.findViewById(id);
      if (labelTransactionId == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_voice;
      AppCompatTextView labelVoice = rootView.findViewById(id);
      if (labelVoice == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      // The nested action bar is another ConstraintLayout beneath the root and distinct from it.
      // findViewById searches the whole subtree, so its depth does not matter.
      ConstraintLayout layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layout_result_voucher;
      ConstraintLayout layoutResultVoucher = rootView.findViewById(id);
      if (layoutResultVoucher == null) {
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

      id = com.ralvario.bradavio.R.id.tv_data;
      AppCompatTextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_phone_number;
      AppCompatTextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_sms;
      AppCompatTextView tvSms = rootView.findViewById(id);
      if (tvSms == null) {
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

      id = com.ralvario.bradavio.R.id.tv_voice;
      AppCompatTextView tvVoice = rootView.findViewById(id);
      if (tvVoice == null) {
        break missingId;
      }

      // The root cast happens here, after every lookup has passed. The arguments follow the
      // constructor's order one for one.
      return new FragmentInfinityResultBinding((ConstraintLayout) rootView, btnBack, btnDone, ivTick,
          labelAccountNumber, labelData, labelSms, labelTransactionId, labelVoice, layoutActionBar,
          layoutResultVoucher, space1, space2, tvData, tvPhoneNumber, tvSms, tvStatus, tvTitle,
          tvTransactionId, tvVoice);
    }
    // Reached only through a break, with id holding the failed lookup's value. The resource name
    // becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
