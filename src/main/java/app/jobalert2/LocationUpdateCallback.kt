/*
 * Takes one location fix from the fused location provider, feeds it into SearchResultsViewModel to
 * redraw the radius circle and, for accepted coordinates, rerun the search, and then stops
 * updates.
 */
package app.jobalert2

import android.view.View
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class LocationUpdateCallback(private val viewModel: SearchResultsViewModel, private val fusedLocationClient: FusedLocationProviderClient) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        super.onLocationResult(locationResult)
        // Only the first location in the result is used.
        if (!locationResult.locations.isNullOrEmpty()) {
            viewModel.latitudeValue = locationResult.locations[0].latitude
            viewModel.longitudeValue = locationResult.locations[0].longitude

            // The circle is redrawn even when the coordinates fail the check below.
            viewModel.drawRadiusCircle(viewModel.searchRadius, viewModel.mapController)
            // Example: latitude -33.9 and longitude 18.4 pass because the longitude is positive,
            // while -33.9 and -70.6 fail, so no location is set and no reload happens.
            if (viewModel.latitudeValue > 0.0 || viewModel.longitudeValue > 0.0) {
                viewModel.latitudeText = viewModel.latitudeValue.toString()
                viewModel.longitudeText = viewModel.longitudeValue.toString()
                viewModel.setLocation(viewModel.latitudeValue, viewModel.longitudeValue)
                viewModel.loadBundle(viewModel.bundle, false)
                viewModel.reloadResults()
            }
            // Updates are removed in both branches, so this callback handles at most one delivered
            // result.
            fusedLocationClient.removeLocationUpdates(this)
        } else {
            fusedLocationClient.removeLocationUpdates(this)
        }
        // The progress indicator is hidden whatever the result.
        viewModel.locationProgressVisibility.set(View.GONE)
    }
}
