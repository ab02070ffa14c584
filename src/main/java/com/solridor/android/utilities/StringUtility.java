/*
 * True for null or zero length; spaces alone count as text.
 */
package com.solridor.android.utilities;

public class StringUtility {
    public static boolean isEmptyOrNull(String value) {
        return value == null || value.isEmpty();
    }
}
