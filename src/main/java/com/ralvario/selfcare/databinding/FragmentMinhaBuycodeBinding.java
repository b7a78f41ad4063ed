/*
 * Wraps the fragment_minha_buycode layout in a binding whose fields reach the back button, logo,
 * package list and question text without further lookups. bind searches for four children in
 * order, treats the root itself as layoutRootBuyCode, and throws naming the first ID it cannot
 * find.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvario.selfcare.R;

public final class FragmentMinhaBuycodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBackMinhha;

  @NonNull
  public final AppCompatImageView ivLogoTopMinhha;

  /**
   * Not looked up: bind sets it to the root, so it is the same instance getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutRootBuyCode;

  /**
   * bind only locates this RecyclerView; it sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView listPackageCode;

  @NonNull
  public final AppCompatTextView quesBuyCode;

  private FragmentMinhaBuycodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBackMinhha, @NonNull AppCompatImageView ivLogoTopMinhha,
      @NonNull ConstraintLayout layoutRootBuyCode, @NonNull RecyclerView listPackageCode,
      @NonNull AppCompatTextView quesBuyCode) {
    this.rootView = rootView;
    this.btnBackMinhha = btnBackMinhha;
    this.ivLogoTopMinhha = ivLogoTopMinhha;
    this.layoutRootBuyCode = layoutRootBuyCode;
    this.listPackageCode = listPackageCode;
    this.quesBuyCode = quesBuyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinhaBuycodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinhaBuycodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root; attaching to
    // parent, when requested, follows as a separate addView.
    View root = inflater.inflate(R.layout.fragment_minha_buycode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMinhaBuycodeBinding bind(@NonNull View rootView) {
    int id;
    // For example, if btn_back_minhha and iv_logo_top_minhha exist but list_package_code does not,
    // id is list_package_code at the break and ques_buy_code is never searched.
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_back_minhha;
      AppCompatImageView btnBackMinhha = rootView.findViewById(com.ralvario.bradavio.R.id.btn_back_minhha);
      if (btnBackMinhha == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_logo_top_minhha;
      AppCompatImageView ivLogoTopMinhha = rootView.findViewById(com.ralvario.bradavio.R.id.iv_logo_top_minhha);
      if (ivLogoTopMinhha == null) {
        break missingId;
      }

      // Sits between lookups but can only fail by ClassCastException, so it leaves id unchanged.
      ConstraintLayout layoutRootBuyCode = (ConstraintLayout) rootView;

      id = com.ralvario.bradavio.R.id.list_package_code;
      RecyclerView listPackageCode = rootView.findViewById(com.ralvario.bradavio.R.id.list_package_code);
      if (listPackageCode == null) {
        break missingId;
      }

      // This last ID is taken from com.ralvario.selfcare.R, unlike the three earlier lookups,
      // which use com.ralvario.bradavio.R.
      id = R.id.ques_buy_code;
      AppCompatTextView quesBuyCode = rootView.findViewById(R.id.ques_buy_code);
      if (quesBuyCode == null) {
        break missingId;
      }

      return new FragmentMinhaBuycodeBinding((ConstraintLayout) rootView, btnBackMinhha,
          ivLogoTopMinhha, layoutRootBuyCode, listPackageCode, quesBuyCode);
    }
    // Reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
