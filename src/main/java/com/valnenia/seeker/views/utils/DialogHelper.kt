/*
 * Builds and shows the app's modal dialogs and keeps a stored record of the user's last update
 * choice. Each show method follows the same order: create a Dialog or BottomSheetDialog, set
 * window gravity, dim and size, inflate a data-binding layout, fill its views, wire clicks to
 * private helpers that forward to the caller's listener, then show it. Most helpers call the
 * listener first and dismiss afterwards, so the listener still receives a dialog that is showing.
 * The update-record methods share three preference keys: each setter writes one date and clears
 * the other two, and shouldShowUpdate reads all three through isOlderThanDays. Thin wrappers at
 * the end route other entry names to these builders.
 */
package com.valnenia.seeker.views.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.config2.SessionStore
import app.databinding.DialogClaimNumberBinding
import app.databinding.AwardsItemBinding2 as DialogDefaultBinding
import app.databinding.ActionTextBinding as DialogEmailAlertBinding
import app.databinding.TextPairBinding as DialogFeedbackAlertBinding
import app.databinding.DialogPositiveFeedbackBinding
import app.databinding.AbstractActionBinding as DialogUpdateBinding
import app.databinding.DialogUserEngagementBinding
import app.startup.DialogActionListener
import app.startup.DialogActionListener2
import app.startup.DialogCallback
import app.startup.DismissListener
import app.startup.RatingDialogListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.view.home.HomeActivity
import java.text.SimpleDateFormat
import java.util.Date

object DialogHelper {
    /**
     * Preference keys for the three update choices. The setters below keep at most one of them
     * non-empty at a time, and shouldShowUpdate treats an empty value as no choice recorded.
     */
    private const val UPDATE_NOW_DATE = "UPDATE_NOW_DATE"
    private const val UPDATE_NOT_NOW_DATE = "UPDATE_NOT_NOW_DATE"
    private const val UPDATE_CANCEL_DATE = "UPDATE_CANCEL_DATE"

    /**
     * Forwards the update sheet's actionButton tap as a rating change of 0f. It does not dismiss
     * the sheet; closing it is left to the listener, which receives the sheet.
     */
    private fun onCollapseSheetClick(
        listener: RatingDialogListener,
        dialog: BottomSheetDialog,
        v: View
    ) {
        listener.onRatingChanged(dialog, 0f)
    }

    /**
     * Handles a subtitleText tap on the update sheet by reporting a dismissal to the listener. It
     * does not dismiss the sheet itself, because the sheet was made non-cancelable and only the
     * listener decides when it closes.
     */
    private fun onSheetDismissClick(
        listener: RatingDialogListener,
        dialog: BottomSheetDialog,
        v: View
    ) {
        listener.onDialogDismissed(dialog)
    }

    /**
     * Handles a trailingIcon tap by passing the fixed string "4" to onDetailsSubmitted, together
     * with the sheet. The sheet stays open unless the listener closes it.
     */
    private fun onSheetOptionClick(
        listener: RatingDialogListener,
        dialog: BottomSheetDialog,
        v: View
    ) {
        listener.onDetailsSubmitted(dialog, "4")
    }

    /**
     * Shows a full-screen, non-cancelable bottom sheet whose three tappable views each route to a
     * different RatingDialogListener method. All setup happens inside the window block, so when
     * the sheet has no window nothing is inflated and nothing is shown.
     */
    fun showUpdateDialog(
        activity: Activity, dialogListener: RatingDialogListener
    ) {
        val dialog = BottomSheetDialog(activity, R.style.DialogSlideAnim)

        // Gravity, dim and layout are applied before the content is set, and the transparent
        // background lets the inflated layout draw its own shape over the 0.75 dim.
        dialog.window?.also { window ->
            val params = window.attributes.apply {
                gravity = Gravity.CENTER
                dimAmount = 0.75f
            }
            window.attributes = params
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            val dialogBinding: DialogUpdateBinding = DataBindingUtil.inflate(
                LayoutInflater.from(activity), R.layout.dialog_update, null, false
            )

            dialog.setContentView(dialogBinding.root)
            // Neither outside touches nor the back key close the sheet, so the three click
            // handlers below are the only exits and each of them passes control to the listener.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)

            dialogBinding.actionButton.setOnClickListener { onCollapseSheetClick(dialogListener, dialog, it) }
            dialogBinding.subtitleText.setOnClickListener { onSheetDismissClick(dialogListener, dialog, it) }
            dialogBinding.trailingIcon.setOnClickListener { onSheetOptionClick(dialogListener, dialog, it) }

            // Showing a window over an activity that is finishing can fail, so the sheet is simply
            // not shown in that case. The listener is then never called.
            if (!activity.isFinishing) {
                dialog.show()
            }
        }
    }

    /**
     * Shows a centered, wrap-content dialog with four text slots and four tappable views. Three of
     * them call back into DialogActionListener and then dismiss, while ivIcon only dismisses
     * without a callback.
     */
    fun showClaimNumberDialog(
        context: Context, title: String, msg: String, textNegative: String, textPositive: String,
        cancelable: Boolean, dialogInterface: DialogActionListener
    ) {
        val alertDialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
        // Cancel behavior is set here and again just before show. With cancelable false, the only
        // ways out are the click handlers wired below.
        alertDialog.setCanceledOnTouchOutside(cancelable)
        alertDialog.setCancelable(cancelable)
        alertDialog.window?.let { window ->
            val layoutParams = window.attributes.apply {
                gravity = Gravity.CENTER
                dimAmount = 0.75f
            }
            window.attributes = layoutParams
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

            val dialogBinding: DialogClaimNumberBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.dialog_claim_number, null, false
            )
            alertDialog.setContentView(dialogBinding.root)

            // The fields are filled by position, not by name: title goes into tvSubtitle,
            // msg into tvMessage, textNegative into tvTitle and textPositive into btnPrimary.
            dialogBinding.tvSubtitle.text = title
            dialogBinding.tvMessage.text = msg
            dialogBinding.tvTitle.text = textNegative
            dialogBinding.btnPrimary.text = textPositive

            // Wiring: btnPrimary goes to onPositiveClicked, ivClose to onIconBound (which also
            // receives the ivClose view), tvTitle to onNegativeClicked, and ivIcon closes
            // silently.
            dialogBinding.btnPrimary.setOnClickListener { onPrimaryClick(dialogInterface, alertDialog, it) }
            dialogBinding.ivClose.setOnClickListener { onTooltipClick(dialogInterface, alertDialog, dialogBinding, it) }
            dialogBinding.tvTitle.setOnClickListener { onSecondaryClick(dialogInterface, alertDialog, it) }
            dialogBinding.ivIcon.setOnClickListener { onDismissClick(alertDialog, it) }

            alertDialog.setCancelable(cancelable)
            alertDialog.setCanceledOnTouchOutside(cancelable)
            alertDialog.show()
        }
    }

    /**
     * Calls the listener before dismissing, so the listener sees the dialog while it is still
     * showing. Any dismiss listener attached by the caller runs after this callback.
     */
    private fun onPrimaryClick(dialogInterface: DialogActionListener, dialog: Dialog, v: View) {
        dialogInterface.onPositiveClicked(dialog)
        dialog.dismiss()
    }

    /**
     * Passes the ivClose view itself to the listener, for example so the listener can anchor
     * something to that view. The dialog closes right afterwards.
     */
    private fun onTooltipClick(dialogInterface: DialogActionListener, dialog: Dialog, dialogBinding: DialogClaimNumberBinding, v: View) {
        dialogInterface.onIconBound(dialog, dialogBinding.ivClose)
        dialog.dismiss()
    }

    private fun onSecondaryClick(dialogInterface: DialogActionListener, dialog: Dialog, v: View) {
        dialogInterface.onNegativeClicked(dialog)
        dialog.dismiss()
    }

    private fun onDismissClick(dialog: Dialog, v: View) {
        dialog.dismiss()
    }

    /**
     * Same centered, wrap-content shape as the claim-number dialog but with three tappable views:
     * actionButton is positive, subtitleText is negative, and iconView closes without a callback.
     * Text slots are filled by position: title goes to detailText, msg to titleText, textNegative
     * to subtitleText and textPositive to actionButton.
     */
    fun showEmailAlertDialog(
        context: Context, title: String, msg: String, textNegative: String, textPositive: String,
        cancelable: Boolean, dialogInterface: DialogActionListener2
    ) {
        val alertDialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
        alertDialog.setCanceledOnTouchOutside(cancelable)
        alertDialog.setCancelable(cancelable)
        alertDialog.window?.let { window ->
            val layoutParams = window.attributes.apply {
                gravity = Gravity.CENTER
                dimAmount = 0.75f
            }
            window.attributes = layoutParams
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

            val dialogBinding: DialogEmailAlertBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.dialog_email_alert, null, false
            )
            alertDialog.setContentView(dialogBinding.root)

            dialogBinding.detailText.text = title
            dialogBinding.titleText.text = msg
            dialogBinding.subtitleText.text = textNegative
            dialogBinding.actionButton.text = textPositive

            dialogBinding.actionButton.setOnClickListener { onPrimaryActionClick(dialogInterface, alertDialog, it) }
            dialogBinding.subtitleText.setOnClickListener { onSecondaryActionClick(dialogInterface, alertDialog, it) }
            dialogBinding.iconView.setOnClickListener { onCloseClick(alertDialog, it) }

            alertDialog.setCancelable(cancelable)
            alertDialog.setCanceledOnTouchOutside(cancelable)
            alertDialog.show()
        }
    }

    /**
     * Positive path for the email alert dialog. It calls the listener first and then dismisses,
     * the same order as the other helpers.
     */
    private fun onPrimaryActionClick(dialogInterface: DialogActionListener2, dialog: Dialog, v: View) {
        dialogInterface.onPositiveClick(dialog)
        dialog.dismiss()
    }

    private fun onSecondaryActionClick(dialogInterface: DialogActionListener2, dialog: Dialog, v: View) {
        dialogInterface.onNegativeClick(dialog)
        dialog.dismiss()
    }

    private fun onCloseClick(dialog: Dialog, v: View) {
        dialog.dismiss()
    }

    /**
     * Shows a full-width dialog pinned to the bottom of the screen, with one tappable text. The
     * context must be an AppCompatActivity: any other context fails the cast, the exception is
     * printed by the catch, and no dialog appears. The same catch also absorbs any failure during
     * inflation or show.
     */
    fun showFeedbackAlertDialog(
        context: Context, title: String, textPositive: String,
        cancelable: Boolean, dialogInterface: DialogActionListener2
    ) {
        try {
            // Returns before building anything when the activity is finishing, so no window is
            // created for an activity that is going away.
            if ((context as AppCompatActivity).isFinishing) return
            val alertDialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
            alertDialog.setCanceledOnTouchOutside(cancelable)
            alertDialog.setCancelable(cancelable)
            alertDialog.window?.let { window ->
                val layoutParams = window.attributes.apply {
                    gravity = Gravity.BOTTOM
                    dimAmount = 0.75f
                }
                window.attributes = layoutParams
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

                val dialogBinding: DialogFeedbackAlertBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context), R.layout.dialog_feedback_alert, null, false
                )
                alertDialog.setContentView(dialogBinding.root)

                // title fills subtitleView and textPositive fills titleView; titleView is the only
                // clickable view, and a tap on it reports onNegativeClick.
                dialogBinding.subtitleView.text = title
                dialogBinding.titleView.text = textPositive

                dialogBinding.titleView.setOnClickListener {
                    onFeedbackSecondaryClick(dialogInterface, alertDialog, it)
                }

                alertDialog.setCancelable(cancelable)
                alertDialog.setCanceledOnTouchOutside(cancelable)
                alertDialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reports the bottom feedback dialog's only tap as onNegativeClick, then dismisses.
     */
    private fun onFeedbackSecondaryClick(dialogInterface: DialogActionListener2, dialog: Dialog, v: View) {
        dialogInterface.onNegativeClick(dialog)
        dialog.dismiss()
    }

    /**
     * Bottom-pinned, full-width dialog with a single actionButton that reports onPositiveClick and
     * then dismisses. Unlike showFeedbackAlertDialog, it does not check whether the activity is
     * finishing and does not catch exceptions.
     */
    fun showPositiveFeedbackDialog(
        context: Context, title: String, textPositive: String,
        cancelable: Boolean, dialogInterface: DialogActionListener2
    ) {
        val alertDialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
        alertDialog.setCanceledOnTouchOutside(cancelable)
        alertDialog.setCancelable(cancelable)
        alertDialog.window?.let { window ->
            val layoutParams = window.attributes.apply {
                gravity = Gravity.BOTTOM
                dimAmount = 0.75f
            }
            window.attributes = layoutParams
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

            val dialogBinding: DialogPositiveFeedbackBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.dialog_positive_feedback, null, false
            )
            alertDialog.setContentView(dialogBinding.root)

            dialogBinding.titleText.text = title
            dialogBinding.actionButton.text = textPositive

            dialogBinding.actionButton.setOnClickListener {
                onFeedbackPrimaryClick(dialogInterface, alertDialog, it)
            }

            alertDialog.setCancelable(cancelable)
            alertDialog.setCanceledOnTouchOutside(cancelable)
            alertDialog.show()
        }
    }

    private fun onFeedbackPrimaryClick(dialogInterface: DialogActionListener2, dialog: Dialog, v: View) {
        dialogInterface.onPositiveClick(dialog)
        dialog.dismiss()
    }

    private fun onEngagementCloseClick(dialog: Dialog, v: View) {
        dialog.dismiss()
    }

    /**
     * Shows a centered message in which one phrase is a tappable link. A null context, or an
     * activity that is finishing, returns without showing anything; a non-null context must be an
     * Activity for the cast to succeed. cardColor is a color resource id, resolved through
     * ContextCompat.
     */
    fun showUserEngagementDialog(context: Context?, msg: String, clickableTxt: String, cardColor: Int, linkType: Int, cancelable: Boolean) {
        if (context == null || (context as Activity).isFinishing) return
        val userEngagementDialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar).apply {
            setCanceledOnTouchOutside(cancelable)
            setCancelable(cancelable)
        }

        userEngagementDialog.window?.let { window ->
            val lp = window.attributes.apply {
                gravity = Gravity.CENTER
                dimAmount = 0.75f
            }
            window.attributes = lp
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

            val dialogBinding = DataBindingUtil.inflate<DialogUserEngagementBinding>(
                LayoutInflater.from(context), R.layout.dialog_user_engagement, null, false
            )
            userEngagementDialog.setContentView(dialogBinding.root)

            // Precondition: clickableTxt must occur in msg. Only its first occurrence is styled.
            // Example: msg "Tap here now" with clickableTxt "here" gives start 4 and end 8, and
            // the three spans below all cover that range.
            val ss = SpannableString(msg)
            val clickableSpan = UpdateLinkSpan(userEngagementDialog, linkType, context)
            val start = msg.indexOf(clickableTxt)
            val end = start + clickableTxt.length
            // The span range covers clickable behavior, white text and bold. EXCLUSIVE_EXCLUSIVE
            // means text inserted at either edge of the range does not extend the span.
            ss.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)), start, end, 0)
            ss.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            dialogBinding.messageText.text = ss
            // Without LinkMovementMethod, the TextView does not route taps to the ClickableSpan,
            // so the link would render but do nothing.
            dialogBinding.messageText.movementMethod = LinkMovementMethod.getInstance()
            dialogBinding.card.setCardBackgroundColor(ContextCompat.getColor(context, cardColor))

            dialogBinding.closeButton.setOnClickListener {
                onEngagementCloseClick(userEngagementDialog, it)
            }

            userEngagementDialog.setCancelable(cancelable)
            userEngagementDialog.setCanceledOnTouchOutside(cancelable)
            userEngagementDialog.show()
        }
    }

    /**
     * Link span for the engagement dialog. It holds the dialog so a tap can close it before
     * navigating. Its onClick branches only on linkType 1 and 2; any other value just dismisses
     * the dialog.
     */
    private class UpdateLinkSpan(private val dialog: Dialog, private val linkType: Int, private val context: Context) : ClickableSpan() {
        override fun onClick(textView: View) {
            dialog.dismiss()
            when (linkType) {
                // Type 1 sets HomeActivity.selectedTabIndex to 2 before restarting HomeActivity,
                // so the tab index must be set before the start call. Both types clear the
                // engagement flag in SessionStore.
                1 -> {
                    HomeActivity.selectedTabIndex = 2
                    SessionStore.setUserEngagementFlag(false)
                    HomeActivity.startHomeActivityClearTop(context, true)
                }

                2 -> {
                    SessionStore.setUserEngagementFlag(false)
                    HomeActivity.startHomeActivityClearTop(context, true)
                }
            }
        }

        /**
         * super applies the paint's link color and underline; underline is then set to true
         * explicitly. The white ForegroundColorSpan on the same range also sets the text color.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
        }
    }

    // True when no update choice is stored yet, or when the last "now"/"not now" choice is at least 3 days old.
    fun shouldShowUpdate(context: Context): Boolean {
        // The cancel date is only checked for emptiness and never for age. Once
        // setUpdateCancelDate has run, the other two keys are empty and this returns false until
        // another setter replaces the record.
        val startDateNow = MonsterPreferences.holder.getInstance(context).getStringWithDefault(UPDATE_NOW_DATE, "")
        val startDateNotNow = MonsterPreferences.holder.getInstance(context).getStringWithDefault(UPDATE_NOT_NOW_DATE, "")
        val startDateCancel = MonsterPreferences.holder.getInstance(context).getStringWithDefault(UPDATE_CANCEL_DATE, "")
        if (startDateCancel.isNullOrEmpty() && startDateNow.isNullOrEmpty() && startDateNotNow.isNullOrEmpty()) {
            return true
        }
        if (!startDateNow.isNullOrEmpty() && isOlderThanDays(startDateNow, 3)) {
            return true
        }
        if (!startDateNotNow.isNullOrEmpty() && isOlderThanDays(startDateNotNow, 3)) {
            return true
        }
        return false
    }

    /**
     * Parses startDate with the yyyy-MM-dd pattern, which gives midnight of that day in the
     * default time zone, then measures whole elapsed days by integer division. Example: 71 hours
     * elapsed gives 2 days, which is false for daysDiff 3; 72 hours gives 3 days, which is true. A
     * null or unparsable string throws inside the try, and the catch returns false.
     */
    fun isOlderThanDays(startDate: String?, daysDiff: Long): Boolean {
        return try {
            // A new SimpleDateFormat is made on every call; instances of this class are not safe
            // to share across threads.
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val date = sdf.parse(startDate)
            val currentTime = Date()
            // A date in the future gives a negative difference, which never reaches a positive
            // daysDiff.
            val diffTime = currentTime.time - date.time
            val diffTimeInMinutes = diffTime / 1000 / 60
            val diffTimeInHours = diffTimeInMinutes / 60
            (diffTimeInHours / 24) >= daysDiff
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Records a cancel choice and clears the two other keys. After this call shouldShowUpdate
     * returns false, because the cancel date never ages out.
     */
    fun setUpdateCancelDate(context: Context) {
        MonsterPreferences.holder.getInstance(context).
        storeString(UPDATE_CANCEL_DATE, getCurrentDate())
        MonsterPreferences.holder.getInstance(context)
            .storeString(UPDATE_NOT_NOW_DATE, "")
        MonsterPreferences.holder.getInstance(context).
        storeString(UPDATE_NOW_DATE, "")
    }

    /**
     * Records a not-now choice and clears the other two keys, so the next check depends only on
     * whether this date is at least 3 days old. The stored value comes from getCurrentDate and
     * must parse with the yyyy-MM-dd pattern for that check to pass.
     */
    fun setUpdateNotNowDate(context: Context) {
        MonsterPreferences.holder.getInstance(context).
        storeString(UPDATE_NOT_NOW_DATE, getCurrentDate())
        MonsterPreferences.holder.getInstance(context)
            .storeString(UPDATE_NOW_DATE, "")
        MonsterPreferences.holder.getInstance(context).
        storeString(UPDATE_CANCEL_DATE, "")
    }

    /**
     * Records a now choice and clears the other two keys, which makes shouldShowUpdate return true
     * again once 3 days have passed.
     */
    fun setUpdateNowDate(context: Context) {
        MonsterPreferences.holder.getInstance(context).
        storeString(UPDATE_NOW_DATE, getCurrentDate())
        MonsterPreferences.holder.getInstance(context)
            .storeString(UPDATE_CANCEL_DATE, "")
        MonsterPreferences.holder.getInstance(context).
        storeString(UPDATE_NOT_NOW_DATE, "")
    }

    /**
     * Calls onConfirmed but does not dismiss. The callback receives the dialog and is left to
     * close it.
     */
    private fun onDefaultPositiveClick(dialogListener: DialogCallback, dialog: Dialog, v: View) {
        dialogListener.onConfirmed(dialog)
    }

    /**
     * Calls onCancelled without dismissing, the same as the positive path for the default dialog.
     */
    private fun onDefaultNegativeClick(dialogListener: DialogCallback, dialog: Dialog, v: View) {
        dialogListener.onCancelled(dialog)
    }

    /**
     * Centered default dialog with two buttons, both routed to DialogCallback with no dismiss
     * here. Cancel behavior is set only once, before the content. title goes to
     * descriptionErrorView, msg to descriptionView, textNegative to dateErrorView and textPositive
     * to saveButton.
     */
    fun showDefaultDialog(
        context: Context, title: String, msg: String, textNegative: String, textPositive: String,
        cancelable: Boolean, dialogListener: DialogCallback
    ) {
        val alertDialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
        alertDialog.setCanceledOnTouchOutside(cancelable)
        alertDialog.setCancelable(cancelable)
        alertDialog.window?.let { window ->
            val layoutParams = window.attributes.apply {
                gravity = Gravity.CENTER
                dimAmount = 0.75f
            }
            window.attributes = layoutParams
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

            val binding: DialogDefaultBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.dialog_default, null, false
            )
            alertDialog.setContentView(binding.root)

            binding.descriptionErrorView.text = title
            binding.descriptionView.text = msg
            binding.dateErrorView.text = textNegative
            binding.saveButton.text = textPositive

            binding.saveButton.setOnClickListener { onDefaultPositiveClick(dialogListener, alertDialog, it) }
            binding.dateErrorView.setOnClickListener { onDefaultNegativeClick(dialogListener, alertDialog, it) }

            alertDialog.show()
        }
    }

    /**
     * Reuses the dialog_default layout and hides parts that have no content: title and msg views
     * are GONE when blank, and dateIcon is GONE when img is null. Example: a title of "  " is
     * blank, so descriptionErrorView is hidden; a non-null img resource is shown in dateIcon.
     */
    fun showDialogWithImage(
        context: Context, title: String, msg: String, textNegative: String, textPositive: String,
        isCancelable: Boolean, dialogInterface: DialogActionListener2, img: Int? = null
    ) {
        val alertDialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
        alertDialog.setCanceledOnTouchOutside(isCancelable)
        alertDialog.setCancelable(isCancelable)
        alertDialog.window?.let { window ->
            val layoutParams = window.attributes.apply {
                gravity = Gravity.CENTER
                dimAmount = 0.75f
            }
            window.attributes = layoutParams
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

            val dialogBinding: DialogDefaultBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.dialog_default, null, false
            )
            alertDialog.setContentView(dialogBinding.root)

            if (!title.isBlank()) {
                dialogBinding.descriptionErrorView.visibility = View.VISIBLE
                dialogBinding.descriptionErrorView.text = title
            } else {
                dialogBinding.descriptionErrorView.visibility = View.GONE
            }

            if (img == null) {
                dialogBinding.dateIcon.visibility = View.GONE
            } else {
                dialogBinding.dateIcon.visibility = View.VISIBLE
                dialogBinding.dateIcon.setImageResource(img)
            }

            if (!msg.isBlank()) {
                dialogBinding.descriptionView.visibility = View.VISIBLE
                dialogBinding.descriptionView.text = msg
            } else {
                dialogBinding.descriptionView.visibility = View.GONE
            }

            dialogBinding.dateErrorView.text = textNegative
            dialogBinding.saveButton.text = textPositive

            // Both buttons report to DialogActionListener2 and then dismiss, unlike
            // showDefaultDialog, whose callbacks do not dismiss.
            dialogBinding.saveButton.setOnClickListener { onImageDialogPositiveClick(dialogInterface, alertDialog, it) }
            dialogBinding.dateErrorView.setOnClickListener { onImageDialogNegativeClick(dialogInterface, alertDialog, it) }

            alertDialog.setCancelable(isCancelable)
            alertDialog.setCanceledOnTouchOutside(isCancelable)
            alertDialog.show()
        }
    }

    private fun onImageDialogPositiveClick(dialogInterface: DialogActionListener2, dialog: Dialog, v: View) {
        dialogInterface.onPositiveClick(dialog)
        dialog.dismiss()
    }

    private fun onImageDialogNegativeClick(dialogInterface: DialogActionListener2, dialog: Dialog, v: View) {
        dialogInterface.onNegativeClick(dialog)
        dialog.dismiss()
    }

    /**
     * Single-button variant of dialog_default: the negative view is hidden and saveButton reports
     * onDismissed and then dismisses. The title check uses isNotEmpty, so a whitespace-only title
     * stays visible here, while showDialogWithImage would hide it.
     */
    fun showSimpleDialog(
        context: Context, title: String, msg: String, textPositive: String,
        cancelable: Boolean, dialogInterface: DismissListener
    ) {
        val alertDialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
        alertDialog.setCanceledOnTouchOutside(cancelable)
        alertDialog.setCancelable(cancelable)
        alertDialog.window?.let { window ->
            val layoutParams = window.attributes.apply {
                gravity = Gravity.CENTER
                dimAmount = 0.75f
            }
            window.attributes = layoutParams
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

            val dialogBinding: DialogDefaultBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.dialog_default, null, false
            )
            alertDialog.setContentView(dialogBinding.root)

            if (title.isNotEmpty()) {
                dialogBinding.descriptionErrorView.visibility = View.VISIBLE
                dialogBinding.descriptionErrorView.text = title
            } else {
                dialogBinding.descriptionErrorView.visibility = View.GONE
            }
            dialogBinding.descriptionView.text = msg
            // dateErrorView gets no text and no click listener, so hiding it leaves saveButton as
            // the only control.
            dialogBinding.dateErrorView.visibility = View.GONE
            dialogBinding.saveButton.text = textPositive

            dialogBinding.saveButton.setOnClickListener { onAcknowledgeClick(dialogInterface, alertDialog, it) }
            dialogBinding.dateErrorView.visibility = View.GONE

            alertDialog.setCancelable(cancelable)
            alertDialog.setCanceledOnTouchOutside(cancelable)
            alertDialog.show()
        }
    }

    private fun onAcknowledgeClick(dialogInterface: DismissListener, dialog: Dialog, v: View) {
        dialogInterface.onDismissed(dialog)
        dialog.dismiss()
    }


    // The confirmation dialogs under the names other screens use.
    fun showConfirmDialog(context: Context, title: String, msg: String, textNegative: String, textPositive: String, cancelable: Boolean, dialogInterface: DialogActionListener2) =
        showDialogWithImage(context, title, msg, textNegative, textPositive, cancelable, dialogInterface)

    /**
     * Routes to showDialogWithImage with no image, so its dateIcon is always hidden.
     */
    fun showConfirmationDialog(context: Context, title: String, msg: String, textNegative: String, textPositive: String, cancelable: Boolean, dialogInterface: DialogActionListener2) =
        showDialogWithImage(context, title, msg, textNegative, textPositive, cancelable, dialogInterface)

    /**
     * This overload, with no msg or negative text, goes to the bottom-pinned positive-feedback
     * dialog instead of the centered image dialog.
     */
    fun showConfirmationDialog(context: Context, title: String, textPositive: String, cancelable: Boolean, dialogInterface: DialogActionListener2) =
        showPositiveFeedbackDialog(context, title, textPositive, cancelable, dialogInterface)

    /**
     * Routes to showFeedbackAlertDialog, so it needs an AppCompatActivity context and its one tap
     * reports onNegativeClick.
     */
    fun showMessageDialog(context: Context, title: String, textPositive: String, cancelable: Boolean, dialogInterface: DialogActionListener2) =
        showFeedbackAlertDialog(context, title, textPositive, cancelable, dialogInterface)

    fun showDialog(context: Context, title: String, msg: String, textNegative: String, textPositive: String, cancelable: Boolean, dialogInterface: DialogActionListener2) =
        showDialogWithImage(context, title, msg, textNegative, textPositive, cancelable, dialogInterface)

    fun showAlertDialog(context: Context, title: String, msg: String, textNegative: String, textPositive: String, cancelable: Boolean, dialogInterface: DialogActionListener2) =
        showDialogWithImage(context, title, msg, textNegative, textPositive, cancelable, dialogInterface)

    /**
     * The only wrapper that takes a DialogActionListener. It opens the claim-number dialog with
     * its fixed field mapping.
     */
    fun showDialogWithMessage(context: Context, title: String, msg: String, textNegative: String, textPositive: String, cancelable: Boolean, dialogInterface: DialogActionListener) =
        showClaimNumberDialog(context, title, msg, textNegative, textPositive, cancelable, dialogInterface)

    /**
     * Routes to the email alert dialog, so iconView closes it without a callback.
     */
    fun showAlreadyRegisteredDialog(context: Context, title: String, msg: String, textNegative: String, textPositive: String, cancelable: Boolean, dialogInterface: DialogActionListener2) =
        showEmailAlertDialog(context, title, msg, textNegative, textPositive, cancelable, dialogInterface)
}
