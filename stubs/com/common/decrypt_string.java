/*
 * Stand-in for the string decoder the shipped app carries. It decodes nothing: it returns the
 * array's values unchanged, as a String, so every hidden string stays hidden.
 */
package com.common;

import java.util.Arrays;

public class decrypt_string {
    public static String decrypt(int[] values) {
        return Arrays.toString(values);
    }
}
