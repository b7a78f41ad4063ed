/*
 * Holds typed references to the views of the fragment_golo layout, so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree from that layout and passes its
 * root to bind. bind finds every required child by id in a fixed order and, only when all are
 * present, hands them to the private constructor; bind can also be called directly on a tree
 * inflated elsewhere. The resulting object never changes: every field is final and assigned once,
 * and getRoot returns the same root that bind received. A missing view stops binding with an
 * exception naming its resource id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundTextView;
import com.ralvario.selfcare.R;

/**
 * Implements ViewBinding, whose contract is getRoot; the other members are public final view
 * fields and static factories, so an instance cannot exist unless every listed view was found.
 */
public final class FragmentGoloBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind supplies it by casting the root view, so it is
   * the same object as layoutRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnGame;

  @NonNull
  public final RoundTextView btnInvite;

  @NonNull
  public final RoundTextView btnNextQuestion;

  @NonNull
  public final RoundTextView btnPackageQuestion1;

  @NonNull
  public final RoundTextView btnPackageQuestion2;

  @NonNull
  public final RoundTextView btnPackageQuestion3;

  @NonNull
  public final RoundTextView btnPackageQuestion4;

  @NonNull
  public final RoundTextView btnPackageQuestion5;

  @NonNull
  public final RoundTextView btnRegister;

  @NonNull
  public final RoundTextView btnResult;

  @NonNull
  public final AppCompatTextView btnStartGame;

  @NonNull
  public final RoundTextView btnTutorial;

  @NonNull
  public final AppCompatImageView ivCircle;

  @NonNull
  public final AppCompatImageView ivCorrect;

  @NonNull
  public final AppCompatImageView ivLogoTop;

  @NonNull
  public final AppCompatImageView ivSuperGolo;

  @NonNull
  public final AppCompatImageView ivWrong;

  @NonNull
  public final NestedScrollView layoutBuyQuestion;

  @NonNull
  public final NestedScrollView layoutQuestion;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
   * return one object.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final NestedScrollView layoutStart;

  @NonNull
  public final RoundTextView tvAnswer1;

  @NonNull
  public final RoundTextView tvAnswer2;

  @NonNull
  public final RoundTextView tvAnswer3;

  @NonNull
  public final RoundTextView tvAnswer4;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvNextQuestion;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalPlays;

  /**
   * Private so that instances come only from bind, which checks each view for null first; the
   * constructor itself just copies references without checks.
   */
  private FragmentGoloBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnClose,
      @NonNull AppCompatImageView btnGame, @NonNull RoundTextView btnInvite,
      @NonNull RoundTextView btnNextQuestion, @NonNull RoundTextView btnPackageQuestion1,
      @NonNull RoundTextView btnPackageQuestion2, @NonNull RoundTextView btnPackageQuestion3,
      @NonNull RoundTextView btnPackageQuestion4, @NonNull RoundTextView btnPackageQuestion5,
      @NonNull RoundTextView btnRegister, @NonNull RoundTextView btnResult,
      @NonNull AppCompatTextView btnStartGame, @NonNull RoundTextView btnTutorial,
      @NonNull AppCompatImageView ivCircle, @NonNull AppCompatImageView ivCorrect,
      @NonNull AppCompatImageView ivLogoTop, @NonNull AppCompatImageView ivSuperGolo,
      @NonNull AppCompatImageView ivWrong, @NonNull NestedScrollView layoutBuyQuestion,
      @NonNull NestedScrollView layoutQuestion, @NonNull ConstraintLayout layoutRoot,
      @NonNull NestedScrollView layoutStart, @NonNull RoundTextView tvAnswer1,
      @NonNull RoundTextView tvAnswer2, @NonNull RoundTextView tvAnswer3,
      @NonNull RoundTextView tvAnswer4, @NonNull AppCompatTextView tvCountDown,
      @NonNull AppCompatTextView tvNextQuestion, @NonNull AppCompatTextView tvQuestion,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTotalPlays) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnGame = btnGame;
    this.btnInvite = btnInvite;
    this.btnNextQuestion = btnNextQuestion;
    this.btnPackageQuestion1 = btnPackageQuestion1;
    this.btnPackageQuestion2 = btnPackageQuestion2;
    this.btnPackageQuestion3 = btnPackageQuestion3;
    this.btnPackageQuestion4 = btnPackageQuestion4;
    this.btnPackageQuestion5 = btnPackageQuestion5;
    this.btnRegister = btnRegister;
    this.btnResult = btnResult;
    this.btnStartGame = btnStartGame;
    this.btnTutorial = btnTutorial;
    this.ivCircle = ivCircle;
    this.ivCorrect = ivCorrect;
    this.ivLogoTop = ivLogoTop;
    this.ivSuperGolo = ivSuperGolo;
    this.ivWrong = ivWrong;
    this.layoutBuyQuestion = layoutBuyQuestion;
    this.layoutQuestion = layoutQuestion;
    this.layoutRoot = layoutRoot;
    this.layoutStart = layoutStart;
    this.tvAnswer1 = tvAnswer1;
    this.tvAnswer2 = tvAnswer2;
    this.tvAnswer3 = tvAnswer3;
    this.tvAnswer4 = tvAnswer4;
    this.tvCountDown = tvCountDown;
    this.tvNextQuestion = tvNextQuestion;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
    this.tvTotalPlays = tvTotalPlays;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, the class bind cast the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached; it is the same as calling the three-argument form with null and false.
   */
  @NonNull
  public static FragmentGoloBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so that the root's layout params are generated from it, and
   * never lets the inflater attach. When attachment is asked for, addView does it afterwards, so
   * parent must not be null if attachToParent is true.
   */
  @NonNull
  public static FragmentGoloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, whatever attachToParent says, because with true LayoutInflater.inflate
    // returns the parent instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_golo, parent, false);
    // Attaching after inflation keeps root as the value bound below; addView appends it after
    // parent's existing children, using the layout params it got during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout and which holds each required id
   * somewhere below it; both inflate overloads route through here. The labelled block lets a
   * failed lookup jump out with id still holding the failing value, so the code after the block
   * runs only on failure, and the success path returns from inside the block.
   */
  @NonNull
  public static FragmentGoloBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants and returns the first match, so if
      // an id appears twice in the layout, the view met first in traversal order is bound.
      id = com.ralvario.bradavio.R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        // Lookups stop at the first null, so only one missing view is reported even when several
        // are absent; the order of the lookups decides which one is named.
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_close;
      AppCompatImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      // Ids come from two R classes, selfcare here and bradavio elsewhere. findViewById matches only
      // the int value, so each must equal the id the inflated layout actually assigned.
      id = R.id.btn_game;
      AppCompatImageView btnGame = rootView.findViewById(id);
      if (btnGame == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_invite;
      RoundTextView btnInvite = rootView.findViewById(id);
      if (btnInvite == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_next_question;
      RoundTextView btnNextQuestion = rootView.findViewById(id);
      if (btnNextQuestion == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_package_question_1;
      RoundTextView btnPackageQuestion1 = rootView.findViewById(id);
      if (btnPackageQuestion1 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_package_question_2;
      RoundTextView btnPackageQuestion2 = rootView.findViewById(id);
      if (btnPackageQuestion2 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_package_question_3;
      RoundTextView btnPackageQuestion3 = rootView.findViewById(id);
      if (btnPackageQuestion3 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_package_question_4;
      RoundTextView btnPackageQuestion4 = rootView.findViewById(id);
      if (btnPackageQuestion4 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_package_question_5;
      RoundTextView btnPackageQuestion5 = rootView.findViewById(id);
      if (btnPackageQuestion5 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_register;
      RoundTextView btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_result;
      RoundTextView btnResult = rootView.findViewById(id);
      if (btnResult == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_start_game;
      // findViewById is generic in its return type, so if the view under this id is not an
      // AppCompatTextView or subclass, the assignment throws ClassCastException instead of
      // reaching the missing-id report.
      AppCompatTextView btnStartGame = rootView.findViewById(id);
      if (btnStartGame == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_tutorial;
      RoundTextView btnTutorial = rootView.findViewById(id);
      if (btnTutorial == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      AppCompatImageView ivCircle = rootView.findViewById(id);
      if (ivCircle == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_correct;
      AppCompatImageView ivCorrect = rootView.findViewById(id);
      if (ivCorrect == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_logo_top;
      AppCompatImageView ivLogoTop = rootView.findViewById(id);
      if (ivLogoTop == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_super_golo;
      AppCompatImageView ivSuperGolo = rootView.findViewById(id);
      if (ivSuperGolo == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.iv_wrong;
      AppCompatImageView ivWrong = rootView.findViewById(id);
      if (ivWrong == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_buy_question;
      NestedScrollView layoutBuyQuestion = rootView.findViewById(id);
      if (layoutBuyQuestion == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_question;
      NestedScrollView layoutQuestion = rootView.findViewById(id);
      if (layoutQuestion == null) {
        break missingId;
      }

      // Cast rather than looked up, and placed in field order between layoutQuestion and
      // layoutStart; a root that is not a ConstraintLayout throws ClassCastException here, before
      // the remaining lookups run.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = com.ralvario.bradavio.R.id.layout_start;
      NestedScrollView layoutStart = rootView.findViewById(id);
      if (layoutStart == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_answer_1;
      RoundTextView tvAnswer1 = rootView.findViewById(id);
      if (tvAnswer1 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_answer_2;
      RoundTextView tvAnswer2 = rootView.findViewById(id);
      if (tvAnswer2 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_answer_3;
      RoundTextView tvAnswer3 = rootView.findViewById(id);
      if (tvAnswer3 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_answer_4;
      RoundTextView tvAnswer4 = rootView.findViewById(id);
      if (tvAnswer4 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_count_down;
      AppCompatTextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_next_question;
      AppCompatTextView tvNextQuestion = rootView.findViewById(id);
      if (tvNextQuestion == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_question;
      AppCompatTextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_plays;
      AppCompatTextView tvTotalPlays = rootView.findViewById(id);
      if (tvTotalPlays == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView
      // argument, so rootView and layoutRoot hold the same object.
      return new FragmentGoloBinding((ConstraintLayout) rootView, btnBack, btnClose, btnGame,
          btnInvite, btnNextQuestion, btnPackageQuestion1, btnPackageQuestion2, btnPackageQuestion3,
          btnPackageQuestion4, btnPackageQuestion5, btnRegister, btnResult, btnStartGame,
          btnTutorial, ivCircle, ivCorrect, ivLogoTop, ivSuperGolo, ivWrong, layoutBuyQuestion,
          layoutQuestion, layoutRoot, layoutStart, tvAnswer1, tvAnswer2, tvAnswer3, tvAnswer4,
          tvCountDown, tvNextQuestion, tvQuestion, tvTitle, tvTotalPlays);
    }
    // id holds the value set just before the failed lookup; getResourceName turns it into a
    // package:type/entry string for the message, and throws Resources.NotFoundException instead if
    // the int is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for whichever lookup failed; no partly bound object is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
