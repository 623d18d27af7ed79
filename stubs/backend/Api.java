// Stands in for the app's backend: the answers of the stand-in server's API methods (see BackendServer).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The API methods: here the account, the profile, finding tasks and files; the others in
 * {@link Work}, {@link Publish}, {@link Money} and {@link Messages}. Handlers run under the
 * store's lock after {@link Store#sweep}; {@code call.user} is the logged-in user or null.
 */
final class Api {

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    private final Store store;
    private final Path fileDir;
    private final String baseUrl;
    final Money money;

    Api(Store store, Path fileDir, String baseUrl) {
        this.store = store;
        this.fileDir = fileDir;
        this.baseUrl = baseUrl;
        this.money = new Money(store, baseUrl);
    }

    void install(Map<String, BackendServer.Route> routes) {
        routes.put("getSendCode", anyone(this::sendCode));
        routes.put("getLogin", anyone(this::login));
        routes.put("getLoginWxapp", anyone(this::loginWxapp));
        routes.put("getLoginAlipay", anyone(this::loginAlipay));
        routes.put("getLoginOut", userOnly(this::logout));
        routes.put("getDeleteAccount", userOnly(this::deleteAccount));
        routes.put("getUserIndex", anyone(this::userIndex));
        routes.put("getUserUpdateInfo", userOnly(this::updateInfo));
        routes.put("getUserBindPhone", userOnly(this::bindPhone));
        routes.put("getUserBindAli", userOnly(this::bindAli));
        routes.put("getUserBindWx", userOnly(this::bindWx));
        routes.put("getFeedback", userOnly(this::feedback));
        routes.put("getHomeIndex", anyone(this::homeIndex));
        routes.put("getHomeList", anyone(this::homeList));
        routes.put("getCateList", anyone(this::cateList));
        routes.put("getTaskCateList", anyone(this::taskCateList));
        routes.put("getSearchList", anyone(this::searchList));
        routes.put("getRankList", anyone(this::rankList));
        routes.put("getTaskDetail", anyone(this::taskDetail));
        routes.put("getFilesUpload", userOnly(this::filesUpload));
        routes.put("getReleaseDeleteImage", userOnly(this::deleteImage));
        money.install(routes);
        new Work(store).install(routes);
        new Publish(store, fileDir).install(routes);
        new Messages(store).install(routes);
    }

    static BackendServer.Route anyone(BackendServer.Handler handler) {
        return new BackendServer.Route(false, handler);
    }

    static BackendServer.Route userOnly(BackendServer.Handler handler) {
        return new BackendServer.Route(true, handler);
    }

    // ---- account

    /** {phone, scene 1 login | 2 bind phone | 4 bind Alipay}: makes a code and logs it. */
    private Reply sendCode(Call call) {
        String phone = call.str("phone").trim();
        int scene = call.num("scene", 0);
        if (!PHONE.matcher(phone).matches()) {
            return Reply.fail(1, "手机号格式不正确");
        }
        if (scene != 1 && scene != 2 && scene != 4) {
            return Reply.fail(1, "参数错误");
        }
        if (scene == 2 && store.userByPhone(phone) != null) {
            return Reply.fail(1, "该手机号已被绑定");
        }
        String code = store.newSmsCode(phone, scene);
        BackendServer.log("SMS code for " + phone + " (scene " + scene + "): " + code);
        return Reply.ok("验证码已发送", null);
    }

    /** {phone, sms_code, device_code}: finds or creates the user of the phone and starts a session. */
    private Reply login(Call call) {
        String phone = call.str("phone").trim();
        String code = call.str("sms_code").trim();
        if (phone.isEmpty()) {
            return Reply.fail(1, "请输入手机号");
        }
        if (code.isEmpty()) {
            return Reply.fail(1, "请输入验证码");
        }
        if (!store.useSmsCode(phone, 1, code)) {
            return Reply.fail(1, "验证码错误或已过期");
        }
        Store.User user = store.userByPhone(phone);
        if (user == null) {
            user = store.newUser();
            user.phone = phone;
        }
        store.newSession(user);
        return Reply.ok("登录成功", loginData(user, call));
    }

    /** {openid, nickname, imageUrl, sex, platform "wxapp"}: the WeChat account's user, created on first login. */
    private Reply loginWxapp(Call call) {
        String openid = call.str("openid").trim();
        if (openid.isEmpty()) {
            return Reply.fail(1, "授权失败");
        }
        Store.User user = store.userByWxOpenid(openid);
        if (user == null) {
            user = store.newUser();
            user.wx_openid = openid;
            if (!call.str("nickname").isEmpty()) {
                user.username = call.str("nickname");
            }
            user.face = call.str("imageUrl");
        }
        store.newSession(user);
        return Reply.ok("登录成功", loginData(user, call));
    }

    /** {openid, platform "alipay"}: the Alipay account's user, created on first login. */
    private Reply loginAlipay(Call call) {
        String openid = call.str("openid").trim();
        if (openid.isEmpty()) {
            return Reply.fail(1, "授权失败");
        }
        Store.User user = store.userByAlipayOpenid(openid);
        if (user == null) {
            user = store.newUser();
            user.alipay_openid = openid;
        }
        store.newSession(user);
        return Reply.ok("登录成功", loginData(user, call));
    }

    private static JsonObject loginData(Store.User user, Call call) {
        return obj("uid", String.valueOf(user.id), "sessKey", user.sessKey, "name", user.username,
                "phone", user.phone, "face", user.face, "device_code", call.str("device_code"),
                "login_device", call.str("system"));
    }

    /** Ends the session (the app sends del_account 1 here; the account stays). */
    private Reply logout(Call call) {
        call.user.sessKey = "";
        return Reply.ok("退出成功", null);
    }

    /** Ends the session for good: the account can no longer log in and shows as cancelled. */
    private Reply deleteAccount(Call call) {
        Store.User user = call.user;
        user.sessKey = "";
        user.phone = "";
        user.wx_openid = "";
        user.alipay_openid = "";
        user.username = "已注销用户";
        user.face = "";
        return Reply.ok("账号已注销", null);
    }

    /**
     * The Mine page: the user, today's and pending rewards, unread count, page links; logged out,
     * a guest (id 0, empty names, zero money).
     */
    private Reply userIndex(Call call) {
        Store.User user = call.user == null ? new Store.User() : call.user;
        long today = startOfToday();
        BigDecimal dayMoney = BigDecimal.ZERO;
        BigDecimal expectMoney = BigDecimal.ZERO;
        for (Store.Record record : store.records.values()) {
            if (record.uid != user.id || record.money == null) {
                continue;
            }
            if (Store.in(record.status, 1, 11) && Store.seconds(record.finish_time) >= today) {
                dayMoney = dayMoney.add(record.money);
            } else if (Store.in(record.status, 3, 10)) {
                expectMoney = expectMoney.add(record.money);
            }
        }
        JsonObject userJson = obj("id", user.id, "username", user.username, "face", user.face,
                "phone", user.phone, "phone_valid", user.phone.isEmpty() ? 0 : 1,
                "is_wxapp", user.wx_openid.isEmpty() ? 0 : 1, "user_money", Store.money(user.user_money),
                "release_money", Store.money(user.release_money), "tool_amount", user.tool_amount,
                "privilege", user.privilege);
        Store.Config config = store.config;
        return Reply.ok(obj("user", userJson, "day_obtain_money", Store.money(dayMoney),
                "expect_money", Store.money(expectMoney),
                "message_amount", String.valueOf(call.user == null ? 0 : store.unreadCount(user)), "report", config.report,
                "blacklist_url", config.blacklist_url, "contact_url", config.contact_url,
                "help_url", config.help_url));
    }

    /** Multipart {face file} sets the avatar, or {username} the nickname. */
    private Reply updateInfo(Call call) throws IOException {
        Store.User user = call.user;
        String username = call.str("username").trim();
        if (!call.files.isEmpty()) {
            user.face = saveUpload(call.files.get(0), user);
        } else if (!username.isEmpty() && username.length() <= 20) {
            user.username = username;
        } else {
            return Reply.fail(1, username.isEmpty() ? "请选择头像或输入昵称" : "昵称最多20个字");
        }
        return Reply.ok("修改成功", obj("face", user.face, "username", user.username));
    }

    /** {phone, sms_code (scene 2)}: binds a phone no other account uses. */
    private Reply bindPhone(Call call) {
        String phone = call.str("phone").trim();
        if (!PHONE.matcher(phone).matches()) {
            return Reply.fail(1, "手机号格式不正确");
        }
        Store.User owner = store.userByPhone(phone);
        if (owner != null && owner != call.user) {
            return Reply.fail(1, "该手机号已被绑定");
        }
        if (!store.useSmsCode(phone, 2, call.str("sms_code").trim())) {
            return Reply.fail(1, "验证码错误或已过期");
        }
        call.user.phone = phone;
        return Reply.ok("绑定成功", null);
    }

    /** {account, username (real name), phone, sms_code (scene 4, to the user's own phone)}: the Alipay account to withdraw to. */
    private Reply bindAli(Call call) {
        Store.User user = call.user;
        String phone = call.str("phone").trim();
        if (call.str("account").trim().isEmpty() || call.str("username").trim().isEmpty()) {
            return Reply.fail(1, "请填写支付宝账号和真实姓名");
        }
        if (user.phone.isEmpty() || !user.phone.equals(phone)) {
            return Reply.fail(1, user.phone.isEmpty() ? "请先绑定手机号" : "手机号与账号不一致");
        }
        if (!store.useSmsCode(phone, 4, call.str("sms_code").trim())) {
            return Reply.fail(1, "验证码错误或已过期");
        }
        user.ali_account = call.str("account").trim();
        user.ali_name = call.str("username").trim();
        return Reply.ok("绑定成功", null);
    }

    /** {openid, ...}: binds a WeChat account no other user has. */
    private Reply bindWx(Call call) {
        String openid = call.str("openid").trim();
        Store.User owner = openid.isEmpty() ? null : store.userByWxOpenid(openid);
        if (openid.isEmpty() || (owner != null && owner != call.user)) {
            return Reply.fail(1, openid.isEmpty() ? "授权失败" : "该微信已绑定其他账号");
        }
        call.user.wx_openid = openid;
        return Reply.ok("绑定成功", null);
    }

    /** {content, system, image?}: kept for the platform. */
    private Reply feedback(Call call) {
        if (call.str("content").trim().isEmpty()) {
            return Reply.fail(1, "请输入反馈内容");
        }
        store.addReport(call.user, "feedback", 0, call.str("system"), call.str("content").trim(), call.str("image"));
        return Reply.ok("感谢您的反馈", null);
    }

    // ---- finding tasks

    /** Home header: pop ad, update notice, banners, notices, categories, unread count. */
    private Reply homeIndex(Call call) {
        Store.Config config = store.config;
        Store.Version version = config.version;
        JsonArray ads = new JsonArray();
        for (Store.Banner banner : store.banners) {
            ads.add(obj("id", banner.id, "ad_name", banner.ad_name, "ad_desc", banner.ad_desc,
                    "url_type", banner.url_type, "url", banner.url, "image", banner.image));
        }
        JsonArray notices = new JsonArray();
        if (!store.notices.isEmpty()) {
            for (Store.Notice notice : store.notices) {
                notices.add(obj("id", notice.id, "title", notice.title, "timed", notice.timed,
                        "url_type", notice.url_type, "url", notice.url));
            }
        } else {
            // without notices of its own the marquee shows the newest tasks
            List<Store.Task> newest = sorted(store.openTasks(), 2);
            for (Store.Task task : newest.subList(0, Math.min(5, newest.size()))) {
                notices.add(obj("id", task.id, "title", task.title, "timed", datePart(task.release_at),
                        "url_type", "app", "url", String.valueOf(task.id)));
            }
        }
        JsonArray categories = new JsonArray();
        for (Store.Category category : store.categories) {
            categories.add(obj("id", category.id, "parent_id", category.parent_id, "name", category.name,
                    "title", category.title, "uri", category.uri, "describe", category.describe,
                    "image", category.image));
        }
        JsonArray recommended = new JsonArray();
        for (Store.Task task : sorted(store.openTasks(), 1)) {
            if (task.recommend != 0) {
                recommended.add(homeItem(task));
            }
        }
        return Reply.ok(obj("free_give_open", config.free_give_open,
                "free_give_slogan", config.free_give_slogan, "qr_code_url", config.qr_code_url,
                "version_no", version == null ? "" : version.no,
                "version_url", version == null ? "" : version.url,
                "version_content", version == null ? "" : version.content,
                "have_version", version != null && version.code > call.ver() ? 1 : 0,
                "message_amount", call.user == null ? "0" : String.valueOf(store.unreadCount(call.user)),
                "pop", obj("open", config.pop.open, "url", config.pop.url, "image", config.pop.image),
                "top_ads", ads, "notice", notices, "cagegory", categories, "recommend_task", recommended));
    }

    /** {orderby, page}: open tasks by the home header's tabs: 1 高薪任务 highest reward first, 2 最新任务 newest
     * first, 3 快速参与 quickest to finish (shortest audit cycle, then newest) first. */
    private Reply homeList(Call call) {
        int tab = call.num("orderby", 1);
        List<Store.Task> tasks = sorted(store.openTasks(), tab == 1 ? 3 : 2);
        if (tab == 3) {
            tasks.sort(Comparator.comparing((Store.Task t) -> t.shenhe_cycle));
        }
        return Reply.page(homeItems(tasks), call.num("page", 1));
    }

    /** Task types to publish under (the categories). */
    private Reply cateList(Call call) {
        List<JsonElement> items = new ArrayList<>();
        for (Store.Category category : store.categories) {
            items.add(obj("id", category.id, "title", category.title, "describe", category.describe,
                    "image", category.image));
        }
        return Reply.list(items);
    }

    /** {cate_id, orderby, page}: open tasks of one category. */
    private Reply taskCateList(Call call) {
        int cateId = call.num("cate_id", 0);
        List<Store.Task> tasks = new ArrayList<>();
        for (Store.Task task : store.openTasks()) {
            if (task.cate_id == cateId) {
                tasks.add(task);
            }
        }
        return Reply.page(homeItems(sorted(tasks, call.num("orderby", 1))), call.num("page", 1));
    }

    /**
     * {keyword, type, orderby, page}: open tasks whose title (type 1) or project name (2) contains
     * the keyword, whose number is it (3), or whose publisher's UID is it (4). No keyword: all.
     */
    private Reply searchList(Call call) {
        String keyword = call.str("keyword").trim().toLowerCase(Locale.ROOT);
        int type = call.num("type", 1);
        List<Store.Task> tasks = new ArrayList<>();
        for (Store.Task task : store.openTasks()) {
            boolean match;
            if (keyword.isEmpty()) {
                match = true;
            } else if (type == 2) {
                match = task.name.toLowerCase(Locale.ROOT).contains(keyword);
            } else if (type == 3) {
                match = String.valueOf(task.id).equals(keyword);
            } else if (type == 4) {
                match = String.valueOf(task.uid).equals(keyword);
            } else {
                match = task.title.toLowerCase(Locale.ROOT).contains(keyword);
            }
            if (match) {
                tasks.add(task);
            }
        }
        return Reply.page(homeItems(sorted(tasks, call.num("orderby", 1))), call.num("page", 1));
    }

    /**
     * {datatype 1 today | 2 last 7 days | 3 all time}: workers by the rewards of their tasks passed
     * in that time, with the number of those tasks.
     */
    private Reply rankList(Call call) {
        int dataType = call.num("datatype", 1);
        long from = dataType == 1 ? startOfToday()
                : dataType == 2 ? System.currentTimeMillis() / 1000 - 7 * 86400L : Long.MIN_VALUE;
        Map<Integer, BigDecimal> gains = new HashMap<>();
        Map<Integer, Integer> counts = new HashMap<>();
        for (Store.Record record : store.records.values()) {
            if (Store.in(record.status, 1, 11) && Store.seconds(record.finish_time) >= from) {
                BigDecimal money = record.money == null ? BigDecimal.ZERO : record.money;
                gains.merge(record.uid, money, BigDecimal::add);
                counts.merge(record.uid, 1, Integer::sum);
            }
        }
        List<Integer> ranked = new ArrayList<>(gains.keySet());
        ranked.sort(Comparator.comparing((Integer uid) -> gains.get(uid))
                .thenComparing(counts::get).reversed().thenComparing(uid -> uid));
        List<JsonElement> items = new ArrayList<>();
        for (Integer uid : ranked.subList(0, Math.min(50, ranked.size()))) {
            Store.User user = store.users.get(uid);
            items.add(obj("id", uid, "name", user == null ? "" : user.username,
                    "face", user == null ? "" : user.face, "gain_money", Store.money(gains.get(uid)),
                    "gain_task_amount", counts.get(uid)));
        }
        return Reply.list(items);
    }

    /** {task_id}: the task as the caller sees it; obtain_status 0 when logged out or not taken. */
    private Reply taskDetail(Call call) {
        Store.Task task = store.tasks.get(call.num("task_id", 0));
        if (task == null) {
            return Reply.fail(1, "任务不存在");
        }
        Store.User viewer = call.user;
        Store.User publisher = store.users.get(task.uid);
        Store.Category category = store.category(task.cate_id);
        Store.Record record = viewer == null ? null : store.latestRecord(task, viewer);
        int obtainStatus;
        if (viewer != null && viewer.id == task.uid) {
            obtainStatus = Store.in(task.status, 1, 8, 9) ? 101 : 102;
        } else {
            obtainStatus = record == null ? 0 : record.status;
        }
        long countdown = 0;
        if (obtainStatus == 31) {
            countdown = Math.max(0, Store.seconds(record.max_finish_time) - System.currentTimeMillis() / 1000);
        }
        int privilege = viewer == null ? 0 : viewer.privilege;
        BigDecimal baseProfit = store.baseProfit(task);
        BigDecimal vipProfit = store.vipProfit(task);
        String vipTip = !Store.in(privilege, 1, 3) && vipProfit.compareTo(baseProfit) > 0
                ? "升级达人,该任务多赚" + Store.money(vipProfit.subtract(baseProfit)) + "元" : "";
        // type-2 steps show the screenshots of the caller's record, in order
        List<String> images = record == null || obtainStatus == 36 ? new ArrayList<>() : record.images;
        JsonArray steps = new JsonArray();
        int shot = 0;
        for (Store.Step step : task.step_content) {
            String added = step.type == 2 && shot < images.size() ? images.get(shot) : "";
            if (step.type == 2) {
                shot++;
            }
            steps.add(obj("type", step.type, "describe", step.describe, "image", step.image,
                    "add_image", added, "add_thumb_image", added));
        }
        return Reply.ok(obj("id", task.id, "uid", task.uid, "title", task.title, "name", task.name,
                "cate_id", task.cate_id, "cate_title", category == null ? "" : category.title,
                "face", publisher == null ? "" : publisher.face,
                "username", publisher == null ? "" : publisher.username,
                "privilege", privilege,
                "privilege_name", privilegeName(publisher == null ? 0 : publisher.privilege),
                "unit_price", Store.money(task.unit_price),
                "total_price", Store.money(task.unit_price.multiply(BigDecimal.valueOf(task.put_amount))),
                "base_profit", Store.money(baseProfit), "vip_profit", Store.money(vipProfit),
                "put_amount", String.valueOf(task.put_amount),
                "wait_audit_amount", String.valueOf(store.countRecords(task, 3, 10)),
                "passed_amount", store.countRecords(task, 1, 11),
                "surplus_amount", store.surplusAmount(task),
                "fail_passed_amount", store.countRecords(task, 2, 12),
                "dosage_amount", store.usedAmount(task), "top_amount", task.top_amount,
                "status", task.status, "obtain_status", obtainStatus,
                "obtain_status_name", obtainStatusName(obtainStatus),
                "obtain_status_tip", obtainStatusTip(obtainStatus, task, record),
                "obtain_id", record == null ? 0 : record.id,
                "obtain_datetime", record == null ? "" : record.obtain_time, "obtain_order", "",
                "countdown", countdown, "link", task.link, "condata", task.condata,
                "condata_must", task.condata_must, "repeat_receive", task.repeat_receive,
                "shenhe_cycle", task.shenhe_cycle, "submit_cycle", task.submit_cycle,
                "closure_deadline", task.closure_deadline, "is_top", task.is_top,
                "top_end_time", task.top_end.isEmpty() ? 0 : Store.seconds(task.top_end),
                "recommend", task.recommend, "weight", task.weight, "image_zip", task.image_zip,
                "open_vip_tip", vipTip, "share_url", baseUrl + "app/task/" + task.id + ".html",
                "share_title", task.title, "share_describe", "赏" + Store.money(task.unit_price) + "元",
                "tags", task.tags, "step_content", steps, "created_at", task.created_at,
                "updated_at", task.updated_at, "release_at", task.release_at,
                "finish_time", record == null ? "" : record.finish_time));
    }

    static String obtainStatusName(int status) {
        switch (status) {
            case 0: return "未领取";
            case 31: return "进行中";
            case 3: return "审核中";
            case 10: return "复审中";
            case 1:
            case 11: return "已通过";
            case 2:
            case 12: return "未通过";
            case 20: return "申诉中";
            case 21:
            case 22:
            case 23:
            case 24: return "已处理";
            case 36: return "已取消";
            case 101: return "进行中";
            case 102: return "未在进行";
            default: return "";
        }
    }

    private static String obtainStatusTip(int status, Store.Task task, Store.Record record) {
        switch (status) {
            case 0: return "领取后请在" + task.submit_cycle + "小时内提交";
            case 31: return "请在倒计时结束前提交任务";
            case 3:
            case 10: return "已提交,商家将在" + task.shenhe_cycle + "小时内审核";
            case 1:
            case 11: return "奖励已发放";
            case 2:
            case 12: return record == null ? "" : record.cause;
            case 36: return "任务已取消";
            case 101:
            case 102: return "您发布的任务";
            default: return "";
        }
    }

    private static String privilegeName(int privilege) {
        switch (privilege) {
            case 1: return "达人";
            case 2:
            case 3: return "超级商人";
            default: return "普通用户";
        }
    }

    private List<JsonElement> homeItems(List<Store.Task> tasks) {
        List<JsonElement> items = new ArrayList<>();
        for (Store.Task task : tasks) {
            items.add(homeItem(task));
        }
        return items;
    }

    private JsonObject homeItem(Store.Task task) {
        Store.User publisher = store.users.get(task.uid);
        Store.Category category = store.category(task.cate_id);
        return obj("id", task.id, "title", task.title, "unit_price", Store.money(task.unit_price),
                "face", publisher == null ? "" : publisher.face, "name", task.name,
                "cate_id", task.cate_id, "cate_title", category == null ? "" : category.title,
                "is_top", task.is_top, "status", task.status, "put_amount", task.put_amount,
                "surplus_amount", store.surplusAmount(task), "passed_amount", store.countRecords(task, 1, 11),
                "tags", task.tags);
    }

    /** orderby 1 default (top, recommended, weight, newest), 2 newest, 3 highest reward. */
    private static List<Store.Task> sorted(List<Store.Task> tasks, int orderBy) {
        List<Store.Task> list = new ArrayList<>(tasks);
        Comparator<Store.Task> order;
        if (orderBy == 2) {
            order = Comparator.comparing((Store.Task t) -> t.release_at).thenComparing(t -> t.id);
        } else if (orderBy == 3) {
            order = Comparator.comparing((Store.Task t) -> t.unit_price).thenComparing(t -> t.id);
        } else {
            order = Comparator.comparing((Store.Task t) -> t.is_top).thenComparing(t -> t.recommend)
                    .thenComparing(t -> t.weight).thenComparing(t -> t.id);
        }
        list.sort(order.reversed());
        return list;
    }

    // ---- files

    /** Multipart {image file, type 1..3, ...}: stores the first file part and answers its URL. */
    private Reply filesUpload(Call call) throws IOException {
        if (call.files.isEmpty()) {
            return Reply.fail(1, "请选择图片");
        }
        String url = saveUpload(call.files.get(0), call.user);
        return Reply.ok("上传成功", obj("url", url, "thumb_url", url, "original_url", url));
    }

    /** {image: url}: deletes a file the caller uploaded; other urls are left alone. */
    private Reply deleteImage(Call call) throws IOException {
        String url = call.str("image").trim();
        String name = url.startsWith(baseUrl + "files/") ? url.substring((baseUrl + "files/").length()) : "";
        Integer owner = store.uploads.get(name);
        if (owner != null && owner != call.user.id) {
            return Reply.fail(1, "无权删除该图片");
        }
        if (owner != null) {
            store.uploads.remove(name);
            Files.deleteIfExists(fileDir.resolve(name));
        }
        return Reply.ok("删除成功", null);
    }

    /** Stores an uploaded file under a new name and answers its URL. */
    private String saveUpload(Multipart.Part part, Store.User user) throws IOException {
        String extension = "jpg";
        int dot = part.filename.lastIndexOf('.');
        if (dot >= 0 && part.filename.substring(dot + 1).matches("[A-Za-z0-9]{1,5}")) {
            extension = part.filename.substring(dot + 1).toLowerCase(Locale.ROOT);
        }
        String name = store.randomHex(8) + "." + extension;
        Files.write(fileDir.resolve(name), part.data);
        store.uploads.put(name, user.id);
        return baseUrl + "files/" + name;
    }

    // ---- helpers

    private static long startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    private static String datePart(String time) {
        return time.length() >= 10 ? time.substring(0, 10) : time;
    }

    /** A JSON object from key, value pairs; lists become arrays of strings or elements. */
    static JsonObject obj(Object... keysAndValues) {
        JsonObject json = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            json.add((String) keysAndValues[i], element(keysAndValues[i + 1]));
        }
        return json;
    }

    private static JsonElement element(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        } else if (value instanceof JsonElement) {
            return (JsonElement) value;
        } else if (value instanceof List) {
            JsonArray array = new JsonArray();
            for (Object item : (List<?>) value) {
                array.add(element(item));
            }
            return array;
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        } else if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        return new JsonPrimitive(value.toString());
    }
}
