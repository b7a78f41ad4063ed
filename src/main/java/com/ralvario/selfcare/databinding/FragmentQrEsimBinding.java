/*
 * Gives typed access to the QR eSIM screen's views. inflate builds the tree from its layout
 * resource and passes the root to bind, which resolves twelve required children by id and wraps
 * them together with the root. Lookups run in a fixed order, and the first absent id ends binding
 * with an exception that names that id, so a partly filled binding is never returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundLinearLayout;
import com.ralvario.selfcare.R;

/**
 * Fields are final and assigned once from bind's results, so each one refers to the view found for
 * its id in the tree that was bound.
 */
public final class FragmentQrEsimBinding implements ViewBinding {
    /**
     * bind casts the passed root to ConstraintLayout, so the layout's top element must be one, or
     * binding ends with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnBack;

    @NonNull
    public final AppCompatTextView btnSearch;

    @NonNull
    public final AppCompatEditText edtEmailAddress;

    @NonNull
    public final AppCompatEditText edtIDNo;

    @NonNull
    public final AppCompatEditText edtPhoneNumber;

    @NonNull
    public final AppCompatImageView ivQRCode;

    @NonNull
    public final ConstraintLayout layoutActionBar;

    @NonNull
    public final RoundLinearLayout layoutEmailAddress;

    @NonNull
    public final RoundLinearLayout layoutIdNo;

    @NonNull
    public final RoundLinearLayout layoutPhoneNumber;

    @NonNull
    public final AppCompatTextView tvQrEsim;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private; only bind creates instances, and it does so only after all twelve lookups returned
     * non-null views.
     */
    private FragmentQrEsimBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView btnSearch,
            @NonNull AppCompatEditText edtEmailAddress, @NonNull AppCompatEditText edtIDNo,
            @NonNull AppCompatEditText edtPhoneNumber, @NonNull AppCompatImageView ivQRCode,
            @NonNull ConstraintLayout layoutActionBar,
            @NonNull RoundLinearLayout layoutEmailAddress,
            @NonNull RoundLinearLayout layoutIdNo,
            @NonNull RoundLinearLayout layoutPhoneNumber,
            @NonNull AppCompatTextView tvQrEsim,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSearch = btnSearch;
        this.edtEmailAddress = edtEmailAddress;
        this.edtIDNo = edtIDNo;
        this.edtPhoneNumber = edtPhoneNumber;
        this.ivQRCode = ivQRCode;
        this.layoutActionBar = layoutActionBar;
        this.layoutEmailAddress = layoutEmailAddress;
        this.layoutIdNo = layoutIdNo;
        this.layoutPhoneNumber = layoutPhoneNumber;
        this.tvQrEsim = tvQrEsim;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQrEsimBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params from a container;
        // the caller adds getRoot() wherever it is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQrEsimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only so it can build the root's layout params; attaching
        // happens separately below.
        View root = inflater.inflate(R.layout.fragment_qr_esim, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException, so callers pass
        // true only together with a real container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQrEsimBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Every null lookup breaks to the code after this block with id still set to the failed
        // id; falling through to the return means all twelve views were found.
        missingId: {
            id = com.ralvario.bradavio.R.id.btn_back;
            AppCompatImageView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            // Entry names here mix snake_case and camelCase; each must match the layout's
            // android:id exactly, or the lookup returns null and binding fails on this id.
            id = com.ralvario.bradavio.R.id.btnSearch;
            AppCompatTextView btnSearch = rootView.findViewById(id);
            if (btnSearch == null) {
                break missingId;
            }

            id = com.ralvario.bradavio.R.id.edtEmailAddress;
            AppCompatEditText edtEmailAddress = rootView.findViewById(id);
            if (edtEmailAddress == null) {
                break missingId;
            }

            id = com.ralvario.bradavio.R.id.edtIDNo;
            AppCompatEditText edtIDNo = rootView.findViewById(id);
            if (edtIDNo == null) {
                break missingId;
            }

            id = com.ralvario.bradavio.R.id.edtPhoneNumber;
            AppCompatEditText edtPhoneNumber = rootView.findViewById(id);
            if (edtPhoneNumber == null) {
                break missingId;
            }

            id = com.ralvario.bradavio.R.id.ivQRCode;
            AppCompatImageView ivQRCode = rootView.findViewById(id);
            if (ivQRCode == null) {
                break missingId;
            }

            id = com.ralvario.bradavio.R.id.layout_action_bar;
            ConstraintLayout layoutActionBar = rootView.findViewById(id);
            if (layoutActionBar == null) {
                break missingId;
            }

            id = com.ralvario.bradavio.R.id.layout_email_address;
            RoundLinearLayout layoutEmailAddress = rootView.findViewById(id);
            if (layoutEmailAddress == null) {
                break missingId;
            }

            // layout_id_no and layout_phone_number are read from com.ralvario.selfcare.R while the
            // rest come from com.ralvario.bradavio.R; both give int ids that go to the same
            // findViewById.
            id = R.id.layout_id_no;
            RoundLinearLayout layoutIdNo = rootView.findViewById(id);
            if (layoutIdNo == null) {
                break missingId;
            }

            id = R.id.layout_phone_number;
            RoundLinearLayout layoutPhoneNumber = rootView.findViewById(id);
            if (layoutPhoneNumber == null) {
                break missingId;
            }

            id = com.ralvario.bradavio.R.id.tvQrEsim;
            AppCompatTextView tvQrEsim = rootView.findViewById(id);
            if (tvQrEsim == null) {
                break missingId;
            }

            id = com.ralvario.bradavio.R.id.tv_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Every reference passed here has already been checked for null above.
            return new FragmentQrEsimBinding((ConstraintLayout) rootView, btnBack, btnSearch,
                    edtEmailAddress, edtIDNo, edtPhoneNumber, ivQRCode, layoutActionBar,
                    layoutEmailAddress, layoutIdNo, layoutPhoneNumber, tvQrEsim, tvTitle);
        }
        // Names the first failed lookup; for example, if edtIDNo is absent, the eight later
        // lookups never run and the message ends with id/edtIDNo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
