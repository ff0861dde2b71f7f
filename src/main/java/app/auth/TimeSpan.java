/*
 * Abstract builder of durations from amounts in many units, finished by toDuration. The abstract
 * methods take nanoseconds, microseconds, milliseconds, minutes, hours, and whole minutes or
 * hours. The concrete methods pass fixed codes to process, which reduces each one modulo a
 * seed-derived divisor and calls the matching abstract method. Remainders without a case return
 * null.
 */
package app.auth;

import java.util.concurrent.TimeUnit;

public abstract class TimeSpan {

    public abstract NumericMetrics toDuration();

    /**
     * When the code reaches case 1, the amount is converted to nanoseconds with TimeUnit.toNanos.
     * For example, 3 with TimeUnit.SECONDS becomes 3000000000 nanoseconds. toNanos saturates at
     * Long.MAX_VALUE or Long.MIN_VALUE instead of overflowing.
     */
    public TimeSpan ofUnits(Long value, TimeUnit unit) {
        return (TimeSpan) process(135055, value, unit);
    }

    abstract TimeSpan ofNanos(Long value);

    abstract TimeSpan ofMicros(Double value);

    abstract TimeSpan ofMillis(Double value);

    public TimeSpan ofSeconds(Double value) {
        return (TimeSpan) process(37520, value);
    }

    abstract TimeSpan ofMinutes(Double value);

    abstract TimeSpan ofHours(Double value);

    public TimeSpan ofWeeks(Double value) {
        return (TimeSpan) process(165070, value);
    }

    public TimeSpan ofMonths(Double value) {
        return (TimeSpan) process(2508, value);
    }

    public TimeSpan ofDays(Double value) {
        return (TimeSpan) process(77537, value);
    }

    public TimeSpan ofWholeSeconds(Integer value) {
        return (TimeSpan) process(87550, value);
    }

    abstract TimeSpan ofWholeMinutes(Integer value);

    abstract TimeSpan ofWholeHours(Integer value);

    public TimeSpan ofWholeDays(Integer value) {
        return (TimeSpan) process(147573, value);
    }

    private Object process(int code, Object... args) {
        switch (code % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1: {
                Long value = (Long) args[0];
                TimeUnit unit = (TimeUnit) args[1];
                // A null amount is passed on as a null nanosecond value rather than unboxed, which
                // would throw NullPointerException. unit is read only when the amount is non-null.
                return ((value == null ? (TimeSpan) this.ofNanos((Long) null) :
                        (TimeSpan) this.ofNanos(unit.toNanos(value)))) ;
            }
            // The Double and Integer cases forward the boxed value unchanged, null included, so
            // conversion and null handling are left to the implementing subclass.
            case 4: {
                Double value = (Double) args[0];
                return this.ofMillis(value);
            }
            case 5: {
                Double value = (Double) args[0];
                return this.ofMinutes(value);
            }
            case 6: {
                Double value = (Double) args[0];
                return this.ofMicros(value);
            }
            case 7: {
                Double value = (Double) args[0];
                return this.ofHours(value);
            }
            case 14: {
                Integer value = (Integer) args[0];
                return this.ofWholeMinutes(value);
            }
            case 15: {
                Integer value = (Integer) args[0];
                return this.ofWholeHours(value);
            }
            default:
                return null;
        }
    }

    public Object dispatch(int code, Object... args) {
        return process(code, args);
    }
}
