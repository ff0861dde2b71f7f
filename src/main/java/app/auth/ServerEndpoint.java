/*
 * Abstract Server type whose static factories build either a BaseUrlServer from a URI or the Gson
 * TypeAdapter for it, both through dispatchFactory. Subclasses supply the Server methods. A
 * remainder that matches neither branch returns null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.net.URI;

public abstract class ServerEndpoint implements Server {
    protected ServerEndpoint() {
    }

    public static Object dispatchFactory(int i, Object... objArr) {
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 2:
                // The URI is passed straight to BaseUrlServer with no check here.
                return new BaseUrlServer((URI) objArr[0]);
            case 3:
                return new BaseUrlServer.GsonTypeAdapter((Gson) objArr[0]);
            default:
                return null;
        }
    }

    public static ServerEndpoint fromUri(URI uri) {
        return (ServerEndpoint) dispatchFactory(155064, uri);
    }

    public static TypeAdapter<ServerEndpoint> gsonAdapter(Gson gson) {
        return (TypeAdapter) dispatchFactory(82536, gson);
    }
}
