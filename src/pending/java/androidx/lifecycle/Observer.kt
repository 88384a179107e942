/*
 * Declares a functional interface, so a lambda taking T can implement onChanged.
 */
package androidx.lifecycle

fun interface Observer<T> {

    fun onChanged(value: T)
}
