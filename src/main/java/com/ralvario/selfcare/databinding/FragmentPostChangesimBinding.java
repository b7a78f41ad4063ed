/*
 * Gives typed access to the root and eight child views of the post-changesim screen layout.
 * inflate builds the layout and passes its root to bind. bind looks each child up by id in a fixed
 * order and, once all are found, hands them to the private constructor, so a returned object never
 * holds a null view.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvario.selfcare.R;

public final class FragmentPostChangesimBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  /**
   * bind only finds this list and listStep; it sets no adapter or layout manager, so neither list
   * shows items until the caller supplies both.
   */
  @NonNull
  public final RecyclerView listContacts;

  @NonNull
  public final RecyclerView listStep;

  @NonNull
  public final AppCompatTextView tvContactList;

  @NonNull
  public final AppCompatTextView tvInstruct;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so the only way in is bind, after all eight lookups have succeeded.
   */
  private FragmentPostChangesimBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatButton btnClose,
      @NonNull ConstraintLayout layoutActionBar, @NonNull RecyclerView listContacts,
      @NonNull RecyclerView listStep, @NonNull AppCompatTextView tvContactList,
      @NonNull AppCompatTextView tvInstruct, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.layoutActionBar = layoutActionBar;
    this.listContacts = listContacts;
    this.listStep = listStep;
    this.tvContactList = tvContactList;
    this.tvInstruct = tvInstruct;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostChangesimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostChangesimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; the view is attached in the next step, and only when
    // the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_post_changesim, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostChangesimBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The first failed lookup breaks out of this labeled block, so id names the earliest missing
    // view in this order. For example, if list_step and tv_title are both absent, only list_step
    // is reported.
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_back;
      // The result of findViewById is cast to the declared type, so a view found under this id
      // with a different class throws ClassCastException rather than being treated as missing.
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_close;
      AppCompatButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.list_contacts;
      RecyclerView listContacts = rootView.findViewById(id);
      if (listContacts == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.list_step;
      RecyclerView listStep = rootView.findViewById(id);
      if (listStep == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_contact_list;
      AppCompatTextView tvContactList = rootView.findViewById(id);
      if (tvContactList == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_instruct;
      AppCompatTextView tvInstruct = rootView.findViewById(id);
      if (tvInstruct == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentPostChangesimBinding((ConstraintLayout) rootView, btnBack, btnClose,
          layoutActionBar, listContacts, listStep, tvContactList, tvInstruct, tvTitle);
    }
    // Only a break reaches here, so id holds the failed lookup; its resource name makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
