/*
 * Adds and subtracts floats through BigDecimal, and getNumberRange shortens counts of 1000 or more
 * into a one-decimal string ending in k or w.
 */
package com.quatato.libcom.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class CalculationUtils {
    //float相加
    public static float floatAdd(float value1, float value2) {
        // Building from String.valueOf uses each float's shortest decimal text, so the exact
        // decimal sum is rounded to float only once.
        BigDecimal b1 = new BigDecimal(String.valueOf(value1));
        BigDecimal b2 = new BigDecimal(String.valueOf(value2));
        return b1.add(b2).floatValue();
    }

    //float相减
    public static float floatSubtract(float value1, float value2) {
        BigDecimal b1 = new BigDecimal(String.valueOf(value1));
        BigDecimal b2 = new BigDecimal(String.valueOf(value2));
        return b1.subtract(b2).floatValue();
    }

    //大于等于1000，按比例转化为k或w
    public static String getNumberRange(int count) {
        try {
            String countStr = Integer.toString(count);
            DecimalFormat df = new DecimalFormat("#0.0");
            // Example: 1234 gives 1.234 and formats as "1.2k"; 9999 formats as "10.0k" because
            // rounding happens after the range check. Counts below 1000, negatives included, are
            // returned unchanged.
            if (count < 10000 && count >= 1000) {
                countStr = df.format((float) count / 1000) + "k";
            } else if (count >= 10000) {
                countStr = df.format((float) count / 10000) + "w";
            }
            return countStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
