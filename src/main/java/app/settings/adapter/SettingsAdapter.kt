/*
 * Binds a list of settings items into RecyclerView rows that all use one layout. Each row gets its
 * title and an arrow turned to suit the stored language. Country and language rows hide the arrow
 * and show the saved preference value instead, sign-out rows show neither, and every other row
 * shows only the arrow. A tap on a row passes its item to the callback. The context must be an
 * Activity, because the country and language branches cast it to one.
 */
package app.settings.adapter

import android.app.Activity
import android.content.Context
import android.view.View

import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder

import app.startup.ResultCallback

import com.valnenia.seeker.views.R
import app.databinding.BaseRowBinding as RowItemSettingsBinding
import com.valnenia.seeker.views.model.settings.SettingsModel
import com.valnenia.seeker.views.utils.MonsterPreferences

class SettingsAdapter(
    var context: Context,
    var settings: List<SettingsModel>,
    val screenName: String,
    val onItemClick: ResultCallback
) :
    BindingRecyclerAdapter() {

    /**
     * Reassigned on every bind, so it only ever refers to the row bound most recently.
     */
    private lateinit var mBinding: RowItemSettingsBinding
    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.row_item_settings
    }

    override fun getItemCount(): Int {
        return settings.size
    }

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? {
        return null
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        mBinding = holder.binding as RowItemSettingsBinding
        mBinding.textTitle.text = settings[position].title

        applyArrowRotation(mBinding.imageArrow)
        // Rows are told apart by comparing titles with localized strings, so item titles must come
        // from these same resources in the current locale.
        if (settings[position].title == context.getString(R.string.change_country)) {
            mBinding.imageArrow.visibility = View.GONE
            mBinding.textValue.visibility = View.VISIBLE
            val userLocation = MonsterPreferences.getInstance(context as Activity)
                .getStringWithDefault("userLocation", "")

            // A null preference is shown as empty text.
            if (userLocation==null) {
                mBinding.textValue.text=""
            }
            else
            {
                mBinding.textValue.text = userLocation;
            }
        }
        else if (settings[position].title == context.getString(R.string.change_language)) {
            mBinding.imageArrow.visibility = View.GONE
            mBinding.textValue.visibility = View.VISIBLE
           val languageValue=  MonsterPreferences.getInstance(context as Activity)
                .getStringWithDefault("language", "en")

            // Maps the stored language code to its display label, e.g. "ar" shows the Arabic
            // string.
            when(languageValue){
                "en"->{
                    mBinding.textValue.text=context.resources.getString(R.string.english)
                }
                "ar"->{
                    mBinding.textValue.text=context.resources.getString(R.string.arabic)
                }
                "hi"->{
                    mBinding.textValue.text=context.resources.getString(R.string.hindi)
                }
                else-> {
                context.resources.getString(R.string.english)
                }
            }
        }
        else if (settings[position].title == context.getString(R.string.sign_out)) {
            mBinding.imageArrow.visibility = View.GONE
            mBinding.textValue.visibility = View.GONE
        } else {
            mBinding.imageArrow.visibility = View.VISIBLE
            mBinding.textValue.visibility = View.GONE
        }

        // The listener captures the position at bind time and sends that item to the callback.
        holder.itemView.setOnClickListener {
            onItemClick.onResult(settings[position])
        }
    }

    /**
     * Reads the same "language" preference, with "en" as the default, and turns the arrow 180
     * degrees only for "ar" so it points the other way.
     */
    private fun applyArrowRotation(arrowImageView: View) {
        if(MonsterPreferences.getInstance(context).getStringWithDefault("language", "en")=="ar") {
            arrowImageView.rotation = 180f // Rotate for Arabic (RTL)
        } else {
            arrowImageView.rotation = 0f // Normal for LTR languages
        }
    }
}

// The row's title and value views, as this adapter names them.
private val RowItemSettingsBinding.textTitle get() = tvTitle
/**
 * The same view shows both the country value and the language label.
 */
private val RowItemSettingsBinding.textValue get() = tvCountryName
