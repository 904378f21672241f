package com.renmedex.enjoylife.util;

import java.text.DecimalFormat;

public class NumberUtils {

    public static int defaultThreadCount() {
        return cappedThreadCount(8);
    }

    // twice the processor count plus one, but no more than maxThreads
    public static int cappedThreadCount(int maxThreads) {
        // Example: 4 processors give 4 * 2 + 1 = 9, which defaultThreadCount caps at 8.
        int calculated = Runtime.getRuntime().availableProcessors() * 2 + 1;
        return calculated > maxThreads ? maxThreads : calculated;
    }

    /**
     * @return formatted text ##0.00
     */
    public static String formatMoney(double money) {
        return new DecimalFormat("##0.00").format(money);
    }

    /**
     * @param money string text
     * @return formatted text ##0.00
     */
    public static String formatMoneyText(String money) {
        if (money == null || money.isEmpty()) {
            money = "0.00";
        }
        // Null or empty text formats as 0.00; any other non-numeric text makes parseDouble throw
        // NumberFormatException.
        return new DecimalFormat("##0.00").format(Double.parseDouble(money));
    }

    public static final int THREAD_COUNT = defaultThreadCount();
}
