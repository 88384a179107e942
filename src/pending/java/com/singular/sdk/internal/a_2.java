/*
 * Declares interface a_2, which nests interface a_3; of its methods, only e declares IOException.
 */
package com.singular.sdk.internal;

import java.io.IOException;

public interface a_2 {

    interface a_3 {

        boolean a(x_2 p0, int p1, String p2);

    }

    String b();

    a_3 d();

    boolean e(x_2 p0) throws IOException;

    long f();

}
