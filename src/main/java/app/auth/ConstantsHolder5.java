/*
 * Final class with only a private constructor and no members, so it can't be instantiated.
 */
package app.auth;

public final class ConstantsHolder5 {
    private ConstantsHolder5() {
    }
}
