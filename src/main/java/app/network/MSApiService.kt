/*
 * Declares the Retrofit contract the app uses to reach its backend. Each method stands for one
 * HTTP request, and its annotations tell Retrofit the verb, the relative path and where each
 * argument goes: form field, query string, path segment, header, multipart part or body. Retrofit
 * builds the implementation at runtime. With its RxJava adapter, a request is sent only when the
 * returned Observable or Completable is subscribed, and again for each new subscription. Methods
 * that share a name are Kotlin overloads, chosen at compile time by parameter types. The
 * JvmSuppressWildcards annotation keeps generic parameters such as List<String> and Map<String,
 * String> free of wildcard types in the JVM signatures Retrofit reads by reflection.
 */
package app.network

import app.profile.ProfileResponse
import com.google.gson.JsonObject
import com.valnenia.seeker.views.model.AutoAttachVariantResponse
import com.valnenia.seeker.views.model.MandatoryDetailsResponseModel
import com.valnenia.seeker.views.model.ValidateUserResponse
import com.valnenia.seeker.views.model.aiSummary.AiSummaryResponseData
import com.valnenia.seeker.views.model.aiSummary.FetchRequestID
import com.valnenia.seeker.views.model.autoApply.AutoApplyRequestModel
import com.valnenia.seeker.views.model.autoApply.AutoApplyResponseModel
import com.valnenia.seeker.views.model.awards.AwardsAchivementSend
import com.valnenia.seeker.views.model.awards.AwardsAchivementUpdate
import com.valnenia.seeker.views.model.blockcompanies.BlockCompaniesRequest
import com.valnenia.seeker.views.model.blockcompanies.CompanyList
import com.valnenia.seeker.views.model.changePassword.ChanagePasswordModel
import com.valnenia.seeker.views.model.changePassword.ChangePasswordRes
import com.valnenia.seeker.views.model.common.ResponseBodyRes
import com.valnenia.seeker.views.model.common.WorkExperience
import com.valnenia.seeker.views.model.common.events.EngagementTrackReq
import com.valnenia.seeker.views.model.common.jobinfo.Company
import com.valnenia.seeker.views.model.common.jobinfo.JobCanApplyRes
import com.valnenia.seeker.views.model.common.masterdata.DeActiveAccountResModel
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItemRes
import com.valnenia.seeker.views.model.common.profilePerformance.UpdateCurrentSalaryReq
import com.valnenia.seeker.views.model.common.profilePerformance.UpdatePrefLocReq
import com.valnenia.seeker.views.model.common.profilePerformance.UpdateWorkVisaReq
import com.valnenia.seeker.views.model.common.trackevent.FieldLevelTrackingModel
import com.valnenia.seeker.views.model.common.viewedStatus.ViewedJobRes
import com.valnenia.seeker.views.model.coursesCertification.CourseModelReq
import com.valnenia.seeker.views.model.coursesCertification.CourseModelReqUpdate
import com.valnenia.seeker.views.model.feedback.FeedbackModel
import com.valnenia.seeker.views.model.home.SeoResModel
import com.valnenia.seeker.views.model.home.modules.pendingactions.PendingActionsRes
import com.valnenia.seeker.views.model.home.modules.recruiteractioncount.RecruiterActionRes
import com.valnenia.seeker.views.model.home.thor.HomeThorRes
import com.valnenia.seeker.views.model.home.track.JobDetail
import com.valnenia.seeker.views.model.jobalert.JobAlertInfo
import com.valnenia.seeker.views.model.jobalert.JobAlertRes
import com.valnenia.seeker.views.model.joblisting.FollowUnfollowRes
import com.valnenia.seeker.views.model.joblisting.JobDetailRes
import com.valnenia.seeker.views.model.joblisting.JobListingMacawData
import com.valnenia.seeker.views.model.joblisting.JobsRes
import com.valnenia.seeker.views.model.joblisting.RecommendedJobListing
import com.valnenia.seeker.views.model.joblisting.RecommendedJobRes
import com.valnenia.seeker.views.model.jobprfsreq.JalveLioReqUpdate
import com.valnenia.seeker.views.model.languageKnown.LanguageAddReq
import com.valnenia.seeker.views.model.languageKnown.LanguageUpdateReq
import com.valnenia.seeker.views.model.login.EmailMobileExistenceRes
import com.valnenia.seeker.views.model.login.EmailReq
import com.valnenia.seeker.views.model.login.EmailValidateReq
import com.valnenia.seeker.views.model.login.MobileNumber
import com.valnenia.seeker.views.model.login.MobileNumberReq
import com.valnenia.seeker.views.model.login.MobileValidateReq
import com.valnenia.seeker.views.model.login.OAuthTokenRegisterRes
import com.valnenia.seeker.views.model.login.OAuthTokenRes
import com.valnenia.seeker.views.model.login.OtpResponse
import com.valnenia.seeker.views.model.login.SendOtpReq
import com.valnenia.seeker.views.model.login.SendOtpReqEnc
import com.valnenia.seeker.views.model.login.SendOtpRes
import com.valnenia.seeker.views.model.managesubscription.EmailPreferenceModel
import com.valnenia.seeker.views.model.notifications.NotificationsRes
import com.valnenia.seeker.views.model.onlinepresence.OnlinePresenceModelReq
import com.valnenia.seeker.views.model.personalDetailReq.PersonalDetailReq
import com.valnenia.seeker.views.model.personaldetailsupdate.PersonalDetailsReq
import com.valnenia.seeker.views.model.profiebuilding.EducationMandatoryDetailsReq
import com.valnenia.seeker.views.model.profiebuilding.EducationalCreateReq
import com.valnenia.seeker.views.model.profiebuilding.EducationalDetailsReq
import com.valnenia.seeker.views.model.profiebuilding.EducationalUpdateReq
import com.valnenia.seeker.views.model.profiebuilding.EmploymentDetailsReq
import com.valnenia.seeker.views.model.profiebuilding.EmploymentDetailsUpdateReq
import com.valnenia.seeker.views.model.profiebuilding.EmploymentMandatoryDetailsReq
import com.valnenia.seeker.views.model.profiebuilding.JalveLioReq
import com.valnenia.seeker.views.model.profiebuilding.JobPrefMandatoryDetailsReq
import com.valnenia.seeker.views.model.profiebuilding.NoticePeriodUpdateReq
import com.valnenia.seeker.views.model.profiebuilding.resumeparser.ResumeParserGetIndianRollerRes
import com.valnenia.seeker.views.model.profile.CreateProject
import com.valnenia.seeker.views.model.profile.UpdateProject
import com.valnenia.seeker.views.model.profileImport.ProfileImport
import com.valnenia.seeker.views.model.profilevisibility.ContactVisibilityHideModel
import com.valnenia.seeker.views.model.profilevisibility.ProfileVisibilityHideModel
import com.valnenia.seeker.views.model.profilevisibility.ProfileVisibilityModel
import com.valnenia.seeker.views.model.profilevisibility.ProfileVisibilityRes
import com.valnenia.seeker.views.model.recruiterAction.RecruiterApplyReplyReqModel
import com.valnenia.seeker.views.model.search.AutoSuggestRes
import com.valnenia.seeker.views.model.search.GetLocationsRes
import com.valnenia.seeker.views.model.search.NewRecentSearch
import com.valnenia.seeker.views.model.search.SuggestedTagsModel
import com.valnenia.seeker.views.model.settings.ProfileSettingModelRes
import com.valnenia.seeker.views.model.skill.SkillModelPost
import com.valnenia.seeker.views.model.splash.sitedata.SplashRes
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.model.userProfileReq.WorkExperienceModel
import com.valnenia.seeker.views.model.userProfileReq.WorkSamples
import com.valnenia.seeker.views.resumebuilder.models.ResumeListResponse
import com.valnenia.seeker.views.resumebuilder.models.ResumeShareLinkResponse
import com.valnenia.seeker.views.resumebuilder.models.TemplatesResponse
import com.valnenia.seeker.views.view.login.LongUrlResponse
import com.valnenia.seeker.views.viewmodel.profilebuilding.EducationResp
import com.valnenia.seeker.views.viewmodel.profilebuilding.EmploymentDetailSectionRes
import com.valnenia.seeker.views.viewmodel.profilebuilding.RegRecoveryRes
import io.reactivex.Completable
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import profile.UserProfileResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The backend's HTTP API, as the app calls it. Paths are relative to the base URL that
 * [com.valnenia.seeker.views.MSApplication.getMSApiService] is given (app.config's settings).
 */
@JvmSuppressWildcards
interface MSApiService {

    // Sign-in, tokens and registration

    @FormUrlEncoded
    @POST("oauth/token")
    fun login(
        @Field("grant_type") grant_type: String, @Field("scope") scope: String,
        @Field("username") username: String, @Field("password") password: String,
    ): Observable<OAuthTokenRes>

    /**
     * Sends the same form-encoded grant fields as login, plus an otp_id field. With the RxJava
     * adapter a non-2xx reply reaches the subscriber as an error, not as an OAuthTokenRes, so
     * rejected credentials must be handled in onError.
     */
    @FormUrlEncoded
    @POST("oauth/token/otp")
    fun requestOAuthToken(
        @Field("grant_type") grantType: String, @Field("scope") scope: String, @Field("username") username: String,
        @Field("otp_id") otpId: String, @Field("password") password: String,
    ): Observable<OAuthTokenRes>

    /**
     * Puts otp_id, the otp itself and the new password in one form POST together with the grant
     * fields. Every parameter is a non-null String, so a caller must have all six values before it
     * can build this request.
     */
    @FormUrlEncoded
    @POST("oauth/token/reset-password")
    fun requestPasswordReset(
        @Field("grant_type") grantType: String, @Field("scope") scope: String, @Field("username") username: String,
        @Field("otp_id") otpId: String, @Field("otp") otp: String, @Field("password") password: String,
    ): Observable<OAuthTokenRes>

    /**
     * This call and the next two take identical form fields and expect the same reply type; only
     * the path differs. Picking the wrong method sends well-formed data to a different endpoint
     * without any compile-time complaint.
     */
    @FormUrlEncoded
    @POST("oauth/token/social")
    fun getOAuthToken(
        @Field("grant_type") grantType: String, @Field("scope") scope: String,
        @Field("access_token") accessToken: String, @Field("provider") provider: String,
    ): Observable<OAuthTokenRes>

    /**
     * The same four form fields as getOAuthToken, posted to the social-request path.
     */
    @FormUrlEncoded
    @POST("oauth/token/social-request")
    fun requestToken(
        @Field("grant_type") grantType: String, @Field("scope") scope: String,
        @Field("access_token") accessToken: String, @Field("provider") provider: String,
    ): Observable<OAuthTokenRes>

    @FormUrlEncoded
    @POST("oauth/token/social-login")
    fun socialLogin(
        @Field("grant_type") grantType: String, @Field("scope") scope: String,
        @Field("access_token") accessToken: String, @Field("provider") provider: String,
    ): Observable<OAuthTokenRes>

    /**
     * The code travels in the query string of a POST with no body. For example, code ab12 becomes
     * auth/magic-code?code=ab12 under the base URL, and Retrofit percent-encodes characters not
     * allowed in a query.
     */
    @POST("auth/magic-code")
    fun loginWithMagicCode(@Query("code") magicCode: String): Observable<OAuthTokenRes>

    /**
     * Same single query parameter and reply type as loginWithMagicCode, under the deep-link path.
     */
    @POST("auth/magic-code/deep-link")
    fun authenticateMagicCode(@Query("code") magicCode: String): Observable<OAuthTokenRes>

    /**
     * The configured converter writes the map as the request body, one entry per key. Keys and
     * values are non-null Strings, so an optional field has to be left out of the map rather than
     * set to null.
     */
    @POST("users/register")
    fun register(@Body params: Map<String, String>): Observable<OAuthTokenRegisterRes>

    /**
     * Takes no arguments. Because there is no Streaming annotation, Retrofit reads a ResponseBody
     * result fully into memory before emitting it, so the caller can read it after the connection
     * is released.
     */
    @POST("users/register/complete")
    fun completeRegistration(): Observable<ResponseBody>

    @GET("users/registration-recovery")
    fun getRegRecovery(): Observable<RegRecoveryRes>

    /**
     * Returns the same RegRecoveryRes type as getRegRecovery but from the status path; the two are
     * not interchangeable, since they hit different endpoints.
     */
    @GET("users/registration-recovery/status")
    fun getRegistrationRecovery(): Observable<RegRecoveryRes>

    /**
     * Both validate calls take a free-form JsonObject, so the caller alone decides which keys the
     * backend receives. The converter sends the object as it stands.
     */
    @POST("users/validate")
    fun validateUser(@Body params: JsonObject): Observable<ValidateUserResponse>

    @POST("users/validate/truecaller")
    fun validateTruecallerUser(@Body params: JsonObject): Observable<ValidateUserResponse>

    /**
     * checkEmail and checkMobile, and the email-exists and mobile-exists pair below, use the same
     * request and reply types at four different paths.
     */
    @POST("users/check-email")
    fun checkEmail(@Body emailReq: EmailReq): Observable<EmailMobileExistenceRes>

    @POST("users/check-mobile")
    fun checkMobile(@Body mobileNumberReq: MobileNumberReq): Observable<EmailMobileExistenceRes>

    @POST("users/email-exists")
    fun checkEmailExists(@Body emailReq: EmailReq): Observable<EmailMobileExistenceRes>

    @POST("users/mobile-exists")
    fun checkMobileExists(@Body mobileNumberReq: MobileNumberReq): Observable<EmailMobileExistenceRes>

    @POST("users/change-password")
    fun changePassword(@Body input: ChanagePasswordModel): Observable<ChangePasswordRes>

    /**
     * logout and logoutUser both POST with no body and differ only in path.
     */
    @POST("users/logout")
    fun logout(): Observable<ResponseBody>

    @POST("users/logout-user")
    fun logoutUser(): Observable<ResponseBody>

    /**
     * Deactivation sends a caller-built JsonObject; fetchMasterData near the end reads the
     * deactivation master data with its own reply type.
     */
    @POST("users/deactivate")
    fun deactivateAccount(@Body params: JsonObject): Observable<ResponseBody>

    @POST("users/verification-email")
    fun sendVerificationEmail(): Observable<FollowUnfollowRes>

    /**
     * The Authorization header comes straight from the argument and is sent verbatim, so any
     * scheme prefix must already be part of the string. Wrapping the reply in Response means a
     * non-2xx status arrives as a normal item carrying its code and headers, so the caller can
     * inspect headers such as Set-Cookie itself.
     */
    @GET("users/session-cookies")
    fun getSessionCookies(@Header("Authorization") bearerToken: String): Observable<Response<ResponseBody>>

    /**
     * Also returns the whole Response, so status code and headers reach the caller for success and
     * failure alike.
     */
    @POST("users/session")
    fun startSession(): Observable<Response<ResponseBody>>

    // One-time passwords and contact verification

    @POST("otp/send")
    fun sendOtp(@Body sendOtpReq: SendOtpReq): Observable<SendOtpRes>

    /**
     * Takes the SendOtpReqEnc request type and replies with OtpResponse, whereas sendOtp above
     * uses SendOtpReq and SendOtpRes.
     */
    @POST("otp/send-encrypted")
    fun sendOtpEncrypted(@Body request: SendOtpReqEnc): Observable<OtpResponse>

    @POST("otp/email")
    fun sendEmailOtp(@Body emailReq: EmailReq): Observable<OtpResponse>

    /**
     * Entries of the header map are added to this request only; an empty map adds none.
     * sendMobileOtpV2 takes the same arguments, so switching between the two changes only the
     * path.
     */
    @POST("otp/mobile")
    fun sendMobileOtp(@Body mobileNumber: MobileNumber, @HeaderMap headers: Map<String, String>): Observable<OtpResponse>

    @POST("otp/mobile/v2")
    fun sendMobileOtpV2(@Body mobileNumber: MobileNumber, @HeaderMap headers: Map<String, String>): Observable<OtpResponse>

    /**
     * The anonymous variants and the claim call below send the MobileNumber body with no extra
     * headers.
     */
    @POST("otp/anonymous")
    fun sendAnonymousOtp(@Body mobileNumber: MobileNumber): Observable<OtpResponse>

    @POST("otp/anonymous/v2")
    fun sendAnonymousOtpV2(@Body mobileNumber: MobileNumber): Observable<OtpResponse>

    @POST("otp/claim-mobile")
    fun sendClaimMobileOtp(@Body mobileNumber: MobileNumber): Observable<OtpResponse>

    @POST("otp/validate-email")
    fun validateEmailDetail(@Body emailReq: EmailValidateReq): Observable<ResponseBody>

    /**
     * Unlike validateEmailDetail above, this validation call also carries a header map. Both
     * return the raw ResponseBody.
     */
    @POST("otp/validate-mobile")
    fun validateMobileDetailWithHeaders(
        @Body mobileReq: MobileValidateReq, @HeaderMap headers: Map<String, String>,
    ): Observable<ResponseBody>

    /**
     * Saves contact data from a caller-built JsonObject; the reply is returned unparsed.
     */
    @POST("profile/contact")
    fun saveContact(@Body params: JsonObject): Observable<ResponseBody>

    // Site data and settings

    @GET("site-data")
    fun getSiteData(@Query("type") type: String): Observable<SplashRes>

    @GET("site-data/cached")
    fun getCachedValue(): Observable<SplashRes>

    /**
     * The short URL goes in as a query value. Retrofit percent-encodes reserved characters in it,
     * so a value like a?b=1&c=2 stays a single url parameter instead of splitting into several.
     */
    @GET("short-urls/original")
    fun getLongUrl(@Query("url") shortUrl: String): Observable<LongUrlResponse>

    @POST("seo/parse")
    fun parseSeoUrls(@Body params: JsonObject): Observable<SeoResModel>

    /**
     * All six query values are required non-null Strings. They are appended in parameter order:
     * brand, platform, category, language, version, identifier.
     */
    @GET("home/thor")
    fun getHomeThor(
        @Query("brand") brand: String, @Query("platform") platform: String, @Query("category") category: String,
        @Query("language") language: String, @Query("version") version: String, @Query("identifier") identifier: String,
    ): Observable<HomeThorRes>

    @GET("home/covid-layoff")
    fun getCovidLayoffStatus(): Observable<ResponseBodyRes>

    @GET("home/career-advice")
    fun fetchCareerAdvice(): Observable<ResponseBody>

    @GET("home/upskill")
    fun fetchUpSkills(): Observable<ResponseBody>

    @GET("settings/email-preferences")
    fun getEmailPreferences(): Observable<EmailPreferenceModel>

    /**
     * Reuses EmailPreferenceModel as both the GET reply and the POST body, so a fetched model can
     * be edited and sent back without conversion.
     */
    @POST("settings/email-preferences")
    fun saveEmailPreferences(@Body model: EmailPreferenceModel): Observable<FollowUnfollowRes>

    @GET("settings/profile")
    fun getProfileSettings(): Observable<ProfileSettingModelRes>

    @POST("settings/contact-visibility")
    fun updateContactVisibility(@Body requestBody: ContactVisibilityHideModel): Observable<ResponseBodyRes>

    @POST("settings/profile-visibility")
    fun updateUserProfileVisibility(@Body requestBody: ProfileVisibilityHideModel): Observable<ResponseBodyRes>

    /**
     * Reads the job-search stage as ProfileVisibilityRes, while updateJobSearchStage below writes
     * it with a different type, ProfileVisibilityModel.
     */
    @GET("settings/job-search-stage")
    fun getJobSearchStage(): Observable<ProfileVisibilityRes>

    @POST("settings/job-search-stage")
    fun updateJobSearchStage(@Body model: ProfileVisibilityModel): Observable<ResponseBody>

    @GET("settings/blocked-companies")
    fun getBlockedCompanies(): Observable<CompanyList>

    /**
     * Blocking posts a whole CompanyList, the same type getBlockedCompanies returns. Unblocking
     * uses BlockCompaniesRequest at its own remove path.
     */
    @POST("settings/blocked-companies")
    fun blockCompanies(@Body companyList: CompanyList): Observable<FollowUnfollowRes>

    @POST("settings/blocked-companies/remove")
    fun unblockCompany(@Body request: BlockCompaniesRequest): Observable<ResponseBody>

    @POST("feedback/bug")
    fun reportBug(@Body feedbackModel: FeedbackModel): Observable<ResponseBody>

    /**
     * Despite the bug-style name, this posts a caller-built JsonObject to the report-job path.
     */
    @POST("feedback/report-job")
    fun reportBugJson(@Body params: JsonObject): Observable<ResponseBody>

    @POST("feedback/rating")
    fun submitFeedback(@Body feedbackModel: FeedbackModel): Observable<ResponseBody>

    /**
     * As a Completable, any reply body is discarded: it completes on a 2xx status and errors on
     * any other status or on network failure.
     */
    @POST("feedback/search-results")
    fun submitResultsFeedback(@Body params: JsonObject): Completable

    // Tracking

    @POST("tracking/events")
    fun trackEvents(@Body params: JsonObject): Observable<ResponseBody>

    /**
     * The tracking posts here all send a caller-built JsonObject, except trackUserEngagement,
     * which takes EngagementTrackReq.
     */
    @POST("tracking/ab-testing")
    fun trackAbTestingEvent(@Body params: JsonObject): Observable<ResponseBody>

    @POST("tracking/search-relevance")
    fun trackSearchRelevance(@Body params: JsonObject): Observable<ResponseBody>

    @POST("tracking/user-engagement")
    fun trackUserEngagement(@Body request: EngagementTrackReq): Observable<ResponseBody>

    /**
     * Also a Completable, so the caller learns only success or failure, never any reply content.
     */
    @POST("tracking/field-level")
    fun fieldLevelTracking(@Body model: FieldLevelTrackingModel): Completable

    // Profile

    @GET("profile")
    fun getUserProfile(): Observable<UserProfileResponse>

    /**
     * Overload of the no-argument getUserProfile above. It has a sections query, a different path
     * and a Profile reply, so the two forms are not interchangeable.
     */
    @GET("profile/details")
    fun getUserProfile(@Query("sections") sections: String): Observable<Profile>

    @GET("profile/sections")
    fun getProfileSetting(@Query("sections") sections: String): Observable<Profile>

    @GET("profile/status")
    fun getProfileStatus(): Observable<ProfileResponse>

    /**
     * The id replaces {id} in the path after percent-encoding; for id 42 the request goes to
     * profiles/42/pending-actions.
     */
    @GET("profiles/{id}/pending-actions")
    fun getPendingActions(@Path("id") id: String): Observable<PendingActionsRes>

    /**
     * fetchMandatoryDetails, checkUserValidation and nextAction hit three paths but share the
     * MandatoryDetailsResponseModel reply type.
     */
    @GET("profile/mandatory-details")
    fun fetchMandatoryDetails(): Observable<MandatoryDetailsResponseModel>

    @GET("profile/user-validation")
    fun checkUserValidation(): Observable<MandatoryDetailsResponseModel>

    @GET("profile/next-action")
    fun nextAction(): Observable<MandatoryDetailsResponseModel>

    @GET("profile/by-uuid")
    fun getProfileByUuid(@Query("uuid") uuid: String, @Query("email") email: String): Observable<ResponseBody>

    @POST("profile/personal-details")
    fun savePersonalDetails(@Body postData: PersonalDetailReq): Observable<ResponseBody>

    /**
     * This and the next method are overloads on one PUT path, picked by argument type
     * (PersonalDetailReq or PersonalDetailsReq). savePersonalDetails above sends the first type to
     * the same path with POST instead.
     */
    @PUT("profile/personal-details")
    fun updatePersonalDetails(@Body request: PersonalDetailReq): Observable<ResponseBody>

    @PUT("profile/personal-details")
    fun updatePersonalDetails(@Body request: PersonalDetailsReq): Observable<ResponseBody>

    @PUT("profile/title")
    fun saveProfileTitle(@Body params: JsonObject): Observable<ResponseBody>

    @POST("profile/personal-details/submit")
    fun submitPersonal(@Body postData: PersonalDetailReq): Observable<ResponseBody>

    /**
     * Sends a caller-built JsonObject to the headline path with PUT.
     */
    @PUT("profile/headline")
    fun updateNorneTro(@Body params: JsonObject): Observable<ResponseBody>

    @POST("profile/work-experience")
    fun postProfileDetails(@Body workExperienceModel: WorkExperienceModel): Observable<ResponseBody>

    @POST("profile/work-experience/v1")
    fun registerWorkExperienceV1(@Body workExperienceReq: WorkExperienceModel): Observable<ResponseBody>

    /**
     * The only work-experience call that takes a header map and expects FollowUnfollowRes. The
     * POST variants above send WorkExperienceModel and return the raw body.
     */
    @PUT("profile/work-experience")
    fun updateExperience(
        @Body workExperience: WorkExperience, @HeaderMap headers: Map<String, String>,
    ): Observable<FollowUnfollowRes>

    /**
     * This save and the three below return MandatoryDetailsResponseModel, the same type the
     * mandatory-details reads return. A save's reply can therefore be handled by the same code as
     * those reads.
     */
    @POST("profile/mandatory/work-experience")
    fun saveWorkExperience(@Body request: WorkExperienceModel): Observable<MandatoryDetailsResponseModel>

    @POST("profile/mandatory/education")
    fun saveEducationDetails(@Body postData: EducationMandatoryDetailsReq): Observable<MandatoryDetailsResponseModel>

    /**
     * Shares its name with the saveEmploymentDetails overload at profile/employment/save. That
     * overload takes EmploymentDetailsReq, returns a raw body and uses a different path, so the
     * argument type decides which endpoint is hit.
     */
    @POST("profile/mandatory/employment")
    fun saveEmploymentDetails(@Body postData: EmploymentMandatoryDetailsReq): Observable<MandatoryDetailsResponseModel>

    /**
     * Overloaded with the PUT saveJobPreferences further down, which takes JalveLioReqUpdate; the
     * argument type decides between this POST and that PUT.
     */
    @POST("profile/mandatory/job-preferences")
    fun saveJobPreferences(@Body postData: JobPrefMandatoryDetailsReq): Observable<MandatoryDetailsResponseModel>

    @POST("profile/education")
    fun postEducationDetails(@Body educationalDetailsReq: EducationalDetailsReq): Observable<EducationResp>

    /**
     * Overloaded with the updateEducationDetails at profile/educations/details, which takes a list
     * plus a header map. This form sends one EducationalDetailsReq and replies with EducationResp.
     */
    @PUT("profile/education")
    fun updateEducationDetails(@Body educationalDetailsReq: EducationalDetailsReq): Observable<EducationResp>

    @POST("profile/education/v2")
    fun registerEducationalDetailsV2(@Body req: EducationalDetailsReq): Observable<EducationResp>

    /**
     * The whole list goes as one JSON body, so several education entries are updated in one
     * request, with the header map added alongside.
     */
    @PUT("profile/educations")
    fun updateEducation(
        @Body educations: List<EducationalUpdateReq>, @HeaderMap headers: Map<String, String>,
    ): Observable<FollowUnfollowRes>

    /**
     * The body parameter is typed nullable, but Retrofit needs a non-null body value when it
     * builds the request, so callers must pass a list.
     */
    @POST("profile/educations")
    fun addEducationDetails(
        @Body educations: List<EducationalCreateReq>?, @HeaderMap headers: Map<String, String>,
    ): Observable<FollowUnfollowRes>

    /**
     * Nullable like addEducationDetails; a null list cannot be sent as a body, so the caller must
     * supply one.
     */
    @PUT("profile/educations/details")
    fun updateEducationDetails(
        @Body educations: List<EducationalUpdateReq>?, @HeaderMap headers: Map<String, String>,
    ): Observable<FollowUnfollowRes>

    @POST("profile/educations/create")
    fun createEducation(
        @Body educations: List<EducationalCreateReq>, @HeaderMap headers: Map<String, String>,
    ): Observable<FollowUnfollowRes>

    /**
     * Deletions in this interface use POST with a JsonObject to a delete path, except
     * deleteResumeData and deleteJobAlert, which use DELETE. The body layout for these posts is up
     * to the caller.
     */
    @POST("profile/education/delete")
    fun deleteEducation(@Body params: JsonObject): Observable<FollowUnfollowRes>

    @POST("profile/education-detail/delete")
    fun deleteEducationDetail(@Body params: JsonObject): Observable<FollowUnfollowRes>

    @POST("profile/employment")
    fun postEmploymentDetails(@Body employmentDetailsReq: EmploymentDetailsReq): Observable<EmploymentDetailSectionRes>

    @PUT("profile/employment")
    fun updateEmploymentDetails(@Body employmentDetailsReq: EmploymentDetailsReq): Observable<EmploymentDetailSectionRes>

    @POST("profile/employment/v2")
    fun registerEmploymentDetailsV2(@Body req: EmploymentDetailsReq): Observable<EmploymentDetailSectionRes>

    /**
     * Overload of saveEmploymentDetails taking EmploymentDetailsReq; see the mandatory variant
     * above for how the two are told apart.
     */
    @POST("profile/employment/save")
    fun saveEmploymentDetails(@Body employmentDetailsReq: EmploymentDetailsReq): Observable<ResponseBody>

    /**
     * addEmployment and updateEmployment send the same list type with a header map, differing only
     * in HTTP verb.
     */
    @POST("profile/employments")
    fun addEmployment(
        @Body employments: List<EmploymentDetailsUpdateReq>, @HeaderMap headers: Map<String, String>,
    ): Observable<ResponseBody>

    @PUT("profile/employments")
    fun updateEmployment(
        @Body employments: List<EmploymentDetailsUpdateReq>, @HeaderMap headers: Map<String, String>,
    ): Observable<ResponseBody>

    @POST("profile/employment/delete")
    fun deleteEmployment(@Body params: JsonObject): Observable<FollowUnfollowRes>

    @POST("profile/notice-period")
    fun postNoticePeriod(@Body params: JsonObject): Observable<ResponseBody>

    @PUT("profile/notice-period")
    fun updateNoticePeriod(@Body req: NoticePeriodUpdateReq): Observable<ResponseBody>

    @PUT("profile/current-salary")
    fun updateCurrentSalary(@Body req: UpdateCurrentSalaryReq): Observable<ResponseBody>

    @POST("profile/current-salary/verify")
    fun verifySalary(@Body params: JsonObject): Observable<ResponseBody>

    /**
     * The header map is added next to the JSON body. Like the other PUTs with a header map here,
     * it replies with FollowUnfollowRes.
     */
    @PUT("profile/work-authorization")
    fun updateWorkAuth(@Body req: UpdateWorkVisaReq, @HeaderMap headers: Map<String, String>): Observable<FollowUnfollowRes>

    @PUT("profile/preferred-locations")
    fun updatePreferredLocation(
        @Body request: UpdatePrefLocReq, @HeaderMap headers: Map<String, String>,
    ): Observable<FollowUnfollowRes>

    @POST("profile/job-preferences")
    fun createJobPreferences(@Body jalveLioReq: JalveLioReq): Observable<FollowUnfollowRes>

    @POST("profile/job-preferences/register")
    fun postJobPreferences(@Body jalveLioReq: JalveLioReq): Observable<FollowUnfollowRes>

    /**
     * Overload of the POST saveJobPreferences above; this PUT form takes JalveLioReqUpdate.
     */
    @PUT("profile/job-preferences")
    fun saveJobPreferences(@Body request: JalveLioReqUpdate): Observable<FollowUnfollowRes>

    @PUT("profile/job-preferences/update")
    fun updateJobPreferences(@Body request: JalveLioReqUpdate): Observable<FollowUnfollowRes>

    /**
     * postSkills, createSkills and createSkillsAndGalbeVia post the same List<SkillModelPost> body
     * to three paths and all return the raw body.
     */
    @POST("profile/skills")
    fun postSkills(@Body skills: List<SkillModelPost>): Observable<ResponseBody>

    @POST("profile/skills/create")
    fun createSkills(@Body skills: List<SkillModelPost>): Observable<ResponseBody>

    @POST("profile/skills/it")
    fun createSkillsAndGalbeVia(@Body skills: List<SkillModelPost>): Observable<ResponseBody>

    /**
     * The PUT on the same skills path also carries a header map, unlike the POST form above it.
     */
    @PUT("profile/skills/it")
    fun updateSkillsAndGalbeVia(
        @Body skills: List<SkillModelPost>, @HeaderMap headers: Map<String, String>,
    ): Observable<ResponseBody>

    @POST("profile/skills/delete")
    fun deleteSkills(@Body params: JsonObject): Observable<FollowUnfollowRes>

    @POST("profile/languages")
    fun addLanguagesKnown(@Body languages: List<LanguageAddReq>): Observable<ResponseBody>

    @PUT("profile/languages")
    fun updateLanguagesKnown(@Body languages: List<LanguageUpdateReq>): Observable<ResponseBody>

    @POST("profile/languages/delete")
    fun deleteLanguage(@Body params: JsonObject): Observable<FollowUnfollowRes>

    @POST("profile/projects")
    fun addProjects(@Body projects: List<CreateProject>): Observable<FollowUnfollowRes>

    @PUT("profile/projects")
    fun updateProjects(@Body projects: List<UpdateProject>): Observable<FollowUnfollowRes>

    /**
     * Despite its generic name, this method posts to projects/delete.
     */
    @POST("profile/projects/delete")
    fun request(@Body params: JsonObject): Observable<FollowUnfollowRes>

    @POST("profile/awards")
    fun saveAwardsAchievements(@Body awards: List<AwardsAchivementSend>): Observable<ResponseBody>

    @PUT("profile/awards")
    fun updateAwardsAchievements(@Body awards: List<AwardsAchivementUpdate>): Observable<ResponseBody>

    @POST("profile/awards/delete")
    fun deleteAwards(@Body params: JsonObject): Observable<FollowUnfollowRes>

    @POST("profile/courses")
    fun saveCourses(@Body courses: List<CourseModelReq>): Observable<ResponseBody>

    @PUT("profile/courses")
    fun updateCourses(@Body courses: List<CourseModelReqUpdate>): Observable<ResponseBody>

    @POST("profile/courses/delete")
    fun deleteCourseCertification(@Body params: JsonObject): Observable<FollowUnfollowRes>

    @POST("profile/online-presence")
    fun postOnlinePresence(@Body presences: List<OnlinePresenceModelReq>): Observable<ResponseBody>

    @POST("profile/online-presence/save")
    fun saveOnlinePresence(@Body presences: List<OnlinePresenceModelReq>): Observable<ResponseBody>

    /**
     * The element type is Any, so the converter serializes whatever objects the caller puts in,
     * with no compile-time check against OnlinePresenceModelReq.
     */
    @PUT("profile/online-presence")
    fun updateOnlinePresence(@Body presences: List<Any>): Observable<ResponseBody>

    /**
     * This followUnfollow overload posts a JsonObject to online-presence/delete. The other
     * followUnfollow, at the follow path, takes three query parameters, so the argument types
     * alone decide which endpoint is hit.
     */
    @POST("profile/online-presence/delete")
    fun followUnfollow(@Body params: JsonObject): Observable<FollowUnfollowRes>

    @POST("profile/work-samples")
    fun saveWorkSample(@Body samples: List<WorkSamples>): Observable<ResponseBody>

    @PUT("profile/work-samples")
    fun updateWorkSample(@Body samples: List<WorkSamples>): Observable<ResponseBody>

    /**
     * Despite its generic name, this method posts to work-samples/delete.
     */
    @POST("profile/work-samples/delete")
    fun post(@Body params: JsonObject): Observable<FollowUnfollowRes>

    @POST("profile/linkedin-consent/skip")
    fun postSkipConsent(@Body params: JsonObject): Observable<ResponseBody>

    /**
     * The Part annotation has no name, so the MultipartBody.Part must carry its own form-data name
     * and filename as the caller builds it. The four photo uploads differ only in path.
     */
    @Multipart
    @POST("profile/photo")
    fun uploadPhoto(@Part file: MultipartBody.Part): Observable<ResponseBody>

    @Multipart
    @POST("profile/photo/upload")
    fun uploadProfileImage(@Part file: MultipartBody.Part): Observable<ResponseBody>

    @Multipart
    @POST("profile/photo/update")
    fun uploadProfilePhoto(@Part file: MultipartBody.Part): Observable<ResponseBody>

    /**
     * Same single-part upload as the three above, to the photo/part path.
     */
    @Multipart
    @POST("profile/photo/part")
    fun part(@Part file: MultipartBody.Part): Observable<ResponseBody>

    // Profiles of other countries (imports)

    @GET("profiles/imports")
    fun getProfileImports(): Observable<MutableList<ProfileImport>>

    /**
     * Both import listings return a mutable list of ProfileImport, parsed from a JSON array.
     */
    @GET("profiles/imports/list")
    fun fetchProfileImports(): Observable<MutableList<ProfileImport>>

    @POST("profiles/imports")
    fun importProfile(@Body params: JsonObject): Observable<ProfileImport>

    @POST("profiles/empty")
    fun createEmptyProfile(): Observable<ProfileImport>

    @POST("profiles/default")
    fun getDefaultProfile(): Observable<ResponseBody>

    @POST("profiles/by-id")
    fun getProfileById(@Body params: JsonObject): Observable<ResponseBody>

    /**
     * The id is substituted into the path. As a Completable it reports only success or failure,
     * with any body discarded.
     */
    @PUT("profiles/{id}/activate")
    fun activateProfile(@Path("id") id: String): Completable

    /**
     * Deletes profiles named in a caller-built JsonObject; like activateProfile, only success or
     * failure is reported.
     */
    @POST("profiles/delete")
    fun deleteProfiles(@Body params: JsonObject): Completable

    // Resumes and summaries

    @GET("resumes/parsed/{id}")
    fun getParsedResume(@Path("id") resumeId: String): Observable<ResumeParserGetIndianRollerRes>

    /**
     * Same path shape as getParsedResume with a temporary suffix. For id 9 the request goes to
     * resumes/parsed/9/temporary.
     */
    @GET("resumes/parsed/{id}/temporary")
    fun getTempResumeParseData(@Path("id") resumeId: String): Observable<ResumeParserGetIndianRollerRes>

    /**
     * Each part in the list is added to the multipart body in list order. source and type go as
     * query strings, and update as true or false. For example, update true gives
     * resumes/upload?source=…&type=…&update=true.
     */
    @Multipart
    @POST("resumes/upload")
    fun uploadResume(@Part files: List<MultipartBody.Part>, @Query("source") source: String, @Query("type") type: String, @Query("update") update: Boolean): Observable<ResponseBody>

    @POST("resumes/parse")
    fun resumeParse(@Body params: JsonObject): Observable<ResumeParserGetIndianRollerRes>

    @POST("resumes/fetch")
    fun fetchResume(@Body params: JsonObject): Observable<ResumeParserGetIndianRollerRes>

    @POST("resumes/parser-data")
    fun getResumeParserData(@Body params: JsonObject): Observable<ResumeParserGetIndianRollerRes>

    @POST("resumes/linkedin")
    fun getResumeFromLinkedIn(@Body params: JsonObject): Observable<ResumeParserGetIndianRollerRes>

    @GET("resumes/by-email-token")
    fun getResumeByEmailToken(@Query("token") token: String): Observable<ResumeParserGetIndianRollerRes>

    /**
     * token is nullable; Retrofit leaves a null query value out of the URL entirely, so the
     * request then goes to the bare path.
     */
    @GET("resumes/verify-email-token")
    fun verifyEmailToken(@Query("token") token: String?): Observable<ResumeParserGetIndianRollerRes>

    @POST("resumes/remove")
    fun removeResume(): Observable<ResponseBody>

    @GET("resume-builder/resumes")
    fun getResumeList(): Observable<ResumeListResponse>

    @GET("resume-builder/templates")
    fun getResumeTemplates(): Observable<TemplatesResponse>

    /**
     * The resume id fills the path and the template name goes in the query. Id 7 with template
     * basic gives resume-builder/resumes/7/template?template=basic.
     */
    @PUT("resume-builder/resumes/{id}/template")
    fun attachResume(@Path("id") resumeId: String, @Query("template") templateName: String): Observable<ResponseBody>

    @PUT("resume-builder/resumes/name")
    fun updateResumeName(@Body params: JsonObject): Observable<ResponseBody>

    @POST("resume-builder/resumes/copy")
    fun duplicateResume(@Body params: JsonObject): Observable<ResponseBody>

    /**
     * A DELETE with only the path id and no body.
     */
    @DELETE("resume-builder/resumes/{id}")
    fun deleteResumeData(@Path("id") resumeId: String): Observable<ResponseBody>

    @GET("resume-builder/resumes/{id}/share-link")
    fun getShareResumeLink(@Path("id") resumeId: String): Observable<ResumeShareLinkResponse>

    /**
     * With no Streaming annotation, Retrofit reads the whole download into memory before the
     * Observable emits. The file size therefore sets how much memory this call holds.
     */
    @GET("resume-builder/resumes/{id}/download")
    fun downloadResume(@Path("id") resumeId: String): Observable<ResponseBody>

    @GET("resume-builder/resumes/latest/download")
    fun downloadLatestResume(): Observable<ResponseBody>

    @GET("ai-summary")
    fun getAiSummary(): Observable<AiSummaryResponseData>

    @GET("ai-summary/latest")
    fun fetchAiSummary(): Observable<AiSummaryResponseData>

    @POST("ai-summary/generate")
    fun generateSummary(@Body params: JsonObject): Observable<FetchRequestID>

    /**
     * Returns the full Response, so a non-2xx status arrives as a normal item with its code
     * instead of as an error. The caller decides what each status means.
     */
    @GET("ai-summary/requests/{id}")
    fun getSummaryStatus(@Path("id") requestId: String): Observable<Response<AiSummaryResponseData>>

    /**
     * summaryId is typed nullable, but Retrofit rejects a null path value when it builds the
     * request, so a non-null id is required.
     */
    @PUT("ai-summary/{id}")
    fun postSummary(@Path("id") summaryId: String?, @Body params: JsonObject): Observable<ResponseBody>

    // Search, suggestions and master data

    @POST("jobs/search")
    fun searchJobs(
        @Query("query") query: String, @Query("spell_check") spellCheck: Boolean, @Query("session_id") sessionId: String?,
        @Body filters: JsonObject,
    ): Observable<JobsRes>

    /**
     * A null language is left out of the URL, and each skill becomes its own repeated parameter.
     * For query java, language null and skills [a, b], the request is
     * search/auto-suggest?query=java&skills=a&skills=b; an empty list adds no skills parameter.
     */
    @GET("search/auto-suggest")
    fun getAutoSuggest(
        @Query("query") query: String, @Query("language") language: String?, @Query("skills") skills: List<String>,
    ): Observable<AutoSuggestRes>

    /**
     * Same expansion as getAutoSuggest, with country_type also dropped from the URL when null.
     */
    @GET("search/auto-suggest/country")
    fun getCountryTypeAutoSuggest(
        @Query("query") query: String, @Query("country_type") countryType: String?, @Query("language") language: String?,
        @Query("skills") skills: List<String>,
    ): Observable<AutoSuggestRes>

    @GET("search/locations")
    fun getLocations(@Query("query") query: String, @Query("language") language: String?): Observable<GetLocationsRes>

    @GET("search/locations/country")
    fun getCountryTypeLocations(
        @Query("query") query: String, @Query("country_type") countryType: String?, @Query("language") language: String?,
    ): Observable<GetLocationsRes>

    /**
     * Unlike getCountryTypeLocations, here country_type and language are non-null, so both are
     * always sent.
     */
    @GET("search/location-suggestions")
    fun getLocationSuggestions(
        @Query("query") query: String, @Query("country_type") countryType: String, @Query("language") language: String,
    ): Observable<GetLocationsRes>

    @GET("search/location-suggestions/gulf")
    fun getGulfLocationSuggestions(@Query("query") query: String, @Query("language") language: String): Observable<GetLocationsRes>

    /**
     * The reply must be a bare JSON array of strings; limit and site are both required.
     */
    @GET("search/popular-cities")
    fun getPopularCities(@Query("limit") limit: Int, @Query("site") site: String): Observable<List<String>>

    @GET("search/recent")
    fun getRecentSearches(@Query("limit") limit: Int): Observable<NewRecentSearch>

    /**
     * The whole URL is the argument. An absolute URL replaces the base URL for this request, while
     * a relative one is resolved against it.
     */
    @GET
    fun fetchSuggestedTagsByUrl(@Url url: String): Observable<SuggestedTagsModel>

    @GET("master-data")
    fun getMasterDataItem(@Query("type") type: String, @Query("query") query: String?): Observable<MasterDataItemRes>

    @GET("master-data/category")
    fun getMasterDataByCategory(
        @Query("type") type: String, @Query("query") query: String, @Query("category") category: String,
    ): Observable<MasterDataItemRes>

    /**
     * Each map entry becomes one query parameter, so the caller chooses both names and values; an
     * empty map sends the bare path.
     */
    @GET("master-data/search")
    fun getMasterDataByQuery(@QueryMap params: Map<String, String>): Observable<MasterDataItemRes>

    /**
     * The selection id is dropped from the URL when null, while type and limit are always sent.
     */
    @GET("master-data/selection")
    fun getMasterDataItemWithLimit(
        @Query("type") type: String, @Query("id") selectionId: String?, @Query("limit") limit: Int,
    ): Observable<MasterDataItemRes>

    @GET("master-data/limited")
    fun getMasterDataLimited(@Query("type") type: String, @Query("limit") limit: Int): Observable<MasterDataItemRes>

    @GET("master-data/deactivation")
    fun fetchMasterData(@Query("type") type: String): Observable<DeActiveAccountResModel>

    // Jobs

    @GET("jobs/{jobId}")
    fun getJobDetail(
        @Path("jobId") jobId: String, @Query("session_id") sessionId: String, @Query("screen") screenName: String,
    ): Observable<JobDetailRes>

    /**
     * The Long id is written in decimal into the path. jobId 42 with limit 5 gives
     * jobs/42/similar?limit=5.
     */
    @GET("jobs/{jobId}/similar")
    fun getSimilarJobs(@Path("jobId") jobId: Long, @Query("limit") limit: Int): Observable<JobsRes>

    /**
     * Pages by page and size, while getJobsByType below pages by offset and limit; both return
     * JobListingMacawData.
     */
    @GET("jobs/listing")
    fun getJobListing(@Query("page") page: Int, @Query("size") size: Int, @Query("type") type: String): Observable<JobListingMacawData>

    @GET("jobs/by-type")
    fun getJobsByType(@Query("offset") offset: Int, @Query("limit") limit: Int, @Query("type") type: String): Observable<JobListingMacawData>

    /**
     * Overloaded with the no-argument getRecommendedJobs below, which uses another path and reply
     * type. Here page is a String sent verbatim.
     */
    @GET("jobs/recommended")
    fun getRecommendedJobs(
        @Query("page") page: String, @Query("size") size: Int, @Query("type") type: String, @Query("collab_count") collabCount: Int,
    ): Observable<RecommendedJobListing>

    @GET("home/recommended-jobs")
    fun getRecommendedJobs(): Observable<RecommendedJobRes>

    /**
     * Offset is a String and goes into the query exactly as given.
     */
    @GET("jobs/network")
    fun fetchJobs(@Query("offset") offset: String): Observable<JobsRes>

    @GET("jobs/saved")
    fun getSavedJobs(@Query("page") page: String): Observable<JobsRes>

    @POST("jobs/save")
    fun saveJob(@Body jobDetail: JobDetail): Observable<ResponseBody>

    @POST("jobs/unsave")
    fun unsaveJob(@Body jobDetail: JobDetail): Observable<ResponseBody>

    /**
     * Posts the same path and body type as unsaveJob but returns a Completable, so any reply body
     * is dropped.
     */
    @POST("jobs/unsave")
    fun fetchJobDetail(@Body jobDetail: JobDetail): Completable

    @POST("jobs/viewed")
    fun fetchViewedStatus(@Body jobDetail: JobDetail): Observable<ViewedJobRes>

    /**
     * Five required query strings plus a JobDetail body, all in one POST. forceApplyJob below uses
     * the same query keys with a JsonObject body.
     */
    @POST("jobs/can-apply")
    fun checkCanApply(
        @Query("tag") tag: String, @Query("source") source: String, @Query("ab_testing_id") abTestingId: String,
        @Query("ab_testing") abTesting: String, @Query("rank") rank: String, @Body jobDetail: JobDetail,
    ): Observable<JobCanApplyRes>

    @POST("jobs/force-apply")
    fun forceApplyJob(
        @Query("tag") tag: String, @Query("source") source: String, @Query("ab_testing_id") abTestingId: String,
        @Query("ab_testing") abTesting: String, @Query("rank") rank: String, @Body params: JsonObject,
    ): Observable<JobCanApplyRes>

    @GET("experiments/variant")
    fun getAutoAttachVariant(@Query("experiment") experimentName: String): Observable<AutoAttachVariantResponse>

    @POST("user-engagement/remind-later")
    fun remindLater(@Body params: JsonObject): Observable<ResponseBody>

    @GET("auto-apply/status")
    fun getAutoApplyStatus(): Observable<ResponseBody>

    @POST("auto-apply")
    fun updateAutoApplyRequest(@Body request: AutoApplyRequestModel): Observable<AutoApplyResponseModel>

    // Job alerts

    @GET("job-alerts")
    fun getJobAlerts(): Observable<JobAlertRes>

    /**
     * The nullable body must still be non-null when Retrofit builds the request. The reply is
     * parsed back into JobAlertInfo.
     */
    @POST("job-alerts")
    fun createJobAlert(@Body jobAlert: JobAlertInfo?): Observable<JobAlertInfo>

    @PUT("job-alerts")
    fun updateJobAlert(@Body jobAlert: JobAlertInfo?): Observable<JobAlertInfo>

    /**
     * Sends the alert as the body and expects a JobAlertInfo back, the same type used for create
     * and update.
     */
    @POST("job-alerts/existence")
    fun checkJobAlertExistence(@Body jobAlert: JobAlertInfo): Observable<JobAlertInfo>

    /**
     * The alert id is percent-encoded into the path of a DELETE with no body.
     */
    @DELETE("job-alerts/{id}")
    fun deleteJobAlert(@Path("id") id: String): Observable<ResponseBody>

    // Companies and recruiters

    @GET("companies/{id}")
    fun getCompanyDetails(@Path("id") companyId: String): Observable<Company>

    /**
     * Booleans and ints are written as text. type 2, follow false and id abc give
     * follow?type=2&follow=false&id=abc.
     */
    @POST("follow")
    fun followUnfollow(
        @Query("type") type: Int, @Query("follow") follow: Boolean, @Query("id") id: String,
    ): Observable<FollowUnfollowRes>

    @GET("follow/companies")
    fun getFollowingCompanies(@Query("offset") offset: String): Observable<ResponseBody>

    @GET("follow/recruiters")
    fun getFollowingRecruiters(@Query("offset") offset: String): Observable<ResponseBody>

    /**
     * Response<JsonObject> hands back the status and an untyped JSON tree, leaving field lookup to
     * the caller.
     */
    @GET("follow/companies/limited")
    fun getFollowingCompaniesWithLimit(@Query("offset") offset: String, @Query("limit") limit: String): Observable<Response<JsonObject>>

    /**
     * Each language becomes its own repeated query parameter. Languages [en, fr] give
     * language=en&language=fr before the offset, limit and prefix parameters.
     */
    @GET("companies/search")
    fun searchCompanies(
        @Query("language") languages: List<String>, @Query("offset") offset: String, @Query("limit") limit: String,
        @Query("prefix") prefix: String,
    ): Observable<Response<JsonObject>>

    @GET("companies/search/query")
    fun searchCompaniesByQuery(
        @Query("language") languages: List<String>, @Query("query") query: String, @Query("offset") offset: String,
        @Query("limit") limit: String,
    ): Observable<Response<JsonObject>>

    @GET("companies/search/filter")
    fun searchCompaniesWithFilter(
        @Query("language") languages: List<String>, @Query("query") query: String, @Query("offset") offset: String,
        @Query("limit") limit: String, @Query("premium") premium: Boolean, @Query("filter") filter: String,
    ): Observable<Response<JsonObject>>

    /**
     * Same shape as searchCompaniesWithFilter, but filter is an Int written in decimal, and prefix
     * replaces query.
     */
    @GET("companies/search/prefix")
    fun searchCompaniesWithIntFilter(
        @Query("language") languages: List<String>, @Query("offset") offset: String, @Query("limit") limit: String,
        @Query("prefix") prefix: String, @Query("premium") premium: Boolean, @Query("filter") filter: Int,
    ): Observable<Response<JsonObject>>

    /**
     * This call and the next two send the same offset and limit pair and expect
     * RecruiterActionRes, differing only in path.
     */
    @GET("recruiters/actions")
    fun fetchRecruiterActions(@Query("offset") offset: Int, @Query("limit") limit: Int): Observable<RecruiterActionRes>

    @GET("recruiters/actions/list")
    fun recruiterActions(@Query("offset") offset: Int, @Query("limit") limit: Int): Observable<RecruiterActionRes>

    @GET("recruiters/actions/all")
    fun recruiterAction(@Query("offset") offset: Int, @Query("limit") limit: Int): Observable<RecruiterActionRes>

    /**
     * corp_id is a Long while folder_id and message_id are Ints; all four values are required.
     */
    @GET("recruiters/message")
    fun fetchRecruiterMessage(
        @Query("corp_id") corpId: Long, @Query("folder_id") folderId: Int, @Query("message_code") messageCode: String,
        @Query("message_id") messageId: Int,
    ): Observable<ResponseBody>

    /**
     * recruiterApplyReply and applyReply send the same RecruiterApplyReplyReqModel to two paths.
     */
    @POST("recruiters/apply-reply")
    fun recruiterApplyReply(@Body request: RecruiterApplyReplyReqModel): Observable<ResponseBody>

    @POST("recruiters/apply-reply/track")
    fun applyReply(@Body request: RecruiterApplyReplyReqModel): Observable<ResponseBody>

    // Notifications

    @GET("notifications")
    fun getNotificationsByCategory(
        @Query("category") category: String, @Query("offset") offset: String, @Query("limit") limit: String,
    ): Observable<MutableList<NotificationsRes>>

    /**
     * Both notification posts take a caller-built JsonObject listing the items, and return the raw
     * body.
     */
    @POST("notifications/read")
    fun markRead(@Body params: JsonObject): Observable<ResponseBody>

    @POST("notifications/delete")
    fun deleteItems(@Body params: JsonObject): Observable<ResponseBody>
}

/** The same service under the name some callers give it. */
typealias SeekerApiService = MSApiService
