/*
 * Collects a set of pending out-of-band operations and a set of their errors, then produces a
 * PendingOperationsResult from both. The two with-methods reject null and return this holder for
 * chaining. getStatus fails with IllegalStateException, naming each missing set, until both have
 * been supplied. Every public method sends a fixed code through dispatch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.PendingOutOfBandOperation;
import ch.nevis.mobile.sdk.api.operation.outofband.PendingOutOfBandOperationsError;

import java.util.Set;

final class OutOfBandOperationsHolder extends OperationHandler2 {

    /**
     * Null until withOperations is called; getStatus requires it.
     */
    private Set<PendingOutOfBandOperation> operations;
    private Set<PendingOutOfBandOperationsError> errors;

    // Operation codes are reduced modulo a runtime key before dispatching.
    private Object dispatch(int op, Object... args) {
        Object result = null;
        switch (op % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            // Builds the null-argument message by lowering each code point by three times the key
            // plus its index.
            case 2: {
                Set<PendingOutOfBandOperationsError> errors = (Set<PendingOutOfBandOperationsError>) args[0];
                if (errors == null) {
                    short key = (short) (ShiftSeed.getSeed() ^ 0x639e);
                    int[] codes = new int[11];
                    CodePointReader reader = new CodePointReader("");
                    int length = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        GlyphMapper mapper = GlyphMapper.of(codePoint);
                        codes[length] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + key + length));
                        length++;
                    }
                    throw new NullPointerException(new String(codes, 0, length));
                }
                // Calling it again replaces the earlier set; the holder keeps only the most recent
                // one.
                this.errors = errors;
                result = this;
                break;
            }
            case 1: {
                // Copies both fields into locals, so the check and the construction below use the
                // same pair of references.
                Set<PendingOutOfBandOperation> operations = this.operations;
                Set<PendingOutOfBandOperationsError> errors = this.errors;
                if (operations == null || errors == null) {
                    StringBuilder reasons = new StringBuilder();
                    if (operations == null) {
                        // Builds the reason for missing operations by raising each code point by
                        // the key plus its index.
                        short key = (short) (SeedGenerator3.getSeed() ^ 0xbde);
                        int[] codes = new int[11];
                        CodePointReader reader = new CodePointReader("");
                        int length = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            GlyphMapper mapper = GlyphMapper.of(codePoint);
                            codes[length] = mapper.fromValue(key + length + mapper.toValue(codePoint));
                            length++;
                        }
                        reasons.append(new String(codes, 0, length));
                    }
                    if (errors == null) {
                        // Builds the reason for missing errors by lowering each code point by the
                        // key plus its index, and then by the offset.
                        short key = (short) (ShiftSeed.getSeed() ^ 0x6877);
                        short offset = (short) (ShiftSeed.getSeed() ^ 0x3438);
                        int[] codes = new int[7];
                        CodePointReader reader = new CodePointReader("");
                        int length = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            GlyphMapper mapper = GlyphMapper.of(codePoint);
                            codes[length] = mapper.fromValue(mapper.toValue(codePoint) - (key + length) - offset);
                            length++;
                        }
                        reasons.append(new String(codes, 0, length));
                    }
                    // The PrefixDecoder text comes first, followed by one reason for each missing
                    // set, in the order operations then errors.
                    throw new IllegalStateException(
                            PrefixDecoder.decode("", (short) (PrefixSeed.getSeed() ^ 0xfffff334)) + reasons);
                }
                // The result takes the two set references directly, and the holder keeps them, so
                // getStatus can be called more than once.
                result = new PendingOperationsResult(operations, errors);
                break;
            }
            case 3: {
                Set<PendingOutOfBandOperation> operations = (Set<PendingOutOfBandOperation>) args[0];
                if (operations == null) {
                    throw new NullPointerException(TextDecoder.decode("", (short) (MaskSeed.getSeed() ^ 0x6bd1)));
                }
                this.operations = operations;
                result = this;
                break;
            }
        }
        return result;
    }

    @Override
    public OperationHandler2 withErrors(Set<PendingOutOfBandOperationsError> errors) {
        return (OperationHandler2) dispatch(215088, errors);
    }

    @Override
    public EmptyPendingOperations getStatus() {
        return (EmptyPendingOperations) dispatch(40017);
    }

    @Override
    public Object invoke(int opcode, Object... args) {
        return dispatch(opcode, args);
    }

    @Override
    public OperationHandler2 withOperations(Set<PendingOutOfBandOperation> operations) {
        return (OperationHandler2) dispatch(82536, operations);
    }
}
