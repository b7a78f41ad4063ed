/*
 * Holds the menu and language image buttons and the sign-up and login round text buttons of the
 * item_header_home_no_login layout. The static inflate and bind methods delegate to
 * DataBindingUtil, which creates or finds the concrete subclass that fills these final fields.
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

public abstract class ItemHeaderHomeNoLoginBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnLanguage;

  @NonNull
  public final com.welvovel.widgets.roundview.RoundTextView btnLogin;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnMenu;

  @NonNull
  public final com.welvovel.widgets.roundview.RoundTextView btnSignUp;

  /**
   * Parameters are in alphabetical field order, and btnLogin and btnSignUp share a type, so
   * swapping them would still compile.
   */
  protected ItemHeaderHomeNoLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView btnLanguage, com.welvovel.widgets.roundview.RoundTextView btnLogin, androidx.appcompat.widget.AppCompatImageView btnMenu, com.welvovel.widgets.roundview.RoundTextView btnSignUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLanguage = btnLanguage;
    this.btnLogin = btnLogin;
    this.btnMenu = btnMenu;
    this.btnSignUp = btnSignUp;
  }

  @NonNull
  public static ItemHeaderHomeNoLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null when attachToRoot is false.
    return DataBindingUtil.inflate(inflater, R.layout.item_header_home_no_login, root, attachToRoot);
  }

  @NonNull
  public static ItemHeaderHomeNoLoginBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
