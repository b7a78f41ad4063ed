/*
 * Gives typed access to the views of the fragment_ftth_payment_change layout. Either inflate
 * overload inflates the layout and hands its root to bind. bind looks up each required child by
 * id, stops at the first one it cannot find and throws, and otherwise builds a holder whose final
 * fields all point into that one view tree. getRoot returns the layout's root ConstraintLayout,
 * which is what a caller attaches or returns as the fragment's view.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvario.selfcare.R;

/**
 * Binding for fragment_ftth_payment_change
 */
public final class FragmentFtthPaymentChangeBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind obtains it by casting the view it is
     * given rather than by an id lookup.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * bind passes the root view for this field as well, so it is the same object as rootView.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout FTTHBlock;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnBack;

    @NonNull
    public final com.welvovel.widgets.roundview.RoundTextView btnSubmitChangeProduct;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editOtpFtthChangeProduct;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtContactFtthChangeProduct;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelResendOtpChangeProduct;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutActionBar;

    @NonNull
    public final com.welvovel.widgets.roundview.RoundLinearLayout layoutInputContent;

    @NonNull
    public final com.welvovel.widgets.roundview.RoundLinearLayout layoutReasonFtth;

    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner spinnerChooseChangeProductFtth;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    /**
     * Private, so instances come only from bind, and only after every lookup succeeded; as a
     * result no field is ever null.
     */
    private FragmentFtthPaymentChangeBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout FTTHBlock,
            @NonNull androidx.appcompat.widget.AppCompatImageView btnBack,
            @NonNull com.welvovel.widgets.roundview.RoundTextView btnSubmitChangeProduct,
            @NonNull androidx.appcompat.widget.AppCompatEditText editOtpFtthChangeProduct,
            @NonNull androidx.appcompat.widget.AppCompatEditText edtContactFtthChangeProduct,
            @NonNull androidx.appcompat.widget.AppCompatTextView labelResendOtpChangeProduct,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutActionBar,
            @NonNull com.welvovel.widgets.roundview.RoundLinearLayout layoutInputContent,
            @NonNull com.welvovel.widgets.roundview.RoundLinearLayout layoutReasonFtth,
            @NonNull androidx.appcompat.widget.AppCompatSpinner spinnerChooseChangeProductFtth,
            @NonNull androidx.appcompat.widget.AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.FTTHBlock = FTTHBlock;
        this.btnBack = btnBack;
        this.btnSubmitChangeProduct = btnSubmitChangeProduct;
        this.editOtpFtthChangeProduct = editOtpFtthChangeProduct;
        this.edtContactFtthChangeProduct = edtContactFtthChangeProduct;
        this.labelResendOtpChangeProduct = labelResendOtpChangeProduct;
        this.layoutActionBar = layoutActionBar;
        this.layoutInputContent = layoutInputContent;
        this.layoutReasonFtth = layoutReasonFtth;
        this.spinnerChooseChangeProductFtth = spinnerChooseChangeProductFtth;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFtthPaymentChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and gets no layout params from a parent
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFtthPaymentChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout's own root; with true the inflater would
        // return parent instead, and bind would then search the wrong view. parent is still used
        // to build the root's layout params.
        View root = inflater.inflate(R.layout.fragment_ftth_payment_change, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, since a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFtthPaymentChangeBinding bind(@NonNull View view) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id that
        // failed. The block is left normally only by the return at its end, so the code after it
        // runs only on a missing view.
        missingId: {
            // Assumes the root of the layout is a ConstraintLayout; any other root type throws
            // ClassCastException before any child lookup runs.
            androidx.constraintlayout.widget.ConstraintLayout rootView = (androidx.constraintlayout.widget.ConstraintLayout) view;

            id = com.ralvario.bradavio.R.id.btn_back;
            // findViewById searches this view and all its descendants; null means no view in the
            // tree carries this id.
            androidx.appcompat.widget.AppCompatImageView btnBack = view.findViewById(id);
            if (btnBack == null)
                break missingId;

            id = com.ralvario.bradavio.R.id.btn_submit_change_product;
            com.welvovel.widgets.roundview.RoundTextView btnSubmitChangeProduct = view.findViewById(id);
            if (btnSubmitChangeProduct == null)
                break missingId;

            id = com.ralvario.bradavio.R.id.edit_otp_ftth_change_product;
            androidx.appcompat.widget.AppCompatEditText editOtpFtthChangeProduct = view.findViewById(id);
            if (editOtpFtthChangeProduct == null)
                break missingId;

            id = com.ralvario.bradavio.R.id.edtContact_ftth_change_product;
            androidx.appcompat.widget.AppCompatEditText edtContactFtthChangeProduct = view.findViewById(id);
            if (edtContactFtthChangeProduct == null)
                break missingId;

            id = com.ralvario.bradavio.R.id.label_resend_otp_change_product;
            androidx.appcompat.widget.AppCompatTextView labelResendOtpChangeProduct = view.findViewById(id);
            if (labelResendOtpChangeProduct == null)
                break missingId;

            id = com.ralvario.bradavio.R.id.layout_action_bar;
            androidx.constraintlayout.widget.ConstraintLayout layoutActionBar = view.findViewById(id);
            if (layoutActionBar == null)
                break missingId;

            id = com.ralvario.bradavio.R.id.layout_input_content;
            com.welvovel.widgets.roundview.RoundLinearLayout layoutInputContent = view.findViewById(id);
            if (layoutInputContent == null)
                break missingId;

            id = R.id.layout_reason_ftth;
            com.welvovel.widgets.roundview.RoundLinearLayout layoutReasonFtth = view.findViewById(id);
            if (layoutReasonFtth == null)
                break missingId;

            id = com.ralvario.bradavio.R.id.spinner_choose_change_product_ftth;
            androidx.appcompat.widget.AppCompatSpinner spinnerChooseChangeProductFtth = view.findViewById(id);
            if (spinnerChooseChangeProductFtth == null)
                break missingId;

            id = com.ralvario.bradavio.R.id.tv_title;
            androidx.appcompat.widget.AppCompatTextView tvTitle = view.findViewById(id);
            if (tvTitle == null)
                break missingId;

            // rootView is passed twice, once for the root field and once for FTTHBlock.
            return new FragmentFtthPaymentChangeBinding(rootView, rootView, btnBack, btnSubmitChangeProduct,
                    editOtpFtthChangeProduct, edtContactFtthChangeProduct, labelResendOtpChangeProduct, layoutActionBar,
                    layoutInputContent, layoutReasonFtth, spinnerChooseChangeProductFtth, tvTitle);
        }
        // The message is built from the id left by the failed lookup. For example, if
        // btn_submit_change_product is absent, id still holds that id, so getResourceName gives
        // its package:id/name form for the message.
        String missingId = view.getResources().getResourceName(id);
        // Thrown instead of returning a partly filled binding, so callers never see a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
