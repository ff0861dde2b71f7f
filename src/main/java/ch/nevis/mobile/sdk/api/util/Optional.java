package ch.nevis.mobile.sdk.api.util;

import app.auth.NullableOptional;

public interface Optional<T> {

    static <T> Optional<T> empty() {
        return NullableOptional.empty();
    }

    static <T> Optional<T> of(final T value) {
        return NullableOptional.of(value);
    }

    static <T> Optional<T> ofNullable(final T value) {
        return NullableOptional.ofNullable(value);
    }

    boolean isPresent();

    T orElse(T other);

    T get();
}
