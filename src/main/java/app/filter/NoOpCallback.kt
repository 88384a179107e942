/*
 * Implements ResultCallback with empty handlers, so callers can discard both success and error.
 */
package app.filter

import app.jsonconverter.ResultCallback

class NoOpCallback : ResultCallback {
    override fun onSuccess(result: Any?) {

    }

    override fun onError(throwable: Throwable?) {

    }
}
