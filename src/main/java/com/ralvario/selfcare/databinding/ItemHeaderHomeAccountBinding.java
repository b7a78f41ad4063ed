/*
 * Holds typed references to the views of the item_header_home_account layout: menu and language
 * buttons, a logo, four PackageHomeView items, an account info panel, the header container, a
 * divider view and four text views. The static inflate and bind methods delegate to
 * DataBindingUtil, which creates or finds the concrete subclass that supplies every view to the
 * constructor. Each field is final and set only there.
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

public abstract class ItemHeaderHomeAccountBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnLanguage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnMenu;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icLogo;

  /**
   * itemData, itemMain, itemPromo and itemVoice share the PackageHomeView type, so they differ
   * only by the view each was matched to in the layout.
   */
  @NonNull
  public final com.welvovel.app.ui.PackageHomeView itemData;

  @NonNull
  public final com.welvovel.app.ui.PackageHomeView itemMain;

  @NonNull
  public final com.welvovel.app.ui.PackageHomeView itemPromo;

  @NonNull
  public final com.welvovel.app.ui.PackageHomeView itemVoice;

  @NonNull
  public final com.welvovel.widgets.roundview.RoundRelativeLayout layoutAccountInfo;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutHeaderHome;

  /**
   * Typed as a plain View, so only generic View methods are available on it.
   */
  @NonNull
  public final android.view.View line;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvBudge;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPackageName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPhoneNumber;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /**
   * Takes fourteen views in alphabetical field order. A subclass must pass them in exactly this
   * order, since several arguments share a type and a swap would still compile.
   */
  protected ItemHeaderHomeAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView btnLanguage, androidx.appcompat.widget.AppCompatImageView btnMenu, androidx.appcompat.widget.AppCompatImageView icLogo, com.welvovel.app.ui.PackageHomeView itemData, com.welvovel.app.ui.PackageHomeView itemMain, com.welvovel.app.ui.PackageHomeView itemPromo, com.welvovel.app.ui.PackageHomeView itemVoice, com.welvovel.widgets.roundview.RoundRelativeLayout layoutAccountInfo, androidx.constraintlayout.widget.ConstraintLayout layoutHeaderHome, android.view.View line, androidx.appcompat.widget.AppCompatTextView tvBudge, androidx.appcompat.widget.AppCompatTextView tvPackageName, androidx.appcompat.widget.AppCompatTextView tvPhoneNumber, androidx.appcompat.widget.AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLanguage = btnLanguage;
    this.btnMenu = btnMenu;
    this.icLogo = icLogo;
    this.itemData = itemData;
    this.itemMain = itemMain;
    this.itemPromo = itemPromo;
    this.itemVoice = itemVoice;
    this.layoutAccountInfo = layoutAccountInfo;
    this.layoutHeaderHome = layoutHeaderHome;
    this.line = line;
    this.tvBudge = tvBudge;
    this.tvPackageName = tvPackageName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemHeaderHomeAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the new view joins root at once.
    return DataBindingUtil.inflate(inflater, R.layout.item_header_home_account, root, attachToRoot);
  }

  @NonNull
  public static ItemHeaderHomeAccountBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
