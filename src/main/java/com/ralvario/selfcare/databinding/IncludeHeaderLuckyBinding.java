/*
 * Binds the include_header_lucky layout, which has a ConstraintLayout root holding a guideline and
 * two text views for a name and a phone number. inflate creates the root without attaching it, may
 * add it to the parent, and passes it to bind. bind checks the three ids in order and builds the
 * binding only when all of them resolve and the root is a ConstraintLayout.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ralvario.selfcare.R;

public final class IncludeHeaderLuckyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint helper rather than a visible widget, yet bind still requires it to exist, like
   * the two text views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  private IncludeHeaderLuckyBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPhoneNumber) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeaderLuckyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the caller decides where getRoot is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeaderLuckyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the inflater never attaches, so the returned view is
    // the ConstraintLayout root that bind casts.
    View root = inflater.inflate(R.layout.include_header_lucky, parent, false);
    // When this flag is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeaderLuckyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup leaves id holding that lookup's id. For example, a missing tv_phone_number
    // comes after guideline and tv_name were found, and it is reported by its own name.
    missingId: {
      // guideline is resolved from this package's R class, and the text views from
      // com.ralvario.bradavio.R.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_phone_number;
      AppCompatTextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new IncludeHeaderLuckyBinding((ConstraintLayout) rootView, guideline, tvName,
          tvPhoneNumber);
    }
    // Resolves the remembered id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
