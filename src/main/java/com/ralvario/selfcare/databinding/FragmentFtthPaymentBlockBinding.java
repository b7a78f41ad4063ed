/*
 * Gives typed access to the views of the fragment_ftth_payment_block layout. Both inflate
 * overloads build the tree and pass its root to bind, which looks up twenty-six child views by id
 * and throws at the first id that is absent. FTTHBlock is not searched for: bind takes it from the
 * root cast at its start, so FTTHBlock and getRoot() return the same object. Each lookup sets id
 * before searching, so the failure message names the view that was absent. The private constructor
 * only stores references, so a binding object exists only when every lookup succeeded.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundLinearLayout;
import com.welvovel.widgets.roundview.RoundTextView;
import com.ralvario.selfcare.R;

public final class FragmentFtthPaymentBlockBinding implements ViewBinding {
  /**
   * Root of the inflated tree; the same object is also exposed as FTTHBlock.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, assigned in bind from the cast root rather than from a lookup, so it
   * never refers to a separate child.
   */
  @NonNull
  public final ConstraintLayout FTTHBlock;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * btnBlockFtth and btnUnblockFtth are bound on their own, apart from layoutBlockUnblock; this
   * binding does not check where they sit in the tree.
   */
  @NonNull
  public final RadioButton btnBlockFtth;

  @NonNull
  public final RoundTextView btnClickBlockUnblock;

  @NonNull
  public final RadioButton btnUnblockFtth;

  @NonNull
  public final AppCompatEditText editOtpFtthBlockUnblock;

  @NonNull
  public final AppCompatEditText edtPhoneNumberBlockFtth;

  @NonNull
  public final ImageView ivBackSideFtth;

  @NonNull
  public final ImageView ivFrontalPart;

  @NonNull
  public final ImageView ivFrontalPartBackSideFtth;

  @NonNull
  public final ImageView ivFrontalPartProtrait;

  @NonNull
  public final ImageView ivPhotoFrontalFtth;

  @NonNull
  public final ImageView ivProtraitFtth;

  @NonNull
  public final AppCompatTextView labelResendOtpShareDataBlock;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  /**
   * Its id comes from this module's class, while the two radio buttons take theirs from the other
   * class.
   */
  @NonNull
  public final RadioGroup layoutBlockUnblock;

  @NonNull
  public final RoundLinearLayout layoutInputContent;

  @NonNull
  public final ConstraintLayout layoutPhoto;

  @NonNull
  public final ConstraintLayout layoutPhotoBackSide;

  @NonNull
  public final ConstraintLayout layoutPhotoFrontal;

  @NonNull
  public final RoundLinearLayout layoutReasonFtth;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutImageProtrait;

  @NonNull
  public final NestedScrollView scrollViewFtth;

  @NonNull
  public final AppCompatSpinner spinnerChooseProductFtth;

  @NonNull
  public final AppCompatTextView titlePhotoCard;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so only bind creates instances, and only after all twenty-six lookups returned
   * non-null; every field is assigned once and never changes.
   */
  private FragmentFtthPaymentBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout FTTHBlock, @NonNull AppCompatImageView btnBack,
      @NonNull RadioButton btnBlockFtth, @NonNull RoundTextView btnClickBlockUnblock,
      @NonNull RadioButton btnUnblockFtth, @NonNull AppCompatEditText editOtpFtthBlockUnblock,
      @NonNull AppCompatEditText edtPhoneNumberBlockFtth, @NonNull ImageView ivBackSideFtth,
      @NonNull ImageView ivFrontalPart, @NonNull ImageView ivFrontalPartBackSideFtth,
      @NonNull ImageView ivFrontalPartProtrait, @NonNull ImageView ivPhotoFrontalFtth,
      @NonNull ImageView ivProtraitFtth, @NonNull AppCompatTextView labelResendOtpShareDataBlock,
      @NonNull ConstraintLayout layoutActionBar, @NonNull RadioGroup layoutBlockUnblock,
      @NonNull RoundLinearLayout layoutInputContent, @NonNull ConstraintLayout layoutPhoto,
      @NonNull ConstraintLayout layoutPhotoBackSide, @NonNull ConstraintLayout layoutPhotoFrontal,
      @NonNull RoundLinearLayout layoutReasonFtth, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayoutImageProtrait, @NonNull NestedScrollView scrollViewFtth,
      @NonNull AppCompatSpinner spinnerChooseProductFtth,
      @NonNull AppCompatTextView titlePhotoCard, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.FTTHBlock = FTTHBlock;
    this.btnBack = btnBack;
    this.btnBlockFtth = btnBlockFtth;
    this.btnClickBlockUnblock = btnClickBlockUnblock;
    this.btnUnblockFtth = btnUnblockFtth;
    this.editOtpFtthBlockUnblock = editOtpFtthBlockUnblock;
    this.edtPhoneNumberBlockFtth = edtPhoneNumberBlockFtth;
    this.ivBackSideFtth = ivBackSideFtth;
    this.ivFrontalPart = ivFrontalPart;
    this.ivFrontalPartBackSideFtth = ivFrontalPartBackSideFtth;
    this.ivFrontalPartProtrait = ivFrontalPartProtrait;
    this.ivPhotoFrontalFtth = ivPhotoFrontalFtth;
    this.ivProtraitFtth = ivProtraitFtth;
    this.labelResendOtpShareDataBlock = labelResendOtpShareDataBlock;
    this.layoutActionBar = layoutActionBar;
    this.layoutBlockUnblock = layoutBlockUnblock;
    this.layoutInputContent = layoutInputContent;
    this.layoutPhoto = layoutPhoto;
    this.layoutPhotoBackSide = layoutPhotoBackSide;
    this.layoutPhotoFrontal = layoutPhotoFrontal;
    this.layoutReasonFtth = layoutReasonFtth;
    this.linearLayout = linearLayout;
    this.linearLayoutImageProtrait = linearLayoutImageProtrait;
    this.scrollViewFtth = scrollViewFtth;
    this.spinnerChooseProductFtth = spinnerChooseProductFtth;
    this.titlePhotoCard = titlePhotoCard;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root given to the constructor, the same reference held in FTTHBlock.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so root-level layout_ attributes are not turned into LayoutParams, and
   * the caller attaches the returned root.
   */
  @NonNull
  public static FragmentFtthPaymentBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFtthPaymentBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only so the inflater can build matching LayoutParams; false defers attaching
    // to the check below.
    View root = inflater.inflate(R.layout.fragment_ftth_payment_block, parent, false);
    // Precondition: attachToParent true requires a non-null parent, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all twenty-six ids and whose own type is
   * ConstraintLayout; any missing id ends in the NullPointerException below.
   */
  @NonNull
  public static FragmentFtthPaymentBlockBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // A break from inside this block jumps straight to the throw; the return at the block's end is
    // the only other way out.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException while id is still unassigned; once this cast succeeds, the one at the
      // return cannot fail.
      ConstraintLayout FTTHBlock = (ConstraintLayout) rootView;

      // Lookups run in field order, and the first absent id is the one reported; for example, if
      // both btn_back and tv_title are missing, the message names btn_back.
      id = com.ralvario.bradavio.R.id.btn_back;
      // findViewById checks the root and all its descendants, so a match on the root itself would
      // also count.
      AppCompatImageView btnBack = rootView.findViewById(com.ralvario.bradavio.R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_block_ftth;
      RadioButton btnBlockFtth = rootView.findViewById(com.ralvario.bradavio.R.id.btn_block_ftth);
      if (btnBlockFtth == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_click_block_unblock;
      RoundTextView btnClickBlockUnblock = rootView.findViewById(com.ralvario.bradavio.R.id.btn_click_block_unblock);
      if (btnClickBlockUnblock == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_unblock_ftth;
      RadioButton btnUnblockFtth = rootView.findViewById(com.ralvario.bradavio.R.id.btn_unblock_ftth);
      if (btnUnblockFtth == null) {
        break missingId;
      }

      // Both text fields are plain lookups; the binding keeps no link between the OTP field and
      // the phone field.
      id = com.ralvario.bradavio.R.id.edit_otp_ftth_block_unblock;
      AppCompatEditText editOtpFtthBlockUnblock = rootView.findViewById(com.ralvario.bradavio.R.id.edit_otp_ftth_block_unblock);
      if (editOtpFtthBlockUnblock == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edtPhoneNumber_block_ftth;
      AppCompatEditText edtPhoneNumberBlockFtth = rootView.findViewById(com.ralvario.bradavio.R.id.edtPhoneNumber_block_ftth);
      if (edtPhoneNumberBlockFtth == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_back_side_ftth;
      ImageView ivBackSideFtth = rootView.findViewById(com.ralvario.bradavio.R.id.iv_back_side_ftth);
      if (ivBackSideFtth == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_frontal_part;
      ImageView ivFrontalPart = rootView.findViewById(com.ralvario.bradavio.R.id.iv_frontal_part);
      if (ivFrontalPart == null) {
        break missingId;
      }

      // Ids are split between this module's R and com.ralvario.bradavio.R. Each id must exist in
      // the class named on its line, or the lookup returns null and bind() throws.
      id = R.id.iv_frontal_part_back_side_ftth;
      ImageView ivFrontalPartBackSideFtth = rootView.findViewById(R.id.iv_frontal_part_back_side_ftth);
      if (ivFrontalPartBackSideFtth == null) {
        break missingId;
      }

      id = R.id.iv_frontal_part_protrait;
      ImageView ivFrontalPartProtrait = rootView.findViewById(R.id.iv_frontal_part_protrait);
      if (ivFrontalPartProtrait == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_photo_frontal_ftth;
      ImageView ivPhotoFrontalFtth = rootView.findViewById(com.ralvario.bradavio.R.id.iv_photo_frontal_ftth);
      if (ivPhotoFrontalFtth == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_protrait_ftth;
      ImageView ivProtraitFtth = rootView.findViewById(com.ralvario.bradavio.R.id.iv_protrait_ftth);
      if (ivProtraitFtth == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_resend_otp_share_data_block;
      AppCompatTextView labelResendOtpShareDataBlock = rootView.findViewById(com.ralvario.bradavio.R.id.label_resend_otp_share_data_block);
      if (labelResendOtpShareDataBlock == null) {
        break missingId;
      }

      // btn_back, layout_action_bar and tv_title use the same constants as the FTTH payment
      // binding, so both layouts must carry views with these ids.
      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(com.ralvario.bradavio.R.id.layout_action_bar);
      if (layoutActionBar == null) {
        break missingId;
      }

      // Moving this id to the other class, or moving a radio button's id to this one, means
      // editing both the constant on this line and the one inside findViewById, since id must
      // match what was searched.
      id = R.id.layout_block_unblock;
      RadioGroup layoutBlockUnblock = rootView.findViewById(R.id.layout_block_unblock);
      if (layoutBlockUnblock == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_input_content;
      RoundLinearLayout layoutInputContent = rootView.findViewById(com.ralvario.bradavio.R.id.layout_input_content);
      if (layoutInputContent == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_photo;
      ConstraintLayout layoutPhoto = rootView.findViewById(com.ralvario.bradavio.R.id.layout_photo);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.layout_photo_back_side;
      ConstraintLayout layoutPhotoBackSide = rootView.findViewById(R.id.layout_photo_back_side);
      if (layoutPhotoBackSide == null) {
        break missingId;
      }

      id = R.id.layout_photo_frontal;
      ConstraintLayout layoutPhotoFrontal = rootView.findViewById(R.id.layout_photo_frontal);
      if (layoutPhotoFrontal == null) {
        break missingId;
      }

      id = R.id.layout_reason_ftth;
      RoundLinearLayout layoutReasonFtth = rootView.findViewById(R.id.layout_reason_ftth);
      if (layoutReasonFtth == null) {
        break missingId;
      }

      // linearLayout and linearLayout_image_protrait are distinct ids, so each needs its own view
      // in the layout, or bind stops at the first one missing.
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout_image_protrait;
      LinearLayout linearLayoutImageProtrait = rootView.findViewById(R.id.linearLayout_image_protrait);
      if (linearLayoutImageProtrait == null) {
        break missingId;
      }

      id = R.id.scroll_view_ftth;
      NestedScrollView scrollViewFtth = rootView.findViewById(R.id.scroll_view_ftth);
      if (scrollViewFtth == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.spinner_choose_product_ftth;
      AppCompatSpinner spinnerChooseProductFtth = rootView.findViewById(com.ralvario.bradavio.R.id.spinner_choose_product_ftth);
      if (spinnerChooseProductFtth == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.title_photo_card;
      AppCompatTextView titlePhotoCard = rootView.findViewById(com.ralvario.bradavio.R.id.title_photo_card);
      if (titlePhotoCard == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(com.ralvario.bradavio.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root and once as FTTHBlock, which is the same object
      // cast at the start.
      return new FragmentFtthPaymentBlockBinding((ConstraintLayout) rootView, FTTHBlock, btnBack,
          btnBlockFtth, btnClickBlockUnblock, btnUnblockFtth, editOtpFtthBlockUnblock,
          edtPhoneNumberBlockFtth, ivBackSideFtth, ivFrontalPart, ivFrontalPartBackSideFtth,
          ivFrontalPartProtrait, ivPhotoFrontalFtth, ivProtraitFtth, labelResendOtpShareDataBlock,
          layoutActionBar, layoutBlockUnblock, layoutInputContent, layoutPhoto, layoutPhotoBackSide,
          layoutPhotoFrontal, layoutReasonFtth, linearLayout, linearLayoutImageProtrait,
          scrollViewFtth, spinnerChooseProductFtth, titlePhotoCard, tvTitle);
    }
    // Reached only through a break, with id holding the last value set; for example, a missing
    // scroll_view_ftth leaves id at that constant, and the message names it in package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view surfaces as this NullPointerException, both from bind and from either
    // inflate overload, because they call bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
