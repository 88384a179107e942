/*
 * A thin forwarding layer: objects and top-level functions that pass their arguments unchanged to
 * helpers elsewhere in this package or app, adding no state. Where a forwarding member has the
 * same name as its target, the target is written with its full package name. An unqualified call
 * inside the object would resolve to the member itself and recurse. The only logic added lives in
 * the two dialog callbacks, which decide what dismisses the dialog and when the caller's action
 * runs.
 */
package com.valnenia.seeker.views.utils

import android.app.Dialog
import android.content.Context
import androidx.databinding.ObservableField
import app.config2.SessionStore
import app.startup.DialogCallback
import com.google.android.material.textfield.TextInputLayout
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.model.splash.sitedata.SiteProp

/*
 * The shared helpers and dialogs under the other names that screens and binding classes use.
 */

/** Puts the app's stored language into a context's resources before its strings are read. */
class LocaleHelper {
    /**
     * Reads the locale for this context and applies it to the same context's resources, so both
     * steps act on one context.
     */
    fun applyLocale(context: Context) {
        app.locale.LocaleHelper.applyTo(context.resources, app.locale.LocaleHelper.currentLocale(context))
    }
}

object AppUtils {
    /**
     * Qualified so the call reaches the top-level parseMasterDataItems rather than this member.
     * The same holds for every other fully named call in this file.
     */
    fun parseMasterDataItems(json: String?): ArrayList<MasterDataItem> = com.valnenia.seeker.views.utils.parseMasterDataItems(json)
    /**
     * The nullable list is handed to the extension as it is; this wrapper adds no null check of
     * its own.
     */
    fun joinMasterDataNames(items: List<MasterDataItem>?): String = items.joinMasterDataNames()
    fun createMasterDataItem(name: String): MasterDataItem = com.valnenia.seeker.views.utils.createMasterDataItem(name)
    fun getSiteData(context: Context): Site? = com.valnenia.seeker.views.utils.getSiteData(context)
    fun setNextArrowRotation(context: Context, rotation: ObservableField<Float>) = com.valnenia.seeker.views.utils.setNextArrowRotation(context, rotation)
    fun showToastMessage(context: Context, message: String, isLong: Boolean, status: SessionStore.AlertStatus) =
        com.valnenia.seeker.views.utils.showToastMessage(context, message, isLong, status)
    fun showToastResource(context: Context, messageId: Int, isLong: Boolean, status: SessionStore.AlertStatus) =
        com.valnenia.seeker.views.utils.showToastResource(context, messageId, isLong, status)
    fun handleApiError(context: Context, error: Throwable?) = com.valnenia.seeker.views.utils.handleApiError(context, error)
}

/**
 * These names differ from their targets, so most calls can stay unqualified. getUserEmail,
 * getLinkedInUrl and getSiteProp share their targets' names and are therefore qualified.
 */
object CommonUtils {
    fun isNetworkAvailable(context: Context): Boolean = isNetworkConnected(context)
    fun showMessage(context: Context, message: String, isLong: Boolean, status: SessionStore.AlertStatus) = showToastMessage(context, message, isLong, status)
    fun showMessageRes(context: Context, messageId: Int, isLong: Boolean, status: SessionStore.AlertStatus) = showToastResource(context, messageId, isLong, status)
    fun handleError(context: Context, error: Throwable?) = handleApiError(context, error)
    fun getUserEmail(context: Context): String = com.valnenia.seeker.views.utils.getUserEmail(context)
    fun getLinkedInUrl(context: Context): String = com.valnenia.seeker.views.utils.getLinkedInUrl(context)
    fun getCurrentSite(context: Context): Site? = getSiteData(context)
    fun getSiteProp(name: String): SiteProp? = com.valnenia.seeker.views.utils.getSiteProp(name)
    fun isMultiLanguageEnabled(context: Context): Boolean = isLanguageSupportEnabled(context)
    /**
     * Forwards the token unchanged to getUuidFromToken; the result is whatever that function
     * derives from it.
     */
    fun decodeToken(accessToken: String?): String = getUuidFromToken(accessToken)
    fun listToString(items: List<String?>?): String = joinWithComma(items)
    fun setDeepLinkPath(path: String?) = setStoredString(path)
    /**
     * Despite the name, this does the same as AppUtils.setNextArrowRotation: both call the
     * top-level setNextArrowRotation with the same arguments.
     */
    fun bindProgress(context: Context, rotation: ObservableField<Float>) = setNextArrowRotation(context, rotation)
    /**
     * Calls toggleDialog with false and does nothing else.
     */
    fun hideProgress(context: Context) = toggleDialog(context, false)
}

fun getUserEmail2(context: Context): String = getUserEmail(context)

/**
 * Example: after ScreenTracker.setCurrentScreen("a") and then setCurrentScreen("b"), this returns
 * "a".
 */
object ScreenNameHelper {
    fun getPreviousScreenName(): String = ScreenTracker.getPreviousScreenName()
}

/** The binding adapters under the names other binding classes use. */
object FormUtils {
    @JvmStatic
    fun setInputError(layout: TextInputLayout, error: String?, enabled: Boolean?) = UtilsKt.setInputError(layout, error, enabled)
}

object BindingUtils {
    @JvmStatic
    fun setInputError(layout: TextInputLayout, error: String?, enabled: Boolean?) = UtilsKt.setInputError(layout, error, enabled)

    @JvmStatic
    fun bindImageResource(view: android.widget.ImageView, resId: Int) = UtilsKt.bindImageResource(view, resId)

    /**
     * Qualified because this member is also named setEditFocusable.
     */
    @JvmStatic
    fun setEditFocusable(view: android.widget.EditText, focusable: Boolean) = com.valnenia.seeker.views.utils.setEditFocusable(view, focusable)
}

object InputBindingUtils {
    @JvmStatic
    fun setError(layout: TextInputLayout, error: String?, enabled: Boolean?) = UtilsKt.setInputError(layout, error, enabled)
}

object BindingsKt {
    @JvmStatic
    fun setInputError(layout: TextInputLayout, error: String?, enabled: Boolean?) = UtilsKt.setInputError(layout, error, enabled)
}

/**
 * The explicit UtilsKt receiver keeps this top-level function from calling itself.
 */
fun setInputError(layout: TextInputLayout, error: String?, enabled: Boolean?) = UtilsKt.setInputError(layout, error, enabled)

/** The rating, update and confirmation dialogs under the names other screens use. */
object RatingHelper {
    fun showRatingDialog(context: Context, type: String, sourceValue: SessionStore.HomeTab) = RatingDialogHelper.maybeShowRating2_3(context, type, sourceValue)
}

object ApplySuccessUtils {
    fun onJobApplied(context: Context) = RatingDialogHelper.maybeShowJobApplyRating(context)
}

object AppUpdateHelper {
    fun onUpdateCancelled(context: Context) = DialogHelper.setUpdateCancelDate(context)
}

object ProfileWeightageHelper {
    /**
     * Passes totalWeight and isLast on unchanged. Whatever the name suggests, its effect is
     * whatever APOPHandler.openNextActivity does with them.
     */
    fun updateProfileScore(context: Context, totalWeight: Int, isLast: Boolean) = APOPHandler.openNextActivity(context, totalWeight, isLast)
}

object DialogUtils {
    fun showUpdateChoiceDialog(context: Context, title: String, message: String, textNegative: String, textPositive: String, cancelable: Boolean, onUpdate: () -> Unit) =
        DialogHelper.showDefaultDialog(context, title, message, textNegative, textPositive, cancelable, object : DialogCallback {
            // The dialog is dismissed before onUpdate runs. The action therefore starts with the
            // dialog already closed, and the dialog closes even if onUpdate throws.
            override fun onConfirmed(dialog: Dialog) {
                dialog.dismiss()
                onUpdate()
            }

            // Cancelling only dismisses the dialog; onUpdate is never called on this path.
            override fun onCancelled(dialog: Dialog) = dialog.dismiss()
        })

    /**
     * Same as showUpdateChoiceDialog with an empty negative text; every other argument is passed
     * through.
     */
    fun showUpdateDialog(context: Context, title: String, message: String, textPositive: String, cancelable: Boolean, onUpdate: () -> Unit) =
        showUpdateChoiceDialog(context, title, message, "", textPositive, cancelable, onUpdate)
}

object ResumeTemplateAdapter {
    /**
     * Unlike DialogUtils, neither callback dismisses the dialog here. The listener receives the
     * dialog and owns closing it.
     */
    fun showConfirmDialog(context: Context, title: String, message: String, textNegative: String, textPositive: String, cancelable: Boolean, listener: listeners.DialogActionListener) =
        DialogHelper.showDefaultDialog(context, title, message, textNegative, textPositive, cancelable, object : DialogCallback {
            override fun onConfirmed(dialog: Dialog) = listener.onPositive(dialog)
            override fun onCancelled(dialog: Dialog) = listener.onNegative(dialog)
        })
}

object AppsFlyerParams {
    /**
     * Returns what AppsFlyerEvents.jobApplyEvent returns, given the three strings in the same
     * order.
     */
    fun buildApplyParams(screenName: String, jobId: String, applyType: String) = AppsFlyerEvents.jobApplyEvent(screenName, jobId, applyType)
}
