/*
 * Describes authenticator metadata as abstract getters, most mapped to JSON names for Gson, plus
 * Optional wrappers, a builder factory and a Gson type adapter factory. The static factories go
 * through dispatch3 and the Optional getters through dispatch2. Both dispatchers reduce the call
 * code modulo a seed-derived divisor and choose a branch by the remainder. A remainder with no
 * branch yields null. The public dispatch forwards to the instance dispatcher.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public abstract class AuthenticatorMetadata {

    protected AuthenticatorMetadata() {
    }

    @SerializedName("tcDisplay")
    public abstract Integer getTcDisplay();

    @SerializedName("exts")
    public abstract List<DataResponse> getExts();

    @SerializedName("matcherProtection")
    public abstract Integer getMatcherProtection();

    @SerializedName("keyProtection")
    public abstract Integer getKeyProtection();

    @SerializedName("attachmentHint")
    public abstract Integer getAttachmentHint();

    @SerializedName("authenticatorVersion")
    public abstract Integer getAuthenticatorVersion();

    @SerializedName("userVerification")
    public abstract RequirementSet getUserVerificationMethod();

    @SerializedName("vendorID")
    public abstract List<HexValue> getVendorIds();

    @SerializedName("aaid")
    public abstract List<CompositeKey> getAaids();

    public abstract ConfigState toBuilder();

    public abstract List<AuthContext> getAttachments();

    public abstract List<AuthConfig2> getExtensionInfos();

    public abstract Set<Flag> getAlgorithms();

    public abstract Set<AttachmentHintType> getCertificateInfos();

    public abstract Set<AuthAlgorithm> getSupportedSignatures();

    public abstract List<AuthenticatorId> getKeyAlgorithms();

    public abstract Set<AssertionScheme> getAttestationTypes();

    @SerializedName("")
    public abstract List<String> getHints();

    public static ConfigState builder() {
        return (ConfigState) dispatch3(110068, new java.lang.Object[0]);
    }

    // The call key selects which optional value is returned.
    private Object dispatch2(int i, Object... os) {
        // Remainder 7 wraps the authenticator version and 19 wraps the user verification method.
        // Any other remainder returns null instead of an Optional.
        int key = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Object o;
        if (key != 7) {
            if (key != 19) {
                return null;
            }
            o = getUserVerificationMethod();
        } else {
            o = getAuthenticatorVersion();
        }
        // Optional.ofNullable turns an unset getter value into an empty Optional, so a null field
        // does not throw here.
        return Optional.ofNullable(o);
    }

    public Optional<Integer> getAuthenticatorVersionOptional() {
        return (Optional<Integer>) this.dispatch2(200087, new java.lang.Object[0]);
    }

    public Optional<RequirementSet> getUserVerificationOptional() {
        return (Optional<RequirementSet>) this.dispatch2(177590, new java.lang.Object[0]);
    }

    public static TypeAdapter<AuthenticatorMetadata> typeAdapter(Gson gson) {
        return (TypeAdapter<AuthenticatorMetadata>) dispatch3(15031, new java.lang.Object[]{gson});
    }

    public static Object dispatch3(int i, Object... os) {
        // Remainder 24 returns a new ResultBuilder4 and remainder 25 wraps the Gson in os[0] in a
        // type adapter. Every other remainder gives null.
        int key = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Object o;
        if (key != 24) {
            if (key != 25) {
                return null;
            }
            // os[0] must be a Gson. A missing argument throws ArrayIndexOutOfBoundsException and a
            // wrong type throws ClassCastException.
            Gson gson = (Gson) os[0];
            o = new SettingsValue.GsonTypeAdapter(gson);
        } else {
            // Every collection property is preset to an empty immutable list or set from
            // Collections, so a fresh builder starts with empty collections rather than null.
            o = new ResultBuilder4().setTags(Collections.emptyList()).setRules(Collections.emptyList())
                    .setNames(Collections.emptyList()).setPrimaryIds(Collections.emptySet()).setSecondaryIds(Collections.emptySet())
                    .setOptionSet(Collections.emptySet()).setExcludedIds(Collections.emptySet()).setEntries(Collections.emptyList())
                    .setItems(Collections.emptyList()).setFilters(Collections.emptyList()).setSecondaryOptions(Collections.emptyList());
        }
        return o;
    }

    /**
     * The raw code is forwarded unchanged, and dispatch2 takes the remainder itself.
     */
    public Object dispatch(int i, Object... os) {
        return dispatch2(i, os);
    }
}
