package app.auth;

public class RegistryEntry {
    private final String key;
    private final String value;

    public RegistryEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
