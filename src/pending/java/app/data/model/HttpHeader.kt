/*
 * Holds one HTTP header as a pair of non-null name and value strings.
 */
package app.data.model

import bg.c_2

data class HttpHeader(
    @c_2("name")
    val name: String,
    @c_2("value")
    val value: String,
)
