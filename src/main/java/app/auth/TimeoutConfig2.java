/*
 * Abstract timeout builder: withSeconds, withNanos and withDuration pass through one dispatch,
 * which calls the abstract ofSeconds, ofNanos or ofMillis hooks chosen by the seed-reduced tag.
 * build then produces AbstractTimeouts.
 */
package app.auth;

import java.util.concurrent.TimeUnit;

public abstract class TimeoutConfig2 {
  public TimeoutConfig2 withSeconds(Integer s) {
    return (TimeoutConfig2) dispatch(175076, s);
  }

  abstract TimeoutConfig2 ofMillis(Long millis);

  public TimeoutConfig2 withNanos(Long nanos) {
    return (TimeoutConfig2) dispatch(145065, nanos);
  }

  abstract TimeoutConfig2 ofNanos(Long nanos);

  public TimeoutConfig2 withDuration(Long value, TimeUnit unit) {
    return (TimeoutConfig2) dispatch(242598, value, unit);
  }

  public Object invoke(int tag, Object... args) {
    return dispatch(tag, args);
  }

  public Object dispatch(int tag, Object... args) {
    switch (tag % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
      case 6:
        return ofSeconds(
                (Integer) args[0]
        );
      case 1:
        Long value;
        value = (Long) args[0];
        TimeUnit unit;
        unit = (TimeUnit) args[1];
        // Converts value from unit to nanoseconds; for example, 2 with TimeUnit.SECONDS gives
        // ofNanos(2000000000). A null value passes null straight to ofNanos without unboxing, but
        // a null unit with a non-null value throws NullPointerException.
        return value == null ? ofNanos(null) : ofNanos(unit.toNanos(value));
      case 7:
        return ofMillis(
                (Long) args[0]
        );
      default:
        return null;
    }

  }

  abstract TimeoutConfig2 ofSeconds(Integer s);

  public abstract AbstractTimeouts build();
}
