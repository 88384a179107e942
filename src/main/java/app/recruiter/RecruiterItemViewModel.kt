/*
 * Display wrapper for a recruiter entry in which every getter reads the item's field on each call
 * and returns an empty string when that field is null.
 */
package app.recruiter

import android.content.Context
import com.valnenia.seeker.views.model.recruiter.RecruiterItem
import java.util.Observable

class RecruiterItemViewModel(private val context: Context,  private var item: RecruiterItem,  private var pos: Int): Observable() {
    /**
     * Nothing is cached, so the result follows the current field value.
     */
    val name get() = if (item.name==null) "" else  item.name!!
    val day get() = if (item.day==null) "" else  item.day!!
    val placeName get() = if (item.placeName==null) "" else  item.placeName!!
    val location get() = if (item.location==null) "" else  item.location!!

}
