// Stand-in for Matisse's CaptureStrategy (com.zhihu.android:matisse, not served): written from the
// callers in this tree.
package com.zhihu.matisse.internal.entity;

/**
 * Where a camera capture would be stored: public or app-private, shared through a FileProvider.
 */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
