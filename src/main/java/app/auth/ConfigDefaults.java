/*
 * The static initializer resets SharedCounter, SharedText and scale once, when the class is first
 * used.
 */
package app.auth;

public class ConfigDefaults {
    public static int number;
    public static String text;
    public static float scale;

    static {
        SharedCounter.value = 0;
        scale = 0.0F;
        SharedText.value = "";
    }
}
