// Stands in for the app's backend: the in-memory state of the stand-in server (see BackendServer).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Everything the server knows: users and their sessions, SMS codes, tasks and the records of
 * workers taking them, categories, banners, notices, chats and messages, money logs, orders and
 * reports. It starts empty (plus the optional seed file) and changes only through the calls and
 * {@link #sweep}, which each call runs first. Callers hold the store's lock.
 *
 * <p>Seed file: one JSON object, every key optional; the string {@code {base}} anywhere in it is
 * replaced with the server's base URL, and {@code {now}}, {@code {now-2h}}, {@code {now+30m}},
 * {@code {now-3d}} with that time, before parsing.
 * <pre>
 * {"config": {every key of {@link #DEFAULT_CONFIG}; a key given here replaces the default},
 *  "users":      [{"id", "phone", "username", "face", "sessKey", "wx_openid", "alipay_openid",
 *                  "user_money", "release_money", "privilege", "tool_amount", "created_at",
 *                  "inviter" (uid of the user who invited this one), "ali_account", "ali_name",
 *                  "grati_money" (what the user may still withdraw without fee)}],
 *  "categories": [{"id", "parent_id", "name", "title", "uri", "describe", "image"}],
 *  "banners":    [{"id", "ad_name", "ad_desc", "url_type", "url", "image"}],
 *  "notices":    [{"id", "title", "timed", "url_type", "url"}],
 *  "tasks":      [{"id", "uid", "cate_id", "title", "name", "link", "condata", "condata_must",
 *                  "unit_price", "put_amount", "status", "is_top", "recommend", "weight",
 *                  "repeat_receive", "submit_cycle", "shenhe_cycle", "closure_deadline",
 *                  "tags", "step_content": [{"type", "describe", "image"}],
 *                  "created_at", "updated_at" (for status 4: when it was paid), "release_at"}],
 *  "records":    [{"id", "task_id", "uid", "status", "money", "obtain_time", "max_finish_time",
 *                  "created_at", "finish_time", "cause", "point_data", "images", "appeal", "plea",
 *                  "publisher_plea"}],
 *  "chats":      [{"id", "start_uid", "passive_uid", "start_count", "passive_count", "created_at",
 *                  "updated_at"}],
 *  "chat_lines": [{"id", "chat_id", "uid", "content", "created_at"}],
 *  "messages":   [{"id", "uid", "msg_type", "title", "content", "created_at", "read"}],
 *  "money_logs": [{"id", "uid", "release" (true: release balance), "name" (log kind), "title",
 *                  "money" (signed), "from_uid", "created_at"}]}
 * </pre>
 * Seeded balances are taken as they are; money logs only describe them.
 * Times are "yyyy-MM-dd HH:mm:ss" in local time; money is a decimal string or number.
 */
final class Store {

    /** Defaults of every config key; the seed's config replaces them key by key. */
    static final String DEFAULT_CONFIG = """
            {"free_give_open": 0, "free_give_slogan": "", "qr_code_url": "",
             "pop": {"open": "0", "url": "", "image": ""},
             "base_profit_rate": 0.8, "vip_profit_rate": 1.0,
             "report": "", "blacklist_url": "", "contact_url": "", "help_url": "",
             "min_unit_price": "0.30", "min_put_amount": 10,
             "submit_cycle_list": [{"val": 1, "name": "1小时"}, {"val": 2, "name": "2小时"},
                                   {"val": 6, "name": "6小时"}, {"val": 24, "name": "24小时"}],
             "shenhe_cycle_list": [{"val": 24, "name": "24小时"}, {"val": 48, "name": "48小时"},
                                   {"val": 72, "name": "72小时"}],
             "review_seconds": 0, "top_hours": 2,
             "audit_tips": "请在审核周期内处理提交,超时未审核的提交将自动通过",
             "payment": [{"pay_type": 1, "name": "余额支付"}, {"pay_type": 2, "name": "微信支付"},
                         {"pay_type": 3, "name": "支付宝支付"}],
             "vip_products": [], "tools": [],
             "privileges": [
               {"privilege_val": 1, "name": "达人", "title": "达人特权",
                "content": [{"title": "佣金更高", "describe": "领取任务按全额佣金结算"}]},
               {"privilege_val": 2, "name": "超级商人", "title": "超级商人特权",
                "content": [{"title": "专属标识", "describe": "任务详情显示超级商人标识"}]}],
             "cash_out_fee_ratio": 0.01, "cash_out_min": 1,
             "cash_out_tips": ["每次最低提现1元", "超出免手续费额度的部分收取1%手续费", "提现1-3个工作日内到账"],
             "cash_channel": [{"id": 2, "name": "微信"}, {"id": 3, "name": "支付宝"}],
             "share_title": "做任务,赚零花", "share_describe": "注册领取任务,完成即得奖励",
             "invite_tip": "好友每完成一个任务,你都能获得提成",
             "invite_shuoming": "1.好友通过你的链接注册,即成为你的一级好友<br>2.一级好友邀请的好友是你的二级好友<br>3.好友任务通过审核后,提成按比例计入你的用户余额",
             "invite_notice": ["邀请好友,提成无上限"],
             "royaltyConf": [{"name": "一级好友", "rate": "10%"}, {"name": "二级好友", "rate": "5%"}]}
            """;

    static final class Config {
        int free_give_open;
        String free_give_slogan = "";
        String qr_code_url = "";
        Pop pop = new Pop();
        Version version;
        BigDecimal base_profit_rate;
        BigDecimal vip_profit_rate;
        String report = "";
        String blacklist_url = "";
        String contact_url = "";
        String help_url = "";
        BigDecimal min_unit_price;
        int min_put_amount;
        List<Option> submit_cycle_list;
        List<Option> shenhe_cycle_list;
        /** Seconds a paid task waits in the platform's review (status 4) before it goes online. */
        int review_seconds;
        /** Hours one refresh keeps a task on top. */
        int top_hours;
        String audit_tips = "";
        /** Payment methods offered: pay_type 1 balance, 2 WeChat, 3 Alipay. */
        List<PayType> payment;
        List<Product> vip_products;
        List<Product> tools;
        List<Privilege> privileges;
        BigDecimal cash_out_fee_ratio;
        BigDecimal cash_out_min;
        List<String> cash_out_tips;
        List<Option> cash_channel;
        String share_title = "";
        String share_describe = "";
        String invite_tip = "";
        String invite_shuoming = "";
        List<String> invite_notice;
        /** Level 1 and level 2 royalty, rate like "10%". */
        List<Royalty> royaltyConf;
    }

    static final class Option {
        int val;
        /** For cash channels the channel id is "id". */
        int id;
        String name = "";
    }

    static final class PayType {
        int pay_type;
        String name = "";
    }

    /** A VIP plan (privilege 1 达人 | 2 超级商人) or a refresh tool (amount refreshes). */
    static final class Product {
        int product_id;
        int privilege;
        String name = "";
        BigDecimal price = BigDecimal.ZERO;
        BigDecimal original_price = BigDecimal.ZERO;
        int amount;
        int type;
        /** Refreshes given with it. */
        int give_update;
    }

    static final class Privilege {
        int privilege_val;
        String name = "";
        String title = "";
        List<Map<String, String>> content = new ArrayList<>();
    }

    static final class Royalty {
        String name = "";
        String rate = "";

        BigDecimal ratio() {
            String digits = rate.replaceAll("[^0-9.]", "");
            return digits.isEmpty() ? BigDecimal.ZERO : new BigDecimal(digits).movePointLeft(2);
        }
    }

    static final class Pop {
        String open = "0";
        String url = "";
        String image = "";
    }

    static final class Version {
        /** Version number the app compares with the {@code ver} it sends. */
        int code;
        String no = "";
        String url = "";
        String content = "";
    }

    static final class User {
        int id;
        String phone = "";
        String username = "";
        String face = "";
        String sessKey = "";
        String wx_openid = "";
        String alipay_openid = "";
        BigDecimal user_money = BigDecimal.ZERO;
        BigDecimal release_money = BigDecimal.ZERO;
        /** 0 none, 1 达人, 2 超级商人, 3 both. */
        int privilege;
        int tool_amount;
        String created_at = "";
        int inviter;
        String ali_account = "";
        String ali_name = "";
        BigDecimal grati_money = BigDecimal.ZERO;
        boolean share_given;
        /** The published task the user last acted on (see getReleaseTaskInfo). */
        transient int last_task;
    }

    static final class Category {
        int id;
        int parent_id;
        String name = "";
        String title = "";
        String uri = "";
        String describe = "";
        String image = "";
    }

    static final class Banner {
        int id;
        String ad_name = "";
        String ad_desc = "";
        String url_type = "";
        String url = "";
        String image = "";
    }

    static final class Notice {
        int id;
        String title = "";
        String timed = "";
        String url_type = "";
        String url = "";
    }

    static final class Step {
        /** 1 text and picture, 2 screenshot the worker submits. */
        int type;
        String describe = "";
        String image = "";
    }

    static final class Task {
        int id;
        /** The publisher. */
        int uid;
        int cate_id;
        String title = "";
        String name = "";
        String link = "";
        String condata = "";
        int condata_must;
        BigDecimal unit_price = BigDecimal.ZERO;
        int put_amount;
        /** 1 running, 8 paused, 9 running (no pause), 10 ended; 0, 2, 4-7 not online. */
        int status;
        int is_top;
        int recommend;
        int weight;
        int repeat_receive;
        /** Hours a worker has to submit. */
        int submit_cycle = 1;
        /** Hours the publisher has to review. */
        int shenhe_cycle = 24;
        String closure_deadline = "";
        String image_zip = "";
        /** When a refresh stops keeping it on top; "" for always. */
        String top_end = "";
        int top_amount;
        List<String> tags = new ArrayList<>();
        List<Step> step_content = new ArrayList<>();
        String created_at = "";
        String updated_at = "";
        String release_at = "";
    }

    /** One worker's take of one task, from taking it to the review result. */
    static final class Record {
        int id;
        int task_id;
        int uid;
        /** See the worker record codes: 31 taken, 3/10 submitted, 1/11 passed, 2/12 rejected, 36 cancelled... */
        int status;
        /** Reward the worker gets when the record passes. */
        BigDecimal money;
        String obtain_time = "";
        String max_finish_time = "";
        /** Submission time. */
        String created_at = "";
        String finish_time = "";
        String cause = "";
        String point_data = "";
        List<String> images = new ArrayList<>();
        /** The worker's appeal reason and plea, the publisher's plea. */
        String appeal = "";
        String plea = "";
        String publisher_plea = "";
    }

    static final class Chat {
        int id;
        int start_uid;
        int passive_uid;
        /** Messages the starter has not read yet. */
        int start_count;
        /** Messages the other party has not read yet. */
        int passive_count;
        String created_at = "";
        String updated_at = "";
    }

    static final class ChatLine {
        int id;
        int chat_id;
        int uid;
        int content_type = 1;
        String content = "";
        String created_at = "";
    }

    static final class Message {
        int id;
        int uid;
        /** 1 system message, 2 administrator notice. */
        int msg_type;
        String title = "";
        String content = "";
        String created_at = "";
        boolean read;
    }

    /** One change of a balance. */
    static final class MoneyLog {
        int id;
        int uid;
        /** True for release_money, false for user_money. */
        boolean release;
        /** user_money: 1 commission, 2 withdraw, 3 invitation, 4 gift, 5 deduction; release_money: 21 recharge, 23 VIP, 24 tools, 25 task spending, 26 task refund. */
        int name;
        String title = "";
        BigDecimal money = BigDecimal.ZERO;
        /** For invitation royalties: the friend whose task earned it. */
        int from_uid;
        String created_at = "";
    }

    /** A payment through WeChat or Alipay (pay_type as getUnifiedorder). */
    static final class Order {
        String order_id;
        int uid;
        int pay_type;
        int detail_id;
        /** Quantity to add (6), new unit price (5) or amount to recharge (3). */
        BigDecimal value;
        BigDecimal total;
        /** The part taken from release_money; the third party pays the rest. */
        BigDecimal balance;
        String title;
        boolean paid;
        String created_at;
    }

    /** What a user tells the platform: "feedback", "report" (of a task), "appeal" or "plea" (of a record). */
    static final class Report {
        int id;
        int uid;
        String kind = "";
        /** The task reported or the record appealed; 0 for feedback. */
        int task_id;
        String reason = "";
        String content = "";
        String images = "";
        String created_at = "";
    }

    static final class SmsCode {
        final String code;
        final long expires;

        SmsCode(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    /** Minutes an SMS code stays valid. */
    static final int SMS_CODE_MINUTES = 5;
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final Pattern RELATIVE_TIME = Pattern.compile("\\{now(?:([+-])(\\d+)([mhd]))?\\}");

    final String baseUrl;
    Config config = new Config();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final List<Category> categories = new ArrayList<>();
    final List<Banner> banners = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    final Map<Integer, Task> tasks = new LinkedHashMap<>();
    final Map<Integer, Record> records = new LinkedHashMap<>();
    final Map<Integer, Chat> chats = new LinkedHashMap<>();
    final List<Message> messages = new ArrayList<>();
    final List<ChatLine> chatLines = new ArrayList<>();
    final List<MoneyLog> moneyLogs = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Report> reports = new ArrayList<>();
    /** Uploaded file name to the uid that uploaded it. */
    final Map<String, Integer> uploads = new HashMap<>();
    /** Key phone + "#" + scene. */
    final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 10001;
    private int nextTaskId = 1;
    private int nextRecordId = 1;
    /** Next id of chats, chat lines, messages, money logs and reports. */
    private int serial = 1;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        config = new Gson().fromJson(DEFAULT_CONFIG, Config.class);
    }

    /** Loads a seed file (see the class comment). */
    void load(Path seedFile) throws IOException {
        String text = new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8).replace("{base}", baseUrl);
        Matcher time = RELATIVE_TIME.matcher(text);
        StringBuffer timed = new StringBuffer();
        while (time.find()) {
            long amount = time.group(1) == null ? 0 : Long.parseLong(time.group(2))
                    * ("m".equals(time.group(3)) ? 60 : "h".equals(time.group(3)) ? 3600 : 86400);
            time.appendReplacement(timed, format(nowSeconds() + ("-".equals(time.group(1)) ? -amount : amount)));
        }
        time.appendTail(timed);
        JsonObject seed = new JsonParser().parse(timed.toString()).getAsJsonObject();
        Gson gson = new Gson();
        if (seed.has("config")) {
            JsonObject merged = new JsonParser().parse(DEFAULT_CONFIG).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("config").entrySet()) {
                merged.add(entry.getKey(), entry.getValue());
            }
            config = gson.fromJson(merged, Config.class);
            if (config.pop == null) {
                config.pop = new Pop();
            }
        }
        if (seed.has("users")) {
            for (User user : gson.fromJson(seed.get("users"), User[].class)) {
                users.put(user.id, user);
                nextUserId = Math.max(nextUserId, user.id + 1);
            }
        }
        if (seed.has("categories")) {
            for (Category category : gson.fromJson(seed.get("categories"), Category[].class)) {
                categories.add(category);
            }
        }
        if (seed.has("banners")) {
            for (Banner banner : gson.fromJson(seed.get("banners"), Banner[].class)) {
                banners.add(banner);
            }
        }
        if (seed.has("notices")) {
            for (Notice notice : gson.fromJson(seed.get("notices"), Notice[].class)) {
                notices.add(notice);
            }
        }
        if (seed.has("tasks")) {
            for (Task task : gson.fromJson(seed.get("tasks"), Task[].class)) {
                if (task.tags == null) {
                    task.tags = new ArrayList<>();
                }
                if (task.step_content == null) {
                    task.step_content = new ArrayList<>();
                }
                if (task.created_at.isEmpty()) {
                    task.created_at = now();
                }
                if (task.updated_at.isEmpty()) {
                    task.updated_at = task.created_at;
                }
                if (task.release_at.isEmpty()) {
                    task.release_at = task.created_at;
                }
                tasks.put(task.id, task);
                nextTaskId = Math.max(nextTaskId, task.id + 1);
            }
        }
        if (seed.has("records")) {
            for (Record record : gson.fromJson(seed.get("records"), Record[].class)) {
                if (record.images == null) {
                    record.images = new ArrayList<>();
                }
                if (record.money == null && tasks.containsKey(record.task_id)) {
                    record.money = baseProfit(tasks.get(record.task_id));
                }
                records.put(record.id, record);
                nextRecordId = Math.max(nextRecordId, record.id + 1);
            }
        }
        if (seed.has("chats")) {
            for (Chat chat : gson.fromJson(seed.get("chats"), Chat[].class)) {
                chats.put(chat.id, chat);
                serial = Math.max(serial, chat.id + 1);
            }
        }
        if (seed.has("chat_lines")) {
            for (ChatLine line : gson.fromJson(seed.get("chat_lines"), ChatLine[].class)) {
                chatLines.add(line);
                serial = Math.max(serial, line.id + 1);
            }
        }
        if (seed.has("messages")) {
            for (Message message : gson.fromJson(seed.get("messages"), Message[].class)) {
                messages.add(message);
                serial = Math.max(serial, message.id + 1);
            }
        }
        if (seed.has("money_logs")) {
            for (MoneyLog log : gson.fromJson(seed.get("money_logs"), MoneyLog[].class)) {
                moneyLogs.add(log);
                serial = Math.max(serial, log.id + 1);
            }
        }
    }

    /**
     * Fills what the home page cannot do without when the seed gave none: categories and one
     * banner (linking to the about page).
     */
    void fillDefaults() {
        if (categories.isEmpty()) {
            String[][] defaults = {
                    {"APP下载", "下载注册APP并体验"},
                    {"关注点赞", "关注账号、点赞评论"},
                    {"注册认证", "注册账号并完成认证"},
                    {"其他", "其他类型的任务"},
            };
            for (int i = 0; i < defaults.length; i++) {
                Category category = new Category();
                category.id = i + 1;
                category.name = defaults[i][0];
                category.title = defaults[i][0];
                category.describe = defaults[i][1];
                categories.add(category);
            }
        }
        if (banners.isEmpty()) {
            Banner banner = new Banner();
            banner.id = 1;
            banner.ad_name = "关于我们";
            banner.url_type = "web";
            banner.url = baseUrl + "app/about";
            banners.add(banner);
        }
    }

    // ---- users and sessions

    User userBySessKey(String sessKey) {
        for (User user : users.values()) {
            if (sessKey.equals(user.sessKey)) {
                return user;
            }
        }
        return null;
    }

    User userByPhone(String phone) {
        for (User user : users.values()) {
            if (phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    User userByWxOpenid(String openid) {
        for (User user : users.values()) {
            if (openid.equals(user.wx_openid)) {
                return user;
            }
        }
        return null;
    }

    User userByAlipayOpenid(String openid) {
        for (User user : users.values()) {
            if (openid.equals(user.alipay_openid)) {
                return user;
            }
        }
        return null;
    }

    User newUser() {
        User user = new User();
        user.id = nextUserId++;
        user.username = "用户" + user.id;
        user.created_at = now();
        users.put(user.id, user);
        return user;
    }

    /** Starts a new session for the user; an older session of the user ends. */
    String newSession(User user) {
        user.sessKey = randomHex(16);
        return user.sessKey;
    }

    // ---- SMS codes

    String newSmsCode(String phone, int scene) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + "#" + scene, new SmsCode(code, System.currentTimeMillis() + SMS_CODE_MINUTES * 60000L));
        return code;
    }

    /** True when the code matches an unexpired one sent for phone and scene; a match is used up. */
    boolean useSmsCode(String phone, int scene, String code) {
        SmsCode sent = smsCodes.get(phone + "#" + scene);
        if (sent == null || sent.expires < System.currentTimeMillis() || !sent.code.equals(code)) {
            return false;
        }
        smsCodes.remove(phone + "#" + scene);
        return true;
    }

    // ---- tasks and records

    Category category(int id) {
        for (Category category : categories) {
            if (category.id == id) {
                return category;
            }
        }
        return null;
    }

    /** Records of a task that use up one of its places (all but cancelled ones). */
    int usedAmount(Task task) {
        int count = 0;
        for (Record record : records.values()) {
            if (record.task_id == task.id && record.status != 36) {
                count++;
            }
        }
        return count;
    }

    int countRecords(Task task, int... statuses) {
        int count = 0;
        for (Record record : records.values()) {
            if (record.task_id == task.id && in(record.status, statuses)) {
                count++;
            }
        }
        return count;
    }

    int surplusAmount(Task task) {
        return Math.max(0, task.put_amount - usedAmount(task));
    }

    /** Tasks workers can find: running and with places left. */
    List<Task> openTasks() {
        List<Task> list = new ArrayList<>();
        for (Task task : tasks.values()) {
            if ((task.status == 1 || task.status == 9) && surplusAmount(task) > 0) {
                list.add(task);
            }
        }
        return list;
    }

    Record newRecord(Task task, User user) {
        Record record = new Record();
        record.id = nextRecordId++;
        record.task_id = task.id;
        record.uid = user.id;
        records.put(record.id, record);
        return record;
    }

    Task newTask(User user) {
        Task task = new Task();
        task.id = nextTaskId++;
        task.uid = user.id;
        task.created_at = now();
        task.updated_at = task.created_at;
        task.release_at = task.created_at;
        tasks.put(task.id, task);
        return task;
    }

    /** The user's latest record of the task, or null. */
    Record latestRecord(Task task, User user) {
        Record latest = null;
        for (Record record : records.values()) {
            if (record.task_id == task.id && record.uid == user.id && (latest == null || record.id > latest.id)) {
                latest = record;
            }
        }
        return latest;
    }

    BigDecimal baseProfit(Task task) {
        return task.unit_price.multiply(config.base_profit_rate).setScale(2, RoundingMode.DOWN);
    }

    BigDecimal vipProfit(Task task) {
        return task.unit_price.multiply(config.vip_profit_rate).setScale(2, RoundingMode.DOWN);
    }

    // ---- messages

    /** Unread chat messages and messages addressed to the user. */
    int unreadCount(User user) {
        int count = 0;
        for (Chat chat : chats.values()) {
            if (chat.start_uid == user.id) {
                count += chat.start_count;
            } else if (chat.passive_uid == user.id) {
                count += chat.passive_count;
            }
        }
        for (Message message : messages) {
            if (message.uid == user.id && !message.read) {
                count++;
            }
        }
        return count;
    }

    // ---- money, notices and the passing of time

    /**
     * Changes one balance of the user by money (negative to take) and writes the money log entry
     * that the balance records list.
     */
    void addMoney(User user, boolean release, BigDecimal money, int name, String title, int fromUid) {
        if (release) {
            user.release_money = user.release_money.add(money);
        } else {
            user.user_money = user.user_money.add(money);
        }
        MoneyLog log = new MoneyLog();
        log.id = serial++;
        log.uid = user.id;
        log.release = release;
        log.name = name;
        log.title = title;
        log.money = money;
        log.from_uid = fromUid;
        log.created_at = now();
        moneyLogs.add(log);
    }

    /** A system (1) or administrator (2) message to the user. */
    void notify(int uid, int msgType, String title, String content) {
        Message message = new Message();
        message.id = serial++;
        message.uid = uid;
        message.msg_type = msgType;
        message.title = title;
        message.content = content;
        message.created_at = now();
        messages.add(message);
    }

    int nextSerial() {
        return serial++;
    }

    void addReport(User user, String kind, int taskId, String reason, String content, String images) {
        Report report = new Report();
        report.id = serial++;
        report.uid = user.id;
        report.kind = kind;
        report.task_id = taskId;
        report.reason = reason;
        report.content = content;
        report.images = images;
        report.created_at = now();
        reports.add(report);
    }

    /**
     * Passes a submitted record (3 to 1, resubmitted 10 to 11): the worker gets the record's
     * money, the worker's inviter and the inviter's inviter their royalties.
     */
    void pass(Record record, String cause) {
        record.status = record.status == 10 ? 11 : 1;
        record.finish_time = now();
        record.cause = cause;
        User worker = users.get(record.uid);
        Task task = tasks.get(record.task_id);
        String title = task == null ? "" : task.title;
        if (worker == null || record.money == null) {
            return;
        }
        addMoney(worker, false, record.money, 1, "任务佣金:" + title, 0);
        notify(worker.id, 1, "任务审核通过", "您提交的任务「" + title + "」已通过审核,奖励" + money(record.money) + "元已到账");
        User inviter = users.get(worker.inviter);
        for (int level = 0; inviter != null && level < 2 && level < config.royaltyConf.size(); level++) {
            BigDecimal royalty = record.money.multiply(config.royaltyConf.get(level).ratio()).setScale(2, RoundingMode.DOWN);
            if (royalty.signum() > 0) {
                addMoney(inviter, false, royalty, 3, "好友" + worker.username + "完成任务提成", worker.id);
            }
            inviter = users.get(inviter.inviter);
        }
    }

    /** Ends a running or paused task and gives the publisher back the price of the places left. */
    void endTask(Task task, String why) {
        task.status = 10;
        task.is_top = 0;
        task.updated_at = now();
        BigDecimal refund = task.unit_price.multiply(BigDecimal.valueOf(surplusAmount(task)));
        User publisher = users.get(task.uid);
        if (publisher != null && refund.signum() > 0) {
            addMoney(publisher, true, refund, 26, why + "退款:" + task.title, 0);
        }
    }

    /**
     * What time does on its own, run before every call: taken records past their deadline are
     * cancelled, submissions not reviewed in time pass, paid tasks leave the platform's review,
     * tops run out and tasks past their closing day end.
     */
    void sweep() {
        long now = nowSeconds();
        for (Record record : records.values()) {
            Task task = tasks.get(record.task_id);
            if (record.status == 31 && !record.max_finish_time.isEmpty() && seconds(record.max_finish_time) < now) {
                record.status = 36;
                record.cause = "超时未提交,任务已自动取消";
            } else if (in(record.status, 3, 10) && task != null && !record.created_at.isEmpty()
                    && seconds(record.created_at) + task.shenhe_cycle * 3600L < now) {
                pass(record, "商家超时未审核,自动通过");
            }
        }
        for (Task task : tasks.values()) {
            if (task.status == 4 && seconds(task.updated_at) + config.review_seconds <= now) {
                task.status = 1;
                task.release_at = now();
                notify(task.uid, 1, "任务审核通过", "您发布的任务「" + task.title + "」已通过审核,开始展示");
            }
            if (task.is_top != 0 && !task.top_end.isEmpty() && seconds(task.top_end) < now) {
                task.is_top = 0;
            }
            if (in(task.status, 1, 8, 9) && !task.closure_deadline.isEmpty()
                    && seconds(closingTime(task)) < now) {
                endTask(task, "任务到期");
            }
        }
    }

    // ---- helpers

    /** The last second of the task's closing day (closure_deadline "yyyy-MM-dd"). */
    static String closingTime(Task task) {
        return task.closure_deadline.substring(0, Math.min(10, task.closure_deadline.length())) + " 23:59:59";
    }

    static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    static boolean in(int value, int... values) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String now() {
        return new SimpleDateFormat(TIME_FORMAT).format(new Date());
    }

    static String format(long epochSeconds) {
        return new SimpleDateFormat(TIME_FORMAT).format(new Date(epochSeconds * 1000));
    }

    /** Epoch seconds of a stored time, or 0 when empty or unreadable. */
    static long seconds(String time) {
        if (time == null || time.isEmpty()) {
            return 0;
        }
        try {
            return new SimpleDateFormat(TIME_FORMAT).parse(time).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    static String money(BigDecimal value) {
        return (value == null ? BigDecimal.ZERO : value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
