/*
 * Runs the skills editing screen. It reads the extras set by the companion launchers, inflates the
 * layout, builds a SkillAddViewModel and places a SkillFragment in the container. The view model
 * reports back through java.util.Observer: on SkillAction.ADD_SKILL, result mode shows progress,
 * calls clearPending on the fragment and returns the skill list as JSON after 500 ms, while other
 * launches call markPending. EventBus registration between onCreate and onDestroy lets a
 * ProgressEvent of type 1 hide the progress indicator. viewModel is lateinit and is assigned only
 * inside readIntentExtras, which onDestroy and the event handlers depend on.
 */
package com.valnenia.seeker.views.viewmodel.home.profile

import activitybase.ThemedActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import androidx.fragment.app.Fragment
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.ProgressEvent
import com.valnenia.seeker.views.model.profiebuilding.EducationModel
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel
import com.valnenia.seeker.views.model.profiebuilding.JalveLioModel
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.model.profiebuilding.SkillModel
import com.valnenia.seeker.views.model.profiebuilding.SkillModelDetail
import com.valnenia.seeker.views.model.userProfileReq.SkillSection
import com.valnenia.seeker.views.utils.APOPHandler
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils.TrackerProvider
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.replaceFragment
import com.valnenia.seeker.views.utils.setToolbarIcon
import app.config2.SessionStore
import app.databinding.ProfileBannerBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.evvovia.SkillFragment
import com.google.gson.Gson
import java.util.Observable
import java.util.Observer
import org.greenrobot.eventbus.ThreadMode

class SkillsActivity : ThemedActivity(), Observer {

    /**
     * Set from the "type" extra and empty when the screen is started through launch(). A non-empty
     * value labels the button "done" and stops the "data" extra from being forwarded to the
     * fragment.
     */
    var type: String = ""
        private set
    private lateinit var binding: ProfileBannerBinding
    private var skillFragment: Fragment? = null
    private var isPrefilled: Boolean = false
    private var isActivityResult = false
    private var isFromApop: Boolean = false
    private var currentWeightage: Int = 0
    private var totalWeightage: Int = 0
    /**
     * Starts with one blank education entry, one blank employment entry and an empty skill list.
     * readIntentExtras replaces skillModel when a non-empty "data" extra arrives, and
     * sendResultAndFinish reads skillModel back from here.
     */
    val profileModel: ProfileBuildingModel = ProfileBuildingModel(
        arrayListOf(
            EducationModel(
                null,
                ObservableField(""), ObservableField(""), ObservableField(""),
                ObservableField(""), ObservableField(""), ObservableField(""),
                ObservableField(""), ObservableField(""), ObservableField(""),
                ObservableField(""), ObservableInt(View.GONE), ObservableInt(View.GONE), ObservableInt(View.VISIBLE),
                ObservableInt(View.VISIBLE), ObservableInt(View.VISIBLE), ObservableField(""),
                ObservableField(""), ObservableField(""), ObservableField(""),
                ObservableField(""), ObservableDouble()
            )
        ),
        arrayListOf(
            EmploymentModel(
                null, ObservableField(""),
                ObservableField(""), ObservableField(""), ObservableField(""),
                ObservableField(""), ObservableField(""), ObservableField(""),
                ObservableField(""), ObservableField(""), ObservableField(""),
                ObservableField(""), ObservableField(""), ObservableField(""),
                ObservableField("Present"), ObservableField(""), ObservableField(""),
                ObservableField(""), ObservableField(""), ObservableInt(),
                ObservableInt(), ObservableBoolean(false), ObservableBoolean(false), ObservableLong(),
                ObservableField(""), ObservableField(""), ObservableField("")
            )
        ),
        SkillModel(ArrayList()),
        JalveLioModel(
            ObservableField(""), ObservableField(""),
            ObservableField(""), ObservableField(""), ObservableField("")
        )
    )

    lateinit var viewModel: SkillAddViewModel

    companion object {

        /**
         * The SkillSection is serialized under "data" only when it is non-null. The auto-updated
         * flag becomes isPrefilled, which onCreate copies into the view model's finishOnSave.
         */
        fun launch(context: Activity, skillSection: SkillSection?, isAutoUpdated: Boolean) {

            val intent = Intent(context, SkillsActivity::class.java)

            if (null != skillSection) {
                intent.putExtra("data", Gson().toJson(skillSection))
            }

            intent.putExtra(SessionStore.AUTOUPDATEDKEY, isAutoUpdated)
            context.startActivity(intent)
        }

        fun launchWithType(context: Activity, type: String) {
            val intent = Intent(context, SkillsActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }


        /**
         * type may be null. Bundle.getString(key, default) returns the default for a null value,
         * so readIntentExtras turns a null type into "".
         */
        fun launchFromApop(context: ThemedActivity, type: String?, currentWeightage: Int, totalWeightage: Int, isFromApop: Boolean) {
            val intent = Intent(context, SkillsActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("current_weightage", currentWeightage)
            intent.putExtra("total_weightage", totalWeightage)
            intent.putExtra("is_from_apop", isFromApop)
            context.startActivity(intent)
        }

        /**
         * "data" is added only for a non-null model with at least one skill. When isResultNeeded
         * is true, the activity starts with request code 1002 and the "isActivityResult" flag,
         * which makes update() return the list instead of marking it pending.
         */
        fun launchForResult(
            context: ThemedActivity,
            isResultNeeded: Boolean,
            skillModel: SkillModel?,
            type: String
        ) {

            val intent = Intent(context, SkillsActivity::class.java)

            if (null != skillModel && skillModel.listSkills.isNotEmpty()) {
                intent.putExtra("data", Gson().toJson(skillModel))
            }
            intent.putExtra("type", type)
            if (isResultNeeded) {
                intent.putExtra("isActivityResult", true)
                context.startActivityForResult(intent, 1002)
            } else {
                context.startActivity(intent)
            }
        }
    }

    enum class SkillAction {
        ADD_SKILL
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is paired with the unregister in onDestroy. Without it, updateProgress
        // never receives ProgressEvent.
        EventBus.getDefault().register(this)
        readIntentExtras()
        TrackerProvider.get(this@SkillsActivity).trackScreen("SKILL_SCREEN")
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        viewModel.release()
    }


    /**
     * Each extra is read only when its key is present, so a missing key leaves the field default
     * (false, 0 or ""). The method also does all view setup and creates viewModel, so onCreate
     * must call it before anything uses the binding or the view model.
     */
    private fun readIntentExtras() {
        var dataString = ""
        if (intent?.extras != null) {

            if (intent.extras!!.containsKey("isActivityResult")) {
                isActivityResult = intent.extras!!.getBoolean("isActivityResult", false)
            }

            if (intent.extras!!.containsKey("type")) {
                // dataString mirrors type. It goes to the view model and later decides whether the
                // fragment gets the skill data.
                dataString = intent.extras!!.getString("type", "")
                type = intent.extras!!.getString("type", "")
            }

            if (intent.extras!!.containsKey("data")) {
                val data = intent.extras!!.getString("data", "")
                if (data.isNotEmpty()) {
                    profileModel.skillModel = Gson()
                        .fromJson(data, SkillModel::class.java)
                }
            }

            if (intent.extras!!.containsKey(SessionStore.AUTOUPDATEDKEY)) {
                isPrefilled = intent.extras!!.getBoolean(SessionStore.AUTOUPDATEDKEY, false)
            }

            if (null != intent && intent.extras!!.containsKey("current_weightage")) {
                currentWeightage = intent.extras!!.getInt("current_weightage", 0)
            }

            if (null != intent && intent.extras!!.containsKey("total_weightage")) {
                totalWeightage = intent.extras!!.getInt("total_weightage", 0)
            }

            if (null != intent && intent.extras!!.containsKey("is_from_apop")) {
                isFromApop = intent.extras!!.getBoolean("is_from_apop", false)
            }

        } // End of if for intent null check

        // Inflated after the extras are read, and before updateSaveButtonText, which writes to
        // binding.button.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_skills)
        updateSaveButtonText(type)

        // All launch flags are fixed here at construction. Only finishOnSave is assigned later, at
        // the end of this method.
        viewModel = SkillAddViewModel(this, isActivityResult, dataString, isFromApop, currentWeightage, totalWeightage, type)
        binding.setViewModel(viewModel)
        // Setting of Tool Bar
        setSupportActionBar(binding.headerBinding.toolbar)
        val ab = supportActionBar
        if (null != ab) {
            ab.setDisplayHomeAsUpEnabled(true)
        }

        setToolbarIcon(this, supportActionBar, isFromApop)

        if (isFromApop) {
            binding.headerBinding.title.text = resources.getString(R.string.update_your_profile)
        } else {
            binding.headerBinding.title.text = resources.getString(R.string.skills)
        }

        // Fragment arguments always carry the apop flag and both weightages, which are 0 when not
        // supplied.
        val bundle = Bundle()
        bundle.putBoolean("is_from_apop", isFromApop)
        bundle.putInt("current_weightage", currentWeightage)
        bundle.putInt("total_weightage", totalWeightage)

        // The skill data is handed to the fragment only when no type was given
        if (intent?.extras != null) {
            if (intent.extras!!.containsKey("data")) {
                val data = intent.extras!!.getString("data", "")
                // Example: launch() with a SkillSection gives dataString "" and the fragment
                // receives "data". launchForResult with type "x" gives dataString "x", so the
                // fragment gets no "data" even though profileModel.skillModel was filled from it.
                if (data.isNotEmpty() && dataString == "") {
                    bundle.putString("data", data)
                }
            }
        }

        skillFragment = SkillFragment()
        skillFragment!!.arguments = bundle

        if (null != skillFragment) {
            skillFragment!!.replaceFragment(true, this, R.id.container)
        }

        // Registered after skillFragment is assigned, so any update() call can reach the fragment.
        addViewModelObserver(viewModel)

        viewModel.finishOnSave = isPrefilled
    }

    /**
     * Example: "" or null shows "save", and "x" shows "done".
     */
    private fun updateSaveButtonText(type: String?) {
        if (type?.isNotEmpty() == true) {
            binding.button.text = getString(R.string.done)
        } else {
            binding.button.text = getString(R.string.save)
        }
    }

    private fun addViewModelObserver(observable: Observable) {
        observable.addObserver(this)
    }

    /**
     * While isFromApop is true, the system back press does nothing. The screen can then only be
     * left through the toolbar home item.
     */
    override fun onBackPressed() {
        if (!isFromApop) {
            super.onBackPressed()
        }
    }

    /**
     * For home in apop mode, the activity finishes and calls APOPHandler.suspendHandling. In other
     * modes it delegates to onBackPressed, which performs the default back. Other items go to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (isFromApop) {
                    finish()
                    APOPHandler.suspendHandling()
                } else {
                    onBackPressed()
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reacts only when the notifying object is a SkillAddViewModel and the argument is ADD_SKILL.
     * It also does nothing while skillFragment is unset or is not a SkillFragment.
     */
    override fun update(observable: Observable?, action: Any?) {

        if (observable is SkillAddViewModel && action is SkillAction) {
            if (action == SkillAction.ADD_SKILL) {
                if (null != skillFragment && skillFragment is SkillFragment) {
                    if (isActivityResult) {

                        viewModel.progressVisibility?.set(View.VISIBLE)
                        (skillFragment as SkillFragment).clearPending()

                        val activity = this
                        // The result is sent 500 ms after clearPending. The posted lambda holds
                        // the activity reference until it runs.
                        Handler(Looper.getMainLooper()).postDelayed({
                            sendResultAndFinish(activity)
                        }, 500)
                    } else {
                        (skillFragment as SkillFragment).markPending()
                    }
                }
            }
        }
    }

    /**
     * Hides the progress indicator, then copies listSkills into a new SkillModel via toMutableList
     * and returns it under "data" with RESULT_OK. With a null skillModel, Gson serializes null, so
     * the extra holds the text "null".
     */
    private fun sendResultAndFinish(activity: SkillsActivity) {
        activity.viewModel.progressVisibility?.set(View.GONE)
        var arrSkillModelDetails: List<SkillModelDetail>? = null
        val profileModel = activity.profileModel
        val skillModel = profileModel.skillModel
        if (null != skillModel) {
            arrSkillModelDetails = skillModel.listSkills
        }
        val intent = Intent()
        intent.putExtra(
                "data",
                Gson().toJson(if (arrSkillModelDetails != null) SkillModel(arrSkillModelDetails.toMutableList()) else null)
        )
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    /**
     * Delivered on the main thread, so the view-bound progress field can be set directly. Only
     * events of type 1 hide the progress, and every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateProgress(event: ProgressEvent) {
        if (event.type == 1) {
            viewModel.progressVisibility?.set(View.GONE)
        }
    }

    /**
     * Tracks the screen on each resume, including the first. onCreate also reports the same screen
     * name through TrackerProvider.
     */
    override fun onResume() {
        super.onResume()
        ScreenTracker.track("SKILL_SCREEN")
    }


}
