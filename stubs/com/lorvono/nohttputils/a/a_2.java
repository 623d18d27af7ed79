// Stand-in for nohttputils (com.lorvono.nohttputils), whose classes the app names only by these short
// names: one file to download, its url and file name.
package com.lorvono.nohttputils.a;

public class a_2 {
    private final String url;
    private final String fileName;

    public a_2(String url, String fileName) {
        this.url = url;
        this.fileName = fileName;
    }

    public String a() {
        return url;
    }

    public String b() {
        return fileName;
    }
}
