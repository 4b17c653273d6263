/*
 * Declares the app's whole HTTP surface as one Retrofit service interface. Retrofit builds the
 * implementation from the annotations, so each method describes exactly one request: its verb, its
 * path, and where each argument goes. Arguments can fill a path segment, a URL query key, a
 * form-encoded field, a multipart part, or a converter-serialised @Body. Each method only builds a
 * Call; no request leaves the device until the caller executes or enqueues that Call. The
 * interface keeps no state and imposes no call order, so the only link between methods is the
 * model types they share.
 */
package com.beltenor.brigade.data

import com.beltenor.brigade.data.models.About
import com.beltenor.brigade.data.models.AboutContactModel
import com.beltenor.brigade.data.models.AboutUsBody
import com.beltenor.brigade.data.models.AccountSummaryData
import com.beltenor.brigade.data.models.ApiResponses
import com.beltenor.brigade.data.models.ApiStatus
import com.beltenor.brigade.data.models.BookVisitRes
import com.beltenor.brigade.data.models.BookingListResponse
import com.beltenor.brigade.data.models.CMSummaryResponse
import com.beltenor.brigade.data.models.CPDetailsMeeting
import com.beltenor.brigade.data.models.CPDetailsSM
import com.beltenor.brigade.data.models.CPListForSMResponse
import com.beltenor.brigade.data.models.CPListResponse
import com.beltenor.brigade.data.models.CommonCPListForSMResponse
import com.beltenor.brigade.data.models.ConfigResponse
import com.beltenor.brigade.data.models.CustomBrochureRequest
import com.beltenor.brigade.data.models.CustomerListResponse
import com.beltenor.brigade.data.models.CustomersListResponse
import com.beltenor.brigade.data.models.DigitalSigning
import com.beltenor.brigade.data.models.Document_SM_CP
import com.beltenor.brigade.data.models.EventBody
import com.beltenor.brigade.data.models.EventDetails
import com.beltenor.brigade.data.models.FilterProjectListResponse
import com.beltenor.brigade.data.models.FollowUpCollateral
import com.beltenor.brigade.data.models.FollowUpCollateralBody
import com.beltenor.brigade.data.models.ForgotPasswordResponse
import com.beltenor.brigade.data.models.GeneralResponse
import com.beltenor.brigade.data.models.GetBankDetailsResponse
import com.beltenor.brigade.data.models.GetLeadListResponse
import com.beltenor.brigade.data.models.GetNotificationsResponse
import com.beltenor.brigade.data.models.GetThemeColorResponse
import com.beltenor.brigade.data.models.HappinestLoginResponse
import com.beltenor.brigade.data.models.HappinestProfileResponse
import com.beltenor.brigade.data.models.HelpData
import com.beltenor.brigade.data.models.IncentiveListResponse
import com.beltenor.brigade.data.models.InfluencerLinkData
import com.beltenor.brigade.data.models.InfoDescriptionResponse
import com.beltenor.brigade.data.models.InvoiceList
import com.beltenor.brigade.data.models.InvoiceModel
import com.beltenor.brigade.data.models.InvoiceResponse
import com.beltenor.brigade.data.models.LadderListResponse
import com.beltenor.brigade.data.models.LaunchedProjectResponse
import com.beltenor.brigade.data.models.LeadList
import com.beltenor.brigade.data.models.LeadMetrics
import com.beltenor.brigade.data.models.LeadStatusResponse
import com.beltenor.brigade.data.models.LoanApplicationBody
import com.beltenor.brigade.data.models.Location
import com.beltenor.brigade.data.models.LoginResponse
import com.beltenor.brigade.data.models.MeetingCpDetail
import com.beltenor.brigade.data.models.MeetingCpDetailResponse
import com.beltenor.brigade.data.models.MeetingList
import com.beltenor.brigade.data.models.MemberActivityModel
import com.beltenor.brigade.data.models.ModuleModel
import com.beltenor.brigade.data.models.NotificationCountItem
import com.beltenor.brigade.data.models.NotificationModel
import com.beltenor.brigade.data.models.OtpResponse
import com.beltenor.brigade.data.models.POList
import com.beltenor.brigade.data.models.PaginatedSurveyResponse
import com.beltenor.brigade.data.models.PendingProfileUpdateResp
import com.beltenor.brigade.data.models.PoolSurveyCreateRequest
import com.beltenor.brigade.data.models.ProfileDataResponse
import com.beltenor.brigade.data.models.ProfileDocument
import com.beltenor.brigade.data.models.ProfileImageUpdateResponse
import com.beltenor.brigade.data.models.ProfileRequestResponse
import com.beltenor.brigade.data.models.ProfileUpdateData
import com.beltenor.brigade.data.models.ProfileUpdateResponse
import com.beltenor.brigade.data.models.ProjectBrochureResponse
import com.beltenor.brigade.data.models.ProjectContentForSearch
import com.beltenor.brigade.data.models.ProjectDetailRes
import com.beltenor.brigade.data.models.ProjectFaqResponse
import com.beltenor.brigade.data.models.ProjectGallaryResponse
import com.beltenor.brigade.data.models.ProjectHeighlightResponse
import com.beltenor.brigade.data.models.ProjectIncentiveResponse
import com.beltenor.brigade.data.models.ProjectListResponse
import com.beltenor.brigade.data.models.ProjectListResponses
import com.beltenor.brigade.data.models.ProjectLocation
import com.beltenor.brigade.data.models.ProjectMRP
import com.beltenor.brigade.data.models.ProjectPlants
import com.beltenor.brigade.data.models.ProjectSchemesResponse
import com.beltenor.brigade.data.models.QuestionAnswerResponse
import com.beltenor.brigade.data.models.QuestionListResponse
import com.beltenor.brigade.data.models.RefreshTokenRes
import com.beltenor.brigade.data.models.RefreshTokenResEmp
import com.beltenor.brigade.data.models.RegisterInputItem
import com.beltenor.brigade.data.models.RegisterLeadInput
import com.beltenor.brigade.data.models.RegisterLeadResponse
import com.beltenor.brigade.data.models.RegisteredEventsResponse
import com.beltenor.brigade.data.models.RegistrationResponse
import com.beltenor.brigade.data.models.RepresentativeListResponse
import com.beltenor.brigade.data.models.ReraDocContent
import com.beltenor.brigade.data.models.RewardsModel
import com.beltenor.brigade.data.models.SMContactInfo
import com.beltenor.brigade.data.models.SMDataResponse
import com.beltenor.brigade.data.models.SMListResponse
import com.beltenor.brigade.data.models.SaveBankDetailsResponse
import com.beltenor.brigade.data.models.SurveyRequest
import com.beltenor.brigade.data.models.SurveyStatus
import com.beltenor.brigade.data.models.TMAddInputItem
import com.beltenor.brigade.data.models.TagsBody
import com.beltenor.brigade.data.models.TeamMemberListResponse
import com.beltenor.brigade.data.models.TeamMemberModel
import com.beltenor.brigade.data.models.TrainingModel
import com.beltenor.brigade.data.models.UpdatableAppVersion
import com.beltenor.brigade.data.models.UpdateAddressRequestBody
import com.beltenor.brigade.data.models.UpdateCpDetail
import com.beltenor.brigade.data.models.UpdateLeadEnquiryRequest
import com.beltenor.brigade.data.models.UpdateSiteVisitRequest
import com.beltenor.brigade.data.models.UploadCollateralLogoResponse
import com.beltenor.brigade.data.models.UploadDocResponse
import com.beltenor.brigade.data.models.WalkInStatusModel
import com.beltenor.brigade.data.models.addBookingInput
import com.beltenor.brigade.data.models.amenitiesRes
import com.beltenor.brigade.data.models.bannerRes
import com.beltenor.brigade.data.models.brokerageResult
import com.beltenor.brigade.data.models.businessListRes
import com.beltenor.brigade.data.models.contentBooking
import com.beltenor.brigade.data.models.cpAppUsageRes
import com.beltenor.brigade.data.models.cpInvoiceHistoryResponse
import com.beltenor.brigade.data.models.cpLogoResponse
import com.beltenor.brigade.data.models.cpProfileForEmp
import com.beltenor.brigade.data.models.cpTMList
import com.beltenor.brigade.data.models.createCollateralPdfResponse
import com.beltenor.brigade.data.models.dataInfo
import com.beltenor.brigade.data.models.documents
import com.beltenor.brigade.data.models.downloadLeadSummery
import com.beltenor.brigade.data.models.employeeListResponse
import com.beltenor.brigade.data.models.filterCpRes
import com.beltenor.brigade.data.models.invoiceLead
import com.beltenor.brigade.data.models.pdfResponse
import com.beltenor.brigade.data.models.profileResponse
import com.beltenor.brigade.data.models.registrationFromMohur
import com.beltenor.brigade.data.models.sttausInput
import com.beltenor.brigade.data.models.years

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface WingmanService {

    //auth apis
    @Multipart
    @POST("winnre/cp/channelPartner/agreement-signing")
    fun uploadSignedAgreement(@Part updatedFile: MultipartBody.Part): Call<GeneralResponse>

    /**
     * The code travels in the form-encoded body rather than the URL. Its reply shares the
     * GeneralResponse type with the agreement upload just above it.
     */
    @FormUrlEncoded
    @POST("winnre/cp/channelPartner/agreement-verify")
    fun agreementOtpVerify(@Field("otp") otpString: String): Call<GeneralResponse>

    /**
     * This is a POST with an empty body that returns Document_SM_CP. It overloads
     * generateDocument(id) further down, which hits a different path under user/document and
     * returns ProfileDocument. The argument count alone decides which endpoint is called.
     */
    @POST("winnre/cp/document/generate-agreement")
    fun generateDocument(): Call<Document_SM_CP>

    /**
     * The Int id is written into the {id} path segment as plain digits, so 42 produces
     * document/getLink/42.
     */
    @GET("winnre/user/document/getLink/{id}")
    fun getDocLink(
        @Path("id") id: Int
    ): Call<GeneralResponse>

    /**
     * All five values go out as form fields. countryCode is an Int, so 44 is sent as
     * countryCode=44, with no plus sign or padding added here.
     */
    @FormUrlEncoded
    @POST("winnre/login/phone")
    fun happinestLogin(
        @Field("mobile") mobile: String,
        @Field("deviceType") deviceType: String,
        @Field("deviceRegistrationId") deviceRegistrationId: String,
        @Field("appType") appType: String,
        @Field("countryCode") countryCode: Int
    ): Call<HappinestLoginResponse>

    /**
     * This takes the same fields as the phone login except countryCode. It parses into the same
     * HappinestLoginResponse, so both login routes yield one result type.
     */
    @FormUrlEncoded
    @POST("winnre/login/email")
    fun emailLogin(
        @Field("email") email: String,
        @Field("deviceType") deviceType: String,
        @Field("deviceRegistrationId") deviceRegistrationId: String,
        @Field("appType") appType: String,
    ): Call<HappinestLoginResponse>

    /**
     * The transports are mixed here: email rides in the form body, while appType is appended to
     * the URL query string. Both are non-null and required.
     */
    @FormUrlEncoded
    @POST("winnre/login/verifyEmail")
    fun verifySignupEmail(
        @Field("email") email: String,
        @Query("appType") appType: String,
    ): Call<GeneralResponse>

    @FormUrlEncoded
    @POST("winnre/no-auth/pan/verify")
    fun verifySignupPan(
        @Field("panNumber") panNumber: String,
    ): Call<GeneralResponse>

    /**
     * This shares its path with verifyRera below. This variant sends reraNumber as a form field,
     * while verifyRera puts it in the URL query with an empty body.
     */
    @FormUrlEncoded
    @POST("winnre/no-auth/rera/verify")
    fun verifySignupRera(
        @Field("reraNumber") reraNumber: String,
    ): Call<GeneralResponse>

    @POST("winnre/no-auth/rera/verify")
    fun verifyRera(
        @Query("reraNumber") status: String
    ): Call<GeneralResponse>

    /**
     * Phone, OTP and new password are sent together in one form body. The reply is typed Any, so
     * the converter's generic result is what callers receive.
     */
    @FormUrlEncoded
    @POST("winnre/apiCpUser/updateNewPassword")
    fun resetPassword(
        @Field("cpPhone") cpPhone: String,
        @Field("cpOtp") cpOtp: String,
        @Field("cpPassword") cpPassword: String
    ): Call<Any>

    /**
     * Only the phone number is sent; the reply is parsed into ForgotPasswordResponse.
     */
    @FormUrlEncoded
    @POST("winnre/apiCpUser/forgotPassword")
    fun forgotPassword(
        @Field("cpPhone") cpPhone: String
    ): Call<ForgotPasswordResponse>

    /**
     * cpId is a String here, though many other endpoints take ids as Int. On the wire both become
     * plain text form values.
     */
    @FormUrlEncoded
    @POST("winnre/apiCpUser/changePassword")
    fun changePassword(
        @Field("cpId") cpId: String,
        @Field("newPassword") newPassword: String,
        @Field("oldPassword") oldPassword: String
    ): Call<Any>

    /**
     * This POST has no body; projectId travels only as a query key.
     */
    @POST("winnre/user/channelPartner/map-project-to-cp")
    fun mapProjectToCP(
        @Query("projectId") projectId: Int
    ): Call<ApiStatus>

    /**
     * This GET takes no arguments, so the request as declared here carries no filter.
     */
    @GET("winnre/sm/channelPartner/names")
    fun getSmCpList(
    ): Call<CommonCPListForSMResponse>

    @POST("winnre/cp/sales-manager/self-assign/{id}")
    fun assignSM(
        @Path("id") id: Int,
        @Query("projectIds") projectIds: Int?
    ): Call<GeneralResponse>

    /**
     * This posts a member id and an integer cpStatus to a status-change path. The code here
     * attaches no meaning to particular cpStatus values.
     */
    @FormUrlEncoded
    @POST("winnre/teamController/changeTeamMemberStatus")
    fun deleteTM(
        @Field("teamMemberId") teamMemberId: Int,
        @Field("cpStatus") cpStatus: Int,
    ): Call<Any>

    //register apis

    @Multipart
    @POST("winnre/cp/channelPartner/documentUpload")
    fun uploadDoc(
        @Part cancelledCheque: MultipartBody.Part?,
        @Part inCorporation: MultipartBody.Part?,
        @Part address: MultipartBody.Part?,
        @Part pan: MultipartBody.Part?,
        @Part rera: MultipartBody.Part?,
        @Part tds: MultipartBody.Part?,
        @Part gst: MultipartBody.Part?

    ): Call<UploadDocResponse>

    @POST("winnre/cp/channelPartner/registration")
    fun happinestRegister(
        @Body registerInputItem: RegisterInputItem
    ): Call<RegistrationResponse>

    /**
     * This takes no arguments and sends an empty POST body, so nothing in the request as declared
     * here identifies a user.
     */
    @POST("winnre/user/mohur/registration-from-mohur")
    fun registrationFromMohur(): Call<registrationFromMohur>

    /**
     * All three query values are required Strings and are sent verbatim after URL encoding. This
     * path does not start with the winnre segment, yet it still resolves relative to the same base
     * URL.
     */
    @GET("config_server/properties/encrypted")
    fun getConfig(
        @Query("clientId") clientId: String,
        @Query("app") app: String,
        @Query("version") version: String
    ): Call<ConfigResponse>

    /**
     * types is a single String, so sending several types means joining them into one value before
     * the call; Retrofit emits exactly one types key.
     */
    @GET("cms_service/tags/getAllByType")
    fun getAllTagsByType(
        @Query("types") types: String,
    ): Call<TagsBody>

    @GET("winnre/user/events/filter-v2")
    fun getAllEvents(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("tagList") tagList: List<Int>?,
        @Query("startDate") startDate: String,
        @Query("title") title: String,
        @Query("isPast") isPast: Boolean?
    ): Call<EventBody>

    /**
     * isAscending is a String here, where several other list calls use Boolean?. Either form
     * yields text such as isAscending=true in the URL.
     */
    @GET("winnre/user/events/registeredEvents")
    fun getRegisteredEvents(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sortBy") sortBy: String,
        @Query("isAscending") isAscending: String,
    ): Call<RegisteredEventsResponse>

    /**
     * The event id fills the path, and sourcePlatform is a required query value.
     */
    @GET("winnre/user/events/{id}")
    fun getEventDetails(
        @Path("id") id: Int,
        @Query("sourcePlatform") sourcePlatform: String
    ): Call<EventDetails>

    /**
     * Both ids go out as form fields in one POST, so a single call marks one user for one event.
     */
    @FormUrlEncoded
    @POST("winnre/sm/events/markAttendanceForUser")
    fun markAttendance(
        @Field("userId") userId: Int,
        @Field("eventId") eventId: Int
    ): Call<GeneralResponse>

    @POST("/winnre/user/meeting-answers/submit")
    fun submitAnswers(
        @Query("meetingId") meetingId: Int,
        @Body answers: Map<String, @JvmSuppressWildcards Any>
    ): Call<Any>

    /**
     * The leading slash resolves this path from the host root rather than under the base URL's
     * path.
     */
    @GET("/winnre/user/meeting-answers/{meetingId}")
    fun getQuestionAnswers(
        @Path("meetingId") meetingId: Int
    ): Call<QuestionAnswerResponse>

    /**
     * All four paging and sort values are required. isAscending is passed as text rather than
     * Boolean.
     */
    @GET("/winnre/user/meeting-questions/enabled")
    fun getQuestionList(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sortBy") sortBy: String,
        @Query("isAscending") isAscending: String
    ): Call<QuestionListResponse>

    /**
     * This is an argument-free GET, so the response depends only on the endpoint, not on anything
     * the caller passes.
     */
    @GET("winnre/noAuth/theme")
    fun getThemeColors(): Call<GetThemeColorResponse>

    @POST("winnre/user/events/register")
    @FormUrlEncoded
    fun registerEvents(
        @Field("userId") userId: Int,
        @Field("eventId") eventId: Int,
        @Field("sourcePlatform") sourcePlatform: String
    ): Call<Any>

    /**
     * This maps to the same GET path and query as fetchBasicAppData further down, and returns the
     * same About type.
     */
    @GET("winnre/noAuth/about/summary")
    fun getAboutSummary(@Query("appType") appType: String): Call<About>

    /**
     * sortBy is required, but this call has no isAscending key, unlike the other paged GETs near
     * it.
     */
    @GET("winnre/user/banner")
    fun getBanners(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("appType") appType: String,
        @Query("sortBy") sortBy: String,
    ): Call<bannerRes>

    /**
     * This has the same parameter list and result type as getBuildersDetails below, and differs
     * only in the path segment.
     */
    @GET("winnre/user/about/appTutorialVideo")
    fun getTutorialVideos(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sortBy") sortBy: String,
        @Query("isAscending") isAscending: String,
        @Query("appType") appType: String,
    ): Call<AboutUsBody>

    /**
     * The shape mirrors getTutorialVideos, so one AboutUsBody handler can read either response.
     */
    @GET("winnre/user/about/builderDetail")
    fun getBuildersDetails(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sortBy") sortBy: String,
        @Query("isAscending") isAscending: String,
        @Query("appType") appType: String,
    ): Call<AboutUsBody>

    /**
     * appType is the only input and is always sent as a query key.
     */
    @GET("winnre/user/about/help")
    fun getHelpData(
        @Query("appType") appType: String,
    ): Call<HelpData>

    /**
     * Name, email and phone go as form fields. The Any result leaves the reply shape to the
     * converter.
     */
    @FormUrlEncoded
    @POST("winnre/apiCommon/contactUs")
    fun submitContacts(
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("phoneNo") phoneNo: String,
    ): Call<Any>


    /**
     * This is a POST with a single integer type field and parses into LeadList. The code here does
     * not fix which numbers are valid.
     */
    @FormUrlEncoded
    @POST("winnre/edel/leaderBoard")
    fun getLeaderBoardList(
        @Field("type") type: Int
    ): Call<LeadList>


    //Lead Management

    @FormUrlEncoded
    @POST("winnre/edel/mldlLeadBookingListTeam")
    fun customerListForTM(
        @Field("offset") offset: Int,
        @Field("recordsPerPage") recordsPerPage: Int,
        @Field("cpId") cpId: Int?,
        @Field("sortType") sortType: Int?,
        @Field("filterProjectSfdcId") filterProjectSfdcId: String,
        @Field("filterLdStatusValue") filterLdStatusValue: String,
        @Field("searchLead") searchLead: String
    ): Call<CustomerListResponse>

    @FormUrlEncoded
    @POST("winnre/employee/mldlLeadBookingListEmp")
    fun getEmpLeadList(
        @Field("empId") empId: Int,
        @Field("ldCpSfdcId") ldCpSfdcId: String,
        @Field("offset") offset: Int,
        @Field("recordsPerPage") recordsPerPage: Int,
        @Field("sortType") sortType: Int?,
        @Field("filterProjectSfdcId") filterProjectSfdcId: String,
        @Field("filterLdStatusValue") filterLdStatusValue: String,
        @Field("filterLead") filterLead: String

    ): Call<CustomerListResponse>


    /**
     * This sends one required cpId form field; compare getFilterProjectList further down, which
     * sends a nullable cpSfdcId instead.
     */
    @FormUrlEncoded
    @POST("winnre/project/filterProjectListTeam")
    fun getFilterProjectListTM(

        @Field("cpId") cpId: Int

    ): Call<FilterProjectListResponse>

    @POST("winnre/employee/filterProjectListEmp")
    fun getFilterEmpProjectList(): Call<FilterProjectListResponse>

    /**
     * This posts an empty body and parses into the same LeadStatusResponse as getEmpLeadStatus
     * below.
     */
    @POST("winnre/edel/leadStatusListApi")
    fun getLeadStatusList(
    ): Call<LeadStatusResponse>

    /**
     * This is the employee counterpart of getLeadStatusList: a different path with the same empty
     * POST and the same result type.
     */
    @POST("winnre/employee/leadStatusListEmp")
    fun getEmpLeadStatus(
    ): Call<LeadStatusResponse>

    /**
     * This sends exactly the same request as getAboutSummary above; only the method name differs.
     */
    @GET("winnre/noAuth/about/summary")
    fun fetchBasicAppData(
        @Query("appType") appType: String,
    ): Call<About>

    /**
     * This is an empty POST that parses into AboutContactModel rather than the About type used by
     * the non-employee summary calls.
     */
    @POST("winnre/employee/homeApiEmp")
    fun fetchBasicEmpAppData(): Call<AboutContactModel>


    /**
     * This has the same two form fields and the same TeamMemberModel result as teamMList below,
     * but reaches a different path.
     */
    @FormUrlEncoded
    @POST("winnre/teamController/cpTeamMembersList")
    fun fetchTeamMembers(
        @Field("offset") offset: Int,
        @Field("recordsPerPage") recordsPerPage: Int,
    ): Call<TeamMemberModel>

    /**
     * A single String id is posted as the form field cpSfdcid.
     */
    @FormUrlEncoded
    @POST("winnre/edel/rewardInfo")
    fun fetchRewards(
        @Field("cpSfdcid") cpSfdcid: String,
    ): Call<RewardsModel>

    /**
     * Paging here uses offset and recordsPerPage as form fields, not pageNumber and pageSize query
     * keys. ntCpId scopes the list.
     */
    @FormUrlEncoded
    @POST("winnre/apiCommon/notificationList")
    fun fetchNotifications(
        @Field("ntCpId") ntCpId: Int,
        @Field("offset") offset: Int,
        @Field("recordsPerPage") recordsPerPage: Int,
    ): Call<NotificationModel>

    /**
     * This mirrors fetchNotifications, with ntEmpId in place of ntCpId and the same
     * NotificationModel result.
     */
    @FormUrlEncoded
    @POST("winnre/employee/notificationListEmp")
    fun fetchEmpNotifications(
        @Field("ntEmpId") ntEmpId: Int,
        @Field("offset") offset: Int,
        @Field("recordsPerPage") recordsPerPage: Int,
    ): Call<NotificationModel>


    /**
     * A single notification id is posted. The reply is untyped Any.
     */
    @FormUrlEncoded
    @POST("winnre/apiCommon/notificationUnread")
    fun readNotifcn(
        @Field("ntId") ntId: Int,
    ): Call<Any>

    /**
     * This is the employee-path twin of readNotifcn, with the same field name ntId.
     */
    @FormUrlEncoded
    @POST("winnre/employee/notificationUnreadEmp")
    fun readEmpNotifcn(
        @Field("ntId") ntId: Int,
    ): Call<Any>

    /**
     * This has no arguments and an empty POST body. It is not form-encoded because a form with no
     * fields is not allowed.
     */
    @POST("winnre/edel/redeemPoints")
    fun redeem(

    ): Call<Any>


    /**
     * The String id goes under the key wdCpSfdcId with offset paging. The result is parsed into
     * WalkInStatusModel.
     */
    @FormUrlEncoded
    @POST("winnre/edel/opportunityList")
    fun fetchWalkInStatus(
        @Field("wdCpSfdcId") wdCpSfdcId: String,
        @Field("offset") offset: Int,
        @Field("recordsPerPage") recordsPerPage: Int,
    ): Call<WalkInStatusModel>

    @FormUrlEncoded
    @POST("winnre/teamController/cpListFrTeamMember")
    fun teamMList(
        @Field("offset") offset: Int,
        @Field("recordsPerPage") recordsPerPage: Int,
    ): Call<TeamMemberModel>


    /**
     * This is an empty POST whose reply is parsed into NotificationCountItem.
     */
    @POST("winnre/apiCommon/notificationCount")
    fun getNotfcnCount(): Call<NotificationCountItem>

    @FormUrlEncoded
    @POST("winnre/apiCommon/callSM")
    fun callSM(
        @Field("smNumber") smNumber: String,
    ): Call<Any>

    /**
     * All three values are required. usageValue and relatedRecordId go out as decimal text fields,
     * and the reply uses cpAppUsageRes, shared with getEmpAppusage.
     */
    @FormUrlEncoded
    @POST("winnre/user/usage")
    fun appUsage(
        @Field("usageType") usageType: String,
        @Field("usageValue") usageValue: Int,
        @Field("relatedRecordId") relatedRecordId: Int,
    ): Call<cpAppUsageRes>

    /**
     * Null statuses, projectIds or productTypes drop their keys. searchValue is non-null, so an
     * empty string is still sent as searchValue= with no value.
     */
    @GET("winnre/user/loan-application")
    fun getLoanApplications(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sortBy") sortBy: String,
        @Query("isAscending") isAscending: String,
        @Query("statuses") statuses: String?,
        @Query("searchValue") searchValue: String,
        @Query("projectIds") projectIds: Int?,
        @Query("productTypes") productTypes: String?,
    ): Call<LoanApplicationBody>

    /**
     * This is an empty POST that returns the years model. getEmpYearList further down returns the
     * same type but posts an empTd field.
     */
    @POST("winnre/brokerage/yearList")
    fun getYearList(): Call<years>

    /**
     * This pages with pageNumber and pageSize query keys and returns ModuleModel, the same type
     * fetchTrainingList uses.
     */
    @GET("winnre/user/trainingModule")
    fun fetchModulesList(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
    ): Call<ModuleModel>

    /**
     * trainingModuleId is required, so each call lists trainings of exactly one module. The result
     * reuses ModuleModel rather than TrainingModel.
     */
    @GET("winnre/user/training")
    fun fetchTrainingList(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("trainingModuleId") trainingModuleId: Int,
    ): Call<ModuleModel>


    /**
     * The employee variant pages by form fields and parses into TrainingModel, not ModuleModel.
     */
    @FormUrlEncoded
    @POST("winnre/employee/trainingListEmp")
    fun fetchEmpTrainingList(
        @Field("offset") offset: Int,
        @Field("recordsPerPage") recordsPerPage: Int,
        @Field("trainingModuleId") trainingModuleId: Int,
        @Field("empId") empId: Int,
    ): Call<TrainingModel>

    /**
     * Only trainingId is sent; the reply is untyped.
     */
    @FormUrlEncoded
    @POST("winnre/user/trainingActivity")
    fun updateTrainingStatus(
        @Field("trainingId") trainingId: Int,
    ): Call<Any>

    /**
     * Four required integer form fields, posted together, make up a single status update.
     */
    @FormUrlEncoded
    @POST("winnre/employee/trainingStatusUpdationEmp")
    fun updateEmpTrainingStatus(
        @Field("trainingStsMstrId") trainingStsMstrId: Int,
        @Field("trainingStsMstrModuleId") trainingStsMstrModuleId: Int,
        @Field("trainingStsMstrTrainingId") trainingStsMstrTrainingId: Int,
        @Field("trainingStsMstrStatus") trainingStsMstrStatus: Int,
    ): Call<Any>


    /**
     * This is the employee module list with offset paging; it returns ModuleModel like
     * fetchModulesList.
     */
    @FormUrlEncoded
    @POST("winnre/employee/modulesListEmp")
    fun fetchEmpModulesList(
        @Field("offset") offset: Int,
        @Field("recordsPerPage") recordsPerPage: Int,
        @Field("empId") empId: Int,
    ): Call<ModuleModel>


    /**
     * leadName is a required String, so an empty name is still posted as an empty field.
     */
    @FormUrlEncoded
    @POST("winnre/invoice/invoiceLeadList")
    fun getInvoiceLeadList(
        @Field("offset") offset: Int,
        @Field("recordsPerPage") recordsPerPage: Int,
        @Field("leadName") leadName: String,
    ): Call<invoiceLead>

    /**
     * invoType and invoStatus are required integers. Their meanings are not defined in this
     * interface.
     */
    @FormUrlEncoded
    @POST("winnre/invoice/invoiceHistory")
    fun getLeadHistoryList(
        @Field("invoType") invoType: Int,
        @Field("leadName") leadName: String,
        @Field("offset") offset: Int,
        @Field("recordsPerPage") recordsPerPage: Int,
        @Field("invoStatus") invoStatus: Int,
    ): Call<cpInvoiceHistoryResponse>

    /**
     * This adds cpSFDCID and empId to the fields of getLeadHistoryList and parses into the same
     * cpInvoiceHistoryResponse.
     */
    @FormUrlEncoded
    @POST("winnre/employee/invoiceHistoryEmp")
    fun getEmpLeadHistoryList(
        @Field("invoType") invoType: Int,
        @Field("leadName") leadName: String,
        @Field("offset") offset: Int,
        @Field("recordsPerPage") recordsPerPage: Int,
        @Field("invoStatus") invoStatus: Int,
        @Field("cpSFDCID") cpSFDCID: String,
        @Field("empId") empId: Int
    ): Call<cpInvoiceHistoryResponse>

    /**
     * This pages with query keys and returns InvoiceModel; getInvoices further down uses the v2
     * path with extra filters.
     */
    @GET("winnre/user/invoice/list")
    fun getInvoiceList(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
    ): Call<InvoiceModel>

    @POST("winnre/user/profileUpdateRequest/create")
    fun updateProfileData(
        @Body request: ProfileUpdateData,
    ): Call<ProfileUpdateData>

    /**
     * This GET takes no arguments and returns all pending requests as one
     * PendingProfileUpdateResp.
     */
    @GET("winnre/user/profileUpdateRequest/allPending")
    fun getPendingProfileUpdates(): Call<PendingProfileUpdateResp>

    /**
     * cpId must be wrapped as a RequestBody to become the named cpId part. A null cpLogo is
     * skipped, leaving the cpId part as the only one sent.
     */
    @Multipart
    @POST("winnre/apiCpUser/updateProfileLogo")
    fun updateCpProfileLogo(
        @Part("cpId") cpId: RequestBody,
        @Part cpLogo: MultipartBody.Part?,
    ): Call<cpLogoResponse>

    /**
     * The Boolean is posted as the text true or false. The reply is parsed into OtpResponse.
     */
    @FormUrlEncoded
    @POST("winnre/user/changeFinishedFirstTimeLoginGuide")
    fun setFirstTimeLoginUserFlag(
        @Field("finishedFirstTimeLoginGuide") finishedFirstTimeLoginGuide: Boolean,
    ): Call<OtpResponse>

    /**
     * bankAccount is a pre-built RequestBody part whose content type the caller chooses. A null
     * chequeImage is skipped, so the update still goes out with just the bankAccount part.
     */
    @POST("winnre/user/bank-account/update/{id}")
    @Multipart
    fun updateBankDetails(
        @Path("id") id: Int,
        @Part("bankAccount") requestBody: RequestBody,
        @Part chequeImage: MultipartBody.Part?,
    ): Call<SaveBankDetailsResponse>

    /**
     * This is the same multipart update as updateBankDetails, plus a required userId query key,
     * and it posts to the sm path.
     */
    @POST("winnre/sm/bank-account/update/cp/{id}")
    @Multipart
    fun updateSMBankDetails(
        @Query("userId") userId: Int,
        @Path("id") id: Int,
        @Part("bankAccount") requestBody: RequestBody,
        @Part chequeImage: MultipartBody.Part?,
    ): Call<SaveBankDetailsResponse>

    /**
     * The create form of the bank-account upload has no id in the path; the part rules match
     * updateBankDetails.
     */
    @POST("winnre/user/bank-account")
    @Multipart
    fun saveBankDetails(
        @Part("bankAccount") requestBody: RequestBody,
        @Part chequeImage: MultipartBody.Part?,
    ): Call<SaveBankDetailsResponse>

    /**
     * This adds a required userId query key to the create upload and posts to the sm path.
     */
    @POST("winnre/sm/bank-account/cp")
    @Multipart
    fun saveSMBankDetails(
        @Query("userId") userId: Int,
        @Part("bankAccount") requestBody: RequestBody,
        @Part chequeImage: MultipartBody.Part?,
    ): Call<SaveBankDetailsResponse>

    /**
     * This is a GET with no arguments, returning GetBankDetailsResponse.
     */
    @GET("winnre/user/bank-account")
    fun getBankAccountDetails(
    ): Call<GetBankDetailsResponse>

    /**
     * The SM variant selects its record by a required userId query key.
     */
    @GET("winnre/sm/bank-account/cp")
    fun getSMBankAccountDetails(
        @Query("userId") userId: Int
    ): Call<GetBankDetailsResponse>

    /**
     * The leading slash resolves from the host root. java.util.ArrayList and Kotlin's ArrayList
     * are the same class.
     */
    @GET("/winnre/no-auth/enum/bank-account-type")
    fun getBankAccountTypes(): Call<ArrayList<String>>

    /**
     * A null for either Boolean drops that query key. The invoice data travels as the part named
     * invoiceDto, with an optional unnamed signed PO file.
     */
    @Multipart
    @POST("winnre/user/invoice/generate-v2")
    fun generateInvoice(
        @Query("eInvoicingLimitReached") eInvoicingLimitReached: Boolean?,
        @Query("alignWithBookingDate") alignWithBookingDate: Boolean?,
        @Part("invoiceDto") invoice: RequestBody,
        @Part signedPoFile: MultipartBody.Part?,
    ): Call<InvoiceList>


    /**
     * The data part here is named invoice, not invoiceDto. Either unnamed file may be null and is
     * then skipped. allowDigitalSigning is a query key even though it is declared after the parts.
     */
    @Multipart
    @POST("winnre/user/invoice")
    fun invoiceRequest(
        @Query("eInvoicingLimitReached") eInvoicingLimitReached: Boolean?,
        @Query("alignWithBookingDate") alignWithBookingDate: Boolean?,
        @Part("invoice") invoice: RequestBody,
        @Part file: MultipartBody.Part?,
        @Part signedPoFile: MultipartBody.Part?,
        @Query("allowDigitalSigning") allowDigitalSigning: Boolean?
    ): Call<InvoiceResponse>

    /**
     * The file part is non-null, so this multipart request always has at least one part.
     */
    @Multipart
    @POST("winnre/user/invoice/{id}")
    fun uploadCreditNote(
        @Path("id") id: Int,
        @Part file: MultipartBody.Part): Call<GeneralResponse>

    /**
     * The file is required, and a null allowDigitalSigning drops that query key.
     */
    @Multipart
    @POST("winnre/user/invoice/upload/{id}")
    fun invoiceUploadRequest(
        @Path("id") id: Int,
        @Part file: MultipartBody.Part,
        @Query("allowDigitalSigning") allowDigitalSigning: Boolean?
    ): Call<Any>

    /**
     * Both state and types are required query values on a POST with an empty body.
     */
    @POST("winnre/user/document/add")
    fun addNewDoc(
        @Query("state") state: String,
        @Query("types") types: String,
    ): Call<GeneralResponse>

    /**
     * id is sent as a multipart RequestBody part, whereas updateDocName below posts the id as a
     * plain Int form field.
     */
    @Multipart
    @POST("winnre/user/document/updateFile")
    fun updateDocFile(
        @Part("id") id: RequestBody,
        @Part file: MultipartBody.Part,
    ): Call<Any>

    /**
     * Two form fields are sent, and the reply parses into the documents model.
     */
    @FormUrlEncoded
    @POST("winnre/user/document/update")
    fun updateDocName(
        @Field("id") id: Int,
        @Field("documentNumber") documentNumber: String,
    ): Call<documents>

    @Multipart
    @POST("winnre/cp/document/update/{id}")
    fun reUploadDocument(
        @Path("id") id: Int?,
        @Part("document") requestBody: RequestBody,
        @Part updatedFile: MultipartBody.Part,
    ): Call<ProfileDocument>

    /**
     * The same non-null rule applies to id; a null userId only drops its query key.
     */
    @Multipart
    @POST("winnre/sm/document/cp/update/{id}")
    fun reUploadDocumentSM(
        @Path("id") id: Int?,
        @Query("userId") userId: Int?,
        @Part("document") requestBody: RequestBody,
        @Part updatedFile: MultipartBody.Part,
    ): Call<ProfileDocument>

    /**
     * Both parts are required here, so a create always uploads a file.
     */
    @Multipart
    @POST("winnre/cp/document")
    fun saveDocument(
        @Part("document") requestBody: RequestBody,
        @Part updatedFile: MultipartBody.Part,
    ): Call<ProfileDocument>

    /**
     * This SM variant of saveDocument takes userId as a query key and parses into Document_SM_CP
     * instead of ProfileDocument.
     */
    @Multipart
    @POST("winnre/sm/document/cp")
    fun saveCpDocument(
        @Query("userId") userId: Int,
        @Part("document") requestBody: RequestBody,
        @Part updatedFile: MultipartBody.Part,
    ): Call<Document_SM_CP>

    /**
     * The part parameter is named chequeImage and may be null, in which case only the document
     * part is sent.
     */
    @Multipart
    @POST("winnre/sm/rera/cp")
    fun saveReraDocumentSM(
        @Query("userId") userId: Int,
        @Part("document") requestBody: RequestBody,
        @Part chequeImage: MultipartBody.Part?,
    ): Call<ReraDocContent>

    /**
     * id must be non-null even though it is typed Int?, because Retrofit throws on a null path
     * value.
     */
    @POST("winnre/cp/document/update-not-applicable/{id}")
    fun setDocNotApplicable(
        @Path("id") id: Int?
    ): Call<ProfileDocument>

    /**
     * A null id fails when the request is built, while a null userId merely drops the query key.
     */
    @POST("winnre/sm/document/update-not-applicable/cp/{id}")
    fun setSmDocNotApplicable(
        @Path("id") id: Int?,
        @Query("userId") userId: Int?
    ): Call<Document_SM_CP>

    /**
     * requestData is a single String field, so any structured data must be serialised to text
     * before the call.
     */
    @FormUrlEncoded
    @POST("winnre/apiCpUser/sendProfileRequest")
    fun sendProfileRequest(
        @Field("cpSfdcId") cpSfdcId: String,
        @Field("requestData") requestData: String,
        @Field("requestType") requestType: String,
        @Field("reraId") reraId: String
    ): Call<ProfileRequestResponse>

    /**
     * This posts one value field and parses the reply into dataInfo.
     */
    @FormUrlEncoded
    @POST("winnre/apiCommon/apiAndroid")
    fun getApi(
        @Field("value") value: String,
    ): Call<dataInfo>


    /**
     * Each text value must be wrapped as a RequestBody. The Kotlin parameter cpName fills the part
     * named cpFirstName, and a null cpImage is skipped.
     */
    @Multipart
    @POST("winnre/apiCpUser/updateProfile")
    fun updateProfile(
        @Part("cpFirstName") cpName: RequestBody,
        @Part("cpId") cpId: RequestBody,
        @Part("cpEmailId") cpEmailId: RequestBody,
        @Part("cpBillingAddress") cpBillingAddress: RequestBody,
        @Part cpImage: MultipartBody.Part?,
    ): Call<ProfileUpdateResponse>

    /**
     * cpImage is the only part. Passing null leaves the multipart body with no parts, and building
     * the request then fails.
     */
    @Multipart
    @POST("winnre/user/updateProfileImage")
    fun updateProfileImage(

        @Part cpImage: MultipartBody.Part?,
    ): Call<ProfileImageUpdateResponse>

    /**
     * The sole part is nullable, so passing null leaves no parts and the request cannot be built.
     */
    @Multipart
    @POST("winnre/cp/channelPartner/uploadCPLogo")
    fun uploadCollateralLogo(
        @Part cpLogo: MultipartBody.Part?,
    ): Call<UploadCollateralLogoResponse>

    /**
     * projectId and year are required, so filtering always targets one project and one year
     * string.
     */
    @FormUrlEncoded
    @POST("winnre/brokerage/detailedBrokerageCP")
    fun brokerageDetail(
        @Field("projectId") projectId: Int,
        @Field("year") year: String,
        @Field("offset") offset: Int,
        @Field("recordsPerPage") recordsPerPage: Int,
    ): Call<brokerageResult>

    /**
     * This repeats brokerageDetail's fields and adds brokCpId on the employee path.
     */
    @FormUrlEncoded
    @POST("winnre/employee/detailedBrokerageEmp")
    fun brokerageEmpDetail(
        @Field("projectId") projectId: Int,
        @Field("year") year: String,
        @Field("offset") offset: Int,
        @Field("recordsPerPage") recordsPerPage: Int,
        @Field("brokCpId") brokCpId: Int,
    ): Call<brokerageResult>


    /**
     * The id is posted as a String form field named cpId.
     */
    @FormUrlEncoded
    @POST("winnre/apiCpUser/cpProfile")
    fun happinestGetProfile(
        @Field("cpId") cpId: String,
    ): Call<HappinestProfileResponse>

    /**
     * This brokerage list takes six required fields: two ids, a project, a year and offset paging.
     */
    @FormUrlEncoded
    @POST("winnre/employee/brokerageListEmp")
    fun getEmpListBrokerage(
        @Field("empId") empId: Int,
        @Field("cpId") cpId: Int,
        @Field("projectId") projectId: Int,
        @Field("year") year: String,
        @Field("offset") offset: Int,
        @Field("recordsPerPage") recordsPerPage: Int,
    ): Call<brokerageResult>

    /**
     * projectId is a String here while the other brokerage calls type it as Int. Both end up as
     * text in the form body.
     */
    @FormUrlEncoded
    @POST("winnre/brokerage/detailedBrokerageCPonLead")
    fun getCustDetails(
        @Field("projectId") projectId: String,
        @Field("enquiryId") enquiryId: String,
        @Field("offset") offset: Int,
        @Field("recordsPerPage") recordsPerPage: Int,
    ): Call<brokerageResult>

    /**
     * This is the employee twin of getCustDetails, with cpId added as an Int field.
     */
    @FormUrlEncoded
    @POST("winnre/employee/detailedBrokerageCPonLeadEmp")
    fun getEmpCustDetails(
        @Field("projectId") projectId: String,
        @Field("enquiryId") enquiryId: String,
        @Field("offset") offset: Int,
        @Field("recordsPerPage") recordsPerPage: Int,
        @Field("cpId") cpId: Int
    ): Call<brokerageResult>

    /**
     * The fields are identical to brokerageDetail but the path differs, so the two calls cannot be
     * told apart by their arguments.
     */
    @FormUrlEncoded
    @POST("winnre/brokerage/brokerage")
    fun getBrokerageDetails(
        @Field("projectId") projectId: Int,
        @Field("year") year: String,
        @Field("offset") offset: Int,
        @Field("recordsPerPage") recordsPerPage: Int,
    ): Call<brokerageResult>

    /**
     * Coordinates and price are Strings, so their formatting, decimal places included, is fixed by
     * the caller before posting.
     */
    @FormUrlEncoded
    @POST("winnre/business/addBusiness")
    fun addBusiness(
        @Field("buslatitude") buslatitude: String,
        @Field("buslongitude") buslongitude: String,
        @Field("busArea") busArea: String,
        @Field("busComment") busComment: String,
        @Field("busPrice") busPrice: String,
        @Field("busUrl") busUrl: String,
    ): Call<Any>

    /**
     * busStatus is a required integer, and paging uses offset fields.
     */
    @FormUrlEncoded
    @POST("winnre/business/businessListCP")
    fun getBusinessList(
        @Field("busStatus") busStatus: Int,
        @Field("offset") offset: Int,
        @Field("recordsPerPage") recordsPerPage: Int,
    ): Call<businessListRes>

    /**
     * A single empId field is posted, and the reply parses into filterCpRes.
     */
    @POST("winnre/employee/filterCPListEmp")
    @FormUrlEncoded
    fun getFilterEmpList(
        @Field("empId") empId: Int,
    ): Call<filterCpRes>


    /**
     * Form field order follows the parameters, but the server receives named keys, so offset
     * before cpId has no effect.
     */
    @FormUrlEncoded
    @POST("winnre/employee/CPProfileTeamMember")
    fun getTMForMyCP(
        @Field("offset") offset: Int,
        @Field("cpId") cpId: Int,
        @Field("recordsPerPage") recordsPerPage: Int,
    ): Call<cpTMList>

    /**
     * cpName and cpsfdcId are required Strings; empty strings are still posted as empty fields.
     */
    @FormUrlEncoded
    @POST("winnre/employee/empCPList")
    fun getEmpCpList(
        @Field("empId") empId: Int,
        @Field("cpsfdcId") cpsfdcId: String,
        @Field("offset") offset: Int,
        @Field("recordsPerPage") recordsPerPage: Int,
        @Field("cpName") cpName: String,
    ): Call<employeeListResponse>

    /**
     * This shares cpAppUsageRes with appUsage but only reads, taking a cpId field.
     */
    @FormUrlEncoded
    @POST("winnre/employee/CPProfileAppUsage")
    fun getEmpAppusage(
        @Field("cpId") cpId: Int,
    ): Call<cpAppUsageRes>

    /**
     * One cpId field returns the profile as cpProfileForEmp.
     */
    @FormUrlEncoded
    @POST("winnre/employee/CPProfileView")
    fun getEmpProfile(
        @Field("cpId") cpId: Int,
    ): Call<cpProfileForEmp>

    /**
     * This pages by form fields and returns ProjectListResponse, the same type
     * getHappinestProjects uses.
     */
    @FormUrlEncoded
    @POST("winnre/employee/projectList")
    fun getEmpProjectList(
        @Field("offset") offset: Int,
        @Field("recordsPerPage") recordsPerPage: Int,
    ): Call<ProjectListResponse>

    /**
     * webOrMob is an integer flag whose values are not defined in this interface.
     */
    @FormUrlEncoded
    @POST("winnre/employee/projectDetails")
    fun getEmpProjectDetail(
        @Field("projectId") projectId: Int,
        @Field("webOrMob") webOrMob: Int,

        ): Call<ProjectDetailRes>

    /**
     * empId is posted, and the result shares the years type with getYearList.
     */
    @FormUrlEncoded
    @POST("winnre/employee/yearList")
    fun getEmpYearList(
        @Field("empId") empId: Int,
    ): Call<years>

    /**
     * This GET takes no arguments and returns a bare List, not a paged wrapper.
     */
    @GET("winnre/user/project/marketing-names")
    fun getAllProjectMarketingNames(
    ): Call<List<ProjectContentForSearch>>

    /**
     * This shares its path with getAllProjectNamesWithFilter below; this form sends no query keys
     * at all.
     */
    @GET("winnre/user/project/names")
    fun getAllProjectNames(
    ): Call<List<ProjectContentForSearch>>

    /**
     * Same path as getAllProjectNames. All three filters are required Strings, so an empty value
     * is still sent, for example city= with nothing after it.
     */
    @GET("winnre/user/project/names")
    fun getAllProjectNamesWithFilter(
        @Query("city") city: String,
        @Query("subregion") subregion: String,
        @Query("microMarket") microMarket: String
    ): Call<List<ProjectContentForSearch>>

    /**
     * projectId is required and selects one contact record.
     */
    @GET("winnre/cp/sales-manager/contact-info")
    fun getSMContactInfo(
        @Query("projectId") projectId: Int
    ): Call<SMContactInfo>

    /**
     * This no-argument overload targets sm/project/names. The three-argument overload below
     * targets user/project/sm-project-names instead, so the argument count decides the path.
     */
    @GET("winnre/sm/project/names")
    fun getAllSMProjectNames(
    ): Call<List<ProjectContentForSearch>>

    /**
     * The filtered overload sends all three keys even when empty, and hits a different path from
     * the no-argument form.
     */
    @GET("winnre/user/project/sm-project-names")
    fun getAllSMProjectNames(
        @Query("city") city: String,
        @Query("subregion") subregion: String,
        @Query("microMarket") microMarket: String
    ): Call<List<ProjectContentForSearch>>

    /**
     * This shares its path with getHappinestProjects but parses into LaunchedProjectResponse. It
     * also adds excludeMapped, and every filter except paging and sortBy is nullable and dropped
     * when null.
     */
    @GET("winnre/user/project")
    fun getActiveLaunchedProjects(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sortBy") sortBy: String,
        @Query("isAscending") isAscending: Boolean?,
        @Query("cities") cities: String?,
        @Query("apartmentTypes") apartmentTypes: String?,
        @Query("minAmount") minAmount: Long?,
        @Query("maxAmount") maxAmount: Long?,
        @Query("status") status: String?,
        @Query("type") type: String?,
        @Query("excludeMapped") excludeMapped: Boolean?,
    ): Call<LaunchedProjectResponse>

    /**
     * The Kotlin names city, apartmentType and constructionStatus fill the keys cities,
     * apartmentTypes and status. type is non-null here, unlike in getActiveLaunchedProjects.
     */
    @GET("winnre/user/project")
    fun getHappinestProjects(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sortBy") sortBy: String,
        @Query("isAscending") isAscending: Boolean?,
        @Query("cities") city: String?,
        @Query("apartmentTypes") apartmentType: String?,
        @Query("status") constructionStatus: String?,
        @Query("minAmount") minAmount: Long?,
        @Query("maxAmount") maxAmount: Long?,
        @Query("type") type: String,
    ): Call<ProjectListResponse>

    /**
     * This is a no-argument GET returning plain strings for the filter list.
     */
    @GET("winnre/no-auth/enum/project-cities")
    fun getCitiesForFilter(
    ): Call<List<String>>

    @GET("winnre/no-auth/enum/apartment-types")
    fun getConfigurationForFilter(
    ): Call<List<String>>

    /**
     * The leading slash resolves this path from the host root, unlike the sibling enum calls
     * around it.
     */
    @GET("/winnre/no-auth/enum/cp-categories")
    fun getCpCategories(
    ): Call<List<String>>

    @GET("winnre/no-auth/enum/marketing-activities")
    fun getMarketingActivities(
    ): Call<List<String>>

    /**
     * The path names cp-roles; the result is a plain List of strings.
     */
    @GET("winnre/no-auth/enum/cp-roles")
    fun getTeamMemberRoles(
    ): Call<List<String>>

    /**
     * Both keys are required, and the path resolves from the host root.
     */
    @GET("/winnre/sm/team-member/all-names")
    fun getRepresentative(
        @Query("parentId") parentId: Int,
        @Query("userType") userType: String
    ): Call<RepresentativeListResponse>

    /**
     * A null pageSize is omitted, while userType and searchValue are always sent.
     */
    @GET("/winnre/sm/cp/names")
    fun getUserNamesByUserType(
        @Query("userType") userType: String,
        @Query("searchValue") searchValue: String,
        @Query("pageSize") pageSize: Int?,
    ): Call<CPListForSMResponse>

    /**
     * userId goes in the query and the member data goes as a converter-serialised body.
     */
    @POST("winnre/parent/teamMember/update")
    fun updateTeamMemberDetails(
        @Query("userId") userId: Int,
        @Body tmAddInputItem: TMAddInputItem
    ): Call<Any>


    @Multipart
    @POST("winnre/parent/team-member/save")
    fun submitTeamMemberDetails(
        @Part("memberData") memberData: RequestBody
    ): Call<Any>

    /**
     * This posts the same memberData part as submitTeamMemberDetails, adding required parentId and
     * appType query keys, and goes to the sm path.
     */
    @Multipart
    @POST("winnre/sm/team-member/save")
    fun AddRepresentative(
        @Query("parentId") parentId: Int,
        @Query("appType") appType: String,
        @Part("memberData") memberData: RequestBody
    ): Call<Any>

    /**
     * searchValue is required, so an empty search still sends searchValue= with no value.
     */
    @GET("winnre/user/teamMember")
    fun getTeamMembers(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("searchValue") searchValue: String
    ): Call<TeamMemberListResponse>

    /**
     * This shares its path with deleteTeamMemberNew, apart from the leading slash. It always sends
     * teamMemberId.
     */
    @POST("winnre/parent/teamMember/delete")
    fun deleteTeamMember(
        @Query("teamMemberId") teamMemberId: Int
    ): Call<GeneralResponse>

    /**
     * Both keys are nullable. Passing null for remapTeamMemberId sends only teamMemberId, making
     * the request match deleteTeamMember's query.
     */
    @POST("/winnre/parent/teamMember/delete")
    fun deleteTeamMemberNew(
        @Query("teamMemberId") teamMemberId: Int?,
        @Query("remapTeamMemberId") remapTeamMemberId: Int?
    ): Call<GeneralResponse>

    /**
     * This GET returns ProfileDataResponse from the cp path; getSMProfileData reads the same type
     * from user/profile.
     */
    @GET("winnre/cp/channelPartner")
    fun getProfileData(
    ): Call<ProfileDataResponse>

    @GET("winnre/user/profile")
    fun getSMProfileData(
    ): Call<ProfileDataResponse>

    /**
     * The document list is returned as a bare List of ProfileDocument.
     */
    @GET("winnre/cp/document")
    fun getProfileDocuments(
    ): Call<List<ProfileDocument>>

    /**
     * This is the SM variant, scoped by a required userId query key and returning the same element
     * type.
     */
    @GET("winnre/sm/document/cp")
    fun getProfileDocuments_SM(@Query("userId") userId: Int
    ): Call<List<ProfileDocument>>

    /**
     * The id fills the path, and the template reply arrives as GeneralResponse.
     */
    @GET("winnre/cp/document/template/{id}")
    fun getDocumentTemplate(
        @Path("id") id: Int
    ): Call<GeneralResponse>

    /**
     * This overload takes an id and posts to user/document/generate/{id}, returning
     * ProfileDocument. The no-argument generateDocument uses a different path and type.
     */
    @POST("winnre/user/document/generate/{id}")
    fun generateDocument(@Path("id") id: Int): Call<ProfileDocument>

    /**
     * The address model is serialised as the body, and the reply parses into profileResponse.
     */
    @POST("winnre/cp/channelPartner/updateAddress")
    fun updateAddress(@Body addressBody: UpdateAddressRequestBody): Call<profileResponse>

    /**
     * One website field is posted, sharing the profileResponse reply type with updateAddress.
     */
    @FormUrlEncoded
    @POST("winnre/cp/channelPartner/updateWebsite")
    fun updateWebsite(
        @Field("website") website: String
    ): Call<profileResponse>


    /**
     * Deletion is done with a POST to a delete path, not an HTTP DELETE.
     */
    @POST("winnre/user/invoice/delete/{id}")
    fun deleteInvoice(
        @Path("id") id: Int
    ): Call<GeneralResponse>

    /**
     * This is an empty GET; its outcome is read from GeneralResponse.
     */
    @GET("winnre/user/invoice/check-documents-for-invoice/v2")
    fun checkDocForInvoice(

    ): Call<GeneralResponse>


    /**
     * The Kotlin parameter filters fills the statuses key. It is required, so an empty string is
     * still sent.
     */
    @GET("/winnre/user/invoice/download")
    fun getInvoiceDownloadData(
        @Query("statuses") filters: String
    ): Call<GeneralResponse>


    /**
     * All eight fields are required non-null values, so contact overrides that are not wanted must
     * still be passed, for instance as empty strings.
     */
    @FormUrlEncoded
    @POST("winnre/collateral/getCollateralPdf")
    fun getCollateral(
        @Field("projectId") projectId: Int,
        @Field("userId") userId: Int,
        @Field("firstPdfPath") firstPdfPath: String,
        @Field("docId") docId: Int,
        @Field("userTempPhone") userTempPhone: String,
        @Field("userTempEmail") userTempEmail: String,
        @Field("userTempWebsite") userTempWebsite: String,
        @Field("userTempAddress") userTempAddress: String,
    ): Call<pdfResponse>

    /**
     * One required projectId query key selects the template.
     */
    @GET("winnre/user/invoice-template")
    fun getInvoiceTemplate(
        @Query("projectId") projectId: Int
    ): Call<GeneralResponse>

    /**
     * A null projectIds drops that key, while searchValue is always sent. The reply is a bare
     * ArrayList of POList.
     */
    @GET("winnre/user/purchase-order/pending-invoice")
    fun getPOList(
        @Query("searchValue") searchValue: String
        ,
        @Query("projectIds") projectIds: Int?
    ): Call<ArrayList<POList>>

    /**
     * pageNumber, pageSize and isAscending may be null and are then omitted. sortBy and
     * incentiveFilterType are always sent.
     */
    @GET("winnre/cp/user-ladder/incentive")
    fun getCPBrokerageIncentive(
        @Query("pageNumber") pageNumber: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("sortBy") sortBy: String,
        @Query("isAscending") isAscending: Boolean?,
        @Query("incentiveFilterType") incentiveFilterType: String
    ): Call<IncentiveListResponse>

    /**
     * Null ladderId or projectIds drop their keys. bookingStatuses is one String, so several
     * statuses must be joined before the call.
     */
    @GET("winnre/cp/booking/by-ladder-id")
    fun getCPBookingsOfLadder(
        @Query("pageNumber") pageNumber: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("sortBy") sortBy: String,
        @Query("isAscending") isAscending: Boolean?,
        @Query("ladderId") ladderId: Int?,
        @Query("bookingStatuses") bookingStatuses: String,
        @Query("projectIds") projectIds: Int?
    ): Call<LadderListResponse>

    /**
     * All five values are required, with isAscending passed as text.
     */
    @GET("winnre/user/follow-up-collateral")
    fun getFollowUpCollaterals(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sortBy") sortBy: String,
        @Query("isAscending") isAscending: String,
        @Query("enquiryStatus") enquiryStatus: String
    ): Call<FollowUpCollateralBody>

    /**
     * Both ids fill path segments in order, so collateral 3 and enquiry 9 give
     * follow-up-template/3/9.
     */
    @GET("winnre/user/follow-up-template/{collateralId}/{enquiryId}")
    fun getFollowUpCollateralsTemplate(
        @Path("collateralId") collateralId: Int,
        @Path("enquiryId") enquiryId: Int
    ): Call<FollowUpCollateral>

    /**
     * projectId and paging are all required query keys.
     */
    @GET("winnre/user/projectAmenity")
    fun getAmenities(
        @Query("projectId") projectId: Int,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
    ): Call<amenitiesRes>

    /**
     * The Kotlin parameter id fills the projectId key.
     */
    @GET("winnre/user/projectHighlight")
    fun getProjectHeighlights(
        @Query("projectId") id: Int,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
    ): Call<ProjectHeighlightResponse>

    /**
     * This has the same parameters and result type as getProjectHeighlights and differs only by
     * path.
     */
    @GET("winnre/user/projectAdditionalHighlight")
    fun getProjectAdditionalHeighlights(
        @Query("projectId") id: Int,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
    ): Call<ProjectHeighlightResponse>

    /**
     * type and enquiryId are both required query values on the v2 activity path.
     */
    @GET("winnre/user/activity-v2")
    fun getMemberActivities(
        @Query("type") type: String,
        @Query("enquiryId") enquiryId: Int
    ): Call<MemberActivityModel>

    /**
     * Nullable paging, projectIds and customerPaidPercent drop their keys when null. The String
     * filters are always sent, even when empty.
     */
    @GET("winnre/user/enquiry/not-attributed")
    fun getAllBookings(
        @Query("pageNumber") pageNumber: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("sortBy") sortBy: String,
        @Query("isAscending") isAscending: Boolean?,
        @Query("value") value: String,
        @Query("status") status: String,
        @Query("projectIds") projectIds: Int?,
        @Query("fromCreatedOn") fromCreatedOn: String,
        @Query("toCreatedOn") toCreatedOn: String,
        @Query("customerPaidPercent") customerPaidPercent: Int?,
        @Query("qualifications") qualifications: String,
    ): Call<BookingListResponse>

    /**
     * This is the same filter set as getAllBookings plus a nullable cpId, sent to the sm path.
     */
    @GET("winnre/sm/enquiry/not-attributed")
    fun getAllBookingsSM(
        @Query("pageNumber") pageNumber: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("sortBy") sortBy: String,
        @Query("isAscending") isAscending: Boolean?,
        @Query("value") value: String,
        @Query("status") status: String,
        @Query("cpId") cpId: Int?,
        @Query("projectIds") projectIds: Int?,
        @Query("fromCreatedOn") fromCreatedOn: String,
        @Query("toCreatedOn") toCreatedOn: String,
        @Query("customerPaidPercent") customerPaidPercent: Int?,
        @Query("qualifications") qualifications: String,
    ): Call<BookingListResponse>

    /**
     * This shares its path with registerLead below. The body type and reply type differ, so the
     * converter serialises whichever model is passed.
     */
    @POST("winnre/user/enquiry")
    fun addBooking(
        @Body addBookingInput: addBookingInput
    ): Call<contentBooking>

    /**
     * This is the SM variant of addBooking, with a required userId query key. It shares its path
     * with registerLeadSM.
     */
    @POST("winnre/sm/enquiry")
    fun addBookingSM(
        @Query("userId") userId: Int,
        @Body addBookingInput: addBookingInput
    ): Call<contentBooking>

    /**
     * A null enquiryId drops the key, leaving only the body. The path resolves from the host root.
     */
    @POST("/winnre/user/enquiry/update-lead")
    fun updateLeadEnquiry(
        @Query("enquiryId") enquiryId: Int?,
        @Body data: UpdateLeadEnquiryRequest
    ): Call<GeneralResponse>

    /**
     * The Kotlin parameter productName fills the productType key. Both values are required.
     */
    @POST("winnre/user/loan-application/home-finance")
    fun homeFinanceEnquiry(
        @Query("enquiryId") enquiryId: Int,
        @Query("productType") productName: String
    ): Call<GeneralResponse>

    /**
     * Same endpoint as addBooking, but it serialises RegisterLeadInput and parses
     * RegisterLeadResponse.
     */
    @POST("winnre/user/enquiry")
    fun registerLead(
        @Body registerLeadInput: RegisterLeadInput
    ): Call<RegisterLeadResponse>

    /**
     * This shares its path and userId key with addBookingSM, while sending RegisterLeadInput.
     */
    @POST("winnre/sm/enquiry")
    fun registerLeadSM(
        @Query("userId") userId: Int,
        @Body registerLeadInput: RegisterLeadInput
    ): Call<RegisterLeadResponse>

    /**
     * This shares the activity/update/{id} path with updateSiteVisit; this overload-free twin
     * sends sttausInput as the body.
     */
    @POST("winnre/user/activity/update/{id}")
    fun updateStatus(
        @Path("id") id: Int,
        @Body statusInput: sttausInput
    ): Call<contentBooking>

    /**
     * Both paging values are required, and the result is BookVisitRes.
     */
    @GET("winnre/user/activity")
    fun getAllActivities(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): Call<BookVisitRes>

    /**
     * enquiryId is required in the query, and the site-visit data is sent as the body.
     */
    @POST("winnre/user/activity")
    fun updateLeadToSiteVisit(
        @Query("enquiryId") enquiryId: Int,
        @Body request: UpdateSiteVisitRequest
    ): Call<contentBooking>

    /**
     * This is the same request shape as updateLeadToSiteVisit, sent to the sm activity path.
     */
    @POST("winnre/sm/activity")
    fun updateLeadToSiteVisitSM(
        @Query("enquiryId") enquiryId: Int,
        @Body request: UpdateSiteVisitRequest
    ): Call<contentBooking>

    /**
     * Same path as updateStatus, with UpdateSiteVisitRequest as the body; both parse into
     * contentBooking.
     */
    @POST("winnre/user/activity/update/{id}")
    fun updateSiteVisit(
        @Path("id") id: Int,
        @Body request: UpdateSiteVisitRequest
    ): Call<contentBooking>

    /**
     * This mirrors updateSiteVisit on the sm path.
     */
    @POST("winnre/sm/activity/update/{id}")
    fun updateSiteVisitSM(
        @Path("id") id: Int,
        @Body request: UpdateSiteVisitRequest
    ): Call<contentBooking>


    /**
     * isAscending is a non-null Boolean here, so it is always sent.
     */
    @GET("winnre/user/enquiry/lead")
    fun getLeadList(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sortBy") sortBy: String,
        @Query("isAscending") isAscending: Boolean
    ): Call<GetLeadListResponse>

    /**
     * This reads attributed/v2. getHappinestLeadList reads the unversioned attributed path and
     * returns a different type.
     */
    @GET("winnre/user/enquiry/attributed/v2")
    fun getCustomerList(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sortBy") sortBy: String,
        @Query("isAscending") isAscending: Boolean?,
        @Query("value") value: String,
        @Query("status") status: String,
        @Query("projectIds") projectIds: Int?,
        @Query("fromCreatedOn") fromCreatedOn: String,
        @Query("toCreatedOn") toCreatedOn: String,
        @Query("customerPaidPercent") customerPaidPercent: Int?,
        @Query("qualifications") qualifications: String,
    ): Call<CustomersListResponse>

    /**
     * The SM list adds a nullable cpId. Null cpId or projectIds drop their keys.
     */
    @GET("winnre/sm/enquiry/attributed")
    fun getSMCustomerList(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sortBy") sortBy: String,
        @Query("isAscending") isAscending: Boolean?,
        @Query("value") value: String,
        @Query("status") status: String,
        @Query("cpId") cpId: Int?,
        @Query("projectIds") projectIds: Int?,
        @Query("fromCreatedOn") fromCreatedOn: String,
        @Query("toCreatedOn") toCreatedOn: String,
        @Query("customerPaidPercent") customerPaidPercent: Int?,
        @Query("qualifications") qualifications: String,
    ): Call<CustomersListResponse>

    /**
     * This takes the same filters as getCustomerList without paging, sorting or search, so a
     * summary can be requested for the filters a list is showing.
     */
    @GET("winnre/user/enquiry/attributed/summary")
    fun getCMSummary(
        @Query("status") status: String,
        @Query("projectIds") projectIds: Int?,
        @Query("fromCreatedOn") fromCreatedOn: String,
        @Query("toCreatedOn") toCreatedOn: String,
        @Query("customerPaidPercent") customerPaidPercent: Int?,
        @Query("qualifications") qualifications: String,
    ): Call<CMSummaryResponse>

    /**
     * The SM summary adds a nullable cpId to the same filter set.
     */
    @GET("winnre/sm/enquiry/attributed/summary")
    fun getSMCMSummary(
        @Query("status") status: String,
        @Query("cpId") cpId: Int?,
        @Query("projectIds") projectIds: Int?,
        @Query("fromCreatedOn") fromCreatedOn: String,
        @Query("toCreatedOn") toCreatedOn: String,
        @Query("customerPaidPercent") customerPaidPercent: Int?,
        @Query("qualifications") qualifications: String
    ): Call<CMSummaryResponse>

    /**
     * The Kotlin parameter key fills the searchBy query key.
     */
    @GET("winnre/user/enquiry/attributed")
    fun getHappinestLeadList(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sortBy") sortBy: String,
        @Query("isAscending") isAscending: Boolean?,
        @Query("searchBy") key: String,
        @Query("value") value: String,
        @Query("status") status: String,
    ): Call<CustomerListResponse>

    /**
     * This filters by projectId in the singular, where most list calls send projectIds.
     */
    @GET("winnre/sm/enquiry/attributed")
    fun getSMHappinestLeadList(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("cpId") cpId: Int?,
        @Query("projectId") projectId: Int?,
        @Query("sortBy") sortBy: String,
        @Query("isAscending") isAscending: Boolean?,
        @Query("searchBy") searchBy: String,
        @Query("value") value: String,
        @Query("status") status: String,
    ): Call<CustomerListResponse>

    /**
     * The search column is sent under the query key key, not searchBy.
     */
    @GET("winnre/user/invoiceEligibleEnquiry")
    fun getHappinestLeadListInvoice(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sortBy") sortBy: String,
        @Query("isAscending") isAscending: Boolean?,
        @Query("key") key: String,
        @Query("value") value: String,
        @Query("status") status: String,
    ): Call<CustomerListResponse>


    /**
     * Every filter except the page values and isAscending is nullable and omitted when null, so
     * passing all nulls returns the unfiltered page.
     */
    @GET("winnre/user/audit-notification")
    fun getNotificationList(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sortBy") sortBy: String?,
        @Query("isAscending") isAscending: Boolean,
        @Query("notificationType") notificationType: String?,
        @Query("searchValue") searchValue: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?

    ): Call<GetNotificationsResponse>


    /**
     * Either value may be null, which drops that key; passing both null sends no query string.
     */
    @GET("winnre/user/enquiry/lead-count")
    fun getLeadMetrics(
        @Query("projectId") projectId: Int?,
        @Query("updatedYear") updatedYear : Int?
    ): Call<LeadMetrics>


    /**
     * This pages with form fields and returns ProjectListResponse.
     */
    @FormUrlEncoded
    @POST("winnre/project/projectList")
    fun getProjects(
        @Field("offset") offset: Int,
        @Field("recordsPerPage") recordsPerPage: Int,
    ): Call<ProjectListResponse>

    /**
     * appType is required and selects the version record.
     */
    @GET("winnre/noAuth/version")
    fun getUpdatableAppVersion(
        @Query("appType") appType: String,
    ): Call<UpdatableAppVersion>

    /**
     * This is an empty POST; the reply parses into LoginResponse.
     */
    @POST("winnre/login/resendOtp")
    fun resendOtp(
    ): Call<LoginResponse>

    /**
     * deviceType and password are posted as form fields, and the reply parses into OtpResponse.
     */
    @FormUrlEncoded
    @POST("winnre/login/authenticate")
    fun otpLogin(
        @Field("deviceType") deviceType: String,
        @Field("password") password: String,
    ): Call<OtpResponse>

    /**
     * This shares OtpResponse with otpLogin, so a refresh and a login produce the same result
     * type.
     */
    @GET("winnre/login/refreshToken")
    fun tokenRefreshBrigade(
        @Query("deviceType") deviceType: String,
    ): Call<OtpResponse>

    /**
     * The refresh token travels in the URL query, not the body.
     */
    @GET("winnre/employee/refreshToken")
    fun refreshEmpToken(
        @Query("refreshToken") refreshToken: String,
    ): Call<RefreshTokenResEmp>

    /**
     * The same query placement as refreshEmpToken applies, but on the apiCpUser path, parsing into
     * RefreshTokenRes.
     */
    @GET("winnre/apiCpUser/refreshToken")
    fun refreshToken(
        @Query("refreshToken") refreshToken: String,
    ): Call<RefreshTokenRes>

    /**
     * A null invoiceStatus drops the key, while searchValue is always sent.
     */
    @GET("winnre/user/invoice/v2")
    fun getInvoices(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("invoiceStatus") invoiceStatus: String?,
        @Query("searchValue") searchValue: String,
    ): Call<cpInvoiceHistoryResponse>

    /**
     * This starts signing for a document id and parses DigitalSigning; documentSigningStatus below
     * posts the resulting status for the same id.
     */
    @POST("winnre/user/document/sign/{id}")
    fun documentSigning(
        @Path("id") id: Int
    ): Call<DigitalSigning>

    /**
     * status is a required String in the query on a bodiless POST.
     */
    @POST("winnre/user/document/change-signing-status/{id}")
    fun documentSigningStatus(
        @Path("id") id: Int,
        @Query("status") status: String
    ): Call<GeneralResponse>

    /**
     * This is the invoice counterpart of documentSigning, with the same path shape and result
     * type.
     */
    @POST("winnre/user/invoice/initiate-digital-signature/{id}")
    fun invoiceSigning(
        @Path("id") id: Int
    ): Call<DigitalSigning>

    /**
     * This has the same shape as documentSigningStatus, under the invoice path.
     */
    @POST("winnre/user/invoice/change-signing-status/{id}")
    fun invoiceSigningStatus(
        @Path("id") id: Int,
        @Query("status") status: String
    ): Call<GeneralResponse>

    /**
     * A null invoiceId drops the key, so the POST goes out with no parameters at all.
     */
    @POST("winnre/user/identity-verification/aadhaar")
    fun verifyAadhaar(
        @Query("invoiceId") invoiceId: Int?
    ): Call<GeneralResponse>

    /**
     * The OTP travels as a query value. invoiceId is optional and omitted when null.
     */
    @POST("winnre/user/identity-verification/aadhaar-authenticate")
    fun verifyAadhaarOTP(
        @Query("otp") otp: String,
        @Query("invoiceId") invoiceId: Int?
    ): Call<GeneralResponse>

    /**
     * This is a bodiless POST keyed only by the path id; the reply is untyped.
     */
    @POST("winnre/user/invoice/invoice-signing/{id}")
    fun statusUpdateInvoice(
        @Path("id") id: Int
    ): Call<Any>

    @GET("winnre/no-auth/enum/cp-types")
    fun getCPTypes(
    ): Call<List<String>>

    /**
     * The result is an ArrayList rather than List, unlike the other string-list calls.
     */
    @GET("winnre/user/project/cities")
    fun getCityList(): Call<ArrayList<String>>

    /**
     * city is required and sent as a query key.
     */
    @GET("winnre/user/city-region/subregion")
    fun getSubRegions(@Query("city") city: String): Call<List<String>>

    /**
     * Both city and subregion are required, narrowing the result one level below getSubRegions.
     */
    @GET("winnre/user/city-region/micromarket")
    fun getMicroMarkets(
        @Query("city")
        city: String,
        @Query("subregion")
        subregion: String
    ): Call<List<String>>

    @FormUrlEncoded
    @POST("winnre/project/filterProjectList")
    fun getFilterProjectList(
        @Field("cpSfdcId") cpSfdcId: String?
    ): Call<FilterProjectListResponse>

    /**
     * deviceType is the only field posted at logout.
     */
    @FormUrlEncoded
    @POST("winnre/login/logout")
    fun getLogout(
        @Field("deviceType") deviceType: String,
    ): Call<Any>

    /**
     * This shares its path with getAllLeads below, so the two return identical data.
     */
    @GET("winnre/no-auth/enum/lead-search-by")
    fun getLeadNames(

    ): Call<List<String>>

    /**
     * Same endpoint and result as getLeadNames.
     */
    @GET("winnre/no-auth/enum/lead-search-by")
    fun getAllLeads(

    ): Call<List<String>>

    /**
     * This is an argument-free enum lookup returning strings.
     */
    @GET("winnre/no-auth/enum/invoice-statuses")
    fun getAllInvoiceStatus(

    ): Call<List<String>>

    @GET("winnre/no-auth/enum/enquiry-statuses")
    fun getEnquiryStatuses(

    ): Call<List<String>>

    /**
     * attributed-enquiry-statuses pairs with the attributed customer lists above.
     */
    @GET("winnre/no-auth/enum/attributed-enquiry-statuses")
    fun getEnquiryStatusesForCustomers(

    ): Call<List<String>>

    /**
     * not-attributed-enquiry-statuses pairs with getAllBookings, which reads the not-attributed
     * path.
     */
    @GET("winnre/no-auth/enum/not-attributed-enquiry-statuses")
    fun getEnquiryStatusesForLeads(

    ): Call<List<String>>

    @GET("winnre/no-auth/enum/cp-broker-types")
    fun getBrokerTypes(

    ): Call<List<String>>

    /**
     * The id fills the path and returns CPDetailsSM.
     */
    @GET("winnre/sm/channelPartner/{id}")
    fun getCPDetailsForSM(@Path("id") id: Int): Call<CPDetailsSM>

    /**
     * This is a different path from getCPDetailsForSM, even though both take the same id, and it
     * returns CPDetailsMeeting.
     */
    @GET("winnre/sm/channelPartner/details/{id}")
    fun getCPDetailsMeeting(@Path("id") id: Int): Call<CPDetailsMeeting>

    /**
     * All four values are nullable and dropped when null, so an all-null call sends no query
     * string.
     */
    @GET("winnre/sm/booking/account-summary/cp")
    fun getAccountSummarySM(
        @Query("cpId") cpId: Int?,
        @Query("projectId") projectId: Int?,
        @Query("bookedYear") bookedYear: Int?,
        @Query("filterByBookingDate") filterByBookingDate: Boolean?
    ): Call<AccountSummaryData>

    /**
     * This is the non-SM account summary without cpId; the same null-dropping rule applies.
     */
    @GET("winnre/user/booking/account-summary")
    fun getAccountSummary(
        @Query("projectId") projectId: Int?,
        @Query("bookedYear") bookedYear: Int?,
        @Query("filterByBookingDate") filterByBookingDate: Boolean?

    ): Call<AccountSummaryData>

    /**
     * Nullable filters are omitted when null, and the path resolves from the host root.
     */
    @GET("/winnre/user/booking/team-performance-report")
    fun downloadTeamPerformanceReport(
        @Query("projectId") projectId: Int?,
        @Query("bookedYear") bookedYear: Int?,
    ): Call<downloadLeadSummery>

    /**
     * Both keys are nullable and omitted when null.
     */
    @GET("/winnre/user/lead-summary/download")
    fun downloadLeadSummery(
        @Query("appType") appType: String?,
        @Query("sourcePlatform") sourcePlatform: String?
    ): Call<downloadLeadSummery>

    @GET("/winnre/sm/lead-summary/download")
    fun smDownloadLeadSummery(
        @Query("appType") appType: String?,
        @Query("sourcePlatform") sourcePlatform: String?
    ): Call<downloadLeadSummery>

    /**
     * Every key is nullable. Null values are dropped, so the server receives only the filters
     * actually set.
     */
    @GET("/winnre/sm/meeting/download-summary")
    fun getSMTLReport(
        @Query("userId") userId: Int?,
        @Query("smId") smId: Int?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("meetingStatuses") meetingStatuses: String?,
        @Query("searchBy") searchBy: String?
    ): Call<GeneralResponse>

    /**
     * This overload has no paging and parses a bare List of SurveyRequest. The four-argument
     * overload below hits the same path and parses PaginatedSurveyResponse.
     */
    @GET("/winnre/user/pool-survey/get-all")
    fun getAllSurveys(
        @Query("projectIds") projectIds: Int?,
        @Query("statuses") statuses: String?
    ): Call<List<SurveyRequest>>

    /**
     * This is the same path as the two-argument overload. Passing null for both page values sends
     * the identical URL yet still expects the paginated wrapper.
     */
    @GET("/winnre/user/pool-survey/get-all")
    fun getAllSurveys(
        @Query("projectIds") projectIds: Int?,
        @Query("statuses") statuses: String?,
        @Query("pageNumber") pageNumber: Int?,
        @Query("pageSize") pageSize: Int?
    ): Call<PaginatedSurveyResponse>

    /**
     * This shares its path with surveygetall apart from the leading slash, but parses into
     * SurveyRequest.
     */
    @GET("/winnre/user/pool-survey/get-by-id/{id}")
    fun getPoolSurveyById(
        @Path("id") id: Int
    ): Call<SurveyRequest>

    /**
     * Same endpoint as getPoolSurveyById, parsed into SurveyStatus instead.
     */
    @GET("winnre/user/pool-survey/get-by-id/{id}")
    fun surveygetall(
        @Path("id") id: Int,
    ): Call<SurveyStatus>

    /**
     * The reply wrapper carries Unit, so only its status fields can hold data.
     */
    @POST("/winnre/user/pool-survey/re-generate-otp")
    fun reGenerateOtp(
        @Query("id") id: Int
    ): Call<ApiResponses<Unit>>

    /**
     * The survey id and OTP both go as query values on a bodiless POST.
     */
    @POST("/winnre/user/pool-survey/verify-otp")
    fun verifyOtp(
        @Query("id") id: Int,
        @Query("otp") otp: String
    ): Call<ApiResponses<Unit>>

    @POST("/winnre/user/pool-survey/create")
    fun createPoolSurvey(
        @Body request: PoolSurveyCreateRequest
    ): Call<GeneralResponse>

    /**
     * Six required query values plus a Location body are sent. scheduledDateTime is a String, so
     * its format is fixed before the call.
     */
    @POST("winnre/sm/meeting/create")
    fun createMeeting(
        @Query("userId") userId: Int,
        @Query("teamMemberId") teamMemberId: Int,
        @Query("scheduledDateTime") scheduledDateTime: String,
        @Query("agenda") agenda: String,
        @Query("startNow") startNow: Boolean,
        @Query("showPopup") showPopup: Boolean,
        @Body location: Location
    ): Call<MeetingCpDetailResponse>

    /**
     * showPopup is a required Boolean query value. The location goes as the body.
     */
    @POST("winnre/sm/meeting/checkin/{id}")
    fun SMMeetingCheckin(
        @Path("id") id: Int,
        @Query("showPopup") showPopup: Boolean,
        @Body location: Location
    ): Call<Any>

    /**
     * This shares the checkout path with checkOutMeeting but requires remarks and sends no
     * activity or feedback keys.
     */
    @POST("winnre/sm/meeting/checkout/{id}")
    fun SMMeetingCheckout(
        @Path("id") id: Int,
        @Query("remarks") remarks: String,
        @Body location: Location
    ): Call<Any>

    /**
     * Same endpoint as SMMeetingCheckout, written with a leading slash. Its three text keys are
     * nullable and dropped when null.
     */
    @POST("/winnre/sm/meeting/checkout/{id}")
    fun checkOutMeeting(
        @Path("id") id: Int,
        @Query("remarks") remarks: String?,
        @Query("currentActivities") currentActivities: String?,
        @Query("userFeedback") userFeedback: String?,
        @Body location: Location
    ): Call<Any>

    /**
     * The new time is a required String query value; the path resolves from the host root.
     */
    @POST("/winnre/sm/meeting/reschedule/{id}")
    fun SMMeetingReschedule(
        @Path("id") id: Int,
        @Query("rescheduledDateTime") rescheduledDateTime: String
    ): Call<Any>

    /**
     * remarks is required on a bodiless POST.
     */
    @POST("winnre/sm/meeting/cancel/{id}")
    fun SMMeetingCancel(
        @Path("id") id: Int,
        @Query("remarks") remarks: String
    ): Call<Any>

    /**
     * userId, paging, isAscending and smId drop out when null. The date, status and search strings
     * are always sent.
     */
    @GET("winnre/sm/meeting/filter-with-summary")
    fun MeetingFilterWithSummery(
        @Query("userId") userId: Int?,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("meetingStatuses") meetingStatuses: String,
        @Query("searchBy") searchBy: String,
        @Query("pageNumber") pageNumber: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("sortBy") sortBy: String,
        @Query("isAscending") isAscending: Boolean?,
        @Query("smId") smId: Int?
    ): Call<MeetingList>

    /**
     * The Kotlin parameter role fills the query key roles, plural. getSMListByProjectID uses the
     * singular role key.
     */
    @GET("winnre/sm/sales-manager/contact-info/all-users")
    fun getSMList(
        @Query("roles") role : String
    ) : Call<SMDataResponse>

    /**
     * A null projectId or isAscending is omitted, while role is always sent under the singular
     * key.
     */
    @GET("winnre/cp/sales-manager/by-project-id")
    fun getSMListByProjectID(
        @Query("projectId") projectId: Int?,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sortBy") sortBy: String,
        @Query("isAscending") isAscending: Boolean?,
        @Query("role") role: String
    ) : Call<SMListResponse>

    /**
     * A null cpCategory or companyType is omitted, while status and searchValue are always sent.
     */
    @GET("winnre/sm/channelPartner")
    fun getCPListForSM(
        @Query("status") status: String,
        @Query("pageNumber") pageNumber: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("sortBy") sortBy: String,
        @Query("isAscending") isAscending: Boolean?,
        @Query("searchValue") searchValue: String,
        @Query("cpCategory") cpCategory: String?,
        @Query("companyType") companyType: String?
    ) : Call<CPListResponse>

    @GET("winnre/no-auth/enum/home-loan-products")
    fun getLoanProducts(

    ): Call<List<String>>

    @GET("winnre/no-auth/enum/residential-statuses")
    fun getResidentialStatus(

    ): Call<List<String>>

    @GET("winnre/no-auth/enum/loan-statuses")
    fun getLoanStatus(

    ): Call<List<String>>

    /**
     * These enum calls take no arguments and return plain string lists.
     */
    @GET("winnre/no-auth/enum/enquiry-qualifications")
    fun getEnquiryQualifications(

    ): Call<List<String>>

    /**
     * The id fills the path; compare getEmpProjectDetail, which posts projectId as a form field.
     */
    @GET("winnre/user/project/{id}")
    fun getProjectDetail(
        @Path("id") id: Int) : Call<ProjectDetailRes>

    /**
     * projectId and paging are required query keys.
     */
    @GET("winnre/user/projectFaq")
    fun getProjectFAQs(
        @Query("projectId") projectId: Int,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): Call<ProjectFaqResponse>

    @GET("winnre/user/projectGallery")
    fun getProjectGallery(
        @Query("projectId") projectId: Int,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): Call<ProjectGallaryResponse>

    /**
     * galleryType is a required String with no paging, unlike getProjectGallery.
     */
    @GET("winnre/user/projectGallery/type")
    fun getARVRGallery(
        @Query("projectId") projectId: Int,
        @Query("galleryType") galleryType: String
    ): Call<ProjectGallaryResponse>

    /**
     * This uses the same paging shape as the FAQ and gallery calls.
     */
    @GET("winnre/user/projectBrochure")
    fun getProjectBrochures(
        @Query("projectId") projectId: Int,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): Call<ProjectBrochureResponse>

    @GET("winnre/user/projectIncentive")
    fun getProjectIncentives(
        @Query("projectId") projectId: Int,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): Call<ProjectIncentiveResponse>

    @GET("winnre/user/projectScheme")
    fun getProjectSchemes(
        @Query("projectId") projectId: Int,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): Call<ProjectSchemesResponse>

    /**
     * One required projectId returns a single ProjectLocation.
     */
    @GET("winnre/user/projectLocation")
    fun getProjectLocationDetails(
        @Query("projectId") projectId: Int
    ): Call<ProjectLocation>

    @GET("winnre/user/projectMRP")
    fun getProjectMRP(
        @Query("projectId") projectId: Int
    ): Call<ProjectMRP>

    /**
     * The result is a bare ArrayList of ProjectPlants.
     */
    @GET("winnre/user/project-plant")
    fun getTowerList(
        @Query("projectId") projectId: Int
    ): Call<ArrayList<ProjectPlants>>

    /**
     * This takes no arguments and parses into ProjectListResponses, with a trailing s.
     */
    @GET("winnre/user/projectExtensionRequest")
    fun getProjectExtensionRequest(
    ): Call<ProjectListResponses>


    /**
     * This shares CMSummaryResponse with the customer summaries; the path resolves from the host
     * root.
     */
    @GET("/winnre/sm/channelPartner/summary")
    fun getCpSummaryForSM(
     @Query("cpStatus") cpStatus: String
    ) : Call<CMSummaryResponse>

    @GET("winnre/no-auth/enum/project-statuses")
    fun getProjectStatuses() : Call<List<String>>

    /**
     * A null id drops the key, leaving a bodiless POST with no query.
     */
    @POST("winnre/user/enquiry/send-otp")
    fun resendOTPToLead(@Query("id") id: Int?): Call<GeneralResponse>

    /**
     * source is required and passed as the only query key.
     */
    @GET("/winnre/user/enum-descriptions/all")
    fun getInfoDescription(@Query("source") source : String): Call<InfoDescriptionResponse>

    /**
     * The brochure request model is serialised as the body.
     */
    @POST("winnre/user/collateral/custom-brochure-v3")
    fun createCollateralPdf(
        @Body request: CustomBrochureRequest
    ): Call<createCollateralPdfResponse>

    /**
     * The query key is uppercase URL. Retrofit percent-encodes the value, so characters such as ?
     * and & stay inside this one parameter.
     */
    @POST("/winnre/user/short-link")
    fun getInfluencerLink(@Query("URL") url: String): Call<InfluencerLinkData>

    /**
     * The id fills the path and returns MeetingCpDetail.
     */
    @GET("winnre/sm/meeting/user-details/{id}")
    fun getMeetingUserDetails(
        @Path("id") id: Int
    ): Call<MeetingCpDetail>

    /**
     * The update model is serialised as the body; the reply is untyped Any.
     */
    @POST("/winnre/sm/channelPartner/update-details")
    fun updateCpDetail(@Body updateCpDetail: UpdateCpDetail): Call<Any>


}
