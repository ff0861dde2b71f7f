/*
 * Abstract client-state description: subclasses supply every value through the abstract getters.
 * The base class adds Optional-returning accessors for the name and issuer and a static factory
 * for a preset ConfigBuilder. findName and findIssuer return the results of the package-private
 * buildName and buildIssuer wrapped by Optional.ofNullable, chosen through resolveOptional.
 * getCompositeKey forwards to getEndpoint.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public abstract class ClientStateBase {
    protected ClientStateBase() {
    }

    public static Object createDefaults(int i, Object... args) {
        if (i % (KeyProvider2.getSeed() ^ 0xed2504f1) != 31) {
            return null;
        }
        // The preset gives every list and set option an empty collection and sets both boolean
        // options to true. The result is returned as a builder, so callers can still change
        // values.
        return new ConfigBuilder5().withList(Collections.emptyList()).withEnabled(true).withFlag(true).
                withSources(Collections.emptyList()).withNames(Collections.emptyList()).
                withRules(Collections.emptyList()).withItems(Collections.emptySet());
    }

    public static ConfigBuilder defaults() {
        return (ConfigBuilder) createDefaults(110075);
    }

    // Selects the optional value from the call code; unknown codes yield null.
    private Object resolveOptional(int i, Object... args) {
        // This uses the same call-code reduction as createDefaults. Remainders 11 and 24 wrap
        // buildName and buildIssuer respectively, and any other remainder returns null instead of
        // an Optional.
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 11:
                return Optional.ofNullable(buildName());
            case 24:
                return Optional.ofNullable(buildIssuer());
            default:
                return null;
        }
    }

    public abstract Set<AssertionScheme> getScopes();

    public abstract List<List<OptionalProvider>> getRuleGroups();

    public abstract boolean isEnabled();

    public abstract Set<Flag> getKeys();

    public abstract AuthContext getSettings();

    public Object dispatch(int i, Object... args) {
        return resolveOptional(i, args);
    }

    public abstract Set<AuthenticatorId> getClaims();

    public abstract CompositeKey getEndpoint();

    /**
     * Non-abstract alias that returns whatever the subclass's getEndpoint supplies.
     */
    public CompositeKey getCompositeKey() {
        return getEndpoint();
    }

    public abstract Set<AuthAlgorithm> getFlags();

    abstract String buildName();

    public abstract List<ResourceDescriptor> getHandlers();

    public Optional<Timeout> findIssuer() {
        return (Optional) resolveOptional(92561);
    }

    abstract Timeout buildIssuer();

    public abstract Endpoint getTimeout();

    public abstract ConfigBuilder getDefaults();

    public Optional<String> findName() {
        return (Optional) resolveOptional(135065);
    }

    public abstract boolean isSecure();

    public abstract int getRetryCount();

    public abstract Set<AuthConfig2> getTokens();

    public abstract Set<ShortPair2> getPolicies();

    public abstract List<ConnectionInfo2> getSteps();

    public abstract List<String> getLabels();

    public abstract String getPrefix();

    public abstract List<String> getAliases();

    public abstract Set<AttachmentHintType> getOptions();

    public abstract Set<Authenticator2> getListeners();

    public abstract List<Descriptor2> getSessions();

    public abstract boolean isActive();
}
