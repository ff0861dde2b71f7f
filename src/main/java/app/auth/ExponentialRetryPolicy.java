/*
 * Immutable exponential retry settings: retry count, initial delay, multiplier and maximum delay.
 * The accessors, equals, hashCode and toString each pass a fixed id to one private dispatch
 * method. Dispatch reduces that id by a seed-derived divisor and picks a switch case. Each public
 * method therefore returns the right field only while its id and the case labels agree, so the ids
 * and labels must be changed together.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.RetryPolicy;

final class ExponentialRetryPolicy extends ExponentialRetryBase {
    private final int retries;
    private final long initialDelay;
    private final double multiplier;
    private final long maximumDelay;

    // Routes each public accessor through an operation code reduced by the runtime seed.
    private Object dispatch(int id, Object... args) {
        // The public methods unbox the returned Object. An id that reached the default case would
        // therefore make its caller throw NullPointerException rather than return a value.
        int code = id % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        boolean equal = false;
        switch (code) {
            default: {
                return null;
            }
            case 2190: {
                // The text form appends each field after a label, and one of those labels is
                // assembled here at run time from code points.
                StringBuilder builder = new StringBuilder().append(ClassProbe.decodeString("", (short)(-10052 ^ MersenneRandom.nextInt()), (short)(-1941 ^ MersenneRandom.nextInt()))).append(this.retries);
                short base = (short)(9403 ^ RandomSource.nextInt2());
                short step = (short)(6312 ^ RandomSource.nextInt2());
                int[] codePoints = new int[24];
                CodePointIterator iterator = new CodePointIterator("");
                int count = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    // Indexing the key table by count modulo its length keeps the lookup in range
                    // however many code points the loop sees.
                    codePoints[count] = codec.encode(codec.decode(codePoint) - (CipherKeys.KEYS[count % CipherKeys.KEYS.length] ^ count * step + base));
                    count++;
                }
                return builder.append(new String(codePoints, 0, count)).append(this.initialDelay).append(SdkBootstrap.buildText("", (short)(2245 ^ EntropySource.randomInt()), (short)(10735 ^ EntropySource.randomInt()))).append(this.multiplier).append(ProbeHelper.decodeString("", (short)(-15786 ^ SeedGenerator.getSeedInt()), (short)(-18267 ^ SeedGenerator.getSeedInt()))).append(this.maximumDelay).append(HostsFileParser.decodeString("", (short)(-26721 ^ SeedGenerator.getSeedInt()))).toString();
            }
            case 1452: {
                return this.multiplier;
            }
            case 1419: {
                return this.maximumDelay;
            }
            case 1416: {
                return this.retries;
            }
            case 1211: {
                return this.initialDelay;
            }
            case 1168: {
                // Folds each field into an int with the multiplier 1000003, covering the same
                // fields that equals compares. For example, retries 3 gives 3 ^ 1000003 = 1000000,
                // an initial delay of 1 folds to 1, and multiplier 2.0 folds its bit pattern to
                // 0x40000000.
                return (((this.retries ^ 1000003) * 1000003 ^ (int)(this.initialDelay ^ this.initialDelay >>> 32)) * 1000003 ^ (int)(Double.doubleToLongBits(this.multiplier) >>> 32 ^ Double.doubleToLongBits(this.multiplier))) * 1000003 ^ (int)(this.maximumDelay ^ this.maximumDelay >>> 32);
            }
            // Case 547 falls through to the equality check below, which reads the compared object
            // from args[0].
            case 547: 
        }
        Object other = args[0];
        if (other == this) {
            equal = true;
        } else if (other instanceof ExponentialRetryBase) {
            RetryPolicy.Exponential exponential = (ExponentialRetryBase)other;
            if (this.retries == exponential.maxRetries() && this.initialDelay == exponential.initialDelayInSeconds() && Double.doubleToLongBits(this.multiplier) == Double.doubleToLongBits(exponential.multiplier()) && this.maximumDelay == exponential.maximumDelayInSeconds()) {
                equal = true;
            }
        }
        return equal;
    }

    @Override
    public int maxRetries() {
        return (Integer)this.dispatch(116462, new Object[0]);
    }

    @Override
    public long initialDelayInSeconds() {
        return (Long)this.dispatch(91247, new Object[0]);
    }

    /**
     * The four values are stored as given, with no range checks.
     */
    ExponentialRetryPolicy(int maxRetries, long initialDelay, double multiplier, long maximumDelay) {
        this.retries = maxRetries;
        this.initialDelay = initialDelay;
        this.multiplier = multiplier;
        this.maximumDelay = maximumDelay;
    }

    @Override
    public long maximumDelayInSeconds() {
        return (Long)this.dispatch(91455, new Object[0]);
    }

    public Object invoke(int id, Object ... args) {
        return this.dispatch(id, args);
    }

    @Override
    public double multiplier() {
        return (Double)this.dispatch(199031, new Object[0]);
    }

    public boolean equals(Object object) {
        // The single object is wrapped into a one-element argument array. A null argument
        // therefore arrives as args[0] and compares unequal.
        return (Boolean)this.dispatch(95585, object);
    }

    public int hashCode() {
        return (Integer)this.dispatch(111212, new Object[0]);
    }

    @Override
    public String toString() {
        return (String)this.dispatch(147248, new Object[0]);
    }
}
