/*
 * Value object holding an Authenticator and a possibly null FingerprintUserVerificationError as a
 * FingerprintVerificationContext. getResult builds a new FingerprintVerificationState from this
 * context on each call; equals and hashCode treat the error as nullable while the authenticator is
 * dereferenced directly. invoke exposes the members by selector and defers every other selector to
 * the parent.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerificationError;

final class FingerprintVerificationState2 extends FingerprintVerificationContext {
    private final Authenticator authenticator;
    private final FingerprintUserVerificationError error;

    /**
     * The authenticator must be non-null because equals and hashCode call methods on it; the error
     * may be null.
     */
    FingerprintVerificationState2(final Authenticator authenticator, final FingerprintUserVerificationError error) {
        this.authenticator = authenticator;
        this.error = error;
    }

    @Override
    public FingerprintResult getResult() {
        // Each call constructs a fresh FingerprintVerificationState from this context, so repeated
        // calls return distinct objects.
        return new FingerprintVerificationState(this);
    }

    @Override
    public Authenticator authenticator() {
        return this.authenticator;
    }

    @Override
    FingerprintUserVerificationError fetchRecoverableError() {
        return this.error;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof FingerprintVerificationContext) {
            // A null error matches only a null error on the other side; otherwise error.equals
            // decides, and the authenticators must also be equal.
            return this.authenticator.equals(((FingerprintVerificationContext) o).authenticator()) && (this.error == null ? ((FingerprintVerificationContext) o).fetchRecoverableError() == null
                    : this.error.equals(((FingerprintVerificationContext) o).fetchRecoverableError()));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        final int h$ = 1000003;
        int h = 1;
        h *= h$;
        h ^= this.authenticator.hashCode();
        h *= h$;
        // A null error contributes 0, consistent with equals treating two null errors as equal.
        h ^= (this.error == null) ? 0 : this.error.hashCode();
        return h;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        // Three pieces are built here: a prefix before the authenticator, a separator before the
        // error and a suffix. Each uses the same per-code-point shift, with its own key and a
        // buffer of 56, 31 or 1 ints.
        short a = (short) (IntMaskSource.value() ^ 0xffffa3b7);
        int[] prefix = new int[56];
        CodePointIterator cpi = new CodePointIterator("");
        int index = 0;
        while (cpi.hasNext()) {
            int encoded = cpi.nextChar();
            CharCodec codec = CharCodec.forCode(encoded);
            prefix[index] = codec.decodeChar(codec.encodeChar(encoded) - (a + a + a + index));
            index++;
        }
        builder.append(new String(prefix, 0, index)).append(authenticator);

        short b = (short) (MersenneRandom.nextInt() ^ 0xffffb321);
        int[] separator = new int[31];
        CodePointIterator cpi2 = new CodePointIterator("");
        int index2 = 0;
        while (cpi2.hasNext()) {
            int encoded = cpi2.nextChar();
            CharCodec codec = CharCodec.forCode(encoded);
            separator[index2] = codec.decodeChar(codec.encodeChar(encoded) - (b + b + index2));
            index2++;
        }
        // StringBuilder.append writes a null error as the text null.
        builder.append(new String(separator, 0, index2)).append(error);

        short c = (short) (ConstantsA.value() ^ 0x10a);
        short d = (short) (ConstantsA.value() ^ 0x2621);
        int[] suffix = new int[1];
        CodePointIterator cpi3 = new CodePointIterator("");
        int index3 = 0;
        while (cpi3.hasNext()) {
            int encoded = cpi3.nextChar();
            CharCodec codec = CharCodec.forCode(encoded);
            suffix[index3] = codec.decodeChar(codec.encodeChar(encoded) - (c + index3) + d);
            index3++;
        }
        return builder.append(new String(suffix, 0, index3)).toString();
    }

    // Dispatches by selector code; codes not handled here go to the parent.
    @Override
    public Object invoke(int code, Object... args) {
        // The selector is reduced once, and that reduced value, not the raw code, is what
        // super.invoke receives.
        final int selector = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (selector) {
            case 1:
                return error;
            case 2:
                return getResult();
            case 201:
                return authenticator;
            case 547:
                return equals(args[0]);
            case 1168:
                return hashCode();
            case 2190:
                return toString();
            default:
                return super.invoke(selector, args);
        }
    }

}
