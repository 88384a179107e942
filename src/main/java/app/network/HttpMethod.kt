/*
 * Declares three enum constants, GET, POST and DELETE, with ordinals 0 through 2.
 */
package app.network

enum class HttpMethod {
    GET,
    POST,
    DELETE
}
