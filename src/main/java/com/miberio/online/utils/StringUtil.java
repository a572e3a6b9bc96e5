package com.miberio.online.utils;

import java.util.Locale;

public class StringUtil {

    /**
     * null and "" count as empty; blanks do not.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Two decimals with a dot, e.g. 10 gives "10.00" and 0.125 gives "0.13".
     */
    public static String priceFormat2(double price) {
        return String.format(Locale.US, "%.2f", price);
    }
}
