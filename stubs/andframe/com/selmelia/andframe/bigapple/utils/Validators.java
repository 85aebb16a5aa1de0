/*
 * Stand-in for the maker's andframe library (not served by any registry): the emptiness checks
 * that the app calls.
 */
package com.selmelia.andframe.bigapple.utils;

import java.util.Collection;

public class Validators {

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
