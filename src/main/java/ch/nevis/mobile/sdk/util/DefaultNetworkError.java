/*
 * Represents a failed network call either as a connectivity error, for which no status code is
 * set, or as an HTTP error that carries one. The static factories route through create, which
 * obtains a NetworkErrorBuilder and sets the type, plus the status code for HTTP errors.
 * httpStatusCode then wraps the subclass's possibly null internalHttpStatusCode in an Optional.
 */
package ch.nevis.mobile.sdk.util;

import ch.nevis.mobile.sdk.api.util.Optional;

import app.auth.HttpResponse;
import app.auth.NetworkErrorBuilder;
import app.auth.RequestHeaders2;
import app.auth.SeedGenerator3;

public abstract class DefaultNetworkError implements HttpResponse {

    protected DefaultNetworkError() {
    }

    public static DefaultNetworkError createConnectivityError() {
        return (DefaultNetworkError) create(15012);
    }

    private static Builder builder() {
        return (Builder) create(235099);
    }

    public static DefaultNetworkError createHttpError(int httpStatusCode) {
        return (DefaultNetworkError) create(80039, httpStatusCode);
    }

    /**
     * Each branch is chosen by the code's remainder against a seed-derived divisor. Case 7 unboxes
     * args[0], so it needs a non-null Integer there.
     */
    public static Object create(int code, Object... args) {
        switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 5:
                return new NetworkErrorBuilder();
            case 6:
                return builder().setType(RequestHeaders2.CONNECTIVITY_TYPE).build();
            case 7:
                return builder().setType(RequestHeaders2.HTTP_TYPE).setStatusCode(((Integer) args[0]).intValue()).build();
            default:
                return null;
        }
    }

    @Override
    public Optional<Integer> httpStatusCode() {
        return (Optional) optionalHttpStatusCode(186256);
    }

    public abstract Integer internalHttpStatusCode();

    private Optional<Integer> optionalHttpStatusCode(int code, Object... args) {
        switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1182:
                // A null internal code yields an empty Optional rather than an exception; an
                // internal code of 404 yields an Optional holding 404.
                return Optional.ofNullable(internalHttpStatusCode());
            default:
                return null;
        }
    }

    public Object dispatch(int code, Object... args) {
        return optionalHttpStatusCode(code, args);
    }

    public static abstract class Builder {
        public abstract DefaultNetworkError build();

        public abstract Builder setHttpStatusCode(Integer statusCode);

        public abstract Builder setType(RequestHeaders2 type);

        /**
         * Package-private convenience that takes a primitive, so callers cannot pass null.
         * applyStatusCode boxes the value and calls the abstract setter, so 503 becomes Integer
         * 503.
         */
        Builder setStatusCode(int statusCode) {
            return (Builder) applyStatusCode(182576, statusCode);
        }

        private Builder applyStatusCode(int code, Object... args) {
            switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                case 3:
                    return setHttpStatusCode(Integer.valueOf(((Integer) args[0]).intValue()));
                default:
                    return null;
            }
        }

        public Object dispatch(int code, Object... args) {
            return applyStatusCode(code, args);
        }
    }
}
