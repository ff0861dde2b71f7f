package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.Objects;

final class BackendNotSupportedErrorImpl extends BackendNotSupportedError {

    private final String description;
    private final Optional<Exception> cause;
    private final Server server;

    BackendNotSupportedErrorImpl(String description, Optional<Exception> cause, Server server) {
        this.description = Objects.requireNonNull(description);
        this.cause = Objects.requireNonNull(cause);
        this.server = Objects.requireNonNull(server);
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
    public Server server() {
        return server;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BackendNotSupportedErrorImpl)) {
            return false;
        }
        BackendNotSupportedErrorImpl that = (BackendNotSupportedErrorImpl) other;
        return description.equals(that.description) && cause.equals(that.cause) && server.equals(that.server);
    }

    @Override
    public int hashCode() {
        return Objects.hash(description, cause, server);
    }
}
