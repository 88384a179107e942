// Stand-in for play-services-maps' com.google.android.gms.maps.GoogleMap (play-services-maps is
// not served by any registry). No map is rendered or fetched: this is the plain handle a map
// fragment hands to its callback.
package com.google.android.gms.maps;

public final class GoogleMap {
    GoogleMap() {
    }
}
