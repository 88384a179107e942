/*
 * Stores one recorded throwable: tag, time, class name, message and full content, all nullable.
 */
package app.data.model

data class RecordedThrowable(
    var id: Long?,
    var tag: String?,
    var date: Long?,
    var clazz: String?,
    var message: String?,
    var content: String?,
)
