/*
 * Declares an Observable subclass that adds no fields or methods.
 */
package app.home

import java.util.Observable

class EmptyViewModel : Observable()
