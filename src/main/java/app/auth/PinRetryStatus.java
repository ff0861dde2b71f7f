/*
 * Immutable value for a PIN protection state after a failed attempt, holding the remaining retries
 * and a cool-down in seconds. The accessors, equals, hashCode and toString each send a fixed id to
 * handle. handle runs the case chosen by the remainder under a seed-derived divisor. Neither
 * number is validated.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinAuthenticatorProtectionStatus;

final class PinRetryStatus
extends LastAttemptFailedStatus {
    private final int retries;
    private final long coolDownTimeInSeconds;

    PinRetryStatus(int retries, long coolDownTimeInSeconds) {
        this.retries = retries;
        this.coolDownTimeInSeconds = coolDownTimeInSeconds;
    }

    // Picks the operation from the remainder of the id.
    private Object handle(int id, Object ... args) {
        int selector = id % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        switch (selector) {
            case 547: {
                boolean equal = false;
                Object object = args[0];
                if (object != this) {
                    // Compared through the LastAttemptFailed accessors, so another implementation
                    // with the same two values counts as equal. A null argument fails the
                    // instanceof check.
                    if (object instanceof LastAttemptFailedStatus) {
                        PinAuthenticatorProtectionStatus.LastAttemptFailed failed = (LastAttemptFailedStatus)object;
                        if (this.retries == failed.remainingRetries() && this.coolDownTimeInSeconds == failed.coolDownTimeInSeconds()) {
                            equal = true;
                        }
                    }
                } else {
                    equal = true;
                }
                return equal;
            }
            case 362: {
                // Returned boxed as a Long and unboxed by the public accessor.
                return this.coolDownTimeInSeconds;
            }
            case 2190: {
                StringBuilder builder = new StringBuilder();
                short key = (short) (SeedGenerator3.getSeed() ^ 0xab);
                int[] codes = new int[45];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasMore()) {
                    int ch = cursor.nextChar();
                    CharMapper mapper = CharMapper.of(ch);
                    codes[index] = mapper.toChar(key + key + index + mapper.toCode(ch));
                    index++;
                }
                // The text is a decoded prefix, the retries, a decoded separator, the cool-down
                // and a decoded suffix.
                return builder.append(new String(codes, 0, index)).append(this.retries)
                        .append(StringDecryptor.decodeWithKey("",
                        (short) (StatusKeySource.key() ^ 0xffffcb09))).append(this.coolDownTimeInSeconds)
                        .append(StringDecryptor.decodeWithShift("", (short) (FieldKeySource.key() ^ 0x79a4))).toString();
            }
            case 1902: {
                return this.retries;
            }
            case 1168: {
                // Uses the same 1000003 scheme as the error value. For example, 3 retries gives
                // 1000003 XOR 3 = 1000000, which is then multiplied by 1000003 with int wrap.
                int hash = (this.retries ^ 0xF4243) * 1000003;
                long seconds = this.coolDownTimeInSeconds;
                // Folds the long into an int by XORing its high and low halves, as Long.hashCode
                // does. A cool-down of 0 contributes 0.
                return hash ^ (int)(seconds ^ seconds >>> 32);
            }
        }
        // Unmatched remainders return null.
        return null;
    }

    @Override
    public long coolDownTimeInSeconds() {
        return (Long)this.handle(130414, new Object[0]);
    }

    @Override
    public boolean equals(Object object) {
        return (Boolean)this.handle(210631, object);
    }

    @Override
    public int hashCode() {
        return (Integer)this.handle(233761, new Object[0]);
    }

    @Override
    public int remainingRetries() {
        return (Integer)this.handle(131954, new Object[0]);
    }

    @Override
    public String toString() {
        return (String)this.handle(62214, new Object[0]);
    }

    public Object dispatch(int id, Object ... args) {
        return this.handle(id, args);
    }
}
