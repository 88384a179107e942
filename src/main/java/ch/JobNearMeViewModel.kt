package ch

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.net.Uri
import android.view.View
import android.widget.SeekBar
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.google.android.gms.maps.GoogleMap
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.jobnearme.JobNearMeItem
import java.util.Observable

/**
 * The jobs-near-me screen: the radius the seek bar picks goes to the screen's observers, which
 * redraw the map around the last known location; the share and map buttons hand that location on.
 */
class JobNearMeViewModel(private val activity: Activity) : Observable() {
    val loadingVisibility = ObservableInt(View.VISIBLE)
    val title = ObservableField(activity.getString(R.string.jobs_near_me_))
    val subtitle = ObservableField("")
    private val radiusLabel = ObservableField("")
    private var location: Location? = null
    private var radius = 0
    private var map: GoogleMap? = null

    private val locationListener = LocationListener {
        location = it
        loadingVisibility.set(View.GONE)
        subtitle.set("${it.latitude}, ${it.longitude}")
    }

    fun getLocationListener(): LocationListener = locationListener

    fun getJobList(): List<JobNearMeItem> = JobNearMeItem.TEMP_DATA

    fun getRadiusLabel(): ObservableField<String> = radiusLabel

    fun setupMap(googleMap: GoogleMap?) {
        map = googleMap
    }

    fun updateRadius(km: Int, googleMap: GoogleMap?) {
        radius = km
        map = googleMap
    }

    fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = notifyRadius(progress)

    private fun notifyRadius(km: Int) {
        setChanged()
        notifyObservers(km)
    }

    fun onShareClick(view: View) {
        val text = location?.let { "geo:${it.latitude},${it.longitude}" } ?: title.get()
        activity.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
    }

    fun onBackClick(view: View) = activity.finish()

    fun onMapClick(view: View) {
        val here = location ?: return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:${here.latitude},${here.longitude}")))
    }

    /** Asks the screen to redraw the current radius. */
    fun onRetryClick(view: View) = notifyRadius(radius)
}
