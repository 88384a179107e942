package com.valnenia.seeker.views.view.home.modules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import bc.FragmentAdsBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.PrefsHelper
import com.valnenia.seeker.views.view.BaseFragment
import lc.AppLogger

/**
 * Shows a single ad-manager banner. The unit id is read from prefs, and the banner is only made
 * visible once an ad loads.
 */
class AdsFragment : BaseFragment() {
    private lateinit var mBinding: FragmentAdsBinding
    companion object

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: FragmentAdsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ads, container, false)
        mBinding = view
        // A missing pref maps to the "" default, so the unit id is never null.
        val PREFS = PrefsHelper.getInstance(appContext).getString(
            "unitid_ads_home",
            ""
        )?: ""
        val adView = AdManagerAdView(appContext)
        // Both sizes are offered, so the ad server may fill either a 320x100 or a 320x50 creative.
        adView.setAdSizes(AdSize(320, 100) ,AdSize(320,50))
        adView.adUnitId = PREFS

        mBinding.adContainer.addView(adView)
        val adRequest = AdManagerAdRequest.Builder().build()

        // Loading runs in lifecycleScope, so it is tied to this fragment's lifecycle.
        lifecycleScope.launchWhenCreated {
            adView.loadAd(adRequest)
        }
        adView.adListener = object : AdListener() {
            override fun onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                AppLogger.log("adSBaneer", "onAdClicked")
            }

            override fun onAdClosed() {
                // Code to be executed when the user closed an ad and return to the app.
                AppLogger.log("adSBaneer", "onAdClosed")
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Code to be executed when an ad request fails.
                    view.adLayout.visibility = View.GONE
                AppLogger.log("adSBaneer", "onAdFailedToLoad")
            }

            override fun onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                    view.adLayout.visibility = View.VISIBLE
                AppLogger.log("adSBaneer", "onAdLoaded")
            }

            override fun onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                AppLogger.log("adSBaneer", "onAdOpened")
            }
        }
        return mBinding.root
    }

}
