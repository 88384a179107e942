package com.valnenia.seeker.views.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valnenia.seeker.views.MSApplication
import app.network.SeekerApiService
import request.RequestParams

class ReportJobViewModel(
    private val msApiService: SeekerApiService,
    private val msApplication: MSApplication
) : ViewModel() {

    val loading = MutableLiveData<Boolean>()
    val success = MutableLiveData<Boolean>()
    val error = MutableLiveData<Throwable>()

    private val disposables = xq.a_2()

    fun reportJob(reason: String, name: String, email: String, details: String?, jobId: String) {
        // Both callbacks given to the request below clear loading, so it never stays true once a
        // response or an error arrives.
        loading.m(true)
        val requestParams = RequestParams()
        requestParams.put("category", reason)
        requestParams.put("name", name)
        requestParams.put("email", email)
        // An empty or null details string leaves the key out of the request instead of sending an
        // empty value.
        if (!details.isNullOrEmpty()) {
            requestParams.put("details", details)
        }
        requestParams.put("jobId", jobId)
        val disposable = msApiService.reportBugJson(requestParams)
            .q(msApplication.scheduler)
            .i(wq.a_2.a())
            .n({
                loading.m(false)
                success.m(true)
            }, {
                loading.m(false)
                error.m(it)
            })
        disposables.b(disposable)
    }
}
