/*
 * Static helpers that round doubles to two decimals in three modes, format them as two-decimal
 * strings and convert them to Float.
 */
package com.hz.aoe.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberFormatUtil{

    public static double formatUpNumb(double numb) {
        // valueOf uses the double's shortest decimal string, so 2.345 rounds as written: HALF_UP
        // gives 2.35.
        return BigDecimal.valueOf(numb).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double formatDownNumb(double numb) {
        // Ties go toward zero: 2.345 gives 2.34, 2.346 gives 2.35.
        return BigDecimal.valueOf(numb).setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue();
    }

    public static double formatNumb(double numb) {
        // Truncates toward zero: 2.349 gives 2.34, -2.349 gives -2.34.
        return BigDecimal.valueOf(numb).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
    }

    public static String formatNumbToStr(double numb) {
        // Always two decimals, at least one integer digit and no grouping: 0.5 gives "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("#####0.00");
        return decimalFormat.format(numb);
    }

    public static Float convertToFloat(Double val) {
        // A null input returns null instead of unboxing.
        if (val == null)
            return null;
        return val.floatValue();
    }

    public static Float convertToFloat(double val) {
        return (float) val;
    }

}
