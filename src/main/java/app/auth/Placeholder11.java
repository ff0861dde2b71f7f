/*
 * decode returns its input string unchanged and ignores both key arguments.
 */
package app.auth;

public final class Placeholder11 {

    public static String decode(String value, short key, short key2) {
        return value;
    }
}
