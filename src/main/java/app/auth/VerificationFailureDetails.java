/*
 * Immutable UserCanceledError that carries a required description and a required Optional cause,
 * with value-based equals, hashCode and toString.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

final class VerificationFailureDetails extends UserCanceledError {

    private final String description;
    private final Optional<Exception> cause;

    VerificationFailureDetails(final String description, final Optional<Exception> cause) {
        // A null description throws NullPointerException with a decoded message before any field
        // is set.
        if (description == null) {
            throw new NullPointerException(LookupStrings.decodeWithKey("", (short) (KeyProviderC.getSeedInt() ^ 0xFFFFD112)));
        }

        this.description = description;
        // A null Optional is rejected the same way; callers must pass an empty Optional when there
        // is no cause.
        if (cause != null) {
            this.cause = cause;
        } else {
            short key = (short) (KeyProviderE.getSeedHash() ^ 0x3464);
            int[] chars = new int[10];
            CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                int cp = iterator.nextChar();
                CharCodec codec = CharCodec.forCode(cp);
                chars[length] = codec.decodeChar(key + key + length + codec.encodeChar(cp));
                length++;
            }
            throw new NullPointerException(new String(chars, 0, length));
        }
    }

    @Override
    public String description() {
        return description;
    }

    @Override
    public Optional<Exception> cause() {
        return cause;
    }

    @Override
    public String toString() {
        // The text is decoded labels around the description and the cause, and the cause is
        // printed through the Optional's own toString.
        final StringBuilder builder = new StringBuilder()
                .append(LookupStrings.decodeWithShift("", (short) (ConstantPool.nextInt2() ^ 0x5D30)))
                .append(description)
                .append(LookupStrings.decodeWithOffsets("", (short) (ConfigValues.randomInt() ^ 0x1A8B), (short) (ConfigValues.randomInt() ^ 0x301)))
                .append(cause);
        short key = (short) (KeyProvider2.getSeed() ^ 0x1CFA);
        int[] chars = new int[1];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
            int cp = iterator.nextChar();
            CharCodec codec = CharCodec.forCode(cp);
            int encoded = codec.encodeChar(cp);
            chars[length] = codec.decodeChar((XorTable.KEYS[length % XorTable.KEYS.length] ^ key + key + length) + encoded);
            length++;
        }
        return builder.append(new String(chars, 0, length)).toString();
    }

    @Override
    public boolean equals(final Object other) {
        boolean isEqual = other == this;
        // Accepts any UserCanceledError and compares description() and cause() with equals; both
        // fields are non-null after construction, so no null checks are needed here.
        if (!isEqual
                && other instanceof UserCanceledError) {
            final UserCanceledError that = (UserCanceledError) other;
            isEqual = description.equals(that.description())
                    && cause.equals(that.cause());
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        // 0xF4243 is 1000003, so this matches starting from 1, multiplying by 1000003, XORing the
        // description hash, multiplying again and XORing the cause hash, the same scheme
        // KeyedSessionState uses.
        return (((description.hashCode() ^ 0xF4243) * 1000003) ^ cause.hashCode());
    }
}
