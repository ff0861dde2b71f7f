/*
 * Wraps android.util.Base64 with the URL-safe alphabet; encoding drops padding and line breaks,
 * and decoding uses the same URL-safe alphabet.
 */
package app.auth;

import android.util.Base64;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.SdkScoped;

import javax.inject.Inject;

@SdkScoped
public class Base64Codec {

    @Inject
    public Base64Codec() {

    }

    public String encode(byte[] data) {
        return (String) route(30014, data);
    }

    public byte[] decode(String data) {
        return (byte[]) route(37516, data);
    }

    private Object route(int opcode, Object... operands) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1: // decode
                return Base64.decode((String) operands[0], Base64.URL_SAFE);
            case 2: // encode
                // For example, the bytes 0xFB 0xFF become "-_8" instead of the standard "+/8=":
                // '-' and '_' replace '+' and '/', and the trailing '=' is dropped.
                return Base64.encodeToString((byte[]) operands[0], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        }
        return null;
    }

    public Object dispatch(int opcode, Object... operands) {
        return route(opcode, operands);
    }
}
