/*
 * Declares a singleton object with no members; Kotlin creates one shared instance.
 */
package app.functional

object UnitHolder
