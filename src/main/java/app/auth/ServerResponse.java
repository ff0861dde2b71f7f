/*
 * Abstract shape of a server reply with four optional strings mapped to JSON names, a list of
 * entries and a UAF status code. The Optional getters wrap the raw getters, so a missing string
 * becomes an empty Optional. Static helpers return an adapter factory or builder started with an
 * empty item list, and a Gson TypeAdapter.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.uafclient.UafStatusCode;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public abstract class ServerResponse {

    protected ServerResponse() {
    }

    /**
     * The result starts with an immutable empty item list, so a built reply has entries even if
     * none are added.
     */
    public static ResultFactory2 getAdapterFactory() {
        return (ResultFactory2) invokeStatic(170081);
    }

    public static TypeAdapter<ServerResponse> typeAdapter(final Gson gson) {
        // The returned adapter is bound to the given Gson instance.
        return (TypeAdapter) invokeStatic(232607, gson);
    }

    @SerializedName(value = "location")
    public abstract String getLocation();

    @SerializedName(value = "postData")
    public abstract String getPostData();

    @SerializedName(value = "description")
    public abstract String getDescription();

    @SerializedName(value = "newUafRequest")
    public abstract String getNewUafRequest();

    public abstract List<Element> getEntries();

    public abstract UafStatusCode getStatusCode();

    public Optional<String> getLocationOptional() {
        return (Optional) this.dispatch(95045);
    }

    public Optional<String> getNewUafRequestOptional() {
        return (Optional) this.dispatch(30020);
    }

    public Optional<String> getDescriptionOptional() {
        return (Optional) this.dispatch(57525);
    }

    public Optional<String> getPostDataOptional() {
        return (Optional) this.dispatch(215095);
    }

    // Routes an invocation code to its implementation.
    private Object dispatch(final int invocation, final Object... args) {
        String value;
        // Each branch reads one raw getter; an unmatched code returns null, not an empty Optional.
        switch (invocation % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 2:
                value = this.getDescription();
                break;

            case 7:
                value = this.getLocation();
                break;

            case 8:
                value = this.getNewUafRequest();
                break;

            case 9:
                value = this.getPostData();
                break;

            default:
                return null;
        }

        // ofNullable turns a null field into an empty Optional; for example, a reply without
        // "location" gives an empty Optional from getLocationOptional.
        return Optional.ofNullable(value);
    }

    // Routes a static invocation code to its implementation.
    public static Object invokeStatic(final int invocation, final Object... args) {
        switch (invocation % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 13:
                return new RegistrationBuilder().withItems(Collections.emptyList());

            case 14:
                Gson gson = (Gson) args[0];
                // A new adapter is created on each call.
                return new UafResponseValue.GsonTypeAdapter(gson);

            default:
                return null;
        }
    }

    /**
     * Public route to the instance dispatch; codes with no branch return null.
     */
    public Object invoke(int invocation, Object... data) {
        return dispatch(invocation, data);
    }

}
