package com.cynolix.bang.entity;

import java.util.Map;

/**
 * The result map of an Alipay authorisation: resultStatus, plus result, a string of
 * key=value pairs joined by '&' (result_code, auth_code, alipay_open_id, ...).
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String alipayOpenId;

    /**
     * @param removeBrackets strip the double quotes the values are wrapped in
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            int index = pair.indexOf('=');
            if (index < 0) {
                continue;
            }
            String key = pair.substring(0, index);
            String value = pair.substring(index + 1);
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("alipay_open_id".equals(key)) {
                alipayOpenId = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }
}
