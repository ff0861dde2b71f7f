/*
 * Turns a 9-bit integer into a FeatureFlags2 by testing each bit from the lowest upward and
 * setting one flag per bit on a default builder. decode sends the value through the selector
 * switch in dispatch, and isBitSet goes through the public static testBit switch. Both switches
 * reduce their selector modulo the same run-time divisor.
 */
package app.auth;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class FlagDecoder {

    @Inject
    public FlagDecoder() {}

    private static boolean isBitSet(int value, int bit) {
        return ((Boolean) testBit(222592, new Object[] { Integer.valueOf(value), Integer.valueOf(bit) })).booleanValue();
    }

    // bit positions are 1-based
    public static Object testBit(int selector, Object... os) {
        if (selector % (KeyProvider2.getSeed() ^ 0xed2504f1) == 3) {
            // Builds a mask by shifting 1 left by bit - 1 and ANDs it with the value. For example,
            // value 5 and bit 3 give 5 & 4 = 4, which is at least 1, so the result is true.
            return Boolean.valueOf((((Integer) os[0]).intValue() & 1 << ((Integer) os[1]).intValue() - 1) >= 1);
        } else {
            return null;
        }
    }

    public FeatureFlags2 decode(int encoded) {
        return (FeatureFlags2) dispatch(42518, Integer.valueOf(encoded));
    }

    public Object invoke(int selector, Object... args) {
        return dispatch(selector, args);
    }

    private Object dispatch(int selector, Object... args) {
        int mode = selector % (KeyProvider2.getSeed() ^ 0xed2504f1);
        switch (mode) {
            case 1: {
                int encoded = ((Integer) args[0]).intValue();
                // Only nine bits map to flags, so anything outside 0..511 returns null instead of
                // a FeatureFlags2. For example, 512 would need a tenth bit.
                if (encoded < 0 || encoded > 511) {
                    return null;
                }
                return FeatureFlags2.createDefault().setAllowCancel(isBitSet(encoded, 1)).setAllowFallback(isBitSet(encoded, 2)).setAllowSkip(isBitSet(encoded, 3)).setAllowBackup(isBitSet(encoded, 4)).setRequireConfirm(isBitSet(encoded, 5)).setRequireReset(isBitSet(encoded, 6)).setAllowRetry(isBitSet(encoded, 7)).setRequireLocal(isBitSet(encoded, 8)).setAllowAll(isBitSet(encoded, 9)).build();
            }
        }
        return null;
    }

    /**
     * Returns value unchanged; key plays no part in the result.
     */
    public static String decode(String value, short key) {
        return value;
    }
}
