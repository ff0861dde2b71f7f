/*
 * Single-method supplier of a T, usable as a lambda or method reference.
 */
package app.auth;

@FunctionalInterface
public interface ValueSupplier4<T> {
    T get();
}
