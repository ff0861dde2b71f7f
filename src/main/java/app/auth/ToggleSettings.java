/*
 * Abstract fluent settings. setStrict and setEnabled return the instance for chaining, and
 * getPolicy exposes the resulting SerializableConfig.
 */
package app.auth;

public abstract class ToggleSettings {
    public ToggleSettings() {
    }

    public abstract SerializableConfig getPolicy();

    public abstract ToggleSettings setStrict(boolean strictEnabled);

    public abstract ToggleSettings setEnabled(boolean enabled);

    public abstract Object invoke(int opcode, Object... args);
}
