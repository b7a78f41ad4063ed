/*
 * Holds typed references to the views of the item_account_fbb_info layout: two guidelines, two
 * ConstraintLayout sections, and label and value text views for account and product. The static
 * inflate and bind methods go through DataBindingUtil, which returns the concrete subclass for
 * this layout. That subclass looks up the views and passes them to the constructor, which stores
 * each one once. Callers set text on tvAccount and tvProduct directly, because no binding
 * variables are declared here.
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

public abstract class ItemAccountFbbInfoBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineV60;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineV60Content;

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
   * Only subclasses call this, after they have mapped the view tree. Each view argument is
   * positional and lands in the final field of the same name, so the order in which the subclass
   * passes views must match this parameter list.
   */
  protected ItemAccountFbbInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Guideline guidelineV60, androidx.constraintlayout.widget.Guideline guidelineV60Content, androidx.appcompat.widget.AppCompatTextView labelAccount, androidx.appcompat.widget.AppCompatTextView labelProduct, androidx.constraintlayout.widget.ConstraintLayout layoutContent, androidx.constraintlayout.widget.ConstraintLayout layoutHeader, androidx.appcompat.widget.AppCompatTextView tvAccount, androidx.appcompat.widget.AppCompatTextView tvProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineV60 = guidelineV60;
    this.guidelineV60Content = guidelineV60Content;
    this.labelAccount = labelAccount;
    this.labelProduct = labelProduct;
    this.layoutContent = layoutContent;
    this.layoutHeader = layoutHeader;
    this.tvAccount = tvAccount;
    this.tvProduct = tvProduct;
  }

  @NonNull
  public static ItemAccountFbbInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing the list parent with attachToRoot false lets LayoutInflater resolve the root's
    // layout params against that parent without adding the view to it.
    return DataBindingUtil.inflate(inflater, R.layout.item_account_fbb_info, root, attachToRoot);
  }

  @NonNull
  public static ItemAccountFbbInfoBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
