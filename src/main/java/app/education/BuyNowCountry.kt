/*
 * Exposes a BuyNow's countryName for binding by holding the same ObservableField instance, so a
 * change made through either reference is seen by both.
 */
package app.education

import androidx.databinding.ObservableField
import com.valnenia.seeker.views.model.monstereducation.BuyNow
import com.valnenia.seeker.views.view.home.moredetails.modules.monsterEducation.BuyNowActivity

class BuyNowCountry(mContext : BuyNowActivity, buyNow: BuyNow) {
    val countryName: ObservableField<String>

    init {
        this.countryName = buyNow.countryName
    }



}
