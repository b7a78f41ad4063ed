/*
 * Holds the account history charge totals as boxed Doubles, which Gson fills by reflection.
 */
package com.welvovel.app.network.api.response;

/**
 * Charge totals of the account history summary.
 */
public class AccountHistoryDetailResponse extends BaseResponse {
    /**
     * These are boxed, so a total missing from the JSON stays null and unboxing it would throw;
     * check for null before doing arithmetic.
     */
    private Double totalCharge;
    private Double totalChargeData;
    private Double totalChargeCall;
    private Double totalChargeSms;
    private Double totalChargeVas;

    public Double getTotalCharge() {
        return totalCharge;
    }

    public Double getTotalChargeData() {
        return totalChargeData;
    }

    public Double getTotalChargeCall() {
        return totalChargeCall;
    }

    public Double getTotalChargeSms() {
        return totalChargeSms;
    }

    public Double getTotalChargeVas() {
        return totalChargeVas;
    }
}
