/*
 * Gives the registration screens one object for calling helper functions that live at package
 * level in this same package. Nearly every member is a one-line forwarder, and the object holds no
 * state of its own. Inside an object a member hides a package-level function of the same name. So
 * forwarders whose name matches their target spell out the full package path, while an unqualified
 * call such as the one in showToast lands on a sibling member first.
 */
package com.valnenia.seeker.views.utils

import android.content.Context
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import app.config2.SessionStore
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.model.splash.sitedata.SiteProp

/** The shared helpers under the name the registration screens use. */
object Utils {
    fun showToast(context: Context, message: String, alert: Boolean, messageType: SessionStore.AlertStatus) =
        showToastMessage(context, message, alert, messageType)

    fun showToast(context: Context, messageId: Int, alert: Boolean, messageType: SessionStore.AlertStatus) =
        showToastResource(context, messageId, alert, messageType)

    fun showToastMessage(context: Context, message: String, isLong: Boolean, status: SessionStore.AlertStatus) =
        com.valnenia.seeker.views.utils.showToastMessage(context, message, isLong, status)

    fun handleApiError(context: Context, error: Throwable?) = com.valnenia.seeker.views.utils.handleApiError(context, error)

    fun handleSessionError(context: Context, error: Throwable?): Boolean = handleSessionExpired(context, error)

    /**
     * Goes through the member below, so both names always give the same answer.
     */
    fun isNetworkAvailable(context: Context): Boolean = isNetworkConnected(context)

    fun isNetworkConnected(context: Context): Boolean = com.valnenia.seeker.views.utils.isNetworkConnected(context)

    fun getSite(context: Context): Site? = getSiteData(context)

    fun getSiteProp(name: String): SiteProp? = com.valnenia.seeker.views.utils.getSiteProp(name)

    fun setBackArrowIcon(context: Context, actionBar: ActionBar?) = com.valnenia.seeker.views.utils.setBackArrowIcon(context, actionBar)

    fun hideKeyboard(context: Context) = com.valnenia.seeker.views.utils.hideKeyboard(context)

    fun getNames(items: List<MasterDataItem>?): String = items.joinMasterDataNames()

    fun getUuids(items: List<MasterDataItem>?): String = items.joinUuids()

    fun parseMasterDataList(json: String?): ArrayList<MasterDataItem> = parseMasterDataItems(json)

    fun getMobileMaxLength(countryCode: String?): Int = getMobileNumberLength(countryCode)

    fun getCountryLabel(isoCode: String?): String = getCountryName(isoCode)

    fun isValidEmail(email: String?): Boolean = com.valnenia.seeker.views.utils.isValidEmail(email)

    fun isValidMobile(number: String?, countryCode: String?): Boolean = isValidMobileNumber(number, countryCode)

    fun getUserEmail(context: Context): String = com.valnenia.seeker.views.utils.getUserEmail(context)

    fun saveUserEmail(email: String?, context: Context) = com.valnenia.seeker.views.utils.saveUserEmail(email, context)

    fun saveUserName(name: String?, context: Context) {
        // A null name is stored as an empty string under the "user_name" key rather than skipped,
        // so it still overwrites any earlier name.
        MonsterPreferences.getInstance(context).storeString("user_name", name ?: "")
    }

    fun getUuidFromToken(accessToken: String?): String = com.valnenia.seeker.views.utils.getUuidFromToken(accessToken)

    fun getLinkedInUrl(context: Context): String = com.valnenia.seeker.views.utils.getLinkedInUrl(context)

    fun getThemeDrawable(activity: AppCompatActivity, attr: Int) = com.valnenia.seeker.views.utils.getThemeDrawable(activity, attr)

    fun getScreenWidth(): Int = com.valnenia.seeker.views.utils.getScreenWidth()

    fun fromHtml(html: String?) = html.toSpanned()

    fun formatDomainName(domain: String?): String = stripFileName(domain).removePrefix("www.")

    /** The screen scale follows the user's font scale. */
    fun setScreenScale(context: Context, scale: androidx.databinding.ObservableField<Float>) = setTextSizeScale(context, scale)
}
