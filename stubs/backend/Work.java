// Stands in for the app's backend: a worker's calls of the stand-in server (see BackendServer).
package backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Api.obj;

/**
 * Taking, doing, cancelling and listing tasks, appeals and reports. A worker's take of a task is a
 * {@link Store.Record}; its status codes are those of the task detail's obtain_status.
 */
final class Work {

    /** Record statuses of each tab of My tasks (getTaskList status 1..6). */
    private static final int[][] TABS = {{31}, {3}, {1, 11}, {2, 12}, {10, 20, 21, 22, 23, 24}, {36}};

    private final Store store;

    Work(Store store) {
        this.store = store;
    }

    void install(Map<String, BackendServer.Route> routes) {
        routes.put("getTaskObtain", Api.userOnly(this::obtain));
        routes.put("getTaskComplete", Api.userOnly(this::complete));
        routes.put("getTaskCancel", Api.userOnly(this::cancel));
        routes.put("getTaskList", Api.userOnly(this::taskList));
        routes.put("getTaskReport", Api.userOnly(this::report));
        routes.put("getAuditAppeal", Api.userOnly(this::appeal));
    }

    /**
     * {task_id}: takes a running task with places left that is not the caller's own; again after a
     * cancelled take, or after a passed one when the task allows repeats. The reward is fixed now:
     * the VIP profit for a 达人, else the base profit.
     */
    private Reply obtain(Call call) {
        Store.User user = call.user;
        Store.Task task = store.tasks.get(call.num("task_id", 0));
        if (task == null) {
            return Reply.fail(1, "任务不存在");
        }
        if (task.uid == user.id) {
            return Reply.fail(1, "不能领取自己发布的任务");
        }
        if (!Store.in(task.status, 1, 9)) {
            return Reply.fail(1, "任务未在进行中");
        }
        Store.Record record = store.latestRecord(task, user);
        boolean again = record != null && Store.in(record.status, 1, 11) && task.repeat_receive == 1;
        if (record != null && record.status != 36 && !again) {
            return Reply.fail(1, "您已领取过该任务");
        }
        if (store.surplusAmount(task) <= 0) {
            return Reply.fail(1, "任务名额已满");
        }
        if (record == null || again) {
            record = store.newRecord(task, user);
        }
        record.status = 31;
        record.obtain_time = Store.now();
        record.max_finish_time = Store.format(Store.nowSeconds() + task.submit_cycle * 3600L);
        record.created_at = "";
        record.finish_time = "";
        record.cause = "";
        record.point_data = "";
        record.images = new ArrayList<>();
        record.money = Store.in(user.privilege, 1, 3) ? store.vipProfit(task) : store.baseProfit(task);
        return Reply.ok("领取成功", obj("id", record.id, "task_id", task.id, "uid", String.valueOf(user.id),
                "status", record.status, "created_at", record.obtain_time, "obtain_time", record.obtain_time,
                "max_finish_time", record.max_finish_time));
    }

    /**
     * {obtain_id, image (comma-joined), point_data, is_recheck}: submits a taken record (31 to 3),
     * or resubmits a rejected one (2 to 10), with one screenshot per screenshot step.
     */
    private Reply complete(Call call) {
        Store.Record record = ownRecord(call);
        if (record == null) {
            return Reply.fail(1, "任务记录不存在");
        }
        Store.Task task = store.tasks.get(record.task_id);
        boolean recheck = call.num("is_recheck", 0) == 1;
        if (record.status != (recheck ? 2 : 31)) {
            return Reply.fail(1, recheck ? "当前状态不能提交复审" : "当前状态不能提交任务");
        }
        List<String> images = new ArrayList<>();
        for (String image : call.str("image").split(",")) {
            if (!image.trim().isEmpty()) {
                images.add(image.trim());
            }
        }
        int shots = 0;
        for (Store.Step step : task.step_content) {
            shots += step.type == 2 ? 1 : 0;
        }
        if (images.size() < shots) {
            return Reply.fail(1, "请上传全部截图");
        }
        if (task.condata_must == 1 && call.str("point_data").trim().isEmpty()) {
            return Reply.fail(1, "请填写" + task.condata);
        }
        record.status = recheck ? 10 : 3;
        record.created_at = Store.now();
        record.images = images;
        record.point_data = call.str("point_data").trim();
        record.cause = "";
        return Reply.ok("提交成功,请等待商家审核", null);
    }

    /** {obtain_id, is_delete}: 0 cancels a taken record or gives up a rejected one (to 36); 1 deletes a cancelled one. */
    private Reply cancel(Call call) {
        Store.Record record = ownRecord(call);
        if (record == null) {
            return Reply.fail(1, "任务记录不存在");
        }
        if (call.num("is_delete", 0) == 1) {
            if (record.status != 36) {
                return Reply.fail(1, "只能删除已取消的任务");
            }
            store.records.remove(record.id);
            return Reply.ok("删除成功", null);
        }
        if (!Store.in(record.status, 31, 2)) {
            return Reply.fail(1, "当前状态不能取消");
        }
        record.cause = record.status == 2 ? "已放弃任务" : "已取消任务";
        record.status = 36;
        return Reply.ok("取消成功", null);
    }

    /** {status 1..6, page}: the caller's records of that tab, newest first. */
    private Reply taskList(Call call) {
        int tab = call.num("status", 1);
        int[] statuses = tab >= 1 && tab <= TABS.length ? TABS[tab - 1] : new int[0];
        List<JsonElement> rows = new ArrayList<>();
        List<Store.Record> records = new ArrayList<>(store.records.values());
        records.sort((a, b) -> b.id - a.id);
        long now = Store.nowSeconds();
        for (Store.Record record : records) {
            Store.Task task = store.tasks.get(record.task_id);
            if (record.uid != call.user.id || task == null || !Store.in(record.status, statuses)) {
                continue;
            }
            Store.User publisher = store.users.get(task.uid);
            long countdown = record.status == 31 ? Math.max(0, Store.seconds(record.max_finish_time) - now) : 0;
            rows.add(obj("id", record.id, "task_id", task.id, "obtain_id", record.id, "uid", record.uid,
                    "title", task.title, "face", publisher == null ? "" : publisher.face,
                    "unit_price", Store.money(record.money), "status", record.status,
                    "status_name", Api.obtainStatusName(record.status), "cause", record.cause,
                    "obtain_time", record.obtain_time, "max_finish_time", record.max_finish_time,
                    "finish_time", record.finish_time, "countdown", countdown,
                    "show_plea", record.status == 20 && record.plea.isEmpty() ? 1 : 0));
        }
        return Reply.page(rows, call.num("page", 1));
    }

    /** {task_id, reason, content ≥10 chars, images?}: reports a task to the platform, once per user. */
    private Reply report(Call call) {
        Store.Task task = store.tasks.get(call.num("task_id", 0));
        if (task == null) {
            return Reply.fail(1, "任务不存在");
        }
        if (call.str("reason").trim().isEmpty()) {
            return Reply.fail(1, "请选择举报原因");
        }
        if (call.str("content").trim().length() < 10) {
            return Reply.fail(1, "举报内容不少于10个字");
        }
        for (Store.Report report : store.reports) {
            if (report.uid == call.user.id && report.task_id == task.id && report.kind.equals("report")) {
                return Reply.fail(1, "您已举报过该任务,请等待处理");
            }
        }
        store.addReport(call.user, "report", task.id, call.str("reason").trim(), call.str("content").trim(),
                call.str("images"));
        return Reply.ok("举报成功,平台将尽快处理", null);
    }

    /**
     * {complete_id, reason ≥10 chars, submit_type, images?}: "appeal" — the worker appeals a
     * rejection after recheck (12 to 20); "plea" — while appealed, the worker and the publisher
     * each state their case once.
     */
    private Reply appeal(Call call) {
        Store.Record record = store.records.get(call.num("complete_id", 0));
        Store.Task task = record == null ? null : store.tasks.get(record.task_id);
        String reason = call.str("reason").trim();
        if (task == null || (record.uid != call.user.id && task.uid != call.user.id)) {
            return Reply.fail(1, "任务记录不存在");
        }
        if (reason.length() < 10) {
            return Reply.fail(1, "理由不少于10个字");
        }
        boolean worker = record.uid == call.user.id;
        if ("appeal".equals(call.str("submit_type"))) {
            if (!worker || record.status != 12) {
                return Reply.fail(1, "当前状态不能申诉");
            }
            record.status = 20;
            record.appeal = reason;
            record.cause = "申诉中:" + reason;
            store.notify(task.uid, 1, "任务申诉", "任务「" + task.title + "」的一条提交被申诉,可在审核列表中辩诉");
        } else {
            if (record.status != 20) {
                return Reply.fail(1, "当前状态不能辩诉");
            }
            if (!(worker ? record.plea : record.publisher_plea).isEmpty()) {
                return Reply.fail(1, "您已提交过辩诉");
            }
            if (worker) {
                record.plea = reason;
            } else {
                record.publisher_plea = reason;
            }
        }
        store.addReport(call.user, call.str("submit_type"), record.id, "", reason, call.str("images"));
        return Reply.ok("提交成功,请等待平台处理", null);
    }

    /** The caller's record named by obtain_id (and task_id when sent), or null. */
    private Store.Record ownRecord(Call call) {
        Store.Record record = store.records.get(call.num("obtain_id", 0));
        int taskId = call.num("task_id", 0);
        if (record == null || record.uid != call.user.id || (taskId != 0 && taskId != record.task_id)) {
            return null;
        }
        return record;
    }
}
