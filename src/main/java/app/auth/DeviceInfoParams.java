/*
 * Collects four strings and turns them into a ServerConfig. Branches 3 to 6 each store one of
 * device id, client id, access token or nonce and return this for chaining, and branch 1 builds
 * the ServerConfig. Public methods reach these branches only through dispatch, which reduces the
 * index modulo a value derived from KeyProvider2.getSeed(). Other remainders go to the parent's
 * invoke.
 */
package app.auth;

class DeviceInfoParams extends UriResolver {
    private String clientId;
    private String nonce;
    private String deviceId;
    private String accessToken;

    private Object dispatch(int index, Object... args) {
        int key = index % (KeyProvider2.getSeed() ^ 0xed2504f1);
        Object result;
        switch (key) {
        case 1:
            // Fields that were never set are passed as null. The constructor order is clientId,
            // accessToken, nonce, deviceId.
            result = new ServerConfig(this.clientId, this.accessToken, this.nonce, this.deviceId);
            break;
        case 3:
            this.deviceId = (String) args[0];
            result = this;
            break;
        case 4:
            this.clientId = (String) args[0];
            result = this;
            break;
        case 5:
            this.accessToken = (String) args[0];
            result = this;
            break;
        case 6:
            this.nonce = (String) args[0];
            result = this;
            break;
        default:
            // The parent receives the already reduced key, not the original index.
            return super.invoke(key, args);
        }

        return result;
    }

    @Override
    public UriResolver resolveParent(String value) {
        return (UriResolver) dispatch(175075, value);
    }

    @Override
    public Object invoke(int index, Object... args) {
        return this.dispatch(index, args);
    }

    @Override
    public UriResolver resolveSegment(String value) {
        return (UriResolver) dispatch(220092, value);
    }

    @Override
    public Status2 getConfig() {
        return (Status2) dispatch(195079);
    }

    @Override
    public UriResolver resolveQuery(String value) {
        return (UriResolver) dispatch(25013, value);
    }

    @Override
    public UriResolver resolveFragment(String value) {
        return (UriResolver) dispatch(55028, value);
    }
}
