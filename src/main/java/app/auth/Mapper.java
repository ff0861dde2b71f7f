/*
 * Single-method function type turning a T into an R, usable as a lambda target.
 */
package app.auth;

@FunctionalInterface
public interface Mapper<T, R> {
    R apply(T t);
}
