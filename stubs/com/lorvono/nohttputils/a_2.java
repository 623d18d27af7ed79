// Stand-in for nohttputils (com.lorvono.nohttputils), whose classes the app names only by these short
// names: the entry point that hands out the start-up configuration builder.
package com.lorvono.nohttputils;

import android.content.Context;

import com.lorvono.nohttputils.c.c_2;

public class a_2 {

    private a_2() {
    }

    /**
     * A builder for the start-up configuration; its c() makes the configuration current.
     */
    public static c_2.a_2 a(Context context) {
        return new c_2.a_2(context);
    }
}
