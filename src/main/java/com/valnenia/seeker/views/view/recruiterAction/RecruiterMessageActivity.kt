/*
 * Shows one recruiter message, built from a RecruiterViewedData object passed between screens as
 * JSON. start serializes the object with Gson into the "data" extra. onCreate calls initViews,
 * which parses that extra back into the same class and then runs setupViews. setupViews sets up
 * the toolbar and hands the parsed object to a RecruiterViewedViewModel that is bound to the
 * layout. The activity is also registered as an observer of that view model.
 */
package com.valnenia.seeker.views.view.recruiterAction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import activitybase.ThemedActivity
import app.databinding.RefreshActivityBinding
import app.recruiter2.RecruiterViewedViewModel
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.modules.recruiteractioncount.RecruiterViewedData
import com.valnenia.seeker.views.utils.setBackArrowIcon
import java.util.Observable
import java.util.Observer

class RecruiterMessageActivity : ThemedActivity(), Observer {

    private lateinit var mBinding: RefreshActivityBinding
    private lateinit var viewModel: RecruiterViewedViewModel

    /**
     * Filled from the intent in initViews, and it must be assigned before setupViews passes it to
     * the view model.
     */
    private lateinit var recruiterViewedData: RecruiterViewedData

    // --------------------------
    // Setup views
    // --------------------------
    private fun setupViews(){

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_recruiter_message)
        setSupportActionBar(mBinding.includedState.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        mBinding.includedState.toolbarTitle.text = getString(R.string.recruiter_message)
        
        // The view model is built from the data parsed out of the intent.
        viewModel = RecruiterViewedViewModel(this, recruiterViewedData)
        mBinding.setViewModel(viewModel)

        observeViewModel(viewModel)
    }

    // ---------------------
    // Observe View model
    // ---------------------
    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }

    private fun initViews(){
        // The object is only parsed when the intent carries extras that contain the "data" key.
        if(intent != null && intent.extras != null) {
            val bundle = intent.extras
            if (bundle!!.containsKey("data"))
                recruiterViewedData = Gson().fromJson(intent.extras!!.getString("data"), RecruiterViewedData::class.java)
        }

        // setupViews runs only after parsing, because it reads recruiterViewedData.
        setupViews()
    }

    // ---------------------
    // Override methods
    // ---------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The up arrow behaves the same as back.
        return if (id == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun update(observable: Observable?, arg: Any?) {
        TODO("not implemented")
    }

    companion object {
        /**
         * The data travels as a JSON string under the key "data", which initViews reads back with
         * the same key and class.
         */
        fun start(context: Context, recruiterViewedData: RecruiterViewedData) {

            val intent = Intent(context, RecruiterMessageActivity::class.java)
            intent.putExtra("data", Gson().toJson(recruiterViewedData))
            context.startActivity(intent)

        }
    }
}
