/*
 * Carries the parameters of a server request: a URI, three boolean flags, request headers and
 * optional device information, all set once in the constructor without null checks. Each getter
 * and the equals, hashCode and toString overrides pass a fixed code to resolve, which reduces it
 * modulo a value derived from SeedGenerator3.getSeed() and switches on the remainder. Remainders
 * that have no case here go to the DeviceContext2 superclass's dispatch, so both classes share one
 * code space. Only deviceInformation is null-checked in equals and hashCode.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;

import java.net.URI;

final class AuthRequestParams extends DeviceContext2 {
    private final URI uri;
    private final boolean enabled;
    private final boolean cached;
    private final boolean verbose;
    private final RequestHeaders headers;
    private final DeviceInformation deviceInformation;

    /**
     * The constructor parameters are stored under different field names: isEnrolled goes into
     * enabled, isRegistered into cached, and isSecure into verbose.
     */
    AuthRequestParams(final URI uri, final boolean isEnrolled, final boolean isRegistered, final boolean isSecure, final RequestHeaders headers, final DeviceInformation deviceInformation) {
        this.uri = uri;
        this.enabled = isEnrolled;
        this.cached = isRegistered;
        this.verbose = isSecure;
        this.headers = headers;
        this.deviceInformation = deviceInformation;
    }

    // Accessors, equals, hashCode and toString are selected by the operation code reduced by a runtime seed
    private Object resolve(int operationCode, Object... params) {
        // The default branch passes this remainder on, not the original operation code.
        int index = operationCode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (index) {
            case 1:
                return enabled;
            case 2:
                return cached;
            case 4:
                return deviceInformation;
            case 5:
                return verbose;
            case 6:
                return headers;
            case 7:
                return uri;
            // Equality requires a DeviceContext2 whose URI, three flags and headers match when
            // read through its getters. Device information must also be equal, or null on both
            // sides. uri and headers must be non-null here, or this comparison throws.
            case 547: {
                Object object = params[0];
                boolean result = true;
                if (object != this) {
                    if (object instanceof DeviceContext2) {
                        DeviceContext2 that = (DeviceContext2) object;
                        if (uri.equals(that.getServerUri()) && enabled == that.isEnrolled()
                                && cached == that.isRegistered() && verbose == that.isSecure()
                                && headers.equals(that.getRequestHeaders())) {
                            DeviceInformation information = that.getDeviceInformation();
                            if (deviceInformation == null ? information != null : !deviceInformation.equals(information)) {
                                result = false;
                            }
                        } else {
                            result = false;
                        }
                    } else {
                        result = false;
                    }
                }
                return result;
            }
            case 1168: {
                // This uses the same multiply-by-1000003-and-XOR scheme with the starting step
                // folded in: 0xf4243 is 1000003, and 1 times 1000003 XOR h equals h XOR 0xf4243.
                // Booleans contribute 1231 for true and 1237 for false, the same values
                // Boolean.hashCode uses.
                int hash = (((((uri.hashCode() ^ 0xf4243) * 1000003 ^ (enabled ? 1231 : 1237)) * 1000003
                        ^ (cached ? 1231 : 1237)) * 1000003 ^ (!verbose ? 1237 : 1231)) * 1000003
                        ^ headers.hashCode()) * 1000003;
                // A null deviceInformation contributes 0, which matches the null-tolerant
                // comparison in equals.
                return hash ^ (deviceInformation != null ? deviceInformation.hashCode() : 0);
            }
            case 2190: {
                // The text alternates labels from ShiftDecoder, PairDecoder, StringDecryptor and
                // the codec loops with each field value, in the order uri, enabled, cached,
                // verbose, headers, deviceInformation.
                StringBuilder builder = new StringBuilder()
                        .append(ShiftDecoder.decode("", (short) (DecodeSeed.value() ^ 0x7711))).append(uri)
                        .append(PairDecoder.decode("", (short) (SeedGenerator.getSeedInt() ^ 0xffffdece),
                                (short) (SeedGenerator.getSeedInt() ^ 0xffffb66f)))
                        .append(enabled);
                short seed = (short) (ShiftSeed.value() ^ 0xffffe89b);
                int[] codes = new int[32];
                CharIterator iterator = new CharIterator("");
                int count = 0;
                while (iterator.hasNext()) {
                    int ch = iterator.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    codes[count] = codec.fromCode(seed + seed + count + codec.toCode(ch));
                    count++;
                }
                builder.append(new String(codes, 0, count)).append(cached);
                short seed1 = (short) (SeedGenerator3.getSeed() ^ 0x266c);
                int[] codes1 = new int[30];
                CharIterator iterator1 = new CharIterator("");
                int count1 = 0;
                while (iterator1.hasNext()) {
                    int ch = iterator1.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    codes1[count1] = codec.fromCode(codec.toCode(ch) - (seed1 + seed1 + seed1 + count1));
                    count1++;
                }
                builder.append(new String(codes1, 0, count1)).append(verbose)
                        .append(StringDecryptor.decodeWithShift("", (short) (MaskSeed.value() ^ 0x7904))).append(headers);
                short seed2 = (short) (MaskSeed.value() ^ 0x6c28);
                short offset2 = (short) (MaskSeed.value() ^ 0x49e3);
                int[] codes2 = new int[28];
                CharIterator iterator2 = new CharIterator("");
                int count2 = 0;
                while (iterator2.hasNext()) {
                    int ch = iterator2.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    codes2[count2] = codec.fromCode(codec.toCode(ch) - (seed2 + count2) + offset2);
                    count2++;
                }
                builder.append(new String(codes2, 0, count2)).append(deviceInformation);
                short seed3 = (short) (ConfigValues.value() ^ 0x6049);
                int[] codes3 = new int[1];
                CharIterator iterator3 = new CharIterator("");
                int count3 = 0;
                while (iterator3.hasNext()) {
                    int ch = iterator3.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    int code = codec.toCode(ch);
                    // Because + binds tighter than ^, each code is raised by a key entry XOR
                    // (twice seed3 plus the position), cycling through XorTable.key. For example,
                    // with key entry 6, seed3 1 and position 0, the code is raised by 6 XOR 2,
                    // which is 4.
                    codes3[count3] = codec.fromCode((XorTable.key[count3 % XorTable.key.length] ^ seed3 + seed3 + count3)
                            + code);
                    count3++;
                }
                return builder.append(new String(codes3, 0, count3)).toString();
            }
            default:
                // Remainders this class does not handle are passed upward, so the superclass can
                // still serve them.
                return super.dispatch(index, params);
        }
    }

    @Override
    public URI getServerUri() {
        return (URI) resolve(155069);
    }

    @Override
    public boolean isEnrolled() {
        return (Boolean) resolve(155063);
    }

    @Override
    public boolean isRegistered() {
        return (Boolean) resolve(95040);
    }

    @Override
    public boolean isSecure() {
        return (Boolean) resolve(77536);
    }

    @Override
    public RequestHeaders getRequestHeaders() {
        return (RequestHeaders) resolve(130058);
    }

    /**
     * This getter is package-private, unlike the others, so it is visible only within app.auth.
     */
    @Override
    DeviceInformation getDeviceInformation() {
        return (DeviceInformation) resolve(152565);
    }

    @Override
    public boolean equals(final Object object) {
        return (Boolean) resolve(118094, object);
    }

    @Override
    public int hashCode() {
        return (Integer) resolve(136222);
    }

    @Override
    public String toString() {
        return (String) resolve(104731);
    }

    @Override
    public Object dispatch(int operationCode, Object... params) {
        return resolve(operationCode, params);
    }
}
