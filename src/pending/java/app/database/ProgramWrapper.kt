/*
 * Adapts an Android SQLiteProgram to i_2 by forwarding each bind call, and close, to the wrapped
 * program.
 */
package app.database

import android.database.sqlite.SQLiteProgram
import d1.i_2

open class ProgramWrapper(private val program: SQLiteProgram) : i_2 {
    /**
     * Like every bind method here, the index uses SQLite's 1-based parameter numbering.
     */
    override fun J0(index: Int) {
        program.bindNull(index)
    }

    override fun t0(index: Int, value: Long) {
        program.bindLong(index, value)
    }

    override fun v(index: Int, value: Double) {
        program.bindDouble(index, value)
    }

    override fun k0(index: Int, value: String) {
        program.bindString(index, value)
    }

    override fun x0(index: Int, value: ByteArray) {
        program.bindBlob(index, value)
    }

    /**
     * Closing releases the wrapped program, so no bind should follow.
     */
    override fun close() {
        program.close()
    }
}
