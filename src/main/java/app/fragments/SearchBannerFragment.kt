/*
 * Inflates the search banner layout with data binding and attaches a ViewAllJobsClickHandler,
 * built from the base fragment's mContext, as its view model.
 */
package app.fragments

import activitybase.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.HeaderBinding2
import app.home.ViewAllJobsClickHandler
import com.valnenia.seeker.views.R

class SearchBannerFragment :  BaseFragment() {

  private  var mBinding : HeaderBinding2 ?= null

  companion object {




  }

  private lateinit var viewModel: ViewAllJobsClickHandler

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_banner, container, false)

    viewModel = ViewAllJobsClickHandler(mContext)

    // The !! holds because inflate assigned mBinding just above.
    mBinding!!.setViewModel(viewModel)

    return mBinding!!.root

  }

}
