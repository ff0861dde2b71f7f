package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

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

    public boolean isRsa() {
        return false;
    }

    public String getSignatureAlgorithm() {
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
