package app.jobapply

/**
 * Reports one action's start, completion or failure, and loading visibility.
 */
abstract class ActionCallback {
    abstract fun onStarted()

    abstract fun onCompleted()

    abstract fun onLoadingChanged(visible: Boolean)

    abstract  fun onFailure(throwable: Throwable)
}
