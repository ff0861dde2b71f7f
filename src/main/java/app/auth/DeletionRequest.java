package app.auth;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class DeletionRequest implements JwtPayload {
    private final String dispatchTargetId;
    private final String requestId;
    private final long timestamp;
    private final Set<String> deletedAuthenticators;
    private final Set<String> deletedDispatchTargets;

    DeletionRequest(String dispatchTargetId, String requestId, long timestamp, Set<String> deletedAuthenticators,
            Set<String> deletedDispatchTargets) {
        this.dispatchTargetId = dispatchTargetId;
        this.requestId = requestId;
        this.timestamp = timestamp;
        this.deletedAuthenticators = Collections.unmodifiableSet(new LinkedHashSet<>(deletedAuthenticators));
        this.deletedDispatchTargets = Collections.unmodifiableSet(new LinkedHashSet<>(deletedDispatchTargets));
    }

    public static DeletionRequestBuilder builder() {
        return new DeletionRequestBuilder();
    }

    public String dispatchTargetId() {
        return dispatchTargetId;
    }

    public String requestId() {
        return requestId;
    }

    public long timestamp() {
        return timestamp;
    }

    public Set<String> deletedAuthenticators() {
        return deletedAuthenticators;
    }

    public Set<String> deletedDispatchTargets() {
        return deletedDispatchTargets;
    }
}
