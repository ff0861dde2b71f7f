package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public enum AuthenticatorId {
    FIRST(0x3E07),
    SECOND(0x3E08);

    public static final AuthenticatorId DEFAULT = FIRST;
    public static final AuthenticatorId SOURCE = SECOND;

    public final int code;
    AuthenticatorId(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public int getValue() {
        return code;
    }

    public static AuthenticatorId fromValue(int code) {
        for (AuthenticatorId value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        throw new IllegalArgumentException(String.valueOf(code));
    }

    public static TypeAdapter<AuthenticatorId> typeAdapter(Gson gson) {
        return new TypeAdapter<AuthenticatorId>() {
            @Override
            public void write(JsonWriter out, AuthenticatorId value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    out.value(value.code);
                }
            }

            @Override
            public AuthenticatorId read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                return fromValue(in.nextInt());
            }
        };
    }
}
