/*
 * Abstract fluent builder for a TimeoutProvider2. withTimeout and withIntervalSeconds are concrete
 * and go through dispatchInternal. One case converts a Long timeout in the given TimeUnit to
 * nanoseconds for withTimeoutNanos, and another forwards an Integer to withDuration. A reduced
 * opcode matching neither case returns null.
 */
package app.auth;

import java.util.concurrent.TimeUnit;

public abstract class TimeoutBuilder {

    private Object dispatchInternal(int $op, Object... args) {
      switch ($op % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
        case 6: { return withDuration((Integer) args[0]);
        }
        case 2: { Long timeout = (Long) args[0];
            TimeUnit unit = (TimeUnit) args[1];
        // A timeout of 2 in TimeUnit.SECONDS becomes 2000000000 nanoseconds, and toNanos saturates
        // at Long.MAX_VALUE instead of overflowing. unit is read only for a non-null timeout, so a
        // null timeout with a null unit clears the value without failing.
        return timeout == null ? this.withTimeoutNanos(null) : withTimeoutNanos(unit.toNanos(timeout)); }
      }

      return null;

    }

    abstract TimeoutBuilder withDuration(Integer duration);

    public abstract TimeoutBuilder withCount(int count);

    abstract TimeoutBuilder withTimeoutNanos(Long timeoutNanos);

    public TimeoutBuilder withTimeout(Long timeout, TimeUnit unit) {
      return (TimeoutBuilder) dispatchInternal(65028, timeout, unit);
    }

    public Object dispatch(int explain, Object... conditions) {
        return dispatchInternal(explain, conditions);
    }

    public abstract TimeoutBuilder withLimit(int limit);

    public abstract TimeoutProvider2 build();

    public TimeoutBuilder withIntervalSeconds(Integer intervalSeconds) {
      return (TimeoutBuilder) dispatchInternal(22515, intervalSeconds);
    }
}
