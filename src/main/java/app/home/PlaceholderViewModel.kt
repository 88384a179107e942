/*
 * Binding model with no state or behaviour of its own.
 */
package app.home

import java.util.Observable

class PlaceholderViewModel : Observable()
