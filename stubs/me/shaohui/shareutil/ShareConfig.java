// Stand-in for shareutil (me.shaohui.shareutil): the platform ids handed to ShareManager.init.
package me.shaohui.shareutil;

/**
 * Chained setters collect the QQ and WeChat ids and the WeChat secret.
 */
public class ShareConfig {
    private String qqId;
    private String wxId;
    private String wxSecret;

    private ShareConfig() {
    }

    public static ShareConfig instance() {
        return new ShareConfig();
    }

    public ShareConfig qqId(String id) {
        this.qqId = id;
        return this;
    }

    public ShareConfig wxId(String id) {
        this.wxId = id;
        return this;
    }

    public ShareConfig wxSecret(String secret) {
        this.wxSecret = secret;
        return this;
    }
}
