package app.auth;

/**
 * The three protection states of a PIN or password: AbstractAuthFlow names them by how they come
 * about, PinOperations and PasswordPolicyOperation by the status they become.
 */
public enum Strength {
    UNLOCKED,
    RENEWED,
    LOCKED_OUT;

    public static final Strength INITIAL = UNLOCKED;
    public static final Strength STRONG = RENEWED;
    public static final Strength EXHAUSTED = LOCKED_OUT;
    public static final Strength LOCKED = LOCKED_OUT;
}
