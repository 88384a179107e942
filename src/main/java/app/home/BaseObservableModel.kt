/*
 * Declares no members and adds nothing to java.util.Observable.
 */
package app.home

import java.util.Observable

class BaseObservableModel : Observable() {

}
