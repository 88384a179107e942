/*
 * Declares an interface exposing one read-only property, value, of type T.
 */
package app.functional

interface Lazy<T> {
    val value: T
}
