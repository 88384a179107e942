/*
 * Screen for adding a social profile or a work sample. The companion launchers pack the inputs
 * into Intent extras, and onCreate calls initFromIntent, which reads them back, sets up the layout
 * and toolbar, and then builds an AddOnlinePresenceVM from all the parsed state and binds it. In
 * APOP mode the header shows profile progress, system back is ignored, and the toolbar home button
 * finishes the screen and suspends APOPHandler.
 */
package com.valnenia.seeker.views.view

import com.google.gson.Gson
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.userProfileReq.Presences
import com.valnenia.seeker.views.model.userProfileReq.WorkSamples
import com.valnenia.seeker.views.utils.APOPHandler
import com.valnenia.seeker.views.utils.setToolbarIcon
import com.valnenia.seeker.views.utils.setupSeekBarPercent
import activitybase.ThemedActivity
import app.config2.SessionStore
import app.databinding.AddOnlinePresenceBinding

class AddOnlinePresenceActivity : ThemedActivity(){
    private lateinit var binding : AddOnlinePresenceBinding
    private lateinit var viewModel : AddOnlinePresenceVM
    /**
     * These are filled from the extras: presenceType picks the work-sample or social path, and
     * type is compared with LINKEDIN_TYPE.
     */
    private var flow = ""
    private var type = ""
    private var presenceType = ""
    /**
     * Only one of these two is decoded, chosen by presenceType; the other stays null.
     */
    private var presences : Presences? = null
    private var workSample : WorkSamples? = null
    private var alreadyAddedPresences: List<String?> = ArrayList()
    var screenName: String? = null
        private set
    /**
     * Only launch sets these values; launchForResult leaves them at false and 0.
     */
    private var fromApop = false
    private var currentWeightage = 0
    private var totalWeightage = 0


    companion object {


        /**
         * Starts the screen without expecting a result. The list is copied into an ArrayList so it
         * travels as a Serializable extra.
         */
        fun launch(context: ThemedActivity,
                   flow : String,
                   presenceType : String,
                   type : String?,
                   currentWeightage : Int, totalWeightage : Int,
                   isFromApop : Boolean, alreadyAddedSocialAndWorkPresences : List<String>
        ){
            context.startActivity(Intent(context, AddOnlinePresenceActivity::class.java).apply {
                putExtra("flow", flow)
                putExtra(SessionStore.IntentData.ONLINE_PRESENCE_TYPE, presenceType)
                putExtra("type", type)
                putExtra("current_weightage", currentWeightage)
                putExtra("total_weightage", totalWeightage)
                putExtra("is_from_apop", isFromApop)
                putExtra("alreadyAddedSocialAndWorkPresence", ArrayList(alreadyAddedSocialAndWorkPresences))
            })
        }

        /**
         * The context must be an AppCompatActivity, or the cast throws; the result comes back
         * under request code 2220. Only the object matching presenceType is written, and a null
         * object becomes the JSON text "null".
         */
        fun launchForResult(context: Context,
                            flow : String,
                            type : String?,
                            presences: Presences? = null ,
                            workSamples: WorkSamples? = null ,
                            presenceType: String,
                            alreadyAddedSocialAndWorkPresences: List<String>) {
            val intent = Intent(context, AddOnlinePresenceActivity::class.java).apply {
                putExtra("flow", flow)
                putExtra(SessionStore.IntentData.ONLINE_PRESENCE_TYPE, presenceType)
                putExtra("type", type)
                if (presenceType == "workSample"){
                    putExtra("workSample", Gson().toJson(workSamples))
                } else{
                    putExtra("socialPresence", Gson().toJson(presences))
                }
                putExtra("alreadyAddedSocialAndWorkPresence", ArrayList(alreadyAddedSocialAndWorkPresences))
            }
            (context as androidx.appcompat.app.AppCompatActivity).startActivityForResult(intent, 2220)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFromIntent()
    }

    private fun initFromIntent() {
        intent.extras?.apply {
            // getString with a default also returns "" when the stored value is null, so a null
            // type from launchForResult becomes "".
            presenceType = getString(SessionStore.IntentData.ONLINE_PRESENCE_TYPE, "")
            flow = getString("flow", "")
            type = getString("type", "")
            // The keys are checked first because launchForResult never puts them, so the fields
            // then keep 0 and false.
            if (containsKey("current_weightage")){
                currentWeightage = getInt("current_weightage", 0)
            }
            if (containsKey("total_weightage")){
                totalWeightage = getInt("total_weightage", 0)
            }
            if (containsKey("is_from_apop")){
                fromApop = getBoolean("is_from_apop", false)
            }
            // Any value other than "workSample" takes the social path. When the screen comes from
            // launch, no JSON extra exists and Gson returns null for the missing string.
            if (presenceType == "workSample"){
                screenName = "Work_Sample_Screen"
                workSample = Gson().fromJson(getString("workSample"), WorkSamples::class.java)
            } else{
                screenName = "Social_Profile_Screen"
                presences = Gson().fromJson(getString("socialPresence"), Presences::class.java)
            }
            // Both launchers put this extra as a list of strings, and this cast relies on it.
            alreadyAddedPresences = get("alreadyAddedSocialAndWorkPresence") as MutableList<String?>
        }

        // The layout is set only after the extras are read, because the toolbar and header depend
        // on fromApop and presenceType.
        binding = DataBindingUtil.setContentView(this, R.layout.add_online_presence)
        setSupportActionBar(binding.commonHeader.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setToolbarIcon(this, supportActionBar, fromApop)
        if (fromApop){
            binding.commonHeader.toolbarTitle.setText(resources.getString(R.string.update_your_profile))
            binding.header.tvAeadValue.setText(resources.getString(R.string._8_ahead, "" +currentWeightage))
            val seekBar = binding.header.progressBar
            val textView = binding.header.tvProgress
            setupSeekBarPercent(fromApop, seekBar, totalWeightage, currentWeightage, textView)
        } else{
            // Only the exact value "socialPresence" gets the social title; any other value shows
            // the work sample title.
            if (presenceType == "socialPresence") binding.commonHeader.toolbarTitle.setText(resources.getString(R.string.social_profile))
            else binding.commonHeader.toolbarTitle.setText(resources.getString(R.string.work_sample))
        }
        // The view model must be built after setContentView, because it receives the binding along
        // with all the parsed state.
        viewModel = AddOnlinePresenceVM(this, presenceType, flow, presences, workSample, alreadyAddedPresences, binding, fromApop, currentWeightage, totalWeightage, type)
        binding.setViewModel(viewModel)
        // For LinkedIn the profile text is fixed and the selection holder is hidden.
        if (type == SessionStore.IntentData.LINKEDIN_TYPE){
            viewModel.profileText.set("Linkedin")
            viewModel.selectionHolder.set(View.GONE)
        }
    }

    /**
     * In APOP mode, home has to call finish directly, because onBackPressed ignores the press
     * there.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            if(fromApop) {
                finish()
                APOPHandler.suspendHandling()
            } else {
                onBackPressed()
            }
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Back is swallowed in APOP mode, so the toolbar home button is this activity's own way out.
     */
    override fun onBackPressed() {
        if (!fromApop) super.onBackPressed()
    }

}
