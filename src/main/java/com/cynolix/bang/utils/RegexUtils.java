/*
 * Checks that text is an 11-digit number starting with 1.
 */
package com.cynolix.bang.utils;

import java.util.regex.Pattern;

public final class RegexUtils {

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    private static final Pattern MOBILE_SIMPLE = Pattern.compile("^[1]\\d{10}$");

    private RegexUtils() {
    }

    public static boolean isMobileSimple(CharSequence input) {
        // Null and empty input return false before the pattern runs.
        return input != null && input.length() > 0 && MOBILE_SIMPLE.matcher(input).matches();
    }
}
