/*
 * Shows a home-page banner ad. It builds an Ad Manager view from a stored ad unit ID, adds the
 * view to the layout's container and loads it. A listener shows the ad section only after a
 * successful load and hides it on failure, and clicks are reported to analytics.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.databinding.FragmentAdsBinding
import app.startup.Logger
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import activitybase.BaseFragment

class AdsFragment : BaseFragment() {
    private lateinit var mBinding: FragmentAdsBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ads, container, false);

        // The preference lookup returns a nullable String, so the empty-string fallback is applied
        // again when the unit ID is assigned below.
        val adUnitid: String? = MonsterPreferences.getInstance(mContext).getStringWithDefault("unitid_ads_home", "")
        val adView = AdManagerAdView(mContext);
        // The server may fill the slot with either size, a 320x100 or a 320x50 banner.
        adView.setAdSizes(AdSize(320, 100), AdSize(320, 50));
        adView.adUnitId = adUnitid ?: "";

        // The view is attached to the container before loading. The listener toggles the
        // surrounding adSection, not the container itself.
        mBinding.adContainer.addView(adView);
        val adRequest = AdManagerAdRequest.Builder().build()
        // loads the ad inside the fragment's lifecycle scope
        lifecycleScope.launch {
            adView.loadAd(adRequest)
        }
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                // GONE removes the section's space from the layout rather than leaving a blank
                // area where the ad would be.
                mBinding.adSection.visibility = View.GONE;
                Logger.debug("adSBaneer", "onAdFailedToLoad")
            }

            override fun onAdLoaded() {
                mBinding.adSection.visibility = View.VISIBLE;

                Logger.debug("adSBaneer", "onAdLoaded")
            }

            override fun onAdClosed() {
                Logger.debug("adSBaneer", "onAdClosed")
            }

            override fun onAdClicked() {
                Logger.debug("adSBaneer", "onAdClicked")
                AnalyticsTrackingUtils.getInstance(mContext).trackAction("adBanner", "Yes");
            }

            override fun onAdOpened() {
                Logger.debug("adSBaneer", "onAdOpened")
            }
        }
        return mBinding.root;
    }

    companion object
}
