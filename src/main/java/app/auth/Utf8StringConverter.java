package app.auth;

import java.nio.charset.StandardCharsets;

final class Utf8StringConverter implements ThrowingFunction<byte[], String, RuntimeException> {

    @Override
    public String apply(byte[] input) {
        return new String(input, StandardCharsets.UTF_8);
    }
}
