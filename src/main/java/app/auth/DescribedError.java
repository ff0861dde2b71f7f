/*
 * Holds an immutable error value with a required description and an optional cause, exposed
 * through the DeviceLockError2 accessors. cause, description, equals, hashCode and toString each
 * forward a fixed selector to the private invoke. invoke reduces the selector modulo a
 * seed-derived value to pick a case, and returns null when nothing matches. The constructor's null
 * checks let every case use both fields directly.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

final class DescribedError extends DeviceLockError2 {
    private final String description;

    private final Optional<Exception> cause;

    DescribedError(String description, Optional<Exception> cause){
        // A null description or null cause throws NullPointerException with a decoded message. An
        // absent cause must therefore be passed as an Optional with no value.
        if (description == null) {
            throw new NullPointerException(TextDecoder.decode("", (short) (StateMixer.getSeedHash() ^ 0x4630),
                    (short) (StateMixer.getSeedHash() ^ 0x6303)));
        }
        this.description = description;
        if (cause == null) {
            throw new NullPointerException(LabelDecoder.decode("", (short) (StateMixer.getSeedHash() ^ 0x352d),
                    (short) (StateMixer.getSeedHash() ^ 0x69e6)));
        }
        this.cause = cause;
    }

    private Object invoke(int selector,Object...args) {
        switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 547:
                Object other = args[0];
                // Compares against any DeviceLockError2 through its accessors, so equality holds
                // across implementations that share description and cause.
                return this == other || (other instanceof DeviceLockError2 &&description.equals(((DeviceLockError2)other).description())&&cause.equals(((DeviceLockError2)other).cause()));
            case 1168:
                // Starts at 1, multiplies by 1000003, xors in the description hash, multiplies
                // again and xors in the cause hash. int overflow wraps without error, matching the
                // scheme in equals-compatible value types.
                int h = 1;
                h *= 1000003;
                h ^= description.hashCode();
                h *= 1000003;
                return (int) (h ^ cause.hashCode());
            case 2190:
                // Concatenates a decoded prefix, the description, a decoded separator, the cause's
                // string form and a decoded suffix. Decoding happens on every call; no result is
                // cached.
                String s = SdkBootstrap.buildText("",(short)(SeedGenerator3.getSeed() ^ 12823),(short)(SeedGenerator3.getSeed() ^ 14250));
                s += description;
                s += ProbeHelper.decodeString("",(short)(MersenneRandom.nextInt() ^ 0xffffbeda),(short)(MersenneRandom.nextInt() ^ 0xffffb281));
                s += cause;
                s += HostsFileParser.decodeString("",(short)(StateMixer.getSeedHash() ^ 695));
                return s;
            case 283:
                return cause;
            case 460:
                return description;
        }
        return null;
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional<Exception>) invoke(22792, new Object[0]);
    }

    @Override
    public String description() {
        return (String) invoke(243057, new Object[0]);
    }

    @Override
    public boolean equals(Object obj) {
        return (boolean) invoke(165613, new Object[]{obj});
    }

    @Override
    public int hashCode() {
        return (int) invoke(218755, new Object[0]);
    }

    @Override
    public String toString() {
        return (String) invoke(182262, new Object[0]);
    }

    public Object dispatchInstance(int selector, Object... args) {
        return invoke(selector, args);
    }
}
