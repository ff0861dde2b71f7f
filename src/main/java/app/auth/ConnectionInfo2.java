/*
 * Immutable holder for six connection strings: server URL, app id, access token, user id, device
 * id and session id. The fields are public and final and set once in the constructor. Each
 * package-private getter reads one field by passing a fixed ordinal to dispatchInternal, whose
 * cases 1 to 6 each return one field and whose default returns null.
 */
package app.auth;

public class ConnectionInfo2 {

    public final String serverUrl;
    public final String appId;
    public final String accessToken;
    public final String userId;
    public final String deviceId;
    public final String sessionId;

    /**
     * No argument is checked, so any of the six fields may hold null.
     */
    public ConnectionInfo2(String serverUrl, String appId, String accessToken, String userId, String deviceId, String sessionId) {
        this.serverUrl = serverUrl;
        this.appId = appId;
        this.accessToken = accessToken;
        this.userId = userId;
        this.deviceId = deviceId;
        this.sessionId = sessionId;
    }

    /**
     * Each case returns a field as a plain Object, and the getters cast it back to String.
     */
    private Object dispatchInternal(int callOrdinal, Object... args) {
        switch (callOrdinal % (Permutation.nextInt() ^ 0xed2504f1)) {
            case 1:
                return this.accessToken;
            case 2:
                return sessionId;
            case 3:
                return this.userId;
            case 4:
                return this.deviceId;
            case 5:
                return this.serverUrl;
            case 6:
                return this.appId;
        }
        return null;
    }

    public Object dispatch(int callOrdinal, Object... args) {
        return dispatchInternal(callOrdinal, args);
    }

    String getUserId() {
        return (String) dispatchInternal(152564);
    }

    String getSessionId() {
        return (String) dispatchInternal(245100);
    }

    String getAccessToken() {
        return (String) dispatchInternal(112546);
    }

    String getAppId() {
        return (String) dispatchInternal(120054);
    }

    String getDeviceId() {
        return (String) dispatchInternal(22513);
    }

    String getServerUrl() {
        return (String) dispatchInternal(105047);
    }
}
