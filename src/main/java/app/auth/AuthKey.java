package app.auth;

import com.google.gson.annotations.SerializedName;

public enum AuthKey {
    @SerializedName("Reg")
    REGISTRATION("Reg"),
    @SerializedName("Auth")
    DEFAULT("Auth"),
    @SerializedName("Dereg")
    DEREGISTRATION("Dereg");

    private final String type;

    AuthKey(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
