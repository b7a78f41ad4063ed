/*
 * Binds the views of the fragment_minhha_sorte layout to typed fields along the same path: inflate
 * builds the view tree, and bind looks up nine children by id in declaration order before calling
 * the private constructor. The root must be a ConstraintLayout and is stored both as rootView and
 * as layoutRoot. The first child that is not found stops binding with a NullPointerException that
 * names its resource.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundTextView;
import com.ralvario.selfcare.R;

public final class FragmentMinhhaSorteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBackMinhha;

  @NonNull
  public final RoundTextView btnBuyCode;

  @NonNull
  public final AppCompatImageView btnCloseMinhha;

  @NonNull
  public final RoundTextView btnGetFreeCode;

  @NonNull
  public final RoundTextView btnInviteMinhha;

  @NonNull
  public final RoundTextView btnPrizeStructure;

  @NonNull
  public final RoundTextView btnResultMinhha;

  @NonNull
  public final AppCompatImageView ivLogoTopMinhha;

  /**
   * Same object as the private root, set from the cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final NestedScrollView layoutStartMinhha;

  /**
   * Only bind calls this, after all nine lookups succeeded; the constructor only copies
   * references.
   */
  private FragmentMinhhaSorteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBackMinhha, @NonNull RoundTextView btnBuyCode,
      @NonNull AppCompatImageView btnCloseMinhha, @NonNull RoundTextView btnGetFreeCode,
      @NonNull RoundTextView btnInviteMinhha, @NonNull RoundTextView btnPrizeStructure,
      @NonNull RoundTextView btnResultMinhha, @NonNull AppCompatImageView ivLogoTopMinhha,
      @NonNull ConstraintLayout layoutRoot, @NonNull NestedScrollView layoutStartMinhha) {
    this.rootView = rootView;
    this.btnBackMinhha = btnBackMinhha;
    this.btnBuyCode = btnBuyCode;
    this.btnCloseMinhha = btnCloseMinhha;
    this.btnGetFreeCode = btnGetFreeCode;
    this.btnInviteMinhha = btnInviteMinhha;
    this.btnPrizeStructure = btnPrizeStructure;
    this.btnResultMinhha = btnResultMinhha;
    this.ivLogoTopMinhha = ivLogoTopMinhha;
    this.layoutRoot = layoutRoot;
    this.layoutStartMinhha = layoutStartMinhha;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentMinhhaSorteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the XML root's layout parameters are not applied, and the caller attaches
    // the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinhhaSorteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attaching is done separately, so
    // bind always gets the inflated root. attachToParent set to true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_minhha_sorte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMinhhaSorteBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id set to the lookup that failed and skips to the throw after the block.
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_back_minhha;
      AppCompatImageView btnBackMinhha = rootView.findViewById(id);
      if (btnBackMinhha == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_buy_code;
      RoundTextView btnBuyCode = rootView.findViewById(id);
      if (btnBuyCode == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_close_minhha;
      AppCompatImageView btnCloseMinhha = rootView.findViewById(id);
      if (btnCloseMinhha == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_get_free_code;
      RoundTextView btnGetFreeCode = rootView.findViewById(id);
      if (btnGetFreeCode == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_invite_minhha;
      RoundTextView btnInviteMinhha = rootView.findViewById(id);
      if (btnInviteMinhha == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_prize_structure;
      RoundTextView btnPrizeStructure = rootView.findViewById(id);
      if (btnPrizeStructure == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_result_minhha;
      RoundTextView btnResultMinhha = rootView.findViewById(id);
      if (btnResultMinhha == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_logo_top_minhha;
      AppCompatImageView ivLogoTopMinhha = rootView.findViewById(id);
      if (ivLogoTopMinhha == null) {
        break missingId;
      }

      // No lookup is done for the root; a root of another type makes this cast throw
      // ClassCastException instead of the NullPointerException below.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = com.ralvario.bradavio.R.id.layout_start_minhha;
      NestedScrollView layoutStartMinhha = rootView.findViewById(id);
      if (layoutStartMinhha == null) {
        break missingId;
      }

      return new FragmentMinhhaSorteBinding((ConstraintLayout) rootView, btnBackMinhha, btnBuyCode,
          btnCloseMinhha, btnGetFreeCode, btnInviteMinhha, btnPrizeStructure, btnResultMinhha,
          ivLogoTopMinhha, layoutRoot, layoutStartMinhha);
    }
    // Converts the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
