/*
 * Turns an order state code into a display label with one switch, using nothing beyond its
 * argument.
 */
package com.telvorix.tgf.utils;

public class OrderUtils {
    public static String getOrderStatus(String orderStates) {

        String status = "";
        // Codes "-1" and "0" through "7" each pick one escaped label. Any other code falls through
        // and returns the empty string. A null code throws NullPointerException, as any switch on
        // a null String does.
        switch (orderStates) {
            case "0":
                status = "\u672a\u4ed8\u6b3e";
                break;
            case "-1":
                status = "\u5df2\u53d6\u6d88";
                break;
            case "1":
                status = "\u5f85\u786e\u8ba4";
                break;
            case "2":
                status = "\u5df2\u786e\u8ba4";
                break;
            case "3":
                status = "\u5df2\u914d\u8d27";
                break;
            case "4":
                status = "\u5df2\u53d1\u8d27";
                break;
            case "5":
                status = "\u5df2\u6536\u8d27";
                break;
            case "6":
                status = "\u7533\u8bf7\u9000\u8d27";
                break;
            case "7":
                status = "\u5df2\u9000\u8d27";
                break;
        }
        return status;
    }
}
