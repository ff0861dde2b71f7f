/*
 * Holds an error's description and optional cause in final fields after rejecting null for either,
 * and routes the cause and description accessors and the equals, hashCode and toString overrides
 * through one private dispatch method keyed by an integer code. Dispatch divides the code by a
 * value derived from SeedGenerator3 and branches on the remainder. The branches return a field,
 * compare against another DeviceCheckError, mix the two hash codes, or build text from the
 * description and cause.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

/**
 * ClientErrorImpl3 implements basic error. This class is constant.
 */
final class ClientErrorImpl3 extends DeviceCheckError {
    private final String description;
    private final Optional<Exception> cause;

    /**
     * Constructor.
     *
     * @param description string, not null
     * @param cause       Optional<Exception>, not null
     */
    ClientErrorImpl3(String description, Optional<Exception> cause) {
        // A null description is rejected with a NullPointerException whose message comes from
        // StringDecoderF, so a constructed instance never holds a null description.
        if (description == null) {
            throw new NullPointerException(StringDecoderF.decodeString("", (short) (ConstantsA.getValue() ^ 0x2cac), (short) (ConstantsA.getValue() ^ 0x43f0)));
        }
        this.description = description;
        // A null cause is rejected too, so an absent cause has to be passed as an Optional rather
        // than null. The exception message is built by running each cursor character through
        // CharCodec with a position-dependent offset into a ten-slot buffer.
        if (cause == null) {
            short shift = (short) (MersenneRandom.getValue() ^ 0xffffe8ab);
            short bias = (short) (MersenneRandom.getValue() ^ 0xffffa79e);
            int[] chars = new int[10];
            CharCursor charCursor = new CharCursor("");
            int i = 0;
            while (charCursor.hasNext()) {
                int nextChar = charCursor.nextChar();
                CharCodec codec = CharCodec.forCode(nextChar);
                chars[i] = codec.decodeChar(shift + i + codec.encodeChar(nextChar) + bias);
                i++;
            }
            throw new NullPointerException(new String(chars, 0, i));
        }
        this.cause = cause;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Optional<Exception> cause() {
        return (Optional) dispatch(25293, new Object[0]);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String description() {
        return (String) dispatch(120508, new Object[0]);
    }

    /**
     * {@inheritDoc}
     */
    public boolean equals(Object obj) {
        return ((Boolean) dispatch(190623, obj)).booleanValue();
    }

    /**
     * {@inheritDoc}
     */
    public int hashCode() {
        return ((Integer) dispatch(11172, new Object[0])).intValue();
    }

    /**
     * {@inheritDoc}
     */
    public String toString() {
        return (String) dispatch(114735, new Object[0]);
    }

    // Selects the operation from the remainder of the given code.
    private Object dispatch(int i, Object... args) {
        Object result;
        // The divisor is recomputed from SeedGenerator3 on every call, so the branch a fixed code
        // reaches depends on that value. A remainder that matches no branch returns null.
        int selector = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (selector == 283) {
            result = this.cause;
        } else if (selector == 460) {
            result = this.description;
        } else if (selector == 547) {
            // Equality holds for the same instance, or for any DeviceCheckError whose description
            // and cause equal this one's. Any other object, including null, gives false. The other
            // side is read through its accessors, so any DeviceCheckError implementation can
            // match.
            boolean z = true;
            if (args[0] != this) {
                Object obj = args[0];
                if (obj instanceof DeviceCheckError) {
                    DeviceCheckError deviceCheckError = (DeviceCheckError) obj;
                    if (!(this.description.equals(deviceCheckError.description()) && this.cause.equals(deviceCheckError.cause()))) {
                        z = false;
                    }
                } else {
                    z = false;
                }
            }
            result = Boolean.valueOf(z);
        } else if (selector == 1168) {
            // The description hash is XORed with 1000003 and multiplied by it, then the cause hash
            // is XORed in. For a description hashing to 0, 1000003 * 1000003 wraps in int
            // arithmetic to -721379959 before the cause hash is applied.
            return Integer.valueOf(this.cause.hashCode() ^ ((this.description.hashCode() ^ 1000003) * 1000003));
        } else {
            if (selector != 2190) {
                return null;
            }
            // The text is assembled from a decoded prefix, the description, a separator decoded
            // with a per-position key and step, the cause, and a decoded suffix.
            StringBuilder builder = new StringBuilder()
                    .append(HostsFileParser.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x31a)))
                    .append(this.description);
            short key = (short) (ConstantsA.getValue() ^ 0x696a);
            short step = (short) (ConstantsA.getValue() ^ 0x6306);
            int[] chars = new int[8];
            CharCursor charCursor = new CharCursor("");
            int n = 0;
            while (charCursor.hasNext()) {
                int nextChar = charCursor.nextChar();
                CharCodec codec = CharCodec.forCode(nextChar);
                chars[n] = codec.decodeChar(codec.encodeChar(nextChar) - (n * step ^ key));
                n++;
            }
            return builder.append(new String(chars, 0, n)).append(this.cause)
                    .append(HookLauncher.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x6020))).toString();
        }
        return result;
    }

    /**
     * Lets other code reach the private dispatch with any code and arguments.
     */
    public Object dispatch2(int i, Object... args) {
        return dispatch(i, args);
    }
}
