package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.Objects;

final class AuthErrorImpl2 extends TokenExpiredError2 {

    private final String description;
    private final Optional<Exception> cause;

    AuthErrorImpl2(String description, Optional<Exception> cause) {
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
        if (!(other instanceof AuthErrorImpl2)) {
            return false;
        }
        AuthErrorImpl2 that = (AuthErrorImpl2) other;
        return description.equals(that.description) && cause.equals(that.cause);
    }

    @Override
    public int hashCode() {
        return Objects.hash(description, cause);
    }
}
