/*
 * Immutable result of a device information check that holds a set of mismatches and a set of
 * errors. One private dispatcher serves equals, hashCode, toString and both accessors. Each public
 * method passes a fixed opcode that is reduced modulo a runtime key: 547 compares, 552 returns the
 * errors, 1168 hashes, 1444 returns the mismatches and 2190 builds the text. Any other code yields
 * null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.DeviceInformationCheckError;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationCheckResult;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationMismatch;

import java.util.Set;

final class DeviceInformationResult extends DeviceCheckResultBase {

    private final Set<DeviceInformationMismatch> mismatchSet;

    private final Set<DeviceInformationCheckError> errorSet;

    /**
     * Stores both sets as given, with no null checks. equals and hashCode call methods on both
     * sets, so both must be non-null.
     */
    DeviceInformationResult(Set<DeviceInformationMismatch> mismatchSet, Set<DeviceInformationCheckError> errorSet) {
        this.mismatchSet = mismatchSet;
        this.errorSet = errorSet;
    }

    // Routes an opcode, reduced by the runtime key, to the matching member.
    private Object dispatchResult(int opCode, Object... args) {
        int code = opCode % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        boolean equal = false;
        Object result;
        if (code != 547) {
            if (code != 552) {
                if (code != 1168) {
                    if (code != 1444) {
                        if (code != 2190) {
                            // The boxed callers unbox this null, so equals or hashCode would throw
                            // NullPointerException, while mismatches and errors would return null.
                            return null;
                        }
                        // The text is built as a runtime-produced label, then the mismatch set,
                        // then a second label built character by character below, then the error
                        // set, then a closing piece.
                        StringBuilder builder = new StringBuilder()
                                .append(ResultTextDecoder.decode("",
                                (short) (SeedGenerator2.getIntValue() ^ 0x40d3))).append(mismatchSet);
                        short key = (short) (ConstantsA.getValue() ^ 0x27);
                        int[] codes = new int[9];
                        CharCursor cursor = new CharCursor("");
                        int length = 0;
                        while (cursor.hasNext()) {
                            int ch = cursor.nextChar();
                            CharCodec codec = CharCodec.forCode(ch);
                            // Each character is shifted by the key plus its index. The buffer
                            // holds at most nine characters.
                            codes[length] = codec.decodeChar(key + length + codec.encodeChar(ch));
                            length++;
                        }
                        result = builder.append(new String(codes, 0, length)).append(errorSet)
                                .append(PairKeyDecoder.decode("", (short) (SeedGenerator5.getSeed() ^ 0xffff8d1c),
                                (short) (SeedGenerator5.getSeed() ^ 0xffffe7e4))).toString();
                    } else {
                        result = mismatchSet;
                    }
                } else {
                    // 0xf4243 equals 1000003, the multiplier used for mixing. If both sets hash to
                    // 0, the result is 1000003 squared wrapped to int, which is -721379959.
                    result = (mismatchSet.hashCode() ^ 0xf4243) * 1000003 ^ errorSet.hashCode();
                }
            } else {
                result = errorSet;
            }
        } else {
            Object other = args[0];
            if (other != this) {
                // Any DeviceCheckResultBase is compared through its accessors, so a different
                // implementation holding equal sets also counts as equal.
                if (other instanceof DeviceCheckResultBase) {
                    DeviceInformationCheckResult that = (DeviceCheckResultBase) other;
                    if (this.mismatchSet.equals(that.mismatches()) && this.errorSet.equals(that.errors())) {
                        equal = true;
                    }
                }
            } else {
                equal = true;
            }
            result = equal;
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // The Boolean cast and unboxing need the opcode to reach the 547 branch. Any other branch
        // would fail the cast or unbox null.
        return (Boolean) this.dispatchResult(150607, o);
    }

    @Override
    public Set<DeviceInformationMismatch> mismatches() {
        return (Set) this.dispatchResult(43961);
    }

    @Override
    public Set<DeviceInformationCheckError> errors() {
        return (Set) this.dispatchResult(75582);
    }

    @Override
    public int hashCode() {
        return (Integer) this.dispatchResult(223757);
    }

    @Override
    public String toString() {
        return (String) this.dispatchResult(209773);
    }

    public Object dispatch(int opCode, Object... args) {
        return dispatchResult(opCode, args);
    }
}
