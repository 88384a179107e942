/*
 * Declares an open internal class extending PlaceholderBase that adds no members of its own.
 */
package app.functional

internal open class Placeholder : PlaceholderBase()
