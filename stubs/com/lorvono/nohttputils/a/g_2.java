// Stand-in for nohttputils (com.lorvono.nohttputils), whose classes the app names only by these short
// names: gives each download url its "what" number.
package com.lorvono.nohttputils.a;

import java.util.Map;

public class g_2 {
    private static final g_2 INSTANCE = new g_2();

    private int what;

    private g_2() {
    }

    public static g_2 a() {
        return INSTANCE;
    }

    /**
     * The number the next new url counts on from.
     */
    public void a(int lastWhat) {
        what = lastWhat;
    }

    /**
     * The number whats already holds for url, else the next number not yet in whats, which is then
     * stored for url.
     */
    public int a(Map<String, Integer> whats, String url) {
        Integer known = whats.get(url);
        if (known != null) {
            return known;
        }
        do {
            what++;
        } while (whats.containsValue(what));
        whats.put(url, what);
        return what;
    }
}
