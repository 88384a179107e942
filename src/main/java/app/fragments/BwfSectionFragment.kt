/*
 * Shows an image banner. When tapped, it records a home-page banner click in analytics and then
 * opens a web page in WebViewActivity with a title from string resources.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import activitybase.BaseFragment
import app.databinding.ImageBinding
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.view.common.WebViewActivity

class BwfSectionFragment : BaseFragment() {
    private lateinit var mBinding: ImageBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_bwf_section, container, false);
        // The method reference fits View.OnClickListener because openBwfPage takes the clicked
        // View.
        mBinding.image.setOnClickListener(this::openBwfPage);
        return mBinding.root;
    }

    private fun openBwfPage(view:View){
        // requireContext throws if the fragment is not attached when the click arrives.
        val mContext = requireContext();
        AnalyticsTrackingUtils.getInstance(mContext).trackBannerClick(
            "Home Page")
        WebViewActivity.openUrlWithTitleAndFlag(requireContext(), "<host-address>/badminton", getString(R.string.bwf_title), true);
    }

    companion object
}
