/*
 * Holds one mutable static score shared by all code in the process, starting at 0.0.
 */
package app.auth;

public class ScoreHolder {
    public static double score;

    static {
        score = 0.0;
    }
}
