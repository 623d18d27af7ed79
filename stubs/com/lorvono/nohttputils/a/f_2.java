// Stand-in for nohttputils (com.lorvono.nohttputils), whose classes the app names only by these short
// names: hands out download configuration builders.
package com.lorvono.nohttputils.a;

public class f_2 {

    private f_2() {
    }

    public static e_2.a_2 a() {
        return new e_2.a_2();
    }
}
