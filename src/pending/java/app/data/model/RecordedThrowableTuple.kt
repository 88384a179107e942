/*
 * Carries the same fields as a recorded throwable except its content.
 */
package app.data.model

data class RecordedThrowableTuple(
    var id: Long?,
    var tag: String?,
    var date: Long?,
    var clazz: String?,
    var message: String?,
)
