/*
 * Binds the fragment_minha_prize layout to fields for its back button, logo, scroll view and prize
 * text. inflate creates the tree detached and passes it to bind. bind looks up four children,
 * reuses the root as layoutRootPrize, and throws naming the first missing ID.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ralvario.selfcare.R;

public final class FragmentMinhaPrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBackMinhha;

  @NonNull
  public final AppCompatImageView ivLogoTopMinhha;

  @NonNull
  public final ConstraintLayout layoutRootPrize;

  /**
   * Found by R.id.scvPrice from com.ralvario.selfcare.R; bind does not configure it, it only
   * stores the reference.
   */
  @NonNull
  public final NestedScrollView scvPrice;

  /**
   * A plain android.widget.TextView, not the AppCompatTextView type used for text views in the
   * other bindings here.
   */
  @NonNull
  public final TextView tvPrizeAndStructure;

  private FragmentMinhaPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBackMinhha, @NonNull AppCompatImageView ivLogoTopMinhha,
      @NonNull ConstraintLayout layoutRootPrize, @NonNull NestedScrollView scvPrice,
      @NonNull TextView tvPrizeAndStructure) {
    this.rootView = rootView;
    this.btnBackMinhha = btnBackMinhha;
    this.ivLogoTopMinhha = ivLogoTopMinhha;
    this.layoutRootPrize = layoutRootPrize;
    this.scvPrice = scvPrice;
    this.tvPrizeAndStructure = tvPrizeAndStructure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinhaPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinhaPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout root; attaching to parent
    // is done by the next step if requested.
    View root = inflater.inflate(R.layout.fragment_minha_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMinhaPrizeBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the throw. For example, a layout without scvPrice
    // fails with id set to scvPrice, before tvPrizeAndStructure is searched.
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

      // The root doubles as layoutRootPrize, so no ID is recorded for it.
      ConstraintLayout layoutRootPrize = (ConstraintLayout) rootView;

      id = R.id.scvPrice;
      NestedScrollView scvPrice = rootView.findViewById(R.id.scvPrice);
      if (scvPrice == null) {
        break missingId;
      }

      // Taken from com.ralvario.bradavio.R, while scvPrice just above uses
      // com.ralvario.selfcare.R.
      id = com.ralvario.bradavio.R.id.tvPrizeAndStructure;
      TextView tvPrizeAndStructure = rootView.findViewById(com.ralvario.bradavio.R.id.tvPrizeAndStructure);
      if (tvPrizeAndStructure == null) {
        break missingId;
      }

      return new FragmentMinhaPrizeBinding((ConstraintLayout) rootView, btnBackMinhha, ivLogoTopMinhha,
          layoutRootPrize, scvPrice, tvPrizeAndStructure);
    }
    // Turns the recorded int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
