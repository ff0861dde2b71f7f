/*
 * Holds a description and an optional cause as a PinLockedFailure value with value-style equality,
 * hashing and a text form. The constructor rejects null for both fields, so later reads
 * dereference them without checks. Each public accessor and Object override forwards a fixed
 * integer to the private dispatcher. The dispatcher reduces that integer modulo a seed-derived
 * divisor and picks a case, so each accessor works only when its integer lands on the matching
 * case label.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.util.Optional;

final class ClientErrorValue4 extends PinLockedFailure {
    private final String description;
    private final Optional<Exception> cause;

    ClientErrorValue4(String description
            , Optional<Exception> cause
    ) {
        // The null checks run in field order, so a null description is reported before cause is
        // examined; the message for that exception is built at runtime by the loop below.
        if (description == null) {
            // the exception message is stored encoded
            short key = (short) (XorSeed.getSeed() ^ 0x3955);
            int[] out = new int[16];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.forCode(c);
                // Each character is mapped to an integer through its codec, shifted down by twice
                // the key plus its position, and mapped back; out has room for at most 16
                // characters.
                out[n] = codec.decodeChar(codec.encodeChar(c) - (key + key + n));
                n++;
            }
            throw new NullPointerException(new String(out, 0, n));
        }
        this.description = description;
        if (cause == null) {
            throw new NullPointerException(
                    LookupStrings.unscramble("", (short) (ShiftSeed.getSeed() ^ 0x205a)));
        }
        this.cause = cause;
    }

    @Override
    public String description() {
        // The dispatcher returns null for a code that lands on no case; this cast lets null
        // through, while the Boolean and Integer overrides below would throw a
        // NullPointerException when unboxing it.
        return (String) dispatch(42977);
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional) dispatch(232876);
    }

    @Override
    public boolean equals(Object o) {
        return (Boolean) dispatch(165613, o);
    }

    @Override
    public int hashCode() {
        return (Integer) dispatch(38683);
    }

    @Override
    public String toString() {
        return (String) dispatch(59713);
    }

    @SuppressWarnings("all")
    private Object dispatch(int i10, Object... objArr) {
        int seed = SeedGenerator3.getSeed() ^ 0xed2504f1;
        // Every case depends on this remainder, and the divisor is read from SeedGenerator3 on
        // each call, so the mapping from code to case stays fixed only while that seed does.
        switch (i10 % seed) {
            case 283:
                return this.cause;
            case 460:
                return this.description;
            case 547:
                Object obj = objArr[0];
                if (obj == this) {
                    return true;
                }
                // Any PinLockedFailure is accepted, not only this class, so instances of different
                // implementations compare equal when their description and cause match.
                if (!(obj instanceof PinLockedFailure)) {
                    return false;
                }
                MobileAuthenticationClientError pinLockedFailure = (PinLockedFailure) obj;
                return (this.description.equals(
                        pinLockedFailure.description())
                ) && (this.cause.equals(
                        pinLockedFailure.cause()));
            case 1168:
                // Mixes the two field hashes with the multiplier 1000003; it uses exactly the two
                // fields that equals compares, so equal values hash alike.
                return (this.description.hashCode() ^ 1000003) * 1000003 ^ this.cause.hashCode();
            case 2190:
                // the labels around the field values are stored encoded
                StringBuilder sb = new StringBuilder();
                short key = (short) (MaskSeed.getSeed() ^ 0x5c98);
                short offsetBase = (short) (MaskSeed.getSeed() ^ 0x245b);
                int[] out = new int[48];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int c = cursor.next();
                    CharCodec codec = CharCodec.forCode(c);
                    out[n] = codec.decodeChar(codec.encodeChar(c) - (key + n) + offsetBase);
                    n++;
                }
                String part1 = new String(out, 0, n);
                sb.append(part1)
                        .append(this.description);
                short key12 = (short) (XorSeed.getSeed() ^ 0x7d5);
                int[] out12 = new int[8];
                CharCursor cursor12 = new CharCursor("");
                int n12 = 0;
                while (cursor12.hasNext()) {
                    int c12 = cursor12.next();
                    CharCodec codec12 = CharCodec.forCode(c12);
                    int enc12 = codec12.encodeChar(c12);
                    out12[n12] = codec12.decodeChar(
                            (CipherHelper3.table[n12 % CipherHelper3.table.length] ^ key12 + key12 + n12) + enc12);
                    n12++;
                }
                String part12 = new String(out12, 0, n12);
                sb.append(part12)
                        .append(this.cause);
                short key13 = (short) (SaltSeed.getSeed() ^ 0x1a80);
                short offsetBase13 = (short) (SaltSeed.getSeed() ^ 0x2e47);
                int[] out13 = new int[1];
                CharCursor cursor13 = new CharCursor("");
                int n13 = 0;
                while (cursor13.hasNext()) {
                    int c13 = cursor13.next();
                    CharCodec codec13 = CharCodec.forCode(c13);
                    out13[n13] = codec13.decodeChar(key13 + n13 + codec13.encodeChar(c13) - offsetBase13);
                    n13++;
                }
                String part13 = new String(out13, 0, n13);
                sb.append(part13);

                return sb.toString();
            default:
                // An unknown code yields null rather than an exception, and the caller's cast or
                // unboxing decides what happens next.
                return null;
        }
    }

    /**
     * Public entry to the private dispatcher, so a caller holding a code can reach the same cases.
     */
    public Object invoke(int code, Object... args) {
        return dispatch(code, args);
    }
}
