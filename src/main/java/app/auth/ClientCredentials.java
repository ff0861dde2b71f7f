/*
 * Pairs two strings as an abstract credentials value: of() builds a ClientResponse holding them,
 * and typeAdapter() returns that class's Gson adapter.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ClientCredentials {
    protected ClientCredentials() {}

    public abstract String getFirst();

    public abstract String getSecond();

    public static ClientCredentials of(String str, String str2) {
        return new ClientResponse(str, str2);
    }

    public static TypeAdapter<ClientCredentials> typeAdapter(Gson gson) {
        return new ClientResponse.GsonTypeAdapter(gson);
    }
}
