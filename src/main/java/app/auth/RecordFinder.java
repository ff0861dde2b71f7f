package app.auth;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

/**
 * Client-scoped, injected lookup that reads a named list of records of a given ConfigProvider2
 * class from ConfigReader. It returns the first record and throws IOException with a decoded
 * message when the list is empty.
 */
@MobileAuthenticationClientScoped
public class RecordFinder {
    private ConfigReader repository;

    @Inject
    public RecordFinder(ConfigReader configRepository) {
        this.repository = configRepository;
    }

    public Object dispatch(int opCode, Object... args) {
        throw null;
    }

    public <T extends ConfigProvider2> T findFirst(String configName, Class<T> providerClass) throws IOException {
        List<T> providers = this.repository.readList(configName, providerClass);
        if (providers.isEmpty()) {
            throw new IOException(StringDecryptor.decodeWithKey("", (short) (SeedGenerator3.getSeed() ^ 0x4c09)));
        }
        // With several matches only the element at index zero is returned.
        return providers.get(0);
    }
}
