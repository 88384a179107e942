/*
 * Holds a private map from String to Int, created empty by the constructor.
 */
package androidx.lifecycle

open class MethodCallsLogger {
    private val calls: MutableMap<String, Int>
    constructor() {
        this.calls = HashMap<String, Int>()
    }
}
