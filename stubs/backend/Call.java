// Stands in for the app's backend: one request to the stand-in server (see BackendServer).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;

/**
 * One API call: the method name from the path, the fields of the JSON body (or the text parts
 * of a multipart body), the file parts, and the user the session belongs to (null when the app
 * is logged out).
 */
final class Call {

    final String method;
    final JsonObject body;
    final List<Multipart.Part> files;
    Store.User user;

    Call(String method, JsonObject body, List<Multipart.Part> files) {
        this.method = method;
        this.body = body;
        this.files = files;
    }

    /** A field as text; "" when absent or null. */
    String str(String key) {
        JsonElement value = body.get(key);
        if (value == null || value.isJsonNull()) {
            return "";
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** A field as an int (numbers or numeric strings); def when absent or not a number. */
    int num(String key, int def) {
        String value = str(key).trim();
        if (value.isEmpty()) {
            return def;
        }
        try {
            return new BigDecimal(value).intValue();
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A field as a decimal amount (numbers or numeric strings); null when absent or not a number. */
    BigDecimal decimal(String key) {
        try {
            return new BigDecimal(str(key).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The app version; some screens send it under the empty key instead of "ver". */
    int ver() {
        return body.has("ver") ? num("ver", 0) : num("", 0);
    }
}
