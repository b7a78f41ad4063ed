/*
 * Exposes the views of the item_menu_header_no_login header: two round text buttons, a guideline,
 * a logo image and a plain View. inflate builds the layout and binding together, bind wraps an
 * already inflated view, and the protected constructor stores whatever views the concrete subclass
 * passes in.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvario.selfcare.R;

public abstract class ItemMenuHeaderNoLoginBinding extends ViewDataBinding {
  @NonNull
  public final com.welvovel.widgets.roundview.RoundTextView btnLogin;

  @NonNull
  public final com.welvovel.widgets.roundview.RoundTextView btnSignUp;

  /**
   * A ConstraintLayout Guideline positions sibling views and draws nothing itself.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineV50;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icLogo;

  @NonNull
  public final android.view.View line;

  /**
   * Parameters arrive in field order: btnLogin, btnSignUp, guidelineV50, icLogo, line.
   */
  protected ItemMenuHeaderNoLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, com.welvovel.widgets.roundview.RoundTextView btnLogin, com.welvovel.widgets.roundview.RoundTextView btnSignUp, androidx.constraintlayout.widget.Guideline guidelineV50, androidx.appcompat.widget.AppCompatImageView icLogo, android.view.View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnSignUp = btnSignUp;
    this.guidelineV50 = guidelineV50;
    this.icLogo = icLogo;
    this.line = line;
  }

  @NonNull
  public static ItemMenuHeaderNoLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_menu_header_no_login, root, attachToRoot);
  }

  @NonNull
  public static ItemMenuHeaderNoLoginBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
