/*
 * Holds two data-binding visibility values, both lateinit and set by the owner before they are
 * read.
 */
package app.home

import java.util.Observable

class ObservableIntHolder : Observable() {
    lateinit var primaryVisibility: androidx.databinding.ObservableInt
    lateinit var secondaryVisibility: androidx.databinding.ObservableInt
}
