/*
 * Shared keys for messenger and bus notifications, plus one mutable static flag that starts false.
 */
package com.cynolix.bang.base;

public class Constants {
    public static final String MESSENGER_REFRESH_MONEY = "refresh_money";//全局的消息通知

    public static final String RXBUS_INTENT_VIP = "intent_vip";//进入vip判断

    public static final String RXBUS_INVITE_FRIENDS = "invite_friends";//邀请好友

    public static boolean isShowHomeAction = false; //是否刷新主页面第一个tab

}
