/*
 * View binding for layout_three_contact_number, a LinearLayout holding three contact text fields.
 * Both inflate methods end in bind. bind looks up each field by id in turn and builds the binding
 * only when all three are found; otherwise it raises an exception naming the missing resource.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvario.selfcare.R;

public final class LayoutThreeContactNumberBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText edtContact1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText edtContact2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText edtContact3;

  private LayoutThreeContactNumberBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatEditText edtContact1,
      @NonNull androidx.appcompat.widget.AppCompatEditText edtContact2,
      @NonNull androidx.appcompat.widget.AppCompatEditText edtContact3) {
    this.rootView = rootView;
    this.edtContact1 = edtContact1;
    this.edtContact2 = edtContact2;
    this.edtContact3 = edtContact3;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThreeContactNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThreeContactNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps root as the inflated layout itself,
    // which bind needs. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_three_contact_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThreeContactNumberBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    // id is set before each lookup, so on a break it still holds the missing view's id. For
    // example, with edt_contact_2 absent, the message names edt_contact_2 and edt_contact_3 is
    // never looked for.
    missingId: {
      id = R.id.edt_contact_1;
      androidx.appcompat.widget.AppCompatEditText edtContact1 = rootView.findViewById(id);
      if (edtContact1 == null) {
        break missingId;
      }

      id = R.id.edt_contact_2;
      androidx.appcompat.widget.AppCompatEditText edtContact2 = rootView.findViewById(id);
      if (edtContact2 == null) {
        break missingId;
      }

      id = R.id.edt_contact_3;
      androidx.appcompat.widget.AppCompatEditText edtContact3 = rootView.findViewById(id);
      if (edtContact3 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new LayoutThreeContactNumberBinding((android.widget.LinearLayout) rootView, edtContact1, edtContact2, edtContact3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
