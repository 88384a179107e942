/*
 * Turns an inflated layout's root view into the matching data binding object, and maps tag strings
 * back to layout ids. A static SparseIntArray gives each R.layout id a dense local id from 1 to
 * 326. getDataBinder splits that local id into blocks of 50 and passes it to one of seven
 * createBindingsPart helpers. Each helper checks the root view's tag string before it constructs a
 * ViewDataBinding subclass. getLayoutId runs the reverse path, from tag to R.layout id, through a
 * HashMap built lazily in LayoutTagLookup. The two tables and the switch cases must agree on ids
 * and tag strings.
 */
package com.valnenia.seeker.views;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ProfileFormBinding2;
import app.databinding.ProfileFormBindingImpl;
import app.databinding.ItemActionBinding;
import app.databinding.FormEditBinding;
import app.databinding.AiBinding;
import app.databinding.ApopSuccessBinding;
import app.databinding.ActivityApplyRecruiterBinding;
import app.databinding.ApplyReplyRecruiterActivityBinding;
import app.databinding.NotificationsActivityBinding;
import app.databinding.AchievementEditBinding;
import app.databinding.AwardsBinding;
import app.databinding.CompanySearchBinding;
import app.databinding.ChangePasswordBinding4;
import app.databinding.ToolbarBinding;
import app.databinding.ActivityChangeLanguageBinding;
import app.databinding.EditFormBinding2;
import app.databinding.CountryBinding;
import app.databinding.RecruiterListBinding;
import app.databinding.JobListingBinding2;
import app.databinding.ActivityConsideredRecruiterBinding;
import app.databinding.SettingsBinding2;
import app.databinding.ProfileViewedBinding;
import app.databinding.CourseCertificationBinding;
import app.databinding.ActivityCoursesSmBinding;
import app.databinding.ActivityCreateJobAlertsBinding;
import app.databinding.UploadFormBinding;
import app.databinding.EmploymentBinding;
import app.databinding.ToolbarButtonBinding;
import app.databinding.ListingBinding;
import app.databinding.ChangePasswordBinding2;
import app.databinding.EducationDetailsBinding2;
import app.databinding.EmploymentFormBinding2;
import app.databinding.ActivityEditProfileBinding;
import app.databinding.EducationFormBindingImpl;
import app.databinding.EducationListBinding;
import app.databinding.LoginFormBinding;
import app.databinding.RegistrationFormBinding4;
import app.databinding.ActivityExistingProfileListBinding;
import app.databinding.ExperienceBinding;
import app.databinding.EditFormBinding;
import app.databinding.ToolbarSearchBinding;
import app.databinding.GenderBindingImpl;
import app.databinding.ListScreenBinding2;
import app.databinding.HomeTabsBinding;
import app.databinding.FeedbackFormBinding;
import app.databinding.ActivityImageDetailsBinding;
import app.databinding.SkillListBinding;
import app.databinding.TelviDexBinding;
import app.databinding.JobListingBinding3;
import app.databinding.ActivityJobAppliedBinding;
import app.databinding.JobDetailBinding3;
import app.databinding.JobListingBinding4;
import app.databinding.JobNearMeBinding;
import app.databinding.JalveLioBinding;
import app.databinding.SubmitBinding;
import app.databinding.LanguageKnownFragmentBinding;
import app.databinding.LanguageBinding;
import app.databinding.AutoSuggestBinding;
import app.databinding.ChangePasswordBinding3;
import app.databinding.AppBarBinding;
import app.databinding.JobAlertsBinding;
import app.databinding.ProfileListingBinding;
import app.databinding.ConnectAccountsBinding;
import app.databinding.SettingsScreenBinding;
import app.databinding.NextStepBinding;
import app.databinding.ProfileFormBinding;
import app.databinding.DetailBinding;
import app.databinding.EducationDetailsBindingImpl;
import app.databinding.FormInputBinding;
import app.databinding.ProfileLocationBinding;
import app.databinding.FileChooserBinding;
import app.databinding.EditFormBinding4;
import app.databinding.NotificationListBinding;
import app.databinding.SelectionBinding2;
import app.databinding.PdfViewBinding;
import app.databinding.ActivityOnlinePresenceSmBinding;
import app.databinding.MobileLoginBindingImpl;
import app.databinding.ChangePasswordBinding;
import app.databinding.PersonalDetailsFragmentBinding;
import app.databinding.ActivityPremimumCompaniesBinding;
import app.databinding.WebBinding;
import app.databinding.ToggleOptionsBinding;
import app.databinding.ToolbarContainerBinding;
import app.databinding.ProfileProgressBinding;
import app.databinding.StepProgressBinding;
import app.databinding.ScoreSettingsBinding;
import app.databinding.ProfilePerformanceBinding;
import app.databinding.ScoreProfileBinding;
import app.databinding.ConsentDialogBinding;
import app.databinding.ProfileViewedBinding2;
import app.databinding.SwitchSettingsBinding;
import app.databinding.ProjectsBinding;
import app.databinding.ActivityReVerifyMobileNumberBinding;
import app.databinding.RecruiterBinding;
import app.databinding.JobListingBinding;
import app.databinding.SwipeRefreshBinding;
import app.databinding.ProfileFormBinding5;
import app.databinding.LoginBinding;
import app.databinding.DetailsBinding;
import app.databinding.ButtonBarBinding;
import app.databinding.CreateAccountBinding;
import app.databinding.ActivityRoleSelectionBinding;
import app.databinding.ActivityScreeningQuestionnaireBinding;
import app.databinding.SkillSearchBinding;
import app.databinding.EditTextToolbarBinding;
import app.databinding.PasswordFormBinding;
import app.databinding.SettingsBinding;
import app.databinding.ProfileBannerBinding;
import app.databinding.ChipsInputBinding;
import app.databinding.ActivitySplashBinding;
import app.databinding.BottomSheetSuccessBinding;
import app.databinding.EmploymentFormBinding4;
import app.databinding.DetailBinding3;
import app.databinding.ActivityUpdateJalteRelBinding;
import app.databinding.SearchFormBinding2;
import app.databinding.MessageDialogBinding;
import app.databinding.ApopDetailBindingImpl;
import app.databinding.ToolbarContentBinding;
import app.databinding.SuggestionsBinding;
import app.databinding.ProfileEditBinding;
import app.databinding.MessageScreenBinding;
import app.databinding.ActivityUploadResumeBinding;
import app.databinding.SpinnerToolbarBinding;
import app.databinding.ActivityVerifyCurrentSalaryBinding;
import app.databinding.ToolbarScrollBinding;
import app.databinding.OtpVerifyBinding2;
import app.databinding.BottomSheetBinding2;
import app.databinding.ActivityWebViewBinding;
import app.databinding.LanguageCountryBinding;
import app.databinding.EmploymentBinding2;
import app.databinding.WorkExperienceBinding;
import app.databinding.AddOnlinePresenceBinding2;
import app.databinding.BottomSheetBinding;
import app.databinding.ResumeImagesBindingImpl;
import app.databinding.BottomsheetAddLinkedinUrlBinding;
import app.databinding.DatePickerBinding;
import app.databinding.SubmitDialogBinding;
import app.databinding.SelectionBinding;
import app.databinding.SearchSelectionBinding;
import app.databinding.SkillsBinding;
import app.databinding.ChoiceOptionDialogBinding;
import app.databinding.ConnectionErrorMsgBinding;
import app.databinding.ContactVisibilityDiaolgBinding;
import app.databinding.DialogClaimNumberBinding;
import app.databinding.AlertDialogBinding;
import app.databinding.MessageDialogBinding2;
import app.databinding.PositiveDialogBinding;
import app.databinding.DialogNotificationFilterBinding;
import app.databinding.DeleteReadBindingImpl;
import app.databinding.DialogPositiveFeedbackBinding;
import app.databinding.RateAppBinding;
import app.databinding.DialogRatingDoneBinding;
import app.databinding.DialogReviewVerifiedMobileBinding;
import app.databinding.MobileNumberBinding2;
import app.databinding.UpdateDialogBinding;
import app.databinding.MessageCardBinding2;
import app.databinding.PreferenceBinding;
import app.databinding.PrefsCardBinding;
import app.databinding.EditPrefsBinding;
import app.databinding.SubmitBarBinding;
import app.databinding.ItemSelectionBinding;
import app.databinding.ActionButtonBinding3;
import app.databinding.VisibilityToggleBinding;
import app.databinding.ActionBinding2;
import app.databinding.FragmentAdsBinding;
import app.databinding.FragmentAppliedJobsBinding;
import app.databinding.AppliedJobsBinding;
import app.databinding.ViewPagerActivityBinding2;
import app.databinding.FragmentBasicDetailsBinding;
import app.databinding.StudentDetailsBinding;
import app.databinding.ClickableTextBinding4;
import app.databinding.ResumeUploadBinding;
import app.databinding.FragmentBwfSectionBinding;
import app.databinding.JobListBindingImpl;
import app.databinding.LinkedinEducationBinding;
import app.databinding.FragmentEducational2Binding;
import app.databinding.FragmentEmailMobileVerificationBinding;
import app.databinding.EmploymentBindingImpl;
import app.databinding.FragmentEmploymentV2Binding;
import app.databinding.CarouselBinding;
import app.databinding.FragmentExpertSpeakBinding;
import app.databinding.FilterListBinding;
import app.databinding.SingleActionBinding;
import app.databinding.HomeBinding;
import app.databinding.FragmentHomeProfileScoreBinding;
import app.databinding.FragmentHomeRatingFeedbackBinding;
import app.databinding.JobItemBindingImpl;
import app.databinding.JalveLioBinding2;
import app.databinding.PreferenceFormBinding;
import app.databinding.JalveLioBindingImpl;
import app.databinding.JobCategoryBindingImpl;
import app.databinding.TopCompanyBinding;
import app.databinding.FragmentJobsForYouBinding;
import app.databinding.FragmentJobsTrackCountBinding;
import app.databinding.ClickableTextBinding3;
import app.databinding.JobsListBinding;
import app.databinding.JobsListBinding2;
import app.databinding.MoreSectionBinding;
import app.databinding.TrackJobsBinding;
import app.databinding.PendingActionsBinding;
import app.databinding.FragmentPremiumServiceBinding;
import app.databinding.FresherExperienceBinding;
import app.databinding.FragmentProfileBinding;
import app.databinding.FragmentProfilePerformanceBinding;
import app.databinding.JobCardsBinding;
import app.databinding.RecommendedJobsBinding;
import app.databinding.RecommendedJobsBinding2;
import app.databinding.FragmentSavedJobsBinding;
import app.databinding.JobSearchBinding;
import app.databinding.FragmentSkillBinding;
import app.databinding.CategoryListBinding;
import app.databinding.CoordinatorPagerBinding;
import app.databinding.ToolbarLayoutBinding;
import app.databinding.ChangeNumberBinding;
import app.databinding.JobDetailBinding;
import app.databinding.ItemAppliedPendingJobsBinding;
import app.databinding.JobCardBinding3;
import app.databinding.ItemBlockChipSelected2Binding;
import app.databinding.ImageTextBinding2;
import app.databinding.CareerServicesBinding;
import app.databinding.ItemChangecountryBinding;
import app.databinding.ActionButtonBinding4;
import app.databinding.ItemCompanyHeaderBinding;
import app.databinding.JobCardBinding;
import app.databinding.ItemProfileBinding;
import app.databinding.ClickableTextBinding2;
import app.databinding.ItemActionBinding2;
import app.databinding.SearchFieldBinding;
import app.databinding.CardTileBinding;
import app.databinding.ItemFeedbackJobBinding;
import app.databinding.StatusBinding;
import app.databinding.ProfileCardBinding;
import app.databinding.CheckableItemBinding;
import app.databinding.JobCardBinding5;
import app.databinding.JobItemBinding2;
import app.databinding.IconCardBinding;
import app.databinding.CardItemBinding;
import app.databinding.ItemLatestArticlesBinding;
import app.databinding.ContentTextBinding;
import app.databinding.ItemManageProfileBinding;
import app.databinding.EducationCardBindingImpl;
import app.databinding.ItemMultipalProfileBinding;
import app.databinding.ItemNetworkHeaderBinding;
import app.databinding.ItemNotificationBinding;
import app.databinding.ItemNotificationsFilterBinding;
import app.databinding.TickItemBinding;
import app.databinding.TickItemBinding2;
import app.databinding.CardActionBinding;
import app.databinding.DetailItemBinding;
import app.databinding.ActionItemBinding2;
import app.databinding.ItemProfilePerformanceBinding;
import app.databinding.JobActionBinding;
import app.databinding.ItemProfileViewedBinding;
import app.databinding.EditTextBindingImpl;
import app.databinding.RadioButtonBinding;
import app.databinding.ItemRecentSearchBinding;
import app.databinding.JobItemBinding;
import app.databinding.ItemRecommendedJobsScrollBinding;
import app.databinding.CompanyCardBinding;
import app.databinding.JobItemBinding3;
import app.databinding.TextGroupBinding;
import app.databinding.ItemRecruiterHeaderBinding;
import app.databinding.MessageCardBinding;
import app.databinding.JobDetailsBinding2;
import app.databinding.ItemSearchSuggestionsBinding;
import app.databinding.ItemSelectionRoleSelectedBinding;
import app.databinding.ItemSelectionSelectedBinding2;
import app.databinding.ItemSelectionSelectedBottomsheetBinding;
import app.databinding.ChipBinding;
import app.databinding.ItemSkillRecommendedBinding;
import app.databinding.ItemSkillSelectionBinding;
import app.databinding.ChipBinding2;
import app.databinding.ToggleRowBinding;
import app.databinding.ItemSrpJoptypefilterBinding;
import app.databinding.SurveyReportCardBindingImpl;
import app.databinding.JobDetailsBinding;
import app.databinding.LayoutHeaderHomeBinding;
import app.databinding.LayoutLinkedinTooltipBinding;
import app.databinding.LinkedInFieldBinding;
import app.databinding.LayoutMandatoryDetailsPopupBinding;
import app.databinding.ManageJobErrorMsgBinding;
import app.databinding.ResumeItemBinding;
import app.databinding.SettingsToggleBinding;
import app.databinding.DialogBinding;
import app.databinding.LottieHeaderBinding;
import app.databinding.AdViewBinding;
import app.databinding.OptionItemBinding;
import app.databinding.AwardsItemBinding;
import app.databinding.RowItemChangeLanguageBinding;
import app.databinding.SearchTitleBinding;
import app.databinding.CountryItemBinding2;
import app.databinding.CourseCertificationBinding2;
import app.databinding.RowItemEducationExperienceBinding;
import app.databinding.EducationFormBinding;
import app.databinding.RowItemEducationalTitleBinding;
import app.databinding.EducationItemBinding;
import app.databinding.EducationDetailsBinding;
import app.databinding.EmploymentItemBinding;
import app.databinding.EmploymentItemBinding2;
import app.databinding.EmploymentFormBinding3;
import app.databinding.ExperienceCardBinding;
import app.databinding.JobCardBinding2;
import app.databinding.JobCardBinding4;
import app.databinding.LanguagesProfileBinding;
import app.databinding.RowItemLoadingRecyclerBinding;
import app.databinding.MoreSectionLayoutBinding;
import app.databinding.RowItemOnlinePresenceBinding;
import app.databinding.SimpleTextItemBinding;
import app.databinding.ProfileItemBinding;
import app.databinding.ProjectItemBinding;
import app.databinding.ItemImageBinding;
import app.databinding.SimpleItemBinding;
import app.databinding.TextItemBinding2;
import app.databinding.CountryItemBinding;
import app.databinding.UploadFileItemBinding;
import app.databinding.EmploymentItemBinding3;
import app.databinding.EmploymentBinding4;
import app.databinding.WorkSampleItemBinding;
import app.databinding.DividerLayoutBinding;
import app.databinding.ClickableTextBinding;
import app.databinding.TrackJobErrorBinding;
import app.databinding.VerifyContactBindingImpl;

/**
 * All state is static and is filled during class initialization, so every instance behaves the
 * same and the instance methods only read the tables. collectDependencies is the one method that
 * allocates a new object on each call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are local ids from 1 to 326. The capacity of 326 holds
     * every put below without the arrays growing. get returns 0 for any key never put, which is
     * why getDataBinder treats only values above 0 as registered.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(326);

    static {
        // Local ids are handed out in put order, starting at 1. The helper that serves a layout
        // follows from this number: id 1 goes to createBindingsPart1 because (1 - 1) / 50 = 0.
        layoutIds.put(R.layout.activity_add_education, 1);
        layoutIds.put(R.layout.activity_add_mobile_number, 2);
        layoutIds.put(R.layout.activity_add_profile_picture, 3);
        layoutIds.put(R.layout.activity_advanced_search, 4);
        layoutIds.put(R.layout.activity_ai_choose_option, 5);
        layoutIds.put(R.layout.activity_apop_succes, 6);
        layoutIds.put(R.layout.activity_apply_recruiter, 7);
        layoutIds.put(R.layout.activity_apply_reply_recruiter, 8);
        layoutIds.put(R.layout.activity_auto_applied_job_list, 9);
        layoutIds.put(R.layout.activity_awards_achievement, 10);
        layoutIds.put(R.layout.activity_awards_sm, 11);
        layoutIds.put(R.layout.activity_block_companies, 12);
        layoutIds.put(R.layout.activity_buy_now, 13);
        layoutIds.put(R.layout.activity_career_service, 14);
        layoutIds.put(R.layout.activity_change_language, 15);
        layoutIds.put(R.layout.activity_change_password, 16);
        layoutIds.put(R.layout.activity_changecountry, 17);
        layoutIds.put(R.layout.activity_companies_recruiter, 18);
        layoutIds.put(R.layout.activity_company_detail, 19);
        layoutIds.put(R.layout.activity_considered_recruiter, 20);
        layoutIds.put(R.layout.activity_contact_visibility, 21);
        layoutIds.put(R.layout.activity_contacted_recruiter, 22);
        layoutIds.put(R.layout.activity_courses_certification, 23);
        layoutIds.put(R.layout.activity_courses_sm, 24);
        layoutIds.put(R.layout.activity_create_job_alerts, 25);
        layoutIds.put(R.layout.activity_create_project, 26);
        layoutIds.put(R.layout.activity_cv_headline, 27);
        layoutIds.put(R.layout.activity_de_activate, 28);
        layoutIds.put(R.layout.activity_de_activate_account, 29);
        layoutIds.put(R.layout.activity_delete_account, 30);
        layoutIds.put(R.layout.activity_edit_edu, 31);
        layoutIds.put(R.layout.activity_edit_emp, 32);
        layoutIds.put(R.layout.activity_edit_profile, 33);
        layoutIds.put(R.layout.activity_educational_experience, 34);
        layoutIds.put(R.layout.activity_educational_sm, 35);
        layoutIds.put(R.layout.activity_email_mobile_verification, 36);
        layoutIds.put(R.layout.activity_error_login, 37);
        layoutIds.put(R.layout.activity_existing_profile_list, 38);
        layoutIds.put(R.layout.activity_exp_selection, 39);
        layoutIds.put(R.layout.activity_feedback, 40);
        layoutIds.put(R.layout.activity_filter, 41);
        layoutIds.put(R.layout.activity_gender, 42);
        layoutIds.put(R.layout.activity_generic_job_list, 43);
        layoutIds.put(R.layout.activity_home, 44);
        layoutIds.put(R.layout.activity_home_feedback, 45);
        layoutIds.put(R.layout.activity_image_details, 46);
        layoutIds.put(R.layout.activity_it_skills_sm, 47);
        // activity_galbevia gets 48 purely from its place in this sequence, between
        // activity_it_skills_sm at 47 and activity_job_alerts at 49. The switch in
        // createBindingsPart1 must use the same number.
        layoutIds.put(R.layout.activity_galbevia, 48);
        layoutIds.put(R.layout.activity_job_alerts, 49);
        // Local id 50 is the last id of block 0. Integer division gives (50 - 1) / 50 = 49 / 50 =
        // 0, so createBindingsPart1 still serves it.
        layoutIds.put(R.layout.activity_job_applied, 50);
        // Local id 51 opens block 1, since (51 - 1) / 50 = 1. This id and the next 49 go to
        // createBindingsPart2.
        layoutIds.put(R.layout.activity_job_detail, 51);
        layoutIds.put(R.layout.activity_job_listing, 52);
        layoutIds.put(R.layout.activity_job_near_me, 53);
        layoutIds.put(R.layout.activity_job_preference, 54);
        layoutIds.put(R.layout.activity_job_preference2, 55);
        layoutIds.put(R.layout.activity_language_known, 56);
        layoutIds.put(R.layout.activity_language_sm, 57);
        layoutIds.put(R.layout.activity_location, 58);
        layoutIds.put(R.layout.activity_login, 59);
        layoutIds.put(R.layout.activity_manage_create_profile, 60);
        layoutIds.put(R.layout.activity_manage_job_alerts, 61);
        layoutIds.put(R.layout.activity_manage_profile, 62);
        layoutIds.put(R.layout.activity_manage_social_account, 63);
        layoutIds.put(R.layout.activity_manage_subscription, 64);
        layoutIds.put(R.layout.activity_mandatory_details, 65);
        layoutIds.put(R.layout.activity_mobile_number, 66);
        layoutIds.put(R.layout.activity_mobile_varification_thank_you, 67);
        layoutIds.put(R.layout.activity_monster_education, 68);
        layoutIds.put(R.layout.activity_nationailty, 69);
        layoutIds.put(R.layout.activity_new_profile, 70);
        layoutIds.put(R.layout.activity_new_upload_resume, 71);
        layoutIds.put(R.layout.activity_notice_period, 72);
        layoutIds.put(R.layout.activity_notifications, 73);
        layoutIds.put(R.layout.activity_number_selection, 74);
        layoutIds.put(R.layout.activity_ocr_resume, 75);
        // Local id 76 is registered here, and its tag is also a key in LayoutTagLookup.
        // createBindingsPart2 has no case 76, so a tagged view for this layout gets null from
        // getDataBinder, not a binding and not an exception.
        layoutIds.put(R.layout.activity_online_presence, 76);
        layoutIds.put(R.layout.activity_online_presence_sm, 77);
        layoutIds.put(R.layout.activity_otp, 78);
        layoutIds.put(R.layout.activity_otp_verify, 79);
        layoutIds.put(R.layout.activity_personal_details, 80);
        layoutIds.put(R.layout.activity_premimum_companies, 81);
        layoutIds.put(R.layout.activity_privacy_policy, 82);
        layoutIds.put(R.layout.activity_professional, 83);
        layoutIds.put(R.layout.activity_profile, 84);
        layoutIds.put(R.layout.activity_profile_building, 85);
        layoutIds.put(R.layout.activity_profile_building_2, 86);
        layoutIds.put(R.layout.activity_profile_pending_actions, 87);
        layoutIds.put(R.layout.activity_profile_performance, 88);
        layoutIds.put(R.layout.activity_profile_score_info, 89);
        layoutIds.put(R.layout.activity_profile_summary, 90);
        layoutIds.put(R.layout.activity_profile_viewed, 91);
        layoutIds.put(R.layout.activity_profile_visibility, 92);
        layoutIds.put(R.layout.activity_projects_sm, 93);
        layoutIds.put(R.layout.activity_re_verify_mobile_number, 94);
        layoutIds.put(R.layout.activity_recruiter_actions, 95);
        layoutIds.put(R.layout.activity_recruiter_detail, 96);
        layoutIds.put(R.layout.activity_recruiter_message, 97);
        layoutIds.put(R.layout.activity_registration, 98);
        layoutIds.put(R.layout.activity_registration_v2, 99);
        // Local id 100 closes block 1, since (100 - 1) / 50 = 1. Id 101 on the next line starts
        // block 2 and createBindingsPart3.
        layoutIds.put(R.layout.activity_reply_recruiter, 100);
        layoutIds.put(R.layout.activity_resume, 101);
        layoutIds.put(R.layout.activity_resume_registration, 102);
        layoutIds.put(R.layout.activity_role_selection, 103);
        layoutIds.put(R.layout.activity_screening_questionnaire, 104);
        layoutIds.put(R.layout.activity_search, 105);
        layoutIds.put(R.layout.activity_selection, 106);
        layoutIds.put(R.layout.activity_set_new_password, 107);
        layoutIds.put(R.layout.activity_settings, 108);
        layoutIds.put(R.layout.activity_skills, 109);
        layoutIds.put(R.layout.activity_skills_jd, 110);
        layoutIds.put(R.layout.activity_splash, 111);
        layoutIds.put(R.layout.activity_successfully_registered, 112);
        layoutIds.put(R.layout.activity_update_current_employeement, 113);
        layoutIds.put(R.layout.activity_update_current_salary, 114);
        layoutIds.put(R.layout.activity_update_exp_selection, 115);
        layoutIds.put(R.layout.activity_update_notice, 116);
        // Local id 117 has no case in createBindingsPart3. Like 76, it reaches that helper's null
        // default once getDataBinder's tag check has passed.
        layoutIds.put(R.layout.activity_update_notice_period, 117);
        layoutIds.put(R.layout.activity_update_pref_loc, 118);
        layoutIds.put(R.layout.activity_update_profile_title, 119);
        layoutIds.put(R.layout.activity_update_skill, 120);
        layoutIds.put(R.layout.activity_update_skills, 121);
        layoutIds.put(R.layout.activity_update_work_experience, 122);
        layoutIds.put(R.layout.activity_update_work_permit, 123);
        layoutIds.put(R.layout.activity_upload_resume, 124);
        layoutIds.put(R.layout.activity_venue_details, 125);
        layoutIds.put(R.layout.activity_verify_current_salary, 126);
        layoutIds.put(R.layout.activity_verify_email, 127);
        layoutIds.put(R.layout.activity_verify_mobile_number, 128);
        layoutIds.put(R.layout.activity_verify_notice_period, 129);
        layoutIds.put(R.layout.activity_web_view, 130);
        layoutIds.put(R.layout.activity_welcome, 131);
        layoutIds.put(R.layout.activity_work_experience, 132);
        layoutIds.put(R.layout.activity_work_experience_sm, 133);
        layoutIds.put(R.layout.add_online_presence, 134);
        layoutIds.put(R.layout.bottom_sheet, 135);
        layoutIds.put(R.layout.bottom_sheet_upload_image, 136);
        layoutIds.put(R.layout.bottomsheet_add_linkedin_url, 137);
        layoutIds.put(R.layout.bottomsheet_exp_selection, 138);
        layoutIds.put(R.layout.bottomsheet_linkedin_know_more, 139);
        layoutIds.put(R.layout.bottomsheet_number_selection, 140);
        layoutIds.put(R.layout.bottomsheet_selection, 141);
        layoutIds.put(R.layout.bottomsheet_skills_fragment, 142);
        layoutIds.put(R.layout.choice_option_dialog, 143);
        layoutIds.put(R.layout.connection_error_msg, 144);
        layoutIds.put(R.layout.contact_visibility_diaolg, 145);
        layoutIds.put(R.layout.dialog_claim_number, 146);
        layoutIds.put(R.layout.dialog_default, 147);
        layoutIds.put(R.layout.dialog_email_alert, 148);
        layoutIds.put(R.layout.dialog_feedback_alert, 149);
        layoutIds.put(R.layout.dialog_notification_filter, 150);
        // Local id 151 starts block 3, since (151 - 1) / 50 = 3. createBindingsPart4 serves ids
        // 151 through 200.
        layoutIds.put(R.layout.dialog_notification_item_filter, 151);
        layoutIds.put(R.layout.dialog_positive_feedback, 152);
        layoutIds.put(R.layout.dialog_rating, 153);
        layoutIds.put(R.layout.dialog_rating_done, 154);
        layoutIds.put(R.layout.dialog_review_verified_mobile, 155);
        layoutIds.put(R.layout.dialog_thank_you, 156);
        layoutIds.put(R.layout.dialog_update, 157);
        layoutIds.put(R.layout.dialog_user_engagement, 158);
        layoutIds.put(R.layout.empty_jr_job_card, 159);
        layoutIds.put(R.layout.empty_recommended_job_card, 160);
        layoutIds.put(R.layout.empty_recommended_job_card_new, 161);
        layoutIds.put(R.layout.error_no_data_found, 162);
        layoutIds.put(R.layout.error_no_data_found_company, 163);
        layoutIds.put(R.layout.error_no_data_found_generic, 164);
        layoutIds.put(R.layout.error_no_data_found_j_alert, 165);
        layoutIds.put(R.layout.error_no_data_found_recruiter, 166);
        layoutIds.put(R.layout.fragment_ads, 167);
        layoutIds.put(R.layout.fragment_applied_jobs, 168);
        layoutIds.put(R.layout.fragment_applied_pending_jobs, 169);
        layoutIds.put(R.layout.fragment_applied_tab_jobs, 170);
        layoutIds.put(R.layout.fragment_basic_details, 171);
        layoutIds.put(R.layout.fragment_basic_details_v2, 172);
        layoutIds.put(R.layout.fragment_beware_of_fraud, 173);
        layoutIds.put(R.layout.fragment_bsupload_files, 174);
        layoutIds.put(R.layout.fragment_bwf_section, 175);
        layoutIds.put(R.layout.fragment_career_services, 176);
        layoutIds.put(R.layout.fragment_educational, 177);
        layoutIds.put(R.layout.fragment_educational_2, 178);
        layoutIds.put(R.layout.fragment_email_mobile_verification, 179);
        layoutIds.put(R.layout.fragment_employment, 180);
        layoutIds.put(R.layout.fragment_employment_v2, 181);
        layoutIds.put(R.layout.fragment_events_home, 182);
        layoutIds.put(R.layout.fragment_expert_speak, 183);
        layoutIds.put(R.layout.fragment_filter, 184);
        layoutIds.put(R.layout.fragment_gptw_job, 185);
        layoutIds.put(R.layout.fragment_home, 186);
        layoutIds.put(R.layout.fragment_home_profile_score, 187);
        layoutIds.put(R.layout.fragment_home_rating_feedback, 188);
        layoutIds.put(R.layout.fragment_home_recruiter_chat, 189);
        layoutIds.put(R.layout.fragment_job_prefs, 190);
        layoutIds.put(R.layout.fragment_job_prefs_reg, 191);
        layoutIds.put(R.layout.fragment_job_prefs_reg_v2, 192);
        layoutIds.put(R.layout.fragment_jobs_by_category, 193);
        layoutIds.put(R.layout.fragment_jobs_by_top_company, 194);
        layoutIds.put(R.layout.fragment_jobs_for_you, 195);
        layoutIds.put(R.layout.fragment_jobs_track_count, 196);
        layoutIds.put(R.layout.fragment_last_search, 197);
        layoutIds.put(R.layout.fragment_latest_articles, 198);
        layoutIds.put(R.layout.fragment_monster_education, 199);
        layoutIds.put(R.layout.fragment_more_details, 200);
        // Local id 201 gives (201 - 1) / 50 = 4, so it is the first id served by
        // createBindingsPart5.
        layoutIds.put(R.layout.fragment_network_jobs, 201);
        layoutIds.put(R.layout.fragment_pending_actions, 202);
        layoutIds.put(R.layout.fragment_premium_service, 203);
        layoutIds.put(R.layout.fragment_professional_details, 204);
        layoutIds.put(R.layout.fragment_profile, 205);
        layoutIds.put(R.layout.fragment_profile_performance, 206);
        layoutIds.put(R.layout.fragment_recommended_job, 207);
        layoutIds.put(R.layout.fragment_recommended_jobs_scroll, 208);
        layoutIds.put(R.layout.fragment_recommended_jobs_swipe, 209);
        layoutIds.put(R.layout.fragment_saved_jobs, 210);
        layoutIds.put(R.layout.fragment_search_banner, 211);
        layoutIds.put(R.layout.fragment_skill, 212);
        layoutIds.put(R.layout.fragment_survey_report, 213);
        layoutIds.put(R.layout.fragment_track_jobs, 214);
        layoutIds.put(R.layout.fragment_upskill, 215);
        // fragment_verification is the only layout whose expected tag begins with layout-v11/
        // rather than layout/. Its local id 216 still routes by number alone: 215 / 50 = 4.
        layoutIds.put(R.layout.fragment_verification, 216);
        layoutIds.put(R.layout.item_applied_jobs, 217);
        layoutIds.put(R.layout.item_applied_pending_jobs, 218);
        layoutIds.put(R.layout.item_block_chip_selected, 219);
        layoutIds.put(R.layout.item_block_chip_selected2, 220);
        layoutIds.put(R.layout.item_block_chip_selected_3, 221);
        layoutIds.put(R.layout.item_career_services, 222);
        layoutIds.put(R.layout.item_changecountry, 223);
        layoutIds.put(R.layout.item_companies_recruiter, 224);
        layoutIds.put(R.layout.item_company_header, 225);
        layoutIds.put(R.layout.item_considered_recruiter, 226);
        layoutIds.put(R.layout.item_contacted_recruiter, 227);
        layoutIds.put(R.layout.item_country_codes, 228);
        layoutIds.put(R.layout.item_country_codes_bottomsheet, 229);
        layoutIds.put(R.layout.item_de_activate_account, 230);
        layoutIds.put(R.layout.item_expert_speak, 231);
        layoutIds.put(R.layout.item_feedback_job, 232);
        layoutIds.put(R.layout.item_feedback_types, 233);
        layoutIds.put(R.layout.item_filter_cat, 234);
        layoutIds.put(R.layout.item_filter_item, 235);
        layoutIds.put(R.layout.item_job_alerts, 236);
        layoutIds.put(R.layout.item_job_for_you, 237);
        // Local id 238 has no case in createBindingsPart5, so getDataBinder returns null for it
        // after the tag check.
        layoutIds.put(R.layout.item_job_near_me, 238);
        layoutIds.put(R.layout.item_jobs_by_category, 239);
        layoutIds.put(R.layout.item_jobs_by_top_company, 240);
        layoutIds.put(R.layout.item_latest_articles, 241);
        layoutIds.put(R.layout.item_list_header, 242);
        layoutIds.put(R.layout.item_manage_profile, 243);
        layoutIds.put(R.layout.item_monster_education, 244);
        layoutIds.put(R.layout.item_multipal_profile, 245);
        layoutIds.put(R.layout.item_network_header, 246);
        layoutIds.put(R.layout.item_notification, 247);
        layoutIds.put(R.layout.item_notifications_filter, 248);
        layoutIds.put(R.layout.item_number_selection, 249);
        layoutIds.put(R.layout.item_number_selection_bottomsheet, 250);
        // Local id 251 gives (251 - 1) / 50 = 5, so ids 251 to 300 go to createBindingsPart6.
        layoutIds.put(R.layout.item_pending_actions, 251);
        layoutIds.put(R.layout.item_premimum_companies, 252);
        layoutIds.put(R.layout.item_premimum_companies_alphabet, 253);
        layoutIds.put(R.layout.item_profile_performance, 254);
        layoutIds.put(R.layout.item_profile_performance_title, 255);
        layoutIds.put(R.layout.item_profile_viewed, 256);
        layoutIds.put(R.layout.item_questionnaire_edittext, 257);
        layoutIds.put(R.layout.item_questionnaire_radiobutton, 258);
        layoutIds.put(R.layout.item_recent_search, 259);
        layoutIds.put(R.layout.item_recommended_applied_history, 260);
        layoutIds.put(R.layout.item_recommended_jobs_scroll, 261);
        layoutIds.put(R.layout.item_recommended_jobs_swipe, 262);
        layoutIds.put(R.layout.item_recommended_preference, 263);
        layoutIds.put(R.layout.item_recruiter_actions, 264);
        layoutIds.put(R.layout.item_recruiter_header, 265);
        layoutIds.put(R.layout.item_row_create_job_alerts, 266);
        layoutIds.put(R.layout.item_saved_jobs, 267);
        layoutIds.put(R.layout.item_search_suggestions, 268);
        layoutIds.put(R.layout.item_selection_role_selected, 269);
        layoutIds.put(R.layout.item_selection_selected, 270);
        layoutIds.put(R.layout.item_selection_selected_bottomsheet, 271);
        layoutIds.put(R.layout.item_skill, 272);
        layoutIds.put(R.layout.item_skill_recommended, 273);
        layoutIds.put(R.layout.item_skill_selection, 274);
        layoutIds.put(R.layout.item_srp_cityfilter, 275);
        layoutIds.put(R.layout.item_srp_expfilter_view, 276);
        layoutIds.put(R.layout.item_srp_joptypefilter, 277);
        layoutIds.put(R.layout.item_survey_report, 278);
        layoutIds.put(R.layout.item_viewed_jobs, 279);
        layoutIds.put(R.layout.layout_header_home, 280);
        layoutIds.put(R.layout.layout_linkedin_tooltip, 281);
        layoutIds.put(R.layout.layout_linkedin_url, 282);
        layoutIds.put(R.layout.layout_mandatory_details_popup, 283);
        layoutIds.put(R.layout.manage_job_error_msg, 284);
        layoutIds.put(R.layout.no_data_found_profile_performance, 285);
        layoutIds.put(R.layout.profile_visibility_diaolg, 286);
        layoutIds.put(R.layout.resume_fetch_msg_dialog, 287);
        layoutIds.put(R.layout.resume_fetch_version2_msg_dialog, 288);
        layoutIds.put(R.layout.row_item_ad_listing, 289);
        layoutIds.put(R.layout.row_item_ai_choose_option, 290);
        layoutIds.put(R.layout.row_item_awards_achivement, 291);
        layoutIds.put(R.layout.row_item_change_language, 292);
        layoutIds.put(R.layout.row_item_city, 293);
        layoutIds.put(R.layout.row_item_companies, 294);
        layoutIds.put(R.layout.row_item_courses_certification, 295);
        layoutIds.put(R.layout.row_item_education_experience, 296);
        layoutIds.put(R.layout.row_item_educational, 297);
        layoutIds.put(R.layout.row_item_educational_title, 298);
        layoutIds.put(R.layout.row_item_educational_title_v2, 299);
        layoutIds.put(R.layout.row_item_educational_v2, 300);
        // Local id 301 begins block 6, since (301 - 1) / 50 = 6. Block 6 is the highest one the
        // switch in getDataBinder handles.
        layoutIds.put(R.layout.row_item_employment, 301);
        layoutIds.put(R.layout.row_item_employment_title, 302);
        layoutIds.put(R.layout.row_item_employment_title_v2, 303);
        layoutIds.put(R.layout.row_item_employment_v2, 304);
        layoutIds.put(R.layout.row_item_telvidex, 305);
        layoutIds.put(R.layout.row_item_job_listing, 306);
        layoutIds.put(R.layout.row_item_job_listing_new, 307);
        layoutIds.put(R.layout.row_item_language_known, 308);
        layoutIds.put(R.layout.row_item_loading_recycler, 309);
        layoutIds.put(R.layout.row_item_more_section, 310);
        layoutIds.put(R.layout.row_item_online_presence, 311);
        layoutIds.put(R.layout.row_item_profile, 312);
        layoutIds.put(R.layout.row_item_profile_pending_actions, 313);
        layoutIds.put(R.layout.row_item_projects_profile, 314);
        layoutIds.put(R.layout.row_item_role_selection, 315);
        layoutIds.put(R.layout.row_item_selection, 316);
        layoutIds.put(R.layout.row_item_selection_bottomsheet, 317);
        layoutIds.put(R.layout.row_item_settings, 318);
        layoutIds.put(R.layout.row_item_upload_files, 319);
        layoutIds.put(R.layout.row_item_work_experience, 320);
        layoutIds.put(R.layout.row_item_work_experience_reg, 321);
        layoutIds.put(R.layout.row_item_work_sample, 322);
        layoutIds.put(R.layout.skill_selection, 323);
        layoutIds.put(R.layout.top_location_search, 324);
        layoutIds.put(R.layout.track_job_error, 325);
        // Local id 326 is the last one, and (326 - 1) / 50 = 6, so no stored value reaches the
        // block switch's default. An id of 351 or more would give 7 or more and return null there.
        // A new layout needs its put here, its tag in LayoutTagLookup and a case in a helper.
        layoutIds.put(R.layout.verify_mobile_dialog, 326);
    }

    /**
     * Returns a new one-element list on each call. The only entry is the data binding library's
     * baseAdapters mapper, so code that walks the dependencies also consults that mapper for ids
     * this one lacks.
     */
    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 1 matches the single add that follows, so the backing array never grows.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves a layout id and its root view to a binding. An unregistered layout id returns null
     * without reading the view. A registered one must carry a tag, then the call is routed by
     * block. Example: R.layout.activity_home maps to 44, and (44 - 1) / 50 = 0, so
     * createBindingsPart1 checks for layout/activity_home_0.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // get returns 0 for any layout id that was never put, such as a layout this table does not
        // list, and 0 is never stored as a real local id.
        int localizedLayoutId = layoutIds.get(layoutId);
        // The strict > 0 test is the only membership check, so a registered id can never be
        // confused with a missing one.
        if (localizedLayoutId > 0) {
            // The tag is read only after the id is known, so views from unregistered layouts never
            // need to carry one.
            Object tag = view.getTag();
            if (tag == null) {
                // A registered layout whose root view has no tag fails here before any helper
                // runs. This holds even for ids such as 76 whose helper would otherwise return
                // null.
                throw new RuntimeException("view must have a tag");
            }
            // Each helper handles a block of 50 local layout ids.
            switch ((localizedLayoutId - 1) / 50) {
                // Case n covers local ids 50n + 1 through 50n + 50. Subtracting 1 before dividing
                // keeps multiples of 50 in the lower block: id 50 gives 49 / 50 = 0, while id 51
                // gives 50 / 50 = 1.
                case 0:
                    return createBindingsPart1(bindingComponent, view, localizedLayoutId, tag);
                // Ids 51 to 100 land here. For example, local id 77 gives 76 / 50 = 1.
                case 1:
                    return createBindingsPart2(bindingComponent, view, localizedLayoutId, tag);
                // Ids 101 to 150 land here. For example, local id 134 gives 133 / 50 = 2.
                case 2:
                    return createBindingsPart3(bindingComponent, view, localizedLayoutId, tag);
                // Ids 151 to 200 land here. For example, local id 186 gives 185 / 50 = 3.
                case 3:
                    return createBindingsPart4(bindingComponent, view, localizedLayoutId, tag);
                // Ids 201 to 250 land here. For example, local id 216 gives 215 / 50 = 4.
                case 4:
                    return createBindingsPart5(bindingComponent, view, localizedLayoutId, tag);
                // Ids 251 to 300 land here. For example, local id 300 gives 299 / 50 = 5.
                case 5:
                    return createBindingsPart6(bindingComponent, view, localizedLayoutId, tag);
                // Only ids 301 to 326 are stored for block 6. Id 326 gives 325 / 50 = 6, the
                // highest quotient any stored value produces.
                case 6:
                    return createBindingsPart7(bindingComponent, view, localizedLayoutId, tag);
                // Only a local id above 350 could reach this branch, for example 351, which gives
                // 350 / 50 = 7. layoutIds holds no such id.
                default:
                    return null;
            }
        }
        // Reached for any layout id that layoutIds does not hold, so the caller receives null and
        // no view state has been examined.
        return null;
    }

    /**
     * Variant for layouts with several root views. The shown code only ever returns null or
     * throws. It throws only when views is non-empty, the layout is registered and the first view
     * has no tag. Every other case returns null, including a tagged first view.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The conditions short-circuit from left to right, so views[0] is read only after the null
        // and length checks pass and the layout id is known. Only the first element's tag is
        // inspected, and later views are never looked at.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Builds bindings for local ids 1 to 50. Each case accepts one exact tag string and throws
     * IllegalArgumentException for any other. getDataBinder has already rejected a null tag, so
     * tag is non-null whenever this runs.
     */
    private final ViewDataBinding createBindingsPart1(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        // The switch is on the local id, not the R.layout id, so each case number must match the
        // value put for that layout in the static block.
        switch (localizedLayoutId) {
            // Local id 1, activity_add_education, is the lowest value in layoutIds, and (1 - 1) /
            // 50 = 0 routes it here. Local ids start at 1 because get returns 0 for a missing key,
            // so 0 cannot also name a layout.
            case 1:
                // The literal is on the left of equals, so a tag that is not a String simply fails
                // the match and reaches the throw instead of causing a cast error.
                if ("layout/activity_add_education_0".equals(tag)) {
                    return new ProfileFormBinding2(bindingComponent, view);
                }
                // Reached when the view carries a different tag, for example
                // layout/activity_add_mobile_number_0 sent with the activity_add_education layout
                // id. The message appends the received tag through string concatenation, so its
                // toString appears in the exception.
                throw new IllegalArgumentException("The tag for activity_add_education is invalid. Received: " + tag);
            // Local id 2 gives (2 - 1) / 50 = 0. The accepted tag is the layout name with a
            // layout/ prefix and a _0 suffix, and it must match exactly, case included.
            case 2:
                if ("layout/activity_add_mobile_number_0".equals(tag)) {
                    return new ProfileFormBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_mobile_number is invalid. Received: " + tag);
            // Local id 3, activity_add_profile_picture, gives 2 / 50 = 0. A mismatched tag never
            // falls through to the next case, because the throw ends this branch.
            case 3:
                if ("layout/activity_add_profile_picture_0".equals(tag)) {
                    return new ItemActionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_profile_picture is invalid. Received: " + tag);
            // Local id 4 gives 3 / 50 = 0. Only this case constructs FormEditBinding, so the
            // binding type for a view follows from the layout id passed in, checked against the
            // view's tag.
            case 4:
                if ("layout/activity_advanced_search_0".equals(tag)) {
                    return new FormEditBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_advanced_search is invalid. Received: " + tag);
            // Local id 5 gives 4 / 50 = 0. The _0 suffix is part of the required string, so
            // layout/activity_ai_choose_option without it is rejected below.
            case 5:
                if ("layout/activity_ai_choose_option_0".equals(tag)) {
                    return new AiBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_ai_choose_option is invalid. Received: " + tag);
            // Local id 6, activity_apop_succes, gives 5 / 50 = 0. The tag repeats the layout name
            // character for character, so a tag spelled any other way fails the match.
            case 6:
                if ("layout/activity_apop_succes_0".equals(tag)) {
                    return new ApopSuccessBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_apop_succes is invalid. Received: " + tag);
            // Local id 7 gives 6 / 50 = 0. Cases 7 and 8 differ only by _reply in the tag, and
            // because equals compares whole strings, neither tag matches the other case.
            case 7:
                if ("layout/activity_apply_recruiter_0".equals(tag)) {
                    return new ActivityApplyRecruiterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_apply_recruiter is invalid. Received: " + tag);
            case 8:
                if ("layout/activity_apply_reply_recruiter_0".equals(tag)) {
                    return new ApplyReplyRecruiterActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_apply_reply_recruiter is invalid. Received: " + tag);
            // Local id 9, activity_auto_applied_job_list, gives 8 / 50 = 0. Renaming this layout
            // means changing the tag here, the matching put in layoutIds and the LayoutTagLookup
            // key together, or one lookup path stops resolving it.
            case 9:
                if ("layout/activity_auto_applied_job_list_0".equals(tag)) {
                    return new NotificationsActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_auto_applied_job_list is invalid. Received: " + tag);
            // Local id 10 gives 9 / 50 = 0. Its neighbour, case 11, shares the activity_awards_
            // prefix, and the suffixes after it decide which branch accepts a view.
            case 10:
                if ("layout/activity_awards_achievement_0".equals(tag)) {
                    return new AchievementEditBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_awards_achievement is invalid. Received: " + tag);
            // Local id 11 gives 10 / 50 = 0. The comparison is a case-sensitive String.equals, so
            // an upper-case variant of the tag would throw.
            case 11:
                if ("layout/activity_awards_sm_0".equals(tag)) {
                    return new AwardsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_awards_sm is invalid. Received: " + tag);
            // Local id 12 gives 11 / 50 = 0. This case and every other case pass the same
            // bindingComponent through unchanged, so that component reaches each binding's
            // constructor.
            case 12:
                if ("layout/activity_block_companies_0".equals(tag)) {
                    return new CompanySearchBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_block_companies is invalid. Received: " + tag);
            // Local id 13, activity_buy_now, gives 12 / 50 = 0. The constructor receives the same
            // view whose tag was just checked, with no further validation in this class.
            case 13:
                if ("layout/activity_buy_now_0".equals(tag)) {
                    return new ChangePasswordBinding4(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_buy_now is invalid. Received: " + tag);
            // Local id 14 gives 13 / 50 = 0. A view from any other layout reaching this case trips
            // the throw two lines below and never builds the wrong binding.
            case 14:
                if ("layout/activity_career_service_0".equals(tag)) {
                    return new ToolbarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_career_service is invalid. Received: " + tag);
            // Local id 15 gives 14 / 50 = 0. Every accepted tag in this file is distinct, so one
            // tag can satisfy at most one case.
            case 15:
                if ("layout/activity_change_language_0".equals(tag)) {
                    return new ActivityChangeLanguageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_change_language is invalid. Received: " + tag);
            // Local id 16, activity_change_password, gives 15 / 50 = 0, which is still the first
            // block.
            case 16:
                if ("layout/activity_change_password_0".equals(tag)) {
                    return new EditFormBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
            // Local id 17, activity_changecountry, gives 16 / 50 = 0. Its tag has no underscore
            // between change and country, because it copies the layout name exactly.
            case 17:
                if ("layout/activity_changecountry_0".equals(tag)) {
                    return new CountryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_changecountry is invalid. Received: " + tag);
            case 18:
                if ("layout/activity_companies_recruiter_0".equals(tag)) {
                    return new RecruiterListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_companies_recruiter is invalid. Received: " + tag);
            // Local id 19 gives 18 / 50 = 0. A view tagged layout/activity_companies_recruiter_0
            // that arrives with this id throws below rather than being routed to case 18.
            case 19:
                if ("layout/activity_company_detail_0".equals(tag)) {
                    return new JobListingBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_company_detail is invalid. Received: " + tag);
            // Local id 20 gives 19 / 50 = 0. The binding built here is returned directly, and
            // getDataBinder hands it back to its caller unchanged.
            case 20:
                if ("layout/activity_considered_recruiter_0".equals(tag)) {
                    return new ActivityConsideredRecruiterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_considered_recruiter is invalid. Received: " + tag);
            // Local id 21, activity_contact_visibility, gives 20 / 50 = 0. Its tag is unrelated to
            // contact_visibility_diaolg at 145, because the tags differ after activity_.
            case 21:
                if ("layout/activity_contact_visibility_0".equals(tag)) {
                    return new SettingsBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_contact_visibility is invalid. Received: " + tag);
            // Local id 22 gives 21 / 50 = 0. Cases 20 and 22 share the recruiter suffix, but each
            // accepts only its own full tag.
            case 22:
                if ("layout/activity_contacted_recruiter_0".equals(tag)) {
                    return new ProfileViewedBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_contacted_recruiter is invalid. Received: " + tag);
            // Local id 23 gives 22 / 50 = 0. This case and case 24 share the activity_courses_
            // prefix, and only the rest of the tag separates them.
            case 23:
                if ("layout/activity_courses_certification_0".equals(tag)) {
                    return new CourseCertificationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_courses_certification is invalid. Received: " + tag);
            case 24:
                if ("layout/activity_courses_sm_0".equals(tag)) {
                    return new ActivityCoursesSmBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_courses_sm is invalid. Received: " + tag);
            // Local id 25 gives 24 / 50 = 0, so it sits halfway through block 0.
            case 25:
                if ("layout/activity_create_job_alerts_0".equals(tag)) {
                    return new ActivityCreateJobAlertsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_create_job_alerts is invalid. Received: " + tag);
            case 26:
                if ("layout/activity_create_project_0".equals(tag)) {
                    return new UploadFormBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_create_project is invalid. Received: " + tag);
            // Local id 27, activity_cv_headline, gives 26 / 50 = 0. A rejected tag costs an
            // exception rather than a null, so callers see the mismatch at once.
            case 27:
                if ("layout/activity_cv_headline_0".equals(tag)) {
                    return new EmploymentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_cv_headline is invalid. Received: " + tag);
            case 28:
                if ("layout/activity_de_activate_0".equals(tag)) {
                    return new ToolbarButtonBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_de_activate is invalid. Received: " + tag);
            // Local id 29 gives 28 / 50 = 0. Its tag differs from case 28 only by _account, and
            // both strings are compared whole, so neither tag satisfies the other case.
            case 29:
                if ("layout/activity_de_activate_account_0".equals(tag)) {
                    return new ListingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_de_activate_account is invalid. Received: " + tag);
            // Local id 30 gives 29 / 50 = 0. This is the 30th of the 50 contiguous cases in this
            // helper.
            case 30:
                if ("layout/activity_delete_account_0".equals(tag)) {
                    return new ChangePasswordBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
            // Local id 31, activity_edit_edu, gives 30 / 50 = 0. Together with 32 and 33 it forms
            // a run of activity_edit_ tags that are told apart only after the prefix.
            case 31:
                if ("layout/activity_edit_edu_0".equals(tag)) {
                    return new EducationDetailsBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_edu is invalid. Received: " + tag);
            case 32:
                if ("layout/activity_edit_emp_0".equals(tag)) {
                    return new EmploymentFormBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_emp is invalid. Received: " + tag);
            // Local id 33 gives 32 / 50 = 0. Only the exact string activity_edit_profile_0 after
            // the layout/ prefix is accepted.
            case 33:
                if ("layout/activity_edit_profile_0".equals(tag)) {
                    return new ActivityEditProfileBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
            // Local id 34 gives 33 / 50 = 0. Cases 34 and 35 share the activity_educational_
            // prefix and differ in the suffix.
            case 34:
                if ("layout/activity_educational_experience_0".equals(tag)) {
                    return new EducationFormBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_educational_experience is invalid. Received: " + tag);
            case 35:
                if ("layout/activity_educational_sm_0".equals(tag)) {
                    return new EducationListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_educational_sm is invalid. Received: " + tag);
            // Local id 36 gives 35 / 50 = 0. Local id 179 in createBindingsPart4 expects a tag
            // beginning fragment_ instead of activity_, so views from these two layouts never
            // satisfy each other's case.
            case 36:
                if ("layout/activity_email_mobile_verification_0".equals(tag)) {
                    return new LoginFormBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_email_mobile_verification is invalid. Received: " + tag);
            case 37:
                if ("layout/activity_error_login_0".equals(tag)) {
                    return new RegistrationFormBinding4(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_error_login is invalid. Received: " + tag);
            // Local id 38 gives 37 / 50 = 0. The throw below fires for any other non-null tag,
            // never for a null one, because getDataBinder throws on null first.
            case 38:
                if ("layout/activity_existing_profile_list_0".equals(tag)) {
                    return new ActivityExistingProfileListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_existing_profile_list is invalid. Received: " + tag);
            // Local id 39, activity_exp_selection, gives 38 / 50 = 0. The tag of
            // activity_update_exp_selection at 115 has a different prefix, so the two never
            // collide.
            case 39:
                if ("layout/activity_exp_selection_0".equals(tag)) {
                    return new ExperienceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_exp_selection is invalid. Received: " + tag);
            case 40:
                if ("layout/activity_feedback_0".equals(tag)) {
                    return new EditFormBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
            // Local id 41, activity_filter, gives 40 / 50 = 0. Its tag does not match
            // fragment_filter at 184, because the prefixes differ.
            case 41:
                if ("layout/activity_filter_0".equals(tag)) {
                    return new ToolbarSearchBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
            case 42:
                if ("layout/activity_gender_0".equals(tag)) {
                    return new GenderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_gender is invalid. Received: " + tag);
            // Local id 43 gives 42 / 50 = 0. As in every case, the tag is compared before anything
            // is constructed, so a wrong view allocates nothing.
            case 43:
                if ("layout/activity_generic_job_list_0".equals(tag)) {
                    return new ListScreenBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_generic_job_list is invalid. Received: " + tag);
            // Local id 44, activity_home, gives 43 / 50 = 0. Trace: R.layout.activity_home leads
            // to 44, then to block 0, then to this case. A tag of layout/activity_home_0 yields a
            // new HomeTabsBinding.
            case 44:
                if ("layout/activity_home_0".equals(tag)) {
                    return new HomeTabsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
            // Local id 45 follows activity_home. A view tagged layout/activity_home_0 that arrives
            // with this id throws; it is not redirected to case 44.
            case 45:
                if ("layout/activity_home_feedback_0".equals(tag)) {
                    return new FeedbackFormBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_home_feedback is invalid. Received: " + tag);
            case 46:
                if ("layout/activity_image_details_0".equals(tag)) {
                    return new ActivityImageDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_image_details is invalid. Received: " + tag);
            // Local id 47 gives 46 / 50 = 0. Its tag contains _sm, as the tags of 11, 24, 35 and
            // 57 do, and each of them is still matched in full.
            case 47:
                if ("layout/activity_it_skills_sm_0".equals(tag)) {
                    return new SkillListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_it_skills_sm is invalid. Received: " + tag);
            // Local id 48 gives 47 / 50 = 0. The number comes from the put order in the static
            // block, not from the layout name.
            case 48:
                if ("layout/activity_galbevia_0".equals(tag)) {
                    return new TelviDexBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_galbevia is invalid. Received: " + tag);
            // Local id 49 gives 48 / 50 = 0. This is the second-to-last id served by this helper.
            case 49:
                if ("layout/activity_job_alerts_0".equals(tag)) {
                    return new JobListingBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_job_alerts is invalid. Received: " + tag);
            // Local id 50 gives 49 / 50 = 0, so it is the last id of block 0. Id 51 is served by
            // createBindingsPart2 instead.
            case 50:
                if ("layout/activity_job_applied_0".equals(tag)) {
                    return new ActivityJobAppliedBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_job_applied is invalid. Received: " + tag);
            // With cases 1 through 50 all present, a local id routed here by getDataBinder never
            // reaches this branch.
            default:
                return null;
        }
    }

    /**
     * Builds bindings for local ids 51 to 100, under the same tag rules as createBindingsPart1. Id
     * 76 has no case, so it returns null through the default even though its tag is valid.
     */
    private final ViewDataBinding createBindingsPart2(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        // The case numbers here must equal the layoutIds values for layouts 51 to 100, as put in
        // the static block.
        switch (localizedLayoutId) {
            // Local id 51 gives (51 - 1) / 50 = 1, so it is the first id in this block.
            case 51:
                if ("layout/activity_job_detail_0".equals(tag)) {
                    return new JobDetailBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_job_detail is invalid. Received: " + tag);
            // Local id 52 gives 51 / 50 = 1. A mismatched tag throws here and does not fall back
            // to any other helper.
            case 52:
                if ("layout/activity_job_listing_0".equals(tag)) {
                    return new JobListingBinding4(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_job_listing is invalid. Received: " + tag);
            // Local id 53 gives 52 / 50 = 1. The tag is checked in full, so
            // layout/activity_job_near_me_0 is required exactly.
            case 53:
                if ("layout/activity_job_near_me_0".equals(tag)) {
                    return new JobNearMeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_job_near_me is invalid. Received: " + tag);
            // Local id 54 gives 53 / 50 = 1. Its tag lacks the trailing 2 of case 55, and
            // whole-string comparison keeps the two apart.
            case 54:
                if ("layout/activity_job_preference_0".equals(tag)) {
                    return new JalveLioBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_job_preference is invalid. Received: " + tag);
            // Local id 55, activity_job_preference2, has a tag ending in 2_0: the layout's own
            // trailing 2 followed by the _0 suffix.
            case 55:
                if ("layout/activity_job_preference2_0".equals(tag)) {
                    return new SubmitBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_job_preference2 is invalid. Received: " + tag);
            // Local id 56 gives 55 / 50 = 1. Its tag begins activity_, so it is distinct from any
            // tag beginning row_item_.
            case 56:
                if ("layout/activity_language_known_0".equals(tag)) {
                    return new LanguageKnownFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_language_known is invalid. Received: " + tag);
            case 57:
                if ("layout/activity_language_sm_0".equals(tag)) {
                    return new LanguageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_language_sm is invalid. Received: " + tag);
            // Local id 58, activity_location, gives 57 / 50 = 1. This is the eighth id of block 1.
            case 58:
                if ("layout/activity_location_0".equals(tag)) {
                    return new AutoSuggestBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
            // Local id 59, activity_login, gives 58 / 50 = 1. activity_error_login at 37 has a
            // different tag and is served by createBindingsPart1.
            case 59:
                if ("layout/activity_login_0".equals(tag)) {
                    return new ChangePasswordBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            case 60:
                if ("layout/activity_manage_create_profile_0".equals(tag)) {
                    return new AppBarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_manage_create_profile is invalid. Received: " + tag);
            // Local id 61 gives 60 / 50 = 1. Cases 60 to 64 share the activity_manage_ prefix, and
            // only the remainder of each tag separates them.
            case 61:
                if ("layout/activity_manage_job_alerts_0".equals(tag)) {
                    return new JobAlertsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_manage_job_alerts is invalid. Received: " + tag);
            case 62:
                if ("layout/activity_manage_profile_0".equals(tag)) {
                    return new ProfileListingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_manage_profile is invalid. Received: " + tag);
            // Local id 63 gives 62 / 50 = 1. The message in the throw below names the layout, so
            // the layout and the tag it received both appear in the error.
            case 63:
                if ("layout/activity_manage_social_account_0".equals(tag)) {
                    return new ConnectAccountsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_manage_social_account is invalid. Received: " + tag);
            case 64:
                if ("layout/activity_manage_subscription_0".equals(tag)) {
                    return new SettingsScreenBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_manage_subscription is invalid. Received: " + tag);
            // Local id 65 gives 64 / 50 = 1. Its tag differs from that of
            // layout_mandatory_details_popup at 283.
            case 65:
                if ("layout/activity_mandatory_details_0".equals(tag)) {
                    return new NextStepBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_mandatory_details is invalid. Received: " + tag);
            // Local id 66, activity_mobile_number, gives 65 / 50 = 1. Ids 2, 94 and 128 have
            // longer tags containing mobile_number, and none of them satisfies this case.
            case 66:
                if ("layout/activity_mobile_number_0".equals(tag)) {
                    return new ProfileFormBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_mobile_number is invalid. Received: " + tag);
            case 67:
                if ("layout/activity_mobile_varification_thank_you_0".equals(tag)) {
                    return new DetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_mobile_varification_thank_you is invalid. Received: " + tag);
            // Local id 68 gives 67 / 50 = 1. Only the tag for this one layout is accepted, and any
            // other value throws.
            case 68:
                if ("layout/activity_monster_education_0".equals(tag)) {
                    return new EducationDetailsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_monster_education is invalid. Received: " + tag);
            case 69:
                if ("layout/activity_nationailty_0".equals(tag)) {
                    return new FormInputBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_nationailty is invalid. Received: " + tag);
            // Local id 70 gives 69 / 50 = 1. Passing a view tagged for id 71 with this layout id
            // throws below.
            case 70:
                if ("layout/activity_new_profile_0".equals(tag)) {
                    return new ProfileLocationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_profile is invalid. Received: " + tag);
            case 71:
                if ("layout/activity_new_upload_resume_0".equals(tag)) {
                    return new FileChooserBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_upload_resume is invalid. Received: " + tag);
            // Local id 72, activity_notice_period, gives 71 / 50 = 1.
            // activity_update_notice_period at 117 has a longer tag and no case at all.
            case 72:
                if ("layout/activity_notice_period_0".equals(tag)) {
                    return new EditFormBinding4(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_notice_period is invalid. Received: " + tag);
            case 73:
                if ("layout/activity_notifications_0".equals(tag)) {
                    return new NotificationListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
            // Local id 74 gives 73 / 50 = 1. bottomsheet_number_selection at 140 has a different
            // prefix, so its tag never matches here.
            case 74:
                if ("layout/activity_number_selection_0".equals(tag)) {
                    return new SelectionBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_number_selection is invalid. Received: " + tag);
            // Local id 75 is followed directly by case 77. The gap at 76 is what sends
            // activity_online_presence to the default.
            case 75:
                if ("layout/activity_ocr_resume_0".equals(tag)) {
                    return new PdfViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_ocr_resume is invalid. Received: " + tag);
            // Local id 77, activity_online_presence_sm, gives 76 / 50 = 1. Its tag differs from
            // the one for 76 only by _sm, and equals needs the whole string.
            case 77:
                if ("layout/activity_online_presence_sm_0".equals(tag)) {
                    return new ActivityOnlinePresenceSmBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_online_presence_sm is invalid. Received: " + tag);
            // Local id 78, activity_otp, gives 77 / 50 = 1. Case 79 adds _verify, so
            // layout/activity_otp_0 is accepted only here.
            case 78:
                if ("layout/activity_otp_0".equals(tag)) {
                    return new MobileLoginBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
            case 79:
                if ("layout/activity_otp_verify_0".equals(tag)) {
                    return new ChangePasswordBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_otp_verify is invalid. Received: " + tag);
            // Local id 80 gives 79 / 50 = 1. The arguments go to the constructor in the same order
            // as in every other case: bindingComponent first, then view.
            case 80:
                if ("layout/activity_personal_details_0".equals(tag)) {
                    return new PersonalDetailsFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_personal_details is invalid. Received: " + tag);
            case 81:
                if ("layout/activity_premimum_companies_0".equals(tag)) {
                    return new ActivityPremimumCompaniesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_premimum_companies is invalid. Received: " + tag);
            // Local id 82 gives 81 / 50 = 1. Only the exact activity_privacy_policy tag builds the
            // binding, and all others throw.
            case 82:
                if ("layout/activity_privacy_policy_0".equals(tag)) {
                    return new WebBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
            case 83:
                if ("layout/activity_professional_0".equals(tag)) {
                    return new ToggleOptionsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_professional is invalid. Received: " + tag);
            // Local id 84, activity_profile, gives 83 / 50 = 1. Cases 85 to 92 extend this prefix,
            // and whole-string matching keeps each of them separate.
            case 84:
                if ("layout/activity_profile_0".equals(tag)) {
                    return new ToolbarContainerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
            case 85:
                if ("layout/activity_profile_building_0".equals(tag)) {
                    return new ProfileProgressBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_profile_building is invalid. Received: " + tag);
            // Local id 86, activity_profile_building_2, has a tag ending in 2_0.
            // layout/activity_profile_building_0 belongs to case 85.
            case 86:
                if ("layout/activity_profile_building_2_0".equals(tag)) {
                    return new StepProgressBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_profile_building_2 is invalid. Received: " + tag);
            case 87:
                if ("layout/activity_profile_pending_actions_0".equals(tag)) {
                    return new ScoreSettingsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_profile_pending_actions is invalid. Received: " + tag);
            // Local id 88 gives 87 / 50 = 1. fragment_profile_performance at 206 and
            // item_profile_performance at 254 have their own tags and cases.
            case 88:
                if ("layout/activity_profile_performance_0".equals(tag)) {
                    return new ProfilePerformanceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_profile_performance is invalid. Received: " + tag);
            case 89:
                if ("layout/activity_profile_score_info_0".equals(tag)) {
                    return new ScoreProfileBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_profile_score_info is invalid. Received: " + tag);
            // Local id 90 gives 89 / 50 = 1. This is the 40th id of block 1.
            case 90:
                if ("layout/activity_profile_summary_0".equals(tag)) {
                    return new ConsentDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_profile_summary is invalid. Received: " + tag);
            case 91:
                if ("layout/activity_profile_viewed_0".equals(tag)) {
                    return new ProfileViewedBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_profile_viewed is invalid. Received: " + tag);
            // Local id 92 gives 91 / 50 = 1. profile_visibility_diaolg at 286 is a different tag,
            // served by createBindingsPart6.
            case 92:
                if ("layout/activity_profile_visibility_0".equals(tag)) {
                    return new SwitchSettingsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_profile_visibility is invalid. Received: " + tag);
            case 93:
                if ("layout/activity_projects_sm_0".equals(tag)) {
                    return new ProjectsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_projects_sm is invalid. Received: " + tag);
            // Local id 94 gives 93 / 50 = 1. Its tag starts activity_re_, which separates it from
            // activity_verify_mobile_number at 128.
            case 94:
                if ("layout/activity_re_verify_mobile_number_0".equals(tag)) {
                    return new ActivityReVerifyMobileNumberBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_re_verify_mobile_number is invalid. Received: " + tag);
            case 95:
                if ("layout/activity_recruiter_actions_0".equals(tag)) {
                    return new RecruiterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_recruiter_actions is invalid. Received: " + tag);
            // Local id 96 gives 95 / 50 = 1. Cases 95 to 97 share activity_recruiter_, and the
            // remainder of each tag decides the branch.
            case 96:
                if ("layout/activity_recruiter_detail_0".equals(tag)) {
                    return new JobListingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_recruiter_detail is invalid. Received: " + tag);
            case 97:
                if ("layout/activity_recruiter_message_0".equals(tag)) {
                    return new SwipeRefreshBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_recruiter_message is invalid. Received: " + tag);
            // Local id 98, activity_registration, gives 97 / 50 = 1. Case 99 adds _v2, so each
            // accepts only its own tag.
            case 98:
                if ("layout/activity_registration_0".equals(tag)) {
                    return new ProfileFormBinding5(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
            case 99:
                if ("layout/activity_registration_v2_0".equals(tag)) {
                    return new LoginBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_registration_v2 is invalid. Received: " + tag);
            // Local id 100 gives 99 / 50 = 1, so it is the last id of block 1.
            case 100:
                if ("layout/activity_reply_recruiter_0".equals(tag)) {
                    return new DetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_reply_recruiter is invalid. Received: " + tag);
            // Reached by local id 76, which layoutIds holds but this switch lacks. getDataBinder
            // passes that null straight back to its caller.
            default:
                return null;
        }
    }

    /**
     * Builds bindings for local ids 101 to 150, under the same tag rules. Id 117 has no case and
     * returns null through the default.
     */
    private final ViewDataBinding createBindingsPart3(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        // The case labels must equal the values put for these layouts in the static block. A gap
        // in the labels means a null result, not an error.
        switch (localizedLayoutId) {
            // Local id 101, activity_resume, gives (101 - 1) / 50 = 2, so it is the first id of
            // block 2.
            case 101:
                if ("layout/activity_resume_0".equals(tag)) {
                    return new ButtonBarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_resume is invalid. Received: " + tag);
            // Local id 102 gives 101 / 50 = 2. A view tagged layout/activity_resume_0 that arrives
            // with this id throws instead of being sent to case 101.
            case 102:
                if ("layout/activity_resume_registration_0".equals(tag)) {
                    return new CreateAccountBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_resume_registration is invalid. Received: " + tag);
            case 103:
                if ("layout/activity_role_selection_0".equals(tag)) {
                    return new ActivityRoleSelectionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_role_selection is invalid. Received: " + tag);
            // Local id 104 gives 103 / 50 = 2. Exact tag matching means any typo in the view's tag
            // produces the exception below.
            case 104:
                if ("layout/activity_screening_questionnaire_0".equals(tag)) {
                    return new ActivityScreeningQuestionnaireBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_screening_questionnaire is invalid. Received: " + tag);
            case 105:
                if ("layout/activity_search_0".equals(tag)) {
                    return new SkillSearchBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
            // Local id 106, activity_selection, gives 105 / 50 = 2. bottomsheet_selection at 141
            // and row_item_selection at 316 have distinct tags.
            case 106:
                if ("layout/activity_selection_0".equals(tag)) {
                    return new EditTextToolbarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_selection is invalid. Received: " + tag);
            case 107:
                if ("layout/activity_set_new_password_0".equals(tag)) {
                    return new PasswordFormBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_set_new_password is invalid. Received: " + tag);
            // Local id 108, activity_settings, gives 107 / 50 = 2. row_item_settings at 318 has a
            // different tag and case.
            case 108:
                if ("layout/activity_settings_0".equals(tag)) {
                    return new SettingsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
            case 109:
                if ("layout/activity_skills_0".equals(tag)) {
                    return new ProfileBannerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_skills is invalid. Received: " + tag);
            // Local id 110 gives 109 / 50 = 2. Its tag extends activity_skills at 109 with _jd,
            // and the two never match each other's case.
            case 110:
                if ("layout/activity_skills_jd_0".equals(tag)) {
                    return new ChipsInputBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_skills_jd is invalid. Received: " + tag);
            case 111:
                if ("layout/activity_splash_0".equals(tag)) {
                    return new ActivitySplashBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            // Local id 112 gives 111 / 50 = 2. This is the 12th id of block 2.
            case 112:
                if ("layout/activity_successfully_registered_0".equals(tag)) {
                    return new BottomSheetSuccessBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_successfully_registered is invalid. Received: " + tag);
            case 113:
                if ("layout/activity_update_current_employeement_0".equals(tag)) {
                    return new EmploymentFormBinding4(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_update_current_employeement is invalid. Received: " + tag);
            // Local id 114, activity_update_current_salary, gives 113 / 50 = 2.
            // activity_verify_current_salary at 126 has its own tag.
            case 114:
                if ("layout/activity_update_current_salary_0".equals(tag)) {
                    return new DetailBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_update_current_salary is invalid. Received: " + tag);
            // Local id 115, activity_update_exp_selection, gives 114 / 50 = 2. The
            // activity_update_ tags from 113 to 123 are told apart only after that prefix.
            case 115:
                if ("layout/activity_update_exp_selection_0".equals(tag)) {
                    return new ActivityUpdateJalteRelBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_update_exp_selection is invalid. Received: " + tag);
            // Local id 116, activity_update_notice, gives 115 / 50 = 2. The next case is 118, so
            // id 117 for activity_update_notice_period has no branch here.
            case 116:
                if ("layout/activity_update_notice_0".equals(tag)) {
                    return new SearchFormBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_update_notice is invalid. Received: " + tag);
            // Local id 118 gives 117 / 50 = 2. This is the first case after the gap at 117.
            case 118:
                if ("layout/activity_update_pref_loc_0".equals(tag)) {
                    return new MessageDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_update_pref_loc is invalid. Received: " + tag);
            case 119:
                if ("layout/activity_update_profile_title_0".equals(tag)) {
                    return new ApopDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_update_profile_title is invalid. Received: " + tag);
            // Local id 120, activity_update_skill, gives 119 / 50 = 2. Case 121 adds a trailing s,
            // and whole-string equals keeps the two apart.
            case 120:
                if ("layout/activity_update_skill_0".equals(tag)) {
                    return new ToolbarContentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_update_skill is invalid. Received: " + tag);
            case 121:
                if ("layout/activity_update_skills_0".equals(tag)) {
                    return new SuggestionsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_update_skills is invalid. Received: " + tag);
            // Local id 122 gives 121 / 50 = 2. activity_work_experience at 132 has a different tag
            // with no update_ segment.
            case 122:
                if ("layout/activity_update_work_experience_0".equals(tag)) {
                    return new ProfileEditBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_update_work_experience is invalid. Received: " + tag);
            case 123:
                if ("layout/activity_update_work_permit_0".equals(tag)) {
                    return new MessageScreenBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_update_work_permit is invalid. Received: " + tag);
            // Local id 124 gives 123 / 50 = 2. activity_new_upload_resume at 71 has a different
            // tag and is served by createBindingsPart2.
            case 124:
                if ("layout/activity_upload_resume_0".equals(tag)) {
                    return new ActivityUploadResumeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_upload_resume is invalid. Received: " + tag);
            case 125:
                if ("layout/activity_venue_details_0".equals(tag)) {
                    return new SpinnerToolbarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_venue_details is invalid. Received: " + tag);
            // Local id 126 gives 125 / 50 = 2. Cases 126 to 129 share activity_verify_, and each
            // accepts only its own full tag.
            case 126:
                if ("layout/activity_verify_current_salary_0".equals(tag)) {
                    return new ActivityVerifyCurrentSalaryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_verify_current_salary is invalid. Received: " + tag);
            case 127:
                if ("layout/activity_verify_email_0".equals(tag)) {
                    return new ToolbarScrollBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_verify_email is invalid. Received: " + tag);
            // Local id 128 gives 127 / 50 = 2. It has to be told apart from
            // activity_re_verify_mobile_number at 94 and activity_mobile_number at 66 by full
            // comparison.
            case 128:
                if ("layout/activity_verify_mobile_number_0".equals(tag)) {
                    return new OtpVerifyBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_verify_mobile_number is invalid. Received: " + tag);
            case 129:
                if ("layout/activity_verify_notice_period_0".equals(tag)) {
                    return new BottomSheetBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_verify_notice_period is invalid. Received: " + tag);
            // Local id 130 gives 129 / 50 = 2. This is the 30th id of block 2.
            case 130:
                if ("layout/activity_web_view_0".equals(tag)) {
                    return new ActivityWebViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
            case 131:
                if ("layout/activity_welcome_0".equals(tag)) {
                    return new LanguageCountryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
            // Local id 132 gives 131 / 50 = 2. Case 133 adds _sm, and each tag matches only its
            // own case.
            case 132:
                if ("layout/activity_work_experience_0".equals(tag)) {
                    return new EmploymentBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_work_experience is invalid. Received: " + tag);
            case 133:
                if ("layout/activity_work_experience_sm_0".equals(tag)) {
                    return new WorkExperienceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_work_experience_sm is invalid. Received: " + tag);
            // Local id 134, add_online_presence, is the first tag here that does not begin
            // activity_. Routing depends only on the number: 133 / 50 = 2.
            case 134:
                if ("layout/add_online_presence_0".equals(tag)) {
                    return new AddOnlinePresenceBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for add_online_presence is invalid. Received: " + tag);
            // Local id 135, bottom_sheet, gives 134 / 50 = 2. bottom_sheet_upload_image at 136
            // begins with the same text but is a different whole string.
            case 135:
                if ("layout/bottom_sheet_0".equals(tag)) {
                    return new BottomSheetBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet is invalid. Received: " + tag);
            case 136:
                if ("layout/bottom_sheet_upload_image_0".equals(tag)) {
                    return new ResumeImagesBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_upload_image is invalid. Received: " + tag);
            case 137:
                if ("layout/bottomsheet_add_linkedin_url_0".equals(tag)) {
                    return new BottomsheetAddLinkedinUrlBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_add_linkedin_url is invalid. Received: " + tag);
            // Local id 138 gives 137 / 50 = 2. Cases 137 to 142 share the bottomsheet_ prefix with
            // no underscore inside it, unlike bottom_sheet at 135.
            case 138:
                if ("layout/bottomsheet_exp_selection_0".equals(tag)) {
                    return new DatePickerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_exp_selection is invalid. Received: " + tag);
            case 139:
                if ("layout/bottomsheet_linkedin_know_more_0".equals(tag)) {
                    return new SubmitDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_linkedin_know_more is invalid. Received: " + tag);
            // Local id 140 gives 139 / 50 = 2. This is the 40th id of block 2.
            case 140:
                if ("layout/bottomsheet_number_selection_0".equals(tag)) {
                    return new SelectionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_number_selection is invalid. Received: " + tag);
            case 141:
                if ("layout/bottomsheet_selection_0".equals(tag)) {
                    return new SearchSelectionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_selection is invalid. Received: " + tag);
            // Local id 142 gives 141 / 50 = 2. Its tag ends _fragment_0, and the whole string is
            // required.
            case 142:
                if ("layout/bottomsheet_skills_fragment_0".equals(tag)) {
                    return new SkillsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_skills_fragment is invalid. Received: " + tag);
            case 143:
                if ("layout/choice_option_dialog_0".equals(tag)) {
                    return new ChoiceOptionDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for choice_option_dialog is invalid. Received: " + tag);
            // Local id 144 gives 143 / 50 = 2. The throw below reports this layout's name along
            // with whatever tag arrived.
            case 144:
                if ("layout/connection_error_msg_0".equals(tag)) {
                    return new ConnectionErrorMsgBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for connection_error_msg is invalid. Received: " + tag);
            case 145:
                if ("layout/contact_visibility_diaolg_0".equals(tag)) {
                    return new ContactVisibilityDiaolgBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for contact_visibility_diaolg is invalid. Received: " + tag);
            // Local id 146 gives 145 / 50 = 2. Cases 146 to 158 share the dialog_ prefix, so
            // matching depends on the rest of each tag.
            case 146:
                if ("layout/dialog_claim_number_0".equals(tag)) {
                    return new DialogClaimNumberBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_claim_number is invalid. Received: " + tag);
            case 147:
                if ("layout/dialog_default_0".equals(tag)) {
                    return new AlertDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_default is invalid. Received: " + tag);
            // Local id 148 gives 147 / 50 = 2. Only the exact dialog_email_alert tag is accepted.
            case 148:
                if ("layout/dialog_email_alert_0".equals(tag)) {
                    return new MessageDialogBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_email_alert is invalid. Received: " + tag);
            case 149:
                if ("layout/dialog_feedback_alert_0".equals(tag)) {
                    return new PositiveDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_feedback_alert is invalid. Received: " + tag);
            // Local id 150 gives 149 / 50 = 2, so it is the last id of block 2.
            case 150:
                if ("layout/dialog_notification_filter_0".equals(tag)) {
                    return new DialogNotificationFilterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_notification_filter is invalid. Received: " + tag);
            // Reached by local id 117, which layoutIds holds but this switch lacks, so
            // getDataBinder returns null for that layout.
            default:
                return null;
        }
    }

    /**
     * Builds bindings for local ids 151 to 200, under the same tag rules as the other helpers.
     * Cases cover every id from 151 to 200.
     */
    private final ViewDataBinding createBindingsPart4(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        // The case labels must equal the layoutIds values for these layouts, as put in the static
        // block.
        switch (localizedLayoutId) {
            // Local id 151 gives (151 - 1) / 50 = 3, so it is the first id of block 3. Its tag
            // extends dialog_notification_ with item_filter, which separates it from case 150.
            case 151:
                if ("layout/dialog_notification_item_filter_0".equals(tag)) {
                    return new DeleteReadBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_notification_item_filter is invalid. Received: " + tag);
            case 152:
                if ("layout/dialog_positive_feedback_0".equals(tag)) {
                    return new DialogPositiveFeedbackBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_positive_feedback is invalid. Received: " + tag);
            // Local id 153, dialog_rating, gives 152 / 50 = 3. Case 154 adds _done, and each
            // accepts only its own whole tag.
            case 153:
                if ("layout/dialog_rating_0".equals(tag)) {
                    return new RateAppBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_rating is invalid. Received: " + tag);
            case 154:
                if ("layout/dialog_rating_done_0".equals(tag)) {
                    return new DialogRatingDoneBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_rating_done is invalid. Received: " + tag);
            // Local id 155 gives 154 / 50 = 3. This is the fifth id of block 3.
            case 155:
                if ("layout/dialog_review_verified_mobile_0".equals(tag)) {
                    return new DialogReviewVerifiedMobileBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_review_verified_mobile is invalid. Received: " + tag);
            case 156:
                if ("layout/dialog_thank_you_0".equals(tag)) {
                    return new MobileNumberBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_thank_you is invalid. Received: " + tag);
            // Local id 157 gives 156 / 50 = 3. A non-matching tag ends in the exception below,
            // never in a null result.
            case 157:
                if ("layout/dialog_update_0".equals(tag)) {
                    return new UpdateDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
            case 158:
                if ("layout/dialog_user_engagement_0".equals(tag)) {
                    return new MessageCardBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_user_engagement is invalid. Received: " + tag);
            // Local id 159 gives 158 / 50 = 3. Cases 159 to 161 share the empty_ prefix, and only
            // the rest of each tag tells them apart.
            case 159:
                if ("layout/empty_jr_job_card_0".equals(tag)) {
                    return new PreferenceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for empty_jr_job_card is invalid. Received: " + tag);
            case 160:
                if ("layout/empty_recommended_job_card_0".equals(tag)) {
                    return new PrefsCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for empty_recommended_job_card is invalid. Received: " + tag);
            // Local id 161 gives 160 / 50 = 3. Its tag extends the one for case 160 with _new, and
            // whole-string equals keeps them apart.
            case 161:
                if ("layout/empty_recommended_job_card_new_0".equals(tag)) {
                    return new EditPrefsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for empty_recommended_job_card_new is invalid. Received: " + tag);
            // Local id 162, error_no_data_found, gives 161 / 50 = 3. Cases 163 to 166 extend this
            // tag, yet layout/error_no_data_found_0 matches only here.
            case 162:
                if ("layout/error_no_data_found_0".equals(tag)) {
                    return new SubmitBarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for error_no_data_found is invalid. Received: " + tag);
            case 163:
                if ("layout/error_no_data_found_company_0".equals(tag)) {
                    return new ItemSelectionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for error_no_data_found_company is invalid. Received: " + tag);
            // Local id 164 gives 163 / 50 = 3. A view tagged for any other error_no_data_found_
            // variant throws below.
            case 164:
                if ("layout/error_no_data_found_generic_0".equals(tag)) {
                    return new ActionButtonBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for error_no_data_found_generic is invalid. Received: " + tag);
            case 165:
                if ("layout/error_no_data_found_j_alert_0".equals(tag)) {
                    return new VisibilityToggleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for error_no_data_found_j_alert is invalid. Received: " + tag);
            // Local id 166 gives 165 / 50 = 3. This is the last tag of the error_no_data_found_
            // run.
            case 166:
                if ("layout/error_no_data_found_recruiter_0".equals(tag)) {
                    return new ActionBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for error_no_data_found_recruiter is invalid. Received: " + tag);
            // Local id 167, fragment_ads, gives 166 / 50 = 3, so it is the first fragment_ tag.
            // Cases run through 216.
            case 167:
                if ("layout/fragment_ads_0".equals(tag)) {
                    return new FragmentAdsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ads is invalid. Received: " + tag);
            case 168:
                if ("layout/fragment_applied_jobs_0".equals(tag)) {
                    return new FragmentAppliedJobsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_applied_jobs is invalid. Received: " + tag);
            // Local id 169 gives 168 / 50 = 3. Its tag differs from case 168 by _pending, and from
            // item_applied_pending_jobs at 218 by prefix.
            case 169:
                if ("layout/fragment_applied_pending_jobs_0".equals(tag)) {
                    return new AppliedJobsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_applied_pending_jobs is invalid. Received: " + tag);
            case 170:
                if ("layout/fragment_applied_tab_jobs_0".equals(tag)) {
                    return new ViewPagerActivityBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_applied_tab_jobs is invalid. Received: " + tag);
            // Local id 171 gives 170 / 50 = 3. Case 172 adds _v2, so each accepts only its own
            // tag.
            case 171:
                if ("layout/fragment_basic_details_0".equals(tag)) {
                    return new FragmentBasicDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_basic_details is invalid. Received: " + tag);
            case 172:
                if ("layout/fragment_basic_details_v2_0".equals(tag)) {
                    return new StudentDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_basic_details_v2 is invalid. Received: " + tag);
            // Local id 173 gives 172 / 50 = 3, offset 23 within block 3 (173 - 150). Only the
            // exact tag is accepted.
            case 173:
                if ("layout/fragment_beware_of_fraud_0".equals(tag)) {
                    return new ClickableTextBinding4(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_beware_of_fraud is invalid. Received: " + tag);
            case 174:
                if ("layout/fragment_bsupload_files_0".equals(tag)) {
                    return new ResumeUploadBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bsupload_files is invalid. Received: " + tag);
            // Local id 175 gives 174 / 50 = 3. This is the 25th id of block 3.
            case 175:
                if ("layout/fragment_bwf_section_0".equals(tag)) {
                    return new FragmentBwfSectionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bwf_section is invalid. Received: " + tag);
            case 176:
                if ("layout/fragment_career_services_0".equals(tag)) {
                    return new JobListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_career_services is invalid. Received: " + tag);
            // Local id 177 gives 176 / 50 = 3. Case 178 extends the tag with _2, and equals keeps
            // them apart.
            case 177:
                if ("layout/fragment_educational_0".equals(tag)) {
                    return new LinkedinEducationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_educational is invalid. Received: " + tag);
            case 178:
                if ("layout/fragment_educational_2_0".equals(tag)) {
                    return new FragmentEducational2Binding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_educational_2 is invalid. Received: " + tag);
            // Local id 179 gives 178 / 50 = 3. Its tag differs from
            // activity_email_mobile_verification at 36 only in the prefix.
            case 179:
                if ("layout/fragment_email_mobile_verification_0".equals(tag)) {
                    return new FragmentEmailMobileVerificationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_email_mobile_verification is invalid. Received: " + tag);
            case 180:
                if ("layout/fragment_employment_0".equals(tag)) {
                    return new EmploymentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_employment is invalid. Received: " + tag);
            // Local id 181 gives 180 / 50 = 3. Its tag adds _v2 to the tag for case 180.
            case 181:
                if ("layout/fragment_employment_v2_0".equals(tag)) {
                    return new FragmentEmploymentV2Binding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_employment_v2 is invalid. Received: " + tag);
            case 182:
                if ("layout/fragment_events_home_0".equals(tag)) {
                    return new CarouselBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_events_home is invalid. Received: " + tag);
            // Local id 183 gives 182 / 50 = 3. item_expert_speak at 231 has a different tag and
            // case.
            case 183:
                if ("layout/fragment_expert_speak_0".equals(tag)) {
                    return new FragmentExpertSpeakBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_expert_speak is invalid. Received: " + tag);
            case 184:
                if ("layout/fragment_filter_0".equals(tag)) {
                    return new FilterListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
            case 185:
                if ("layout/fragment_gptw_job_0".equals(tag)) {
                    return new SingleActionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_gptw_job is invalid. Received: " + tag);
            // Local id 186, fragment_home, gives 185 / 50 = 3. Cases 187 to 189 extend this tag,
            // but layout/fragment_home_0 matches only here.
            case 186:
                if ("layout/fragment_home_0".equals(tag)) {
                    return new HomeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            case 187:
                if ("layout/fragment_home_profile_score_0".equals(tag)) {
                    return new FragmentHomeProfileScoreBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_profile_score is invalid. Received: " + tag);
            // Local id 188 gives 187 / 50 = 3. This is the 38th id of block 3.
            case 188:
                if ("layout/fragment_home_rating_feedback_0".equals(tag)) {
                    return new FragmentHomeRatingFeedbackBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_rating_feedback is invalid. Received: " + tag);
            case 189:
                if ("layout/fragment_home_recruiter_chat_0".equals(tag)) {
                    return new JobItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_recruiter_chat is invalid. Received: " + tag);
            // Local id 190 gives 189 / 50 = 3. Cases 191 and 192 extend this tag with _reg and
            // _reg_v2, and each needs its whole string.
            case 190:
                if ("layout/fragment_job_prefs_0".equals(tag)) {
                    return new JalveLioBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_job_prefs is invalid. Received: " + tag);
            case 191:
                if ("layout/fragment_job_prefs_reg_0".equals(tag)) {
                    return new PreferenceFormBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_job_prefs_reg is invalid. Received: " + tag);
            // Local id 192 gives 191 / 50 = 3. Its tag ends _reg_v2_0, so it is distinct from case
            // 191.
            case 192:
                if ("layout/fragment_job_prefs_reg_v2_0".equals(tag)) {
                    return new JalveLioBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_job_prefs_reg_v2 is invalid. Received: " + tag);
            case 193:
                if ("layout/fragment_jobs_by_category_0".equals(tag)) {
                    return new JobCategoryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_jobs_by_category is invalid. Received: " + tag);
            // Local id 194 gives 193 / 50 = 3. item_jobs_by_top_company at 240 shares the tail of
            // this tag but not its prefix.
            case 194:
                if ("layout/fragment_jobs_by_top_company_0".equals(tag)) {
                    return new TopCompanyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_jobs_by_top_company is invalid. Received: " + tag);
            case 195:
                if ("layout/fragment_jobs_for_you_0".equals(tag)) {
                    return new FragmentJobsForYouBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_jobs_for_you is invalid. Received: " + tag);
            // Local id 196 gives 195 / 50 = 3. A mismatched tag produces the exception below with
            // the received value appended.
            case 196:
                if ("layout/fragment_jobs_track_count_0".equals(tag)) {
                    return new FragmentJobsTrackCountBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_jobs_track_count is invalid. Received: " + tag);
            case 197:
                if ("layout/fragment_last_search_0".equals(tag)) {
                    return new ClickableTextBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_last_search is invalid. Received: " + tag);
            // Local id 198 gives 197 / 50 = 3. item_latest_articles at 241 has its own tag and
            // case.
            case 198:
                if ("layout/fragment_latest_articles_0".equals(tag)) {
                    return new JobsListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_latest_articles is invalid. Received: " + tag);
            case 199:
                if ("layout/fragment_monster_education_0".equals(tag)) {
                    return new JobsListBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_monster_education is invalid. Received: " + tag);
            // Local id 200 gives 199 / 50 = 3, so it is the last id of block 3.
            case 200:
                if ("layout/fragment_more_details_0".equals(tag)) {
                    return new MoreSectionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_more_details is invalid. Received: " + tag);
            // Every id from 151 to 200 has a case, so getDataBinder's routing never reaches this
            // branch.
            default:
                return null;
        }
    }

    /**
     * Builds bindings for local ids 201 to 250, under the same tag rules. Id 238 has no case and
     * returns null through the default.
     */
    private final ViewDataBinding createBindingsPart5(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        // The case labels mirror the layoutIds values. The gap at 238 is the only missing number
        // in this range.
        switch (localizedLayoutId) {
            // Local id 201 gives (201 - 1) / 50 = 4, so it is the first id of block 4.
            case 201:
                if ("layout/fragment_network_jobs_0".equals(tag)) {
                    return new TrackJobsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_network_jobs is invalid. Received: " + tag);
            case 202:
                if ("layout/fragment_pending_actions_0".equals(tag)) {
                    return new PendingActionsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pending_actions is invalid. Received: " + tag);
            // Local id 203 gives 202 / 50 = 4. Only the exact fragment_premium_service tag builds
            // the binding.
            case 203:
                if ("layout/fragment_premium_service_0".equals(tag)) {
                    return new FragmentPremiumServiceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_premium_service is invalid. Received: " + tag);
            case 204:
                if ("layout/fragment_professional_details_0".equals(tag)) {
                    return new FresherExperienceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_professional_details is invalid. Received: " + tag);
            // Local id 205, fragment_profile, gives 204 / 50 = 4. Case 206 extends this tag, and
            // whole-string equals keeps them apart.
            case 205:
                if ("layout/fragment_profile_0".equals(tag)) {
                    return new FragmentProfileBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
            case 206:
                if ("layout/fragment_profile_performance_0".equals(tag)) {
                    return new FragmentProfilePerformanceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_performance is invalid. Received: " + tag);
            // Local id 207 gives 206 / 50 = 4. Cases 208 and 209 use different tags beginning
            // fragment_recommended_jobs_.
            case 207:
                if ("layout/fragment_recommended_job_0".equals(tag)) {
                    return new JobCardsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recommended_job is invalid. Received: " + tag);
            case 208:
                if ("layout/fragment_recommended_jobs_scroll_0".equals(tag)) {
                    return new RecommendedJobsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recommended_jobs_scroll is invalid. Received: " + tag);
            // Local id 209 gives 208 / 50 = 4. Its tag ends _swipe_0, which separates it from case
            // 208's _scroll_0.
            case 209:
                if ("layout/fragment_recommended_jobs_swipe_0".equals(tag)) {
                    return new RecommendedJobsBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recommended_jobs_swipe is invalid. Received: " + tag);
            case 210:
                if ("layout/fragment_saved_jobs_0".equals(tag)) {
                    return new FragmentSavedJobsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_saved_jobs is invalid. Received: " + tag);
            // Local id 211 gives 210 / 50 = 4. This is the 11th id of block 4.
            case 211:
                if ("layout/fragment_search_banner_0".equals(tag)) {
                    return new JobSearchBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_banner is invalid. Received: " + tag);
            case 212:
                if ("layout/fragment_skill_0".equals(tag)) {
                    return new FragmentSkillBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_skill is invalid. Received: " + tag);
            // Local id 213 gives 212 / 50 = 4. item_survey_report at 278 has a different tag and
            // case.
            case 213:
                if ("layout/fragment_survey_report_0".equals(tag)) {
                    return new CategoryListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_survey_report is invalid. Received: " + tag);
            case 214:
                if ("layout/fragment_track_jobs_0".equals(tag)) {
                    return new CoordinatorPagerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_track_jobs is invalid. Received: " + tag);
            // Local id 215 gives 214 / 50 = 4. It is the last fragment_ tag that uses the plain
            // layout/ prefix.
            case 215:
                if ("layout/fragment_upskill_0".equals(tag)) {
                    return new ToolbarLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_upskill is invalid. Received: " + tag);
            // Local id 216, fragment_verification, gives 215 / 50 = 4. This case and its
            // LayoutTagLookup key are the only ones whose tag begins layout-v11/.
            case 216:
                // The accepted string keeps the layout-v11 prefix, so the tag check succeeds only
                // when the view carries exactly that form.
                if ("layout-v11/fragment_verification_0".equals(tag)) {
                    return new ChangeNumberBinding(bindingComponent, view);
                }
                // A view tagged with the plain form layout/fragment_verification_0 lands here,
                // because only the layout-v11 form is accepted.
                throw new IllegalArgumentException("The tag for fragment_verification is invalid. Received: " + tag);
            // Local id 217 gives 216 / 50 = 4, so it is the first item_ tag. Cases from here
            // through 279 use that prefix.
            case 217:
                if ("layout/item_applied_jobs_0".equals(tag)) {
                    return new JobDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_applied_jobs is invalid. Received: " + tag);
            case 218:
                if ("layout/item_applied_pending_jobs_0".equals(tag)) {
                    return new ItemAppliedPendingJobsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_applied_pending_jobs is invalid. Received: " + tag);
            // Local id 219 gives 218 / 50 = 4. Cases 220 and 221 extend this tag with 2 and _3,
            // and each needs its whole string.
            case 219:
                if ("layout/item_block_chip_selected_0".equals(tag)) {
                    return new JobCardBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_block_chip_selected is invalid. Received: " + tag);
            case 220:
                if ("layout/item_block_chip_selected2_0".equals(tag)) {
                    return new ItemBlockChipSelected2Binding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_block_chip_selected2 is invalid. Received: " + tag);
            // Local id 221 gives 220 / 50 = 4. Its tag ends _3_0, unlike case 220, which has no
            // underscore before the 2.
            case 221:
                if ("layout/item_block_chip_selected_3_0".equals(tag)) {
                    return new ImageTextBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_block_chip_selected_3 is invalid. Received: " + tag);
            case 222:
                if ("layout/item_career_services_0".equals(tag)) {
                    return new CareerServicesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_career_services is invalid. Received: " + tag);
            // Local id 223 gives 222 / 50 = 4. activity_changecountry at 17 has its own tag with a
            // different prefix.
            case 223:
                if ("layout/item_changecountry_0".equals(tag)) {
                    return new ItemChangecountryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_changecountry is invalid. Received: " + tag);
            case 224:
                if ("layout/item_companies_recruiter_0".equals(tag)) {
                    return new ActionButtonBinding4(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_companies_recruiter is invalid. Received: " + tag);
            // Local id 225 gives 224 / 50 = 4. Each header tag, here and at 246 and 265, is
            // matched in full.
            case 225:
                if ("layout/item_company_header_0".equals(tag)) {
                    return new ItemCompanyHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_company_header is invalid. Received: " + tag);
            case 226:
                if ("layout/item_considered_recruiter_0".equals(tag)) {
                    return new JobCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_considered_recruiter is invalid. Received: " + tag);
            // Local id 227 gives 226 / 50 = 4. Cases 226 and 227 share the recruiter suffix, but
            // their whole tags differ.
            case 227:
                if ("layout/item_contacted_recruiter_0".equals(tag)) {
                    return new ItemProfileBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_contacted_recruiter is invalid. Received: " + tag);
            case 228:
                if ("layout/item_country_codes_0".equals(tag)) {
                    return new ClickableTextBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_country_codes is invalid. Received: " + tag);
            // Local id 229 gives 228 / 50 = 4. Its tag extends case 228 with _bottomsheet, and
            // equals keeps them apart.
            case 229:
                if ("layout/item_country_codes_bottomsheet_0".equals(tag)) {
                    return new ItemActionBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_country_codes_bottomsheet is invalid. Received: " + tag);
            case 230:
                if ("layout/item_de_activate_account_0".equals(tag)) {
                    return new SearchFieldBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_de_activate_account is invalid. Received: " + tag);
            // Local id 231 gives 230 / 50 = 4. This is the 31st id of block 4.
            case 231:
                if ("layout/item_expert_speak_0".equals(tag)) {
                    return new CardTileBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_expert_speak is invalid. Received: " + tag);
            case 232:
                if ("layout/item_feedback_job_0".equals(tag)) {
                    return new ItemFeedbackJobBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_feedback_job is invalid. Received: " + tag);
            // Local id 233 gives 232 / 50 = 4. Case 232 shares the item_feedback_ prefix, and each
            // accepts only its own tag.
            case 233:
                if ("layout/item_feedback_types_0".equals(tag)) {
                    return new StatusBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_feedback_types is invalid. Received: " + tag);
            case 234:
                if ("layout/item_filter_cat_0".equals(tag)) {
                    return new ProfileCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_filter_cat is invalid. Received: " + tag);
            // Local id 235 gives 234 / 50 = 4. Case 234 shares the item_filter_ prefix, and only
            // the remainder tells them apart.
            case 235:
                if ("layout/item_filter_item_0".equals(tag)) {
                    return new CheckableItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_filter_item is invalid. Received: " + tag);
            case 236:
                if ("layout/item_job_alerts_0".equals(tag)) {
                    return new JobCardBinding5(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_job_alerts is invalid. Received: " + tag);
            // Local id 237 gives 236 / 50 = 4. The next case is 239, so id 238, item_job_near_me,
            // has no branch and reaches the default.
            case 237:
                if ("layout/item_job_for_you_0".equals(tag)) {
                    return new JobItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_job_for_you is invalid. Received: " + tag);
            // Local id 239 gives 238 / 50 = 4. This is the first case after the gap at 238.
            case 239:
                if ("layout/item_jobs_by_category_0".equals(tag)) {
                    return new IconCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_jobs_by_category is invalid. Received: " + tag);
            case 240:
                if ("layout/item_jobs_by_top_company_0".equals(tag)) {
                    return new CardItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_jobs_by_top_company is invalid. Received: " + tag);
            // Local id 241 gives 240 / 50 = 4. A mismatched tag triggers the throw with the
            // received value appended.
            case 241:
                if ("layout/item_latest_articles_0".equals(tag)) {
                    return new ItemLatestArticlesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_latest_articles is invalid. Received: " + tag);
            case 242:
                if ("layout/item_list_header_0".equals(tag)) {
                    return new ContentTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_list_header is invalid. Received: " + tag);
            // Local id 243 gives 242 / 50 = 4. activity_manage_profile at 62 has its own tag and
            // case.
            case 243:
                if ("layout/item_manage_profile_0".equals(tag)) {
                    return new ItemManageProfileBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_manage_profile is invalid. Received: " + tag);
            case 244:
                if ("layout/item_monster_education_0".equals(tag)) {
                    return new EducationCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_monster_education is invalid. Received: " + tag);
            case 245:
                if ("layout/item_multipal_profile_0".equals(tag)) {
                    return new ItemMultipalProfileBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_multipal_profile is invalid. Received: " + tag);
            // Local id 246 gives 245 / 50 = 4. This is the 46th id of block 4.
            case 246:
                if ("layout/item_network_header_0".equals(tag)) {
                    return new ItemNetworkHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_network_header is invalid. Received: " + tag);
            case 247:
                if ("layout/item_notification_0".equals(tag)) {
                    return new ItemNotificationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
            // Local id 248 gives 247 / 50 = 4. Its tag extends case 247 with s_filter, and
            // whole-string equals keeps them apart.
            case 248:
                if ("layout/item_notifications_filter_0".equals(tag)) {
                    return new ItemNotificationsFilterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_notifications_filter is invalid. Received: " + tag);
            case 249:
                if ("layout/item_number_selection_0".equals(tag)) {
                    return new TickItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_number_selection is invalid. Received: " + tag);
            // Local id 250 gives 249 / 50 = 4, so it is the last id of block 4. Its tag extends
            // case 249 with _bottomsheet.
            case 250:
                if ("layout/item_number_selection_bottomsheet_0".equals(tag)) {
                    return new TickItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_number_selection_bottomsheet is invalid. Received: " + tag);
            // Reached by local id 238, which layoutIds holds but this switch lacks, so
            // getDataBinder returns null for that layout.
            default:
                return null;
        }
    }

    /**
     * Builds bindings for local ids 251 to 300, under the same tag rules. Cases cover every id
     * from 251 to 300.
     */
    private final ViewDataBinding createBindingsPart6(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        // The case labels must equal the layoutIds values for these layouts, as put in the static
        // block.
        switch (localizedLayoutId) {
            // Local id 251 gives (251 - 1) / 50 = 5, so it is the first id of block 5.
            case 251:
                if ("layout/item_pending_actions_0".equals(tag)) {
                    return new CardActionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_pending_actions is invalid. Received: " + tag);
            case 252:
                if ("layout/item_premimum_companies_0".equals(tag)) {
                    return new DetailItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_premimum_companies is invalid. Received: " + tag);
            // Local id 253 gives 252 / 50 = 5. Its tag extends case 252 with _alphabet, and each
            // needs its whole string.
            case 253:
                if ("layout/item_premimum_companies_alphabet_0".equals(tag)) {
                    return new ActionItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_premimum_companies_alphabet is invalid. Received: " + tag);
            case 254:
                if ("layout/item_profile_performance_0".equals(tag)) {
                    return new ItemProfilePerformanceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_profile_performance is invalid. Received: " + tag);
            // Local id 255 gives 254 / 50 = 5. Its tag extends case 254 with _title, and equals
            // keeps the two apart.
            case 255:
                if ("layout/item_profile_performance_title_0".equals(tag)) {
                    return new JobActionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_profile_performance_title is invalid. Received: " + tag);
            case 256:
                if ("layout/item_profile_viewed_0".equals(tag)) {
                    return new ItemProfileViewedBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_profile_viewed is invalid. Received: " + tag);
            // Local id 257 gives 256 / 50 = 5. Cases 257 and 258 share item_questionnaire_ and
            // differ only in the remainder of the tag.
            case 257:
                if ("layout/item_questionnaire_edittext_0".equals(tag)) {
                    return new EditTextBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_questionnaire_edittext is invalid. Received: " + tag);
            case 258:
                if ("layout/item_questionnaire_radiobutton_0".equals(tag)) {
                    return new RadioButtonBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_questionnaire_radiobutton is invalid. Received: " + tag);
            // Local id 259 gives 258 / 50 = 5. This is the ninth id of block 5.
            case 259:
                if ("layout/item_recent_search_0".equals(tag)) {
                    return new ItemRecentSearchBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_recent_search is invalid. Received: " + tag);
            case 260:
                if ("layout/item_recommended_applied_history_0".equals(tag)) {
                    return new JobItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_recommended_applied_history is invalid. Received: " + tag);
            // Local id 261 gives 260 / 50 = 5. Its tag ends _scroll_0, which separates it from
            // case 262 and from fragment_recommended_jobs_scroll at 208.
            case 261:
                if ("layout/item_recommended_jobs_scroll_0".equals(tag)) {
                    return new ItemRecommendedJobsScrollBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_recommended_jobs_scroll is invalid. Received: " + tag);
            case 262:
                if ("layout/item_recommended_jobs_swipe_0".equals(tag)) {
                    return new CompanyCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_recommended_jobs_swipe is invalid. Received: " + tag);
            // Local id 263 gives 262 / 50 = 5. Only the exact item_recommended_preference tag is
            // accepted.
            case 263:
                if ("layout/item_recommended_preference_0".equals(tag)) {
                    return new JobItemBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_recommended_preference is invalid. Received: " + tag);
            case 264:
                if ("layout/item_recruiter_actions_0".equals(tag)) {
                    return new TextGroupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_recruiter_actions is invalid. Received: " + tag);
            // Local id 265 gives 264 / 50 = 5. Case 264 shares item_recruiter_, and each accepts
            // only its own tag.
            case 265:
                if ("layout/item_recruiter_header_0".equals(tag)) {
                    return new ItemRecruiterHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_recruiter_header is invalid. Received: " + tag);
            case 266:
                if ("layout/item_row_create_job_alerts_0".equals(tag)) {
                    return new MessageCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_row_create_job_alerts is invalid. Received: " + tag);
            // Local id 267 gives 266 / 50 = 5. fragment_saved_jobs at 210 has a different prefix
            // and case.
            case 267:
                if ("layout/item_saved_jobs_0".equals(tag)) {
                    return new JobDetailsBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_saved_jobs is invalid. Received: " + tag);
            case 268:
                if ("layout/item_search_suggestions_0".equals(tag)) {
                    return new ItemSearchSuggestionsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_search_suggestions is invalid. Received: " + tag);
            // Local id 269 gives 268 / 50 = 5. Cases 269 to 271 share item_selection_, and each is
            // matched in full.
            case 269:
                if ("layout/item_selection_role_selected_0".equals(tag)) {
                    return new ItemSelectionRoleSelectedBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_selection_role_selected is invalid. Received: " + tag);
            case 270:
                if ("layout/item_selection_selected_0".equals(tag)) {
                    return new ItemSelectionSelectedBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_selection_selected is invalid. Received: " + tag);
            // Local id 271 gives 270 / 50 = 5. Its tag extends case 270 with _bottomsheet.
            case 271:
                if ("layout/item_selection_selected_bottomsheet_0".equals(tag)) {
                    return new ItemSelectionSelectedBottomsheetBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_selection_selected_bottomsheet is invalid. Received: " + tag);
            case 272:
                if ("layout/item_skill_0".equals(tag)) {
                    return new ChipBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_skill is invalid. Received: " + tag);
            // Local id 273 gives 272 / 50 = 5. Cases 272 to 274 share item_skill, yet each tag
            // matches only its own case.
            case 273:
                if ("layout/item_skill_recommended_0".equals(tag)) {
                    return new ItemSkillRecommendedBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_skill_recommended is invalid. Received: " + tag);
            case 274:
                if ("layout/item_skill_selection_0".equals(tag)) {
                    return new ItemSkillSelectionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_skill_selection is invalid. Received: " + tag);
            // Local id 275 gives 274 / 50 = 5. Cases 275 to 277 share item_srp_, and only the rest
            // of each tag separates them.
            case 275:
                if ("layout/item_srp_cityfilter_0".equals(tag)) {
                    return new ChipBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_srp_cityfilter is invalid. Received: " + tag);
            case 276:
                if ("layout/item_srp_expfilter_view_0".equals(tag)) {
                    return new ToggleRowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_srp_expfilter_view is invalid. Received: " + tag);
            // Local id 277 gives 276 / 50 = 5. Its tag is spelled joptypefilter, exactly as the
            // layout name is.
            case 277:
                if ("layout/item_srp_joptypefilter_0".equals(tag)) {
                    return new ItemSrpJoptypefilterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_srp_joptypefilter is invalid. Received: " + tag);
            case 278:
                if ("layout/item_survey_report_0".equals(tag)) {
                    return new SurveyReportCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_survey_report is invalid. Received: " + tag);
            // Local id 279 gives 278 / 50 = 5, so it is the last item_ tag. Cases 280 to 283 use
            // the layout_ prefix.
            case 279:
                if ("layout/item_viewed_jobs_0".equals(tag)) {
                    return new JobDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_viewed_jobs is invalid. Received: " + tag);
            // Local id 280 gives 279 / 50 = 5. The tag reads layout/layout_header_home_0, so the
            // word layout appears both as the prefix and in the name.
            case 280:
                if ("layout/layout_header_home_0".equals(tag)) {
                    return new LayoutHeaderHomeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_header_home is invalid. Received: " + tag);
            case 281:
                if ("layout/layout_linkedin_tooltip_0".equals(tag)) {
                    return new LayoutLinkedinTooltipBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_linkedin_tooltip is invalid. Received: " + tag);
            case 282:
                if ("layout/layout_linkedin_url_0".equals(tag)) {
                    return new LinkedInFieldBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_linkedin_url is invalid. Received: " + tag);
            case 283:
                if ("layout/layout_mandatory_details_popup_0".equals(tag)) {
                    return new LayoutMandatoryDetailsPopupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_mandatory_details_popup is invalid. Received: " + tag);
            // Local id 284 gives 283 / 50 = 5. track_job_error at 325 and connection_error_msg at
            // 144 have their own tags.
            case 284:
                if ("layout/manage_job_error_msg_0".equals(tag)) {
                    return new ManageJobErrorMsgBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for manage_job_error_msg is invalid. Received: " + tag);
            case 285:
                if ("layout/no_data_found_profile_performance_0".equals(tag)) {
                    return new ResumeItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for no_data_found_profile_performance is invalid. Received: " + tag);
            // Local id 286 gives 285 / 50 = 5. contact_visibility_diaolg at 145 shares the
            // _visibility_diaolg tail but not the start.
            case 286:
                if ("layout/profile_visibility_diaolg_0".equals(tag)) {
                    return new SettingsToggleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for profile_visibility_diaolg is invalid. Received: " + tag);
            // Local id 287 gives 286 / 50 = 5. Its tag differs from case 288 by the version2
            // segment.
            case 287:
                if ("layout/resume_fetch_msg_dialog_0".equals(tag)) {
                    return new DialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for resume_fetch_msg_dialog is invalid. Received: " + tag);
            case 288:
                if ("layout/resume_fetch_version2_msg_dialog_0".equals(tag)) {
                    return new LottieHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for resume_fetch_version2_msg_dialog is invalid. Received: " + tag);
            // Local id 289 gives 288 / 50 = 5, so it is the first row_item_ tag. Cases with that
            // prefix run through 322.
            case 289:
                if ("layout/row_item_ad_listing_0".equals(tag)) {
                    return new AdViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_ad_listing is invalid. Received: " + tag);
            case 290:
                if ("layout/row_item_ai_choose_option_0".equals(tag)) {
                    return new OptionItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_ai_choose_option is invalid. Received: " + tag);
            // Local id 291 gives 290 / 50 = 5. Its tag is spelled achivement, exactly as the
            // layout name is, unlike activity_awards_achievement at 10.
            case 291:
                if ("layout/row_item_awards_achivement_0".equals(tag)) {
                    return new AwardsItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_awards_achivement is invalid. Received: " + tag);
            case 292:
                if ("layout/row_item_change_language_0".equals(tag)) {
                    return new RowItemChangeLanguageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_change_language is invalid. Received: " + tag);
            // Local id 293 gives 292 / 50 = 5. This is the 43rd id of block 5.
            case 293:
                if ("layout/row_item_city_0".equals(tag)) {
                    return new SearchTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_city is invalid. Received: " + tag);
            case 294:
                if ("layout/row_item_companies_0".equals(tag)) {
                    return new CountryItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_companies is invalid. Received: " + tag);
            // Local id 295 gives 294 / 50 = 5. activity_courses_certification at 23 has its own
            // tag and case.
            case 295:
                if ("layout/row_item_courses_certification_0".equals(tag)) {
                    return new CourseCertificationBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_courses_certification is invalid. Received: " + tag);
            case 296:
                if ("layout/row_item_education_experience_0".equals(tag)) {
                    return new RowItemEducationExperienceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_education_experience is invalid. Received: " + tag);
            // Local id 297 gives 296 / 50 = 5. Cases 297 to 300 extend row_item_educational with
            // _title, _title_v2 and _v2, and each needs its whole string.
            case 297:
                if ("layout/row_item_educational_0".equals(tag)) {
                    return new EducationFormBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_educational is invalid. Received: " + tag);
            case 298:
                if ("layout/row_item_educational_title_0".equals(tag)) {
                    return new RowItemEducationalTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_educational_title is invalid. Received: " + tag);
            // Local id 299 gives 298 / 50 = 5. Its tag ends _title_v2_0, separating it from case
            // 298.
            case 299:
                if ("layout/row_item_educational_title_v2_0".equals(tag)) {
                    return new EducationItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_educational_title_v2 is invalid. Received: " + tag);
            // Local id 300 gives 299 / 50 = 5, so it is the last id of block 5. Its tag is
            // row_item_educational plus _v2.
            case 300:
                if ("layout/row_item_educational_v2_0".equals(tag)) {
                    return new EducationDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_educational_v2 is invalid. Received: " + tag);
            // Every id from 251 to 300 has a case, so getDataBinder's routing never reaches this
            // branch.
            default:
                return null;
        }
    }

    /**
     * Handles local ids 301 to 350, routed here as block 6. Only 302 to 326 have cases; 301 (row_item_employment,
     * whose binding stays out of the build) and 327 to 350 fall through to the null default.
     */
    private final ViewDataBinding createBindingsPart7(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        // The case labels here mirror the layoutIds values from 302 to 326.
        switch (localizedLayoutId) {
            // Local id 302 gives 301 / 50 = 6, so it is the lowest id with a case in block 6.
            // Cases 303 and 304 extend this tag family.
            case 302:
                if ("layout/row_item_employment_title_0".equals(tag)) {
                    return new EmploymentItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_employment_title is invalid. Received: " + tag);
            // Local id 303 gives 302 / 50 = 6. Its tag adds _v2 to the tag for case 302.
            case 303:
                if ("layout/row_item_employment_title_v2_0".equals(tag)) {
                    return new EmploymentItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_employment_title_v2 is invalid. Received: " + tag);
            // Local id 304 gives 303 / 50 = 6. Its tag ends _employment_v2_0, without the _title
            // segment of case 303.
            case 304:
                if ("layout/row_item_employment_v2_0".equals(tag)) {
                    return new EmploymentFormBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_employment_v2 is invalid. Received: " + tag);
            // Local id 305, row_item_telvidex, gives 304 / 50 = 6. Its number comes from its put
            // position, between row_item_employment_v2 and row_item_job_listing.
            case 305:
                if ("layout/row_item_telvidex_0".equals(tag)) {
                    return new ExperienceCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_telvidex is invalid. Received: " + tag);
            // Local id 306 gives 305 / 50 = 6. Case 307 adds _new, and each accepts only its own
            // tag.
            case 306:
                if ("layout/row_item_job_listing_0".equals(tag)) {
                    return new JobCardBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_job_listing is invalid. Received: " + tag);
            case 307:
                if ("layout/row_item_job_listing_new_0".equals(tag)) {
                    return new JobCardBinding4(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_job_listing_new is invalid. Received: " + tag);
            // Local id 308 gives 307 / 50 = 6. activity_language_known at 56 has a different
            // prefix and case.
            case 308:
                if ("layout/row_item_language_known_0".equals(tag)) {
                    return new LanguagesProfileBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_language_known is invalid. Received: " + tag);
            case 309:
                if ("layout/row_item_loading_recycler_0".equals(tag)) {
                    return new RowItemLoadingRecyclerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_loading_recycler is invalid. Received: " + tag);
            // Local id 310 gives 309 / 50 = 6. fragment_more_details at 200 is an unrelated tag.
            case 310:
                if ("layout/row_item_more_section_0".equals(tag)) {
                    return new MoreSectionLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_more_section is invalid. Received: " + tag);
            case 311:
                if ("layout/row_item_online_presence_0".equals(tag)) {
                    return new RowItemOnlinePresenceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_online_presence is invalid. Received: " + tag);
            // Local id 312, row_item_profile, gives 311 / 50 = 6. Cases 313 and 314 begin with
            // different text after row_item_, so none of the three tags collide.
            case 312:
                if ("layout/row_item_profile_0".equals(tag)) {
                    return new SimpleTextItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_profile is invalid. Received: " + tag);
            case 313:
                if ("layout/row_item_profile_pending_actions_0".equals(tag)) {
                    return new ProfileItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_profile_pending_actions is invalid. Received: " + tag);
            // Local id 314 gives 313 / 50 = 6. The throw below reports the layout name with the
            // received tag.
            case 314:
                if ("layout/row_item_projects_profile_0".equals(tag)) {
                    return new ProjectItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_projects_profile is invalid. Received: " + tag);
            case 315:
                if ("layout/row_item_role_selection_0".equals(tag)) {
                    return new ItemImageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_role_selection is invalid. Received: " + tag);
            // Local id 316 gives 315 / 50 = 6. Case 317 extends this tag with _bottomsheet, and
            // equals keeps them apart.
            case 316:
                if ("layout/row_item_selection_0".equals(tag)) {
                    return new SimpleItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_selection is invalid. Received: " + tag);
            case 317:
                if ("layout/row_item_selection_bottomsheet_0".equals(tag)) {
                    return new TextItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_selection_bottomsheet is invalid. Received: " + tag);
            // Local id 318 gives 317 / 50 = 6. activity_settings at 108 has its own tag and case.
            case 318:
                if ("layout/row_item_settings_0".equals(tag)) {
                    return new CountryItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_settings is invalid. Received: " + tag);
            case 319:
                if ("layout/row_item_upload_files_0".equals(tag)) {
                    return new UploadFileItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_upload_files is invalid. Received: " + tag);
            // Local id 320 gives 319 / 50 = 6. Case 321 adds _reg, and each accepts only its own
            // whole tag.
            case 320:
                if ("layout/row_item_work_experience_0".equals(tag)) {
                    return new EmploymentItemBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_work_experience is invalid. Received: " + tag);
            case 321:
                if ("layout/row_item_work_experience_reg_0".equals(tag)) {
                    return new EmploymentBinding4(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_work_experience_reg is invalid. Received: " + tag);
            // Local id 322 gives 321 / 50 = 6, so it is the last row_item_ tag. The final four
            // cases use other prefixes.
            case 322:
                if ("layout/row_item_work_sample_0".equals(tag)) {
                    return new WorkSampleItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_work_sample is invalid. Received: " + tag);
            // Local id 323, skill_selection, gives 322 / 50 = 6. item_skill_selection at 274
            // shares the tail but not the start.
            case 323:
                if ("layout/skill_selection_0".equals(tag)) {
                    return new DividerLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for skill_selection is invalid. Received: " + tag);
            case 324:
                if ("layout/top_location_search_0".equals(tag)) {
                    return new ClickableTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for top_location_search is invalid. Received: " + tag);
            // Local id 325 gives 324 / 50 = 6. Its tag has no item_ or layout_ part, and it is
            // matched exactly.
            case 325:
                if ("layout/track_job_error_0".equals(tag)) {
                    return new TrackJobErrorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for track_job_error is invalid. Received: " + tag);
            // Local id 326 gives 325 / 50 = 6, so it is the last stored id and the last case.
            // verify_mobile_dialog has a different tag from activity_verify_mobile_number at 128.
            case 326:
                if ("layout/verify_mobile_dialog_0".equals(tag)) {
                    return new VerifyContactBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for verify_mobile_dialog is invalid. Received: " + tag);
            // Reached by local id 301, which layoutIds holds but this switch lacks, so
            // getDataBinder returns null for it.
            default:
                return null;
        }
    }

    /**
     * Reverse lookup for a tag string. It returns the R.layout id stored under that exact tag, or
     * 0 when the tag is null or unknown. Its first non-null call makes the JVM initialize
     * LayoutTagLookup, which builds the whole map.
     */
    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // The null test short-circuits, so a null tag returns 0 without loading LayoutTagLookup.
        // The lookup result is assigned inside the condition, so a tag absent from the map also
        // returns 0.
        if (tag == null || (tmpVal = LayoutTagLookup.idsByTag.get(tag)) == null) {
            return 0;
        }
        // Unboxes the stored Integer. A missing tag already returned 0 above, so a null is never
        // unboxed here.
        return tmpVal.intValue();
    }

    /**
     * Names a BR id. The app's BR declares only _all, so that is the only id with a name here.
     */
    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // Any other id returns null rather than throwing, so callers must accept null for ids this
        // mapper does not name.
        return localId == BR._all ? "_all" : null;
    }

    /**
     * Holder class: the JVM runs its static initializer only on first access to idsByTag, so the
     * 326-entry map is not built until getLayoutId needs it.
     */
    private static class LayoutTagLookup {
        /**
         * A capacity of 326 is rounded up to a 512-slot table with a resize threshold of 384 at
         * the default 0.75 load factor, so all 326 puts fit without rehashing.
         */
        static final HashMap<String, Integer> idsByTag = new HashMap<>(326);

        static {
            // Keys are the same tag strings the createBindingsPart helpers accept, and values are
            // the R.layout ids. For example, getLayoutId("layout/activity_add_education_0")
            // returns R.layout.activity_add_education.
            idsByTag.put("layout/activity_add_education_0", R.layout.activity_add_education);
            idsByTag.put("layout/activity_add_mobile_number_0", R.layout.activity_add_mobile_number);
            idsByTag.put("layout/activity_add_profile_picture_0", R.layout.activity_add_profile_picture);
            idsByTag.put("layout/activity_advanced_search_0", R.layout.activity_advanced_search);
            idsByTag.put("layout/activity_ai_choose_option_0", R.layout.activity_ai_choose_option);
            idsByTag.put("layout/activity_apop_succes_0", R.layout.activity_apop_succes);
            idsByTag.put("layout/activity_apply_recruiter_0", R.layout.activity_apply_recruiter);
            idsByTag.put("layout/activity_apply_reply_recruiter_0", R.layout.activity_apply_reply_recruiter);
            idsByTag.put("layout/activity_auto_applied_job_list_0", R.layout.activity_auto_applied_job_list);
            idsByTag.put("layout/activity_awards_achievement_0", R.layout.activity_awards_achievement);
            idsByTag.put("layout/activity_awards_sm_0", R.layout.activity_awards_sm);
            idsByTag.put("layout/activity_block_companies_0", R.layout.activity_block_companies);
            idsByTag.put("layout/activity_buy_now_0", R.layout.activity_buy_now);
            idsByTag.put("layout/activity_career_service_0", R.layout.activity_career_service);
            idsByTag.put("layout/activity_change_language_0", R.layout.activity_change_language);
            idsByTag.put("layout/activity_change_password_0", R.layout.activity_change_password);
            idsByTag.put("layout/activity_changecountry_0", R.layout.activity_changecountry);
            idsByTag.put("layout/activity_companies_recruiter_0", R.layout.activity_companies_recruiter);
            idsByTag.put("layout/activity_company_detail_0", R.layout.activity_company_detail);
            idsByTag.put("layout/activity_considered_recruiter_0", R.layout.activity_considered_recruiter);
            idsByTag.put("layout/activity_contact_visibility_0", R.layout.activity_contact_visibility);
            idsByTag.put("layout/activity_contacted_recruiter_0", R.layout.activity_contacted_recruiter);
            idsByTag.put("layout/activity_courses_certification_0", R.layout.activity_courses_certification);
            idsByTag.put("layout/activity_courses_sm_0", R.layout.activity_courses_sm);
            idsByTag.put("layout/activity_create_job_alerts_0", R.layout.activity_create_job_alerts);
            idsByTag.put("layout/activity_create_project_0", R.layout.activity_create_project);
            idsByTag.put("layout/activity_cv_headline_0", R.layout.activity_cv_headline);
            idsByTag.put("layout/activity_de_activate_0", R.layout.activity_de_activate);
            idsByTag.put("layout/activity_de_activate_account_0", R.layout.activity_de_activate_account);
            idsByTag.put("layout/activity_delete_account_0", R.layout.activity_delete_account);
            idsByTag.put("layout/activity_edit_edu_0", R.layout.activity_edit_edu);
            idsByTag.put("layout/activity_edit_emp_0", R.layout.activity_edit_emp);
            idsByTag.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
            idsByTag.put("layout/activity_educational_experience_0", R.layout.activity_educational_experience);
            idsByTag.put("layout/activity_educational_sm_0", R.layout.activity_educational_sm);
            idsByTag.put("layout/activity_email_mobile_verification_0", R.layout.activity_email_mobile_verification);
            idsByTag.put("layout/activity_error_login_0", R.layout.activity_error_login);
            idsByTag.put("layout/activity_existing_profile_list_0", R.layout.activity_existing_profile_list);
            idsByTag.put("layout/activity_exp_selection_0", R.layout.activity_exp_selection);
            idsByTag.put("layout/activity_feedback_0", R.layout.activity_feedback);
            idsByTag.put("layout/activity_filter_0", R.layout.activity_filter);
            idsByTag.put("layout/activity_gender_0", R.layout.activity_gender);
            idsByTag.put("layout/activity_generic_job_list_0", R.layout.activity_generic_job_list);
            idsByTag.put("layout/activity_home_0", R.layout.activity_home);
            idsByTag.put("layout/activity_home_feedback_0", R.layout.activity_home_feedback);
            idsByTag.put("layout/activity_image_details_0", R.layout.activity_image_details);
            idsByTag.put("layout/activity_it_skills_sm_0", R.layout.activity_it_skills_sm);
            idsByTag.put("layout/activity_galbevia_0", R.layout.activity_galbevia);
            idsByTag.put("layout/activity_job_alerts_0", R.layout.activity_job_alerts);
            idsByTag.put("layout/activity_job_applied_0", R.layout.activity_job_applied);
            idsByTag.put("layout/activity_job_detail_0", R.layout.activity_job_detail);
            idsByTag.put("layout/activity_job_listing_0", R.layout.activity_job_listing);
            idsByTag.put("layout/activity_job_near_me_0", R.layout.activity_job_near_me);
            idsByTag.put("layout/activity_job_preference_0", R.layout.activity_job_preference);
            idsByTag.put("layout/activity_job_preference2_0", R.layout.activity_job_preference2);
            idsByTag.put("layout/activity_language_known_0", R.layout.activity_language_known);
            idsByTag.put("layout/activity_language_sm_0", R.layout.activity_language_sm);
            idsByTag.put("layout/activity_location_0", R.layout.activity_location);
            idsByTag.put("layout/activity_login_0", R.layout.activity_login);
            idsByTag.put("layout/activity_manage_create_profile_0", R.layout.activity_manage_create_profile);
            idsByTag.put("layout/activity_manage_job_alerts_0", R.layout.activity_manage_job_alerts);
            idsByTag.put("layout/activity_manage_profile_0", R.layout.activity_manage_profile);
            idsByTag.put("layout/activity_manage_social_account_0", R.layout.activity_manage_social_account);
            idsByTag.put("layout/activity_manage_subscription_0", R.layout.activity_manage_subscription);
            idsByTag.put("layout/activity_mandatory_details_0", R.layout.activity_mandatory_details);
            idsByTag.put("layout/activity_mobile_number_0", R.layout.activity_mobile_number);
            idsByTag.put("layout/activity_mobile_varification_thank_you_0", R.layout.activity_mobile_varification_thank_you);
            idsByTag.put("layout/activity_monster_education_0", R.layout.activity_monster_education);
            idsByTag.put("layout/activity_nationailty_0", R.layout.activity_nationailty);
            idsByTag.put("layout/activity_new_profile_0", R.layout.activity_new_profile);
            idsByTag.put("layout/activity_new_upload_resume_0", R.layout.activity_new_upload_resume);
            idsByTag.put("layout/activity_notice_period_0", R.layout.activity_notice_period);
            idsByTag.put("layout/activity_notifications_0", R.layout.activity_notifications);
            idsByTag.put("layout/activity_number_selection_0", R.layout.activity_number_selection);
            idsByTag.put("layout/activity_ocr_resume_0", R.layout.activity_ocr_resume);
            // This is the tag for local id 76. getLayoutId resolves it even though getDataBinder
            // returns null for that layout.
            idsByTag.put("layout/activity_online_presence_0", R.layout.activity_online_presence);
            idsByTag.put("layout/activity_online_presence_sm_0", R.layout.activity_online_presence_sm);
            idsByTag.put("layout/activity_otp_0", R.layout.activity_otp);
            idsByTag.put("layout/activity_otp_verify_0", R.layout.activity_otp_verify);
            idsByTag.put("layout/activity_personal_details_0", R.layout.activity_personal_details);
            idsByTag.put("layout/activity_premimum_companies_0", R.layout.activity_premimum_companies);
            idsByTag.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
            idsByTag.put("layout/activity_professional_0", R.layout.activity_professional);
            idsByTag.put("layout/activity_profile_0", R.layout.activity_profile);
            idsByTag.put("layout/activity_profile_building_0", R.layout.activity_profile_building);
            idsByTag.put("layout/activity_profile_building_2_0", R.layout.activity_profile_building_2);
            idsByTag.put("layout/activity_profile_pending_actions_0", R.layout.activity_profile_pending_actions);
            idsByTag.put("layout/activity_profile_performance_0", R.layout.activity_profile_performance);
            idsByTag.put("layout/activity_profile_score_info_0", R.layout.activity_profile_score_info);
            idsByTag.put("layout/activity_profile_summary_0", R.layout.activity_profile_summary);
            idsByTag.put("layout/activity_profile_viewed_0", R.layout.activity_profile_viewed);
            idsByTag.put("layout/activity_profile_visibility_0", R.layout.activity_profile_visibility);
            idsByTag.put("layout/activity_projects_sm_0", R.layout.activity_projects_sm);
            idsByTag.put("layout/activity_re_verify_mobile_number_0", R.layout.activity_re_verify_mobile_number);
            idsByTag.put("layout/activity_recruiter_actions_0", R.layout.activity_recruiter_actions);
            idsByTag.put("layout/activity_recruiter_detail_0", R.layout.activity_recruiter_detail);
            idsByTag.put("layout/activity_recruiter_message_0", R.layout.activity_recruiter_message);
            idsByTag.put("layout/activity_registration_0", R.layout.activity_registration);
            idsByTag.put("layout/activity_registration_v2_0", R.layout.activity_registration_v2);
            idsByTag.put("layout/activity_reply_recruiter_0", R.layout.activity_reply_recruiter);
            idsByTag.put("layout/activity_resume_0", R.layout.activity_resume);
            idsByTag.put("layout/activity_resume_registration_0", R.layout.activity_resume_registration);
            idsByTag.put("layout/activity_role_selection_0", R.layout.activity_role_selection);
            idsByTag.put("layout/activity_screening_questionnaire_0", R.layout.activity_screening_questionnaire);
            idsByTag.put("layout/activity_search_0", R.layout.activity_search);
            idsByTag.put("layout/activity_selection_0", R.layout.activity_selection);
            idsByTag.put("layout/activity_set_new_password_0", R.layout.activity_set_new_password);
            idsByTag.put("layout/activity_settings_0", R.layout.activity_settings);
            idsByTag.put("layout/activity_skills_0", R.layout.activity_skills);
            idsByTag.put("layout/activity_skills_jd_0", R.layout.activity_skills_jd);
            idsByTag.put("layout/activity_splash_0", R.layout.activity_splash);
            idsByTag.put("layout/activity_successfully_registered_0", R.layout.activity_successfully_registered);
            idsByTag.put("layout/activity_update_current_employeement_0", R.layout.activity_update_current_employeement);
            idsByTag.put("layout/activity_update_current_salary_0", R.layout.activity_update_current_salary);
            idsByTag.put("layout/activity_update_exp_selection_0", R.layout.activity_update_exp_selection);
            idsByTag.put("layout/activity_update_notice_0", R.layout.activity_update_notice);
            // This is the tag for local id 117. It resolves here to its layout id, while
            // createBindingsPart3 has no case for it.
            idsByTag.put("layout/activity_update_notice_period_0", R.layout.activity_update_notice_period);
            idsByTag.put("layout/activity_update_pref_loc_0", R.layout.activity_update_pref_loc);
            idsByTag.put("layout/activity_update_profile_title_0", R.layout.activity_update_profile_title);
            idsByTag.put("layout/activity_update_skill_0", R.layout.activity_update_skill);
            idsByTag.put("layout/activity_update_skills_0", R.layout.activity_update_skills);
            idsByTag.put("layout/activity_update_work_experience_0", R.layout.activity_update_work_experience);
            idsByTag.put("layout/activity_update_work_permit_0", R.layout.activity_update_work_permit);
            idsByTag.put("layout/activity_upload_resume_0", R.layout.activity_upload_resume);
            idsByTag.put("layout/activity_venue_details_0", R.layout.activity_venue_details);
            idsByTag.put("layout/activity_verify_current_salary_0", R.layout.activity_verify_current_salary);
            idsByTag.put("layout/activity_verify_email_0", R.layout.activity_verify_email);
            idsByTag.put("layout/activity_verify_mobile_number_0", R.layout.activity_verify_mobile_number);
            idsByTag.put("layout/activity_verify_notice_period_0", R.layout.activity_verify_notice_period);
            idsByTag.put("layout/activity_web_view_0", R.layout.activity_web_view);
            idsByTag.put("layout/activity_welcome_0", R.layout.activity_welcome);
            idsByTag.put("layout/activity_work_experience_0", R.layout.activity_work_experience);
            idsByTag.put("layout/activity_work_experience_sm_0", R.layout.activity_work_experience_sm);
            idsByTag.put("layout/add_online_presence_0", R.layout.add_online_presence);
            idsByTag.put("layout/bottom_sheet_0", R.layout.bottom_sheet);
            idsByTag.put("layout/bottom_sheet_upload_image_0", R.layout.bottom_sheet_upload_image);
            idsByTag.put("layout/bottomsheet_add_linkedin_url_0", R.layout.bottomsheet_add_linkedin_url);
            idsByTag.put("layout/bottomsheet_exp_selection_0", R.layout.bottomsheet_exp_selection);
            idsByTag.put("layout/bottomsheet_linkedin_know_more_0", R.layout.bottomsheet_linkedin_know_more);
            idsByTag.put("layout/bottomsheet_number_selection_0", R.layout.bottomsheet_number_selection);
            idsByTag.put("layout/bottomsheet_selection_0", R.layout.bottomsheet_selection);
            idsByTag.put("layout/bottomsheet_skills_fragment_0", R.layout.bottomsheet_skills_fragment);
            idsByTag.put("layout/choice_option_dialog_0", R.layout.choice_option_dialog);
            idsByTag.put("layout/connection_error_msg_0", R.layout.connection_error_msg);
            idsByTag.put("layout/contact_visibility_diaolg_0", R.layout.contact_visibility_diaolg);
            idsByTag.put("layout/dialog_claim_number_0", R.layout.dialog_claim_number);
            idsByTag.put("layout/dialog_default_0", R.layout.dialog_default);
            idsByTag.put("layout/dialog_email_alert_0", R.layout.dialog_email_alert);
            idsByTag.put("layout/dialog_feedback_alert_0", R.layout.dialog_feedback_alert);
            idsByTag.put("layout/dialog_notification_filter_0", R.layout.dialog_notification_filter);
            idsByTag.put("layout/dialog_notification_item_filter_0", R.layout.dialog_notification_item_filter);
            idsByTag.put("layout/dialog_positive_feedback_0", R.layout.dialog_positive_feedback);
            idsByTag.put("layout/dialog_rating_0", R.layout.dialog_rating);
            idsByTag.put("layout/dialog_rating_done_0", R.layout.dialog_rating_done);
            idsByTag.put("layout/dialog_review_verified_mobile_0", R.layout.dialog_review_verified_mobile);
            idsByTag.put("layout/dialog_thank_you_0", R.layout.dialog_thank_you);
            idsByTag.put("layout/dialog_update_0", R.layout.dialog_update);
            idsByTag.put("layout/dialog_user_engagement_0", R.layout.dialog_user_engagement);
            idsByTag.put("layout/empty_jr_job_card_0", R.layout.empty_jr_job_card);
            idsByTag.put("layout/empty_recommended_job_card_0", R.layout.empty_recommended_job_card);
            idsByTag.put("layout/empty_recommended_job_card_new_0", R.layout.empty_recommended_job_card_new);
            idsByTag.put("layout/error_no_data_found_0", R.layout.error_no_data_found);
            idsByTag.put("layout/error_no_data_found_company_0", R.layout.error_no_data_found_company);
            idsByTag.put("layout/error_no_data_found_generic_0", R.layout.error_no_data_found_generic);
            idsByTag.put("layout/error_no_data_found_j_alert_0", R.layout.error_no_data_found_j_alert);
            idsByTag.put("layout/error_no_data_found_recruiter_0", R.layout.error_no_data_found_recruiter);
            idsByTag.put("layout/fragment_ads_0", R.layout.fragment_ads);
            idsByTag.put("layout/fragment_applied_jobs_0", R.layout.fragment_applied_jobs);
            idsByTag.put("layout/fragment_applied_pending_jobs_0", R.layout.fragment_applied_pending_jobs);
            idsByTag.put("layout/fragment_applied_tab_jobs_0", R.layout.fragment_applied_tab_jobs);
            idsByTag.put("layout/fragment_basic_details_0", R.layout.fragment_basic_details);
            idsByTag.put("layout/fragment_basic_details_v2_0", R.layout.fragment_basic_details_v2);
            idsByTag.put("layout/fragment_beware_of_fraud_0", R.layout.fragment_beware_of_fraud);
            idsByTag.put("layout/fragment_bsupload_files_0", R.layout.fragment_bsupload_files);
            idsByTag.put("layout/fragment_bwf_section_0", R.layout.fragment_bwf_section);
            idsByTag.put("layout/fragment_career_services_0", R.layout.fragment_career_services);
            idsByTag.put("layout/fragment_educational_0", R.layout.fragment_educational);
            idsByTag.put("layout/fragment_educational_2_0", R.layout.fragment_educational_2);
            idsByTag.put("layout/fragment_email_mobile_verification_0", R.layout.fragment_email_mobile_verification);
            idsByTag.put("layout/fragment_employment_0", R.layout.fragment_employment);
            idsByTag.put("layout/fragment_employment_v2_0", R.layout.fragment_employment_v2);
            idsByTag.put("layout/fragment_events_home_0", R.layout.fragment_events_home);
            idsByTag.put("layout/fragment_expert_speak_0", R.layout.fragment_expert_speak);
            idsByTag.put("layout/fragment_filter_0", R.layout.fragment_filter);
            idsByTag.put("layout/fragment_gptw_job_0", R.layout.fragment_gptw_job);
            idsByTag.put("layout/fragment_home_0", R.layout.fragment_home);
            idsByTag.put("layout/fragment_home_profile_score_0", R.layout.fragment_home_profile_score);
            idsByTag.put("layout/fragment_home_rating_feedback_0", R.layout.fragment_home_rating_feedback);
            idsByTag.put("layout/fragment_home_recruiter_chat_0", R.layout.fragment_home_recruiter_chat);
            idsByTag.put("layout/fragment_job_prefs_0", R.layout.fragment_job_prefs);
            idsByTag.put("layout/fragment_job_prefs_reg_0", R.layout.fragment_job_prefs_reg);
            idsByTag.put("layout/fragment_job_prefs_reg_v2_0", R.layout.fragment_job_prefs_reg_v2);
            idsByTag.put("layout/fragment_jobs_by_category_0", R.layout.fragment_jobs_by_category);
            idsByTag.put("layout/fragment_jobs_by_top_company_0", R.layout.fragment_jobs_by_top_company);
            idsByTag.put("layout/fragment_jobs_for_you_0", R.layout.fragment_jobs_for_you);
            idsByTag.put("layout/fragment_jobs_track_count_0", R.layout.fragment_jobs_track_count);
            idsByTag.put("layout/fragment_last_search_0", R.layout.fragment_last_search);
            idsByTag.put("layout/fragment_latest_articles_0", R.layout.fragment_latest_articles);
            idsByTag.put("layout/fragment_monster_education_0", R.layout.fragment_monster_education);
            idsByTag.put("layout/fragment_more_details_0", R.layout.fragment_more_details);
            idsByTag.put("layout/fragment_network_jobs_0", R.layout.fragment_network_jobs);
            idsByTag.put("layout/fragment_pending_actions_0", R.layout.fragment_pending_actions);
            idsByTag.put("layout/fragment_premium_service_0", R.layout.fragment_premium_service);
            idsByTag.put("layout/fragment_professional_details_0", R.layout.fragment_professional_details);
            idsByTag.put("layout/fragment_profile_0", R.layout.fragment_profile);
            idsByTag.put("layout/fragment_profile_performance_0", R.layout.fragment_profile_performance);
            idsByTag.put("layout/fragment_recommended_job_0", R.layout.fragment_recommended_job);
            idsByTag.put("layout/fragment_recommended_jobs_scroll_0", R.layout.fragment_recommended_jobs_scroll);
            idsByTag.put("layout/fragment_recommended_jobs_swipe_0", R.layout.fragment_recommended_jobs_swipe);
            idsByTag.put("layout/fragment_saved_jobs_0", R.layout.fragment_saved_jobs);
            idsByTag.put("layout/fragment_search_banner_0", R.layout.fragment_search_banner);
            idsByTag.put("layout/fragment_skill_0", R.layout.fragment_skill);
            idsByTag.put("layout/fragment_survey_report_0", R.layout.fragment_survey_report);
            idsByTag.put("layout/fragment_track_jobs_0", R.layout.fragment_track_jobs);
            idsByTag.put("layout/fragment_upskill_0", R.layout.fragment_upskill);
            // This is the only key with the layout-v11 prefix, matching the string
            // createBindingsPart5 accepts for local id 216. The plain
            // layout/fragment_verification_0 form returns 0.
            idsByTag.put("layout-v11/fragment_verification_0", R.layout.fragment_verification);
            idsByTag.put("layout/item_applied_jobs_0", R.layout.item_applied_jobs);
            idsByTag.put("layout/item_applied_pending_jobs_0", R.layout.item_applied_pending_jobs);
            idsByTag.put("layout/item_block_chip_selected_0", R.layout.item_block_chip_selected);
            idsByTag.put("layout/item_block_chip_selected2_0", R.layout.item_block_chip_selected2);
            idsByTag.put("layout/item_block_chip_selected_3_0", R.layout.item_block_chip_selected_3);
            idsByTag.put("layout/item_career_services_0", R.layout.item_career_services);
            idsByTag.put("layout/item_changecountry_0", R.layout.item_changecountry);
            idsByTag.put("layout/item_companies_recruiter_0", R.layout.item_companies_recruiter);
            idsByTag.put("layout/item_company_header_0", R.layout.item_company_header);
            idsByTag.put("layout/item_considered_recruiter_0", R.layout.item_considered_recruiter);
            idsByTag.put("layout/item_contacted_recruiter_0", R.layout.item_contacted_recruiter);
            idsByTag.put("layout/item_country_codes_0", R.layout.item_country_codes);
            idsByTag.put("layout/item_country_codes_bottomsheet_0", R.layout.item_country_codes_bottomsheet);
            idsByTag.put("layout/item_de_activate_account_0", R.layout.item_de_activate_account);
            idsByTag.put("layout/item_expert_speak_0", R.layout.item_expert_speak);
            idsByTag.put("layout/item_feedback_job_0", R.layout.item_feedback_job);
            idsByTag.put("layout/item_feedback_types_0", R.layout.item_feedback_types);
            idsByTag.put("layout/item_filter_cat_0", R.layout.item_filter_cat);
            idsByTag.put("layout/item_filter_item_0", R.layout.item_filter_item);
            idsByTag.put("layout/item_job_alerts_0", R.layout.item_job_alerts);
            idsByTag.put("layout/item_job_for_you_0", R.layout.item_job_for_you);
            // This is the tag for local id 238. getLayoutId maps it to its layout id, while
            // getDataBinder returns null for that layout.
            idsByTag.put("layout/item_job_near_me_0", R.layout.item_job_near_me);
            idsByTag.put("layout/item_jobs_by_category_0", R.layout.item_jobs_by_category);
            idsByTag.put("layout/item_jobs_by_top_company_0", R.layout.item_jobs_by_top_company);
            idsByTag.put("layout/item_latest_articles_0", R.layout.item_latest_articles);
            idsByTag.put("layout/item_list_header_0", R.layout.item_list_header);
            idsByTag.put("layout/item_manage_profile_0", R.layout.item_manage_profile);
            idsByTag.put("layout/item_monster_education_0", R.layout.item_monster_education);
            idsByTag.put("layout/item_multipal_profile_0", R.layout.item_multipal_profile);
            idsByTag.put("layout/item_network_header_0", R.layout.item_network_header);
            idsByTag.put("layout/item_notification_0", R.layout.item_notification);
            idsByTag.put("layout/item_notifications_filter_0", R.layout.item_notifications_filter);
            idsByTag.put("layout/item_number_selection_0", R.layout.item_number_selection);
            idsByTag.put("layout/item_number_selection_bottomsheet_0", R.layout.item_number_selection_bottomsheet);
            idsByTag.put("layout/item_pending_actions_0", R.layout.item_pending_actions);
            idsByTag.put("layout/item_premimum_companies_0", R.layout.item_premimum_companies);
            idsByTag.put("layout/item_premimum_companies_alphabet_0", R.layout.item_premimum_companies_alphabet);
            idsByTag.put("layout/item_profile_performance_0", R.layout.item_profile_performance);
            idsByTag.put("layout/item_profile_performance_title_0", R.layout.item_profile_performance_title);
            idsByTag.put("layout/item_profile_viewed_0", R.layout.item_profile_viewed);
            idsByTag.put("layout/item_questionnaire_edittext_0", R.layout.item_questionnaire_edittext);
            idsByTag.put("layout/item_questionnaire_radiobutton_0", R.layout.item_questionnaire_radiobutton);
            idsByTag.put("layout/item_recent_search_0", R.layout.item_recent_search);
            idsByTag.put("layout/item_recommended_applied_history_0", R.layout.item_recommended_applied_history);
            idsByTag.put("layout/item_recommended_jobs_scroll_0", R.layout.item_recommended_jobs_scroll);
            idsByTag.put("layout/item_recommended_jobs_swipe_0", R.layout.item_recommended_jobs_swipe);
            idsByTag.put("layout/item_recommended_preference_0", R.layout.item_recommended_preference);
            idsByTag.put("layout/item_recruiter_actions_0", R.layout.item_recruiter_actions);
            idsByTag.put("layout/item_recruiter_header_0", R.layout.item_recruiter_header);
            idsByTag.put("layout/item_row_create_job_alerts_0", R.layout.item_row_create_job_alerts);
            idsByTag.put("layout/item_saved_jobs_0", R.layout.item_saved_jobs);
            idsByTag.put("layout/item_search_suggestions_0", R.layout.item_search_suggestions);
            idsByTag.put("layout/item_selection_role_selected_0", R.layout.item_selection_role_selected);
            idsByTag.put("layout/item_selection_selected_0", R.layout.item_selection_selected);
            idsByTag.put("layout/item_selection_selected_bottomsheet_0", R.layout.item_selection_selected_bottomsheet);
            idsByTag.put("layout/item_skill_0", R.layout.item_skill);
            idsByTag.put("layout/item_skill_recommended_0", R.layout.item_skill_recommended);
            idsByTag.put("layout/item_skill_selection_0", R.layout.item_skill_selection);
            idsByTag.put("layout/item_srp_cityfilter_0", R.layout.item_srp_cityfilter);
            idsByTag.put("layout/item_srp_expfilter_view_0", R.layout.item_srp_expfilter_view);
            idsByTag.put("layout/item_srp_joptypefilter_0", R.layout.item_srp_joptypefilter);
            idsByTag.put("layout/item_survey_report_0", R.layout.item_survey_report);
            idsByTag.put("layout/item_viewed_jobs_0", R.layout.item_viewed_jobs);
            idsByTag.put("layout/layout_header_home_0", R.layout.layout_header_home);
            idsByTag.put("layout/layout_linkedin_tooltip_0", R.layout.layout_linkedin_tooltip);
            idsByTag.put("layout/layout_linkedin_url_0", R.layout.layout_linkedin_url);
            idsByTag.put("layout/layout_mandatory_details_popup_0", R.layout.layout_mandatory_details_popup);
            idsByTag.put("layout/manage_job_error_msg_0", R.layout.manage_job_error_msg);
            idsByTag.put("layout/no_data_found_profile_performance_0", R.layout.no_data_found_profile_performance);
            idsByTag.put("layout/profile_visibility_diaolg_0", R.layout.profile_visibility_diaolg);
            idsByTag.put("layout/resume_fetch_msg_dialog_0", R.layout.resume_fetch_msg_dialog);
            idsByTag.put("layout/resume_fetch_version2_msg_dialog_0", R.layout.resume_fetch_version2_msg_dialog);
            idsByTag.put("layout/row_item_ad_listing_0", R.layout.row_item_ad_listing);
            idsByTag.put("layout/row_item_ai_choose_option_0", R.layout.row_item_ai_choose_option);
            idsByTag.put("layout/row_item_awards_achivement_0", R.layout.row_item_awards_achivement);
            idsByTag.put("layout/row_item_change_language_0", R.layout.row_item_change_language);
            idsByTag.put("layout/row_item_city_0", R.layout.row_item_city);
            idsByTag.put("layout/row_item_companies_0", R.layout.row_item_companies);
            idsByTag.put("layout/row_item_courses_certification_0", R.layout.row_item_courses_certification);
            idsByTag.put("layout/row_item_education_experience_0", R.layout.row_item_education_experience);
            idsByTag.put("layout/row_item_educational_0", R.layout.row_item_educational);
            idsByTag.put("layout/row_item_educational_title_0", R.layout.row_item_educational_title);
            idsByTag.put("layout/row_item_educational_title_v2_0", R.layout.row_item_educational_title_v2);
            idsByTag.put("layout/row_item_educational_v2_0", R.layout.row_item_educational_v2);
            // getLayoutId still maps this tag to R.layout.row_item_employment, so a tag lookup and
            // a binder lookup give different outcomes for this layout.
            idsByTag.put("layout/row_item_employment_0", R.layout.row_item_employment);
            idsByTag.put("layout/row_item_employment_title_0", R.layout.row_item_employment_title);
            idsByTag.put("layout/row_item_employment_title_v2_0", R.layout.row_item_employment_title_v2);
            idsByTag.put("layout/row_item_employment_v2_0", R.layout.row_item_employment_v2);
            idsByTag.put("layout/row_item_telvidex_0", R.layout.row_item_telvidex);
            idsByTag.put("layout/row_item_job_listing_0", R.layout.row_item_job_listing);
            idsByTag.put("layout/row_item_job_listing_new_0", R.layout.row_item_job_listing_new);
            idsByTag.put("layout/row_item_language_known_0", R.layout.row_item_language_known);
            idsByTag.put("layout/row_item_loading_recycler_0", R.layout.row_item_loading_recycler);
            idsByTag.put("layout/row_item_more_section_0", R.layout.row_item_more_section);
            idsByTag.put("layout/row_item_online_presence_0", R.layout.row_item_online_presence);
            idsByTag.put("layout/row_item_profile_0", R.layout.row_item_profile);
            idsByTag.put("layout/row_item_profile_pending_actions_0", R.layout.row_item_profile_pending_actions);
            idsByTag.put("layout/row_item_projects_profile_0", R.layout.row_item_projects_profile);
            idsByTag.put("layout/row_item_role_selection_0", R.layout.row_item_role_selection);
            idsByTag.put("layout/row_item_selection_0", R.layout.row_item_selection);
            idsByTag.put("layout/row_item_selection_bottomsheet_0", R.layout.row_item_selection_bottomsheet);
            idsByTag.put("layout/row_item_settings_0", R.layout.row_item_settings);
            idsByTag.put("layout/row_item_upload_files_0", R.layout.row_item_upload_files);
            idsByTag.put("layout/row_item_work_experience_0", R.layout.row_item_work_experience);
            idsByTag.put("layout/row_item_work_experience_reg_0", R.layout.row_item_work_experience_reg);
            idsByTag.put("layout/row_item_work_sample_0", R.layout.row_item_work_sample);
            idsByTag.put("layout/skill_selection_0", R.layout.skill_selection);
            idsByTag.put("layout/top_location_search_0", R.layout.top_location_search);
            idsByTag.put("layout/track_job_error_0", R.layout.track_job_error);
            // This is the last of the 326 entries, matching the 326 puts into layoutIds. A tag
            // added only to this map would resolve in getLayoutId but still get null from
            // getDataBinder.
            idsByTag.put("layout/verify_mobile_dialog_0", R.layout.verify_mobile_dialog);
        }
    }
}
