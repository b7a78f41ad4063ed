/*
 * Declares the Retrofit endpoints of the main backend, one abstract method per server method,
 * grouped by feature from configuration to clips. Retrofit turns each declaration into a request:
 * form-encoded methods send named @Field arguments or a whole @FieldMap, and the others send a
 * RequestBody the caller has built, unchanged. Every call but uploadImage returns an RxJava
 * Observable of BaseResponse or a typed response, so the caller subscribes and checks the answer's
 * code itself. Nothing is stored here: phone number, token and locale come in on each call, either
 * as arguments or in the caller's map.
 */
package com.welvovel.app.network.api

import com.welvovel.app.model.InternetVelocityItemModel
import com.welvovel.app.model.ProductModel
import com.welvovel.app.network.api.response.BaseResponse
import com.welvovel.app.network.api.response.CaptchaResponse
import com.welvovel.app.network.api.response.ConfigInfinityPlanResponse
import com.welvovel.app.network.api.response.ConfigResponse
import com.welvovel.app.network.api.response.DataResponse
import com.welvovel.app.network.api.response.DataUnlimitedResponse
import com.welvovel.app.network.api.response.FTTHPaymentResponse
import com.welvovel.app.network.api.response.HomeProductModel
import com.welvovel.app.network.api.response.ListBannerResponse
import com.welvovel.app.network.api.response.ListComplainProblemResponse
import com.welvovel.app.network.api.response.ListHomeProductResponse
import com.welvovel.app.network.api.response.ListNotificationResponse
import com.welvovel.app.network.api.response.ListProductResponse
import com.welvovel.app.network.api.response.PreChangeSim4GResponse
import com.welvovel.app.network.api.response.PreRecoverCardResponse
import com.welvovel.app.network.api.response.UnreadNotificationResponse
import com.welvovel.app.network.api.response.UploadImageResponse
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/*
 * Protocol shared by the three services (ApiService, MeuBeatApiService, MovTvApiService) and the
 * server stand-in:
 * - Every call is an HTTP POST to <base URL><method name>, e.g. POST <base>api/getConfig.
 * - Arguments go as form fields (application/x-www-form-urlencoded): a BaseRequest.toMap() map
 *   field by field, positional arguments under the names given in @Field. Where the caller passes
 *   BaseRequest.toBody(), the body is one JSON object of the request's parameters instead.
 *   BaseRequest.initDefault() carries phoneNumber, token and locale; initDefaultMovie() also lang.
 * - MeuBeat calls send the stored "Bearer ..." token in the Authorization header; MeuBeat answers
 *   HTTP 401 when that token is not valid and 402 when the song needs a package.
 * - Every answer is one JSON object (getInternetVelocityItems: a JSON array of items) with
 *   "code": 0 success, 401 invalid token, 402 a movie/TV/sport subscription is required,
 *   403 a captcha is required, any other value a failure;
 *   "description": text shown to the user; "message": further text (movie errors, some failures);
 *   "forceUpdate": true when the app must be updated; "gwtransid": the transaction id of a top-up;
 *   plus the fields of the typed response (e.g. "items", "data", "listShop").
 */
interface ApiService {

    // Configuration and home

    @FormUrlEncoded
    @POST("getConfig")
    fun getConfig(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("timestamp") timestamp: Long,
        @Field("locale") locale: String?
    ): Observable<ConfigResponse>

    /**
     * type is the only field: no phone number, token or locale goes with it, so the request says
     * nothing about the user or the language.
     */
    @FormUrlEncoded
    @POST("getBanner")
    fun getBanner(@Field("type") type: String): Observable<ListBannerResponse>

    @FormUrlEncoded
    @POST("getHome")
    fun getHome(@FieldMap params: Map<String, String>): Observable<ListHomeProductResponse>

    /**
     * Same map and the same ListHomeProductResponse as getHome, only a different server method, so
     * one piece of code that reads the answer can serve both.
     */
    @FormUrlEncoded
    @POST("getHomeSelfcare")
    fun getHomeSelfcare(@FieldMap params: Map<String, String>): Observable<ListHomeProductResponse>

    /**
     * The device details are whatever keys the caller puts in the map; nothing in this declaration
     * names them.
     */
    @FormUrlEncoded
    @POST("regDevice")
    fun regDevice(@FieldMap params: Map<String, String>): Observable<BaseResponse>

    @FormUrlEncoded
    @POST("getQueryBalance")
    fun getQueryBalance(@FieldMap params: Map<String, String>): Observable<BaseResponse>

    @POST("updateSurveyClick")
    fun updateSurveyClick(@Body body: RequestBody): Observable<BaseResponse>

    // Notifications

    @FormUrlEncoded
    @POST("getUnreadNotificationCount")
    fun getUnreadNotificationCount(@FieldMap params: Map<String, String>): Observable<UnreadNotificationResponse>

    @FormUrlEncoded
    @POST("getListNotification")
    fun getListNotification(@FieldMap params: Map<String, String>): Observable<ListNotificationResponse>

    @FormUrlEncoded
    @POST("markReadNotification")
    fun markReadNotification(@FieldMap params: Map<String, String>): Observable<BaseResponse>

    // Sign-up, login and password

    @FormUrlEncoded
    @POST("requestOtp")
    fun requestOtp(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("type") type: Int,
        @Field("locale") locale: String?
    ): Observable<BaseResponse>

    /**
     * Returns a CaptchaResponse; loginOtp and loginPassword are the calls here that carry a
     * captcha field back to the server.
     */
    @FormUrlEncoded
    @POST("requestCaptcha")
    fun requestCaptcha(@FieldMap params: Map<String, String>): Observable<CaptchaResponse>

    @FormUrlEncoded
    @POST("loginOtp")
    fun loginOtp(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("otp") otp: String?,
        @Field("locale") locale: String?,
        @Field("captcha") captcha: String?
    ): Observable<BaseResponse>

    /**
     * Same shape as loginOtp with password in place of otp; a null captcha is dropped in the same
     * way.
     */
    @FormUrlEncoded
    @POST("loginPassword")
    fun loginPassword(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("password") password: String?,
        @Field("locale") locale: String?,
        @Field("captcha") captcha: String?
    ): Observable<BaseResponse>

    /**
     * Sends a token rather than something the user types, and has no captcha field at all.
     */
    @FormUrlEncoded
    @POST("loginFaceId")
    fun loginFaceId(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("token") token: String?,
        @Field("locale") locale: String?
    ): Observable<BaseResponse>

    /**
     * signUp and resetPassword both take an otp; requestOtp is the method here that asks for one,
     * and its Int type argument is always sent, even as 0.
     */
    @FormUrlEncoded
    @POST("signUp")
    fun signUp(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("password") password: String?,
        @Field("otp") otp: String?,
        @Field("locale") locale: String?
    ): Observable<BaseResponse>

    /**
     * Carries no new password: only phoneNumber, otp and locale reach the server.
     */
    @FormUrlEncoded
    @POST("resetPassword")
    fun resetPassword(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("otp") otp: String?,
        @Field("locale") locale: String?
    ): Observable<BaseResponse>

    /**
     * Both passwords go as separate form fields along with the session token; a null oldPassword
     * or newPassword is dropped, not sent empty.
     */
    @FormUrlEncoded
    @POST("changePassword")
    fun changePassword(
        @Field("oldPassword") oldPassword: String?,
        @Field("newPassword") newPassword: String?,
        @Field("phoneNumber") phoneNumber: String?,
        @Field("token") token: String?,
        @Field("locale") locale: String?
    ): Observable<BaseResponse>

    /**
     * Goes to this service, not MeuBeatApiService, and answers a plain BaseResponse.
     */
    @FormUrlEncoded
    @POST("loginMeuBeat")
    fun loginMeuBeat(@FieldMap params: Map<String, String>): Observable<BaseResponse>

    // Account

    @FormUrlEncoded
    @POST("getAccountInfo")
    fun getAccountInfo(
        @Field("actionType") actionType: String?,
        @Field("phoneNumber") phoneNumber: String?,
        @Field("token") token: String?,
        @Field("locale") locale: String?
    ): Observable<BaseResponse>

    @FormUrlEncoded
    @POST("getAccountHistory")
    fun getAccountHistory(@FieldMap params: Map<String, String>): Observable<BaseResponse>

    /**
     * page and limit are Int, so they are always sent, e.g. page 1 and limit 20 as "1" and "20";
     * unlike the other positional calls around it, no locale goes with them.
     */
    @FormUrlEncoded
    @POST("getDataUnlimitedServices")
    fun getDataUnlimitedServices(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("token") token: String?,
        @Field("page") page: Int,
        @Field("limit") limit: Int
    ): Observable<DataUnlimitedResponse>

    @FormUrlEncoded
    @POST("requestGetPostPaid")
    fun requestGetPostPaid(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("token") token: String?,
        @Field("locale") locale: String?
    ): Observable<BaseResponse>

    @FormUrlEncoded
    @POST("requestActivePrepaidProduct")
    fun requestActivePrepaidProduct(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("locale") locale: String?,
        @Field("token") token: String?,
        @Field("productCode") productCode: String?
    ): Observable<BaseResponse>

    /**
     * Same four fields as requestActivePrepaidProduct; the history comes back in a plain
     * BaseResponse, not a typed list.
     */
    @FormUrlEncoded
    @POST("requestGetActivePrepaidProductHistory")
    fun requestGetActivePrepaidProductHistory(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("locale") locale: String?,
        @Field("token") token: String?,
        @Field("productCode") productCode: String?
    ): Observable<BaseResponse>

    // Products and packages

    @FormUrlEncoded
    @POST("getListProduct")
    fun getListProduct(@FieldMap params: Map<String, String>): Observable<ListProductResponse>

    /**
     * Answers the same ListProductResponse as getListProduct, so the same decoding and display
     * code fits both.
     */
    @FormUrlEncoded
    @POST("searchProduct")
    fun searchProduct(@FieldMap params: Map<String, String>): Observable<ListProductResponse>

    /**
     * Sends no token, only serviceId, locale and phoneNumber.
     */
    @FormUrlEncoded
    @POST("getListReference")
    fun getListReference(
        @Field("serviceId") serviceId: String?,
        @Field("locale") locale: String?,
        @Field("phoneNumber") phoneNumber: String?
    ): Observable<ListProductResponse>

    /**
     * The body is the caller's RequestBody, a JSON object under the protocol above, and its
     * content type comes from that RequestBody, not from Retrofit.
     */
    @POST("registerProduct")
    fun registerProduct(@Body body: RequestBody): Observable<BaseResponse>

    @POST("getVoucherCodeProduct")
    fun getVoucherCodeProduct(@Body body: RequestBody): Observable<BaseResponse>

    /**
     * Retrofit hands DataResponse's full type argument to the decoder, so the same wrapper decodes
     * its payload here as a list of HomeProductModel, in requestGetPackage as one HomeProductModel
     * and in requestGetPackageDetail as a ProductModel.
     */
    @FormUrlEncoded
    @POST("requestGetGroupParent")
    fun requestGetGroupParent(@FieldMap params: Map<String, String>): Observable<DataResponse<ArrayList<HomeProductModel>>>

    @FormUrlEncoded
    @POST("requestGetPackage")
    fun requestGetPackage(@FieldMap params: Map<String, String>): Observable<DataResponse<HomeProductModel>>

    /**
     * ProductModel is Parcelable, so the detail decoded here can be put into a Parcel as it is.
     */
    @FormUrlEncoded
    @POST("requestGetPackageDetail")
    fun requestGetPackageDetail(@FieldMap params: Map<String, String>): Observable<DataResponse<ProductModel>>

    /**
     * The six family group calls from here to requestDeleteMemberGroupFamily share one shape, a
     * form map in and a plain BaseResponse out, so each map must carry the keys its own server
     * method reads.
     */
    @FormUrlEncoded
    @POST("requestGetGroupFamily")
    fun requestGetGroupFamily(@FieldMap params: Map<String, String>): Observable<BaseResponse>

    @FormUrlEncoded
    @POST("requestCreateGroupFamily")
    fun requestCreateGroupFamily(@FieldMap params: Map<String, String>): Observable<BaseResponse>

    @FormUrlEncoded
    @POST("requestDeleteGroupFamily")
    fun requestDeleteGroupFamily(@FieldMap params: Map<String, String>): Observable<BaseResponse>

    @FormUrlEncoded
    @POST("requestGetGroupMember")
    fun requestGetGroupMember(@FieldMap params: Map<String, String>): Observable<BaseResponse>

    @FormUrlEncoded
    @POST("requestAddMemberGroupFamily")
    fun requestAddMemberGroupFamily(@FieldMap params: Map<String, String>): Observable<BaseResponse>

    @FormUrlEncoded
    @POST("requestDeleteMemberGroupFamily")
    fun requestDeleteMemberGroupFamily(@FieldMap params: Map<String, String>): Observable<BaseResponse>

    @FormUrlEncoded
    @POST("requestShareData")
    fun requestShareData(@FieldMap params: Map<String, String>): Observable<BaseResponse>

    /**
     * The answer is a bare JSON list decoded straight into the ArrayList, with no code or
     * description around it; if the server sends an object instead, decoding fails and the
     * Observable ends in an error.
     */
    @FormUrlEncoded
    @POST("getInternetVelocityItems")
    fun getInternetVelocityItems(@FieldMap params: Map<String, String>): Observable<ArrayList<InternetVelocityItemModel>>

    /**
     * The chosen item travels only in the map, and the answer is a plain BaseResponse, not the
     * list type of getInternetVelocityItems.
     */
    @FormUrlEncoded
    @POST("chooseFuncInternetVelocity")
    fun chooseFuncInternetVelocity(@FieldMap params: Map<String, String>): Observable<BaseResponse>

    /**
     * code is a free string that picks the action; this declaration does not fix its values.
     */
    @FormUrlEncoded
    @POST("requestOnOffRoaming")
    fun requestOnOffRoaming(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("token") token: String?,
        @Field("locale") locale: String?,
        @Field("code") code: String?
    ): Observable<BaseResponse>

    /**
     * Same four fields as requestOnOffRoaming in a different order, which leaves the request
     * unchanged.
     */
    @FormUrlEncoded
    @POST("requestActiveVolte")
    fun requestActiveVolte(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("locale") locale: String?,
        @Field("token") token: String?,
        @Field("code") code: String?
    ): Observable<BaseResponse>

    // Infinity plan

    @POST("getPriceConfigInfinityPlan")
    fun getPriceConfigInfinityPlan(): Observable<ConfigInfinityPlanResponse>

    /**
     * The config call above takes no argument, so Retrofit posts it with an empty body and no
     * session fields. getPriceInfinity, getPriceInfinityByDay and purchaseInfinityPlan each post a
     * JSON body and answer a plain BaseResponse, so any price has to be read from its general
     * fields; only the config call has a typed answer.
     */
    @POST("getPriceInfinity")
    fun getPriceInfinity(@Body body: RequestBody): Observable<BaseResponse>

    @POST("getPriceInfinityByDay")
    fun getPriceInfinityByDay(@Body body: RequestBody): Observable<BaseResponse>

    @POST("purchaseInfinityPlan")
    fun purchaseInfinityPlan(@Body body: RequestBody): Observable<BaseResponse>

    // Top-up

    @POST("discount")
    fun discount(@Body body: RequestBody): Observable<BaseResponse>

    /**
     * voucherCode, topupAirTime and topupByCard, like discount, each post a JSON body the caller
     * built and answer a plain BaseResponse.
     */
    @POST("voucherCode")
    fun voucherCode(@Body body: RequestBody): Observable<BaseResponse>

    @POST("topupAirTime")
    fun topupAirTime(@Body body: RequestBody): Observable<BaseResponse>

    @POST("topupByCard")
    fun topupByCard(@Body body: RequestBody): Observable<BaseResponse>

    // SIM, card and subscriber services

    @POST("pinPuk")
    fun pinPuk(@Body body: RequestBody): Observable<BaseResponse>

    /**
     * subInfo, scratchCardStatus and getListStores take a JSON body in the same way as pinPuk, and
     * none of them has a typed answer.
     */
    @POST("subInfo")
    fun subInfo(@Body body: RequestBody): Observable<BaseResponse>

    @POST("scratchCardStatus")
    fun scratchCardStatus(@Body body: RequestBody): Observable<BaseResponse>

    /**
     * ShopModel's distance is measured from the position sent in the request, so the body must
     * carry that position.
     */
    @POST("getListStores")
    fun getListStores(@Body body: RequestBody): Observable<BaseResponse>

    /**
     * msisdn is a field of its own next to phoneNumber, so the two may hold different numbers.
     */
    @FormUrlEncoded
    @POST("requestCheckChangeSim")
    fun requestCheckChangeSim(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("locale") locale: String?,
        @Field("token") token: String?,
        @Field("msisdn") msisdn: String?
    ): Observable<BaseResponse>

    /**
     * isVideoCall is a nullable string: null drops the field, while an empty string sends
     * isVideoCall= with no value.
     */
    @FormUrlEncoded
    @POST("preChange4gSim")
    fun preChange4gSim(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("token") token: String?,
        @Field("locale") locale: String?,
        @Field("isVideoCall") isVideoCall: String?
    ): Observable<PreChangeSim4GResponse>

    @POST("changeSim4g")
    fun changeSim4g(@Body body: RequestBody): Observable<BaseResponse>

    @FormUrlEncoded
    @POST("getRandomSerialESIM")
    fun getRandomSerialESIM(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("token") token: String?,
        @Field("locale") locale: String?
    ): Observable<BaseResponse>

    @FormUrlEncoded
    @POST("requesteKYCCongig")
    fun requesteKYCCongig(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("locale") locale: String?,
        @Field("token") token: String?
    ): Observable<BaseResponse>

    /**
     * The image goes as a base64 string in a form field: a 300 KB photo becomes about 400 KB of
     * base64, and URL encoding of its + / = characters adds more on top.
     */
    @FormUrlEncoded
    @POST("requestOCRChangeSim")
    fun requestOCRChangeSim(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("locale") locale: String?,
        @Field("token") token: String?,
        @Field("base64") base64: String?
    ): Observable<BaseResponse>

    /**
     * Same four fields as requestOCRChangeSim; only the server method differs.
     */
    @FormUrlEncoded
    @POST("requestOCRScratchCardSerial")
    fun requestOCRScratchCardSerial(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("locale") locale: String?,
        @Field("token") token: String?,
        @Field("base64") base64: String?
    ): Observable<BaseResponse>

    /**
     * All six fields are nullable; any left null, such as email, is dropped from the body rather
     * than sent empty.
     */
    @FormUrlEncoded
    @POST("getLPAString")
    fun getLPAString(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("token") token: String?,
        @Field("locale") locale: String?,
        @Field("idNo") idNo: String?,
        @Field("msisdn") msisdn: String?,
        @Field("email") email: String?
    ): Observable<BaseResponse>

    /**
     * Decodes into PreRecoverCardResponse, while recoverScratchCard after it answers a plain
     * BaseResponse; both take a form map.
     */
    @FormUrlEncoded
    @POST("preRecoverCard")
    fun preRecoverCard(@FieldMap params: Map<String, String>): Observable<PreRecoverCardResponse>

    @FormUrlEncoded
    @POST("recoverScratchCard")
    fun recoverScratchCard(@FieldMap params: Map<String, String>): Observable<BaseResponse>

    @POST("requestClearRefill")
    fun requestClearRefill(@Body body: RequestBody): Observable<BaseResponse>

    /**
     * The short form (no role, no locale) leaves those two fields out of the request.
     */
    @FormUrlEncoded
    @POST("uploadImage")
    fun uploadImage(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("token") token: String?,
        @Field("base64") base64: String?,
        @Field("imgName") imgName: String?,
        @Field("userrole") userrole: String? = null,
        @Field("locale") localeStr: String? = null
    ): Single<UploadImageResponse>

    /**
     * Same fields as uploadImage without locale; userrole has no default here, so Kotlin callers
     * must pass it, even as null, and the answer comes as an Observable rather than a Single.
     */
    @FormUrlEncoded
    @POST("uploadImageV2")
    fun uploadImageV2(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("token") token: String?,
        @Field("base64") base64: String?,
        @Field("imgName") imgName: String?,
        @Field("userrole") userrole: String?
    ): Observable<UploadImageResponse>

    // Complaints

    @FormUrlEncoded
    @POST("getComplainProblem")
    fun getComplainProblem(@FieldMap params: Map<String, String>): Observable<ListComplainProblemResponse>

    @FormUrlEncoded
    @POST("makeRequestComplain")
    fun makeRequestComplain(@FieldMap params: Map<String, String>): Observable<BaseResponse>

    // Fixed broadband (FBB / FTTH)

    @POST("getListAccountFbb")
    fun getListAccountFbb(@Body body: RequestBody): Observable<BaseResponse>

    /**
     * The fixed broadband calls from getListAccountFbb to getListPrecinctFbb all post a JSON body
     * and answer a plain BaseResponse, so account, payment and history data come out of its
     * general fields.
     */
    @POST("addAccountFbb")
    fun addAccountFbb(@Body body: RequestBody): Observable<BaseResponse>

    @POST("delAccountFbb")
    fun delAccountFbb(@Body body: RequestBody): Observable<BaseResponse>

    @POST("getAccountInfoFbb")
    fun getAccountInfoFbb(@Body body: RequestBody): Observable<BaseResponse>

    @POST("getPaymentInfoFbb")
    fun getPaymentInfoFbb(@Body body: RequestBody): Observable<BaseResponse>

    /**
     * Posts a JSON body; requestPaymentBank further down is the form-encoded payment call with its
     * own FTTHPaymentResponse.
     */
    @POST("submitPaymentFbb")
    fun submitPaymentFbb(@Body body: RequestBody): Observable<BaseResponse>

    @POST("receiveComplaintFbb")
    fun receiveComplaintFbb(@Body body: RequestBody): Observable<BaseResponse>

    @POST("receiveRequestFbb")
    fun receiveRequestFbb(@Body body: RequestBody): Observable<BaseResponse>

    @POST("getPaymentHistoryFbb")
    fun getPaymentHistoryFbb(@Body body: RequestBody): Observable<BaseResponse>

    @POST("getCloseCycleHistoryFbb")
    fun getCloseCycleHistoryFbb(@Body body: RequestBody): Observable<BaseResponse>

    /**
     * Province, district and precinct are three separate calls with nothing in their signatures,
     * so whatever narrows each list has to be in its body.
     */
    @POST("getListProvinceFbb")
    fun getListProvinceFbb(@Body body: RequestBody): Observable<BaseResponse>

    @POST("getListDistrictFbb")
    fun getListDistrictFbb(@Body body: RequestBody): Observable<BaseResponse>

    @POST("getListPrecinctFbb")
    fun getListPrecinctFbb(@Body body: RequestBody): Observable<BaseResponse>

    @FormUrlEncoded
    @POST("preReceiveRequest")
    fun preReceiveRequest(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("token") token: String?,
        @Field("locale") locale: String?
    ): Observable<BaseResponse>

    /**
     * productCode is the only field beyond the three session ones.
     */
    @FormUrlEncoded
    @POST("getListReasonPrepaidMonth")
    fun getListReasonPrepaidMonth(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("token") token: String?,
        @Field("locale") locale: String?,
        @Field("productCode") productCode: String?
    ): Observable<BaseResponse>

    /**
     * search is nullable: null drops the field, while an empty string sends search= with no value.
     */
    @FormUrlEncoded
    @POST("requestListFtthSubInfo")
    fun requestListFtthSubInfo(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("token") token: String?,
        @Field("locale") locale: String?,
        @Field("search") search: String?
    ): Observable<BaseResponse>

    /**
     * money is an Int, so only whole amounts can be sent: 1500 goes as "1500", and 1500.75 has to
     * be turned into an Int by the caller first.
     */
    @FormUrlEncoded
    @POST("requestDayByMoney")
    fun requestDayByMoney(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("token") token: String?,
        @Field("locale") locale: String?,
        @Field("productCode") productCode: String?,
        @Field("money") money: Int
    ): Observable<BaseResponse>

    /**
     * actionType is an Int and always sent; the three images go inline as strings in the same form
     * body as otp, and any null one is dropped.
     */
    @FormUrlEncoded
    @POST("requestBlockUnBlock")
    fun requestBlockUnBlock(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("token") token: String?,
        @Field("locale") locale: String?,
        @Field("isdn") isdn: String?,
        @Field("actionType") actionType: Int,
        @Field("imgFront") imgFront: String?,
        @Field("imgBack") imgBack: String?,
        @Field("imgPortrait") imgPortrait: String?,
        @Field("reasonCode") reasonCode: String?,
        @Field("reasonName") reasonName: String?,
        @Field("contactNumber") contactNumber: String?,
        @Field("otp") otp: String?
    ): Observable<BaseResponse>

    /**
     * Carries both productCode and productCodeNew; either one left null is dropped from the body.
     */
    @FormUrlEncoded
    @POST("requestChangeProduct")
    fun requestChangeProduct(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("locale") locale: String?,
        @Field("token") token: String?,
        @Field("isdn") isdn: String?,
        @Field("actionType") actionType: Int,
        @Field("productCodeNew") productCodeNew: String?,
        @Field("contactNumber") contactNumber: String?,
        @Field("otp") otp: String?,
        @Field("productCode") productCode: String?
    ): Observable<BaseResponse>

    /**
     * fromDate and toDate go as the caller formats them; this declaration fixes no date format.
     */
    @FormUrlEncoded
    @POST("requestListHistoryInvoice")
    fun requestListHistoryInvoice(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("locale") locale: String?,
        @Field("token") token: String?,
        @Field("isdn") isdn: String?,
        @Field("fromDate") fromDate: String?,
        @Field("toDate") toDate: String?
    ): Observable<BaseResponse>

    @FormUrlEncoded
    @POST("requestPrintInvoiceFTTH")
    fun requestPrintInvoiceFTTH(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("locale") locale: String?,
        @Field("token") token: String?,
        @Field("isdn") isdn: String?,
        @Field("invoiceNo") invoiceNo: String?,
        @Field("otp") otp: String?
    ): Observable<BaseResponse>

    /**
     * Up to three bank lines go as numbered fields, bankCode1 through bankAmount3, and the fields
     * of an unused line are dropped when null. isPrepaid, paidMonth and remainDebit are primitives
     * and always sent; remainDebit is a Double, so 1500.0 goes as "1500.0" and 0 as "0.0". The
     * three images travel as strings in the same form body.
     */
    @FormUrlEncoded
    @POST("requestPaymentBank")
    fun requestPaymentBank(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("token") token: String?,
        @Field("locale") locale: String?,
        @Field("account") account: String?,
        @Field("isPrepaid") isPrepaid: Int,
        @Field("paidMonth") paidMonth: Int,
        @Field("productCode") productCode: String?,
        @Field("remainDebit") remainDebit: Double,
        @Field("bankCode1") bankCode1: String?,
        @Field("bankName1") bankName1: String?,
        @Field("bankAmount1") bankAmount1: String?,
        @Field("bankCode2") bankCode2: String?,
        @Field("bankName2") bankName2: String?,
        @Field("bankAmount2") bankAmount2: String?,
        @Field("bankCode3") bankCode3: String?,
        @Field("bankName3") bankName3: String?,
        @Field("bankAmount3") bankAmount3: String?,
        @Field("otpCode") otpCode: String?,
        @Field("pin") pin: String?,
        @Field("isdnWallet") isdnWallet: String?,
        @Field("img1") img1: String?,
        @Field("img2") img2: String?,
        @Field("img3") img3: String?
    ): Observable<FTTHPaymentResponse>

    // Golo quiz

    @POST("getStatusGolo")
    fun getStatusGolo(@Body body: RequestBody): Observable<BaseResponse>

    /**
     * Every Golo call posts a JSON body and answers a plain BaseResponse, so question, rank and
     * status data come out of its general fields, not a typed response.
     */
    @POST("getRemainGolo")
    fun getRemainGolo(@Body body: RequestBody): Observable<BaseResponse>

    @POST("getQuestionGolo")
    fun getQuestionGolo(@Body body: RequestBody): Observable<BaseResponse>

    @POST("answerQuestionGolo")
    fun answerQuestionGolo(@Body body: RequestBody): Observable<BaseResponse>

    @POST("buyQuestionGolo")
    fun buyQuestionGolo(@Body body: RequestBody): Observable<BaseResponse>

    @POST("inviteFriendGolo")
    fun inviteFriendGolo(@Body body: RequestBody): Observable<BaseResponse>

    @POST("getRankGolo")
    fun getRankGolo(@Body body: RequestBody): Observable<BaseResponse>

    @POST("getRulesGolo")
    fun getRulesGolo(@Body body: RequestBody): Observable<BaseResponse>

    // Minha Sorte

    @FormUrlEncoded
    @POST("requestFreeCode")
    fun requestFreeCode(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("token") token: String?,
        @Field("locale") locale: String?
    ): Observable<BaseResponse>

    /**
     * Only the three session fields go; no page or limit is sent.
     */
    @FormUrlEncoded
    @POST("requestListPackage")
    fun requestListPackage(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("token") token: String?,
        @Field("locale") locale: String?
    ): Observable<BaseResponse>

    /**
     * packageCode is nullable, and a null one is dropped, so the request then names no package at
     * all.
     */
    @FormUrlEncoded
    @POST("requestBuyPackage")
    fun requestBuyPackage(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("token") token: String?,
        @Field("locale") locale: String?,
        @Field("packageCode") packageCode: String?
    ): Observable<BaseResponse>

    @FormUrlEncoded
    @POST("requestGetPrize")
    fun requestGetPrize(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("token") token: String?,
        @Field("locale") locale: String?
    ): Observable<BaseResponse>

    /**
     * friend is nullable like the other fields, and a null friend is left out of the form.
     */
    @FormUrlEncoded
    @POST("requestInviteFriend")
    fun requestInviteFriend(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("token") token: String?,
        @Field("locale") locale: String?,
        @Field("friend") friend: String?
    ): Observable<BaseResponse>

    /**
     * type is an Int and always sent, even as 0; the dates go as the caller formats them, or are
     * dropped when null.
     */
    @FormUrlEncoded
    @POST("requestListHistory")
    fun requestListHistory(
        @Field("phoneNumber") phoneNumber: String?,
        @Field("token") token: String?,
        @Field("locale") locale: String?,
        @Field("fromDate") fromDate: String?,
        @Field("toDate") toDate: String?,
        @Field("type") type: Int
    ): Observable<BaseResponse>

    // Lucky wheel

    @POST("getTurnLuckyWheel")
    fun getTurnLuckyWheel(@Body body: RequestBody): Observable<BaseResponse>

    /**
     * The lucky wheel calls, from getTurnLuckyWheel to getHistoryLuckyWheel, all post a JSON body
     * and answer a plain BaseResponse.
     */
    @POST("spinLuckyWheel")
    fun spinLuckyWheel(@Body body: RequestBody): Observable<BaseResponse>

    @POST("getRuleLuckyWheel")
    fun getRuleLuckyWheel(@Body body: RequestBody): Observable<BaseResponse>

    @POST("getHistoryLuckyWheel")
    fun getHistoryLuckyWheel(@Body body: RequestBody): Observable<BaseResponse>

    // Movitel Plus and clips

    @POST("getMovitelPlusInfo")
    fun getMovitelPlusInfo(@Body body: RequestBody): Observable<BaseResponse>

    /**
     * The clip calls go back to form maps after getMovitelPlusInfo's JSON body, so their maps must
     * hold only non-null strings.
     */
    @FormUrlEncoded
    @POST("getClipHome")
    fun getClipHome(@FieldMap params: Map<String, String>): Observable<BaseResponse>

    @FormUrlEncoded
    @POST("getClipDetail")
    fun getClipDetail(@FieldMap params: Map<String, String>): Observable<BaseResponse>

    /**
     * Answers a plain BaseResponse, so any package list has to be read from its general fields.
     */
    @FormUrlEncoded
    @POST("getClipPackages")
    fun getClipPackages(@FieldMap params: Map<String, String>): Observable<BaseResponse>
}
