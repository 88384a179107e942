/*
 * Sends a job report to the API as a JSON body and publishes its progress through three LiveData
 * fields. reportJob sets loading to true and runs the request on the application's scheduler. Back
 * on the main thread it sets loading to false, then sets either success to true or error to the
 * thrown value.
 */
package com.valnenia.seeker.views.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valnenia.seeker.views.MSApplication
import app.network.SeekerApiService
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class ReportJobViewModel(
    private val msApiService: SeekerApiService,
    private val msApplication: MSApplication
) : ViewModel() {

    val loading = MutableLiveData<Boolean>()
    val success = MutableLiveData<Boolean>()
    val error = MutableLiveData<Throwable>()

    private val disposables = CompositeDisposable()

    fun reportJob(reason: String, name: String, email: String, details: String?, jobId: String) {
        loading.value = true
        val requestParams = JsonObject()
        requestParams.addProperty("category", reason)
        requestParams.addProperty("name", name)
        requestParams.addProperty("email", email)
        // A null or empty details string leaves the key out of the body rather than sending it
        // blank.
        if (!details.isNullOrEmpty()) {
            requestParams.addProperty("details", details)
        }
        requestParams.addProperty("jobId", jobId)
        val disposable = msApiService.reportBugJson(requestParams)
            .subscribeOn(msApplication.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loading.value = false
                success.value = true
            }, {
                loading.value = false
                error.value = it
            })
        disposables.add(disposable)
    }
}
