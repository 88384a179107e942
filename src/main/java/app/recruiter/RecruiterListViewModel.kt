/*
 * State for a recruiter list screen, made up of three bindable string fields, a list of entries
 * seeded with defaults on first read, and a disposable container that release disposes and then
 * drops.
 */
package app.recruiter

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import com.valnenia.seeker.views.model.recruiter.RecruiterItem
import java.util.Observable
import io.reactivex.disposables.CompositeDisposable

class RecruiterListViewModel(private val context:Context):Observable() {
    /**
     * The three fields start as "10", "01" and "14", and only their getters expose them.
     */
    private  var firstState:ObservableField<String> = ObservableField("10")
    private  var secondState:ObservableField<String> = ObservableField("01")
    private  var thirdState:ObservableField<String> = ObservableField("14")
    private var items:MutableList<RecruiterItem>  = mutableListOf()
    /**
     * This is nullable so release can drop it, and after that the safe call makes
     * disposeSubscription do nothing.
     */
    private var disposables: CompositeDisposable?= CompositeDisposable()
    private fun disposeSubscription() {
        disposables?.let { if (!it.isDisposed()) it.dispose() }
    }
    fun getThirdState():ObservableField<String> = thirdState
    fun getSecondState():ObservableField<String> = secondState

    // Fills the list with the default recruiter entries on first access
    fun getItems():List<RecruiterItem>{
        // The seed runs only while the list is empty, so if TEMP_DATA is empty every call tries to
        // seed it again.
        if (items.isEmpty()){
            items.addAll(RecruiterItem.TEMP_DATA)
        }
        // This returns the backing mutable list itself rather than a copy.
        return items
    }
    fun getFirstState():ObservableField<String> = firstState
    fun onClickFirst(view:View){

    }
    fun onClickSecond(view:View){

    }
    fun onClickThird(view:View){

    }
    fun release(){
        // Disposing comes before nulling, so the subscriptions are never dropped without being
        // disposed, and a second release call does nothing.
        disposeSubscription()
        disposables = null
    }
}
