/*
 * Holds an immutable FIDO failure made of a description, a FidoErrorCode and an optional cause
 * exception, and exposes them through the NetworkFailure accessors. equals compares against any
 * NetworkFailure through those accessors, and hashCode mixes the same three values. invoke reaches
 * each member by integer key.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

final class FidoErrorInfo2 extends NetworkFailure {
    private final String description;
    private final FidoErrorCode errorCode;
    private final Exception cause;

    FidoErrorInfo2(
            String description,
            FidoErrorCode errorCode,
            Exception cause) {
        this.description = description;
        this.errorCode = errorCode;
        this.cause = cause;
    }

    @Override
    public String description() {
        return description;
    }

    @Override
    public FidoErrorCode errorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return StringTools.decodeString("", (short) (KeyProviderC.getSeedInt() ^ 0xffff8347), (short) (KeyProviderC.getSeedInt() ^ 0xffffcacd)) + description
                + CipherHelper2.decodeText("", (short) (KeySourceE.nextInt() ^ 0xffffe7f3))
                + errorCode
                + StringDecryptor.decodeWithKey("", (short) (ConfigValues.randomInt() ^ 0x1838))
                + cause
                + StringDecryptor.decodeWithShift("", (short) (KeySourceE.nextInt() ^ 0xfffff351));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any NetworkFailure counts, not only this class; the other side's cause is read through
        // createException().
        if (obj instanceof NetworkFailure) {
            NetworkFailure that = (NetworkFailure) obj;
            // description and errorCode are dereferenced here and in hashCode, so they must be
            // non-null; only the cause may be null.
            return (this.description.equals(that.description()))
                    && (this.errorCode.equals(that.errorCode()))
                    && ((this.cause == null) ? (that.createException() == null) : this.cause.equals(that.createException()));
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in one hash, with int overflow wrapping,
        // so h ends as ((1000003 ^ d) * 1000003 ^ e) * 1000003 ^ c for hashes d, e and c, and a
        // null cause contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= description.hashCode();
        h *= 1000003;
        h ^= errorCode.hashCode();
        h *= 1000003;
        h ^= (cause == null) ? 0 : cause.hashCode();
        return h;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    Exception createException() {
        return cause;
    }

    // Routes an operation key to the matching member
    @Override
    public Object invoke(int key, Object... args) {
        // Indices with no case here, including ones produced by a negative key, are passed on to
        // the superclass unchanged.
        int index = key % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (index) {
            case 1:
                return createException();
            case 460:
                return description();
            case 547:
                return equals(args[0]);
            case 551:
                return errorCode();
            case 1168:
                return hashCode();
            case 2190:
                return toString();
        }
        return super.invoke(index, args);
    }
}
