/*
 * A concrete password-reuse error carrying a message and an Optional cause. The constructor
 * rejects null for either. description, cause, equals, hashCode and toString each pass a fixed
 * opcode to dispatch. Dispatch picks a branch by the opcode's remainder modulo a seed-derived
 * value; unmatched remainders return null. Equality accepts any PasswordReuseError and compares
 * through its description() and cause().
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.util.Optional;

final class PasswordReuseErrorImpl extends PasswordReuseError {
    /**
     * Never null after construction, so equals and hashCode can dereference it directly.
     */
    private final String message;
    /**
     * Never null either; an absent cause is represented inside the Optional, not by a null
     * reference.
     */
    private final Optional<Exception> cause;

    private Object dispatch(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 283:
                return this.cause;
            case 547: {
                Object o = args[0];
                boolean result;
                // The same instance is equal without comparing fields.
                if (o == this) {
                    result = true;
                } else {
                    // Any PasswordReuseError implementation can compare equal, since only its
                    // accessors are read. Null and other types give false.
                    if (o instanceof PasswordReuseError) {
                        MobileAuthenticationClientError that = (PasswordReuseError) o;
                        // This message is never null, so a null description() on the other side
                        // simply yields false.
                        result = this.message.equals(that.description()) && this.cause.equals(that.cause());
                    } else {
                        result = false;
                    }
                }
                return result;
            }
            case 2190: {
                // Joins decoded label text with the message and the Optional cause's own string
                // form, followed by a decoded closing piece.
                StringBuilder builder = new StringBuilder()
                        .append(StringDecryptor.decodeWithShift("", (short) (ConstantsA.constant() ^ 0x2af1))).append(this.message)
                        .append(StringDecryptor.decodeWithOffsets("", (short) (StateMixer.getSeedHash() ^ 0x2f6b),
                                (short) (StateMixer.getSeedHash() ^ 0x4952))).append(this.cause);
                short key = (short) (SeedGenerator3.getSeed() ^ 0x1d24);
                int[] buf = new int[1];
                int idx = 0;
                CharCursor cursor =
                        new CharCursor("");
                // Each character is transformed with a KeyTable entry chosen by position modulo
                // the table length, plus a key and the index.
                while (cursor.hasNext()) {
                    int ch = cursor.nextChar();
                    CharCodec codec =
                            CharCodec.forCode(ch);
                    int enc = codec.encodeChar(ch);
                    int key2 = KeyTable.keys[idx % KeyTable.keys.length];
                    buf[idx] = codec.decodeChar((key2 ^ key + key + idx) + enc);
                    idx++;
                }
                return builder.append(new String(buf, 0, idx)).toString();
            }
            case 460:
                return this.message;
            case 1168:
                // Computes hash = ((message.hashCode() ^ 1000003) * 1000003) ^ cause.hashCode(),
                // with int overflow wrapping. It uses the same two fields as equals, so equal
                // errors hash alike.
                return ((this.message.hashCode() ^ 0xf4243) * 1000003) ^ this.cause.hashCode();
            // Any other remainder yields null.
            default:
                return null;
        }
    }

    /**
     * The message is checked first, so when both arguments are null the message's
     * NullPointerException is the one thrown. Fields are assigned only on the fully valid path.
     */
    PasswordReuseErrorImpl(String message, Optional<Exception> cause) {
        if (message != null) {
            this.message = message;
            if (cause != null) {
                this.cause = cause;
                return;
            }
            // Reached only when message is non-null and cause is null. The exception text is built
            // from decoded characters.
            short key = (short) (ConstantsA.constant() ^ 0x63e8);
            int[] buf = new int[10];
            int idx = 0;
            CharCursor cursor =
                    new CharCursor("");
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharCodec codec =
                        CharCodec.forCode(ch);
                int enc = codec.encodeChar(ch);
                buf[idx] = codec.decodeChar(key + key + idx + enc);
                idx++;
            }
            throw new NullPointerException(new String(buf, 0, idx));
        }
        // Reached only when message is null, regardless of cause.
        short key = (short) (StateMixer.getSeedHash() ^ 0x18);
        int[] buf = new int[16];
        int idx = 0;
        CharCursor cursor =
                new CharCursor("");
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharCodec codec =
                    CharCodec.forCode(ch);
            int enc = codec.encodeChar(ch);
            int dec = enc - (key + key + key + idx);
            buf[idx] = codec.decodeChar(dec);
            idx++;
        }
        throw new NullPointerException(new String(buf, 0, idx));
    }

    @Override
    public String description() {
        return (String) this.dispatch(2961, new Object[0]);
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional<Exception>) this.dispatch(92820, new Object[0]);
    }

    @Override
    public boolean equals(Object obj) {
        return (boolean) this.dispatch(148106, obj);
    }

    @Override
    public int hashCode() {
        return (int) this.dispatch(143725, new Object[0]);
    }

    @Override
    public String toString() {
        return (String) this.dispatch(77220, new Object[0]);
    }

    public Object invoke(int seed, Object... args) {
        return dispatch(seed, args);
    }
}
