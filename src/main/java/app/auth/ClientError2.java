/*
 * Holds a description and an optional cause for a pending-operation error, with value-style
 * equality, hashing and string form. The constructor rejects null for either argument, so every
 * later method reads both fields without null checks. Each overridden method passes a fixed code
 * to dispatch, whose switch cases do the actual work. invoke exposes the same switch to callers
 * that hold a raw code.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.util.Optional;

final class ClientError2 extends PendingOperationError {
    /**
     * Set once in the constructor, never null afterwards, and used by both the equality and the
     * hashing case.
     */
    private final String errorDetail;
    private final Optional<Exception> causeException;

    /**
     * Even when there is no cause, an Optional instance must be passed; a null description or a
     * null optional throws NullPointerException before any field is set.
     */
    ClientError2(String detail, Optional<Exception> optional) {
        if (detail == null) {
            throw new NullPointerException(PairedKeyDecoder.decode("", (short) (OffsetSeed.getSeed() ^ 0xfffff081),
                    (short) (OffsetSeed.getSeed() ^ 0xffff9511)));
        }
        this.errorDetail = detail;
        if (optional == null) {
            // The exception message is built one code point at a time: each code point is shifted
            // by this seed-derived key XOR its index, then mapped back through GlyphMapper.
            short key = (short) (SeedGenerator3.getSeed() ^ 0xb19);
            int[] codes = new int[10];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                codes[length] = mapper.fromValue((key ^ length) + mapper.toValue(codePoint));
                length++;
            }
            throw new NullPointerException(new String(codes, 0, length));
        }
        this.causeException = optional;
    }

    // Operation codes are reduced modulo a runtime key before dispatching.
    private Object dispatch(int op, Object... args) {
        Object result = null;
        switch (op % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 283:
                return this.causeException;
            // Surrounds errorDetail and causeException with seed-derived fragments. A final
            // fragment is then appended in which each code point is shifted by three times the key
            // plus its index.
            case 2190: {
                StringBuilder builder = new StringBuilder()
                        .append(LabelDecoder.decode("", (short) (ShiftSeed.getSeed() ^ 0x4101))).append(errorDetail)
                        .append(PhraseDecoder.decode("", (short) (XorSeed.getSeed() ^ 0x3719))).append(causeException);
                short key = (short) (XorSeed.getSeed() ^ 0x4c83);
                int[] codes = new int[1];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.of(codePoint);
                    codes[length] = mapper.fromValue(key + key + key + length + mapper.toValue(codePoint));
                    length++;
                }
                return builder.append(new String(codes, 0, length)).toString();
            }
            // Matches any PendingOperationError whose description() and cause() are equal to these
            // fields. Because the comparison goes through the accessors, another subclass can be
            // equal when its values agree.
            case 547: {
                boolean eq = false;
                Object other = args[0];
                if (other == this) {
                    eq = true;
                } else if (other instanceof PendingOperationError) {
                    MobileAuthenticationClientError that = (PendingOperationError) other;
                    eq = this.errorDetail.equals(that.description()) && this.causeException.equals(that.cause());
                }
                result = eq;
                break;
            }
            case 460:
                return this.errorDetail;
            case 1168:
                // Computes (1000003 ^ h1) * 1000003 ^ h2 from the two field hashes, wrapping on
                // int overflow. Objects that are equal under the case above therefore get the same
                // hash.
                return (1000003 ^ this.errorDetail.hashCode()) * 1000003 ^ this.causeException.hashCode();
        }
        return result;
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional<Exception>) dispatch(22792);
    }

    @Override
    public String description() {
        return (String) dispatch(130512);
    }

    @Override
    public boolean equals(Object other) {
        return (boolean) dispatch(100587, other);
    }

    @Override
    public int hashCode() {
        return (int) dispatch(223757);
    }

    /**
     * Runs any case directly from a raw code; a code that reduces to no case returns null.
     */
    public Object invoke(int opcode, Object... args) {
        return dispatch(opcode, args);
    }

    @Override
    public String toString() {
        return (String) dispatch(34703);
    }
}
