/*
 * Value holder for a validation failure that pairs a message with an optional cause and exposes
 * both through the AbstractValidationError accessors; equality, hashing and text are built from
 * both.
 */
package app.auth;

final class FailureDetail extends AbstractValidationError {

    /**
     * Must be non-null, because equals and hashCode dereference it.
     */
    private final String message;
    /**
     * May be null, and equals and hashCode both handle that case.
     */
    private final Exception cause;

    FailureDetail(String message, Exception cause) {
        this.message = message;
        this.cause = cause;
    }

    @Override
    public String description() {
        return this.message;
    }
    @Override
    Exception createException() {
        return this.cause;
    }
    @Override
    public boolean equals(Object obj){
        if (obj == this) {
            return true;
        }
        // Compares against any AbstractValidationError through its accessors, not only
        // FailureDetail, and treats a null cause as equal only to another null.
        return obj instanceof AbstractValidationError &&
                this.message.equals(((AbstractValidationError) obj).description()) &&
                (this.cause == null ? ((AbstractValidationError) obj).createException() == null : this.cause.equals(((AbstractValidationError) obj).createException()));

    }
    @Override
    public int hashCode(){
        // A null cause contributes 0, so equal message and cause always give equal hashes.
        return (1000003 * (this.message.hashCode() ^ 1000003)) ^ (this.cause == null ? 0 : this.cause.hashCode());
    }
    @Override
    public String toString() {
        short key = (short) (ChecksumSeed.get() ^ 0xffff8245);
        int[] codePoints = new int[55];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharTransform transform = CharTransform.of(codePoint);
            int decoded = transform.decode(codePoint);
            codePoints[count] = transform.encode((XorKeys.VALUES[count % XorKeys.VALUES.length] ^ key + key + count) + decoded);
            count++;
        }
        // Concatenation prints a null cause as "null" instead of failing.
        return new String(codePoints, 0, count) +
                message +
                RuntimeUtils.decode("", (short) (BuildSeed.get() ^ 0x6e76), (short) (BuildSeed.get() ^ 0x14c6)) +
                cause +
                ClassProbe.decodeString("", (short) (IntegritySeed.get() ^ 0x1de1), (short) (IntegritySeed.get() ^ 0x5951));
    }
}
