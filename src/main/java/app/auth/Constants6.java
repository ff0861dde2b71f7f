/*
 * Holds two public, non-final static values, a scale and a label, which any class can read and
 * overwrite.
 */
package app.auth;

public class Constants6 {
	public static double scale = 0.0;
	public static String label = "";
}
