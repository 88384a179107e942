package app.currency.data

import app.jsonconverter.ResultCallback

/**
 * A ResultCallback for store calls whose outcome the caller ignores.
 */
interface ApplyJobCallback : ResultCallback {
    override fun onSuccess(value: Any?) {}

    override fun onError(throwable: Throwable?) {}
}
