/*
 * An abstract Gson-serialisable request carrying a name and a list of KeyEntry values. builder
 * returns a ConfigBuilder4 whose entries already default to an empty list, so callers that set no
 * items get an empty list rather than none. typeAdapter supplies the Gson adapter, and
 * getOptionalName wraps a possibly null name.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.data.fidouaf.authentication.InitialAuthRequestTypeAdapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Collections;
import java.util.List;

public abstract class InitialAuthRequest {
    protected InitialAuthRequest() {
    }

    public static ConfigBuilder4 builder() {
        return new ResultBuilder3().withItems(Collections.<KeyEntry>emptyList());
    }

    public static TypeAdapter<InitialAuthRequest> typeAdapter(Gson gson) {
        return new InitialAuthRequestTypeAdapter(gson);
    }

    public abstract String getName();

    public Optional<String> getOptionalName() {
        return Optional.ofNullable(getName());
    }

    public abstract List<KeyEntry> getEntries();

}
