package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.Objects;

final class ClientError4 extends DecryptionFailure2 {

    private final String description;
    private final Optional<Exception> cause;

    ClientError4(String description, Optional<Exception> cause) {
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
        if (!(other instanceof ClientError4)) {
            return false;
        }
        ClientError4 that = (ClientError4) other;
        return description.equals(that.description) && cause.equals(that.cause);
    }

    @Override
    public int hashCode() {
        return Objects.hash(description, cause);
    }
}
