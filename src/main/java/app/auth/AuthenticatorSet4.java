/*
 * Abstract pairing of a user set and a device set, obtained through of(), which passes both sets
 * to invokeStatic as an argument array.
 */
package app.auth;

import java.util.Set;

public abstract class AuthenticatorSet4 {
    protected AuthenticatorSet4() {
    }

    public static Object invokeStatic(int id, Object ... args) {
        // An id whose remainder against the seed-derived divisor is not 4 yields null. In that
        // case of() also returns null instead of a SetBasedAuthenticatorSet.
        if (id % (SeedGenerator3.getSeed() ^ 0xED2504F1) != 4) {
            return null;
        }
        Set users = (Set)args[0];
        Set devices = (Set)args[1];
        return new SetBasedAuthenticatorSet(users, devices);
    }

    public abstract Set<AccountStore2> getDevices();

    public abstract Object invoke(int id, Object ... args);

    public abstract Set<CompositeKey> getUsers();

    public static AuthenticatorSet4 of(Set<CompositeKey> set, Set<AccountStore2> set2) {
        return (AuthenticatorSet4)AuthenticatorSet4.invokeStatic(145062, new Object[]{set, set2});
    }
}
