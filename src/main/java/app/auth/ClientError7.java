/*
 * Immutable error value holding a description and an Optional cause, with equality, hash and text
 * built from those two fields. The constructor rejects a null for either argument, so every later
 * method can dereference both. Each accessor and Object method passes a fixed id to handle. The
 * remainder under a seed-derived divisor picks the case to run.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.util.Optional;

final class ClientError7 extends ClockSkewError4 {
    private final String description;
    private final Optional<Exception> cause;

    ClientError7(String description, Optional<Exception> cause) {
        // The description is checked first, so when both arguments are null the description error
        // is the one thrown.
        if (description == null) {
            short key = (short) (TextKeySource.key() ^ 0x2485);
            int[] codes = new int[16];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasMore()) {
                int ch = cursor.nextChar();
                CharMapper mapper = CharMapper.of(ch);
                codes[index] = mapper.toChar(key + key + key + index + mapper.toCode(ch));
                index++;
            }
            throw new NullPointerException(new String(codes, 0, index));
        } else if (cause != null) {
            this.description = description;
            this.cause = cause;
        } else {
            throw new NullPointerException(TextDecoder.decode("", (short) (SeedGenerator2.getIntValue() ^ 0x4588)));
        }
    }

    // Picks the operation from the remainder of the id.
    private Object handle(int id, Object ... args) {
        int selector = id % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        Object result = null;
        switch (selector) {
            case 547: {
                Object object = args[0];
                // Identity short-circuits to true before any field comparison.
                if (object == this) {
                    result = true;
                    break;
                }
                result = false;
                // Any object not of type ClockSkewError4, including null, compares unequal.
                if (!(object instanceof ClockSkewError4)) break;
                MobileAuthenticationClientError mobileAuthenticationClientError = (ClockSkewError4)object;
                // Compares through the interface accessors, so any ClockSkewError4 with an equal
                // description and an equal Optional counts as equal.
                result = this.description.equals((Object)mobileAuthenticationClientError.description()) && this.cause.equals((Object)mobileAuthenticationClientError.cause());
                break;
            }
            case 283: {
                return this.cause;
            }
            case 460: {
                return this.description;
            }
            case 1168: {
                // 0xF4243 equals 1000003, so the first step is 1000003 XOR the description hash.
                // That value is multiplied by 1000003, with int overflow wrapping, then XORed with
                // the cause hash. Two equal instances of this class therefore hash alike.
                return (this.description.hashCode() ^ 0xF4243) * 1000003 ^ this.cause.hashCode();
            }
            // Builds the text in order: a decoded label, the description, a decoded separator, the
            // cause, then a decoded closing fragment of at most one character.
            case 2190: {
                StringBuilder builder = new StringBuilder()
                        .append(RuntimeUtils.decode("", (short) (TextKeySource.key() ^ 0x4397))).append(this.description)
                        .append(MatrixUtils.transformText("", (short) (LabelKeySource.key() ^ 0x63d0))).append(this.cause);
                short offset = (short) (FieldKeySource.key() ^ 0x78f6);
                short shift = (short) (FieldKeySource.key() ^ 0x1ab9);
                int[] codes = new int[1];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasMore()) {
                    int ch = cursor.nextChar();
                    CharMapper mapper = CharMapper.of(ch);
                    codes[index] = mapper.toChar(mapper.toCode(ch) - (offset + index) - shift);
                    index++;
                }
                return builder.append(new String(codes, 0, index)).toString();
            }
        }
        // Only the equals case leaves through here. Unmatched remainders give null.
        return result;
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional)this.handle(7786, new Object[0]);
    }

    @Override
    public String description() {
        return (String)this.handle(37975, new Object[0]);
    }

    @Override
    public boolean equals(Object object) {
        return (Boolean)this.handle(155609, object);
    }

    @Override
    public int hashCode() {
        return (Integer)this.handle(16174, new Object[0]);
    }

    @Override
    public String toString() {
        return (String)this.handle(199769, new Object[0]);
    }

    public Object dispatch(int id, Object ... args) {
        return this.handle(id, args);
    }
}
