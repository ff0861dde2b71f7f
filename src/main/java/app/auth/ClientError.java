/*
 * Immutable client error that carries a description and an optional cause, both required to be
 * non-null at construction. The accessors, equals, hashCode and toString send fixed ids through
 * dispatch2, which picks a branch from the id's remainder modulo a divisor derived from
 * SeedGenerator3. Any other remainder yields null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.util.Optional;

final class ClientError extends NetworkFailure2 {

    private final String description;

    private final Optional<Exception> cause;

    /**
     * The checks run before any assignment, so a null description throws before cause is examined.
     * Each exception message is rebuilt at run time with CodeReader and CharMapper.
     */
    ClientError(String description, Optional<Exception> cause) {
        if (description == null) {
            // decode the exception message
            short key = (short) (ConstantsA.value() ^ 0x6a31);
            int[] chars = new int[16];
            CodeReader reader = new CodeReader("");
            int count = 0;
            while (reader.hasNext()) {
                int code = reader.nextCode();
                CharMapper mapper = CharMapper.forCode(code);
                // The shift for each character is key xored with its position, so the same code
                // decodes differently at different positions.
                chars[count] = mapper.fromIndex((key ^ count) + mapper.toIndex(code));
                count++;
            }
            throw new NullPointerException(new String(chars, 0, count));
        }
        this.description = description;
        if (cause == null) {
            // decode the exception message
            short key = (short) (SeedGenerator3.getSeed() ^ 0x601d);
            short step = (short) (SeedGenerator3.getSeed() ^ 0x1a14);
            int[] chars = new int[10];
            CodeReader reader = new CodeReader("");
            int count = 0;
            while (reader.hasNext()) {
                int code = reader.nextCode();
                CharMapper mapper = CharMapper.forCode(code);
                // The position is multiplied by step, then xored with key, and the result is added
                // to the index.
                chars[count] = mapper.fromIndex((count * step ^ key) + mapper.toIndex(code));
                count++;
            }
            throw new NullPointerException(new String(chars, 0, count));
        }
        this.cause = cause;
    }

    @Override
    public String description() {
        return (String) this.dispatch2(200540);
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional<Exception>) this.dispatch2(247882);
    }

    @Override
    public String toString() {
        return (String) this.dispatch2(157252);
    }

    @Override
    public boolean equals(Object o) {
        return (Boolean) this.dispatch2(238142, o);
    }

    @Override
    public int hashCode() {
        return (Integer) this.dispatch2(143725);
    }

    private Object dispatch2(int id, Object... args) {
        int slot = id % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (slot == 460) {
            return this.description;
        } else if (slot == 283) {
            return this.cause;
        } else if (slot == 547) {
            Object o = args[0];
            if (o == this) {
                return true;
            } else {
                boolean equal = false;
                // Any NetworkFailure2 compares equal when its description and cause, read through
                // its public accessors, match by equals.
                if (o instanceof NetworkFailure2) {
                    MobileAuthenticationClientError other = (NetworkFailure2) o;
                    equal = this.description.equals(other.description()) && this.cause.equals(other.cause());
                }
                return equal;
            }
        } else if (slot == 1168) {
            // Same multiply-and-xor scheme: ((1 * 1000003) ^ h(description)) * 1000003 ^ h(cause),
            // with int overflow wrapping silently.
            int hash = 1;
            hash *= 1000003;
            hash ^= this.description.hashCode();
            hash *= 1000003;
            hash ^= this.cause.hashCode();
            return hash;
        } else if (slot == 2190) {
            StringBuilder builder = new StringBuilder()
                    .append(CipherHelper.decodeString("",
                            (short) (RandomSource.nextInt2() ^ 0x574f), (short) (RandomSource.nextInt2() ^ 0x4255)))
                    .append(this.description);
            // decode the separator between the two values
            short key = (short) (RandomSource.nextInt2() ^ 0x438f);
            int[] chars = new int[8];
            CodeReader reader = new CodeReader("");
            int count = 0;
            while (reader.hasNext()) {
                int code = reader.nextCode();
                CharMapper mapper = CharMapper.forCode(code);
                chars[count] = mapper.fromIndex(mapper.toIndex(code) - (key ^ count));
                count++;
            }
            // After the cause's own toString, a trailing string decoded by StringUnmasker closes
            // the text.
            return builder.append(new String(chars, 0, count)).append(this.cause)
                    .append(StringUnmasker.unmask("", (short) (SeedGenerator.getSeedInt() ^ 0xfffffdcc))).toString();
        }
        return null;
    }

    public Object dispatch(int id, Object... args) {
        return this.dispatch2(id, args);
    }
}
