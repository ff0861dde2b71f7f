/*
 * Abstract source of an optional handler, step and fallback. Subclasses implement the three
 * package-private create methods, and the public find methods wrap the result chosen by the
 * selector in Optional.ofNullable, so a null from a subclass becomes an empty Optional. getDefault
 * hands out a new OperationFactoryBuilder through static dispatch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class OptionalProvider {
    abstract TimeoutProvider2 createHandler();

    abstract NumericMetrics createStep();

    abstract AbstractTimeouts createFallback();

    public abstract RequirementSet getConfig();

    protected OptionalProvider() {
    }

    public static ResultMapper getDefault() {
        return (ResultMapper) dispatchStatic(107554, new Object[0]);
    }

    public Optional<AbstractTimeouts> findValue() {
        return (Optional) dispatchOptional(115052, new Object[0]);
    }

    public Optional<NumericMetrics> findFirst() {
        return (Optional) dispatchOptional(165067, new Object[0]);
    }

    public Optional<TimeoutProvider2> findHandler() {
        return (Optional) dispatchOptional(15008, new Object[0]);
    }

    private Object dispatchOptional(int selector, Object... args) {
        int index = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Object value;
        // Remainder 1 calls createStep, 2 createHandler and 6 createFallback; any other remainder
        // returns null itself rather than an empty Optional.
        if (index == 1) {
            value = createStep();
        } else if (index == 2) {
            value = createHandler();
        } else if (index == 6) {
            value = createFallback();
        } else {
            return null;
        }
        return Optional.ofNullable(value);
    }

    public static Object dispatchStatic(int selector, Object... args) {
        // Only remainder 11 yields a builder, and each successful call creates a new instance.
        if (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 11) {
            return null;
        }
        return new OperationFactoryBuilder();
    }

    public Object dispatch(int selector, Object... args) {
        return dispatchOptional(selector, args);
    }
}
