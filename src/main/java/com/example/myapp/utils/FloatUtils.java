/*
 * Static float helpers: half-up rounded division to four decimals, and ratio-to-percent text with
 * two decimals.
 */
package com.example.myapp.utils;

import java.math.BigDecimal;

public class FloatUtils {
    /**
     * 两浮点数相除，返回浮点数结果
     */
    public static float div(float num1,float num2) {
        // A zero num2 yields infinity or NaN, which BigDecimal rejects with NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(num1/num2).setScale(4, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.floatValue();
    }
    /**
     * 比值化百分比
     */
    public static String ratioToPercent(float num) {
        BigDecimal bigDecimal = new BigDecimal(num*100).setScale(2, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.floatValue()+"%";
    }
}
