/*
 * Shows two non-cancelable bottom sheets, one for profile visibility and one for contact
 * visibility. Each sheet passes the user's choices to a BottomSheetDialogListener and logs each
 * action to analytics. Each kind keeps a weak reference, so a request while that sheet is showing
 * returns early. The check and cross handlers clear the reference so the next request builds a
 * fresh sheet. Both sheets share one touch flag that lets only a switch change after a real touch
 * reach the listener. The check tap stores a seconds timestamp under a key for that sheet, and
 * showing the check row removes it again.
 */
package com.valnenia.seeker.views.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import app.startup.BottomSheetDialogListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valnenia.seeker.views.R
import java.lang.ref.WeakReference

object VisibilityDialogHelper {

    /**
     * The references are weak so a sheet held here does not keep its Activity alive; once it is
     * collected, get() returns null and the guard lets a new sheet through.
     */
    private var contactDialogRef: WeakReference<BottomSheetDialog>? = null
    private var profileDialogRef: WeakReference<BottomSheetDialog>? = null

    // Set by a real touch so that only user-driven switch changes are reported
    private var touchedFlag = false


    fun showProfileVisibilityDialog(mContext: Context, dialogListener: BottomSheetDialogListener, isShowLayout: Boolean,screenName : String) {
        // Returns while the earlier profile sheet is still on screen, so repeated calls don't
        // stack sheets.
        if (profileDialogRef?.get()?.isShowing == true) return
        // mContext must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        val profileDialog = BottomSheetDialog((mContext as Activity), R.style.SheetDialog)
        val sheetView: View = mContext.layoutInflater.inflate(R.layout.profile_visibility_diaolg, null)
        profileDialog.setContentView(sheetView)
        // Back presses and outside taps don't close the sheet; closing is left to the listener,
        // which gets the dialog in each callback.
        profileDialog.setCancelable(false)

        val tvMsg: TextView = sheetView.findViewById(R.id.tvMsg)
        val tvOnMsg: TextView = sheetView.findViewById(R.id.tvOnMsg)
        val ivCross: ImageView = sheetView.findViewById(R.id.ivCross)
        val ivCheck: ImageView = sheetView.findViewById(R.id.ivCheck)
        val llCheckLayout: LinearLayout = sheetView.findViewById(R.id.llCheckLayout)
        val switchOnOff: Switch = sheetView.findViewById(R.id.switchOnOff)

        ivCheck.setImageResource(R.drawable.ic_checkbox_inactive)
        val msg = mContext.getString(R.string.turn_on_profile_visibility_to_appear_in_recruiter_searches)

        tvOnMsg.text = msg.toSpanned()

        // The stored timestamp under profilecheckfor15 is removed whenever the check row is shown,
        // so the key holds a value only from a check tap until the row appears again.
        if (isShowLayout){
            llCheckLayout.visibility = View.VISIBLE
            removeSiteFromCache("profilecheckfor15",mContext)
        }else{
            llCheckLayout.visibility = View.GONE
        }


        // Returning false leaves the touch unconsumed, so the switch still toggles. The flag it
        // sets is the same one the contact sheet uses.
        switchOnOff.setOnTouchListener { _, _ ->
            touchedFlag = true
            false
        }
        // A change with no touch before it, such as setChecked called from code, is ignored. After
        // a touch the flag is reset, so only that one change reaches the listener with the new
        // state.
        switchOnOff.setOnCheckedChangeListener { buttonView, isChecked ->

            if (touchedFlag) {
                touchedFlag = false // Reset the flag

                dialogListener.onVisibilityChanged(profileDialog, isChecked)

                val firebaseAnalytics = AnalyticsTrackingUtils.getTracker(mContext)
                firebaseAnalytics.trackEvent("ProfileVisibilityStatus", AnalyticsHelper.AnalyticsKeys.profileVisibilityStatus(screenName,isChecked))

            }
        }

        ivCheck.setOnClickListener {
            val firebaseAnalytics = AnalyticsTrackingUtils.getTracker(mContext)
            firebaseAnalytics.trackEvent("PVDonotShow15Days", AnalyticsHelper.AnalyticsKeys.profileScreenEvent(screenName))

            // Clearing the reference lets the next call build a new sheet even if this one has not
            // been dismissed yet.
            profileDialogRef?.clear()
            ivCheck.setImageResource(R.drawable.ic_group)
            dialogListener.onCheckClicked(profileDialog , true)
            // The time is stored in whole seconds; 1,700,000,000,500 ms, for example, becomes
            // 1,700,000,000.
            val timeStamp = System.currentTimeMillis() / 1000
            cacheSiteTimeStamp("profilecheckfor15", timeStamp,mContext)
        }

        ivCross.setOnClickListener {
            val firebaseAnalytics = AnalyticsTrackingUtils.getTracker(mContext)
            firebaseAnalytics.trackEvent("PVCloseBanner", AnalyticsHelper.AnalyticsKeys.profileScreenEvent(screenName))
            profileDialogRef?.clear()
            dialogListener.onClosed(profileDialog)
        }

        // The reference is stored only after show(), so the guard at the top finds isShowing true
        // while this sheet is up.
        profileDialog.show()
        profileDialogRef = WeakReference(profileDialog)
    }

    /**
     * Follows the same flow as showProfileVisibilityDialog, with the contact layout, message and
     * analytics names, and the contactcheckfor15 key.
     */
    fun showContactVisibilityDialog(mContext: Context, dialogListener: BottomSheetDialogListener, isShowLayout: Boolean,screenName : String) {

        // Only a contact sheet blocks this call; a profile sheet on screen does not.
        if (contactDialogRef?.get()?.isShowing == true) return
        val contactDialog = BottomSheetDialog((mContext as Activity), R.style.SheetDialog)
        val sheetView: View = mContext.layoutInflater.inflate(R.layout.contact_visibility_diaolg, null)
        contactDialog.setContentView(sheetView)
        contactDialog.setCancelable(false)

        val tvMsg: TextView = sheetView.findViewById(R.id.tvMsg)
        val tvOnMsg: TextView = sheetView.findViewById(R.id.tvOnMsg)
        val ivCross: ImageView = sheetView.findViewById(R.id.ivCross)
        val ivCheck: ImageView = sheetView.findViewById(R.id.ivCheck)
        val llCheckLayout: LinearLayout = sheetView.findViewById(R.id.llCheckLayout)
        val switchOnOff: Switch = sheetView.findViewById(R.id.switchOnOff)

        ivCheck.setImageResource(R.drawable.ic_checkbox_inactive)
        val msg = mContext.getString(R.string.turn_on_for_recruiters_to_reach_you_faster)

        tvOnMsg.text = msg.toSpanned()

        if (isShowLayout){
            llCheckLayout.visibility = View.VISIBLE
            removeSiteFromCache("contactcheckfor15",mContext)
        }else{
            llCheckLayout.visibility = View.GONE
        }

        // This sets the same flag as the profile sheet's switch, so a touch on either switch arms
        // the next change reported by either sheet.
        switchOnOff.setOnTouchListener { _, _ ->
            touchedFlag = true
            false
        }

        switchOnOff.setOnCheckedChangeListener { buttonView, isChecked ->

            if (touchedFlag) {
                touchedFlag = false // Reset the flag

                dialogListener.onVisibilityChanged(contactDialog, isChecked)

                val firebaseAnalytics = AnalyticsTrackingUtils.getTracker(mContext)
                firebaseAnalytics.trackEvent("ContactVisibilityStatus", AnalyticsHelper.AnalyticsKeys.contactVisibilityStatus(screenName,isChecked))

            }
        }


        ivCheck.setOnClickListener {
            val firebaseAnalytics = AnalyticsTrackingUtils.getTracker(mContext)
            firebaseAnalytics.trackEvent("CVDonotShow15Days", AnalyticsHelper.AnalyticsKeys.screenEvent(screenName))

            ivCheck.setImageResource(R.drawable.ic_group)
            // Clearing the reference here also lets a later call show a fresh contact sheet while
            // this one is still open.
            contactDialogRef?.clear()
            dialogListener.onCheckClicked(contactDialog , true)
            // The value is in seconds, the same unit as the profile sheet, under its own
            // contactcheckfor15 key.
            val timeStamp = System.currentTimeMillis() / 1000
            cacheSiteTimeStamp("contactcheckfor15", timeStamp,mContext)
        }

        ivCross.setOnClickListener {
            val firebaseAnalytics = AnalyticsTrackingUtils.getTracker(mContext)
            firebaseAnalytics.trackEvent("PVCloseBanner", AnalyticsHelper.AnalyticsKeys.screenEvent(screenName))

            contactDialogRef?.clear()
            dialogListener.onClosed(contactDialog)
        }

        contactDialog.show()
        contactDialogRef = WeakReference(contactDialog) // store reference
    }
}
