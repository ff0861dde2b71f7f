/*
 * Mutable builder for a DefaultTimeoutProvider. It needs both a max-attempts value and an attempt
 * count, while the timestamp and the aversion threshold are optional and may stay null. Setters
 * record their value, mark it in initBits where required and return this for chaining. build
 * checks that both required bits are set and throws IllegalStateException naming the missing ones
 * otherwise. Selectors the dispatcher does not handle are passed to the TimeoutBuilder dispatcher.
 */
package app.auth;

final class ConfigBuilderImpl extends TimeoutBuilder {
    private Long timestamp;
    /**
     * The two int fields default to 0, so only initBits can tell "never set" apart from "set to
     * zero".
     */
    private int attemptCount;
    private int maxAttempts;
    /**
     * Bit 1 marks maxAttempts as set and bit 2 marks attemptCount; a value of 3 means both are
     * present.
     */
    private byte initBits;
    private Integer aversionThreshold;

    ConfigBuilderImpl() {}

    // The operation is chosen by the key reduced modulo the runtime seed; unknown keys go to the base class.
    private Object dispatch2(int i, Object... objArr) {
        int selector = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (selector) {
            case 1:
                this.maxAttempts = ((Integer) objArr[0]).intValue();
                // OR-ing keeps the other bit, and calling the setter again leaves the mask
                // unchanged while overwriting the value.
                this.initBits =
                        (byte)
                                (this.initBits
                                        | 1);
                return this;
            case 7:
                this.attemptCount = ((Integer) objArr[0]).intValue();
                this.initBits =
                        (byte)
                                (this.initBits
                                        | 2);
                return this;
            case 3:
                this.timestamp = (Long) objArr[0];
                return this;
            case 4:
                // Example: if only maxAttempts was set, initBits is 1, so the first check is
                // skipped, the second appends its label, and the exception is thrown without
                // building anything.
                if (this.initBits != 3) {
                    StringBuilder sb = new StringBuilder();
                    if ((this.initBits & 1) == 0) {
                        short key = (short) (EntropySource.randomInt() ^ 0x3ebb);
                        int[] codePoints = new int[5];
                        CodePointIterator iterator = new CodePointIterator("");
                        int index = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            codePoints[index] = codec.decodeChar(key + key + key + index + codec.encodeChar(codePoint));
                            index++;
                        }
                        sb.append(new String(codePoints, 0, index));
                    }
                    if ((this.initBits & 2) == 0) {
                        sb.append(
                                DecodingHelper.decodeString(
                                        "", (short) (SeedGenerator3.getSeed() ^ 0x4297)));
                    }
                    throw new IllegalStateException(
                            ReflectionUtils.transformText(
                                            "",
                                            (short)
                                                    (EntropySource.randomInt()
                                                            ^ 0x96e))
                                    + sb);
                }
                // Arguments go in the order max attempts, attempt count, threshold, timestamp; the
                // last two may be null.
                return new DefaultTimeoutProvider(
                        this.maxAttempts,
                        this.attemptCount,
                        this.aversionThreshold,
                        this.timestamp);
            case 5:
                this.aversionThreshold =
                        (Integer) objArr[0];
                return this;
            default:
                // The base dispatcher receives the already reduced selector, not the original key.
                return super.dispatch(selector, objArr);
        }
    }

    @Override
    public Object dispatch(int i, Object... objArr) {
        return dispatch2(i, objArr);
    }

    @Override
    public TimeoutBuilder withLimit(int aversionLimit) {
        return (TimeoutBuilder) dispatch2(132554, Integer.valueOf(aversionLimit));
    }

    @Override
    public TimeoutBuilder withCount(int aversionCount) {
        return (TimeoutBuilder) dispatch2(145065, Integer.valueOf(aversionCount));
    }

    @Override
    TimeoutBuilder withTimeoutNanos(Long timeoutNanos) {
        return (TimeoutBuilder) dispatch2(175073, timeoutNanos);
    }

    @Override
    TimeoutBuilder withDuration(Integer aversionThreshold2) {
        // Unlike withLimit and withCount, this boxed setter accepts null and does not touch
        // initBits.
        return (TimeoutBuilder) dispatch2(117552, aversionThreshold2);
    }

    @Override
    public TimeoutProvider2 build() {
        return (TimeoutProvider2) dispatch2(135058);
    }
}
