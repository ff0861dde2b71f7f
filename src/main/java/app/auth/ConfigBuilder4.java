package app.auth;

import java.util.List;

/**
 * Builder for an initial auth request.
 */
public abstract class ConfigBuilder4 {

    /**
     * The name of the request.
     *
     * @param connectionName the name
     * @return this builder
     */
    public abstract ConfigBuilder4 withName(String connectionName);

    /**
     * Add a set of auth info entries.
     *
     * @param authInfoList authentication info entries to include
     * @return this builder
     */
    public abstract ConfigBuilder4 withItems(List<KeyEntry> authInfoList);

    /**
     * Set the label; delegates to {@link #withName(String)}.
     *
     * @param label the label
     * @return this builder
     */
    public ConfigBuilder4 withLabel(final String label) {
        return withName(label);
    }

    /**
     * Build the auth request.
     *
     * @return built auth request
     */
    public abstract InitialAuthRequest build();
}
