/*
 * Inflates or wraps the fragment_change_sim view tree and exposes its views as public final typed
 * fields, so callers skip repeated lookups and casts. Both inflate overloads create the tree and
 * hand its root to bind. bind finds every required child by id in a fixed order, casts each one to
 * its declared type and passes them all to the private constructor. One child,
 * layout_contact_number, is stored as its own LayoutThreeContactNumberBinding rather than as a
 * view. If any id is absent, bind stops at that id and throws a NullPointerException naming it, so
 * a partly filled binding is never built.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundLinearLayout;
import com.ralvario.selfcare.R;

public final class FragmentChangeSimBinding implements ViewBinding {
  /**
   * The view that bind was given, kept private and handed out through getRoot; bind requires it to
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final RadioButton btnEsim;

  @NonNull
  public final RadioButton btnNormal;

  @NonNull
  public final RadioButton btnNumberContact;

  @NonNull
  public final RadioButton btnPhysicalSim;

  @NonNull
  public final RadioButton btnQuestion;

  @NonNull
  public final ImageView btnScanQr;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final AppCompatEditText edtEmailAddress;

  @NonNull
  public final AppCompatEditText edtEmolaNumber;

  @NonNull
  public final AppCompatEditText edtIdNumber;

  @NonNull
  public final AppCompatEditText edtOldSerial;

  @NonNull
  public final AppCompatEditText edtPhoneNumber;

  @NonNull
  public final AppCompatEditText edtSerial;

  @NonNull
  public final ImageView ivBackPart;

  @NonNull
  public final ImageView ivDocumentPart;

  @NonNull
  public final ImageView ivFrontalPart;

  @NonNull
  public final ImageView ivIdPart;

  @NonNull
  public final ImageView ivPortraitPart;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  /**
   * This is not a view but the binding built over the layout_contact_number view, so that
   * subtree's children are reached through this object's own fields.
   */
  @NonNull
  public final LayoutThreeContactNumberBinding layoutContactNumber;

  @NonNull
  public final RoundLinearLayout layoutEmailAddress;

  @NonNull
  public final RoundLinearLayout layoutEmolaNumber;

  @NonNull
  public final RoundLinearLayout layoutIdNumber;

  @NonNull
  public final RoundLinearLayout layoutOldSerial;

  /**
   * A RadioGroup; which radio buttons belong to it is decided by the layout, not by this class.
   */
  @NonNull
  public final RadioGroup layoutOptionVerify;

  @NonNull
  public final RoundLinearLayout layoutPhoneNumber;

  @NonNull
  public final ConstraintLayout layoutPhoto;

  @NonNull
  public final ConstraintLayout layoutPhotoID;

  @NonNull
  public final RoundLinearLayout layoutSerial;

  @NonNull
  public final RadioGroup layoutSimOption;

  @NonNull
  public final LinearLayout layoutVerify;

  @NonNull
  public final LinearLayout leftPortrait;

  @NonNull
  public final ConstraintLayout newLayoutPhoto;

  @NonNull
  public final RecyclerView recyclerQuestion;

  @NonNull
  public final LinearLayout rightDoc;

  @NonNull
  public final AppCompatTextView titlePhotoCard;

  @NonNull
  public final AppCompatTextView titlePhotoIdCard;

  @NonNull
  public final TextView tvBackPart;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvESimPrice;

  @NonNull
  public final TextView tvIdPart;

  /**
   * Declared and cast as a LinearLayout, not a TextView, so text methods cannot be called on it
   * without another cast; changing its element type in the layout means changing both this field
   * and the cast in bind.
   */
  @NonNull
  public final LinearLayout tvSuggestDigit;

  @NonNull
  public final TextView tvSuggestDigitEdt;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each view field gets a
   * non-null view; being final, no field changes afterwards.
   */
  private FragmentChangeSimBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull RadioButton btnEsim,
      @NonNull RadioButton btnNormal, @NonNull RadioButton btnNumberContact,
      @NonNull RadioButton btnPhysicalSim, @NonNull RadioButton btnQuestion,
      @NonNull ImageView btnScanQr, @NonNull AppCompatTextView btnSubmit,
      @NonNull AppCompatEditText edtEmailAddress, @NonNull AppCompatEditText edtEmolaNumber,
      @NonNull AppCompatEditText edtIdNumber, @NonNull AppCompatEditText edtOldSerial,
      @NonNull AppCompatEditText edtPhoneNumber, @NonNull AppCompatEditText edtSerial,
      @NonNull ImageView ivBackPart, @NonNull ImageView ivDocumentPart,
      @NonNull ImageView ivFrontalPart, @NonNull ImageView ivIdPart,
      @NonNull ImageView ivPortraitPart, @NonNull ConstraintLayout layoutActionBar,
      @NonNull LayoutThreeContactNumberBinding layoutContactNumber,
      @NonNull RoundLinearLayout layoutEmailAddress, @NonNull RoundLinearLayout layoutEmolaNumber,
      @NonNull RoundLinearLayout layoutIdNumber, @NonNull RoundLinearLayout layoutOldSerial,
      @NonNull RadioGroup layoutOptionVerify, @NonNull RoundLinearLayout layoutPhoneNumber,
      @NonNull ConstraintLayout layoutPhoto, @NonNull ConstraintLayout layoutPhotoID,
      @NonNull RoundLinearLayout layoutSerial, @NonNull RadioGroup layoutSimOption,
      @NonNull LinearLayout layoutVerify, @NonNull LinearLayout leftPortrait,
      @NonNull ConstraintLayout newLayoutPhoto, @NonNull RecyclerView recyclerQuestion,
      @NonNull LinearLayout rightDoc, @NonNull AppCompatTextView titlePhotoCard,
      @NonNull AppCompatTextView titlePhotoIdCard, @NonNull TextView tvBackPart,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvESimPrice,
      @NonNull TextView tvIdPart, @NonNull LinearLayout tvSuggestDigit,
      @NonNull TextView tvSuggestDigitEdt, @NonNull AppCompatTextView tvTitle) {
    // The order of these assignments has no effect, but the parameter order must match bind's
    // argument list exactly: many neighbouring parameters share a type (six RadioButton-typed
    // ones, for example), so a swap would compile and silently wire the wrong view.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEsim = btnEsim;
    this.btnNormal = btnNormal;
    this.btnNumberContact = btnNumberContact;
    this.btnPhysicalSim = btnPhysicalSim;
    this.btnQuestion = btnQuestion;
    this.btnScanQr = btnScanQr;
    this.btnSubmit = btnSubmit;
    this.edtEmailAddress = edtEmailAddress;
    this.edtEmolaNumber = edtEmolaNumber;
    this.edtIdNumber = edtIdNumber;
    this.edtOldSerial = edtOldSerial;
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtSerial = edtSerial;
    this.ivBackPart = ivBackPart;
    this.ivDocumentPart = ivDocumentPart;
    this.ivFrontalPart = ivFrontalPart;
    this.ivIdPart = ivIdPart;
    this.ivPortraitPart = ivPortraitPart;
    this.layoutActionBar = layoutActionBar;
    this.layoutContactNumber = layoutContactNumber;
    this.layoutEmailAddress = layoutEmailAddress;
    this.layoutEmolaNumber = layoutEmolaNumber;
    this.layoutIdNumber = layoutIdNumber;
    this.layoutOldSerial = layoutOldSerial;
    this.layoutOptionVerify = layoutOptionVerify;
    this.layoutPhoneNumber = layoutPhoneNumber;
    this.layoutPhoto = layoutPhoto;
    this.layoutPhotoID = layoutPhotoID;
    this.layoutSerial = layoutSerial;
    this.layoutSimOption = layoutSimOption;
    this.layoutVerify = layoutVerify;
    this.leftPortrait = leftPortrait;
    this.newLayoutPhoto = newLayoutPhoto;
    this.recyclerQuestion = recyclerQuestion;
    this.rightDoc = rightDoc;
    this.titlePhotoCard = titlePhotoCard;
    this.titlePhotoIdCard = titlePhotoIdCard;
    this.tvBackPart = tvBackPart;
    this.tvContent = tvContent;
    this.tvESimPrice = tvESimPrice;
    this.tvIdPart = tvIdPart;
    this.tvSuggestDigit = tvSuggestDigit;
    this.tvSuggestDigitEdt = tvSuggestDigitEdt;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout; on the inflate paths
   * this is the top of the inflated tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself if it needs one.
   */
  @NonNull
  public static FragmentChangeSimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build the root's layout parameters for that parent even
   * when attachToParent is false, so the root can still be added later with matching parameters.
   */
  @NonNull
  public static FragmentChangeSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so this call returns the
    // inflated root itself and not the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_change_sim, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException; when it is false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // This runs after the optional addView, so the root is already in the parent when bind looks
    // up its children; if a view is missing, the exception is thrown with the root still attached.
    return bind(root);
  }

  /**
   * This works on any already-inflated tree, not only one built by inflate, as long as the tree
   * holds every id below and its root is a ConstraintLayout.
   */
  @NonNull
  public static FragmentChangeSimBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so whichever step breaks out, id still holds the
      // id that was not found; assigning it after findViewById would report the previous view's id
      // instead.
      id = com.ralvario.bradavio.R.id.btn_back;
      // findViewById searches this root and its descendants; if a view with the id exists but is
      // of another class, this cast throws ClassCastException instead of the missing-view error
      // below.
      AppCompatImageView btnBack = (AppCompatImageView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // For example, if btn_back is found but btn_esim is not, id holds btn_esim's id when the
      // block is left. The message then ends with that id's full resource name, and no later view
      // is searched.
      id = com.ralvario.bradavio.R.id.btn_esim;
      RadioButton btnEsim = (RadioButton) rootView.findViewById(id);
      if (btnEsim == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_normal;
      RadioButton btnNormal = (RadioButton) rootView.findViewById(id);
      if (btnNormal == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_number_contact;
      RadioButton btnNumberContact = (RadioButton) rootView.findViewById(id);
      if (btnNumberContact == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_physical_sim;
      RadioButton btnPhysicalSim = (RadioButton) rootView.findViewById(id);
      if (btnPhysicalSim == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_question;
      RadioButton btnQuestion = (RadioButton) rootView.findViewById(id);
      if (btnQuestion == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_scan_qr;
      ImageView btnScanQr = (ImageView) rootView.findViewById(id);
      if (btnScanQr == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btnSubmit;
      AppCompatTextView btnSubmit = (AppCompatTextView) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edt_email_address;
      AppCompatEditText edtEmailAddress = (AppCompatEditText) rootView.findViewById(id);
      if (edtEmailAddress == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edt_emola_number;
      AppCompatEditText edtEmolaNumber = (AppCompatEditText) rootView.findViewById(id);
      if (edtEmolaNumber == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edtIdNumber;
      AppCompatEditText edtIdNumber = (AppCompatEditText) rootView.findViewById(id);
      if (edtIdNumber == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edtOldSerial;
      AppCompatEditText edtOldSerial = (AppCompatEditText) rootView.findViewById(id);
      if (edtOldSerial == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edtPhoneNumber;
      AppCompatEditText edtPhoneNumber = (AppCompatEditText) rootView.findViewById(id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edtSerial;
      AppCompatEditText edtSerial = (AppCompatEditText) rootView.findViewById(id);
      if (edtSerial == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_back_part;
      ImageView ivBackPart = (ImageView) rootView.findViewById(id);
      if (ivBackPart == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_document_part;
      ImageView ivDocumentPart = (ImageView) rootView.findViewById(id);
      if (ivDocumentPart == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_frontal_part;
      ImageView ivFrontalPart = (ImageView) rootView.findViewById(id);
      if (ivFrontalPart == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_id_part;
      ImageView ivIdPart = (ImageView) rootView.findViewById(id);
      if (ivIdPart == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_portrait_part;
      ImageView ivPortraitPart = (ImageView) rootView.findViewById(id);
      if (ivPortraitPart == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = (ConstraintLayout) rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_contact_number;
      // This is looked up as a plain View because only the presence of the id is checked here; its
      // type and children are left to the nested binding.
      View layoutContactNumber = rootView.findViewById(id);
      if (layoutContactNumber == null) {
        break missingId;
      }
      // The nested bind runs on this subtree, and any exception it throws passes out of this bind
      // unchanged, skipping the missing-id message below.
      LayoutThreeContactNumberBinding binding_layoutContactNumber = LayoutThreeContactNumberBinding.bind(layoutContactNumber);

      id = com.ralvario.bradavio.R.id.layout_email_address;
      RoundLinearLayout layoutEmailAddress = (RoundLinearLayout) rootView.findViewById(id);
      if (layoutEmailAddress == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_emola_number;
      RoundLinearLayout layoutEmolaNumber = (RoundLinearLayout) rootView.findViewById(id);
      if (layoutEmolaNumber == null) {
        break missingId;
      }

      // This id comes from this module's R class, and so do the ids for layout_phone_number,
      // layout_serial, tv_back_part and tv_id_part; the rest come from com.ralvario.bradavio.R.
      // Each must still resolve to an id present in fragment_change_sim, or the lookup returns
      // null and bind fails.
      id = R.id.layout_id_number;
      RoundLinearLayout layoutIdNumber = (RoundLinearLayout) rootView.findViewById(id);
      if (layoutIdNumber == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_old_serial;
      RoundLinearLayout layoutOldSerial = (RoundLinearLayout) rootView.findViewById(id);
      if (layoutOldSerial == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_option_verify;
      RadioGroup layoutOptionVerify = (RadioGroup) rootView.findViewById(id);
      if (layoutOptionVerify == null) {
        break missingId;
      }

      id = R.id.layout_phone_number;
      RoundLinearLayout layoutPhoneNumber = (RoundLinearLayout) rootView.findViewById(id);
      if (layoutPhoneNumber == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_photo;
      ConstraintLayout layoutPhoto = (ConstraintLayout) rootView.findViewById(id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_photo_ID;
      ConstraintLayout layoutPhotoID = (ConstraintLayout) rootView.findViewById(id);
      if (layoutPhotoID == null) {
        break missingId;
      }

      id = R.id.layout_serial;
      RoundLinearLayout layoutSerial = (RoundLinearLayout) rootView.findViewById(id);
      if (layoutSerial == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_sim_option;
      RadioGroup layoutSimOption = (RadioGroup) rootView.findViewById(id);
      if (layoutSimOption == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_verify;
      LinearLayout layoutVerify = (LinearLayout) rootView.findViewById(id);
      if (layoutVerify == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.left_portrait;
      LinearLayout leftPortrait = (LinearLayout) rootView.findViewById(id);
      if (leftPortrait == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.new_layout_photo;
      ConstraintLayout newLayoutPhoto = (ConstraintLayout) rootView.findViewById(id);
      if (newLayoutPhoto == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.recycler_question;
      RecyclerView recyclerQuestion = (RecyclerView) rootView.findViewById(id);
      if (recyclerQuestion == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.right_doc;
      LinearLayout rightDoc = (LinearLayout) rootView.findViewById(id);
      if (rightDoc == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.title_photo_card;
      AppCompatTextView titlePhotoCard = (AppCompatTextView) rootView.findViewById(id);
      if (titlePhotoCard == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.title_photo_id_card;
      AppCompatTextView titlePhotoIdCard = (AppCompatTextView) rootView.findViewById(id);
      if (titlePhotoIdCard == null) {
        break missingId;
      }

      id = R.id.tv_back_part;
      TextView tvBackPart = (TextView) rootView.findViewById(id);
      if (tvBackPart == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tvContent;
      AppCompatTextView tvContent = (AppCompatTextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_eSim_price;
      AppCompatTextView tvESimPrice = (AppCompatTextView) rootView.findViewById(id);
      if (tvESimPrice == null) {
        break missingId;
      }

      id = R.id.tv_id_part;
      TextView tvIdPart = (TextView) rootView.findViewById(id);
      if (tvIdPart == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_suggest_digit;
      LinearLayout tvSuggestDigit = (LinearLayout) rootView.findViewById(id);
      if (tvSuggestDigit == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_suggest_digit_edt;
      TextView tvSuggestDigitEdt = (TextView) rootView.findViewById(id);
      if (tvSuggestDigitEdt == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when every lookup returned non-null. The root cast here throws
      // ClassCastException if the top view is not a ConstraintLayout, and that check comes last,
      // after all the child lookups.
      return new FragmentChangeSimBinding((ConstraintLayout) rootView, btnBack, btnEsim, btnNormal,
          btnNumberContact, btnPhysicalSim, btnQuestion, btnScanQr, btnSubmit, edtEmailAddress,
          edtEmolaNumber, edtIdNumber, edtOldSerial, edtPhoneNumber, edtSerial, ivBackPart,
          ivDocumentPart, ivFrontalPart, ivIdPart, ivPortraitPart, layoutActionBar,
          binding_layoutContactNumber, layoutEmailAddress, layoutEmolaNumber, layoutIdNumber,
          layoutOldSerial, layoutOptionVerify, layoutPhoneNumber, layoutPhoto, layoutPhotoID,
          layoutSerial, layoutSimOption, layoutVerify, leftPortrait, newLayoutPhoto, recyclerQuestion,
          rightDoc, titlePhotoCard, titlePhotoIdCard, tvBackPart, tvContent, tvESimPrice, tvIdPart,
          tvSuggestDigit, tvSuggestDigitEdt, tvTitle);
    }
    // This is reached only by a break, with id set to the missing view's id; getResourceName turns
    // that id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no throws clause; unless caught, it propagates
    // to whichever inflate or bind call started the lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
