package com.cynolix.bang.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class ConvertUtils {

    private ConvertUtils() {
    }

    /**
     * Money text with two decimals, e.g. 0.7 gives "0.70".
     */
    public static String doubleToString(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The number as plain text, without a fraction when it is whole: 100.0 gives "100", 12.5
     * gives "12.5".
     */
    public static String integerToString(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
