/*
 * Immutable error value with a non-null description and a non-null Optional cause. The constructor
 * rejects null for either one with a NullPointerException whose message is built at run time.
 * Equality and hashing use both fields and accept any DeviceInfoError, so this object equals
 * another implementation that has the same description and cause. toString joins computed label
 * text with the two field values.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

final class ClientErrorData extends DeviceInfoError {

    /**
     * Returned by description() and used first in equals and hashCode; it is never null after
     * construction.
     */
    private final String description;
    /**
     * The field itself is never null: an absent cause is an empty Optional, not null.
     */
    private final Optional<Exception> cause;

    ClientErrorData(String description, Optional<Exception> cause) {
        if (description == null) {
            // Each character of the message is a code point of the literal shifted by this offset
            // plus its index, so the text depends on MersenneRandom.nextInt() at run time.
            short offset = (short) (0xffff902e ^ MersenneRandom.nextInt());
            int[] buf = new int[16];
            int ix = 0;
            CodePointIterator codePoints = new CodePointIterator("");
            while (codePoints.hasNext()) {
                int cp = codePoints.next();
                CharCodec codec = CharCodec.forCode(cp);
                int encoded = codec.encodeChar(cp);
                int result = offset + ix + encoded;
                buf[ix] = codec.decodeChar(result);
                ix += 1;
            }
            throw new NullPointerException(new String(buf, 0, ix));
        }

        this.description = description;
        // This check runs after description is stored, but the throw still aborts construction, so
        // no half-built object is returned.
        if (cause != null) {
            this.cause = cause;
        } else {
            short offset = (short) (0x7e5a ^ RandomSource.nextInt2());
            int[] buf = new int[10];
            int ix = 0;
            CodePointIterator codePoints = new CodePointIterator("");
            while (codePoints.hasNext()) {
                int cp = codePoints.next();
                CharCodec codec = CharCodec.forCode(cp);
                int encoded = codec.encodeChar(cp);
                // Unlike the description branch, this one subtracts the offset and index from the
                // encoded code point instead of adding them.
                int result = encoded - (offset + ix);
                buf[ix] = codec.decodeChar(result);
                ix += 1;
            }
            throw new NullPointerException(new String(buf, 0, ix));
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
        StringBuilder builder = new StringBuilder()
                .append(StringDecoder.decode("",
                        (short) (0x16a8 ^ ConstantsA.value()), (short) (0x18f2 ^ ConstantsA.value())))
                .append(description);
        short offset = (short) (0xffffc57a ^ MersenneRandom.nextInt());
        int[] buf = new int[8];
        int ix = 0;
        CodePointIterator codePoints = new CodePointIterator("");
        while (codePoints.hasNext()) {
            int cp = codePoints.next();
            CharCodec codec = CharCodec.forCode(cp);
            int encoded = codec.encodeChar(cp);
            int result = offset + offset + ix + encoded;
            buf[ix] = codec.decodeChar(result);
            ix += 1;
        }
        // The cause is appended through its own toString, between the computed middle label and
        // the suffix.
        builder.append(new String(buf, 0, ix)).append(cause);
        short suffixOffset = (short) (0x7d0f ^ ConstantsA.value());
        int[] suffixBuf = new int[1];
        int suffixIx = 0;
        CodePointIterator suffixCodePoints = new CodePointIterator("");
        while (suffixCodePoints.hasNext()) {
            int cp = suffixCodePoints.next();
            CharCodec codec = CharCodec.forCode(cp);
            int encoded = codec.encodeChar(cp);
            int result = encoded - (suffixOffset + suffixOffset + suffixOffset + suffixIx);
            suffixBuf[suffixIx] = codec.decodeChar(result);
            suffixIx += 1;
        }
        return builder.append(new String(suffixBuf, 0, suffixIx)).toString();
    }

    @Override
    public boolean equals(Object otherObject) {
        if (otherObject == this) {
            return true;
        }
        // Accepts any DeviceInfoError, not only this class, and compares through its accessors.
        if (otherObject instanceof DeviceInfoError) {
            DeviceInfoError other = (DeviceInfoError) otherObject;
            return (
                    description.equals(other.description()) &&
                            cause.equals(other.cause()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: if both field hashes are 0, hash becomes 1000003 * 1000003, which overflows int
        // and gives -721379959.
        int hash = 1000003;
        hash ^= description.hashCode();
        hash *= 1000003;
        hash ^= cause.hashCode();
        return hash;
    }
}
