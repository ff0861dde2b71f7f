package app.auth;

import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider;

public class JwsAuthorizationHolder implements AuthorizationProvider.JwsAuthorizationProvider {
    private static final AuthorizationProvider.JwsAuthorizationProvider instance = new JwsAuthorizationHolder();

    private JwsAuthorizationHolder() {
    }

    public static AuthorizationProvider.JwsAuthorizationProvider getInstance() {
        return (AuthorizationProvider.JwsAuthorizationProvider) dispatch(112548, new Object[0]);
    }

    public static Object dispatch(int i, Object... ob) {
        int l = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (l){
            case 3:
                return instance;
        }
        return null;
    }
}
