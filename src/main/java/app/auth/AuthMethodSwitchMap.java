/*
 * Maps AuthMethod constants by ordinal to case numbers 1 and 2; a constant missing at runtime is
 * skipped, so its slot stays 0.
 */
package app.auth;

class AuthMethodSwitchMap {
    static final int[] $SwitchMap$app$auth$AuthMethod = new int[AuthMethod.values().length];

    static {
        try {
            $SwitchMap$app$auth$AuthMethod[AuthMethod.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$auth$AuthMethod[AuthMethod.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
