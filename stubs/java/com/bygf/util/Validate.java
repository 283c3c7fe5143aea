// Stand-in for the outside library com.bygf (not available here): the members this program calls.
package com.bygf.util;

public final class Validate {

    private Validate() {
    }

    /** True when the name holds only letters, digits, underscores and Chinese characters. */
    public static boolean isLegal(String name) {
        return name.matches("[A-Za-z0-9_\\u4e00-\\u9fa5]*");
    }

    /** True for an 11-digit mainland mobile number. */
    public static boolean isPhoneNum(String phone) {
        return phone.matches("1[3-9]\\d{9}");
    }
}
