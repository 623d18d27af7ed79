// Stand-in for NoHttp (com.yanzhenjie.nohttp): the response headers handed to a download listener.
package com.yanzhenjie.nohttp;

import java.util.List;
import java.util.Map;

/**
 * The header fields of a download response, as the connection reported them.
 */
public class Headers {
    private final Map<String, List<String>> fields;

    public Headers(Map<String, List<String>> fields) {
        this.fields = fields;
    }
}
