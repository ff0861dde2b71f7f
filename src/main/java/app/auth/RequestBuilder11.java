/*
 * Abstract fluent builder for an AppDescriptor. Each setter returns the builder so calls can be
 * chained before build, and subclasses also expose an operation-code dispatch entry.
 */
package app.auth;

import java.util.List;

public abstract class RequestBuilder11 {
    public abstract RequestBuilder11 setUsername(String username);
    public abstract RequestBuilder11 setChallenges(List<HeaderEntry> challenges);
    public abstract RequestBuilder11 setAttestation(ShortPair2 attestation);
    public abstract RequestBuilder11 setAppId(String appId);
    public abstract Object dispatch(int opCode, Object... args);
    public abstract RequestBuilder11 setFacetId(String facetId);
    public abstract AppDescriptor build();
}
