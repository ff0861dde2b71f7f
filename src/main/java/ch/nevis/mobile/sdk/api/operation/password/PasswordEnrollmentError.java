package ch.nevis.mobile.sdk.api.operation.password;

import ch.nevis.mobile.sdk.api.operation.RecoverableError;

import app.auth.EnrollmentFailure;

/**
 * Represents an error during an password enrollment operation.
 */
public interface PasswordEnrollmentError extends RecoverableError {

    /**
     * Creates a new builder for creating a {@link PasswordEnrollmentError}.
     *
     * @return the new builder
     */
    static Builder builder() {
        // Password policies must build enrollment validation failures through this builder, not
        // through their own implementations.
        return EnrollmentFailure.defaultInstance();
    }

    /**
     * Builder for creating a {@link PasswordEnrollmentError}.
     */
    interface Builder {

        Builder description(String description);

        Builder cause(Exception cause);

        /**
         * Produces the error handed to onParameterError.
         */
        PasswordEnrollmentError build();

    }
}
