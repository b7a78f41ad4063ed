package com.welvovel.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * A payment being confirmed or just made: top-up, package purchase or broadband bill.
 * discount is the discount rate in percent given by the server for a top-up; totalDiscount and
 * total are worked out from it and amount.
 * Java because callers read the same fields both as nullable and as non-null strings.
 */
public class TopupResultModel implements Parcelable {
    private String productCode;
    private String accountName;
    private String accountNumber;
    private String amount;
    private String discount;
    private String password;
    private String transactionId;
    private String familyName;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    /**
     * Example: amount 100 with discount 5 gives 5.0. A missing or unreadable value counts as 0.
     */
    public double getTotalDiscount() {
        return Math.round(toDouble(amount) * toDouble(discount)) / 100.0;
    }

    /**
     * What the user pays: amount less totalDiscount.
     */
    public double getTotal() {
        return Math.round((toDouble(amount) - getTotalDiscount()) * 100) / 100.0;
    }

    private static double toDouble(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<TopupResultModel> CREATOR = new Creator<TopupResultModel>() {
        @Override
        public TopupResultModel createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), TopupResultModel.class);
        }

        @Override
        public TopupResultModel[] newArray(int size) {
            return new TopupResultModel[size];
        }
    };
}
