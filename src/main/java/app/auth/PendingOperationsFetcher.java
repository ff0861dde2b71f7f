package app.auth;

import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.operation.outofband.PendingOutOfBandOperationsResult;
import ch.nevis.mobile.sdk.api.util.Consumer;

@FunctionalInterface
public interface PendingOperationsFetcher {
    /**
     * Fetches pending out of band operations.
     *
     * @param headers  the request headers.
     * @param callback the callback to be invoked with the result.
     */
    void fetchPendingOperations(RequestHeaders headers, Consumer<PendingOutOfBandOperationsResult> callback);
}
