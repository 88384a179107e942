/*
 * Shows jobs near the user on a map screen: onCreate builds the binding, toolbar, map and job
 * list, and only then starts network location updates, because that step needs the view model's
 * listener. Location permission is requested at runtime on Android M and later, and the launcher's
 * callback either registers the same listener or shows a failure toast. The view model is a
 * java.util.Observable; when it sends an Int radius, update redraws the radius on the map and sets
 * the label text. onDestroy unregisters the view model's listener from the LocationManager.
 */
package com.valnenia.seeker.views.view.jobs.jobnearme

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import bc.ActivityJobNearMeBinding

import ch.JobNearMeViewModel

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.jobnearme.JobNearMeItem
import com.valnenia.seeker.views.utils.ViewUtils

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions

import java.util.Observable
import java.util.Observer

import ke.JobNearMeAdapter

import lc.AppLogger

import nc.BaseActivity

import app.permission.PermissionChecker

import app.config2.SessionStore

class JobNearMeActivity : BaseActivity(), Observer, OnMapReadyCallback {

    lateinit var activityJobNearMeBinding: ActivityJobNearMeBinding
    private lateinit var viewModel: JobNearMeViewModel
    private lateinit var jobNearMeAdapter: JobNearMeAdapter
    private var locationManager:LocationManager? = null
    private var googleMap:GoogleMap? = null

    /**
     * Set when the activity object is built and used as the Context for the adapter and the layout
     * manager.
     */
    private var context: Context = this

    /**
     * Both levels are requested together, and a grant of either one is enough to start updates.
     */
    private val locationPermissions = arrayOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)

    /**
     * The launcher has to be registered as a field, before the activity is started, which the
     * androidx result API requires.
     */
    private val permissionLauncher = registerForActivityResult(RequestMultiplePermissions()) {
        result -> onPermissionResult(this, result)
    }

    companion object{
        /**
         * Lives in the companion and takes the activity as a parameter, so it reaches private
         * members through the passed instance.
         */
        private fun onPermissionResult(view: JobNearMeActivity, result: Map<String, Boolean>) {
            // The map lookup returns Boolean?, so a permission missing from the result is treated
            // as denied.
            if (result[ACCESS_COARSE_LOCATION] == true || result[ACCESS_FINE_LOCATION] == true) {
                try {
                    // A minimum time of 0 ms and a distance of 0f ask for every network fix, and a
                    // null locationManager makes this a no-op.
                    view.locationManager?.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0f, view.viewModel.getLocationListener())
                } catch (ex: SecurityException) {
                    // LocationManager throws SecurityException if permission is not held at call
                    // time, and the error is only logged here.
                    AppLogger.log("myTag", "Security Exception, no location available")
                }
            } else {
                ViewUtils.showToast(
                    view,
                    R.string.permission_denied_toast,
                    true,
                    SessionStore.AlertStatus.FAIL
                )
            }
        }
    }

    private fun setupViews() {
        // The layout must be set before findFragmentById, because the map fragment is declared in
        // it.
        activityJobNearMeBinding = DataBindingUtil.setContentView(this, R.layout.activity_job_near_me)
        // Created before setupAdapter and observeViewModel, which both read it.
        viewModel = JobNearMeViewModel(this)
        activityJobNearMeBinding.vm = viewModel
        setSupportActionBar(activityJobNearMeBinding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        ViewUtils.styleActionBar(this, supportActionBar)
        activityJobNearMeBinding.toolbar.tvTitle.text = resources.getString(R.string.jobs_near_me_)
        activityJobNearMeBinding.seekbar.progress
        // The cast throws if R.id.map is missing or is not a SupportMapFragment.
        val mapFragment: SupportMapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The map arrives later in onMapReady, so googleMap stays null until then.
        mapFragment.getMapAsync(this)
        setupAdapter()
        observeViewModel(viewModel)
    }

    private fun initLocation() {
        // Kept nullable, so every later call on it is skipped if the service is unavailable.
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        requestLocationUpdates()
    }

    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }

    private fun setupAdapter() {
        // The adapter receives the list that exists at setup time.
        val arrListItems: List<JobNearMeItem> = viewModel.getJobList()
        jobNearMeAdapter = JobNearMeAdapter(context, arrListItems)
        activityJobNearMeBinding.rvJobNearMe.layoutManager = LinearLayoutManager(context)
        activityJobNearMeBinding.rvJobNearMe.adapter = jobNearMeAdapter
    }

    fun requestLocationUpdates() {
        val permissionChecker = PermissionChecker(this.applicationContext)
        // Below M, permissions are granted at install time, so updates are requested directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissionChecker.hasMissingPermissions(locationPermissions)) {
                permissionLauncher.launch(locationPermissions)
            } else {
                try {
                    locationManager?.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0f, viewModel.getLocationListener())
                } catch (ex: SecurityException) {
                    AppLogger.log("myTag", "Security Exception, no location available")
                }
            }
        } else {
            try {
                locationManager?.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0f, viewModel.getLocationListener())
            } catch (ex: SecurityException) {
                AppLogger.log("myTag", "Security Exception, no location available")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        initLocation()
    }

    override fun onDestroy() {
        locationManager?.removeUpdates(viewModel.getLocationListener())
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home id comes from the up arrow enabled in setupViews and is handled as a back
        // press.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Only Int values from a JobNearMeViewModel are handled; for example, 5 updates the map radius
     * and sets the label to "Within 5 Kms", and any other argument is ignored.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (o is JobNearMeViewModel) {
            if (arg is Int) {
                // googleMap may still be null here if the map is not ready yet.
                viewModel.updateRadius(arg, googleMap)
                viewModel.getRadiusLabel().set("Within ${arg} Kms")
            }
        }
    }

    /**
     * A null map is stored and passed on as it is.
     */
    override fun onMapReady(m: GoogleMap?) {
        googleMap = m
        viewModel.setupMap(googleMap)
    }

}
