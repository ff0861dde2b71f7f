package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationSyncError;
import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.Objects;

public abstract class ServerSyncError implements DeviceInformationSyncError.ClockSkewTooBig {

    protected ServerSyncError() {
    }

    static ServerSyncError create(String description, Server server) {
        return new Impl(description, server);
    }

    private static final class Impl extends ServerSyncError {
        private final String description;
        private final Server server;

        Impl(String description, Server server) {
            this.description = Objects.requireNonNull(description);
            this.server = Objects.requireNonNull(server);
        }

        @Override
        public String description() {
            return description;
        }

        @Override
        public Optional<Exception> cause() {
            return Optional.empty();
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
            if (!(other instanceof Impl)) {
                return false;
            }
            Impl that = (Impl) other;
            return description.equals(that.description) && server.equals(that.server);
        }

        @Override
        public int hashCode() {
            return Objects.hash(description, server);
        }
    }
}
