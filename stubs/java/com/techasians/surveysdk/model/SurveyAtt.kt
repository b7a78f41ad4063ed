// Stand-in for the vendor survey SDK (com.techasians.surveysdk): plain, no network; only the members the app calls.
package com.techasians.surveysdk.model

/** One attribute sent with a survey: the subscriber, a key and its value. */
data class SurveyAtt(val msisdn: String?, val key: String?, val value: String?)
