/*
 * Abstract Gson-serialized entry whose name and target map to the JSON keys "name" and "target".
 * optionalName and optionalTarget wrap those getters in Optional.ofNullable through the instance
 * handle switch, so a null value becomes an empty Optional. The static create switch supplies an
 * OobPayloadBuilder as the default ValueNode and an AuthToken Gson type adapter. In both switches
 * an unmatched opcode gives null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class NamedEntry {

    protected NamedEntry() {
    }

    @SerializedName("name")
    public abstract String getName();

    @SerializedName("target")
    public abstract String getTarget();

    public abstract long getTimestamp();

    public abstract ValueNode getFactory();

    public abstract String getDescription();

    public Optional<String> optionalName() {
        return (Optional<String>) handle(167571);
    }

    public Optional<String> optionalTarget() {
        return (Optional<String>) handle(222595);
    }

    public static ValueNode defaultFactory() {
        return (ValueNode) create(17516);
    }

    public static TypeAdapter<NamedEntry> typeAdapter(Gson gson) {
        return (TypeAdapter<NamedEntry>) create(140066, gson);
    }

    public static Object create(int opcode, Object... params) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 9:
                return new OobPayloadBuilder();
            case 10:
                return new AuthToken.GsonTypeAdapter((Gson) params[0]);
            default:
                return null;
        }
    }

    private Object handle(int opcode, Object... args) {
        String value;
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 4:
                value = getName();
                break;
            case 6:
                value = getTarget();
                break;
            default:
                // An unmatched opcode returns plain null here, not an empty Optional.
                return null;
        }
        return Optional.ofNullable(value);
    }

    public Object dispatch(int opcode, Object... args) {
        return handle(opcode, args);
    }
}
