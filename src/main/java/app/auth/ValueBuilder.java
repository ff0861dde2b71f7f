/*
 * Mutable builder that collects optional duration parts and packs them into a NumericSnapshot.
 * Each setter stores one boxed value and returns this for chaining, and toDuration copies the
 * current fields, so parts never set reach the snapshot as null. Setting a part twice keeps only
 * the later value.
 */
package app.auth;

final class ValueBuilder extends TimeSpan {
    private Integer wholeHours;
    private Double hours;
    private Integer wholeSeconds;
    private Long nanos;
    private Double micros;
    private Double minutes;
    private Double millis;

    ValueBuilder() {
    }

    private Object invoke(int methodSeed, Object... params) {
        // Remainder 2 stores nanos, 3 builds the snapshot, 8 to 13 store one field each, and any
        // other remainder goes to the superclass dispatch, whose result is returned in place of
        // this.
        int index = methodSeed % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (index != 2) {
            if (index == 3) {
                // The snapshot receives references to immutable boxed values, so later setter
                // calls on this builder do not change a snapshot already built.
                return new NumericSnapshot(hours, millis, minutes, micros, wholeHours, wholeSeconds, nanos);
            }
            switch (index) {
                case 8:
                    // Each cast throws ClassCastException if a value of another box type arrives,
                    // for example an Integer where a Double is expected.
                    minutes = (Double) params[0];
                    break;
                case 9:
                    micros = (Double) params[0];
                    break;
                case 10:
                    hours = (Double) params[0];
                    break;
                case 11:
                    millis = (Double) params[0];
                    break;
                case 12:
                    wholeHours = (Integer) params[0];
                    break;
                case 13:
                    wholeSeconds = (Integer) params[0];
                    break;
                default:
                    return super.dispatch(index, params);
            }
        } else {
            nanos = (Long) params[0];
        }
        return this;
    }

    @Override
    TimeSpan ofMinutes(Double value) {
        return (TimeSpan) invoke(87543, value);
    }

    @Override
    TimeSpan ofHours(Double value) {
        return (TimeSpan) invoke(85044, value);
    }

    @Override
    public Object dispatch(int methodSeed, Object... params) {
        return invoke(methodSeed, params);
    }

    @Override
    public NumericMetrics toDuration() {
        return (NumericMetrics) invoke(77534);
    }

    @Override
    TimeSpan ofNanos(Long value) {
        return (TimeSpan) invoke(22511, value);
    }

    @Override
    TimeSpan ofMicros(Double value) {
        return (TimeSpan) invoke(237604, value);
    }

    @Override
    TimeSpan ofWholeMinutes(Integer value) {
        return (TimeSpan) invoke(27524, value);
    }

    @Override
    TimeSpan ofWholeHours(Integer value) {
        return (TimeSpan) invoke(22521, value);
    }

    @Override
    TimeSpan ofMillis(Double value) {
        return (TimeSpan) invoke(240107, value);
    }
}
