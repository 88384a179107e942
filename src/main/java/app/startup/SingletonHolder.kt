/*
 * Lazily builds one T from the first argument passed to getInstance, using double-checked locking
 * on a volatile field. Later arguments are ignored, and creator is dropped after use.
 */
package app.startup

open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var value: T? = null

    fun getInstance(arg: A): T {
        val existing = value
        if (existing != null) return existing
        synchronized(this) {
            val existingInLock = value
            if (existingInLock != null) return existingInLock
            val created = creator!!(arg)
            value = created
            creator = null
            return created
        }
    }
}
