/*
 * Immutable value carrying a description, an optional cause and an optional message for a
 * fingerprint verification failure. The constructor rejects a null for any of the three with a
 * NullPointerException whose text is built at runtime, so every instance has non-null fields,
 * which equals and hashCode rely on without null guards. Equality holds against any
 * FingerprintVerificationFailure with equal accessor values, and invoke maps selector codes onto
 * the accessors, equals, hashCode and toString.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

final class FailureInfo extends FingerprintVerificationFailure {

    private final Optional<Exception> cause;
    private final Optional<String> message;
    private final String description;

    FailureInfo(final String description, final Optional<Exception> cause, final Optional<String> message) {
        if (description != null) {
            this.description = description;
        } else {
            // The exception text is built one code point at a time: each value is shifted down by
            // a KeyTable entry combined with the key and the position, then converted back through
            // the CharCodec chosen for that code point.
            short key = (short) (MersenneRandom.nextInt() ^ 0xffff821e);
            int[] text = new int[16];
            CodePointIterator cpi = new CodePointIterator("");
            int index = 0;
            while (cpi.hasNext()) {
                int encoded = cpi.nextChar();
                CharCodec codec = CharCodec.forCode(encoded);
                text[index] = codec.decodeChar(codec.encodeChar(encoded)
                        - (KeyTable.values[index % KeyTable.values.length] ^ key + index));
                index++;
            }
            throw new NullPointerException(new String(text, 0, index));
        }

        // Checked after description, so when several arguments are null the description failure is
        // the one reported.
        if (cause != null) {
            this.cause = cause;
        } else {
            throw new NullPointerException(HookLauncher
                    .decodeString(
                            "",
                            (short) (ConstantsA
                                    .value() ^ 23961)));
        }

        if (message != null) {
            this.message = message;
        } else {
            // Same per-code-point scheme as above, but the shift is position times the second key
            // xored with the first, written into a 12-int buffer.
            short a = (short) (MaskProvider.value() ^ 0x214d);
            short b = (short) (MaskProvider.value() ^ 0x5076);
            int[] text = new int[12];
            CodePointIterator cpi = new CodePointIterator("");
            int index = 0;
            while (cpi.hasNext()) {
                int encoded = cpi.nextChar();
                CharCodec codec = CharCodec.forCode(encoded);
                text[index] = codec.decodeChar(codec.encodeChar(encoded) - (index * b ^ a));
                index++;
            }
            throw new NullPointerException(new String(text, 0, index));
        }
    }

    @Override
    public String description() {
        return this.description;
    }

    @Override
    public Optional<Exception> cause() {
        return this.cause;
    }

    @Override
    public Optional<String> message() {
        return this.message;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof FingerprintVerificationFailure) {
            // Compares through the other object's accessors rather than its fields, so any
            // FingerprintVerificationFailure implementation with equal values counts as equal;
            // this object's fields are never null, so they can be dereferenced directly.
            return this.description.equals(((FingerprintVerificationFailure) o).description())
                    && this.cause.equals(((FingerprintVerificationFailure) o).cause())
                    && this.message.equals(((FingerprintVerificationFailure) o).message());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Multiply-then-xor over the three fields in the same order as equals; the first step
        // turns the seed 1 into 1000003 before the description hash is xored in, and products may
        // overflow int without harm.
        final int h$ = 1000003;
        int h = 1;
        h *= h$;
        h ^= this.description.hashCode();
        h *= h$;
        h ^= this.cause.hashCode();
        h *= h$;
        h ^= this.message.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Three label pieces from helper calls alternate with the field values, and the one-int
        // suffix built by the loop below closes the string.
        String text = ReflectionChecks
                .decodeString(
                        "",
                        (short) (ConstantPool
                                .value() ^ 523))
                + description + DecodingHelper
                        .decodeString(
                                "",
                                (short) (SeedGenerator3
                                        .getSeed() ^ 31675))
                + cause + ReflectionUtils
                        .transformText(
                                "",
                                (short) (KeyProviderB
                                        .getIntValue() ^ 7488))
                + message;
        short a = (short) (KeyProviderB.getIntValue() ^ 0x7f89);
        short b = (short) (KeyProviderB.getIntValue() ^ 0x6844);
        int[] suffix = new int[1];
        CodePointIterator cpi = new CodePointIterator("");
        int index = 0;
        while (cpi.hasNext()) {
            int encoded = cpi.nextChar();
            CharCodec codec = CharCodec.forCode(encoded);
            suffix[index] = codec.decodeChar(codec.encodeChar(encoded) - (a + index) - b);
            index++;
        }
        return text + new String(suffix, 0, index);
    }

    // Dispatches by selector code; unknown codes yield null.
    public Object invoke(int code, Object... args) {
        // Selector 547 takes its comparison target from args[0], so invoking it with no arguments
        // throws ArrayIndexOutOfBoundsException.
        switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 283:
                return cause;
            case 460:
                return description;
            case 547:
                return equals(args[0]);
            case 1168:
                return hashCode();
            case 1422:
                return message;
            case 2190:
                return toString();
            default:
                return null;
        }
    }

}
