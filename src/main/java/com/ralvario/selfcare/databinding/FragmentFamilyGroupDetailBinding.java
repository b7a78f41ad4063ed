/*
 * Binds the family group detail layout. inflate builds the view tree and hands its root to bind,
 * which resolves seven children by id, including a RoundTextView button and a RecyclerView for the
 * member list, and stores them with the root in an immutable instance. Both inflate overloads end
 * in bind, so the same missing-view check applies whichever entry point is used, and getRoot
 * exposes the top ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundTextView;
import com.ralvario.selfcare.R;

public final class FragmentFamilyGroupDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Rounded text widget from com.welvovel.widgets.roundview. Like every field here, it must be
   * present in the layout for bind to succeed.
   */
  @NonNull
  public final RoundTextView btnAddNewMember;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  /**
   * List container for group members. Binding only locates it and sets no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView listMember;

  @NonNull
  public final AppCompatTextView memberNum;

  @NonNull
  public final AppCompatTextView nameGroup;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reachable only from bind, after each view has passed its null check.
   */
  private FragmentFamilyGroupDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnAddNewMember, @NonNull AppCompatImageView btnBack,
      @NonNull ConstraintLayout layoutActionBar, @NonNull RecyclerView listMember,
      @NonNull AppCompatTextView memberNum, @NonNull AppCompatTextView nameGroup,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAddNewMember = btnAddNewMember;
    this.btnBack = btnBack;
    this.layoutActionBar = layoutActionBar;
    this.listMember = listMember;
    this.memberNum = memberNum;
    this.nameGroup = nameGroup;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's XML layout params are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true LayoutInflater returns the parent, and bind needs
    // the inflated root. Attaching happens afterwards via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_family_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyGroupDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, and id then still holds the failed id for the
    // message below. For example, a layout missing member_num stops there, and name_group and
    // tv_title are never searched.
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_add_new_member;
      RoundTextView btnAddNewMember = rootView.findViewById(id);
      if (btnAddNewMember == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.list_member;
      RecyclerView listMember = rootView.findViewById(id);
      if (listMember == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.member_num;
      AppCompatTextView memberNum = rootView.findViewById(id);
      if (memberNum == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.name_group;
      AppCompatTextView nameGroup = rootView.findViewById(id);
      if (nameGroup == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new FragmentFamilyGroupDetailBinding((ConstraintLayout) rootView, btnAddNewMember,
          btnBack, layoutActionBar, listMember, memberNum, nameGroup, tvTitle);
    }
    // Resolves the id to its full package:type/entry name so the exception points to the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
