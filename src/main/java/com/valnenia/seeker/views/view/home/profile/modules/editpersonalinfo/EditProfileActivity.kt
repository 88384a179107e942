/*
 * Hosts the personal-details edit form. setupViews reads the launch extras into a PersonalDetails
 * object plus the weightage, flow and profile-completion values, inflates the layout, sets up the
 * toolbar, and hands everything to a PersonalDetailsEditor that is bound as the layout's model.
 * When isFromApop is set, the screen shows its own title and a progress header, ignores system
 * back, and uses the up button to finish and call APOPHandler.suspendHandling. Activity results
 * are passed on to the editor.
 */
package com.valnenia.seeker.views.view.home.profile.modules.editpersonalinfo

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.coroutineScope
import app.databinding.FormBinding7
import app.startup.Logger
import com.google.gson.Gson
import activitybase.ThemedActivity
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.userProfileReq.PersonalDetails
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.APOPHandler
import com.valnenia.seeker.views.utils.AnalyticsUtils
import com.valnenia.seeker.views.utils.hideKeyboard
import com.valnenia.seeker.views.utils.setToolbarIcon
import com.valnenia.seeker.views.utils.setupSeekBarPercent
import app.binding.EmojiInputFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import profile.edit.PersonalDetailsEditor

class EditProfileActivity : ThemedActivity() {

    private lateinit var personalDetails: PersonalDetails
    private lateinit var viewModel: PersonalDetailsEditor
    private lateinit var binding: FormBinding7
    private var isFromApop = false
    /**
     * Stays empty unless the extras carry a flow key; it is passed to the editor unchanged.
     */
    private var pendingAction=""
    /**
     * Both weightage values default to 0 when the extras lack them; they feed the progress header
     * and the editor.
     */
    private var totalWeightage=0
    private var currentWeightage=0

    private fun setupViews() {
        // Empty defaults make sure the editor always gets a non-null object, even when there are
        // no extras or no JSON.
        personalDetails = PersonalDetails("", "", "", "", "", "", "", null, null, null, null, null, null, null, null, null,
            "", "", null, null, null, null, null)
        intent.extras?.let {
            var personalDetailsSM: Bundle? =it.getBundle("PERSONAL_DETAILS_SM")
            // The !! requires that any extras present include the PERSONAL_DETAILS_SM bundle;
            // without it this line throws before any parsing.
            Logger.debug("PROFILEDATA","PROFILEDATA " +personalDetailsSM!!.getString("PERSONAL_DETAILS"))
            // JSON is parsed only when the string exists; otherwise the empty defaults above are
            // kept.
            if(personalDetailsSM.getString("PERSONAL_DETAILS")!=null) {
                personalDetails =
                    Gson().fromJson(
                        personalDetailsSM.getString("PERSONAL_DETAILS"),
                        PersonalDetails::class.java
                    ) as PersonalDetails
            }
            if (it.containsKey("current_weightage")){
                currentWeightage = it.getInt("current_weightage", 0)
            }
            if (it.containsKey("total_weightage")){
                totalWeightage = it.getInt("total_weightage", 0)

            }
            if (it.containsKey("is_from_apop")){
                isFromApop = it.getBoolean("is_from_apop",false)
            }
            if(it.containsKey("flow")){
                pendingAction = it.getString("pendingAction", "")
            }
            // This runs after the outer-bundle check, so a flow value in the nested bundle wins
            // when both are present.
            personalDetailsSM?.let { bundle->
                if(bundle.containsKey("flow")){
                    pendingAction =bundle.getString("flow", "")
                }
            }
        }
        // The binding is created only after the extras are read, because the title, header and
        // seek bar depend on isFromApop and the weightage values.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile)
        setSupportActionBar(binding.toolbarHolder.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }
        setToolbarIcon(this, supportActionBar, isFromApop)
        if(isFromApop){
            binding.toolbarHolder.title.text = resources.getString(
                R.string.update_your_profile)
            // The current weightage is turned into a string and formatted into the resource; for
            // example, 8 becomes the argument "8".
            binding.header.tvAeadValue.text=resources.getString(R.string._8_ahead,""+currentWeightage)
            setupSeekBarPercent(isFromApop,binding.header.pbWeightage,totalWeightage,currentWeightage,binding.header.tvProgress)
        }else {
            binding.toolbarHolder.title.text = resources.getString(
                (R.string.updateProfileTitle)
            )
        }
        // viewModel must be set here, in onCreate, because onActivityResult uses it and lateinit
        // would throw if it were read first.
        viewModel = PersonalDetailsEditor(this,personalDetails,isFromApop,currentWeightage,totalWeightage,pendingAction)
        binding.setModel(viewModel)
        // limiting the length of the text
        binding.input10.filters = arrayOf(EmojiInputFilter(), InputFilter.LengthFilter(250))

        val tracker = AnalyticsTrackingUtils.getInstance(this)
        tracker.trackLoginScreen("EDIT_PROFILE_SCREEN")

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            if(isFromApop){
                finish()
                // Completion mode closes the screen directly rather than going through
                // onBackPressed, which ignores back in that mode.
                APOPHandler.suspendHandling()
            }else {
                onBackPressed()
            }
            true
        } else
            super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // In completion mode system back does nothing, so the toolbar up button is the only way
        // out.
        if(!isFromApop)
            super.onBackPressed()
    }

    override fun onResume() {
        // Waits 300 ms on the main thread, then hides the keyboard; the lifecycle scope cancels
        // this if the activity is destroyed first.
        lifecycle.coroutineScope.launch(Dispatchers.Main) {
            delay(300)
            hideKeyboard(this@EditProfileActivity)
        }
        super.onResume()
        AnalyticsUtils.trackScreen("EDIT_PROFILE_SCREEN")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The editor sees each result before the superclass does.
        viewModel.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {

        /**
         * Packs the arguments under the keys setupViews reads; flow is stored under "type".
         */
        fun start(context: ThemedActivity, personalDetailsSM: Bundle, flow: String?, mCurrentWeightage:Int,
                  mTotalWeightage:Int, isFromApop:Boolean ) {

            val intent = Intent(context, EditProfileActivity::class.java).apply {
                putExtra("PERSONAL_DETAILS_SM", personalDetailsSM)
                putExtra("type", flow)
                putExtra("current_weightage", mCurrentWeightage)
                putExtra("total_weightage", mTotalWeightage)
                putExtra("is_from_apop", isFromApop)
            }
            context.startActivity(intent)
        }
    }

}
