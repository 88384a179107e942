/*
 * Confirms that the APOP steps are finished. Starter.start passes the APOP flag, and setupViews
 * reads it and wires the continue button. Pressing continue marks APOP as completed on
 * HomeActivity and closes the screen. When the flag is set, back presses are ignored, so continue
 * is the only way out.
 */
package com.valnenia.seeker.views.view.home.pendingActions

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import activitybase.ThemedActivity
import app.databinding.ApopSuccessBinding
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.view.home.HomeActivity

class ApopSuccessActivity : ThemedActivity() {

    private lateinit var binding: ApopSuccessBinding
    private var isFromApop = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    companion object Starter{
        fun start(currentActivity: ThemedActivity,isFromApop:Boolean){
            val i = Intent(currentActivity,ApopSuccessActivity::class.java)
            i.putExtra("is_from_apop",isFromApop)
            currentActivity.startActivity(i)
        }

    }

    /**
     * To initialize all the view resources
     */

    private fun setupViews(){
        // If the intent, its extras or the key are absent, isFromApop stays false and back works
        // normally.
        if(intent != null){
            if(intent!!.extras != null){
                val extra:Bundle = intent!!.extras!!
                if(extra.containsKey("is_from_apop")){
                    isFromApop = extra.getBoolean("is_from_apop", false)
                }
            }
        }
        binding = DataBindingUtil.setContentView(this,R.layout.activity_apop_succes)
        binding.btnContinue.setOnClickListener{
            onContinueClick()
        }
    }

    private fun onContinueClick(){
        // The completed flag is set before finish, so it is already in place when the screen
        // closes.
        HomeActivity.setApopCompleted(true)
        finish()
    }

    /**
     * This method will be triggered on back press
     */
    override fun onBackPressed() {
        // In APOP mode the press is swallowed, which leaves the continue button as the only exit.
        if(!isFromApop){
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.trackScreen("APOP_SUCCESS_SCREEN")
    }
}
