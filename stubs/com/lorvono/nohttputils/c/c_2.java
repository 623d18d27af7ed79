// Stand-in for nohttputils (com.lorvono.nohttputils), whose classes the app names only by these short
// names: the start-up configuration and its builder (settings as BaseApplication passes them).
package com.lorvono.nohttputils.c;

import android.content.Context;

import java.io.InputStream;

/**
 * The settings given at start-up. The download configuration takes its retry count, timeouts and
 * number of parallel downloads from the current one.
 */
public class c_2 {
    private static c_2 current;

    private final Context context;
    private final boolean debug;
    private final boolean cookieEnabled;
    private final boolean cacheEnabled;
    private final String logTag;
    private final int connectTimeout;
    private final int readTimeout;
    private final int cacheMode;
    private final int retryCount;
    private final int threadPoolSize;
    private final InputStream certificate;
    private final String unknownErrorHint;

    private c_2(a_2 builder) {
        context = builder.context;
        debug = builder.debug;
        cookieEnabled = builder.cookieEnabled;
        cacheEnabled = builder.cacheEnabled;
        logTag = builder.logTag;
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        cacheMode = builder.cacheMode;
        retryCount = builder.retryCount;
        threadPoolSize = builder.threadPoolSize;
        certificate = builder.certificate;
        unknownErrorHint = builder.unknownErrorHint;
    }

    /**
     * The configuration made current by the builder's c(), or null before that.
     */
    public static c_2 a() {
        return current;
    }

    /**
     * Connect timeout in milliseconds.
     */
    public int b() {
        return connectTimeout * 1000;
    }

    /**
     * Read timeout in milliseconds.
     */
    public int c() {
        return readTimeout * 1000;
    }

    public int d() {
        return retryCount;
    }

    public int e() {
        return threadPoolSize;
    }

    public static class a_2 {
        private final Context context;
        private boolean debug;
        private boolean cookieEnabled;
        private boolean cacheEnabled;
        private String logTag;
        private int connectTimeout;
        private int readTimeout;
        private int cacheMode;
        private int retryCount;
        private int threadPoolSize;
        private InputStream certificate;
        private String unknownErrorHint;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 a(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public a_2 b(boolean debug) {
            this.debug = debug;
            return this;
        }

        public a_2 c(boolean cookieEnabled) {
            this.cookieEnabled = cookieEnabled;
            return this;
        }

        /**
         * Hint shown for an error nobody handled.
         */
        public a_2 a(String unknownErrorHint) {
            this.unknownErrorHint = unknownErrorHint;
            return this;
        }

        public a_2 b(String logTag) {
            this.logTag = logTag;
            return this;
        }

        /**
         * Seconds.
         */
        public a_2 a(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        /**
         * Seconds.
         */
        public a_2 b(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public a_2 c(int threadPoolSize) {
            this.threadPoolSize = threadPoolSize;
            return this;
        }

        public a_2 d(int cacheMode) {
            this.cacheMode = cacheMode;
            return this;
        }

        public a_2 e(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        /**
         * The server certificate for HTTPS.
         */
        public a_2 a(InputStream certificate) {
            this.certificate = certificate;
            return this;
        }

        /**
         * Builds the configuration and makes it current.
         */
        public c_2 c() {
            current = new c_2(this);
            return current;
        }
    }
}
