package app.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import app.startup.OnSelectionItemSelectedListener
import com.valnenia.seeker.views.model.splash.sitedata.Country
import java.util.Observable
import com.google.gson.Gson

/**
 * View Model class representing the view of a country entity item.
 */
class CountryItemViewModel : Observable {
    private val context: Context
    private val country: Country
    private val type: Int
    private val listener: OnSelectionItemSelectedListener?
    private val requestCode: Int

    /**
     * Constructor.
     *
     * @param context The context used to process the country entity.
     * @param country The country entity.
     */
    constructor(context: Context, country: Country, type: Int, listener: OnSelectionItemSelectedListener?, requestCode: Int) {
        this.context = context
        this.country = country
        this.type = type
        this.listener = listener
        this.requestCode = requestCode
    }

    /**
     * Gets the phone code of the country.
     *
     * @return The String representation of the phone code.
     */
    val phoneCode: String
        get() = "+" + country.call_prefix

    /**
     * Get the ISO code of the country.
     *
     * @return The ISO code of the country.
     */
    val isoLabel: String
        get() = "-  " + country.iso_code

    /**
     * Gets the name of the country.
     *
     * @return The name of the country.
     */
    val languageName: String
        get() = if (country.lang != null && country.lang.size > 0) {
            // Only the first language's name is shown; a null or empty language list gives an
            // empty string.
            country.lang[0].name ?: ""
        } else ""

    /**
     * Called when an item is clicked.
     *
     * @param view The view that was clicked.
     */
    fun onClick(view: View) {
        val returnIntent = Intent()
        // The country is passed through Gson().toJson(...) before going under "result".
        returnIntent.putExtra("result", Gson().toJson(country))
        // masterDataType is sent as a String, so receivers must read it as a String extra.
        returnIntent.putExtra("masterDataType", type.toString())
        // With a listener, the result goes to it and the screen stays open. Otherwise context must
        // be an Activity, which is given RESULT_OK and finished.
        if (listener != null) {
            listener.onResult(requestCode, Activity.RESULT_OK, returnIntent)
        } else {
            (context as Activity).setResult(Activity.RESULT_OK, returnIntent)
            (context as Activity).finish()
        }
    }

}
