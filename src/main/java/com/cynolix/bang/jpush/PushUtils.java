/*
 * Holds one stateless static string check.
 */
package com.cynolix.bang.jpush;

/**
 * 推送相关的小工具
 */
public class PushUtils {

    /**
     * null、空串或只有空白时为true
     */
    public static boolean isEmpty(String s) {
        // trim drops every char up to U+0020, so a tab-only string counts as empty, but a
        // non-breaking space does not.
        return s == null || s.trim().length() == 0;
    }
}
