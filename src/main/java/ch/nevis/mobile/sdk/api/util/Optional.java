/*
 * Minimal optional-value type whose factories, empty, of and ofNullable, delegate to
 * NullableOptional; callers check isPresent before get, or use orElse for a fallback.
 */
package ch.nevis.mobile.sdk.api.util;

import app.auth.NullableOptional;

public interface Optional<T> {

    static <T> Optional<T> empty() {
        return NullableOptional.empty2();
    }

    static <T> Optional<T> of(final T value) {
        return NullableOptional.of2(value);
    }

    static <T> Optional<T> ofNullable(final T value) {
        return NullableOptional.ofNullable2(value);
    }

    boolean isPresent();

    T orElse(T other);

    T get();
}
