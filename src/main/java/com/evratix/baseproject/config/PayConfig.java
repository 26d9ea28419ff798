/*
 * Converts amounts between fen and yuan at 100 fen per yuan.
 */
package com.evratix.baseproject.config;

/**
 * Money amounts: the server keeps them in fen, the screens show yuan.
 */
public class PayConfig {
    private PayConfig() {
    }

    /** Fen to yuan: 1250 -> 12.5. */
    public static double realCurrencyFen2Yuan(double fen) {
        return fen / 100d;
    }

    /** Yuan to fen, rounded to the nearest fen: 12.5 -> 1250. */
    public static double realCurrencyYuan2Fen(double yuan) {
        // Math.round gives a long that is widened back: 12.346 -> 1234.6 -> 1235.
        return Math.round(yuan * 100d);
    }
}
