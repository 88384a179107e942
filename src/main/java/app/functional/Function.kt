/*
 * Declares an empty interface whose type parameter R is covariant, marked out.
 */
package app.functional

interface Function<out R> {

}
