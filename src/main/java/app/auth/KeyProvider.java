package app.auth;

import java.security.Key;

public interface KeyProvider {
    Key getKey2() throws KeyProviderException;
    void destroy();
}
