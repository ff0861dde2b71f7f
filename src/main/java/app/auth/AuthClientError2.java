/*
 * Holds an immutable error made of a description string and an Optional cause, and the constructor
 * rejects null for either one. Each accessor and the equals, hashCode and toString overrides pass
 * a fixed code to the private evaluate method. evaluate reduces that code modulo a value derived
 * from SeedGenerator3.getSeed() and switches on the remainder, so which branch a public method
 * reaches depends on that runtime seed. dispatch opens the same switch to other classes.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.util.Optional;

final class AuthClientError2 extends LockScreenChangedError {
    private final String description;
    private final Optional<Exception> cause;

    AuthClientError2(final String description, final Optional<Exception> cause) {
        // A null description is refused before any field is set. The exception message comes from
        // the CharIterator/CharCodec loop, where each output code is the input code raised by
        // twice the seed plus the character's position; for example, seed 5 at position 2 turns
        // code 100 into 112.
        if (description == null) {
            short seed = (short) (ConfigValues.value() ^ 0x1b7c);
            // The buffer holds at most 16 codes, and count records how many slots were filled so
            // the String below uses only those.
            int[] codes = new int[16];
            CharIterator iterator = new CharIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int ch = iterator.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes[count] = codec.fromCode(seed + seed + count + codec.toCode(ch));
                count++;
            }
            throw new NullPointerException(new String(codes, 0, count));
        }
        this.description = description;
        // The cause must be a non-null Optional, because equals and hashCode call methods on it
        // without a null check.
        if (cause == null) {
            throw new NullPointerException(PairDecoder.decode("", (short) (SeedGenerator3.getSeed() ^ 0xfe1),
                    (short) (SeedGenerator3.getSeed() ^ 0x7668)));
        }
        this.cause = cause;
    }

    // Accessors, equals, hashCode and toString are selected by the operation code reduced by a runtime seed
    private Object evaluate(int id, Object... params) {
        Object result = null;

        // The divisor is SeedGenerator3.getSeed() XOR a constant, so the case a code reaches is
        // fixed only once that seed is known. A remainder with no case yields null, and the
        // boolean and int unboxing casts in equals and hashCode would then throw
        // NullPointerException.
        switch (id % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 283: {
                result = cause;
                break;
            }
            case 460: {
                result = description;
                break;
            }
            case 547: {
                // This case reads params[0], so it must be called with one extra argument or it
                // throws ArrayIndexOutOfBoundsException.
                Object object = params[0];
                boolean returnValue = true;
                if (object == this) {
                    returnValue = true;
                } else if (object instanceof LockScreenChangedError) {
                    MobileAuthenticationClientError that =
                            (LockScreenChangedError) object;
                    returnValue = (this.description.equals(that.description()))
                            && (this.cause.equals(that.cause()));
                } else {
                    returnValue = false;
                }
                result = returnValue;
                break;
            }
            case 1168: {
                // The hash starts at 1 and folds in each field by multiplying by 1000003 and
                // XORing the field's hash, in the same order that equals compares them. For
                // example, with a description hash of 7, 1 times 1000003 gives 1000003, and XOR 7
                // gives 1000004; the next multiply wraps in int arithmetic.
                int returnValue = 1;
                returnValue *= 1000003;
                returnValue ^= this.description.hashCode();
                returnValue *= 1000003;
                returnValue ^= this.cause.hashCode();
                result = returnValue;
                break;
            }
            case 2190: {
                // The result joins a prefix from the codec loop, the description, a separator from
                // StringDecryptor.decodeWithShift, the cause, and a suffix from a second loop
                // whose buffer holds one code.
                StringBuilder builder = new StringBuilder();
                short seed = (short) (ConfigValues.value() ^ 0x2379);
                int[] codes = new int[45];
                CharIterator iterator = new CharIterator("");
                int count = 0;
                while (iterator.hasNext()) {
                    int ch = iterator.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    // This loop subtracts the shift instead of adding it: three times the seed
                    // plus the position.
                    codes[count] = codec.fromCode(codec.toCode(ch) - (seed + seed + seed + count));
                    count++;
                }
                builder.append(new String(codes, 0, count))
                        .append(description)
                        .append(StringDecryptor.decodeWithShift("", (short) (624 ^ RandomSource.nextInt2())))
                        .append(cause);
                short seed1 = (short) (SeedGenerator.getSeedInt() ^ 0xfffff4b0);
                short offset1 = (short) (SeedGenerator.getSeedInt() ^ 0xffffb412);
                int[] codes1 = new int[1];
                CharIterator iterator1 = new CharIterator("");
                int count1 = 0;
                while (iterator1.hasNext()) {
                    int ch = iterator1.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    // This loop lowers each code by seed1 plus the position and then adds offset1;
                    // both values come from SeedGenerator.getSeedInt().
                    codes1[count1] = codec.fromCode(codec.toCode(ch) - (seed1 + count1) + offset1);
                    count1++;
                }
                result = builder.append(new String(codes1, 0, count1)).toString();
                break;
            }

            default: {
                result = null;
                break;
            }
        }

        return result;
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional<Exception>) evaluate(142840);
    }

    @Override
    public String description() {
        return (String) evaluate(128011);
    }

    @Override
    public boolean equals(final Object object) {
        return (boolean) evaluate(98086, object);
    }

    @Override
    public int hashCode() {
        return (int) evaluate(173737);
    }

    @Override
    public String toString() {
        return (String) evaluate(219777);
    }

    /**
     * This is the public route into the same switch, so a caller holding a code can run any case
     * directly.
     */
    public Object dispatch(int id, Object... params) {
        return evaluate(id, params);
    }
}
