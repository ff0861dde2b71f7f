package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import android.security.keystore.KeyProperties;

import java.io.IOException;

public enum Authenticator2 {
    EC(0x0101, KeyProperties.KEY_ALGORITHM_EC, "SHA256withECDSA"),
    RSA(0x0103, KeyProperties.KEY_ALGORITHM_RSA, "SHA256withRSA/PSS");

    public static final Authenticator2 FIRST = EC;
    public static final Authenticator2 SECOND = RSA;

    public final int code;
    private final String algorithmName;
    private final String signatureAlgorithm;

    Authenticator2(int code, String algorithmName, String signatureAlgorithm) {
        this.code = code;
        this.algorithmName = algorithmName;
        this.signatureAlgorithm = signatureAlgorithm;
    }

    public int getCode() {
        return code;
    }

    public int getId() {
        return code;
    }

    public String getAlgorithmName() {
        return algorithmName;
    }

    public String getSignatureAlgorithm() {
        return signatureAlgorithm;
    }

    public static Authenticator2 fromCode(int code) {
        for (Authenticator2 value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        throw new IllegalArgumentException(String.valueOf(code));
    }

    public static Authenticator2 of(int code) {
        return fromCode(code);
    }

    public static TypeAdapter<Authenticator2> typeAdapter(Gson gson) {
        return new TypeAdapter<Authenticator2>() {
            @Override
            public void write(JsonWriter out, Authenticator2 value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    out.value(value.code);
                }
            }

            @Override
            public Authenticator2 read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                return fromCode(in.nextInt());
            }
        };
    }
}
