/*
 * Compares two objects, cast to BiometricDevice, through AuthenticatorSet3.compareAuthenticators;
 * compare and dispatch both go through one private routine.
 */
package app.auth;

import java.util.Comparator;

public final class ItemComparator2 implements Comparator {
    private Object dispatchCompare(int code, Object... args) {
        // Any other residue returns null, and compare's unboxing of that null to int throws
        // NullPointerException.
        if (code % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 330) {
            return null;
        }
        Object first = args[0];
        Object second = args[1];
        return AuthenticatorSet3.compareAuthenticators((BiometricDevice) first, (BiometricDevice) second);
    }

    @Override
    public final int compare(Object first, Object second) {
        return (Integer) dispatchCompare(167897, first, second);
    }

    public Object dispatch(int code, Object... args) {
        return dispatchCompare(code, args);
    }
}
