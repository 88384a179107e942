/*
 * Passes the configuration's fields a through e, in that order, to a new AnalyticsHelper and
 * returns it.
 */
package app.database

import d1.h_2

class OpenHelperFactory : h_2.c_2 {
    override fun a(configuration: h_2.b_2): h_2 {
        return AnalyticsHelper(
            configuration.a,
            configuration.b,
            configuration.c,
            configuration.d,
            configuration.e
        )
    }
}
