/*
 * An immutable error value that holds a description and a cause, as a DeviceLockFailure subtype.
 * The constructor throws NullPointerException if either argument is null, so every instance has
 * both fields set. Each public accessor and Object override passes a fixed integer tag to the
 * private dispatch. dispatch chooses its branch from the remainder of that tag against a value
 * derived from KeyProvider2.getSeed(). invoke exposes the same routing to outside callers, and
 * equality and hashing both use the two fields.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.util.Optional;

final class ClientErrorDetail extends DeviceLockFailure {

    private final String description;
    private final Optional<Exception> cause;

    /**
     * The description is checked first. When it is null the constructor throws at once and never
     * looks at cause, so a call with both arguments null fails with the description message.
     */
    ClientErrorDetail(String description, Optional<Exception> cause) {
        if (description != null) {
            this.description = description;
            if (cause != null) {
                this.cause = cause;
                return;
            }
            // The message is built one character at a time. Each character's code is shifted by
            // its position XORed with a key from MersenneRandom.nextInt(), and the result is
            // passed back through the same CharCodec.
            short causeKey = (short) (MersenneRandom.nextInt() ^ 0xffffdd81);
            int[] causeCodes = new int[10];
            CharCursor causeCursor = new CharCursor("");
            int causeLength = 0;
            while (causeCursor.hasNext()) {
                int ch = causeCursor.nextChar();
                CharCodec codec = CharCodec.forCode(ch);
                int encoded = codec.encodeChar(ch);
                causeCodes[causeLength] = codec.decodeChar((causeLength ^ causeKey) + encoded);
                ++causeLength;
            }
            // Throwing here leaves cause unassigned, but no instance escapes the constructor, so
            // the fields are never seen half set.
            throw new NullPointerException(new String(causeCodes, 0, causeLength));
        }
        short descriptionKeyA = (short) (KeyProvider2.getSeed() ^ 0xa3f);
        short descriptionKeyB = (short) (KeyProvider2.getSeed() ^ 0x4449);
        int[] descriptionCodes = new int[16];
        CharCursor descriptionCursor = new CharCursor("");
        int descriptionLength = 0;
        while (descriptionCursor.hasNext()) {
            int ch = descriptionCursor.nextChar();
            CharCodec codec = CharCodec.forCode(ch);
            int encoded = codec.encodeChar(ch);
            descriptionCodes[descriptionLength] = codec.decodeChar(encoded - (descriptionLength * descriptionKeyB ^ descriptionKeyA));
            ++descriptionLength;
        }
        throw new NullPointerException(new String(descriptionCodes, 0, descriptionLength));
    }

    /**
     * Unmatched remainders return null. equals and hashCode unbox the result, so for them a null
     * would surface as a NullPointerException.
     */
    private Object dispatch(int tag, Object... args) {
        switch (tag % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 283:
                return cause;
            case 460:
                return description;
            case 547:
                return Boolean.valueOf(isEqualTo(args[0]));
            case 1168:
                return Integer.valueOf(computeHashCode());
            case 2190:
                return buildString();
            default:
                return null;
        }
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional) dispatch(65309, new Object[0]);
    }

    @Override
    public String description() {
        return (String) dispatch(230552, new Object[0]);
    }

    @Override
    public boolean equals(Object other) {
        return ((Boolean) dispatch(150607, other)).booleanValue();
    }

    /**
     * Any DeviceLockFailure is accepted, not only this class. The other object's values are read
     * through its description() and cause() accessors, so a different subtype with equal values
     * compares equal. A null argument fails instanceof and gives false.
     */
    private boolean isEqualTo(Object other) {
        boolean equal = true;
        if (other != this) {
            if (other instanceof DeviceLockFailure) {
                MobileAuthenticationClientError error = (DeviceLockFailure) other;
                equal = description.equals(error.description()) && cause.equals(error.cause());
            } else {
                equal = false;
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return ((Integer) dispatch(216254, new Object[0])).intValue();
    }

    private int computeHashCode() {
        // Follows the usual 1000003 mixing pattern, since 0xf4243 is 1000003. The int arithmetic
        // wraps: when both field hashes are 0, the result is 1000003 * 1000003, which wraps to
        // -721379959.
        return (description.hashCode() ^ 0xf4243) * 1000003 ^ cause.hashCode();
    }

    @Override
    public String toString() {
        return (String) dispatch(84723, new Object[0]);
    }

    private String buildString() {
        // cause is joined through string concatenation, so its own toString appears between the
        // text pieces.
        return StringDecoderG.decodeString("", (short) (ConstantsA.getValue() ^ 0x6aa3)) + description
                + ShortKeyDecoder.decode("", (short) (ConstantsA.getValue() ^ 0x1b6f)) + cause
                + KeyedTextDecoder.decode("", (short) (ConstantPool.nextInt2() ^ 0x3d3c));
    }

    /**
     * Gives outside callers that hold only a tag the same branches that the typed methods use.
     */
    public Object invoke(int tag, Object... args) {
        return dispatch(tag, args);
    }
}
