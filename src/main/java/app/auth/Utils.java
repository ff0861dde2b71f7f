/*
 * Helpers that return their input text unchanged, ignoring the key arguments.
 */
package app.auth;

public final class Utils {

    public static String decode(String value, short key) {
        return value;
    }

    public static String getText(String value, short key, short key2) {
        return value;
    }
}
