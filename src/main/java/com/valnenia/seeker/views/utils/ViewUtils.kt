/*
 * Gives the profile and registration screens one object for theme, sizing, toast, progress and
 * profile-lookup helpers, almost all forwarded to package-level functions or to UtilsKt. Several
 * groups are plain aliases. Three theme-colour names all call resolveThemeAttr, two drawable names
 * call getThemeDrawable, and three progress names pass the same arguments to setupSeekBarPercent,
 * so changing a target changes every alias. The object keeps no state; getUserId reads preferences
 * directly and bus returns the shared EventBus.
 */
package com.valnenia.seeker.views.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import app.config2.SessionStore
import com.google.android.material.textfield.TextInputLayout
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.model.userProfileReq.ManageProfileSection
import com.valnenia.seeker.views.model.userProfileReq.Profile
import org.greenrobot.eventbus.EventBus

/** The shared view helpers under the name the profile and registration screens use. */
object ViewUtils {
    fun getColorFromAttr(activity: AppCompatActivity, attr: Int): Int = resolveThemeAttr(activity, attr)

    fun resolveThemeColor(activity: AppCompatActivity, attr: Int): Int = resolveThemeAttr(activity, attr)

    fun getThemeColor(activity: AppCompatActivity, attr: Int): Int = resolveThemeAttr(activity, attr)

    fun getThemeDrawable(activity: AppCompatActivity, attr: Int) = com.valnenia.seeker.views.utils.getThemeDrawable(activity, attr)

    fun getDrawableFromAttr(activity: AppCompatActivity, attr: Int) = com.valnenia.seeker.views.utils.getThemeDrawable(activity, attr)

    fun dpToPx(dp: Int, context: Context): Int = com.valnenia.seeker.views.utils.dpToPx(dp, context)

    fun getScreenHeight(): Int = com.valnenia.seeker.views.utils.getScreenHeight()

    fun getScreenWidth(): Int = com.valnenia.seeker.views.utils.getScreenWidth()

    /**
     * No showToastMessage member exists here, so this and showMessage both reach the package-level
     * function.
     */
    fun showToast(context: Context, message: String, alert: Boolean, messageType: SessionStore.AlertStatus) =
        showToastMessage(context, message, alert, messageType)

    fun showMessage(context: Context, message: String, alert: Boolean, messageType: SessionStore.AlertStatus) =
        showToastMessage(context, message, alert, messageType)

    fun showToastResource(context: Context, messageId: Int, alert: Boolean, messageType: SessionStore.AlertStatus) =
        com.valnenia.seeker.views.utils.showToastResource(context, messageId, alert, messageType)

    fun showError(context: Context, error: Throwable?) = handleApiError(context, error)

    /**
     * The Boolean here is never null, so false always turns error display off in setInputError,
     * even when a message is given.
     */
    fun setError(layout: TextInputLayout, error: String?, enabled: Boolean) = UtilsKt.setInputError(layout, error, enabled)

    /**
     * Goes through the isNetworkConnected member, which calls the package-level function by its
     * full path.
     */
    fun isNetworkAvailable(context: Context): Boolean = isNetworkConnected(context)

    fun isNetworkConnected(context: Context): Boolean = com.valnenia.seeker.views.utils.isNetworkConnected(context)

    /**
     * Never returns null: when no site data comes back, a default-constructed Site is returned, so
     * callers cannot tell the two cases apart.
     */
    fun getSite(context: Context): Site = getSiteData(context) ?: Site()

    fun parseInt(value: String?): Int = parseIntSafe(value)

    fun formatText(text: String?) = text.toSpanned()

    /** The weightage of a pending section of the profile, or null when it is not pending. */
    fun getSectionPercentage(profile: Profile?, sectionName: String): Int? = getPendingActionWeight(profile, sectionName)

    fun getProfileId(section: ManageProfileSection?): String = getActiveProfileId(section)

    /**
     * Reads the "user_uuid" preference with an empty default and maps a null result to empty too,
     * so the caller always gets a String.
     */
    fun getUserId(context: Context): String = MonsterPreferences.getInstance(context).getStringWithDefault("user_uuid", "") ?: ""

    fun getAuthToken(context: Context): String = getUserTokenValue(context)

    fun show(view: View) = expand(view)

    fun hide(view: View) = collapse(view)

    fun updateProgressView(isFromApop: Boolean, progressBar: ProgressBar, totalWeightage: Int, currentWeightage: Int, progressText: TextView) =
        setupSeekBarPercent(isFromApop, progressBar, totalWeightage, currentWeightage, progressText)

    fun updateWeightageProgress(isFromApop: Boolean, progressBar: ProgressBar, totalWeightage: Int, currentWeightage: Int, progressText: TextView) =
        setupSeekBarPercent(isFromApop, progressBar, totalWeightage, currentWeightage, progressText)

    fun setWeightageProgress(isFromApop: Boolean, progressBar: ProgressBar, totalWeightage: Int, currentWeightage: Int, progressText: TextView) =
        setupSeekBarPercent(isFromApop, progressBar, totalWeightage, currentWeightage, progressText)

    fun styleActionBar(context: Context, actionBar: ActionBar?) = setBackArrowIcon(context, actionBar)

    fun setupProfilePreviewButton(activity: AppCompatActivity, button: Button, isEnabled: Boolean) = styleAccentButton(activity, button, isEnabled)

    fun shareLink(activity: Activity, subject: String, link: String) = activity.shareLink(subject, link)

    /**
     * The process-wide default EventBus, so every caller registers on and posts to the same
     * instance.
     */
    fun bus(): EventBus = EventBus.getDefault()
}
