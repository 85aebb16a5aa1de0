/*
 * Counts display width: characters above 0xff count 2 and all others 1, so "ab汉" gives 4. A null
 * string throws.
 */
package com.selmelia.weike.android.util;

public class StringUtil {

    /**
     * 字符串的实际长度：汉字等双字节字符算 2，其他算 1
     */
    public static int getRealLength(String value) {
        int length = 0;
        for (int i = 0; i < value.length(); i++) {
            length += value.charAt(i) > 0xff ? 2 : 1;
        }
        return length;
    }
}
