// Stands in for the app's backend: one reply envelope of the stand-in server (see BackendServer).
package backend;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The envelope every call answers with:
 * {@code {"errorCode":int, "msg":string, "data":..., "isMoreData":"yes"|"no"}}.
 */
final class Reply {

    /** Items per page of every paged list. */
    static final int PAGE_SIZE = 10;

    final int errorCode;
    final String msg;
    final JsonElement data;
    final String isMoreData;
    /** Top-level fields besides the envelope's (getAuditIndex's "tips"). */
    final JsonObject extra = new JsonObject();

    private Reply(int errorCode, String msg, JsonElement data, String isMoreData) {
        this.errorCode = errorCode;
        this.msg = msg;
        this.data = data == null ? JsonNull.INSTANCE : data;
        this.isMoreData = isMoreData;
    }

    /** This reply with one more top-level field. */
    Reply with(String key, String value) {
        extra.addProperty(key, value);
        return this;
    }

    static Reply ok(String msg, JsonElement data) {
        return new Reply(0, msg, data, "no");
    }

    static Reply ok(JsonElement data) {
        return ok("请求成功", data);
    }

    /** Page {@code page} (from 1) of a list; isMoreData says whether a later page has items. */
    static Reply page(List<? extends JsonElement> all, int page) {
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        JsonArray items = new JsonArray();
        for (int i = from; i < all.size() && i < from + PAGE_SIZE; i++) {
            items.add(all.get(i));
        }
        return new Reply(0, "请求成功", items, from + PAGE_SIZE < all.size() ? "yes" : "no");
    }

    /** A whole list at once. */
    static Reply list(List<? extends JsonElement> all) {
        JsonArray items = new JsonArray();
        for (JsonElement item : all) {
            items.add(item);
        }
        return ok(items);
    }

    static Reply fail(int errorCode, String msg) {
        return new Reply(errorCode, msg, null, "no");
    }

    String toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("errorCode", errorCode);
        json.addProperty("msg", msg);
        json.add("data", data);
        json.addProperty("isMoreData", isMoreData);
        for (String key : extra.keySet()) {
            json.add(key, extra.get(key));
        }
        return new GsonBuilder().serializeNulls().disableHtmlEscaping().create().toJson(json);
    }
}
