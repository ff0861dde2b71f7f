/*
 * Models a signed span of time as whole seconds plus a nanosecond part, with factories,
 * millisecond arithmetic, comparison, equality, hashing and a text form. Each public method other
 * than dispatchStatic passes an integer code to dispatch or dispatchStatic. The switch picks a
 * case from the code's remainder against a value built from SeedGenerator3. The cases call back
 * into other methods, so arithmetic builds new immutable instances instead of changing this one. A
 * span with both fields zero comes back from the constructing case as the shared ZERO.
 */
package app.auth;

public class Delay implements Comparable
{
    public static final Delay ZERO;
    
    static final int SECONDS_PER_MINUTE = 60;
    
    static final int SECONDS_PER_HOUR = 3600;
    
    static final int MINUTES_PER_HOUR = 60;
    
    private static final long NANOS_PER_SECOND = 1000000000L;
    
    /**
     * Whole seconds, negative for negative spans; the sub-second part lives in nanos.
     */
    private final long seconds;
    
    /**
     * The flooring factory cases keep this in 0..999,999,999, so -1.5 s is stored as seconds -2
     * and nanos 500,000,000.
     */
    private final int nanos;
    
    /**
     * Stores the values as given without checks, so callers must normalize nanos first.
     */
    private Delay(final long seconds, final int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }
    
    /**
     * Takes the nanosecond adjustment as a long, so it may exceed one second or be negative.
     */
    public static Delay of(final long seconds, final long nanos) {
        return (Delay)dispatchStatic(152576, seconds, nanos);
    }
    
    private static Delay create(final long seconds, final int nanos) {
        return (Delay)dispatchStatic(125062, seconds, nanos);
    }
    
    public static Delay ofSeconds(final long seconds) {
        return (Delay)dispatchStatic(172583, seconds);
    }
    
    public static Delay ofMillis(final long millis) {
        return (Delay)dispatchStatic(22522, millis);
    }
    
    public Delay plusMillis(final long millisToAdd) {
        return (Delay)this.dispatch(8, millisToAdd);
    }
    
    public Delay minusMillis(final long millisToSubtract) {
        return (Delay)this.dispatch(240103, millisToSubtract);
    }
    
    private Delay addRaw(final long secondsToAdd, final long nanosToAdd) {
        return (Delay)this.dispatch(16, secondsToAdd, nanosToAdd);
    }
    
    public Delay minus(final Delay duration) {
        return (Delay)this.dispatch(210090, duration);
    }
    
    @Override
    public int compareTo(final Object o) {
        return (int)this.dispatch(25341, o);
    }
    
    public int compareWith(final Delay otherDuration) {
        return (int)this.dispatch(60025, otherDuration);
    }
    
    @Override
    public boolean equals(final Object otherDuration) {
        return (boolean)this.dispatch(193124, otherDuration);
    }
    
    @Override
    public int hashCode() {
        return (int)this.dispatch(226258, new Object[0]);
    }
    
    @Override
    public String toString() {
        return (String)this.dispatch(249789, new Object[0]);
    }
    
    public long getSeconds() {
        return (long)this.dispatch(42520, new Object[0]);
    }
    
    public int getNano() {
        return (int)this.dispatch(177573, new Object[0]);
    }
    
    public long toMillis() {
        return (long)this.dispatch(7512, new Object[0]);
    }
    
    public boolean isZero() {
        return (boolean)this.dispatch(107548, new Object[0]);
    }
    
    public boolean isNegative() {
        return (boolean)this.dispatch(230096, new Object[0]);
    }
    
    /**
     * Runs dispatch with any code and returns null when the remainder matches no case.
     */
    public Object invoke(final int code, final Object... args) {
        return this.dispatch(code, args);
    }
    
    // Selects the operation by the remainder of the operation code.
    private Object dispatch(final int code, final Object... args) {
        Object o = null;
        switch (code % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 16: {
                final long secondsToAdd = (long)args[0];
                final long nanosToAdd = (long)args[1];
                // The OR is zero only when both inputs are zero, and in that case the same
                // instance is returned.
                if ((secondsToAdd | nanosToAdd) != 0x0L) {
                    // Moves whole seconds out of nanosToAdd and passes the rest plus this.nanos to
                    // of. For example, 2 s 700,000,000 ns plus 1,500,000,000 ns gives seconds 3
                    // and a nano argument of 1,200,000,000.
                    final long addExact = SafeMath3.addExact(SafeAdder.addExact(this.seconds, secondsToAdd), nanosToAdd / NANOS_PER_SECOND);
                    final long n = nanosToAdd % NANOS_PER_SECOND;
                    final long nanos = this.nanos;
                    o = of(addExact, n + nanos);
                    break;
                }
                o = this;
                break;
            }
            case 8: {
                final long millisToAdd = (long)args[0];
                // Truncating division keeps both parts the same sign: -1500 ms becomes -1 s and
                // -500,000,000 ns.
                o = this.addRaw(millisToAdd / 1000L, millisToAdd % 1000L * 1000000L);
                break;
            }
            case 7: {
                final long millisToSubtract = (long)args[0];
                // Negating Long.MIN_VALUE gives back Long.MIN_VALUE, so subtracting it is done as
                // adding Long.MAX_VALUE and then one more millisecond.
                if (millisToSubtract == Long.MIN_VALUE) {
                    o = this.plusMillis(Long.MAX_VALUE).plusMillis(1L);
                    break;
                }
                o = this.plusMillis(-millisToSubtract);
                break;
            }
            case 6: {
                final Delay duration = (Delay)args[0];
                final long seconds = duration.getSeconds();
                final int nano = duration.getNano();
                // Uses the same workaround as the millisecond case, because negating
                // Long.MIN_VALUE seconds would overflow.
                if (seconds == Long.MIN_VALUE) {
                    o = this.addRaw(Long.MAX_VALUE, -(long)nano).addRaw(1L, 0L);
                    break;
                }
                o = this.addRaw(-seconds, -(long)nano);
                break;
            }
            case 1168: {
                final long n2 = this.seconds;
                // Folds the 64-bit seconds into an int by XORing its two halves, then mixes in
                // nanos. Seconds 1 and nanos 2 hash to 1 + 102 = 103.
                o = ((int)(n2 ^ n2 >>> 32) + this.nanos * 51);
                break;
            }
            case 2: {
                o = this.nanos;
                break;
            }
            case 3: {
                o = this.seconds;
                break;
            }
            case 2190: {
                // This check works by identity, so it relies on zero spans being the shared ZERO
                // instance.
                if (this == Delay.ZERO) {
                    o = LookupStrings.decodeWithKey("8=\u001a>", (short)(0x6716 ^ SeedGenerator3.getSeed()));
                    break;
                }
                final long totalSeconds = this.seconds;
                // Truncating division splits the total, so 3,725 s becomes 1H, 2M and 5S.
                final long hours = totalSeconds / SECONDS_PER_HOUR;
                final int minutes = (int)(totalSeconds % SECONDS_PER_HOUR / SECONDS_PER_MINUTE);
                final int secs = (int)(totalSeconds % SECONDS_PER_MINUTE);
                final StringBuilder sb2 = new StringBuilder(24);
                final short key = (short)(0x3E70 ^ ConstantsA.getKey());
                final int[] codePoints = new int[2];
                final CodePointReader reader = new CodePointReader("w|");
                int count = 0;
                // decodes the prefix one code point at a time
                while (reader.hasNext()) {
                    final int codePoint = reader.next();
                    final CharCodec codec = CharCodec.of(codePoint);
                    codePoints[count] = codec.fromValue(codec.toValue(codePoint) - (key + key + count));
                    count++;
                }
                sb2.append(new String(codePoints, 0, count));
                if (hours != 0L) {
                    sb2.append(hours);
                    sb2.append('H');
                }
                if (minutes != 0) {
                    sb2.append(minutes);
                    sb2.append('M');
                }
                // Writes a seconds field when seconds or nanos are nonzero, or when the builder
                // still holds no more than two characters, so a span without hours or minutes
                // still gets one.
                if (secs != 0 || this.nanos != 0 || sb2.length() <= 2) {
                    // With negative seconds and a positive fraction the true value is secs + 1
                    // minus a fraction, so seconds -2 with nanos 500,000,000 prints as -1 followed
                    // by .5.
                    if (secs < 0 && this.nanos > 0) {
                        // Here secs + 1 would print as 0 and lose the minus sign, so a separately
                        // decoded string is written instead.
                        if (secs == -1) {
                            sb2.append(LookupStrings.decodeWithOffsets("lp", (short)(0x1A5E ^ RandomSource.nextInt2()), (short)(0x12EF ^ RandomSource.nextInt2())));
                        }
                        else {
                            sb2.append(secs + 1);
                        }
                    }
                    else {
                        sb2.append(secs);
                    }
                    if (this.nanos > 0) {
                        final int length2 = sb2.length();
                        if (secs < 0) {
                            // Prints the fraction 1,000,000,000 - nanos behind a leading
                            // placeholder digit 1. Nanos 500,000,000 gives 1500000000, which
                            // becomes ".5" after trimming.
                            sb2.append(2000000000L - (long)this.nanos);
                        }
                        else {
                            // Adding one billion gives a fixed-width fraction after a leading 1.
                            // For example, 250,000,000 gives 1250000000, which trims to "125" and
                            // then becomes ".25".
                            sb2.append(this.nanos + NANOS_PER_SECOND);
                        }
                        // Removes trailing zeros. The loop stops at the latest on the leading
                        // placeholder digit 1.
                        while (sb2.charAt(sb2.length() - 1) == '0') {
                            sb2.setLength(sb2.length() - 1);
                        }
                        // Overwrites the placeholder digit 1 with the decimal point.
                        sb2.setCharAt(length2, '.');
                    }
                    sb2.append('S');
                }
                o = sb2.toString();
                break;
            }
            case 9: {
                // Drops any sub-millisecond remainder, so 2 s 345,678,901 ns gives 2,345.
                o = SafeAdder.addExact(SafeMath2.multiplyExact(this.seconds, 1000L), this.nanos / 1000000);
                break;
            }
            case 547: {
                final Object other = args[0];
                if (this == other) {
                    o = true;
                    break;
                }
                // null and objects of other types fall through to false, because instanceof is
                // false for them.
                if (other instanceof Delay) {
                    final Delay otherDelay = (Delay)other;
                    if (this.seconds == otherDelay.seconds && this.nanos == otherDelay.nanos) {
                        o = true;
                        break;
                    }
                    o = false;
                    break;
                }
                else {
                    o = false;
                    break;
                }
            }
            case 4: {
                // The sign comes from seconds alone, which holds only while nanos stays
                // non-negative.
                o = (this.seconds < 0L);
                break;
            }
            case 1: {
                final Delay other = (Delay)args[0];
                // Orders by seconds first and breaks ties by the nanos difference. That difference
                // fits an int while both nanos values are in range.
                final int compare2 = Long.compare(this.seconds, other.seconds);
                if (compare2 != 0) {
                    o = compare2;
                    break;
                }
                o = this.nanos - other.nanos;
                break;
            }
            case 331: {
                // The cast throws ClassCastException when the argument is not a Delay.
                o = this.compareWith((Delay)args[0]);
                break;
            }
            case 5: {
                o = ((this.seconds | this.nanos) == 0x0L);
                break;
            }
        }
        return o;
    }
    
    public static Object dispatchStatic(final int code, Object... args) {
        Object o = null;
        switch (code % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 13: {
                final long millis = (long)args[0];
                long secs = millis / 1000L;
                int millisOfSecond = (int)(millis % 1000L);
                // Floors negative inputs: -1,500 ms gives secs -1 and remainder -500, which is
                // adjusted to secs -2 and 500 ms.
                if (millisOfSecond < 0) {
                    --secs;
                    millisOfSecond += 1000;
                }
                o = create(secs, millisOfSecond * 1000000);
                break;
            }
            case 15: {
                final long seconds = (long)args[0];
                final long nanoAdjustment = (long)args[1];
                // Whole seconds from nanoAdjustment go into the seconds, and the remainder from
                // LongMath.floorMod becomes the nano part passed to create.
                o = create(SafeMath4.addExact(seconds, FloorDivision.floorDivide(nanoAdjustment, NANOS_PER_SECOND)), (int)LongMath.floorMod(nanoAdjustment, NANOS_PER_SECOND));
                break;
            }
            case 14: {
                o = create((long)args[0], 0);
                break;
            }
            case 12: {
                final long seconds = (long)args[0];
                final int nanos = (int)args[1];
                // Returns the shared ZERO for an all-zero span, which keeps the identity check in
                // the text conversion working.
                if ((seconds | (long)nanos) != 0x0L) {
                    o = new Delay(seconds, nanos);
                    break;
                }
                o = Delay.ZERO;
                break;
            }
        }
        return o;
    }
    
    static {
        ZERO = new Delay(0L, 0);
    }
}
