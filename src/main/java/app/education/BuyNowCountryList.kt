/*
 * Builds a hard-coded list of six countries as BuyNow items.
 */
package app.education

import android.content.Context
import androidx.databinding.ObservableField
import com.valnenia.seeker.views.model.monstereducation.BuyNow
import java.util.ArrayList
import java.util.Observable

class BuyNowCountryList(mContext: Context, val stringExtra: String) : Observable() {
    private var buyNows: MutableList<BuyNow>

    init {
        this.buyNows = ArrayList()
    }

    /**
     * Each call appends the same six entries to the shared list and returns that list itself, so a
     * second call yields twelve items with every country listed twice.
     */
    fun getCountries():List<BuyNow>{
        buyNows.add(BuyNow(ObservableField("India")))
        buyNows.add(BuyNow(ObservableField("Australia")))
        buyNows.add(BuyNow(ObservableField("Hong Kong")))
        buyNows.add(BuyNow(ObservableField("Indonesia")))
        buyNows.add(BuyNow(ObservableField("Malasia")))
        buyNows.add(BuyNow(ObservableField("Canada")))

        return buyNows
    }
}
