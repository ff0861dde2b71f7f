/*
 * Single-method function from T to R whose apply may throw the checked exception type E.
 */
package app.auth;

@FunctionalInterface
public interface ThrowingFunction<T, R, E extends Throwable> {
    public R apply(T input) throws E;
}
