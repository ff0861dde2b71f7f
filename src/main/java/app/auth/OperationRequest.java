/*
 * Immutable value holder for one operation's inputs: the enrollment state, completion and error
 * callbacks, optional device information, target URI, three behaviour flags, selection flow,
 * verifier factory, HTTP session and request headers. The constructor fixes every value, and
 * callers read them through the OperationParams getters or through the integer-selected dispatch
 * method. Equality and hashing cover all twelve values and accept any OperationParams, so a
 * different implementation holding the same values compares equal. toString interleaves labels,
 * rebuilt at call time from key-derived character shifts, with the fields in declaration order.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;
import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.net.URI;

/**
 * Of the nine reference fields, only deviceInfo is handled as nullable by equals and hashCode; the
 * other eight are dereferenced directly there.
 */
final class OperationRequest extends OperationParams {
    private final PasswordEnrollmentState request;
    private final Runnable callback;
    private final Consumer<OperationError> errorHandler;
    private final DeviceInformation deviceInfo;
    private final URI uri;
    private final boolean isSecure;
    private final boolean isCancellable;
    private final boolean isRetryable;
    private final AuthenticatorSelectionFlow config;
    private final UserVerifierFactory successHandler;
    private final HttpSession protocol;
    private final RequestHeaders headers;

    /**
     * Stores each argument as given, with no null checks and no copying.
     */
    OperationRequest(PasswordEnrollmentState request, Runnable callback, Consumer<OperationError> errorHandler, DeviceInformation deviceInfo, URI uri, boolean isSecure, boolean isCancellable, boolean isRetryable, AuthenticatorSelectionFlow config, UserVerifierFactory successHandler, HttpSession protocol, RequestHeaders headers) {
        this.request = request;
        this.callback = callback;
        this.errorHandler = errorHandler;
        this.deviceInfo = deviceInfo;
        this.uri = uri;
        this.isSecure = isSecure;
        this.isCancellable = isCancellable;
        this.isRetryable = isRetryable;
        this.config = config;
        this.successHandler = successHandler;
        this.protocol = protocol;
        this.headers = headers;
    }

    // Routes an encoded selector to a field accessor or to equals, hashCode and toString.
    public Object dispatch(int i, Object... os) {
        // Java's % keeps the sign of i, so any negative i gives a selector of zero or below, which
        // reaches default and returns null; a divisor of zero throws ArithmeticException.
        int selector = i % (KeyProvider2.getSeed() ^ 0xed2504f1);
        switch (selector) {
            case 1:
                return this.isSecure;
            case 2:
                return this.isRetryable;
            case 3:
                return this.deviceInfo;
            case 4:
                return this.config;
            case 5:
                return this.errorHandler;
            case 6:
                return this.isCancellable;
            case 7:
                return this.protocol;
            case 8:
                return this.callback;
            case 9:
                return this.request;
            case 10:
                return this.headers;
            case 11:
                return this.uri;
            case 12:
                return this.successHandler;
            // Reads os[0], so this selector needs at least one extra argument or the array access
            // throws.
            case 547:
                return equals(os[0]);
            case 1168:
                return hashCode();
            case 2190:
                return toString();
            // Any selector outside 1 to 12 and the three method codes returns null rather than
            // failing.
            default:
                return null;
        }
    }

    /**
     * These getters return the stored values unchanged, and equals reads the other object only
     * through them.
     */
    @Override
    boolean isSecure() {
        return this.isSecure;
    }

    @Override
    boolean isCancellable() {
        return this.isCancellable;
    }

    @Override
    boolean isRetryable() {
        return this.isRetryable;
    }

    @Override
    AuthenticatorSelectionFlow getConfig() {
        return this.config;
    }

    @Override
    Runnable getCallback() {
        return this.callback;
    }

    @Override
    URI getUri() {
        return this.uri;
    }

    @Override
    Consumer<OperationError> getErrorHandler() {
        return this.errorHandler;
    }

    @Override
    UserVerifierFactory getSuccessHandler() {
        return this.successHandler;
    }

    @Override
    DeviceInformation getDeviceInfo() {
        return this.deviceInfo;
    }

    @Override
    PasswordEnrollmentState getRequest() {
        return this.request;
    }

    @Override
    HttpSession getProtocol() {
        return this.protocol;
    }

    @Override
    RequestHeaders getHeaders() {
        return this.headers;
    }

    // The field labels are decoded at runtime.
    @Override
    public String toString() {
        // Each label is produced from a key value XORed with a constant and then narrowed to
        // short.
        StringBuilder builder = new StringBuilder()
                .append(StringDecoderB.transformText("", (short) (ConstantPool.nextInt2() ^ 0x5d00))).append(this.request);

        // The cast keeps only the low 16 bits of the XOR, and that short is sign-extended when
        // used in int arithmetic below.
        short base1 = (short) (KeyProviderC.getSeedInt() ^ 0xffffa0bc);
        short offset1 = (short) (KeyProviderC.getSeedInt() ^ 0xffffb5e0);
        // The buffer holds 12 code points, so this label must decode to no more than 12 or the
        // store overflows the array.
        int[] chars1 = new int[12];
        CodePointCursor cursor1 = new CodePointCursor("");
        int length1 = 0;
        while (cursor1.hasNext()) {
            int codePoint = cursor1.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // A codec is chosen per code point, and the shift depends on position: with base1 3
            // and offset1 2, a value of 100 at index 2 becomes 100 - 5 - 2 = 93.
            chars1[length1] = codec.fromValue(codec.toValue(codePoint) - (base1 + length1) - offset1);
            length1++;
        }
        builder.append(new String(chars1, 0, length1)).append(this.callback);

        short base2 = (short) (ConstantPool.nextInt2() ^ 0x7ef8);
        int[] chars2 = new int[16];
        CodePointCursor cursor2 = new CodePointCursor("");
        int length2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Adds twice base2 plus the index, so each later character is shifted one step
            // further.
            chars2[length2] = codec.fromValue(base2 + base2 + length2 + codec.toValue(codePoint));
            length2++;
        }
        builder.append(new String(chars2, 0, length2)).append(this.errorHandler)
                .append(LabelDecoder.decode("", (short) (KeyProviderD.getValue() ^ 0x4858)))
                .append(this.deviceInfo);

        short base3 = (short) (KeyProvider2.getSeed() ^ 0x572d);
        int[] chars3 = new int[12];
        CodePointCursor cursor3 = new CodePointCursor("");
        int length3 = 0;
        while (cursor3.hasNext()) {
            int codePoint = cursor3.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Reverses the previous pattern's direction, subtracting twice base3 plus the index.
            chars3[length3] = codec.fromValue(codec.toValue(codePoint) - (base3 + base3 + length3));
            length3++;
        }
        builder.append(new String(chars3, 0, length3)).append(this.uri);

        short base4 = (short) (KeySourceE.nextInt() ^ 0xffff9793);
        short offset4 = (short) (KeySourceE.nextInt() ^ 0xffffab57);
        int[] chars4 = new int[21];
        CodePointCursor cursor4 = new CodePointCursor("");
        int length4 = 0;
        while (cursor4.hasNext()) {
            int codePoint = cursor4.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Subtracts base4 plus the index, then adds offset4 back.
            chars4[length4] = codec.fromValue(codec.toValue(codePoint) - (base4 + length4) + offset4);
            length4++;
        }
        builder.append(new String(chars4, 0, length4)).append(this.isSecure)
                .append(LookupStringDecoderB.decodeString("", (short) (KeyProvider2.getSeed() ^ 0x21a6)))
                .append(this.isCancellable);

        short base5 = (short) (ConfigValues.randomInt() ^ 0x171c);
        short offset5 = (short) (ConfigValues.randomInt() ^ 0x52c1);
        int[] chars5 = new int[32];
        CodePointCursor cursor5 = new CodePointCursor("");
        int length5 = 0;
        while (cursor5.hasNext()) {
            int codePoint = cursor5.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Same position-growing shift as the first label, with base5 added and offset5
            // removed.
            chars5[length5] = codec.fromValue(base5 + length5 + codec.toValue(codePoint) - offset5);
            length5++;
        }
        builder.append(new String(chars5, 0, length5)).append(this.isRetryable);

        short base6 = (short) (KeyProviderD.getValue() ^ 0x3ce4);
        short step6 = (short) (KeyProviderD.getValue() ^ 0x1701);
        int[] chars6 = new int[19];
        CodePointCursor cursor6 = new CodePointCursor("");
        int length6 = 0;
        while (cursor6.hasNext()) {
            int codePoint = cursor6.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            // Because + binds tighter than ^, the table entry is XORed with 2*base6 + index*step6,
            // and the result is added to the code value; the index wraps around KeyTable.KEYS.
            chars6[length6] = codec.fromValue((KeyTable.KEYS[length6 % KeyTable.KEYS.length] ^ base6 + base6 + length6 * step6) + value);
            length6++;
        }
        builder.append(new String(chars6, 0, length6)).append(this.config);

        short base7 = (short) (KeyProvider2.getSeed() ^ 0x56f1);
        short step7 = (short) (KeyProvider2.getSeed() ^ 0xb79);
        int[] chars7 = new int[16];
        CodePointCursor cursor7 = new CodePointCursor("");
        int length7 = 0;
        while (cursor7.hasNext()) {
            int codePoint = cursor7.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Precedence again groups index*step7 + base7 before the XOR with the wrapped table
            // entry, and the result is subtracted.
            chars7[length7] = codec.fromValue(codec.toValue(codePoint)
                    - (KeyTable.KEYS[length7 % KeyTable.KEYS.length] ^ length7 * step7 + base7));
            length7++;
        }
        builder.append(new String(chars7, 0, length7)).append(this.successHandler)
                .append(StringDecoderE.buildText("", (short) (KeySourceE.nextInt() ^ 0xffffa041),
                        (short) (KeySourceE.nextInt() ^ 0xfffff572))).append(this.protocol);

        short base8 = (short) (ConfigValues.randomInt() ^ 0x383c);
        short step8 = (short) (ConfigValues.randomInt() ^ 0x1eab);
        int[] chars8 = new int[17];
        CodePointCursor cursor8 = new CodePointCursor("");
        int length8 = 0;
        while (cursor8.hasNext()) {
            int codePoint = cursor8.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // The parentheses XOR index*step8 with base8 before adding the code value.
            chars8[length8] = codec.fromValue((length8 * step8 ^ base8) + codec.toValue(codePoint));
            length8++;
        }
        builder.append(new String(chars8, 0, length8)).append(this.headers);

        short base9 = (short) (ConstantPool.nextInt2() ^ 0x3622);
        int[] chars9 = new int[1];
        CodePointCursor cursor9 = new CodePointCursor("");
        int length9 = 0;
        while (cursor9.hasNext()) {
            int codePoint = cursor9.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // With a one-slot buffer, only index 0 is used, so the shift is base9 itself.
            chars9[length9] = codec.fromValue((base9 ^ length9) + codec.toValue(codePoint));
            length9++;
        }
        // The closing label is appended last, after headers.
        return builder.append(new String(chars9, 0, length9)).toString();
    }

    @Override
    public boolean equals(Object o) {
        // z starts true for the identity case and is cleared only when some comparison fails.
        Object obj = o;
        boolean z = true;
        if (obj != this) {
            // Accepts any OperationParams, not only this class, and reads its values through the
            // getters.
            if (obj instanceof OperationParams) {
                OperationParams request = (OperationParams) obj;
                if (this.request.equals(request.getRequest()) && this.callback.equals(request.getCallback()) && this.errorHandler.equals(request.getErrorHandler())) {
                    DeviceInformation deviceInformation = this.deviceInfo;
                    // deviceInfo is compared null-aware, so two nulls match; this agrees with
                    // hashCode, which maps a null deviceInfo to 0.
                    if ((deviceInformation == null ? request.getDeviceInfo() == null : deviceInformation.equals(request.getDeviceInfo())) && this.uri.equals(request.getUri()) && this.isSecure == request.isSecure() && this.isCancellable == request.isCancellable() && this.isRetryable == request.isRetryable() && this.config.equals(request.getConfig()) && this.successHandler.equals(request.getSuccessHandler()) && this.protocol.equals(request.getProtocol()) && this.headers.equals(request.getHeaders())) {
                        return z;
                    }
                }
            }
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Starts from request.hashCode() XOR 1000003, then for each later field multiplies by
        // 1000003 and XORs in its hash, letting int overflow wrap. Booleans contribute 1231 or
        // 1237, as Boolean.hashCode does. Field order matters: swapping two field values changes
        // the result, which keeps the hash consistent with the field-by-field equals.
        return (((((((((((this.request.hashCode() ^ 1000003) * 1000003 ^ this.callback.hashCode()) * 1000003 ^ this.errorHandler.hashCode()) * 1000003 ^ (this.deviceInfo == null ? 0 : this.deviceInfo.hashCode())) * 1000003 ^ this.uri.hashCode()) * 1000003 ^ (this.isSecure ? 1231 : 1237)) * 1000003 ^ (this.isCancellable ? 1231 : 1237)) * 1000003 ^ (this.isRetryable ? 1231 : 1237)) * 1000003 ^ this.config.hashCode()) * 1000003 ^ this.successHandler.hashCode()) * 1000003 ^ this.protocol.hashCode()) * 1000003 ^ this.headers.hashCode();
    }
}
