/*
 * Holds two public, mutable static fields that a static block sets at class load.
 */
package app.auth;

public class DefaultSettings {

    public static double value;
    public static String text;

    static {
        value = 0.0D;
        text = "";
    }

}
