/*
 * Abstract fluent builder whose with-methods each return a ConfigBuilder for chaining and whose
 * build produces a ClientStateBase. Most setters are abstract, but withValue and withSpec are
 * concrete. They pass their argument through a private discriminator switch that forwards to the
 * package-private withValueInternal or withTimeoutInternal hooks. They return null when the
 * seed-derived remainder matches neither case, and dispatch exposes the same switch to any caller
 * holding a discriminator.
 */
package app.auth;

import java.util.List;
import java.util.Set;

public abstract class ConfigBuilder {

    /**
     * The branch is chosen by the remainder of the discriminator divided by
     * SeedGenerator3.getSeed() XOR a constant; unmatched remainders fall to null.
     */
    private Object compute(int discriminator, Object... args) {
        switch (discriminator % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 25:
                // Casts args[0] to Timeout, so any other argument type throws ClassCastException.
                return withTimeoutInternal((Timeout) args[0]);
            case 12:
                return withValueInternal((String) args[0]);
            default:
                return null;
        }
    }

    public abstract ConfigBuilder withList(List<String> list);

    public abstract ConfigBuilder withFlag(boolean value);

    public abstract ConfigBuilder withSet(Set<AuthConfig2> values);

    public abstract ClientStateBase build();

    public abstract ConfigBuilder withNames(List<String> names);

    public abstract ConfigBuilder withCount(int value);

    public abstract ConfigBuilder withTypes(Set<ShortPair2> types);

    public abstract ConfigBuilder withEntries(Set<AuthAlgorithm> entries);

    public ConfigBuilder withValue(String value) {
        return (ConfigBuilder) compute(92549, value);
    }

    public abstract ConfigBuilder withEnabled(boolean enabled);

    public abstract ConfigBuilder withRequired(boolean required);

    /**
     * Subclass hook that the switch reaches with the String given to withValue.
     */
    abstract ConfigBuilder withValueInternal(String value);

    public Object dispatch(int discriminator, Object... args) {
        return compute(discriminator, args);
    }

    public abstract ConfigBuilder withKinds(Set<Authenticator2> kinds);

    public abstract ConfigBuilder withGroups(List<List<OptionalProvider>> groups);

    public abstract ConfigBuilder withItems(Set<Flag> items);

    public abstract ConfigBuilder withSources(List<ResourceDescriptor> sources);

    public abstract ConfigBuilder withDescriptors(List<Descriptor2> descriptors);

    public abstract ConfigBuilder withAliases(Set<AssertionScheme> aliases);

    public abstract ConfigBuilder withLabel(String label);

    public ConfigBuilder withSpec(Timeout specification) {
        return (ConfigBuilder) compute(182598, specification);
    }

    public abstract ConfigBuilder withRules(List<ConnectionInfo2> rules);

    public abstract ConfigBuilder withMode(Endpoint mode);

    /**
     * Subclass hook that the switch reaches with the Timeout given to withSpec.
     */
    abstract ConfigBuilder withTimeoutInternal(Timeout timeout);

    public abstract ConfigBuilder withScope(AuthContext scope);

    public abstract ConfigBuilder withSecrets(Set<AttachmentHintType> secrets);

    public abstract ConfigBuilder withHandlers(Set<AuthenticatorId> handlers);

    public abstract ConfigBuilder withStore(CompositeKey store);
}
