package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.Objects;

final class ClientError3 extends InvalidPinFormatError {

    private final String description;
    private final Optional<Exception> cause;

    ClientError3(String description, Optional<Exception> cause) {
        this.description = Objects.requireNonNull(description);
        this.cause = Objects.requireNonNull(cause);
    }

    @Override
    public String description() {
        return description;
    }

    @Override
    public Optional<Exception> cause() {
        return cause;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ClientError3)) {
            return false;
        }
        ClientError3 that = (ClientError3) other;
        return description.equals(that.description) && cause.equals(that.cause);
    }

    @Override
    public int hashCode() {
        return Objects.hash(description, cause);
    }
}
