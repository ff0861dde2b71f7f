/*
 * Builds exponential retry policies from four settings and refuses to build unless all four are
 * present. The RetryPolicy.Exponential.Builder setters, the with-methods and newPolicy all go
 * through dispatchPrivate, which reduces a code modulo a seed-derived divisor to choose a branch.
 * setFlags is the shared state: each store sets one bit, and the build branch throws
 * IllegalStateException naming every setting still missing.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.RetryPolicy;

final class ExponentialRetryPolicyBuilder extends RetryPolicyBuilder {
    private long maximumDelaySeconds;
    private int maxRetries;
    private double multiplier;
    /**
     * Bit 1 is maxRetries, 2 is initialDelaySeconds, 4 is multiplier and 8 is maximumDelaySeconds,
     * so all four together give 15.
     */
    private byte setFlags;
    private long initialDelaySeconds;

    private Object dispatchPrivate(int i, Object... objArr) {
        // Remainders 3 to 6 store a value, set its bit and return this for chaining. Remainders
        // 1212, 1453, 1418 and 1420 forward to withInitialDelay, withMultiplier, withMaxRetries
        // and withMaximumDelay. Remainder 1 falls through to the build check, and any other
        // remainder goes to the superclass dispatch.
        int i2 = i % (KeyProvider2.getSeed() ^ 0xed2504f1);
        if (i2 != 3) {
            if (i2 == 4) {
                // A second call overwrites the value and leaves the bit set. No range is checked,
                // so zero or negative values are accepted.
                this.maxRetries = (Integer) objArr[0];
                this.setFlags = (byte) (this.setFlags | 1);
                return this;
            } else if (i2 == 5) {
                this.maximumDelaySeconds = ((Long) objArr[0]).longValue();
                this.setFlags = (byte) (this.setFlags | 8);
                return this;
            } else if (i2 == 6) {
                this.multiplier = ((Double) objArr[0]).doubleValue();
                this.setFlags = (byte) (this.setFlags | 4);
                return this;
            } else if (i2 == 1212) {
                return withInitialDelay((Long) objArr[0]);
            } else if (i2 == 1453) {
                return withMultiplier((Double) objArr[0]);
            } else if (i2 != 1418) {
                if (i2 == 1420) {
                    return withMaximumDelay((Long) objArr[0]);
                } else if (i2 != 1) {
                    return super.dispatch(i2, objArr);
                }
            } else {
                return withMaxRetries((Integer) objArr[0]);
            }
        } else {
            this.initialDelaySeconds = ((Long) objArr[0]).longValue();
            this.setFlags = (byte) (this.setFlags | 2);
            return this;
        }
        // Every one of the four properties must have been set before building.
        if (this.setFlags != 15) {
            StringBuilder missing = new StringBuilder();
            if ((this.setFlags & 1) == 0) {
                missing.append(StringDecoder.decode("", (short) (MaskSeed.getSeed() ^ 0xfffff95d)));
            }
            if ((this.setFlags & 2) == 0) {
                short s = (short) (OffsetSeed.getSeed() ^ 0x89e);
                short s1 = (short) (OffsetSeed.getSeed() ^ 0x1c3f);
                int[] is = new int[22];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int cp = reader.next();
                    CharCodec codec = CharCodec.of(cp);
                    is[n] = codec.fromValue(s + n + codec.toValue(cp) - s1);
                    n++;
                }
                missing.append(new String(is, 0, n));
            }
            if ((this.setFlags & 4) == 0) {
                short s = (short) (ShiftSeed.getSeed() ^ 0x5e00);
                short s1 = (short) (ShiftSeed.getSeed() ^ 0x4b80);
                int[] is = new int[11];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int cp = reader.next();
                    CharCodec codec = CharCodec.of(cp);
                    int value = codec.toValue(cp);
                    // Java's ^ binds looser than +, so the key entry is XORed with the whole of s
                    // + s + n * s1 before value is added.
                    is[n] = codec.fromValue((KeyTable.KEYS[n % KeyTable.KEYS.length] ^ s + s + n * s1) + value);
                    n++;
                }
                missing.append(new String(is, 0, n));
            }
            if ((this.setFlags & 8) == 0) {
                missing.append(DualKeyDecoder.decode("",
                        (short) (SaltSeed.getSeed() ^ 0x669f), (short) (SaltSeed.getSeed() ^ 0x5654)));
            }
            StringBuilder message = new StringBuilder();
            short s = (short) (OffsetSeed.getSeed() ^ 0x646b);
            short s1 = (short) (OffsetSeed.getSeed() ^ 0x5272);
            int[] is = new int[28];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int cp = reader.next();
                CharCodec codec = CharCodec.of(cp);
                is[n] = codec.fromValue(s + n + codec.toValue(cp) + s1);
                n++;
            }
            // The message is the lead text followed by the missing-setting texts in bit order 1,
            // 2, 4, 8.
            String text = message.append(new String(is, 0, n)).append((Object) missing).toString();
            throw new IllegalStateException(text);
        }
        // The constructor arguments go in the order maxRetries, initialDelaySeconds, multiplier,
        // maximumDelaySeconds, which is not the order of the fields.
        return new ExponentialRetryPolicy(this.maxRetries, this.initialDelaySeconds, this.multiplier, this.maximumDelaySeconds);
    }

    @Override
    public RetryPolicy.Exponential.Builder initialDelayInSeconds(long initialDelayInSeconds) {
        return (RetryPolicy.Exponential.Builder) dispatchPrivate(188787, Long.valueOf(initialDelayInSeconds));
    }

    @Override
    public RetryPolicy.Exponential.Builder maxRetries(int maxRetries) {
        return (RetryPolicy.Exponential.Builder) dispatchPrivate(214003, Integer.valueOf(maxRetries));
    }

    @Override
    public RetryPolicy.Exponential.Builder maximumDelayInSeconds(long maximumDelayInSeconds) {
        return (RetryPolicy.Exponential.Builder) dispatchPrivate(48939, Long.valueOf(maximumDelayInSeconds));
    }

    @Override
    public RetryPolicy.Exponential.Builder multiplier(double d) {
        return (RetryPolicy.Exponential.Builder) dispatchPrivate(196531, Double.valueOf(d));
    }

    @Override
    public RetryPolicyBuilder withMaxRetries(int maxRetries) {
        return (RetryPolicyBuilder) dispatchPrivate(227595, Integer.valueOf(maxRetries));
    }

    @Override
    public RetryPolicyBuilder withInitialDelay(long initialDelay) {
        return (RetryPolicyBuilder) dispatchPrivate(67530, Long.valueOf(initialDelay));
    }

    @Override
    public RetryPolicyBuilder withMaximumDelay(long maximumDelay) {
        return (RetryPolicyBuilder) dispatchPrivate(107548, Long.valueOf(maximumDelay));
    }

    @Override
    public Object dispatch(int i, Object... objArr) {
        return dispatchPrivate(i, objArr);
    }

    @Override
    public RetryPolicyBuilder withMultiplier(double d) {
        return (RetryPolicyBuilder) dispatchPrivate(115052, Double.valueOf(d));
    }

    @Override
    protected ExponentialRetryBase newPolicy() {
        return (ExponentialRetryBase) dispatchPrivate(242598, new Object[0]);
    }
}
