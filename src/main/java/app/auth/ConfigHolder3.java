/*
 * Keeps one eagerly created ConfigStore returned to every caller.
 */
package app.auth;

final class ConfigHolder3 {
    private static final ConfigStore instance = new ConfigStore();

    private ConfigHolder3() {
    }

    static ConfigStore getInstance() {
        return instance;
    }
}
