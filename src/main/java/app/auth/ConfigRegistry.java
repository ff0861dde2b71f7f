package app.auth;

import java.util.HashMap;
import java.util.Map;

public class ConfigRegistry {
    private final Map<String, RegistryEntry> entries = new HashMap<>();

    public Map<String, RegistryEntry> getEntries() {
        return entries;
    }
}
