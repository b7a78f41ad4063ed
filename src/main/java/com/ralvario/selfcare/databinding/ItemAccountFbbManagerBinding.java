/*
 * Gives typed access to the views of the item_account_fbb_manager layout: a remove image button,
 * two guidelines, header and content ConstraintLayouts, and label and value text views for account
 * and product. inflate creates the binding by inflating the layout resource through
 * DataBindingUtil, and bind wraps a view that was already inflated from it. Both yield the
 * concrete subclass that maps the views. No variables are declared, so the caller must set the
 * content and the remove click handler on the fields.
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

public abstract class ItemAccountFbbManagerBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnRemove;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineV40;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineV40Content;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelAccount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelProduct;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutContent;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutHeader;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAccount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvProduct;

  /**
   * The parameters after _localFieldCount are positional, with btnRemove first. The subclass must
   * supply views in exactly this order, so adding a view means changing both this list and the
   * caller's argument order.
   */
  protected ItemAccountFbbManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView btnRemove, androidx.constraintlayout.widget.Guideline guidelineV40, androidx.constraintlayout.widget.Guideline guidelineV40Content, androidx.appcompat.widget.AppCompatTextView labelAccount, androidx.appcompat.widget.AppCompatTextView labelProduct, androidx.constraintlayout.widget.ConstraintLayout layoutContent, androidx.constraintlayout.widget.ConstraintLayout layoutHeader, androidx.appcompat.widget.AppCompatTextView tvAccount, androidx.appcompat.widget.AppCompatTextView tvProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemove = btnRemove;
    this.guidelineV40 = guidelineV40;
    this.guidelineV40Content = guidelineV40Content;
    this.labelAccount = labelAccount;
    this.labelProduct = labelProduct;
    this.layoutContent = layoutContent;
    this.layoutHeader = layoutHeader;
    this.tvAccount = tvAccount;
    this.tvProduct = tvProduct;
  }

  @NonNull
  public static ItemAccountFbbManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The returned binding keeps references to the inflated views. With attachToRoot true, the new
    // view is also added to root.
    return DataBindingUtil.inflate(inflater, R.layout.item_account_fbb_manager, root, attachToRoot);
  }

  @NonNull
  public static ItemAccountFbbManagerBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
