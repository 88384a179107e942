/*
 * Backs one row of the importable-profile list. buildTitleText builds the row label from the
 * profile's title, or a fallback string, followed by the country name in a theme colour. onConfirm
 * returns the profile id and country name to the calling activity and closes it. The context must
 * be an Activity for onConfirm and an AppCompatActivity for buildTitleText.
 */
package profileimport

import activitybase.BindingViewHolder
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.config2.SessionStore
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profileImport.ProfileImport
import com.valnenia.seeker.views.utils.resolveThemeAttr

class ProfileImportSelection(private val context: Context,
                        private var data: ProfileImport, holder: BindingViewHolder) {


    private var countryName: String
    init {
       val currentCountryName = data.countryName
        // A null or empty country name becomes a single space, so both the label and the result
        // extra always have text.
        countryName = if (currentCountryName.isNullOrEmpty()) {
           " "
        } else {
            currentCountryName
        }
    }

    fun onConfirm(view: View) {

        val intent = Intent()
        val id = data.id
        // These two keys are the ones ProfileImportViewModel.onActivityResult reads; the name
        // extra carries the country name, not the title.
        intent.putExtra(SessionStore.sessionAccessor.profileIdKey, data.id)
        intent.putExtra(SessionStore.sessionAccessor.profileNameKey, countryName)
        (context as Activity).setResult(Activity.RESULT_OK, intent)
        (context as Activity).finish()
    }

    /**
     * Appends country name to title
     */
    fun buildTitleText(): Spanned {

        val title = data.title

        val sb: SpannableString
        if (title.isNullOrEmpty()) {
            // The colour span starts after the fallback message, so only the two spaces and the
            // country name are tinted.
            sb = SpannableString(context.resources.getString(R.string.empty_profile_message)+ "  ".plus(countryName))

            val typeFace = resolveThemeAttr((context as AppCompatActivity), R.attr.textColorTheme)
            sb.setSpan(ForegroundColorSpan(typeFace),
                (context.resources.getString(R.string.empty_profile_message)).length
                ,sb.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            sb = SpannableString(title + "  ".plus(countryName))

            val typeFace = resolveThemeAttr((context as AppCompatActivity), R.attr.textColorTheme)
            // For example, with title "Dev" and country "UK", the text is "Dev  UK" (length 7),
            // and the span covers indices 3 to 7.
            sb.setSpan(ForegroundColorSpan(typeFace),
                title.length,
                sb.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return sb


    }
}
