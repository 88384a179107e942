/*
 * onCreate reads the weightages and the APOP flag from the extras, builds the view model with them
 * and binds it, then styles the toolbar and, in APOP mode only, the progress header. Saving passes
 * the field's text to the view model, and the view model is released when the screen is destroyed.
 * Up and back behave differently in the two modes, and the Launcher starts the screen in either.
 */
package com.valnenia.seeker.views.view.home.profile.modules.galbeVia

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import activitybase.ThemedActivity
import app.databinding.TelviDexBinding
import app.galbevia.TelviDexViewModel
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.APOPHandler
import com.valnenia.seeker.views.utils.setToolbarIcon
import com.valnenia.seeker.views.utils.setupSeekBarPercent

/**
 * IT-skill editor of the pending actions, with the same plain and APOP modes and the same extras
 * as the other pending-action screens.
 */
class GalbeViaActivity : ThemedActivity() {
    private lateinit var binding: TelviDexBinding
    private lateinit var viewModel: TelviDexViewModel
    /**
     * Defaults stand when the extras are absent: plain mode with both weightages 0.
     */
    private var isFromApop = false
    private var currentWeightage = 0
    private var totalWeightage = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.extras?.let {
            currentWeightage = it.getInt("current_weightage", 0)
            totalWeightage = it.getInt("total_weightage", 0)
            isFromApop = it.getBoolean("is_from_apop", false)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_galbevia)
        // The view model receives the mode and both weightages before it is bound.
        viewModel = TelviDexViewModel(this, isFromApop, currentWeightage, totalWeightage)
        binding.setViewModel(viewModel)
        // The toolbar lives in the included footer layout, so it is made the action bar here.
        setSupportActionBar(binding.includedFooter.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setToolbarIcon(this, supportActionBar, isFromApop)
        binding.includedFooter.toolbarTitle.text =
            getString(if (isFromApop) R.string.update_your_profile else R.string.it_skills)
        binding.titleText.text = getString(R.string.it_skills)
        if (isFromApop) {
            // The weightage is made a string before it fills the format argument.
            binding.included.tvTitle.text = getString(R.string._8_ahead, "" + currentWeightage)
            // The progress bar and its label are set only in APOP mode; in plain mode they keep
            // their layout values.
            setupSeekBarPercent(isFromApop, binding.included.progressBar, totalWeightage, currentWeightage, binding.included.tvProgress)
        }
        // The text is read when the button is tapped, not when the screen is built.
        binding.submitButton.setOnClickListener { viewModel.saveSkill(binding.editText1.text.toString()) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // As on the other pending-action screens, up leaves the APOP flow and back is ignored
            // in it.
            if (isFromApop) {
                // In APOP mode up closes the screen and then suspends APOPHandler.
                finish()
                APOPHandler.suspendHandling()
            } else {
                // In plain mode this reaches super.onBackPressed, so up acts like back.
                onBackPressed()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // In APOP mode back does nothing, leaving up as the only way out.
        if (!isFromApop)
            super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is released after the activity's own teardown.
        viewModel.release()
    }

    companion object Launcher {
        /**
         * Only the type extra is set, so the screen opens in plain mode with both weightages 0.
         */
        fun start(context: ThemedActivity, type: String) {
            val intent = Intent(context, GalbeViaActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

        /**
         * Unlike the other launcher, type may be null here.
         */
        fun start(context: ThemedActivity, type: String?, currentWeightage: Int, totalWeightage: Int, isFromApop: Boolean) {
            val intent = Intent(context, GalbeViaActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("current_weightage", currentWeightage)
            intent.putExtra("total_weightage", totalWeightage)
            intent.putExtra("is_from_apop", isFromApop)
            context.startActivity(intent)
        }
    }
}
