/*
 * Holds one auto-suggest entry with its name and metadata, and a fixed sample list of twenty
 * entries built from names alone.
 */
package com.valnenia.seeker.views.model.search

import androidx.annotation.Keep

@Keep
data class AutoSuggestItem(

	var name:String?= ""
) {
	// Only name takes part in equals, hashCode, copy and toString
	val id: String =""

	/**
	 * Declared val, so Kotlin code cannot reassign it after construction; it stays an empty string
	 * unless set some other way.
	 */
	val type: String= ""

	/**
	 * The only body property that can be reassigned or set to null.
	 */
	var count: Int?= 0

	val score: Double= 0.0

	val createdAt: Long =0L

	val updatedAt: Long =0L

	companion object{
		/**
		 * Each sample item sets only name, so its body properties keep their empty or zero
		 * defaults; two items with the same name would compare equal.
		 */
		val TEMP_DATA_TAGS = listOf(
			AutoSuggestItem(name = "Java"),
			AutoSuggestItem(name = "C"),
			AutoSuggestItem(name = "C++"),
			AutoSuggestItem(name = "C#"),
			AutoSuggestItem(name = "Python"),
			AutoSuggestItem(name = "Visual Basic .NET"),
			AutoSuggestItem(name = "PHP"),
			AutoSuggestItem(name = "JavaScript"),
			AutoSuggestItem(name = "Delphi/Object Pascal"),
			AutoSuggestItem(name = "Swift"),
			AutoSuggestItem(name = "Perl"),
			AutoSuggestItem(name = "Ruby"),
			AutoSuggestItem(name = "Assembly language"),
			AutoSuggestItem(name = "R"),
			AutoSuggestItem(name = "Visual Basic"),
			AutoSuggestItem(name = "Objective-C"),
			AutoSuggestItem(name = "Go"),
			AutoSuggestItem(name = "MATLAB"),
			AutoSuggestItem(name = "PL/SQL"),
			AutoSuggestItem(name = "Scratch")
		)
	}
}
