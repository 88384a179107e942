package app.home

import androidx.databinding.ObservableInt
import java.util.Observable

/**
 * Exposes a count as text and three observable ints for data binding.
 */
class ProfileCountsViewModel : Observable() {

    /**
     * The setters are private, so only this class can assign these observables.
     */
    lateinit var primaryCount: ObservableInt
        private set
    lateinit var secondaryCount: ObservableInt
        private set
    lateinit var tertiaryCount: ObservableInt
        private set

    private var count: Int = 0

    /**
     * Recomputed on each read. For example, a count of 0 gives "0".
     */
    val countText: String
        get() = count.toString()
}
