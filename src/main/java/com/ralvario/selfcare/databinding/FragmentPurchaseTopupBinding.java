/*
 * Binds the purchase top-up screen's layout to typed view references. The inflate overloads build
 * the view tree from the layout resource and hand its root to bind. bind finds each required child
 * by id and returns a binding that holds them all. It works through the ids in a fixed order and
 * throws at the first one it cannot find, naming that id, so a binding exists only when every view
 * was found. Callers then reach the views through the public final fields and the root through
 * getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.roundview.RoundTextView;
import com.ralvario.selfcare.R;

/**
 * Has one field per view that bind looked up; each is set once in the constructor, so it keeps
 * pointing at the view from the tree that was bound.
 */
public final class FragmentPurchaseTopupBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind casts the view it is given to
     * ConstraintLayout, so a root of another type fails with ClassCastException after all lookups
     * succeed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnBack;

    @NonNull
    public final RoundTextView btnContinue;

    @NonNull
    public final AppCompatTextView labelAmount;

    @NonNull
    public final AppCompatTextView labelDiscount;

    @NonNull
    public final AppCompatTextView labelPhoneNumber;

    @NonNull
    public final AppCompatTextView labelTotal;

    @NonNull
    public final ConstraintLayout layoutActionBar;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final View lineAmount;

    @NonNull
    public final View lineDiscount;

    @NonNull
    public final View linePhoneNumber;

    @NonNull
    public final View lineTotal;

    @NonNull
    public final AppCompatTextView tvAmount;

    @NonNull
    public final AppCompatTextView tvDiscount;

    @NonNull
    public final AppCompatTextView tvPhoneNumber;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTotal;

    /**
     * Private, so instances come only from bind, directly or through inflate, and bind passes only
     * non-null views.
     */
    private FragmentPurchaseTopupBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnBack, @NonNull RoundTextView btnContinue,
            @NonNull AppCompatTextView labelAmount, @NonNull AppCompatTextView labelDiscount,
            @NonNull AppCompatTextView labelPhoneNumber, @NonNull AppCompatTextView labelTotal,
            @NonNull ConstraintLayout layoutActionBar, @NonNull ConstraintLayout layoutContent,
            @NonNull View lineAmount, @NonNull View lineDiscount, @NonNull View linePhoneNumber,
            @NonNull View lineTotal, @NonNull AppCompatTextView tvAmount,
            @NonNull AppCompatTextView tvDiscount, @NonNull AppCompatTextView tvPhoneNumber,
            @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTotal) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnContinue = btnContinue;
        this.labelAmount = labelAmount;
        this.labelDiscount = labelDiscount;
        this.labelPhoneNumber = labelPhoneNumber;
        this.labelTotal = labelTotal;
        this.layoutActionBar = layoutActionBar;
        this.layoutContent = layoutContent;
        this.lineAmount = lineAmount;
        this.lineDiscount = lineDiscount;
        this.linePhoneNumber = linePhoneNumber;
        this.lineTotal = lineTotal;
        this.tvAmount = tvAmount;
        this.tvDiscount = tvDiscount;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvTitle = tvTitle;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPurchaseTopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes get no layout params from a
        // container and the root stays detached; the caller must add getRoot() to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPurchaseTopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent, while attaching is left to the step below, which runs only when asked.
        View root = inflater.inflate(R.layout.fragment_purchase_topup, parent, false);
        // attachToParent true needs a non-null parent; with null, addView is called on null and
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if a child id is missing the exception is thrown while
        // the root is already inside parent.
        return bind(root);
    }

    @NonNull
    public static FragmentPurchaseTopupBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Labeled block: every failed lookup breaks out to the code after it, where id still holds
        // the id that failed; reaching the return inside means all seventeen lookups succeeded.
        missingId: {
            // Some ids come from com.ralvario.bradavio.R and others from the imported
            // com.ralvario.selfcare.R; each is an int and is searched for the same way, in
            // rootView and its descendants.
            id = com.ralvario.bradavio.R.id.btn_back;
            // findViewById is generic, so its result is cast to the declared type; a view with
            // this id but of another class throws ClassCastException instead of being reported as
            // missing.
            AppCompatImageView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = com.ralvario.bradavio.R.id.btn_continue;
            RoundTextView btnContinue = rootView.findViewById(id);
            if (btnContinue == null) {
                break missingId;
            }

            id = com.ralvario.bradavio.R.id.label_amount;
            AppCompatTextView labelAmount = rootView.findViewById(id);
            if (labelAmount == null) {
                break missingId;
            }

            id = R.id.label_discount;
            AppCompatTextView labelDiscount = rootView.findViewById(id);
            if (labelDiscount == null) {
                break missingId;
            }

            id = com.ralvario.bradavio.R.id.label_phone_number;
            AppCompatTextView labelPhoneNumber = rootView.findViewById(id);
            if (labelPhoneNumber == null) {
                break missingId;
            }

            id = R.id.label_total;
            AppCompatTextView labelTotal = rootView.findViewById(id);
            if (labelTotal == null) {
                break missingId;
            }

            id = com.ralvario.bradavio.R.id.layout_action_bar;
            ConstraintLayout layoutActionBar = rootView.findViewById(id);
            if (layoutActionBar == null) {
                break missingId;
            }

            id = com.ralvario.bradavio.R.id.layout_content;
            ConstraintLayout layoutContent = rootView.findViewById(id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.line_amount;
            View lineAmount = rootView.findViewById(id);
            if (lineAmount == null) {
                break missingId;
            }

            id = R.id.line_discount;
            View lineDiscount = rootView.findViewById(id);
            if (lineDiscount == null) {
                break missingId;
            }

            id = R.id.line_phone_number;
            View linePhoneNumber = rootView.findViewById(id);
            if (linePhoneNumber == null) {
                break missingId;
            }

            id = R.id.line_total;
            View lineTotal = rootView.findViewById(id);
            if (lineTotal == null) {
                break missingId;
            }

            id = com.ralvario.bradavio.R.id.tv_amount;
            AppCompatTextView tvAmount = rootView.findViewById(id);
            if (tvAmount == null) {
                break missingId;
            }

            id = com.ralvario.bradavio.R.id.tv_discount;
            AppCompatTextView tvDiscount = rootView.findViewById(id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = com.ralvario.bradavio.R.id.tv_phone_number;
            AppCompatTextView tvPhoneNumber = rootView.findViewById(id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            id = com.ralvario.bradavio.R.id.tv_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = com.ralvario.bradavio.R.id.tv_total;
            AppCompatTextView tvTotal = rootView.findViewById(id);
            if (tvTotal == null) {
                break missingId;
            }

            // Reached only when no lookup broke out, so every argument is non-null, as the
            // constructor's annotations require.
            return new FragmentPurchaseTopupBinding((ConstraintLayout) rootView, btnBack,
                    btnContinue, labelAmount, labelDiscount, labelPhoneNumber, labelTotal,
                    layoutActionBar, layoutContent, lineAmount, lineDiscount, linePhoneNumber,
                    lineTotal, tvAmount, tvDiscount, tvPhoneNumber, tvTitle, tvTotal);
        }
        // Turns the failed int id into its full resource name, so a missing tv_total gives a name
        // ending in id/tv_total; only the first missing view in lookup order is reported, even
        // when later ones are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
