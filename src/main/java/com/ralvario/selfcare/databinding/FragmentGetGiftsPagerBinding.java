/*
 * Binds the views of the fragment_get_gifts_pager layout to typed final fields: a submit button,
 * two option rows, four option labels, a condition title and description, and a SeekBar. The
 * inflate overloads build the tree and pass it to bind. Bind fetches ten children by id in a fixed
 * order and calls the private constructor only once every one is found. Nothing else is stored, so
 * a binding stays tied to the single tree it was built from.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundTextView;
import com.ralvario.selfcare.R;

public final class FragmentGetGiftsPagerBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts it to ConstraintLayout only when it
   * builds the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnSubmit;

  @NonNull
  public final LinearLayoutCompat lnOption1;

  @NonNull
  public final LinearLayoutCompat lnOption2;

  /**
   * A plain framework SeekBar, unlike the AppCompat text views; the layout must declare that class
   * or a subclass, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final SeekBar seekBarPoint;

  @NonNull
  public final AppCompatTextView tvConditionDes;

  @NonNull
  public final AppCompatTextView tvConditionTitle;

  @NonNull
  public final AppCompatTextView tvOption1;

  @NonNull
  public final AppCompatTextView tvOption2;

  @NonNull
  public final AppCompatTextView tvOption3;

  @NonNull
  public final AppCompatTextView tvOption4;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private FragmentGetGiftsPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnSubmit, @NonNull LinearLayoutCompat lnOption1,
      @NonNull LinearLayoutCompat lnOption2, @NonNull SeekBar seekBarPoint,
      @NonNull AppCompatTextView tvConditionDes, @NonNull AppCompatTextView tvConditionTitle,
      @NonNull AppCompatTextView tvOption1, @NonNull AppCompatTextView tvOption2,
      @NonNull AppCompatTextView tvOption3, @NonNull AppCompatTextView tvOption4) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.lnOption1 = lnOption1;
    this.lnOption2 = lnOption2;
    this.seekBarPoint = seekBarPoint;
    this.tvConditionDes = tvConditionDes;
    this.tvConditionTitle = tvConditionTitle;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvOption3 = tvOption3;
    this.tvOption4 = tvOption4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetGiftsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetGiftsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that inflate returns the layout root itself;
    // attaching happens by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_get_gifts_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetGiftsPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Only this id comes from the bradavio R class; the rest use this module's R. All must resolve
      // to views at or under rootView.
      id = com.ralvario.bradavio.R.id.btn_submit;
      // Lookups run in this order and the first null stops the rest, so views after a missing one
      // are not checked at all.
      RoundTextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ln_option1;
      LinearLayoutCompat lnOption1 = rootView.findViewById(id);
      if (lnOption1 == null) {
        break missingId;
      }

      id = R.id.ln_option2;
      LinearLayoutCompat lnOption2 = rootView.findViewById(id);
      if (lnOption2 == null) {
        break missingId;
      }

      id = R.id.seek_bar_point;
      SeekBar seekBarPoint = rootView.findViewById(id);
      if (seekBarPoint == null) {
        break missingId;
      }

      id = R.id.tv_condition_des;
      AppCompatTextView tvConditionDes = rootView.findViewById(id);
      if (tvConditionDes == null) {
        break missingId;
      }

      id = R.id.tv_condition_title;
      AppCompatTextView tvConditionTitle = rootView.findViewById(id);
      if (tvConditionTitle == null) {
        break missingId;
      }

      id = R.id.tv_option1;
      AppCompatTextView tvOption1 = rootView.findViewById(id);
      if (tvOption1 == null) {
        break missingId;
      }

      id = R.id.tv_option2;
      AppCompatTextView tvOption2 = rootView.findViewById(id);
      if (tvOption2 == null) {
        break missingId;
      }

      id = R.id.tv_option3;
      AppCompatTextView tvOption3 = rootView.findViewById(id);
      if (tvOption3 == null) {
        break missingId;
      }

      id = R.id.tv_option4;
      AppCompatTextView tvOption4 = rootView.findViewById(id);
      if (tvOption4 == null) {
        break missingId;
      }

      // Casting here means a root that is not a ConstraintLayout throws ClassCastException only
      // after all ten children were found.
      return new FragmentGetGiftsPagerBinding((ConstraintLayout) rootView, btnSubmit, lnOption1,
          lnOption2, seekBarPoint, tvConditionDes, tvConditionTitle, tvOption1, tvOption2, tvOption3,
          tvOption4);
    }
    // getResourceName turns the failing numeric id back into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
