package app.auth;

import java.net.URI;

public final class UriTools {

    private UriTools() {
    }

    public static URI append(URI uri, String path) {
        return BaseAuthCloudConfiguration.appendPath(uri, path);
    }

    public static URI withTrailingSlash(URI uri) {
        return BaseAuthCloudConfiguration.appendPath(uri, "");
    }
}
