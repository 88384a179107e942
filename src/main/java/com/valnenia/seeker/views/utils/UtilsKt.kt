/*
 * Holds view setters marked @JvmStatic, so Java callers, including generated binding code, can
 * call them as static methods, plus plain forwarders that screens use. Most setter names are
 * aliases that funnel into two workers: setInputError for input errors and bindImageResourceId for
 * drawable resources. The URL and Uri image setters each hand the view to Glide. setEditTextValue,
 * setEditTextValueListener and getEditTextValue together form a two-way text binding: model text
 * is pushed in, edits are reported back, then read out.
 */
package com.valnenia.seeker.views.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.databinding.InverseBindingListener
import app.config2.SessionStore
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.valnenia.seeker.views.model.userProfileReq.ManageProfileSection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * The binding adapters that the generated binding classes call, and the helpers that screens
 * reach under this name.
 */
object UtilsKt {

    // ---- Binding adapters ----

    /** Shows the error under an input, or clears it when there is none. */
    @JvmStatic
    fun setInputError(layout: TextInputLayout, error: String?, enabled: Boolean?) {
        // An empty string counts as no error, so binding "" clears the message just as null does.
        layout.error = if (error.isNullOrEmpty()) null else error
        // Runs after the text is set, because assigning a non-empty error turns error display on
        // by itself; a null enabled counts as on, while false hides even a present message.
        layout.isErrorEnabled = !error.isNullOrEmpty() && enabled != false
    }

    @JvmStatic
    fun setErrorMessage(layout: TextInputLayout, error: String?, enabled: Boolean?) = setInputError(layout, error, enabled)

    @JvmStatic
    fun bindError(layout: TextInputLayout, error: String?, enabled: Boolean?) = setInputError(layout, error, enabled)

    @JvmStatic
    fun setError(layout: TextInputLayout, error: String?, enabled: Boolean?) = setInputError(layout, error, enabled)

    @JvmStatic
    fun changeHintTextAppearance(layout: TextInputLayout, error: String?, enabled: Boolean?) = setInputError(layout, error, enabled)

    @JvmStatic
    fun bindTextInputLayout(layout: TextInputLayout, error: String?, enabled: Boolean) {
        layout.isEnabled = enabled
        // The error is passed with enabled forced on, so a disabled field still shows its message.
        setInputError(layout, error, true)
    }

    @JvmStatic
    fun bindImageResourceId(view: ImageView, resId: Int) {
        // Zero is never a valid resource id, so it leaves whatever image the view already shows
        // instead of failing.
        if (resId != 0) view.setImageResource(resId)
    }

    @JvmStatic
    fun bindImageResource(view: ImageView, resId: Int) = bindImageResourceId(view, resId)

    @JvmStatic
    fun setImageRes(view: ImageView, resId: Int) = bindImageResourceId(view, resId)

    @JvmStatic
    fun setIconResource(view: ImageView, resId: Int) = bindImageResourceId(view, resId)

    @JvmStatic
    fun setSaveIcon(view: ImageView, resId: Int) = bindImageResourceId(view, resId)

    @JvmStatic
    fun bindIconState(view: ImageView, resId: Int) = bindImageResourceId(view, resId)

    @JvmStatic
    fun loadImage(view: ImageView, resId: Int?) {
        if (resId != null) bindImageResourceId(view, resId)
    }

    /** An image from a URL; the fallback shows while it loads and when there is none. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, fallback: Drawable?) {
        // Glide shows the fallback while loading, when the load fails, and when url is null.
        Glide.with(view.context).load(url).placeholder(fallback).error(fallback).fallback(fallback).into(view)
    }

    @JvmStatic
    fun loadImageWithFallback(view: ImageView, url: String?, fallback: Drawable?) = loadImage(view, url, fallback)

    @JvmStatic
    fun loadProfileImage(view: ImageView, url: String?) {
        // No placeholder, error or fallback drawable is set here, and the image is cropped to a
        // circle before display.
        Glide.with(view.context).load(url).circleCrop().into(view)
    }

    @JvmStatic
    fun loadImageNoPlaceholder(view: ImageView, url: String?) {
        Glide.with(view.context).load(url).into(view)
    }

    @JvmStatic
    fun loadLogoImage(view: ImageView, url: String?) = loadImageNoPlaceholder(view, url)

    @JvmStatic
    fun loadImageFromUri(view: ImageView, uri: Uri?) {
        Glide.with(view.context).load(uri).into(view)
    }

    @JvmStatic
    fun setEditTextValue(view: EditText, value: String?) {
        // Comparing first skips setText when the text already matches, which breaks a two-way
        // binding loop: setText would fire the watcher, the listener would write back, and the
        // same text would be set again. It also keeps the cursor where the user left it. Null is
        // compared as empty.
        if (view.text.toString() != (value ?: "")) view.setText(value)
    }

    @JvmStatic
    fun getEditTextValue(view: EditText): String = view.text.toString()

    @JvmStatic
    fun setEditTextValueListener(view: EditText, listener: InverseBindingListener?) {
        // Without a listener nothing is attached, so edits never reach the model.
        if (listener == null) return
        // Each call adds another watcher; only afterTextChanged acts, once per change to the text,
        // whether typed or set in code.
        view.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) = listener.onChange()
        })
    }

    @JvmStatic
    fun bindEditable(view: EditText, editable: Boolean) {
        // A field that is not editable takes no focus, so no keyboard opens, but it becomes
        // clickable so a click listener can handle the tap; editable fields work the other way
        // round.
        view.isFocusable = editable
        view.isFocusableInTouchMode = editable
        view.isClickable = !editable
    }

    // ---- Helpers the screens call under this name ----

    val screenWidth: Int
        get() = Resources.getSystem().displayMetrics.widthPixels

    /**
     * Fully qualified because an unqualified call inside this object resolves to this member and
     * would recurse; the same-named forwarders below use the same path for that reason.
     */
    fun showToastMessage(context: Context, message: String, isLong: Boolean, status: SessionStore.AlertStatus) =
        com.valnenia.seeker.views.utils.showToastMessage(context, message, isLong, status)

    fun showToastResource(context: Context, messageId: Int, isLong: Boolean, status: SessionStore.AlertStatus) =
        com.valnenia.seeker.views.utils.showToastResource(context, messageId, isLong, status)

    fun handleApiError(context: Context, error: Throwable?) = com.valnenia.seeker.views.utils.handleApiError(context, error)

    fun handleSessionExpired(context: Context, error: Throwable?): Boolean =
        com.valnenia.seeker.views.utils.handleSessionExpired(context, error)

    fun isNetworkConnected(context: Context): Boolean = com.valnenia.seeker.views.utils.isNetworkConnected(context)

    fun hasStoredUser(): Boolean = com.valnenia.seeker.views.utils.hasStoredUser()

    fun getSiteData(context: Context) = com.valnenia.seeker.views.utils.getSiteData(context)

    fun resolveThemeAttr(activity: androidx.appcompat.app.AppCompatActivity, attr: Int): Int =
        com.valnenia.seeker.views.utils.resolveThemeAttr(activity, attr)

    fun setNextArrowRotation(context: Context, rotation: androidx.databinding.ObservableField<Float>) =
        com.valnenia.seeker.views.utils.setNextArrowRotation(context, rotation)

    fun getDefaultCountryIsoCode(context: Context): String = com.valnenia.seeker.views.utils.getDefaultCountryIsoCode(context)

    fun getDefaultCallPrefix(context: Context): String = com.valnenia.seeker.views.utils.getDefaultCallPrefix(context)

    /**
     * A new Gson instance on every call; none is cached here.
     */
    fun getGson(): Gson = Gson()

    fun getCurrentDate(): String = com.valnenia.seeker.views.utils.getCurrentDate()

    /**
     * Formats the current moment in the device's default time zone with no zone or offset suffix;
     * Locale.ENGLISH keeps the digits ASCII whatever the user's locale.
     */
    fun getCurrentDateTime(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(Date())

    fun generateUuid(): String = UUID.randomUUID().toString()

    fun toProfileId(value: String?): Long = parseLongSafe(value)

    /** The id of the active profile of the profile list. */
    fun getPostedLabel(section: ManageProfileSection?): String = getActiveProfileId(section)

    /** The names of a list, comma separated. */
    fun formatSalary(items: List<String?>?): String = joinStrings(items)

    fun markSectionsForRefresh(context: Context, sections: List<String>) = sendSectionsToFlutter(context, sections)

    /** Where a tracked job came from, as the events name it. */
    fun getTrackingSource(trackingData: Any?): String = trackingData?.toString() ?: ""

    /** A scroll on a screen, sent as an event. */
    fun scrollClickEvent(screenName: String, context: Context) =
        AnalyticsTrackingUtils.getInstance(context).sendEvent("ScrollClick", hashMapOf("screenName" to screenName))
}
