package app.auth;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class DeletionRequestBuilder {
    private String dispatchTargetId;
    private String requestId;
    private long timestamp;
    private Set<String> deletedAuthenticators = Collections.emptySet();
    private Set<String> deletedDispatchTargets = Collections.emptySet();

    DeletionRequestBuilder() {
    }

    public DeletionRequestBuilder dispatchTargetId(String dispatchTargetId) {
        this.dispatchTargetId = Objects.requireNonNull(dispatchTargetId);
        return this;
    }

    public DeletionRequestBuilder requestId(String requestId) {
        this.requestId = Objects.requireNonNull(requestId);
        return this;
    }

    public DeletionRequestBuilder timestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public DeletionRequestBuilder deletedAuthenticators(Set<String> deletedAuthenticators) {
        this.deletedAuthenticators = Objects.requireNonNull(deletedAuthenticators);
        return this;
    }

    public DeletionRequestBuilder deletedDispatchTargets(Set<String> deletedDispatchTargets) {
        this.deletedDispatchTargets = Objects.requireNonNull(deletedDispatchTargets);
        return this;
    }

    public DeletionRequest build() {
        if (dispatchTargetId == null) {
            throw new IllegalStateException();
        }
        return new DeletionRequest(dispatchTargetId, requestId, timestamp, deletedAuthenticators, deletedDispatchTargets);
    }
}
