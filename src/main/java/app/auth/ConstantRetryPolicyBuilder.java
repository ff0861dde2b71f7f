/*
 * Builds a constant retry policy from a maximum retry count and a delay in seconds, and records in
 * a flags byte which of the two has been set. Every public setter and the policy factory route
 * through one selector dispatch. Setter branches store the value, set their bit and return the
 * builder. The build branch refuses to create the policy until both bits are present, and
 * selectors not handled here go to the superclass dispatch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.RetryPolicy;

/**
 * Default implementation of {@link RetryPolicy.Constant.Builder}.
 */
final class ConstantRetryPolicyBuilder extends RetryPolicyBuilder2 {

    /**
     * Only the value 3, with both bits set, allows a policy to be built.
     */
    private byte flags;
    private int maxRetries;
    private long delaySeconds;

    private Object dispatch7(int selector, Object... args) {
        int operation = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        // Holds the new flags value; only the setter branches that break out of the switch write
        // it back below.
        int flags;
        switch (operation) {
            case 1417: {
                // These two branches re-enter the dispatch through the public wrappers with their
                // own selectors instead of setting fields directly.
                return this.withMaxRetries((Integer) args[0]);
            }
            case 435: {
                return this.withDelay((Long) args[0]);
            }
            case 1: {
                // Example: after only maxRetries, flags is 1, so the delay check below adds its
                // text and building throws IllegalStateException naming the unset part.
                if (this.flags != 3) {
                    StringBuilder missingFields = new StringBuilder();
                    if ((this.flags & 1) == 0) {
                        short key = (short) (MersenneRandom.nextInt() ^ 0xffff824a);
                        int[] codePoints = new int[11];
                        CharCursor cursor = new CharCursor("");
                        int idx = 0;
                        while (cursor.hasNext()) {
                            int c = cursor.nextChar();
                            CharCodec codec = CharCodec.forCode(c);
                            codePoints[idx] = codec.decodeChar(codec.encodeChar(c) - (key ^ idx));
                            idx++;
                        }
                        missingFields.append(new String(codePoints, 0, idx));
                    }
                    if ((this.flags & 2) == 0) {
                        missingFields.append(ChecksumUtils.decodeString("", (short) (StateMixer.getSeedHash() ^ 21500)));
                    }
                    throw new IllegalStateException(ReflectionChecks.decodeString("", (short) (ConstantsA.value() ^ 19259)) + missingFields);
                }
                // Reached only with flags equal to 3, so both values were explicitly supplied.
                return new ConstantRetryPolicy(this.maxRetries, this.delaySeconds);
            }
            default: {
                // Forwards the already reduced remainder, not the original selector.
                return super.dispatch(operation, args);
            }
            case 3: {
                // bit 2 marks the delay as set
                this.delaySeconds = (Long) args[0];
                flags = this.flags | 2;
                break;
            }
            case 4: {
                // bit 1 marks the retry count as set
                this.maxRetries = (Integer) args[0];
                flags = this.flags | 1;
                break;
            }
        }
        // The byte narrowing loses nothing, because flags only ever holds values from 0 to 3.
        this.flags = (byte) flags;
        return this;
    }

    @Override
    public RetryPolicyBuilder2 withDelay(long delay) {
        return (RetryPolicyBuilder2) dispatch7(25013, new Object[]{delay});
    }

    @Override
    public RetryPolicy.Constant.Builder delayInSeconds(long seconds) {
        return (RetryPolicy.Constant.Builder) dispatch7(75465, new Object[]{seconds});
    }

    @Override
    public RetryPolicy.Constant.Builder maxRetries(int retries) {
        return (RetryPolicy.Constant.Builder) dispatch7(46435, new Object[]{retries});
    }

    @Override
    public Object dispatch(int arg0, Object... args) {
        return dispatch7(arg0, args);
    }

    @Override
    protected DefaultRetryPolicy createPolicy() {
        return (DefaultRetryPolicy) dispatch7(125051, new Object[0]);
    }

    @Override
    public RetryPolicyBuilder2 withMaxRetries(int count) {
        return (RetryPolicyBuilder2) dispatch7(227595, new Object[]{count});
    }
}
