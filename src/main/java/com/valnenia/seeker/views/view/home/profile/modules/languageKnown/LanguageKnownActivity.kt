/*
 * Shows the form for one known-language entry. When the launching intent carries a nested bundle
 * holding a JSON LanguagesProfile, the activity copies its language, proficiency, read, write and
 * speak values and its id into a LanguageKnownModel before it inflates the layout. That model and
 * the optional "type" extra are given to LanguageKnownViewModel, which is bound to the layout and
 * receives every forwarded activity result. The extras must be read before the view model is
 * built, because it takes the model and the type as constructor arguments.
 */
package com.valnenia.seeker.views.view.home.profile.modules.languageKnown

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import activitybase.ThemedActivity
import app.config2.SessionStore
import app.databinding.RadioFormBinding2
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.languageKnown.LanguageKnownModel
import com.valnenia.seeker.views.model.userProfileReq.LanguagesProfile
import com.valnenia.seeker.views.utils.setBackArrowIcon
import language.LanguageKnownViewModel

class LanguageKnownActivity : ThemedActivity() {

    private lateinit var mBinding: RadioFormBinding2
    private lateinit var viewModel: LanguageKnownViewModel
    /**
     * Stays empty unless the intent has a "type" key; a key whose value is null also yields empty,
     * through the default.
     */
    private var type: String = ""

    /**
     * Starts blank, so a launch without the JSON bundle opens an empty form.
     */
    private var model = LanguageKnownModel()

    private fun setUpView() {
        var bundleForJson: Bundle? = null
        intent.extras?.let {
            bundleForJson = it.getBundle(SessionStore.WorkExperienceKeys.bundleKey)
            if (it.containsKey("type")) {
                type = it.getString("type", "")
            }
        }

        bundleForJson?.let {
            val gson = Gson()
            // The JSON string sits inside the nested bundle under jsonKey, not in the outer
            // extras.
            val from = gson.fromJson(it.getString(SessionStore.WorkExperienceKeys.jsonKey), LanguagesProfile::class.java) as LanguagesProfile
            model.languageId.set(from.language?.id)
            model.languagetext.set(from.language?.text)
            model.proficiencyId.set(from.proficiency?.id)
            model.proficiencyText.set(from.proficiency?.text)
            // A missing or zero flag means the skill is not selected
            from.read?.let { read ->
                if (read == 0) {
                    // Each flag collapses to 0 or 1 with a matching boolean; for example read = 2
                    // gives readId 1 and readStatus true.
                    model.readId.set(0)
                    model.readStatus.set(false)
                } else {
                    model.readId.set(1)
                    model.readStatus.set(true)
                }
            } ?: run {
                model.readId.set(0)
                model.readStatus.set(false)
            }

            from.write?.let { write ->
                if (write == 0) {
                    model.writeId.set(0)
                    model.writeStatus.set(false)
                } else {
                    model.writeId.set(1)
                    model.writeStatus.set(true)
                }
            } ?: run {
                model.writeId.set(0)
                model.writeStatus.set(false)
            }

            from.speak?.let { speak ->
                if (speak == 0) {
                    model.speakId.set(0)
                    model.speakStatus.set(false)
                } else {
                    model.speakId.set(1)
                    model.speakStatus.set(true)
                }
            } ?: run {
                model.speakId.set(0)
                model.speakStatus.set(false)
            }

            // Copied so that the entry's id and isAutoUpdated value travel with the model into the
            // view model.
            model.id = from.id
            model.isAutoUpdated = from.isAutoUpdated
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_language_known)
        setSupportActionBar(mBinding.includedLayout.toolbar)
        (supportActionBar)?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        mBinding.includedLayout.titleView.text = resources.getString(R.string.language_known)

        // Built only after the model is filled and the type is read, since it takes both as
        // constructor arguments.
        viewModel = LanguageKnownViewModel(this, model, type)
        mBinding.setData(viewModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from screens started by the view model are handed to it; the activity itself
        // does not inspect them.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {

    }
}
