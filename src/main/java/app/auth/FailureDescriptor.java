package app.auth;

import java.util.Objects;

final class FailureDescriptor extends CustomValidationErrorBase {

    private final String description;
    private final Exception cause;

    FailureDescriptor(String description, Exception cause) {
        this.description = Objects.requireNonNull(description);
        this.cause = cause;
    }

    @Override
    public String description() {
        return description;
    }

    @Override
    Exception findCause() {
        return cause;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FailureDescriptor)) {
            return false;
        }
        FailureDescriptor that = (FailureDescriptor) other;
        return description.equals(that.description) && Objects.equals(cause, that.cause);
    }

    @Override
    public int hashCode() {
        return Objects.hash(description, cause);
    }
}
