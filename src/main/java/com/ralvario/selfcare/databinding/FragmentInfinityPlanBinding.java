/*
 * Wraps the inflated fragment_infinity_plan layout in an object whose public final fields point
 * straight at its views. inflate() turns the layout resource into a view tree and hands the root
 * to bind(). bind() looks up each required view by id, in a fixed order, inside one labeled block.
 * If all are found, bind() builds the holder through the private constructor. At the first id that
 * finds nothing, it leaves the block and throws with that id's resource name. Callers then read
 * the fields and getRoot(). They never call findViewById again.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundLinearLayout;
import com.welvovel.widgets.roundview.RoundTextView;
import com.ralvario.selfcare.R;

public final class FragmentInfinityPlanBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot(). bind() casts the root to NestedScrollView, so
   * this field and layoutRoot hold the same object.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The back control is a plain image view. The next two controls are RoundLinearLayout
   * containers, not buttons, so any click handling is attached to the container itself.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final RoundLinearLayout btnGift;

  @NonNull
  public final RoundLinearLayout btnPurchase;

  /**
   * Text inputs for the amounts, one per category, plus a separate editDayValueFree. Being
   * AppCompatEditText, their contents are read with getText() and arrive as editable text, not
   * numbers.
   */
  @NonNull
  public final AppCompatEditText editDataValue;

  @NonNull
  public final AppCompatEditText editDayValue;

  @NonNull
  public final AppCompatEditText editDayValueFree;

  @NonNull
  public final AppCompatEditText editSmsValue;

  @NonNull
  public final AppCompatEditText editVoiceValue;

  /**
   * Constraint guideline from the layout; it is held here only because bind() requires it to be
   * present.
   */
  @NonNull
  public final Guideline guidelineV50;

  /**
   * Data row label group: one header (labelData), seven numbered labels (labelData1 to labelData7)
   * and the labelDataMin/labelDataMax pair. The day, sms and voice groups below follow the same
   * shape.
   */
  @NonNull
  public final AppCompatTextView labelData;

  @NonNull
  public final AppCompatTextView labelData1;

  @NonNull
  public final AppCompatTextView labelData2;

  @NonNull
  public final AppCompatTextView labelData3;

  @NonNull
  public final AppCompatTextView labelData4;

  @NonNull
  public final AppCompatTextView labelData5;

  @NonNull
  public final AppCompatTextView labelData6;

  @NonNull
  public final AppCompatTextView labelData7;

  /**
   * Ends of the data range shown beside seekBarData; the min/max pairs of the other categories
   * play the same role for their seek bars.
   */
  @NonNull
  public final AppCompatTextView labelDataMax;

  @NonNull
  public final AppCompatTextView labelDataMin;

  @NonNull
  public final AppCompatTextView labelDay;

  @NonNull
  public final AppCompatTextView labelDay1;

  @NonNull
  public final AppCompatTextView labelDay2;

  @NonNull
  public final AppCompatTextView labelDay3;

  @NonNull
  public final AppCompatTextView labelDay4;

  @NonNull
  public final AppCompatTextView labelDay5;

  @NonNull
  public final AppCompatTextView labelDay6;

  @NonNull
  public final AppCompatTextView labelDay7;

  /**
   * Only the day group has a description label in addition to its numbered labels and range ends.
   */
  @NonNull
  public final AppCompatTextView labelDayDesc;

  @NonNull
  public final AppCompatTextView labelDayMax;

  @NonNull
  public final AppCompatTextView labelDayMin;

  /**
   * The four final labels are RoundTextView rather than AppCompatTextView, one per category (data,
   * day, sms, voice). Code that changes their background must go through that widget's own API.
   */
  @NonNull
  public final RoundTextView labelFinalData;

  @NonNull
  public final RoundTextView labelFinalDay;

  @NonNull
  public final RoundTextView labelFinalSms;

  @NonNull
  public final RoundTextView labelFinalVoice;

  /**
   * Heading text inside the summary area, separate from tvSummary, which is bound further down.
   */
  @NonNull
  public final AppCompatTextView labelPackageSummary;

  @NonNull
  public final AppCompatTextView labelSms;

  @NonNull
  public final AppCompatTextView labelSms1;

  @NonNull
  public final AppCompatTextView labelSms2;

  @NonNull
  public final AppCompatTextView labelSms3;

  @NonNull
  public final AppCompatTextView labelSms4;

  @NonNull
  public final AppCompatTextView labelSms5;

  @NonNull
  public final AppCompatTextView labelSms6;

  @NonNull
  public final AppCompatTextView labelSms7;

  @NonNull
  public final AppCompatTextView labelSmsMax;

  @NonNull
  public final AppCompatTextView labelSmsMin;

  @NonNull
  public final AppCompatTextView labelVoice;

  @NonNull
  public final AppCompatTextView labelVoice1;

  @NonNull
  public final AppCompatTextView labelVoice2;

  @NonNull
  public final AppCompatTextView labelVoice3;

  @NonNull
  public final AppCompatTextView labelVoice4;

  @NonNull
  public final AppCompatTextView labelVoice5;

  @NonNull
  public final AppCompatTextView labelVoice6;

  @NonNull
  public final AppCompatTextView labelVoice7;

  @NonNull
  public final AppCompatTextView labelVoiceMax;

  @NonNull
  public final AppCompatTextView labelVoiceMin;

  /**
   * Container views for account info, the final labels, the four label rows and the summary.
   * Toggling a container's visibility affects all of its children together.
   */
  @NonNull
  public final LinearLayoutCompat layoutAccountInfo;

  @NonNull
  public final LinearLayoutCompat layoutFinal;

  @NonNull
  public final LinearLayoutCompat layoutLabelData;

  @NonNull
  public final LinearLayoutCompat layoutLabelDay;

  @NonNull
  public final LinearLayoutCompat layoutLabelSms;

  @NonNull
  public final LinearLayoutCompat layoutLabelVoice;

  /**
   * Not looked up by id: bind() fills it by casting the root view, so it is identical to rootView
   * and getRoot().
   */
  @NonNull
  public final NestedScrollView layoutRoot;

  @NonNull
  public final LinearLayoutCompat layoutSummary;

  /**
   * One seek bar per category. AppCompatSeekBar keeps progress as an int between its min and max,
   * so any conversion to amounts happens in the code that reads these fields.
   */
  @NonNull
  public final AppCompatSeekBar seekBarData;

  @NonNull
  public final AppCompatSeekBar seekBarDay;

  @NonNull
  public final AppCompatSeekBar seekBarSms;

  @NonNull
  public final AppCompatSeekBar seekBarVoice;

  /**
   * Text views per category for the value, a discount line, a price and a unit. The day category
   * has no tvDay or discount view but adds tvDayUnitFree, which matches editDayValueFree.
   */
  @NonNull
  public final AppCompatTextView tvData;

  @NonNull
  public final AppCompatTextView tvDataDiscountEmola;

  @NonNull
  public final AppCompatTextView tvDataPrice;

  @NonNull
  public final AppCompatTextView tvDataUnit;

  @NonNull
  public final AppCompatTextView tvDayPrice;

  @NonNull
  public final AppCompatTextView tvDayUnit;

  @NonNull
  public final AppCompatTextView tvDayUnitFree;

  /**
   * Main and title texts at the top of the screen, bound like the rest and equally required.
   */
  @NonNull
  public final AppCompatTextView tvMain;

  @NonNull
  public final AppCompatTextView tvSms;

  @NonNull
  public final AppCompatTextView tvSmsDiscountEmola;

  @NonNull
  public final AppCompatTextView tvSmsPrice;

  @NonNull
  public final AppCompatTextView tvSmsUnit;

  @NonNull
  public final AppCompatTextView tvSummary;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVoice;

  @NonNull
  public final AppCompatTextView tvVoiceDiscountEmola;

  @NonNull
  public final AppCompatTextView tvVoicePrice;

  @NonNull
  public final AppCompatTextView tvVoiceUnit;

  /**
   * Only bind() calls this constructor, and it passes the already checked views positionally. Most
   * parameters share the type AppCompatTextView, so swapping two arguments still compiles but
   * silently binds one field to the wrong view. The argument list in bind() and this parameter
   * list must stay in the same order.
   */
  private FragmentInfinityPlanBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView btnBack, @NonNull RoundLinearLayout btnGift,
      @NonNull RoundLinearLayout btnPurchase, @NonNull AppCompatEditText editDataValue,
      @NonNull AppCompatEditText editDayValue, @NonNull AppCompatEditText editDayValueFree,
      @NonNull AppCompatEditText editSmsValue, @NonNull AppCompatEditText editVoiceValue,
      @NonNull Guideline guidelineV50, @NonNull AppCompatTextView labelData,
      @NonNull AppCompatTextView labelData1, @NonNull AppCompatTextView labelData2,
      @NonNull AppCompatTextView labelData3, @NonNull AppCompatTextView labelData4,
      @NonNull AppCompatTextView labelData5, @NonNull AppCompatTextView labelData6,
      @NonNull AppCompatTextView labelData7, @NonNull AppCompatTextView labelDataMax,
      @NonNull AppCompatTextView labelDataMin, @NonNull AppCompatTextView labelDay,
      @NonNull AppCompatTextView labelDay1, @NonNull AppCompatTextView labelDay2,
      @NonNull AppCompatTextView labelDay3, @NonNull AppCompatTextView labelDay4,
      @NonNull AppCompatTextView labelDay5, @NonNull AppCompatTextView labelDay6,
      @NonNull AppCompatTextView labelDay7, @NonNull AppCompatTextView labelDayDesc,
      @NonNull AppCompatTextView labelDayMax, @NonNull AppCompatTextView labelDayMin,
      @NonNull RoundTextView labelFinalData, @NonNull RoundTextView labelFinalDay,
      @NonNull RoundTextView labelFinalSms, @NonNull RoundTextView labelFinalVoice,
      @NonNull AppCompatTextView labelPackageSummary, @NonNull AppCompatTextView labelSms,
      @NonNull AppCompatTextView labelSms1, @NonNull AppCompatTextView labelSms2,
      @NonNull AppCompatTextView labelSms3, @NonNull AppCompatTextView labelSms4,
      @NonNull AppCompatTextView labelSms5, @NonNull AppCompatTextView labelSms6,
      @NonNull AppCompatTextView labelSms7, @NonNull AppCompatTextView labelSmsMax,
      @NonNull AppCompatTextView labelSmsMin, @NonNull AppCompatTextView labelVoice,
      @NonNull AppCompatTextView labelVoice1, @NonNull AppCompatTextView labelVoice2,
      @NonNull AppCompatTextView labelVoice3, @NonNull AppCompatTextView labelVoice4,
      @NonNull AppCompatTextView labelVoice5, @NonNull AppCompatTextView labelVoice6,
      @NonNull AppCompatTextView labelVoice7, @NonNull AppCompatTextView labelVoiceMax,
      @NonNull AppCompatTextView labelVoiceMin, @NonNull LinearLayoutCompat layoutAccountInfo,
      @NonNull LinearLayoutCompat layoutFinal, @NonNull LinearLayoutCompat layoutLabelData,
      @NonNull LinearLayoutCompat layoutLabelDay, @NonNull LinearLayoutCompat layoutLabelSms,
      @NonNull LinearLayoutCompat layoutLabelVoice, @NonNull NestedScrollView layoutRoot,
      @NonNull LinearLayoutCompat layoutSummary, @NonNull AppCompatSeekBar seekBarData,
      @NonNull AppCompatSeekBar seekBarDay, @NonNull AppCompatSeekBar seekBarSms,
      @NonNull AppCompatSeekBar seekBarVoice, @NonNull AppCompatTextView tvData,
      @NonNull AppCompatTextView tvDataDiscountEmola, @NonNull AppCompatTextView tvDataPrice,
      @NonNull AppCompatTextView tvDataUnit, @NonNull AppCompatTextView tvDayPrice,
      @NonNull AppCompatTextView tvDayUnit, @NonNull AppCompatTextView tvDayUnitFree,
      @NonNull AppCompatTextView tvMain, @NonNull AppCompatTextView tvSms,
      @NonNull AppCompatTextView tvSmsDiscountEmola, @NonNull AppCompatTextView tvSmsPrice,
      @NonNull AppCompatTextView tvSmsUnit, @NonNull AppCompatTextView tvSummary,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvVoice,
      @NonNull AppCompatTextView tvVoiceDiscountEmola, @NonNull AppCompatTextView tvVoicePrice,
      @NonNull AppCompatTextView tvVoiceUnit) {
    // Plain field assignment with no checks; the non-null guarantee rests entirely on bind()
    // having tested every view first.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGift = btnGift;
    this.btnPurchase = btnPurchase;
    this.editDataValue = editDataValue;
    this.editDayValue = editDayValue;
    this.editDayValueFree = editDayValueFree;
    this.editSmsValue = editSmsValue;
    this.editVoiceValue = editVoiceValue;
    this.guidelineV50 = guidelineV50;
    this.labelData = labelData;
    this.labelData1 = labelData1;
    this.labelData2 = labelData2;
    this.labelData3 = labelData3;
    this.labelData4 = labelData4;
    this.labelData5 = labelData5;
    this.labelData6 = labelData6;
    this.labelData7 = labelData7;
    this.labelDataMax = labelDataMax;
    this.labelDataMin = labelDataMin;
    this.labelDay = labelDay;
    this.labelDay1 = labelDay1;
    this.labelDay2 = labelDay2;
    this.labelDay3 = labelDay3;
    this.labelDay4 = labelDay4;
    this.labelDay5 = labelDay5;
    this.labelDay6 = labelDay6;
    this.labelDay7 = labelDay7;
    this.labelDayDesc = labelDayDesc;
    this.labelDayMax = labelDayMax;
    this.labelDayMin = labelDayMin;
    this.labelFinalData = labelFinalData;
    this.labelFinalDay = labelFinalDay;
    this.labelFinalSms = labelFinalSms;
    this.labelFinalVoice = labelFinalVoice;
    this.labelPackageSummary = labelPackageSummary;
    this.labelSms = labelSms;
    this.labelSms1 = labelSms1;
    this.labelSms2 = labelSms2;
    this.labelSms3 = labelSms3;
    this.labelSms4 = labelSms4;
    this.labelSms5 = labelSms5;
    this.labelSms6 = labelSms6;
    this.labelSms7 = labelSms7;
    this.labelSmsMax = labelSmsMax;
    this.labelSmsMin = labelSmsMin;
    this.labelVoice = labelVoice;
    this.labelVoice1 = labelVoice1;
    this.labelVoice2 = labelVoice2;
    this.labelVoice3 = labelVoice3;
    this.labelVoice4 = labelVoice4;
    this.labelVoice5 = labelVoice5;
    this.labelVoice6 = labelVoice6;
    this.labelVoice7 = labelVoice7;
    this.labelVoiceMax = labelVoiceMax;
    this.labelVoiceMin = labelVoiceMin;
    this.layoutAccountInfo = layoutAccountInfo;
    this.layoutFinal = layoutFinal;
    this.layoutLabelData = layoutLabelData;
    this.layoutLabelDay = layoutLabelDay;
    this.layoutLabelSms = layoutLabelSms;
    this.layoutLabelVoice = layoutLabelVoice;
    this.layoutRoot = layoutRoot;
    this.layoutSummary = layoutSummary;
    this.seekBarData = seekBarData;
    this.seekBarDay = seekBarDay;
    this.seekBarSms = seekBarSms;
    this.seekBarVoice = seekBarVoice;
    this.tvData = tvData;
    this.tvDataDiscountEmola = tvDataDiscountEmola;
    this.tvDataPrice = tvDataPrice;
    this.tvDataUnit = tvDataUnit;
    this.tvDayPrice = tvDayPrice;
    this.tvDayUnit = tvDayUnit;
    this.tvDayUnitFree = tvDayUnitFree;
    this.tvMain = tvMain;
    this.tvSms = tvSms;
    this.tvSmsDiscountEmola = tvSmsDiscountEmola;
    this.tvSmsPrice = tvSmsPrice;
    this.tvSmsUnit = tvSmsUnit;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
    this.tvVoice = tvVoice;
    this.tvVoiceDiscountEmola = tvVoiceDiscountEmola;
    this.tvVoicePrice = tvVoicePrice;
    this.tvVoiceUnit = tvVoiceUnit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when no parent is known. It passes a null parent and false, so the root
   * gets no layout params from a parent and is left detached.
   */
  @NonNull
  public static FragmentInfinityPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the view is added
   * through parent.addView(). With a null parent and true, that call fails before bind() runs.
   */
  @NonNull
  public static FragmentInfinityPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed to false even when the caller wants attachment. This way
    // the return value is always the layout's own root, which bind() expects to be the
    // NestedScrollView. Passing parent still lets the inflater build layout params suited to that
    // parent.
    View root = inflater.inflate(R.layout.fragment_infinity_plan, parent, false);
    // Attachment is done by hand after inflation, so the tree is fully built before it enters the
    // parent's hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment. If a required view is missing, the root has already
    // been added to the parent when bind() throws.
    return bind(root);
  }

  @NonNull
  public static FragmentInfinityPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block used as a single exit for failure. Every null check breaks out of it, skipping
    // the remaining lookups and the return, so control reaches the throw below only through a
    // break. The label and the local String named missingId share a name but live in separate Java
    // namespaces, so they do not clash.
    missingId: {
      // Ids here come from two R classes: some from com.ralvario.bradavio.R and some from this
      // package's imported R. Each must resolve to the id actually present in the inflated layout,
      // or the lookup returns null and bind() fails. When editing a lookup, keep the class each id
      // is read from.
      id = com.ralvario.bradavio.R.id.btn_back;
      // findViewById searches this view and its descendants, depth first, and returns the first
      // match or null. Its generic return is cast to the declared type at assignment, so a view
      // with the right id but another class throws ClassCastException here rather than reaching
      // the null check.
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        // Leaves the block with id still holding btn_back's id, which is what the error message
        // after the block reports.
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_gift;
      RoundLinearLayout btnGift = rootView.findViewById(id);
      if (btnGift == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_purchase;
      RoundLinearLayout btnPurchase = rootView.findViewById(id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_data_value;
      AppCompatEditText editDataValue = rootView.findViewById(id);
      if (editDataValue == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_day_value;
      AppCompatEditText editDayValue = rootView.findViewById(id);
      if (editDayValue == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_day_value_free;
      AppCompatEditText editDayValueFree = rootView.findViewById(id);
      if (editDayValueFree == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_sms_value;
      AppCompatEditText editSmsValue = rootView.findViewById(id);
      if (editSmsValue == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.edit_voice_value;
      AppCompatEditText editVoiceValue = rootView.findViewById(id);
      if (editVoiceValue == null) {
        break missingId;
      }

      // guideline_v50 is read from this package's R, unlike the bradavio ids around it. The
      // guideline is still bound as a required view, so removing it from the layout makes bind()
      // throw.
      id = R.id.guideline_v50;
      Guideline guidelineV50 = rootView.findViewById(id);
      if (guidelineV50 == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_data;
      AppCompatTextView labelData = rootView.findViewById(id);
      if (labelData == null) {
        break missingId;
      }

      // The numbered data labels, their min/max ends and the same rows for day, sms and voice are
      // read from the imported R. Their headers (label_data, label_day, label_sms, label_voice)
      // come from the other R class.
      id = R.id.label_data_1;
      AppCompatTextView labelData1 = rootView.findViewById(id);
      if (labelData1 == null) {
        break missingId;
      }

      id = R.id.label_data_2;
      AppCompatTextView labelData2 = rootView.findViewById(id);
      if (labelData2 == null) {
        break missingId;
      }

      id = R.id.label_data_3;
      AppCompatTextView labelData3 = rootView.findViewById(id);
      if (labelData3 == null) {
        break missingId;
      }

      id = R.id.label_data_4;
      AppCompatTextView labelData4 = rootView.findViewById(id);
      if (labelData4 == null) {
        break missingId;
      }

      id = R.id.label_data_5;
      AppCompatTextView labelData5 = rootView.findViewById(id);
      if (labelData5 == null) {
        break missingId;
      }

      id = R.id.label_data_6;
      AppCompatTextView labelData6 = rootView.findViewById(id);
      if (labelData6 == null) {
        break missingId;
      }

      id = R.id.label_data_7;
      AppCompatTextView labelData7 = rootView.findViewById(id);
      if (labelData7 == null) {
        break missingId;
      }

      // Range-end labels are checked after the seven numbered labels, so when several are absent
      // the reported id is whichever comes first in this sequence.
      id = R.id.label_data_max;
      AppCompatTextView labelDataMax = rootView.findViewById(id);
      if (labelDataMax == null) {
        break missingId;
      }

      id = R.id.label_data_min;
      AppCompatTextView labelDataMin = rootView.findViewById(id);
      if (labelDataMin == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_day;
      AppCompatTextView labelDay = rootView.findViewById(id);
      if (labelDay == null) {
        break missingId;
      }

      id = R.id.label_day_1;
      AppCompatTextView labelDay1 = rootView.findViewById(id);
      if (labelDay1 == null) {
        break missingId;
      }

      id = R.id.label_day_2;
      AppCompatTextView labelDay2 = rootView.findViewById(id);
      if (labelDay2 == null) {
        break missingId;
      }

      id = R.id.label_day_3;
      AppCompatTextView labelDay3 = rootView.findViewById(id);
      if (labelDay3 == null) {
        break missingId;
      }

      id = R.id.label_day_4;
      AppCompatTextView labelDay4 = rootView.findViewById(id);
      if (labelDay4 == null) {
        break missingId;
      }

      id = R.id.label_day_5;
      AppCompatTextView labelDay5 = rootView.findViewById(id);
      if (labelDay5 == null) {
        break missingId;
      }

      id = R.id.label_day_6;
      AppCompatTextView labelDay6 = rootView.findViewById(id);
      if (labelDay6 == null) {
        break missingId;
      }

      id = R.id.label_day_7;
      AppCompatTextView labelDay7 = rootView.findViewById(id);
      if (labelDay7 == null) {
        break missingId;
      }

      // label_day_desc has no counterpart in the other categories; removing it from the layout
      // makes every bind() fail even though the other day views are present.
      id = R.id.label_day_desc;
      AppCompatTextView labelDayDesc = rootView.findViewById(id);
      if (labelDayDesc == null) {
        break missingId;
      }

      id = R.id.label_day_max;
      AppCompatTextView labelDayMax = rootView.findViewById(id);
      if (labelDayMax == null) {
        break missingId;
      }

      id = R.id.label_day_min;
      AppCompatTextView labelDayMin = rootView.findViewById(id);
      if (labelDayMin == null) {
        break missingId;
      }

      // The final labels must be RoundTextView instances in the layout; a plain TextView with this
      // id passes findViewById but fails the cast at assignment.
      id = com.ralvario.bradavio.R.id.label_final_data;
      RoundTextView labelFinalData = rootView.findViewById(id);
      if (labelFinalData == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_final_day;
      RoundTextView labelFinalDay = rootView.findViewById(id);
      if (labelFinalDay == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_final_sms;
      RoundTextView labelFinalSms = rootView.findViewById(id);
      if (labelFinalSms == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_final_voice;
      RoundTextView labelFinalVoice = rootView.findViewById(id);
      if (labelFinalVoice == null) {
        break missingId;
      }

      id = R.id.label_package_summary;
      AppCompatTextView labelPackageSummary = rootView.findViewById(id);
      if (labelPackageSummary == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_sms;
      AppCompatTextView labelSms = rootView.findViewById(id);
      if (labelSms == null) {
        break missingId;
      }

      id = R.id.label_sms_1;
      AppCompatTextView labelSms1 = rootView.findViewById(id);
      if (labelSms1 == null) {
        break missingId;
      }

      id = R.id.label_sms_2;
      AppCompatTextView labelSms2 = rootView.findViewById(id);
      if (labelSms2 == null) {
        break missingId;
      }

      id = R.id.label_sms_3;
      AppCompatTextView labelSms3 = rootView.findViewById(id);
      if (labelSms3 == null) {
        break missingId;
      }

      id = R.id.label_sms_4;
      AppCompatTextView labelSms4 = rootView.findViewById(id);
      if (labelSms4 == null) {
        break missingId;
      }

      id = R.id.label_sms_5;
      AppCompatTextView labelSms5 = rootView.findViewById(id);
      if (labelSms5 == null) {
        break missingId;
      }

      id = R.id.label_sms_6;
      AppCompatTextView labelSms6 = rootView.findViewById(id);
      if (labelSms6 == null) {
        break missingId;
      }

      id = R.id.label_sms_7;
      AppCompatTextView labelSms7 = rootView.findViewById(id);
      if (labelSms7 == null) {
        break missingId;
      }

      id = R.id.label_sms_max;
      AppCompatTextView labelSmsMax = rootView.findViewById(id);
      if (labelSmsMax == null) {
        break missingId;
      }

      id = R.id.label_sms_min;
      AppCompatTextView labelSmsMin = rootView.findViewById(id);
      if (labelSmsMin == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.label_voice;
      AppCompatTextView labelVoice = rootView.findViewById(id);
      if (labelVoice == null) {
        break missingId;
      }

      id = R.id.label_voice_1;
      AppCompatTextView labelVoice1 = rootView.findViewById(id);
      if (labelVoice1 == null) {
        break missingId;
      }

      id = R.id.label_voice_2;
      AppCompatTextView labelVoice2 = rootView.findViewById(id);
      if (labelVoice2 == null) {
        break missingId;
      }

      id = R.id.label_voice_3;
      AppCompatTextView labelVoice3 = rootView.findViewById(id);
      if (labelVoice3 == null) {
        break missingId;
      }

      id = R.id.label_voice_4;
      AppCompatTextView labelVoice4 = rootView.findViewById(id);
      if (labelVoice4 == null) {
        break missingId;
      }

      id = R.id.label_voice_5;
      AppCompatTextView labelVoice5 = rootView.findViewById(id);
      if (labelVoice5 == null) {
        break missingId;
      }

      id = R.id.label_voice_6;
      AppCompatTextView labelVoice6 = rootView.findViewById(id);
      if (labelVoice6 == null) {
        break missingId;
      }

      id = R.id.label_voice_7;
      AppCompatTextView labelVoice7 = rootView.findViewById(id);
      if (labelVoice7 == null) {
        break missingId;
      }

      id = R.id.label_voice_max;
      AppCompatTextView labelVoiceMax = rootView.findViewById(id);
      if (labelVoiceMax == null) {
        break missingId;
      }

      id = R.id.label_voice_min;
      AppCompatTextView labelVoiceMin = rootView.findViewById(id);
      if (labelVoiceMin == null) {
        break missingId;
      }

      // The container lookups all read from the imported R. Because findViewById searches the
      // whole tree, a container is found even when it is nested inside another container.
      id = R.id.layout_account_info;
      LinearLayoutCompat layoutAccountInfo = rootView.findViewById(id);
      if (layoutAccountInfo == null) {
        break missingId;
      }

      id = R.id.layout_final;
      LinearLayoutCompat layoutFinal = rootView.findViewById(id);
      if (layoutFinal == null) {
        break missingId;
      }

      id = R.id.layout_label_data;
      LinearLayoutCompat layoutLabelData = rootView.findViewById(id);
      if (layoutLabelData == null) {
        break missingId;
      }

      id = R.id.layout_label_day;
      LinearLayoutCompat layoutLabelDay = rootView.findViewById(id);
      if (layoutLabelDay == null) {
        break missingId;
      }

      id = R.id.layout_label_sms;
      LinearLayoutCompat layoutLabelSms = rootView.findViewById(id);
      if (layoutLabelSms == null) {
        break missingId;
      }

      id = R.id.layout_label_voice;
      LinearLayoutCompat layoutLabelVoice = rootView.findViewById(id);
      if (layoutLabelVoice == null) {
        break missingId;
      }

      // The root needs no lookup or null check: the parameter is already declared non-null, so the
      // only failure here is a ClassCastException when the root is not a NestedScrollView.
      NestedScrollView layoutRoot = (NestedScrollView) rootView;

      // The summary container is looked up after the root cast. If the root is not a
      // NestedScrollView, the cast fails first and this lookup never runs.
      id = R.id.layout_summary;
      LinearLayoutCompat layoutSummary = rootView.findViewById(id);
      if (layoutSummary == null) {
        break missingId;
      }

      // Seek bars are looked up by type AppCompatSeekBar. A framework SeekBar that the layout
      // inflater does not turn into the AppCompat class would fail the cast at assignment.
      id = com.ralvario.bradavio.R.id.seek_bar_data;
      AppCompatSeekBar seekBarData = rootView.findViewById(id);
      if (seekBarData == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.seek_bar_day;
      AppCompatSeekBar seekBarDay = rootView.findViewById(id);
      if (seekBarDay == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.seek_bar_sms;
      AppCompatSeekBar seekBarSms = rootView.findViewById(id);
      if (seekBarSms == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.seek_bar_voice;
      AppCompatSeekBar seekBarVoice = rootView.findViewById(id);
      if (seekBarVoice == null) {
        break missingId;
      }

      // Category value, discount and price texts come from the other R class. Each category's unit
      // text is read from the imported R, as with tv_data_unit below.
      id = com.ralvario.bradavio.R.id.tv_data;
      AppCompatTextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_data_discount_emola;
      AppCompatTextView tvDataDiscountEmola = rootView.findViewById(id);
      if (tvDataDiscountEmola == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_data_price;
      AppCompatTextView tvDataPrice = rootView.findViewById(id);
      if (tvDataPrice == null) {
        break missingId;
      }

      id = R.id.tv_data_unit;
      AppCompatTextView tvDataUnit = rootView.findViewById(id);
      if (tvDataUnit == null) {
        break missingId;
      }

      // The day price and unit texts, including tv_day_unit_free, all come from the imported R,
      // unlike the matching data, sms and voice price views.
      id = R.id.tv_day_price;
      AppCompatTextView tvDayPrice = rootView.findViewById(id);
      if (tvDayPrice == null) {
        break missingId;
      }

      id = R.id.tv_day_unit;
      AppCompatTextView tvDayUnit = rootView.findViewById(id);
      if (tvDayUnit == null) {
        break missingId;
      }

      id = R.id.tv_day_unit_free;
      AppCompatTextView tvDayUnitFree = rootView.findViewById(id);
      if (tvDayUnitFree == null) {
        break missingId;
      }

      // tvMain, tvSummary and tvTitle are read from the other R class, so renaming them in the
      // layout requires that class to expose the same entry names.
      id = com.ralvario.bradavio.R.id.tv_main;
      AppCompatTextView tvMain = rootView.findViewById(id);
      if (tvMain == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_sms;
      AppCompatTextView tvSms = rootView.findViewById(id);
      if (tvSms == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_sms_discount_emola;
      AppCompatTextView tvSmsDiscountEmola = rootView.findViewById(id);
      if (tvSmsDiscountEmola == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_sms_price;
      AppCompatTextView tvSmsPrice = rootView.findViewById(id);
      if (tvSmsPrice == null) {
        break missingId;
      }

      id = R.id.tv_sms_unit;
      AppCompatTextView tvSmsUnit = rootView.findViewById(id);
      if (tvSmsUnit == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_summary;
      AppCompatTextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_voice;
      AppCompatTextView tvVoice = rootView.findViewById(id);
      if (tvVoice == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_voice_discount_emola;
      AppCompatTextView tvVoiceDiscountEmola = rootView.findViewById(id);
      if (tvVoiceDiscountEmola == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_voice_price;
      AppCompatTextView tvVoicePrice = rootView.findViewById(id);
      if (tvVoicePrice == null) {
        break missingId;
      }

      // Last lookup. Reaching the return means every required view was found. The block is left by
      // break, so the code after it is reached only when some lookup failed.
      id = R.id.tv_voice_unit;
      AppCompatTextView tvVoiceUnit = rootView.findViewById(id);
      if (tvVoiceUnit == null) {
        break missingId;
      }

      // Root is passed twice, once as rootView and once as layoutRoot, both from the same cast.
      // The arguments follow the constructor's parameter order exactly; adding a view means
      // inserting it at the same position in the field list, the parameter list and here.
      return new FragmentInfinityPlanBinding((NestedScrollView) rootView, btnBack, btnGift,
          btnPurchase, editDataValue, editDayValue, editDayValueFree, editSmsValue, editVoiceValue,
          guidelineV50, labelData, labelData1, labelData2, labelData3, labelData4, labelData5,
          labelData6, labelData7, labelDataMax, labelDataMin, labelDay, labelDay1, labelDay2,
          labelDay3, labelDay4, labelDay5, labelDay6, labelDay7, labelDayDesc, labelDayMax,
          labelDayMin, labelFinalData, labelFinalDay, labelFinalSms, labelFinalVoice,
          labelPackageSummary, labelSms, labelSms1, labelSms2, labelSms3, labelSms4, labelSms5,
          labelSms6, labelSms7, labelSmsMax, labelSmsMin, labelVoice, labelVoice1, labelVoice2,
          labelVoice3, labelVoice4, labelVoice5, labelVoice6, labelVoice7, labelVoiceMax,
          labelVoiceMin, layoutAccountInfo, layoutFinal, layoutLabelData, layoutLabelDay,
          layoutLabelSms, layoutLabelVoice, layoutRoot, layoutSummary, seekBarData, seekBarDay,
          seekBarSms, seekBarVoice, tvData, tvDataDiscountEmola, tvDataPrice, tvDataUnit,
          tvDayPrice, tvDayUnit, tvDayUnitFree, tvMain, tvSms, tvSmsDiscountEmola, tvSmsPrice,
          tvSmsUnit, tvSummary, tvTitle, tvVoice, tvVoiceDiscountEmola, tvVoicePrice, tvVoiceUnit);
    }
    // id still holds the first lookup that returned null. For example, if label_sms_3 is absent,
    // every lookup through label_sms_2 succeeds, id is R.id.label_sms_3, and getResourceName
    // yields a "package:id/label_sms_3" string. getResourceName itself throws
    // Resources.NotFoundException if the id cannot be resolved through rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message ends with the resource name
    // found above. Using the resource name rather than the raw int makes the failing entry
    // readable in a crash log.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
