/*
 * Holds a single compile-time switch; while it is false, debug features stay disabled.
 */
package com.cynolix.bang;

public final class AppConfig {

    /**
     * 是否支持调试功能
     */
    public static final boolean debugEnabled = false;

}
