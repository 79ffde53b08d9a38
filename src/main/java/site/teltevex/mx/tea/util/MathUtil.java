/*
 * Tells whether a string parses as a long: "-42" passes, while "4.2", null and values beyond the
 * long range fail.
 */
package site.teltevex.mx.tea.util;

public class MathUtil {

    /**
     * 是否为可转成 long 的整数
     */
    public static boolean isNumber(String str) {
        try {
            Long.parseLong(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
