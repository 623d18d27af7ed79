// Stands in for the app's backend: payments, balances, VIP and invitations of the stand-in server (see BackendServer).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static backend.Api.obj;

/**
 * Paying (from release_money or through an order WeChat/Alipay would pay), moving and withdrawing
 * balances, their records, VIP privileges and the invitation page. Every balance change goes
 * through {@link Store#addMoney}, which writes the money log the records screens list.
 */
final class Money {

    /** Release-money log kind of each pay_type 1..6. */
    private static final int[] LOG_NAMES = {0, 23, 24, 21, 25, 25, 25};

    private final Store store;
    private final String baseUrl;

    Money(Store store, String baseUrl) {
        this.store = store;
        this.baseUrl = baseUrl;
    }

    void install(Map<String, BackendServer.Route> routes) {
        routes.put("getUnifiedorder", Api.userOnly(this::unifiedOrder));
        routes.put("getAlipayCallback", Api.userOnly(this::alipayCallback));
        routes.put("getRefreshList", Api.userOnly(this::refreshList));
        routes.put("getTurnReleaseMoney", Api.userOnly(this::turnReleaseMoney));
        routes.put("getReleaseMoneyLog", Api.userOnly(call -> moneyLog(call, true)));
        routes.put("getUserMoneyLog", Api.userOnly(call -> moneyLog(call, false)));
        routes.put("getCashOut", Api.userOnly(this::cashOut));
        routes.put("getCashOutApply", Api.userOnly(this::cashOutApply));
        routes.put("getUserPrivilege", Api.userOnly(this::privileges));
        routes.put("getUserPrivilegeProduct", Api.userOnly(this::privilegeProducts));
        routes.put("getShareGiveVip", Api.userOnly(this::shareGiveVip));
        routes.put("getInviteIndex", Api.anyone(this::inviteIndex));
    }

    // ---- paying

    /**
     * {pay_type 1..6, pay_method "1" | "2" | "3" | "1,2" | "1,3", detail_id, pay_money, unit_price,
     * put_amount}: with "1" and enough release_money it is paid at once (errorCode 2); otherwise
     * WeChat/Alipay get an order for what the balance does not cover (the balance part is taken
     * when the order is paid).
     */
    private Reply unifiedOrder(Call call) {
        Store.Order order = new Store.Order();
        order.uid = call.user.id;
        order.pay_type = call.num("pay_type", 0);
        order.detail_id = call.num("detail_id", 0);
        order.value = call.decimal(order.pay_type == 3 ? "pay_money" : order.pay_type == 5 ? "unit_price" : "put_amount");
        String error = check(order, call.user);
        if (error != null) {
            return Reply.fail(1, error);
        }
        List<String> methods = Arrays.asList(call.str("pay_method").split(","));
        boolean balance = methods.contains("1") && order.pay_type != 3;
        boolean third = !methods.contains("1") || methods.size() > 1;
        if (!third && order.pay_type == 3) {
            return Reply.fail(1, "充值请选择微信或支付宝");
        }
        if (balance && call.user.release_money.compareTo(order.total) >= 0) {
            order.balance = order.total;
            settle(order, call.user);
            return Reply.fail(2, "支付成功");
        }
        if (!third) {
            return Reply.fail(1, "发布余额不足,请充值或选择其他支付方式");
        }
        order.balance = balance ? call.user.release_money.max(BigDecimal.ZERO) : BigDecimal.ZERO;
        order.order_id = "P" + Store.now().replaceAll("\\D", "") + store.nextSerial();
        order.created_at = Store.now();
        store.orders.put(order.order_id, order);
        String due = Store.money(order.total.subtract(order.balance));
        // appid and partnerid are fixed text, prepayid is this server's own order id and sign is
        // random hex, so unlike a real WeChat Pay prepay response these fields hold no merchant
        // ids, no WeChat-issued prepay id and no signature the WeChat SDK would accept.
        return Reply.ok("下单成功", obj("appid", "stand-in", "partnerid", "stand-in", "prepayid", order.order_id,
                "noncestr", store.randomHex(8), "timestamp", String.valueOf(Store.nowSeconds()),
                "package", "Sign=WXPay", "sign", store.randomHex(16),
                "result", "out_trade_no=" + order.order_id + "&total_amount=" + due + "&subject=" + order.title,
                "order_id", order.order_id));
    }

    /** {order_id}: 0 once the caller's order is paid, else 1. */
    private Reply alipayCallback(Call call) {
        Store.Order order = store.orders.get(call.str("order_id"));
        if (order == null || order.uid != call.user.id) {
            return Reply.fail(1, "订单不存在");
        }
        return order.paid ? Reply.ok("支付成功", null) : Reply.fail(1, "订单未支付");
    }

    /** Completes an unpaid order (see BackendServer.payOrder); false if it can no longer be fulfilled. */
    boolean payOrder(String orderId) {
        Store.Order order = store.orders.get(orderId);
        Store.User user = order == null ? null : store.users.get(order.uid);
        if (user == null || order.paid || check(order, user) != null
                || user.release_money.compareTo(order.balance) < 0) {
            return false;
        }
        settle(order, user);
        return true;
    }

    /** Checks what the order buys and sets its total and title; the message when it cannot be bought. */
    private String check(Store.Order order, Store.User user) {
        Store.Task task = store.tasks.get(order.detail_id);
        boolean own = task != null && task.uid == user.id;
        switch (order.pay_type) {
            case 1:
            case 2:
                Store.Product product = product(order.pay_type == 1 ? store.config.vip_products : store.config.tools, order.detail_id);
                if (product == null) {
                    return "商品不存在";
                }
                order.total = product.price;
                order.title = "购买" + product.name;
                return null;
            case 3:
                if (order.value == null || order.value.compareTo(BigDecimal.ONE) < 0) {
                    return "充值金额最低1元";
                }
                order.total = order.value.setScale(2, RoundingMode.DOWN);
                order.title = "充值";
                return null;
            case 4:
                if (!own || task.status != 0) {
                    return own ? "该任务无需支付" : "任务不存在";
                }
                order.total = task.unit_price.multiply(BigDecimal.valueOf(task.put_amount));
                order.title = "发布任务:" + task.title;
                return order.total.signum() > 0 ? null : "请先设置单价和数量";
            case 5:
            case 6:
                if (!own || !Store.in(task.status, 1, 8, 9)) {
                    return own ? "只有进行中的任务可以加价或加量" : "任务不存在";
                }
                if (order.pay_type == 5) {
                    if (order.value == null || order.value.compareTo(task.unit_price) <= 0) {
                        return "新单价需高于原单价";
                    }
                    order.total = order.value.subtract(task.unit_price).multiply(BigDecimal.valueOf(store.surplusAmount(task)));
                    order.title = "任务加价:" + task.title;
                } else {
                    if (order.value == null || order.value.intValue() < 1) {
                        return "请输入加量数量";
                    }
                    order.total = task.unit_price.multiply(BigDecimal.valueOf(order.value.intValue()));
                    order.title = "任务加量:" + task.title;
                }
                return order.total.signum() > 0 ? null : "无需支付";
            default:
                return "支付类型错误";
        }
    }

    /** Takes the balance part and delivers what the order buys. */
    private void settle(Store.Order order, Store.User user) {
        if (order.balance.signum() > 0) {
            store.addMoney(user, true, order.balance.negate(), LOG_NAMES[order.pay_type], order.title, 0);
        }
        Store.Task task = store.tasks.get(order.detail_id);
        switch (order.pay_type) {
            case 1:
                Store.Product vip = product(store.config.vip_products, order.detail_id);
                user.privilege |= vip.privilege;
                user.tool_amount += vip.give_update;
                store.notify(user.id, 1, "特权开通成功", "您已开通" + vip.name + ",赠送刷新" + vip.give_update + "次");
                break;
            case 2:
                Store.Product tool = product(store.config.tools, order.detail_id);
                user.tool_amount += tool.amount + tool.give_update;
                break;
            case 3:
                store.addMoney(user, true, order.total, 21, "充值", 0);
                break;
            case 4:
                task.status = 4;
                task.updated_at = Store.now();
                break;
            case 5:
                task.unit_price = order.value.setScale(2, RoundingMode.DOWN);
                break;
            default:
                task.put_amount += order.value.intValue();
                break;
        }
        order.paid = true;
    }

    private static Store.Product product(List<Store.Product> products, int id) {
        for (Store.Product product : products) {
            if (product.product_id == id) {
                return product;
            }
        }
        return null;
    }

    /** The refresh tools on sale, the payment methods and the buyer. */
    private Reply refreshList(Call call) {
        Store.User user = call.user;
        JsonArray tools = new JsonArray();
        for (Store.Product tool : store.config.tools) {
            BigDecimal each = tool.amount > 0 ? tool.price.divide(BigDecimal.valueOf(tool.amount), 2, RoundingMode.HALF_UP) : tool.price;
            tools.add(obj("product_id", tool.product_id, "name", tool.name, "price", Store.money(tool.price),
                    "original_price", Store.money(tool.original_price), "unit_price", Store.money(each) + "元/次",
                    "type", tool.type, "give_update", tool.give_update));
        }
        return Reply.ok(obj("user", obj("id", user.id, "username", user.username, "face", user.face,
                "phone", user.phone, "phone_valid", user.phone.isEmpty() ? 0 : 1, "privilege", user.privilege,
                "release_money", Store.money(user.release_money), "user_money", Store.money(user.user_money)),
                "payment_type", paymentTypes(true), "tool", tools));
    }

    private JsonArray paymentTypes(boolean named) {
        JsonArray types = new JsonArray();
        for (Store.PayType type : store.config.payment) {
            types.add(named ? obj("pay_type", type.pay_type, "name", type.name) : obj("pay_type", type.pay_type));
        }
        return types;
    }

    // ---- balances

    /** {money}: moves money from user_money to release_money. */
    private Reply turnReleaseMoney(Call call) {
        BigDecimal money = call.decimal("money");
        if (money == null || money.signum() <= 0) {
            return Reply.fail(1, "请输入转入金额");
        }
        money = money.setScale(2, RoundingMode.DOWN);
        if (money.compareTo(call.user.user_money) > 0) {
            return Reply.fail(1, "用户余额不足");
        }
        store.addMoney(call.user, false, money.negate(), 2, "转入发布余额", 0);
        store.addMoney(call.user, true, money, 21, "用户余额转入", 0);
        return Reply.ok("转入成功", null);
    }

    /** {name 0 all | kind, page}: the caller's log of one balance, newest first. */
    private Reply moneyLog(Call call, boolean release) {
        int name = call.num("name", 0);
        List<Store.MoneyLog> logs = new ArrayList<>(store.moneyLogs);
        logs.sort((a, b) -> a.created_at.equals(b.created_at) ? b.id - a.id : b.created_at.compareTo(a.created_at));
        List<JsonElement> rows = new ArrayList<>();
        for (Store.MoneyLog log : logs) {
            if (log.uid == call.user.id && log.release == release && (name == 0 || log.name == name)) {
                rows.add(obj("title", log.title, "money", (log.money.signum() >= 0 ? "+" : "") + Store.money(log.money),
                        "created_at", log.created_at));
            }
        }
        return Reply.page(rows, call.num("page", 1));
    }

    /** The withdraw page: balance, fee-free amount, fee ratio, tips and the channels with the bound accounts. */
    private Reply cashOut(Call call) {
        JsonArray channels = new JsonArray();
        for (Store.Option channel : store.config.cash_channel) {
            channels.add(obj("id", channel.id, "name", channel.name, "account", account(call.user, channel.id)));
        }
        return Reply.ok(obj("user_money", call.user.user_money, "have_grati_money", call.user.grati_money,
                "cash_out_fee_ratio", store.config.cash_out_fee_ratio, "tips", store.config.cash_out_tips,
                "cash_channel", channels));
    }

    /** Channel 2 pays to the bound WeChat, 3 to the bound Alipay account. */
    private static String account(Store.User user, int channel) {
        return channel == 2 ? user.wx_openid : channel == 3 ? user.ali_account : "";
    }

    /**
     * {cash_channel, money}: withdraws to a bound channel; the fee is charged on what exceeds the
     * fee-free amount (which it uses up): fee = (money - grati_money) * cash_out_fee_ratio.
     */
    private Reply cashOutApply(Call call) {
        Store.User user = call.user;
        BigDecimal money = call.decimal("money");
        Store.Config config = store.config;
        if (money == null || money.compareTo(config.cash_out_min) < 0) {
            return Reply.fail(1, "提现最小金额" + config.cash_out_min.stripTrailingZeros().toPlainString() + "元");
        }
        money = money.setScale(2, RoundingMode.DOWN);
        if (money.compareTo(user.user_money) > 0) {
            return Reply.fail(1, "用户余额不足");
        }
        Store.Option channel = null;
        for (Store.Option option : config.cash_channel) {
            channel = option.id == call.num("cash_channel", 0) ? option : channel;
        }
        if (channel == null || account(user, channel.id).isEmpty()) {
            return Reply.fail(1, channel == null ? "请选择提现方式" : "请先绑定" + channel.name + "账户");
        }
        BigDecimal free = money.min(user.grati_money.max(BigDecimal.ZERO));
        BigDecimal fee = money.subtract(free).multiply(config.cash_out_fee_ratio).setScale(2, RoundingMode.HALF_UP);
        user.grati_money = user.grati_money.subtract(free);
        store.addMoney(user, false, money.negate(), 2, "提现到" + channel.name + "(手续费" + Store.money(fee) + "元)", 0);
        return Reply.ok("提现申请已提交,实际到账" + Store.money(money.subtract(fee)) + "元", null);
    }

    // ---- VIP

    /** One page per privilege (达人, 超级商人): whether the caller has it and what it gives. */
    private Reply privileges(Call call) {
        List<JsonElement> pages = new ArrayList<>();
        for (Store.Privilege privilege : store.config.privileges) {
            boolean has = (call.user.privilege & privilege.privilege_val) != 0;
            JsonArray content = new JsonArray();
            for (Map<String, String> item : privilege.content) {
                content.add(obj("title", item.get("title"), "describe", item.get("describe")));
            }
            pages.add(obj("title", privilege.title, "name", privilege.name, "username", call.user.username,
                    "face", call.user.face, "status", has ? 1 : 0, "status_name", has ? "已开通" : "未开通",
                    "privilege_val", privilege.privilege_val, "content", content));
        }
        return Reply.list(pages);
    }

    /** {privilege}: the VIP plans on sale (both kinds) and the buyer. */
    private Reply privilegeProducts(Call call) {
        JsonArray daren = new JsonArray();
        JsonArray shangren = new JsonArray();
        for (Store.Product product : store.config.vip_products) {
            (product.privilege == 2 ? shangren : daren).add(obj("product_id", product.product_id,
                    "name", product.name, "price", Store.money(product.price),
                    "original_price", Store.money(product.original_price), "give_update", product.give_update));
        }
        Store.User user = call.user;
        return Reply.ok(obj("user", obj("username", user.username, "face", user.face,
                "release_money", Store.money(user.release_money)), "payment_type", paymentTypes(false),
                "daren", daren, "shangren", shangren));
    }

    /** After sharing the QR code to Moments: 达人 for free, once per user, while the offer is open. */
    private Reply shareGiveVip(Call call) {
        if (store.config.free_give_open != 1) {
            return Reply.fail(1, "活动未开启");
        }
        if (call.user.share_given) {
            return Reply.fail(1, "您已领取过分享奖励");
        }
        call.user.share_given = true;
        call.user.privilege |= 1;
        return Reply.ok("分享成功,已获赠达人特权", null);
    }

    // ---- invitations

    /**
     * The invitation page: friends of level 1 (invited by the caller) and 2 (invited by those),
     * what each earned the caller in royalties, and the totals; zeros and no friends when logged out.
     */
    private Reply inviteIndex(Call call) {
        Store.Config config = store.config;
        Store.User user = call.user;
        String today = Store.now().substring(0, 10);
        List<JsonElement> one = new ArrayList<>();
        List<JsonElement> two = new ArrayList<>();
        int todayFriends = 0;
        for (Store.User friend : store.users.values()) {
            Store.User inviter = store.users.get(friend.inviter);
            boolean first = user != null && friend.inviter == user.id;
            if (first || (user != null && inviter != null && inviter.inviter == user.id)) {
                (first ? one : two).add(obj("id", friend.id, "name", friend.username, "face", friend.face,
                        "money", Store.money(royalties(user, friend.id, "")), "created_at", friend.created_at));
                todayFriends += friend.created_at.startsWith(today) ? 1 : 0;
            }
        }
        JsonArray notices = new JsonArray();
        for (int i = 0; i < config.invite_notice.size(); i++) {
            notices.add(obj("id", i + 1, "title", config.invite_notice.get(i)));
        }
        JsonArray royalty = new JsonArray();
        for (Store.Royalty level : config.royaltyConf) {
            royalty.add(obj("name", level.name, "rate", level.rate));
        }
        String code = user == null ? "" : "?uid=" + user.id;
        return Reply.ok(obj("qr_code_url", baseUrl + "app/invite/qrcode" + code,
                "share_title", config.share_title, "share_describe", config.share_describe,
                "share_url", baseUrl + "app/invite" + code, "shuoming", config.invite_shuoming,
                "tip", config.invite_tip, "tongji", obj("today_friends_count", todayFriends,
                        "today_profit", royalties(user, 0, today).intValue(),
                        "total_friends_count", one.size() + two.size(),
                        "total_profitt", royalties(user, 0, "").doubleValue()),
                "notice", notices, "royaltyConf", royalty, "friends_one", one, "friends_tow", two));
    }

    /** Royalties the user got (from one friend, or all with 0) since the day prefix ("" for all time). */
    private BigDecimal royalties(Store.User user, int friend, String day) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.MoneyLog log : store.moneyLogs) {
            if (user != null && log.uid == user.id && log.name == 3 && (friend == 0 || log.from_uid == friend)
                    && log.created_at.startsWith(day)) {
                sum = sum.add(log.money);
            }
        }
        return sum;
    }
}
