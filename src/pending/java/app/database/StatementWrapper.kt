/*
 * Adds execution to ProgramWrapper: h0 returns the inserted row ID or -1, and s returns the number
 * of rows changed.
 */
package app.database

import android.database.sqlite.SQLiteStatement
import d1.k_2

class StatementWrapper(private val statement: SQLiteStatement) :
    ProgramWrapper(statement), k_2 {
    override fun h0(): Long {
        return statement.executeInsert()
    }

    override fun s(): Int {
        return statement.executeUpdateDelete()
    }
}
