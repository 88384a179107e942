// Stand-in for play-services-maps' com.google.android.gms.maps.OnMapReadyCallback
// (play-services-maps is not served by any registry).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
