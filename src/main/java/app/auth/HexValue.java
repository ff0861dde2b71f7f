package app.auth;

import ch.nevis.mobile.sdk.data.SerializedAsValueTypeAdapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.Locale;
import java.util.Objects;

public abstract class HexValue implements ValueSupplier4<String> {

    private static void validate(String hex) {
        int length = hex.length();
        String prefix = SdkBootstrap.buildText("", (short) (ConstantsA.getConstant() ^ 0x5d66), (short) (ConstantsA.getConstant() ^ 0x4f6b));
        if (length != 4) {
            throw new IllegalArgumentException(prefix + hex
                + ReflectionUtils.transformText("", (short) (ConstantsA.getConstant() ^ 0x657d), (short) (ConstantsA.getConstant() ^ 0x3197)));
        }
        try {
            Integer.parseInt(hex, 16);
        } catch (NumberFormatException nfe) {
            throw new IllegalArgumentException(prefix + hex
                + EncodingUtils.transformText("", (short) (ConstantsB.getConstant() ^ 0x2221), (short) (ConstantsB.getConstant() ^ 0x2ede)), nfe);
        }
    }

    protected HexValue() {
    }

    public static HexValue of(String hex) {
        Objects.requireNonNull(hex);
        validate(hex);
        return new Identifier(hex.toUpperCase(Locale.ROOT));
    }

    public static TypeAdapter<HexValue> typeAdapter(Gson gson) {
        return new SerializedAsValueTypeAdapter<>(gson, new StringConverter(), TypeToken.get(String.class));
    }

}
