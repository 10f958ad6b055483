/*
 * Masks mobile numbers for display, keeping only the first three and last four characters.
 */
package com.ixtavan.tianxiao.util.mobile;

public class MaskUtil {

    /**
     * Hides the middle of a mobile number: 13812345678 becomes 138****5678. Numbers shorter than
     * seven characters come back as they are.
     */
    public static String maskMobile(String mobile) {
        if (mobile == null || mobile.length() < 7) {
            return mobile;
        }
        // Seven characters, as in 1234567, keep the first three and the last four, so those parts
        // overlap: 123****4567.
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }
}
