/*
 * Dagger Factory whose get and createValue both go through dispatch. In dispatch, case 1 returns
 * provideValue and case 647 calls createValue. createStatic builds a new DigestProvider in case 4
 * and returns SharedHolder7.getInstance() in case 3. In both switches, an unmatched remainder
 * falls from the empty default into case 0 and returns null.
 */
package app.auth;

import dagger.internal.Factory;

public final class ValueFactory2 implements Factory {
    private Object dispatch(int n, Object... args) {
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1:
                return ValueFactory2.provideValue();
            case 647:
                return this.createValue();
            // The empty default falls through into case 0, so every unmatched remainder returns
            // null.
            default: {
            }
            case 0: {
                return null;
            }
        }
    }

    public static ValueFactory2 getInstance() {
        return (ValueFactory2)ValueFactory2.createStatic(57526);
    }

    public static DigestProvider provideValue() {
        return (DigestProvider)ValueFactory2.createStatic(195082);
    }

    public static Object createStatic(int n, Object... args) {
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 3: {
                return SharedHolder7.getInstance();
            }
            case 4: {
                return new DigestProvider();
            }
            default: {
            }
            case 0: {
                return null;
            }
        }
    }

    @Override
    public Object get() {
        return this.dispatch(55669, new Object[0]);
    }

    public DigestProvider createValue() {
        return (DigestProvider)this.dispatch(205083, new Object[0]);
    }

    public Object invoke(int n, Object... args) {
        return this.dispatch(n, args);
    }
}
