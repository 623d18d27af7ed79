// Stand-in for shareutil (me.shaohui.shareutil): keeps the configuration given at start-up.
package me.shaohui.shareutil;

public class ShareManager {

    static ShareConfig CONFIG;

    private ShareManager() {
    }

    public static void init(ShareConfig config) {
        CONFIG = config;
    }
}
