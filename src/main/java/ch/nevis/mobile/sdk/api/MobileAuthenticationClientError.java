package ch.nevis.mobile.sdk.api;

import ch.nevis.mobile.sdk.api.util.Optional;

public interface MobileAuthenticationClientError {

    String description();

    Optional<Exception> cause();
}
