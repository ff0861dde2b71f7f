/*
 * Immutable error value that carries a required description and a required Optional cause. The
 * constructor and each overridden accessor (cause, description, equals, hashCode) send a fixed
 * selector to one private dispatch method. Dispatch picks a case from the remainder of that
 * selector modulo a value derived from SeedGenerator3 and returns a field or a computed result.
 * Because both fields are checked for null up front, dispatch uses them without further null
 * checks.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.util.Optional;

final class AuthenticationFailure3 extends DeviceInfoSyncFailure {
    private final Optional<Exception> cause;
    private final String description;

    AuthenticationFailure3(String description, Optional<Exception> cause) {
        // Both checks run before the object is usable, and the cause must be a non-null Optional,
        // so an absent cause is expressed inside the Optional rather than as null.
        if (description == null) {
          throw new NullPointerException(ServiceProbe.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x3121)));
        } else {
            this.description = description;
            if (cause != null) {
                this.cause = cause;
            } else {
                throw new NullPointerException(StringDecryptor.decodeWithOffsets("", (short) (SeedGenerator3.getSeed() ^ 0x7FBA), (short) (SeedGenerator3.getSeed() ^ 0x5A3B)));
            }
        }
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional) this.dispatch(22792, new Object[0]);
    }

    @Override
    public String description() {
        return (String) this.dispatch(180532, new Object[0]);
    }

    @Override
    public boolean equals(Object object) {
        return (Boolean) this.dispatch(218134, object);
    }

    @Override
    public int hashCode() {
        return (Integer) this.dispatch(8671, new Object[0]);
    }

    private Object dispatch(int n, Object... args) {
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 283: {
                return this.cause;
            }
            case 460: {
                return this.description;
            }
            case 547: {
                // The instanceof check guards the casts. Equality then compares description and
                // cause through the other object's accessors, so identity short-circuits before
                // any field is read.
                return args[0] == this || args[0] instanceof DeviceInfoSyncFailure && this.description.equals(((MobileAuthenticationClientError) args[0]).description()) && this.cause.equals(((MobileAuthenticationClientError) args[0]).cause());
            }
            case 1168: {
                // The hash folds the description hash with 1000003 (0xF4243), multiplies by
                // 1000003 and XORs in the cause hash, with int overflow wrapping. For example, a
                // description hash of 0 gives 1000003 * 1000003, which wraps to -721379959 before
                // the cause hash is mixed in.
                return (this.description.hashCode() ^ 0xF4243) * 1000003 ^ this.cause.hashCode();
            }
            // The text is a prefix, the description, a separator built below, the cause and a
            // closing part.
            case 2190: {
                StringBuilder builder = new StringBuilder().append(RuntimeUtils.decode("", (short) (MersenneRandom.nextInt() ^ 0xFFFFC53D), (short) (MersenneRandom.nextInt() ^ 0xFFFFA8D1))).append(this.description);
                // Decodes the separator one code point at a time.
                short offset = (short) (SeedGenerator.getSeedInt() ^ 0xFFFFBEB6);
                short step = (short) (SeedGenerator.getSeedInt() ^ 0xFFFFE27A);
                int[] codes = new int[8];
                CodePointCursor cursor = new CodePointCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    int value = mapper.toIndex(codePoint);
                    // Because + binds tighter than ^, the KeyTable entry is XORed with offset +
                    // offset + index * step as a whole, and the mapped value is added afterwards.
                    // KeyTable is indexed modulo its length, so it wraps around.
                    codes[index] = mapper.fromIndex((KeyTable.values[index % KeyTable.values.length] ^ offset + offset + index * step) + value);
                    index++;
                }
                return builder.append(new String(codes, 0, index)).append(this.cause).append(ClassNames.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x2E5E), (short) (SeedGenerator3.getSeed() ^ 0x3783))).toString();
            }
        }
        // A remainder with no case yields null, and the Boolean and Integer unboxing in equals and
        // hashCode would then throw NullPointerException.
        return null;
    }

    public Object invoke(int n, Object... args) {
        return this.dispatch(n, args);
    }
}
