/*
 * Abstract fluent builder for an Envelope. The name, AuthenticatorVersion policy, two string sets,
 * label and expiry setters each return the builder so they can be chained before build.
 */
package app.auth;

import java.util.Set;

public abstract class RequestBuilder5 {

    public abstract RequestBuilder5 setName(String name);

    public abstract RequestBuilder5 setPolicy(AuthenticatorVersion authenticatorVersion);

    public abstract RequestBuilder5 setScopes(Set<String> labels);

    public abstract RequestBuilder5 setTags(Set<String> labels);

    public abstract RequestBuilder5 setLabel(String label);

    public abstract RequestBuilder5 setExpiry(long expiry);

    public abstract Envelope build();

    public abstract Object dispatch(int opcode, Object... args);
}
