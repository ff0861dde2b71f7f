/*
 * Collects a content type, a session id, redeem data and an optional token, and turns them into a
 * CredentialValue. The three public setters reject null at once with a NullPointerException whose
 * message comes from a seeded code point loop, while setToken stores any value. Each setter
 * returns the same builder, so calls chain in any order. build checks the three required fields
 * again and reports every missing one in a single exception.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.ContentType;
import ch.nevis.mobile.sdk.api.operation.outofband.RedeemData;

final class OutOfBandRequestBuilder3 extends RedeemRequestBuilder {
    private ContentType contentType;
    private RedeemData redeemData;
    private String sessionId;
    private String token;

    /** Invokes the member selected by the given code, falling back to the superclass. */
    @Override
    public Object dispatch(int i, Object... os) {
        // The code is reduced modulo a value derived from PrimarySeed. Codes 1, 2, 4, 5 and 6 map
        // to this builder's members, and any other reduced value goes to
        // RedeemRequestBuilder.dispatch.
        int code = i % (PrimarySeed.value() ^ 0xed2504f1);
        switch (code) {
            case 1:
                return build();
            case 2:
                return setContentType((ContentType) os[0]);
            case 4:
                return setToken((String) os[0]);
            case 5:
                return setRedeemData((RedeemData) os[0]);
            case 6:
                return setSessionId((String) os[0]);
            default:
                return super.dispatch(code, os);
        }
    }

    @Override
    public RedeemRequestBuilder setContentType(final ContentType contentType) {
        // Null fails here instead of in build, so the exception is raised at the setter call. The
        // message comes from the loop below, which shifts each code point back by twice the seed
        // plus its position.
        if (contentType == null) {
            short seed = (short) (LabelSeed.value() ^ 0x6e16);
            int[] codePoints = new int[16];
            CodePointCursor cursor = new CodePointCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                codePoints[length] = codec.fromIndex(codec.toIndex(codePoint) - (seed + seed + length));
                length++;
            }
            throw new NullPointerException(new String(codePoints, 0, length));
        }
        this.contentType = contentType;
        return this;
    }

    @Override
    public RedeemRequestBuilder setSessionId(final String sessionId) {
        if (sessionId == null) {
            short seed = (short) (PrimarySeed.value() ^ 0x757d);
            int[] codePoints = new int[12];
            CodePointCursor cursor = new CodePointCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                int index = codec.toIndex(codePoint);
                // This shift adds a KeyTable entry, chosen cyclically by position, XORed with seed
                // + seed + length. By Java precedence the additions happen before the XOR.
                codePoints[length] = codec.fromIndex(
                        (KeyTable.KEY[length % KeyTable.KEY.length] ^ seed + seed + length) + index);
                length++;
            }
            throw new NullPointerException(new String(codePoints, 0, length));
        }
        this.sessionId = sessionId;
        return this;
    }

    @Override
    public RedeemRequestBuilder setRedeemData(final RedeemData redeemData) {
        if (redeemData == null) {
            short seed = (short) (NameSeed.value() ^ 0x203c);
            short offset = (short) (NameSeed.value() ^ 0x4ceb);
            int[] codePoints = new int[15];
            CodePointCursor cursor = new CodePointCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                // The net shift is offset minus seed minus position, so it drops by one for each
                // later code point.
                codePoints[length] = codec.fromIndex(codec.toIndex(codePoint) - (seed + length) + offset);
                length++;
            }
            throw new NullPointerException(new String(codePoints, 0, length));
        }
        this.redeemData = redeemData;
        return this;
    }

    @Override
    RedeemRequestBuilder setToken(final String token) {
        this.token = token;
        return this;
    }

    @Override
    public OutOfBandPayloadBase build() {
        if (contentType != null && sessionId != null && redeemData != null) {
            return new CredentialValue(contentType, sessionId, redeemData, token);
        } else {
            // Labels for missing fields are appended in a fixed order (content type, session id,
            // redeem data) with no separator added here. For example, with only sessionId set, the
            // message is the prefix, then the content type label, then the redeem data label.
            final StringBuilder missingFields = new StringBuilder();
            if (contentType == null) {
                short seed = (short) (TypeSeed.value() ^ 0x7360);
                int[] codePoints = new int[12];
                CodePointCursor cursor = new CodePointCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                    codePoints[length] = codec.fromIndex(seed + length + codec.toIndex(codePoint));
                    length++;
                }
                missingFields.append(new String(codePoints, 0, length));
            }
            if (sessionId == null) {
                short seed = (short) (PrimarySeed.value() ^ 0x694a);
                short offset = (short) (PrimarySeed.value() ^ 0x2c14);
                int[] codePoints = new int[8];
                CodePointCursor cursor = new CodePointCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                    codePoints[length] = codec.fromIndex(codec.toIndex(codePoint) - (seed + length) - offset);
                    length++;
                }
                missingFields.append(new String(codePoints, 0, length));
            }
            if (redeemData == null) {
                missingFields.append(ShortTextDecoder.decode("", (short) (StoreSeed.value() ^ 0x7f87)));
            }

            // One IllegalStateException lists all missing fields, instead of stopping at the first
            // one.
            throw new IllegalStateException(
                    MessageDecoder.decode("", (short) (MessageSeed.value() ^ 0xffff83de)) + missingFields
            );
        }
    }
}
