// Stands in for the app's backend: chats and notices of the stand-in server (see BackendServer).
package backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Api.obj;

/**
 * Chats between two users (a {@link Store.Chat} and its {@link Store.ChatLine}s, with each side's
 * unread count) and the system (1) and administrator (2) messages addressed to a user.
 */
final class Messages {

    private final Store store;

    Messages(Store store) {
        this.store = store;
    }

    void install(Map<String, BackendServer.Route> routes) {
        routes.put("getChatList", Api.userOnly(this::chatList));
        routes.put("getChatInfo", Api.userOnly(this::chatInfo));
        routes.put("getChatContentList", Api.userOnly(this::chatContentList));
        routes.put("getChatSend", Api.userOnly(this::chatSend));
        routes.put("getMsgtList", Api.userOnly(this::msgList));
    }

    /** The message centre: unread system/admin counts and the caller's chats, latest first. */
    private Reply chatList(Call call) {
        Store.User user = call.user;
        List<Store.Chat> chats = new ArrayList<>();
        for (Store.Chat chat : store.chats.values()) {
            if (chat.start_uid == user.id || chat.passive_uid == user.id) {
                chats.add(chat);
            }
        }
        chats.sort((a, b) -> b.updated_at.compareTo(a.updated_at));
        List<JsonElement> rows = new ArrayList<>();
        for (Store.Chat chat : chats) {
            boolean starter = chat.start_uid == user.id;
            Store.User other = store.users.get(starter ? chat.passive_uid : chat.start_uid);
            String last = "";
            for (Store.ChatLine line : store.chatLines) {
                last = line.chat_id == chat.id ? line.content : last;
            }
            rows.add(obj("chat_id", chat.id, "user_id", String.valueOf(starter ? chat.passive_uid : chat.start_uid),
                    "name", other == null ? "" : other.username, "face", other == null ? "" : other.face,
                    "content", last, "count", starter ? chat.start_count : chat.passive_count,
                    "updated_at", chat.updated_at));
        }
        return Reply.ok(obj("sys_msg", unread(user, 1), "admin_msg", unread(user, 2), "list", rows));
    }

    /** {chat_id} one of the caller's chats, or {passive_uid} the chat with that user, started if new. */
    private Reply chatInfo(Call call) {
        Store.User user = call.user;
        Store.Chat chat;
        if (call.num("chat_id", 0) != 0) {
            chat = ownChat(call);
        } else {
            int other = call.num("passive_uid", 0);
            if (other == user.id || !store.users.containsKey(other)) {
                return Reply.fail(1, other == user.id ? "不能和自己聊天" : "用户不存在");
            }
            chat = null;
            for (Store.Chat each : store.chats.values()) {
                if ((each.start_uid == user.id && each.passive_uid == other)
                        || (each.start_uid == other && each.passive_uid == user.id)) {
                    chat = each;
                }
            }
            if (chat == null) {
                chat = new Store.Chat();
                chat.id = store.nextSerial();
                chat.start_uid = user.id;
                chat.passive_uid = other;
                chat.created_at = Store.now();
                chat.updated_at = chat.created_at;
                store.chats.put(chat.id, chat);
            }
        }
        if (chat == null) {
            return Reply.fail(1, "会话不存在");
        }
        Store.User start = store.users.get(chat.start_uid);
        Store.User passive = store.users.get(chat.passive_uid);
        return Reply.ok(obj("id", chat.id, "start_uid", String.valueOf(chat.start_uid),
                "start_name", start == null ? "" : start.username, "start_face", start == null ? "" : start.face,
                "start_count", chat.start_count, "passive_uid", String.valueOf(chat.passive_uid),
                "passive_name", passive == null ? "" : passive.username,
                "passive_face", passive == null ? "" : passive.face, "passive_count", chat.passive_count,
                "created_at", chat.created_at, "updated_at", chat.updated_at));
    }

    /** {chat_id, page}: the chat's lines, oldest first; page 1 marks the caller's side read. */
    private Reply chatContentList(Call call) {
        Store.Chat chat = ownChat(call);
        if (chat == null) {
            return Reply.fail(1, "会话不存在");
        }
        if (call.num("page", 1) <= 1) {
            if (chat.start_uid == call.user.id) {
                chat.start_count = 0;
            } else {
                chat.passive_count = 0;
            }
        }
        List<JsonElement> rows = new ArrayList<>();
        for (Store.ChatLine line : store.chatLines) {
            if (line.chat_id == chat.id) {
                rows.add(obj("id", line.id, "uid", String.valueOf(line.uid), "content_type", line.content_type,
                        "content", line.content, "created_at", line.created_at));
            }
        }
        return Reply.page(rows, call.num("page", 1));
    }

    /** {chat_id, content, content_type}: adds a line; it is unread for the other side. */
    private Reply chatSend(Call call) {
        Store.Chat chat = ownChat(call);
        String content = call.str("content").trim();
        if (chat == null || content.isEmpty()) {
            return Reply.fail(1, chat == null ? "会话不存在" : "请输入要发送的内容");
        }
        Store.ChatLine line = new Store.ChatLine();
        line.id = store.nextSerial();
        line.chat_id = chat.id;
        line.uid = call.user.id;
        line.content_type = call.num("content_type", 1);
        line.content = content;
        line.created_at = Store.now();
        store.chatLines.add(line);
        chat.updated_at = line.created_at;
        if (chat.start_uid == call.user.id) {
            chat.passive_count++;
        } else {
            chat.start_count++;
        }
        return Reply.ok("发送成功", obj("content", line.content, "created_at", line.created_at,
                "content_type", line.content_type));
    }

    /** {msg_type 1 | 2, page}: the caller's messages of that kind, newest first; those shown become read. */
    private Reply msgList(Call call) {
        int type = call.num("msg_type", 1);
        List<Store.Message> mine = new ArrayList<>();
        for (int i = store.messages.size() - 1; i >= 0; i--) {
            Store.Message message = store.messages.get(i);
            if (message.uid == call.user.id && message.msg_type == type) {
                mine.add(message);
            }
        }
        if (mine.isEmpty()) {
            // no messages of that kind: data null, which the list shows as its empty page
            return Reply.ok((JsonElement) null);
        }
        List<JsonElement> rows = new ArrayList<>();
        for (Store.Message message : mine) {
            rows.add(obj("title", message.title, "content", message.content, "created_at", message.created_at));
        }
        Reply reply = Reply.page(rows, call.num("page", 1));
        int from = (Math.max(call.num("page", 1), 1) - 1) * Reply.PAGE_SIZE;
        for (int i = from; i < mine.size() && i < from + Reply.PAGE_SIZE; i++) {
            mine.get(i).read = true;
        }
        return reply;
    }

    private int unread(Store.User user, int type) {
        int count = 0;
        for (Store.Message message : store.messages) {
            count += message.uid == user.id && message.msg_type == type && !message.read ? 1 : 0;
        }
        return count;
    }

    /** The chat of chat_id if the caller is in it, or null. */
    private Store.Chat ownChat(Call call) {
        Store.Chat chat = store.chats.get(call.num("chat_id", 0));
        return chat != null && (chat.start_uid == call.user.id || chat.passive_uid == call.user.id) ? chat : null;
    }
}
