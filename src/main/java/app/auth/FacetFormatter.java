/*
 * Callback that turns a prefix, success flag, message, warning and error into one string.
 */
package app.auth;

@FunctionalInterface
public interface FacetFormatter {
    String format(String prefix, boolean success, String message, String warning, String error);
}
