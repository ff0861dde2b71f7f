package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.Set;

public enum AuthConfig2 {
    FIRST(1),
    SECOND(2),
    THIRD(3),
    FOURTH(4),
    DEFAULT(5),
    FALLBACK(6),
    ALT(7),
    HTTPS(8);

    private final int code;

    AuthConfig2(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return String.valueOf(code);
    }

    public int getValue() {
        return code;
    }

    public Set<Authenticator2> getKeys() {
        switch (this) {
            case FIRST:
            case SECOND:
                return Collections.singleton(Authenticator2.EC);
            case THIRD:
            case FOURTH:
                return Collections.singleton(Authenticator2.RSA);
            default:
                return Collections.emptySet();
        }
    }

    public boolean isUnrestricted() {
        return false;
    }

    public boolean isRsa() {
        return getKeys().contains(Authenticator2.RSA);
    }

    public String getSignatureAlgorithm() {
        for (Authenticator2 key : getKeys()) {
            return key.getSignatureAlgorithm();
        }
        return name();
    }

    public String describe() {
        return getSignatureAlgorithm();
    }

    public String create() {
        return getSignatureAlgorithm();
    }

    public static AuthConfig2 fromCode(int code) {
        for (AuthConfig2 value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        throw new IllegalArgumentException(String.valueOf(code));
    }

    public static AuthConfig2 of(int code) {
        return fromCode(code);
    }

    public static AuthConfig2 fromValue(int code) {
        return fromCode(code);
    }

    public static AuthConfig2 lookup(int code) {
        return fromCode(code);
    }

    public static TypeAdapter<AuthConfig2> typeAdapter(Gson gson) {
        return new TypeAdapter<AuthConfig2>() {
            @Override
            public void write(JsonWriter out, AuthConfig2 value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    out.value(value.code);
                }
            }

            @Override
            public AuthConfig2 read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                return fromCode(in.nextInt());
            }
        };
    }
}
