/*
 * An immutable error value holding a description and an optional cause, both required to be
 * non-null at construction. Each accessor and each Object method passes a fixed id to route, and
 * the remainder of that id picks the branch that runs; a remainder matching no branch yields null.
 * Equality accepts any ErrorMapper and compares description and cause through its accessors, and
 * the hash mixes both fields, so two instances that agree on both are equal and hash alike.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.util.Optional;

final class AuthErrorImpl extends ErrorMapper {
    private final String description;
    private final Optional<Exception> cause;

    /**
     * Rejects a null description, then a null cause, with NullPointerException before storing
     * anything; when both are null the description check is the one that fires.
     */
    AuthErrorImpl(String description, Optional<Exception> cause) {
        if (description == null) {
            throw new NullPointerException(MixedDecoder.decode("", (short) (EdgeSeed.value() ^ 0xffffc359)));
        }
        this.description = description;
        if (cause == null) {
            throw new NullPointerException(SimpleDecoder.decode("", (short) (EdgeSeed.value() ^ 0xffffc171)));
        }
        this.cause = cause;
    }

    // Selects the operation from the remainder of the given id.
    private Object route(int id, Object... args) {
        // The remainder from this divisor is the branch key; each public method below passes an id
        // meant to land on exactly one branch.
        int branch = id % (DispatchSeed.value() ^ 0xed2504f1);
        Object result;
        if (branch != 283) {
            if (branch != 460) {
                boolean equal = true;
                if (branch != 547) {
                    if (branch != 1168) {
                        if (branch != 2190) {
                            // An unmatched remainder returns null, so callers that unbox the
                            // result, such as equals or hashCode, would throw
                            // NullPointerException.
                            return null;
                        }
                        // toString branch: the text is a built prefix, the description, a
                        // separator, the cause, and a built suffix, in that order. Each prefix
                        // character is lowered by twice the key plus its position.
                        StringBuilder builder = new StringBuilder();
                        short key = (short) (InnerSeed.value() ^ 0x6ee3);
                        int[] chars = new int[37];
                        CodePointReader reader = new CodePointReader("");
                        int index = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            chars[index] = codec.encode(codec.decode(codePoint) - (key + key + index));
                            index++;
                        }
                        StringBuilder text = builder.append(new String(chars, 0, index)).append(description)
                                .append(MixedDecoder.decodeWithKeys("", (short) (SideSeed.value() ^ 0x28a),
                                (short) (SideSeed.value() ^ 0x169c))).append(cause);
                        short suffixKey = (short) (InnerSeed.value() ^ 0x6975);
                        int[] suffixChars = new int[1];
                        CodePointReader suffixReader = new CodePointReader("");
                        int suffixIndex = 0;
                        while (suffixReader.hasNext()) {
                            int codePoint = suffixReader.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            int value = codec.decode(codePoint);
                            // Because XOR binds looser than addition, each suffix character is
                            // raised by a seed-table entry XORed with twice the key plus its
                            // position; the table index wraps by the table length, so any string
                            // length stays in bounds.
                            suffixChars[suffixIndex] = codec.encode((SeedTable.values[suffixIndex % SeedTable.values.length] ^ suffixKey + suffixKey + suffixIndex) + value);
                            suffixIndex++;
                        }
                        result = text.append(new String(suffixChars, 0, suffixIndex)).toString();
                    } else {
                        // hashCode branch: scrambles the description hash with a constant,
                        // multiplies by 1000003 and XORs in the cause hash, with ordinary int
                        // wrap-around on overflow.
                        result = (description.hashCode() ^ 0xf4243) * 1000003 ^ cause.hashCode();
                    }
                } else {
                    // equals branch: the same reference is equal at once; null or any object that
                    // is not an ErrorMapper is unequal; otherwise description and cause must both
                    // match.
                    Object other = args[0];
                    if (other != this) {
                        if (other instanceof ErrorMapper) {
                            // The assignment compiles only because ErrorMapper is a
                            // MobileAuthenticationClientError, which supplies description() and
                            // cause().
                            MobileAuthenticationClientError e = (ErrorMapper) other;
                            if (!description.equals(e.description()) || !cause.equals(e.cause())) {
                                equal = false;
                            }
                        } else {
                            equal = false;
                        }
                    }
                    result = equal;
                }
            } else {
                result = description;
            }
        } else {
            result = cause;
        }
        return result;
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional) route(182856);
    }

    @Override
    public String description() {
        return (String) route(95498);
    }

    @Override
    public boolean equals(Object other) {
        return (Boolean) route(220635, other);
    }

    @Override
    public int hashCode() {
        return (Integer) route(191244);
    }

    @Override
    public String toString() {
        return (String) route(222278);
    }

    public Object dispatch(int id, Object... args) {
        return route(id, args);
    }
}
