/*
 * Holds two 65-character alphabets, standard and URL-safe, which differ only in the two symbols
 * before the padding sign. Both are passed to AppUtils.buildCharIndexTable when the class loads.
 */
package encoding;

import app.common.view.AppUtils;

public abstract class Base642 {
    public static final int DEFAULT_FLAGS = 0;
    private static final String BASE64_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=";
    private static final String URL_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_=";

    static {
        AppUtils.buildCharIndexTable(BASE64_ALPHABET);
        AppUtils.buildCharIndexTable(URL_ALPHABET);
    }
}
