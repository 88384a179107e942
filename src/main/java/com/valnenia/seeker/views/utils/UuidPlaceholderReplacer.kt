package com.valnenia.seeker.views.utils

/**
 * Turns a template character into a random hex digit; characters other than 'x' get the variant bits.
 */
val UuidPlaceholderReplacer: (MatchResult) -> CharSequence = { match ->
    val v = if (match.value[0] == 'x') ((Math.random() * 16).toInt()) else (((Math.random() * 16).toInt() and 3) or 8)
    v.toString(16)
}
