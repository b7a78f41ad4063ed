/*
 * Gives typed access to the views of the dialog_lucky_gift layout, whose root must be a
 * RelativeLayout. inflate builds the tree and passes its root to bind. bind looks up six children
 * by id in a fixed order and gives them to the private constructor. The first missing child stops
 * the lookups and raises NullPointerException naming its resource.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundTextView;
import com.ralvario.selfcare.R;

public final class DialogLuckyGiftBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower RelativeLayout type, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView buttonClose;

  @NonNull
  public final AppCompatImageView imageBg;

  @NonNull
  public final AppCompatImageView imageBorder;

  @NonNull
  public final AppCompatImageView imageSinger;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Only bind calls this constructor, after each view has passed its null check.
   */
  private DialogLuckyGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView buttonClose, @NonNull AppCompatImageView imageBg,
      @NonNull AppCompatImageView imageBorder, @NonNull AppCompatImageView imageSinger,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.imageBg = imageBg;
    this.imageBorder = imageBorder;
    this.imageSinger = imageSinger;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout_ attributes are not
    // applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams. attachToParent adds the root by hand,
    // and true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_lucky_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyGiftBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // If several views are missing, the error names whichever comes first in this order,
      // starting with button_close.
      id = R.id.button_close;
      RoundTextView buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.image_bg;
      AppCompatImageView imageBg = rootView.findViewById(id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.image_border;
      AppCompatImageView imageBorder = rootView.findViewById(id);
      if (imageBorder == null) {
        break missingId;
      }

      // image_singer and scroll_view use ids from com.ralvario.bradavio.R; changing them in that
      // resource set alone breaks this lookup.
      id = com.ralvario.bradavio.R.id.image_singer;
      AppCompatImageView imageSinger = rootView.findViewById(id);
      if (imageSinger == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last. A root of another class fails with ClassCastException
      // only after every child is found.
      return new DialogLuckyGiftBinding((RelativeLayout) rootView, buttonClose, imageBg,
          imageBorder, imageSinger, scrollView, tvContent);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
