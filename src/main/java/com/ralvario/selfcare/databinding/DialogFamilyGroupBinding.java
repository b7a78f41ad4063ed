/*
 * Gives typed access to the views of the dialog_family_group layout. inflate builds the view tree
 * from that layout and passes its root to bind. bind finds each required child by id and hands
 * them to the private constructor, which stores them in final fields. Callers may also call bind
 * directly on a root they already hold. A missing child makes bind throw NullPointerException
 * naming the id, so every instance that gets built holds a non-null value in each field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundEditText;
import com.welvovel.widgets.roundview.RoundLinearLayout;
import com.welvovel.widgets.roundview.RoundTextView;
import com.ralvario.selfcare.R;

public final class DialogFamilyGroupBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object that was passed to bind, cast
   * to RoundLinearLayout.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView btnCancel;

  @NonNull
  public final RoundTextView btnConfirm;

  @NonNull
  public final AppCompatTextView dialogContent;

  /**
   * Found by id like the other children. If the root itself carries dialog_root, findViewById
   * returns the root, and this field and rootView are then the same view.
   */
  @NonNull
  public final RoundLinearLayout dialogRoot;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final RoundEditText editFamily;

  @NonNull
  public final AppCompatImageView ivChooseContact;

  @NonNull
  public final AppCompatTextView labelEdit;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final RoundLinearLayout layoutEdit;

  @NonNull
  public final RecyclerView listItemGroup;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind passes in
   * only views it has already checked for null.
   */
  private DialogFamilyGroupBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView btnCancel, @NonNull RoundTextView btnConfirm,
      @NonNull AppCompatTextView dialogContent, @NonNull RoundLinearLayout dialogRoot,
      @NonNull AppCompatTextView dialogTitle, @NonNull RoundEditText editFamily,
      @NonNull AppCompatImageView ivChooseContact, @NonNull AppCompatTextView labelEdit,
      @NonNull LinearLayout layoutButton, @NonNull RoundLinearLayout layoutEdit,
      @NonNull RecyclerView listItemGroup) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.dialogContent = dialogContent;
    this.dialogRoot = dialogRoot;
    this.dialogTitle = dialogTitle;
    this.editFamily = editFamily;
    this.ivChooseContact = ivChooseContact;
    this.labelEdit = labelEdit;
    this.layoutButton = layoutButton;
    this.layoutEdit = layoutEdit;
    this.listItemGroup = listItemGroup;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach. With a null parent, LayoutInflater does not turn the
    // root's layout_ attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams from it. Attaching is done by hand
    // below because inflate with attach set to true would return the parent rather than the new
    // root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_family_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyGroupBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error below.
    int id;
    // Lookups run in a fixed order and stop at the first null. If both btn_confirm and label_edit
    // are absent, only btn_confirm is named in the error.
    missingId: {
      // This id and iv_choose_contact come from com.ralvario.bradavio.R, not this package's R; the
      // view in the layout must carry that same id value.
      id = com.ralvario.bradavio.R.id.btn_cancel;
      // The result of findViewById is cast to the local's declared type. A view of another class
      // under this id throws ClassCastException instead of the NullPointerException below.
      RoundTextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      RoundTextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      AppCompatTextView dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_root;
      RoundLinearLayout dialogRoot = rootView.findViewById(id);
      if (dialogRoot == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.edit_family;
      RoundEditText editFamily = rootView.findViewById(id);
      if (editFamily == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_choose_contact;
      AppCompatImageView ivChooseContact = rootView.findViewById(id);
      if (ivChooseContact == null) {
        break missingId;
      }

      id = R.id.label_edit;
      AppCompatTextView labelEdit = rootView.findViewById(id);
      if (labelEdit == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      RoundLinearLayout layoutEdit = rootView.findViewById(id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.list_item_group;
      RecyclerView listItemGroup = rootView.findViewById(id);
      if (listItemGroup == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. If the root is not a
      // RoundLinearLayout, bind then fails with ClassCastException.
      return new DialogFamilyGroupBinding((RoundLinearLayout) rootView, btnCancel, btnConfirm,
          dialogContent, dialogRoot, dialogTitle, editFamily, ivChooseContact, labelEdit,
          layoutButton, layoutEdit, listItemGroup);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, so the message
    // points at the exact resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
