/*
 * Abstract timeout settings that expose raw values through peekMillis and readMillis and wrap them
 * in Optional through resolveOptional. getRetries and getTimeout pass fixed opcodes: selector 5
 * wraps peekMillis, and selector 2 converts readMillis into the caller's unit. current builds a
 * ConfigBuilderImpl when its opcode gives selector 8.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.concurrent.TimeUnit;

public abstract class TimeoutProvider2 {
    protected TimeoutProvider2() {
    }

    abstract Integer peekMillis();

    abstract Long readMillis();

    public static TimeoutBuilder current() {
        return (TimeoutBuilder) create(92545);
    }

    public static Object create(int opcode, Object... args) {
        if (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 8) {
            return null;
        }
        return new ConfigBuilderImpl();
    }

    public abstract int getLimit();

    public Optional<Integer> getRetries() {
        return (Optional<Integer>) resolveOptional(207588);
    }

    public abstract int getRetryCount();

    public Optional<Long> getTimeout(TimeUnit unit) {
        return (Optional<Long>) resolveOptional(47521, unit);
    }

    public Object dispatch(int opcode, Object... args) {
        return resolveOptional(opcode, args);
    }

    private Object resolveOptional(int opcode, Object... args) {
        int selector = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Optional optional;
        if (selector != 2) {
            if (selector != 5) {
                return null;
            }
            // ofNullable turns a null peekMillis into an empty Optional instead of failing.
            optional = Optional.ofNullable(this.peekMillis());
        } else {
            // Example: a stored 2,000,000,000 gives 2 for TimeUnit.SECONDS. convert truncates, so
            // 999,999,999 gives 0. A null value yields an empty Optional.
            TimeUnit unit = (TimeUnit) args[0];
            Long millis = this.readMillis();
            // The stored value is in nanoseconds and converted to the requested unit.
            optional = millis != null
                    ? Optional.of(Long.valueOf(unit.convert(millis.longValue(), TimeUnit.NANOSECONDS)))
                    : Optional.empty();
        }
        return optional;
    }
}
