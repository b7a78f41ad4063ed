/*
 * Exposes the survey's embed text, its type and the subscriber's province, district and precinct
 * names through getters only. The class itself sets none of these fields.
 */
package com.welvovel.app.network.api.response;

/**
 * The survey offered to the subscriber, sent with the balance (getQueryBalance).
 */
public class SurveyResponse extends BaseResponse {
    private String surveyEmbed;
    private String surveyType;
    private String provinceName;
    private String districtName;
    private String precinctName;

    public String getSurveyEmbed() {
        return surveyEmbed;
    }

    public String getSurveyType() {
        return surveyType;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getPrecinctName() {
        return precinctName;
    }
}
