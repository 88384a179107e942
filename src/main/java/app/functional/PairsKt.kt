/*
 * Adds an infix extension that builds a Pair, so a pairOf b yields (a, b).
 */
package app.functional

infix fun <A, B> A.pairOf(that: B): Pair<A, B> {
	    return Pair(this, that)
	}
