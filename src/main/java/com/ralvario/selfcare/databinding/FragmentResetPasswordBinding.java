/*
 * Binds the reset-password screen's views, whose root is a NestedScrollView, to typed fields.
 * inflate creates the tree from its layout resource, optionally attaches it to a parent, then
 * hands the root to bind. bind looks up thirteen required children by id in a fixed order. If any
 * is missing, it throws with that id's resource name; otherwise it builds the binding from the
 * root and all thirteen views.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundLinearLayout;
import com.ralvario.selfcare.R;

/**
 * @des 重置密码UI
 */
public final class FragmentResetPasswordBinding implements ViewBinding {
    /**
     * The root is cast to NestedScrollView in bind, so the layout's top element must be that type,
     * or binding fails with ClassCastException once every child has been found.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatImageView btnBack;

    @NonNull
    public final AppCompatTextView btnLogin;

    @NonNull
    public final AppCompatEditText editPassOtp;

    @NonNull
    public final AppCompatEditText editPhoneNumber;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatTextView labelPassOtp;

    @NonNull
    public final AppCompatTextView labelPhoneNumber;

    @NonNull
    public final AppCompatTextView labelResendOtp;

    @NonNull
    public final AppCompatTextView labelSignUp;

    @NonNull
    public final AppCompatTextView labelTermPolicy;

    @NonNull
    public final RoundLinearLayout layoutInputPassOtp;

    @NonNull
    public final RoundLinearLayout layoutInputPhoneNumber;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Only bind calls this, and only with every view already checked for null.
     */
    private FragmentResetPasswordBinding(@NonNull NestedScrollView rootView,
            @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView btnLogin,
            @NonNull AppCompatEditText editPassOtp, @NonNull AppCompatEditText editPhoneNumber,
            @NonNull AppCompatImageView ivLogo, @NonNull AppCompatTextView labelPassOtp,
            @NonNull AppCompatTextView labelPhoneNumber, @NonNull AppCompatTextView labelResendOtp,
            @NonNull AppCompatTextView labelSignUp, @NonNull AppCompatTextView labelTermPolicy,
            @NonNull RoundLinearLayout layoutInputPassOtp,
            @NonNull RoundLinearLayout layoutInputPhoneNumber,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnLogin = btnLogin;
        this.editPassOtp = editPassOtp;
        this.editPhoneNumber = editPhoneNumber;
        this.ivLogo = ivLogo;
        this.labelPassOtp = labelPassOtp;
        this.labelPhoneNumber = labelPhoneNumber;
        this.labelResendOtp = labelResendOtp;
        this.labelSignUp = labelSignUp;
        this.labelTermPolicy = labelTermPolicy;
        this.layoutInputPassOtp = layoutInputPassOtp;
        this.layoutInputPhoneNumber = layoutInputPhoneNumber;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows ViewBinding's View return type to NestedScrollView through a covariant override, so
     * callers get the scroll container without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without container layout params; the caller attaches
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lets the inflater build the root's layout params, while attachToRoot false leaves
        // adding the view to the step below.
        View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
        // Requires a non-null parent when true; otherwise addView on null throws
        // NullPointerException. If bind then fails, the root is left inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block with id holding its id, so the code after the
        // block knows which view was missing; the return inside runs only after all thirteen
        // succeed.
        missingId: {
            id = com.ralvario.bradavio.R.id.btn_back;
            AppCompatImageView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = com.ralvario.bradavio.R.id.btn_login;
            AppCompatTextView btnLogin = rootView.findViewById(id);
            if (btnLogin == null) {
                break missingId;
            }

            id = com.ralvario.bradavio.R.id.edit_pass_otp;
            AppCompatEditText editPassOtp = rootView.findViewById(id);
            if (editPassOtp == null) {
                break missingId;
            }

            id = com.ralvario.bradavio.R.id.edit_phone_number;
            AppCompatEditText editPhoneNumber = rootView.findViewById(id);
            if (editPhoneNumber == null) {
                break missingId;
            }

            // iv_logo and layout_input_pass_otp come from com.ralvario.selfcare.R, while the other
            // ids here come from com.ralvario.bradavio.R; each id is searched for in rootView and
            // its descendants.
            id = R.id.iv_logo;
            // The generic findViewById casts its result to AppCompatImageView; a view with this id
            // but another class throws ClassCastException and is not reported as missing.
            AppCompatImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = com.ralvario.bradavio.R.id.label_pass_otp;
            AppCompatTextView labelPassOtp = rootView.findViewById(id);
            if (labelPassOtp == null) {
                break missingId;
            }

            id = com.ralvario.bradavio.R.id.label_phone_number;
            AppCompatTextView labelPhoneNumber = rootView.findViewById(id);
            if (labelPhoneNumber == null) {
                break missingId;
            }

            id = com.ralvario.bradavio.R.id.label_resend_otp;
            AppCompatTextView labelResendOtp = rootView.findViewById(id);
            if (labelResendOtp == null) {
                break missingId;
            }

            id = com.ralvario.bradavio.R.id.label_sign_up;
            AppCompatTextView labelSignUp = rootView.findViewById(id);
            if (labelSignUp == null) {
                break missingId;
            }

            id = com.ralvario.bradavio.R.id.label_term_policy;
            AppCompatTextView labelTermPolicy = rootView.findViewById(id);
            if (labelTermPolicy == null) {
                break missingId;
            }

            id = R.id.layout_input_pass_otp;
            RoundLinearLayout layoutInputPassOtp = rootView.findViewById(id);
            if (layoutInputPassOtp == null) {
                break missingId;
            }

            id = com.ralvario.bradavio.R.id.layout_input_phone_number;
            RoundLinearLayout layoutInputPhoneNumber = rootView.findViewById(id);
            if (layoutInputPhoneNumber == null) {
                break missingId;
            }

            id = com.ralvario.bradavio.R.id.tv_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after every lookup returned a view.
            return new FragmentResetPasswordBinding((NestedScrollView) rootView, btnBack, btnLogin,
                    editPassOtp, editPhoneNumber, ivLogo, labelPassOtp, labelPhoneNumber,
                    labelResendOtp, labelSignUp, labelTermPolicy, layoutInputPassOtp,
                    layoutInputPhoneNumber, tvTitle);
        }
        // Reports only the first missing view; for example, if label_sign_up is absent, the four
        // later lookups are skipped and the message ends with id/label_sign_up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
