/*
 * Declares the Retrofit calls the app makes to its backend. Every call is a form-encoded POST to
 * the relative path "./", which resolves to the directory of the base URL. All calls therefore
 * reach one endpoint, and the server can tell them apart only by the fields sent; the coupon
 * check, for example, sends action=checkCouponCode. Callers build the field map themselves, so the
 * names and values each action needs are set where the call is made, not here. Each call returns a
 * ServiceCall typed with its own response class.
 */
package com.solridor.studentapp.service.interfaces;

import com.solridor.android.service.ServiceCall;
import com.solridor.studentapp.service.response.AttendanceReponse;
import com.solridor.studentapp.service.response.ChangePasswordResponse;
import com.solridor.studentapp.service.response.CheckEmailResponse;
import com.solridor.studentapp.service.response.CheckInResponse;
import com.solridor.studentapp.service.response.ClassScheduleResponse;
import com.solridor.studentapp.service.response.ContactResponse;
import com.solridor.studentapp.service.response.CouponCodeResponse;
import com.solridor.studentapp.service.response.CurriculumLessonResponse;
import com.solridor.studentapp.service.response.CurriculumModuleResponse;
import com.solridor.studentapp.service.response.CurriculumResponse;
import com.solridor.studentapp.service.response.EventsResponse;
import com.solridor.studentapp.service.response.ForgotPasswordResponse;
import com.solridor.studentapp.service.response.GetMenuSettingsResponse;
import com.solridor.studentapp.service.response.GetRateUsResponse;
import com.solridor.studentapp.service.response.GetReferAFriendResponse;
import com.solridor.studentapp.service.response.GetRostersResponse;
import com.solridor.studentapp.service.response.LessonDetailResponse;
import com.solridor.studentapp.service.response.LoginResponse;
import com.solridor.studentapp.service.response.MessagesResponse;
import com.solridor.studentapp.service.response.PageItemResponse;
import com.solridor.studentapp.service.response.PaymentDetailResponse;
import com.solridor.studentapp.service.response.PaymentHistoryResponse;
import com.solridor.studentapp.service.response.PaymentResponse;
import com.solridor.studentapp.service.response.PostRateUsResponse;
import com.solridor.studentapp.service.response.PostReferAFriendResponse;
import com.solridor.studentapp.service.response.RankResponse;
import com.solridor.studentapp.service.response.RegistrationResponse;
import com.solridor.studentapp.service.response.SendDataOnFirebaseResponse;
import com.solridor.studentapp.service.response.SendMessageResponse;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Method names and response classes decide only how the reply is typed, never where the request
 * goes, since every path here is the same.
 */
public interface Service {

    @FormUrlEncoded
    @POST("./")
    ServiceCall<LoginResponse> LoginUser(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("./")
    ServiceCall<ForgotPasswordResponse> ForgotPassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("./")
    ServiceCall<RegistrationResponse> Registration(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("./")
    ServiceCall<PageItemResponse> GetPageItem(@FieldMap Map<String, String> params);

    /**
     * GetRostersResponse reads a single JSON object into one roster id and name, so this reply is
     * expected as an object, not as an array of rosters.
     */
    @FormUrlEncoded
    @POST("./")
    ServiceCall<GetRostersResponse> GetRosters(@FieldMap Map<String, String> params);

    /**
     * AttendanceReponse reads the reply as a JSON array, making one AttendanceEntity per element
     * and replacing any entries held from an earlier parse.
     */
    @FormUrlEncoded
    @POST("./")
    ServiceCall<AttendanceReponse> GetAttendance(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("./")
    ServiceCall<CheckInResponse> CheckInForAttendance(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("./")
    ServiceCall<CheckEmailResponse> CheckEmailAddress(@FieldMap Map<String,String> params);

    /**
     * This is the only call whose map takes Object values; Retrofit's form encoding turns each
     * value into a string, by default with toString, before sending.
     */
    @FormUrlEncoded
    @POST("./")
    ServiceCall<PaymentResponse> Payment(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("./")
    ServiceCall<PaymentHistoryResponse> GetPaymentHistory(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("./")
    ServiceCall<PaymentDetailResponse> GetInVoice(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("./")
    ServiceCall<CurriculumResponse> GetCurriculums(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("./")
    ServiceCall<CurriculumModuleResponse> GetCurriculumModule(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("./")
    ServiceCall<CurriculumLessonResponse> GetCurriculumLesson(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("./")
    ServiceCall<LessonDetailResponse> GetLessonDetail(@FieldMap Map<String,String> params);

    /**
     * From the cart view, the map holds action, accessAPIKey, locationID, contactID, couponCode
     * and salesPageID; the typed code is sent untrimmed, while the view keeps its trimmed form for
     * later comparison.
     */
    @FormUrlEncoded
    @POST("./")
    ServiceCall<CouponCodeResponse> CheckCouponCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("./")
    ServiceCall<SendDataOnFirebaseResponse> SendDataOnFireBase(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("./")
    ServiceCall<ChangePasswordResponse> ChangePassword(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("./")
    ServiceCall<EventsResponse> GetEvents(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("./")
    ServiceCall<ContactResponse> GetContactDetail(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("./")
    ServiceCall<GetMenuSettingsResponse> GetMenuSettings(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("./")
    ServiceCall<SendMessageResponse> SendMessages(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("./")
    ServiceCall<GetRateUsResponse> GetRateUs(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("./")
    ServiceCall<PostRateUsResponse> PostRate(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("./")
    ServiceCall<GetReferAFriendResponse> GetReferAFriend(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("./")
    ServiceCall<PostReferAFriendResponse> PostReferAFriend(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("./")
    ServiceCall<RankResponse> GetRanks(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("./")
    ServiceCall<MessagesResponse> GetMessages(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("./")
    ServiceCall<ClassScheduleResponse> GetClassSchedule(@FieldMap Map<String,String> params);


}
