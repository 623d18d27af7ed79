// Stands in for the app's backend: a publisher's calls of the stand-in server (see BackendServer).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static backend.Api.obj;

/**
 * Publishing (content, then price and quantity, then payment through {@link Money}), managing
 * published tasks and reviewing the workers' submissions.
 *
 * <p>Published task status: 0 待支付 (draft, unpaid), 4 待审核 (paid; the platform's review takes
 * {@code review_seconds}, see {@link Store#sweep}), 5 审核未通过 (paid, back for editing), 1 进行中,
 * 8 已暂停, 10 已结束; 0, 2, 4-7 can be edited and deleted.
 */
final class Publish {

    /** Record statuses of each tab of the review screen (getAuditIndex status 1..5). */
    private static final int[][] TABS = {{31}, {3, 10}, {1, 11}, {2, 12}, {20, 21, 22, 23, 24}};

    private final Store store;
    private final Path fileDir;

    Publish(Store store, Path fileDir) {
        this.store = store;
        this.fileDir = fileDir;
    }

    void install(Map<String, BackendServer.Route> routes) {
        routes.put("getReleaseEditor", Api.userOnly(this::editor));
        routes.put("getReleaseEditorSave", Api.userOnly(this::editorSave));
        routes.put("getReleaseAttribute", Api.userOnly(this::attribute));
        routes.put("getReleaseAttributeSave", Api.userOnly(this::attributeSave));
        routes.put("getConfirm_order", Api.userOnly(this::confirmOrder));
        routes.put("getReleaseTaskList", Api.userOnly(this::taskList));
        routes.put("getReleaseTaskInfo", Api.userOnly(this::taskInfo));
        routes.put("getReleaseSwitch", Api.userOnly(this::switchTask));
        routes.put("getReleaseTop", Api.userOnly(this::top));
        routes.put("getReleaseDelete", Api.userOnly(this::delete));
        routes.put("getIncrementInfo", Api.userOnly(this::incrementInfo));
        routes.put("getAuditIndex", Api.userOnly(this::auditIndex));
        routes.put("getAuditHandle", Api.userOnly(this::auditHandle));
    }

    // ---- publishing

    /** {cate_id, repeat, task_id?}: the content form, filled from the task when one is named. */
    private Reply editor(Call call) {
        Store.Task task = ownTask(call, call.num("task_id", 0));
        if (call.num("task_id", 0) != 0 && task == null) {
            return Reply.fail(1, "任务不存在");
        }
        JsonArray fields = new JsonArray();
        fields.add(obj("tag", "name", "switch", 1, "name", "项目名称", "describe", "请输入项目名称",
                "value", task == null ? "" : task.name, "must", 1));
        fields.add(obj("tag", "title", "switch", 1, "name", "任务标题", "describe", "请输入任务标题",
                "value", task == null ? "" : task.title, "must", 1));
        fields.add(obj("tag", "link", "switch", 1, "name", "任务链接", "describe", "下载或打开的链接",
                "value", task == null ? "" : task.link, "must", 0));
        JsonArray steps = new JsonArray();
        for (Store.Step step : task == null ? new ArrayList<Store.Step>() : task.step_content) {
            steps.add(obj("type", step.type, "describe", step.describe, "image", step.image));
        }
        return Reply.ok(obj("switch", fields, "condata", task == null ? "" : task.condata, "step_content", steps));
    }

    /**
     * {cate_id, title, name, link, condata, step_content (JSON text), repeat, task_id?}: saves the
     * content of a new task (status 0), of an editable task, or with repeat 1 of a copy of the task.
     */
    private Reply editorSave(Call call) {
        int taskId = call.num("task_id", 0);
        boolean repeat = call.num("repeat", 0) == 1;
        Store.Task task = ownTask(call, taskId);
        if (taskId != 0 && task == null) {
            return Reply.fail(1, "任务不存在");
        }
        if (task != null && !repeat && !editable(task)) {
            return Reply.fail(1, "任务进行中,不能编辑");
        }
        Store.Category category = store.category(call.num("cate_id", task == null ? 0 : task.cate_id));
        if (category == null) {
            return Reply.fail(1, "请选择任务类型");
        }
        if (call.str("name").trim().isEmpty() || call.str("title").trim().isEmpty()) {
            return Reply.fail(1, "请填写项目名称和任务标题");
        }
        List<Store.Step> steps;
        try {
            JsonElement raw = call.body.get("step_content");
            if (raw != null && raw.isJsonPrimitive()) {
                raw = new JsonParser().parse(raw.getAsString());
            }
            steps = new ArrayList<>(Arrays.asList(new Gson().fromJson(raw, Store.Step[].class)));
        } catch (JsonParseException | IllegalStateException | NullPointerException e) {
            return Reply.fail(1, "请添加任务步骤");
        }
        int shots = 0;
        for (Store.Step step : steps) {
            if (step.describe == null || step.describe.trim().isEmpty()) {
                return Reply.fail(1, "请填写每个步骤的说明");
            }
            if (step.type == 2 && (step.image == null || step.image.isEmpty())) {
                return Reply.fail(1, "请为截图步骤上传示例图");
            }
            step.image = step.image == null ? "" : step.image;
            shots += step.type == 2 ? 1 : 0;
        }
        if (shots == 0 || steps.size() > 8) {
            return Reply.fail(1, shots == 0 ? "至少添加一个提交截图步骤" : "最多添加8个步骤");
        }
        if (task == null || repeat) {
            Store.Task old = task;
            task = store.newTask(call.user);
            if (old != null) {
                task.unit_price = old.unit_price;
                task.put_amount = old.put_amount;
                task.submit_cycle = old.submit_cycle;
                task.shenhe_cycle = old.shenhe_cycle;
                task.repeat_receive = old.repeat_receive;
                task.tags = new ArrayList<>(old.tags);
            }
        }
        task.cate_id = category.id;
        task.name = call.str("name").trim();
        task.title = call.str("title").trim();
        task.link = call.str("link").trim();
        task.condata = call.str("condata").trim();
        task.condata_must = task.condata.isEmpty() ? 0 : 1;
        task.step_content = steps;
        task.updated_at = Store.now();
        if (task.status == 4) {
            // A paid task under review taken back for editing: step 2 (status 5) sends it to review again.
            task.status = 5;
        }
        return Reply.ok("保存成功", obj("id", task.id));
    }

    /** {task_id}: price, quantity and limits of the task, with the choices and minimums. */
    private Reply attribute(Call call) {
        Store.Task task = ownTask(call, call.num("task_id", 0));
        if (task == null) {
            return Reply.fail(1, "任务不存在");
        }
        Store.Config config = store.config;
        List<Store.Option> repeat = Arrays.asList(option(1, "是"), option(0, "否"));
        return Reply.ok(obj("id", task.id, "status", task.status, "cate_id", task.cate_id,
                "unit_price", Store.money(task.unit_price), "put_amount", task.put_amount,
                "submit_cycle", task.submit_cycle, "shenhe_cycle", task.shenhe_cycle,
                "repeat_receive", task.repeat_receive, "closure_deadline", task.closure_deadline,
                "config", obj("min_unit_price", Store.money(config.min_unit_price),
                        "min_put_amount", config.min_put_amount,
                        "submit_cycle_list", options(config.submit_cycle_list),
                        "shenhe_cycle_list", options(config.shenhe_cycle_list), "repeat_receive", options(repeat))));
    }

    /**
     * {task_id, unit_price, put_amount, submit_cycle, shenhe_cycle, repeat_receive,
     * closure_deadline}: sets them on an editable task; a paid task keeps its price and quantity
     * and goes (back) to the platform's review.
     */
    private Reply attributeSave(Call call) {
        Store.Task task = ownTask(call, call.num("task_id", 0));
        if (task == null || !editable(task)) {
            return Reply.fail(1, task == null ? "任务不存在" : "任务进行中,不能修改");
        }
        Store.Config config = store.config;
        int submitCycle = call.num("submit_cycle", 0);
        int shenheCycle = call.num("shenhe_cycle", 0);
        if (!hasVal(config.submit_cycle_list, submitCycle) || !hasVal(config.shenhe_cycle_list, shenheCycle)) {
            return Reply.fail(1, "请选择提交时限和审核时限");
        }
        String deadline = call.str("closure_deadline").trim();
        if (!deadline.isEmpty()) {
            try {
                SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
                day.setLenient(false);
                deadline = day.format(day.parse(deadline));
            } catch (ParseException e) {
                return Reply.fail(1, "截止日期格式错误");
            }
            if (Store.now().substring(0, 10).compareTo(deadline) > 0) {
                return Reply.fail(1, "截止日期不能早于今天");
            }
        }
        boolean paid = Store.in(task.status, 4, 5);
        if (!paid) {
            BigDecimal price = call.decimal("unit_price");
            int amount = call.num("put_amount", 0);
            if (price == null || price.compareTo(config.min_unit_price) < 0) {
                return Reply.fail(1, "单价最低" + Store.money(config.min_unit_price) + "元");
            }
            if (amount < config.min_put_amount) {
                return Reply.fail(1, "数量最低" + config.min_put_amount + "个");
            }
            task.unit_price = price.setScale(2, RoundingMode.DOWN);
            task.put_amount = amount;
        }
        task.submit_cycle = submitCycle;
        task.shenhe_cycle = shenheCycle;
        task.repeat_receive = call.num("repeat_receive", 0) == 1 ? 1 : 0;
        task.closure_deadline = deadline;
        task.updated_at = Store.now();
        if (paid) {
            task.status = 4;
            return Reply.ok("已提交审核", null);
        }
        return Reply.ok("保存成功", null);
    }

    /** {task_id}: what paying for an unpaid task costs, and how it can be paid (getUnifiedorder pay_type 4). */
    private Reply confirmOrder(Call call) {
        Store.Task task = ownTask(call, call.num("task_id", 0));
        if (task == null || task.status != 0) {
            return Reply.fail(1, task == null ? "任务不存在" : "该任务无需支付");
        }
        BigDecimal total = task.unit_price.multiply(BigDecimal.valueOf(task.put_amount));
        if (total.signum() <= 0) {
            return Reply.fail(1, "请先设置单价和数量");
        }
        JsonArray payment = new JsonArray();
        for (Store.PayType type : store.config.payment) {
            payment.add(obj("pay_type", type.pay_type, "name", type.name));
        }
        return Reply.ok(obj("id", task.id, "uid", task.uid, "name", task.name, "title", task.title,
                "face", call.user.face, "username", call.user.username, "total_price", Store.money(total),
                "release_money", Store.money(call.user.release_money), "put_amount", task.put_amount,
                "unit_price", Store.money(task.unit_price), "pay_money", Store.money(total), "payment", payment));
    }

    // ---- managing

    /** {status 0 all | 1 running | 2 ended}: the caller's tasks, newest first (the app always sends 0). */
    private Reply taskList(Call call) {
        int tab = call.num("status", 0);
        List<Store.Task> tasks = new ArrayList<>(store.tasks.values());
        tasks.sort((a, b) -> b.id - a.id);
        List<JsonElement> rows = new ArrayList<>();
        for (Store.Task task : tasks) {
            if (task.uid == call.user.id && (tab == 0 || (tab == 1 ? Store.in(task.status, 1, 8, 9) : task.status == 10))) {
                rows.add(row(task));
            }
        }
        return Reply.list(rows);
    }

    /**
     * One row of the list: the task of task_id, or, as the app sends the version where the id
     * should be, the task the caller last acted on, or the task under the empty key.
     */
    private Reply taskInfo(Call call) {
        int taskId = call.num("task_id", call.user.last_task != 0 ? call.user.last_task : call.num("", 0));
        Store.Task task = ownTask(call, taskId);
        return task == null ? Reply.fail(1, "任务不存在") : Reply.ok(row(task));
    }

    /** {switch 1 start | 2 pause | 7 end, task_id}: ending refunds the places left to release_money. */
    private Reply switchTask(Call call) {
        Store.Task task = ownTask(call, call.num("task_id", 0));
        if (task == null) {
            return Reply.fail(1, "任务不存在");
        }
        call.user.last_task = task.id;
        int to = call.num("switch", 0);
        if (to == 1 && task.status == 8) {
            task.status = 1;
            return Reply.ok("任务已开始", null);
        } else if (to == 2 && task.status == 1) {
            task.status = 8;
            return Reply.ok("任务已暂停", null);
        } else if (to == 7 && Store.in(task.status, 1, 8, 9)) {
            store.endTask(task, "结束任务");
            return Reply.ok("任务已结束,剩余费用已退回发布余额", null);
        }
        return Reply.fail(1, "当前状态不能执行该操作");
    }

    /** {task_id}: uses one refresh: the task goes on top for top_hours and counts as newly released. */
    private Reply top(Call call) {
        Store.Task task = ownTask(call, call.num("task_id", 0));
        if (task == null || !Store.in(task.status, 1, 8, 9)) {
            return Reply.fail(1, task == null ? "任务不存在" : "只有进行中的任务可以刷新");
        }
        if (call.user.tool_amount < 1) {
            return Reply.fail(1, "刷新次数不足,请先购买");
        }
        call.user.tool_amount--;
        call.user.last_task = task.id;
        task.is_top = 1;
        task.top_amount++;
        task.top_end = Store.format(Store.nowSeconds() + store.config.top_hours * 3600L);
        task.release_at = Store.now();
        return Reply.ok("刷新成功,任务置顶" + store.config.top_hours + "小时", null);
    }

    /** {task_id}: deletes a task that never went online; a paid one is refunded. */
    private Reply delete(Call call) {
        Store.Task task = ownTask(call, call.num("task_id", 0));
        if (task == null || !editable(task)) {
            return Reply.fail(1, task == null ? "任务不存在" : "任务进行中,不能删除");
        }
        store.tasks.remove(task.id);
        if (Store.in(task.status, 4, 5)) {
            store.addMoney(call.user, true, task.unit_price.multiply(BigDecimal.valueOf(task.put_amount)), 26,
                    "取消任务退款:" + task.title, 0);
            return Reply.ok("任务已取消,费用已退回发布余额", null);
        }
        return Reply.ok("删除成功", null);
    }

    /** {task_id, type}: what adding places costs (getUnifiedorder pay_type 6). */
    private Reply incrementInfo(Call call) {
        Store.Task task = ownTask(call, call.num("task_id", 0));
        if (task == null) {
            return Reply.fail(1, "任务不存在");
        }
        return Reply.ok(obj("id", task.id, "uid", task.uid, "release_money", Store.money(call.user.release_money),
                "put_amount", String.valueOf(task.put_amount), "unit_price", Store.money(task.unit_price)));
    }

    // ---- reviewing

    /** {status 1..5, task_id}: the task's records of that tab, newest first, with the review tips. */
    private Reply auditIndex(Call call) {
        Store.Task task = ownTask(call, call.num("task_id", 0));
        if (task == null) {
            return Reply.fail(1, "任务不存在");
        }
        int tab = call.num("status", 1);
        int[] statuses = tab >= 1 && tab <= TABS.length ? TABS[tab - 1] : new int[0];
        List<Store.Record> records = new ArrayList<>(store.records.values());
        records.sort((a, b) -> b.id - a.id);
        List<JsonElement> rows = new ArrayList<>();
        for (Store.Record record : records) {
            if (record.task_id != task.id || !Store.in(record.status, statuses)) {
                continue;
            }
            Store.User worker = store.users.get(record.uid);
            if (tab == 1) {
                rows.add(obj("id", record.id, "uid", record.uid, "face", worker == null ? "" : worker.face,
                        "username", worker == null ? "" : worker.username, "obtain_time", record.obtain_time,
                        "status", record.status));
            } else {
                String cause = record.cause;
                if (!record.plea.isEmpty() || !record.publisher_plea.isEmpty()) {
                    cause += (record.plea.isEmpty() ? "" : " 用户辩诉:" + record.plea)
                            + (record.publisher_plea.isEmpty() ? "" : " 商家辩诉:" + record.publisher_plea);
                }
                rows.add(obj("id", record.id, "uid", record.uid, "status", record.status,
                        "status_name", Api.obtainStatusName(record.status), "key_point_data", record.point_data,
                        "cause", cause, "created_at", record.created_at, "screenshot_json", record.images));
            }
        }
        return Reply.list(rows).with("tips", store.config.audit_tips.isEmpty() ? ""
                : store.config.audit_tips + "(审核时限" + task.shenhe_cycle + "小时)");
    }

    /**
     * {complete_id, set_status 1 | 2, reason, content}: passes a submission (the worker is paid,
     * see {@link Store#pass}) or rejects it with a cause (3 to 2, resubmitted 10 to 12).
     */
    private Reply auditHandle(Call call) {
        Store.Record record = store.records.get(call.num("complete_id", 0));
        Store.Task task = record == null ? null : ownTask(call, record.task_id);
        if (task == null) {
            return Reply.fail(1, "提交记录不存在");
        }
        if (!Store.in(record.status, 3, 10)) {
            return Reply.fail(1, "该提交已处理");
        }
        int to = call.num("set_status", 0);
        if (to == 1) {
            store.pass(record, "商家审核通过");
            return Reply.ok("审核通过", null);
        } else if (to != 2) {
            return Reply.fail(1, "参数错误");
        }
        if (call.str("reason").trim().isEmpty() || call.str("content").trim().isEmpty()) {
            return Reply.fail(1, "请选择原因并填写说明");
        }
        record.status = record.status == 10 ? 12 : 2;
        record.cause = call.str("reason").trim() + ":" + call.str("content").trim();
        record.finish_time = Store.now();
        store.notify(record.uid, 1, "任务未通过审核", "您提交的任务「" + task.title + "」未通过审核:" + record.cause);
        return Reply.ok("已驳回", null);
    }

    // ---- helpers

    /** The caller's task of that id, or null. */
    private Store.Task ownTask(Call call, int taskId) {
        Store.Task task = store.tasks.get(taskId);
        return task != null && task.uid == call.user.id ? task : null;
    }

    private static boolean editable(Store.Task task) {
        return Store.in(task.status, 0, 2, 4, 5, 6, 7);
    }

    private JsonElement row(Store.Task task) {
        Store.Category category = store.category(task.cate_id);
        task.image_zip = dataPack(task);
        return obj("id", task.id, "title", task.title, "status", task.status, "status_name", statusName(task.status),
                "name", task.name, "cate_id", task.cate_id, "cate_title", category == null ? "" : category.title,
                "unit_price", Store.money(task.unit_price), "image_zip", task.image_zip, "tags", task.tags,
                "put_amount", String.valueOf(task.put_amount),
                "in_progress", String.valueOf(store.countRecords(task, 31)),
                "passed_amount", String.valueOf(store.countRecords(task, 1, 11)),
                "fail_passed_amount", String.valueOf(store.countRecords(task, 2, 12)),
                "surplus_amount", String.valueOf(store.surplusAmount(task)),
                "wait_audit_amount", String.valueOf(store.countRecords(task, 3, 10)));
    }

    /**
     * The task's data pack (image_zip), served under files/: its submissions (one line each in
     * submissions.txt) and their screenshots, packed again on each call; the old value while
     * nothing was submitted.
     */
    private String dataPack(Store.Task task) {
        List<Store.Record> submitted = new ArrayList<>();
        for (Store.Record record : store.records.values()) {
            if (record.task_id == task.id && !Store.in(record.status, 31, 36)) {
                submitted.add(record);
            }
        }
        if (submitted.isEmpty()) {
            return task.image_zip;
        }
        String name = "task-" + task.id + ".zip";
        StringBuilder lines = new StringBuilder();
        try (OutputStream out = Files.newOutputStream(fileDir.resolve(name)); ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Store.Record record : submitted) {
                Store.User worker = store.users.get(record.uid);
                lines.append(record.id).append('\t').append(worker == null ? "" : worker.username).append('\t')
                        .append(record.created_at).append('\t').append(Api.obtainStatusName(record.status))
                        .append('\t').append(record.point_data).append('\n');
                for (String image : record.images) {
                    Path file = fileDir.resolve(image.substring(image.lastIndexOf('/') + 1)).normalize();
                    if (fileDir.equals(file.getParent()) && Files.isRegularFile(file)) {
                        zip.putNextEntry(new ZipEntry(record.id + "-" + file.getFileName()));
                        Files.copy(file, zip);
                        zip.closeEntry();
                    }
                }
            }
            zip.putNextEntry(new ZipEntry("submissions.txt"));
            zip.write(lines.toString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            BackendServer.log("could not pack " + name + ": " + e);
            return task.image_zip;
        }
        return store.baseUrl + "files/" + name;
    }

    private static String statusName(int status) {
        switch (status) {
            case 0: return "待支付";
            case 1:
            case 9: return "进行中";
            case 4: return "待审核";
            case 5: return "审核未通过";
            case 8: return "已暂停";
            case 10: return "已结束";
            default: return "未上线";
        }
    }

    private static Store.Option option(int val, String name) {
        Store.Option option = new Store.Option();
        option.val = val;
        option.name = name;
        return option;
    }

    private static JsonArray options(List<Store.Option> options) {
        JsonArray array = new JsonArray();
        for (Store.Option option : options) {
            array.add(obj("val", option.val, "name", option.name));
        }
        return array;
    }

    private static boolean hasVal(List<Store.Option> options, int val) {
        for (Store.Option option : options) {
            if (option.val == val) {
                return true;
            }
        }
        return false;
    }
}
