/*
 * Collects the settings for an authentication request step by step and produces an
 * AuthRequestParams from them. The URI and headers must be non-null when set. The three boolean
 * flags must each be set explicitly, which a bitmask in enumerator tracks. build checks both kinds
 * of requirement together and reports every missing item in one IllegalStateException instead of
 * stopping at the first.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;

import java.net.URI;

final class RequestHeadersBuilder extends AuthRequestBuilder5 {

    private URI uri;
    private boolean followRedirects;
    private boolean keepAlive;
    private boolean verbose;
    /**
     * Optional: applyDeviceInformation accepts null, and build does not check this field.
     */
    private DeviceInformation DeviceInformation;
    private RequestHeaders headers;

    /**
     * Bit 1 marks followRedirects as set, bit 2 the cookie flag and bit 4 logging. A flag set to
     * false still counts as set.
     */
    private byte enumerator;

    @Override
    public AuthRequestBuilder5 withUri(URI uri) {
        // Null is rejected at once with a NullPointerException, and the stored URI stays
        // unchanged.
        if (uri == null) {
            short key = (short) (NonceSeed.value() ^ 0x1092);
            int[] codePoints = new int[14];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                GlyphMap map = GlyphMap.forCodePoint(codePoint);
                codePoints[length] = map.fromIndex(map.toIndex(codePoint) - (key + key + key + length));
                length++;
            }
            throw new NullPointerException(new String(codePoints, 0, length));
        }
        this.uri = uri;
        return this;
    }

    @Override
    AuthRequestBuilder5 applyDeviceInformation(DeviceInformation DeviceInformation) {
        this.DeviceInformation = DeviceInformation;
        return this;
    }

    @Override
    public AuthRequestBuilder5 withRequestHeaders(RequestHeaders headers) {
        // Performs the same immediate null check as withUri, with its own message.
        if (headers == null) {
            short key = (short) (TweakSeed.value() ^ 0x2a26);
            int[] codePoints = new int[19];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                GlyphMap map = GlyphMap.forCodePoint(codePoint);
                codePoints[length] = map.fromIndex(key + key + length + map.toIndex(codePoint));
                length++;
            }
            throw new NullPointerException(new String(codePoints, 0, length));
        }
        this.headers = headers;
        return this;
    }

    @Override
    public AuthRequestBuilder5 setAcceptCookies(boolean keepAlive) {
        // The cookie setting is stored in keepAlive, which build passes as the third argument to
        // AuthRequestParams.
        this.keepAlive = keepAlive;
        this.enumerator |= 2;
        return this;
    }

    @Override
    public AuthRequestBuilder5 setFollowRedirects(boolean followRedirect) {
        this.followRedirects = followRedirect;
        this.enumerator |= 1;
        return this;
    }

    @Override
    public AuthRequestBuilder5 setLogging(boolean logging) {
        this.verbose = logging;
        this.enumerator |= 4;
        return this;
    }

    @Override
    public DeviceContext2 build() {
        // Example: calling only setFollowRedirects and setLogging gives enumerator 1 | 4 = 5. Bit
        // 2 is missing, so the message gains the cookie segment even though the URI and headers
        // are present.
        if (enumerator != 7 || uri == null || headers == null) {
            StringBuilder stringBuilder = new StringBuilder();
            // Each missing item appends its own decoded segment, in the order URI, redirects,
            // cookies, logging, headers.
            if (uri == null) stringBuilder.append(PhraseCodec.decode("", (short) (PadSeed.value() ^ 0xffffb40c)));
            if ((enumerator & 1) == 0) stringBuilder.append(WordCodec.decode("", (short) (BaseSeed.value() ^ 0x1103)));
            if ((enumerator & 2) == 0) {
                short key = (short) (SaltSeed.value() ^ 0x286e);
                int[] codePoints = new int[30];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    GlyphMap map = GlyphMap.forCodePoint(codePoint);
                    codePoints[length] = map.fromIndex(key + key + key + length + map.toIndex(codePoint));
                    length++;
                }
                stringBuilder.append(new String(codePoints, 0, length));
            }
            if ((enumerator & 4) == 0) {
                short key = (short) (MaskSeed.value() ^ 0x1d1);
                int[] codePoints = new int[28];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    GlyphMap map = GlyphMap.forCodePoint(codePoint);
                    codePoints[length] = map.fromIndex(map.toIndex(codePoint) - (key + length));
                    length++;
                }
                stringBuilder.append(new String(codePoints, 0, length));
            }
            if (headers == null) stringBuilder.append(NoteCodec.decode("", (short) (TweakSeed.value() ^ 0x78e2)));
            throw new IllegalStateException(TitleCodec.decode("", (short) (BaseSeed.value() ^ 0x5880),
                    (short) (BaseSeed.value() ^ 0x3934)) + stringBuilder);
        }
        // Argument order must match the AuthRequestParams constructor: URI, redirects, cookie
        // flag, logging, headers, device information.
        return new AuthRequestParams(
                uri,
                followRedirects,
                keepAlive,
                verbose,
                headers,
                DeviceInformation);
    }
}
