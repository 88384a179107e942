/*
 * Shows the CV headline editor. initViews reads an existing headline and an auto-update flag from
 * the extras, inflates the layout, and binds a NorneTroViewModel built on a new EmploymentModel.
 * The activity registers itself as a java.util.Observer of the view model before passing the flag
 * through setFromProfile. A touch listener lets the input field scroll inside a scrolling parent.
 */
package com.valnenia.seeker.views.view.home.profile.modules.nornetro

import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import app.nornetro.NorneTroViewModel
import app.databinding.EmploymentBinding
import app.config2.SessionStore
import activitybase.ThemedActivity
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel
import com.valnenia.seeker.views.utils.AnalyticsUtils
import com.valnenia.seeker.views.utils.setBackArrowIcon
import java.util.Observable
import java.util.Observer

class NorneTroActivity : ThemedActivity(), Observer {
    private lateinit  var viewModel: NorneTroViewModel
    private lateinit var binding: EmploymentBinding
    private var isFromApop=false
    /**
     * A new empty model is made for each activity instance and handed to the view model.
     */
    private val employmentModel = EmploymentModel()


    private fun initViews() {
        // Stays null when there are no extras or no such key, and is passed to the view model as
        // is.
        var activeProfileNorneTro: String? = null
        intent?.extras?.let {
            activeProfileNorneTro = it.getString("activeProfileNorneTro")
            // The key name comes from SessionStore, so the launcher must use the same key for the
            // flag to be read.
            if (it.containsKey(SessionStore.getAutoUpdatedKey())) {
                isFromApop = it.getBoolean(SessionStore.getAutoUpdatedKey(), false)
            }
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_cv_headline)
        setSupportActionBar(binding.toolbarHolder.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }
        setBackArrowIcon(this, supportActionBar)
        binding.toolbarHolder.title.text = getString(R.string.cv_headline)
        viewModel = NorneTroViewModel(this, employmentModel, activeProfileNorneTro)
        binding.setViewModel(viewModel)
        binding.inputField.setOnTouchListener(View.OnTouchListener { v: View, event: MotionEvent ->
            if (binding.inputField.hasFocus()) {
                // While the field has focus, the parent is stopped from intercepting the gesture,
                // so drags scroll the field's text rather than the page.
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_SCROLL -> {
                        // A scroll action gives interception back to the parent and consumes the
                        // event.
                        v.parent.requestDisallowInterceptTouchEvent(false)
                        return@OnTouchListener true
                    }
                }
            }
            // Returning false leaves normal handling, such as cursor placement, to the field.
            false
        })
        // The observer is registered before setFromProfile, so any notification that call sends
        // reaches update.
        observeViewModel(viewModel)
        viewModel.setFromProfile(isFromApop)
    }

    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun update(o: Observable?, arg: Any?) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The up arrow follows the same path as system back.
            onBackPressed()
            true
        } else
            super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsUtils.trackScreen("ADD_CV_HEADLINE_SCREEN")
    }

}
