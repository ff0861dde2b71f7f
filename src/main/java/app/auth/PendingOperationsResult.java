/*
 * Value object holding pending out-of-band operations and their errors, with equals, hashCode and
 * toString defined over both sets. Each accessor and Object method calls dispatch with a fixed
 * selector, and dispatch picks a branch from the selector modulo a value derived from
 * KeyProvider2.getSeed(). Equality accepts any EmptyPendingOperations and compares through its
 * operations() and errors() accessors, so another implementation with equal sets is equal.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.PendingOutOfBandOperation;
import ch.nevis.mobile.sdk.api.operation.outofband.PendingOutOfBandOperationsError;
import ch.nevis.mobile.sdk.api.operation.outofband.PendingOutOfBandOperationsResult;

import java.util.Set;

final class PendingOperationsResult extends EmptyPendingOperations {
    private final Set<PendingOutOfBandOperation> operations;
    private final Set<PendingOutOfBandOperationsError> errors;

    PendingOperationsResult(Set<PendingOutOfBandOperation> operations, Set<PendingOutOfBandOperationsError> errors) {
        this.operations = operations;
        this.errors = errors;
    }

    // Selector is reduced by the runtime seed before dispatching
    public Object dispatch(int selector, Object... args) {
        switch (selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            default:
                return null;
            case 1692:
                return this.operations;
            case 1168:
                // Combines the two set hashes as ((operations ^ 1000003) * 1000003) ^ errors, with
                // int overflow. For two empty sets, both hashes are 0, so the result is 1000003 *
                // 1000003, which wraps to -721379959.
                return ((this.operations.hashCode() ^ 1000003) * 1000003) ^ this.errors.hashCode();
            case 552:
                return this.errors;
            case 547: {
                Object other = args[0];
                // The same instance is equal without comparing the sets.
                if (other == this) {
                    return Boolean.valueOf(true);
                }
                boolean z;
                // Any other type, including null, gives false, because instanceof is false for
                // null.
                if (other instanceof EmptyPendingOperations) {
                    PendingOutOfBandOperationsResult that = (EmptyPendingOperations) other;
                    z = this.operations.equals(that.operations()) && this.errors.equals(that.errors());
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            }
            case 2190: {
                // The text is a decoded prefix, then the operations, a decoded separator, the
                // errors and a decoded suffix.
                StringBuilder builder = new StringBuilder().append(StringDecoderC.decodeString("", (short) (KeyProvider2.getSeed() ^ 0x67d), (short) (KeyProvider2.getSeed() ^ 0x4ba9))).append(this.operations);
                short key = (short) (KeyProviderB.getIntValue() ^ 0x7ca6);
                int[] separator = new int[9];
                CodePointIterator separatorIterator = new CodePointIterator("");
                int separatorLength = 0;
                while (separatorIterator.hasNext()) {
                    int codePoint = separatorIterator.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    // Each separator code point is reduced by the key XOR its index; the buffer
                    // holds nine.
                    separator[separatorLength] = codec.decodeChar(codec.encodeChar(codePoint) - (key ^ separatorLength));
                    separatorLength++;
                }
                builder.append(new String(separator, 0, separatorLength)).append(this.errors);
                short offset = (short) (ConfigValues.randomInt() ^ 0x26fa);
                int[] suffix = new int[1];
                CodePointIterator suffixIterator = new CodePointIterator("");
                int suffixLength = 0;
                while (suffixIterator.hasNext()) {
                    int codePoint = suffixIterator.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    // Since + binds tighter than ^, this subtracts DecodeKeys.values[i] ^ (offset
                    // + i), with the key entry chosen cyclically by index.
                    suffix[suffixLength] = codec.decodeChar(codec.encodeChar(codePoint) - (DecodeKeys.values[suffixLength % DecodeKeys.values.length] ^ offset + suffixLength));
                    suffixLength++;
                }
                return builder.append(new String(suffix, 0, suffixLength)).toString();
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        // Unboxes the Boolean returned by the equality branch.
        return (Boolean) dispatch(135601, o);
    }

    @Override
    public Set<PendingOutOfBandOperationsError> errors() {
        return (Set) dispatch(110596);
    }

    @Override
    public int hashCode() {
        return (Integer) dispatch(73697);
    }

    @Override
    public Set<PendingOutOfBandOperation> operations() {
        return (Set) dispatch(14197);
    }

    @Override
    public String toString() {
        return (String) dispatch(229781);
    }
}
