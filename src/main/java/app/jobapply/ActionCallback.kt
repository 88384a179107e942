/*
 * Receives save and unsave outcomes and loading changes from JobApplyHelper.
 */
package app.jobapply

interface ActionCallback {
    fun onStarted()

    fun onCompleted()

    fun onLoadingChanged(visible: Boolean)

    fun onFailure(throwable: Throwable?)
}
