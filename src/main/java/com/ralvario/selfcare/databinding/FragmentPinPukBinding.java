/*
 * Holds typed references to the views of the fragment_pin_puk layout so callers need no repeated
 * lookups. Both inflate overloads end in bind, which finds all sixteen child views by id and
 * passes them to the private constructor. bind can also be called directly on a view tree inflated
 * elsewhere. An instance is built only when every view is found, so its public fields are never
 * null, and getRoot returns the root view for the caller to display.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundLinearLayout;
import com.ralvario.selfcare.R;

public final class FragmentPinPukBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that class; callers
   * reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final AppCompatEditText edtPhone;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final RoundLinearLayout layoutInput;

  @NonNull
  public final RelativeLayout layoutPin1;

  @NonNull
  public final RelativeLayout layoutPin2;

  @NonNull
  public final RelativeLayout layoutPuk1;

  @NonNull
  public final RelativeLayout layoutPuk2;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvPin1;

  @NonNull
  public final AppCompatTextView tvPin2;

  @NonNull
  public final AppCompatTextView tvPuk1;

  @NonNull
  public final AppCompatTextView tvPuk2;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only way to build a binding, which keeps every field non-null; the
   * parameters follow the same order in which bind looks the views up.
   */
  private FragmentPinPukBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView btnSubmit,
      @NonNull AppCompatEditText edtPhone, @NonNull ConstraintLayout layoutActionBar,
      @NonNull RoundLinearLayout layoutInput, @NonNull RelativeLayout layoutPin1,
      @NonNull RelativeLayout layoutPin2, @NonNull RelativeLayout layoutPuk1,
      @NonNull RelativeLayout layoutPuk2, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvPhone, @NonNull AppCompatTextView tvPin1,
      @NonNull AppCompatTextView tvPin2, @NonNull AppCompatTextView tvPuk1,
      @NonNull AppCompatTextView tvPuk2, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.edtPhone = edtPhone;
    this.layoutActionBar = layoutActionBar;
    this.layoutInput = layoutInput;
    this.layoutPin1 = layoutPin1;
    this.layoutPin2 = layoutPin2;
    this.layoutPuk1 = layoutPuk1;
    this.layoutPuk2 = layoutPuk2;
    this.tvContent = tvContent;
    this.tvPhone = tvPhone;
    this.tvPin1 = tvPin1;
    this.tvPin2 = tvPin2;
    this.tvPuk1 = tvPuk1;
    this.tvPuk2 = tvPuk2;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root reference that bind received, so changes made through it affect the
   * inflated tree itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the root's layout attributes into layout params,
   * and the caller must attach the root itself.
   */
  @NonNull
  public static FragmentPinPukBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinPukBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment always false lets the inflater build layout params for
    // parent's type, while bind still receives the layout's own root; attaching through the
    // inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_pin_puk, parent, false);
    // attachToParent requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing view throws with the root already added
    // to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout; findViewById searches the root and all
   * its descendants, so the sixteen ids may sit at any depth.
   */
  @NonNull
  public static FragmentPinPukBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by its id.
    int id;
    // id is declared outside the labeled block, so after a break it still holds the id of the view
    // that was not found; this is why each lookup assigns id first.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatTextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      AppCompatEditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layout_input;
      RoundLinearLayout layoutInput = rootView.findViewById(id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.layout_pin1;
      RelativeLayout layoutPin1 = rootView.findViewById(id);
      if (layoutPin1 == null) {
        break missingId;
      }

      id = R.id.layout_pin2;
      RelativeLayout layoutPin2 = rootView.findViewById(id);
      if (layoutPin2 == null) {
        break missingId;
      }

      id = R.id.layout_puk1;
      RelativeLayout layoutPuk1 = rootView.findViewById(id);
      if (layoutPuk1 == null) {
        break missingId;
      }

      id = R.id.layout_puk2;
      RelativeLayout layoutPuk2 = rootView.findViewById(id);
      if (layoutPuk2 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      AppCompatTextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPin1;
      AppCompatTextView tvPin1 = rootView.findViewById(id);
      if (tvPin1 == null) {
        break missingId;
      }

      id = R.id.tvPin2;
      AppCompatTextView tvPin2 = rootView.findViewById(id);
      if (tvPin2 == null) {
        break missingId;
      }

      id = R.id.tvPuk1;
      AppCompatTextView tvPuk1 = rootView.findViewById(id);
      if (tvPuk1 == null) {
        break missingId;
      }

      id = R.id.tvPuk2;
      AppCompatTextView tvPuk2 = rootView.findViewById(id);
      if (tvPuk2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast still throws ClassCastException
      // if the root is some other view type.
      return new FragmentPinPukBinding((ConstraintLayout) rootView, btnBack, btnSubmit, edtPhone,
          layoutActionBar, layoutInput, layoutPin1, layoutPin2, layoutPuk1, layoutPuk2, tvContent,
          tvPhone, tvPin1, tvPin2, tvPuk1, tvPuk2, tvTitle);
    }
    // The lookup order sets which id is reported when several are missing, for example "Missing
    // required view with ID: com.ralvario.selfcare:id/btn_back".
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here instead of returning null, so neither bind nor inflate ever returns a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
