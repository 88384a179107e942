/*
 * Starts Mobile Ads initialization when an instance is constructed, in a global coroutine on the
 * IO dispatcher, so construction returns at once; exceptions are only printed.
 */
package app.startup

import android.content.Context
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MobileAdsInitializer(context: Context) {
    init {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    MobileAds.initialize(context)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }
}
