/*
 * Keeps direct references to the eighteen views of the item_package layout, split into three
 * numbered groups that each have a container, an image, three text views and a RoundTextView
 * button. Callers get an instance from inflate, which builds the view tree and the binding
 * together, or from bind, which uses a tree already inflated from that layout. The subclass
 * locates each view and passes it to the constructor. Because the fields are final, code can set
 * text, images and click listeners on them directly.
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

public abstract class ItemPackageBinding extends ViewDataBinding {
  /**
   * Suffixes 1, 2 and 3 mark the same kind of view in each group. The subclass fills btnBuy1,
   * btnBuy2 and btnBuy3 from slots 6, 12 and 18, so each group takes six consecutive slots: 1 to
   * 6, 7 to 12 and 13 to 18.
   */
  @NonNull
  public final com.welvovel.widgets.roundview.RoundTextView btnBuy1;

  @NonNull
  public final com.welvovel.widgets.roundview.RoundTextView btnBuy2;

  @NonNull
  public final com.welvovel.widgets.roundview.RoundTextView btnBuy3;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imvImage1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imvImage2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imvImage3;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat layoutPackage1;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat layoutPackage2;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat layoutPackage3;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvContent1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvContent2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvContent3;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPrice1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPrice2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPrice3;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle3;

  /**
   * Parameters run in alphabetical field order, not slot order, and the subclass must match that
   * order exactly. tvContent, tvPrice and tvTitle share one type, so a swapped argument would
   * still compile but point a field at the wrong view. _localFieldCount is the number of observed
   * fields, and the subclass passes 0.
   */
  protected ItemPackageBinding(Object _bindingComponent, View _root, int _localFieldCount, com.welvovel.widgets.roundview.RoundTextView btnBuy1, com.welvovel.widgets.roundview.RoundTextView btnBuy2, com.welvovel.widgets.roundview.RoundTextView btnBuy3, androidx.appcompat.widget.AppCompatImageView imvImage1, androidx.appcompat.widget.AppCompatImageView imvImage2, androidx.appcompat.widget.AppCompatImageView imvImage3, androidx.appcompat.widget.LinearLayoutCompat layoutPackage1, androidx.appcompat.widget.LinearLayoutCompat layoutPackage2, androidx.appcompat.widget.LinearLayoutCompat layoutPackage3, androidx.appcompat.widget.AppCompatTextView tvContent1, androidx.appcompat.widget.AppCompatTextView tvContent2, androidx.appcompat.widget.AppCompatTextView tvContent3, androidx.appcompat.widget.AppCompatTextView tvPrice1, androidx.appcompat.widget.AppCompatTextView tvPrice2, androidx.appcompat.widget.AppCompatTextView tvPrice3, androidx.appcompat.widget.AppCompatTextView tvTitle1, androidx.appcompat.widget.AppCompatTextView tvTitle2, androidx.appcompat.widget.AppCompatTextView tvTitle3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy1 = btnBuy1;
    this.btnBuy2 = btnBuy2;
    this.btnBuy3 = btnBuy3;
    this.imvImage1 = imvImage1;
    this.imvImage2 = imvImage2;
    this.imvImage3 = imvImage3;
    this.layoutPackage1 = layoutPackage1;
    this.layoutPackage2 = layoutPackage2;
    this.layoutPackage3 = layoutPackage3;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  /**
   * Inflates item_package and returns its binding in one step. As with LayoutInflater, root
   * supplies layout parameters, and attachToRoot decides whether the new view is also added to
   * root.
   */
  @NonNull
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_package, root, attachToRoot);
  }

  /**
   * Returns the binding for a view tree inflated from item_package, creating one if none is
   * attached yet. The view must be the root of that layout.
   */
  @NonNull
  public static ItemPackageBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
