/*
 * Collects the inputs of an operation request and then builds an OperationRequest from them. Each
 * with... override forwards a fixed op code to dispatchOperation. That method reduces the code
 * modulo a divisor derived from SeedGenerator3.getSeed(), runs the matching case on the shared
 * mutable fields, and returns this for chaining. Object setters reject null with a
 * NullPointerException carrying a decoded message, and boolean setters also set a bit in flags.
 * The build case succeeds only after all three booleans and every required reference are set;
 * otherwise it throws IllegalStateException naming each missing input.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;
import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.net.URI;

final class RequestBuilder12 extends OperationBuilder8 {

    // Bits 1, 2 and 4 record which of the boolean options have been set.
    private byte flags;

    /**
     * Their default of false is accepted at build only once the matching flag bit shows the setter
     * ran.
     */
    private boolean ready;
    private boolean enabled;
    private boolean active;

    /**
     * Required at build, as are completion, errorConsumer, certificate, context, storage, headers
     * and uri; deviceInformation alone may stay null.
     */
    private PasswordEnrollmentState handler;
    private Runnable completion;
    private Consumer<OperationError> errorConsumer;
    private DeviceInformation deviceInformation;
    private AuthenticatorSelectionFlow certificate;
    private UserVerifierFactory context;

    private URI uri;

    private HttpSession storage;
    private RequestHeaders headers;

    /**
     * Codes are taken modulo the seed-derived divisor, so each wrapper's code must keep landing on
     * the case that stores its own argument; a remainder with no case, including a negative one,
     * returns null.
     */
    private Object dispatchOperation(int versionCode, Object... args) {
        switch (versionCode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1 -> {
                // Unboxing args[0] throws NullPointerException on null and ClassCastException on a
                // non-Boolean; a primitive boolean autoboxed by a wrapper is never null.
                this.ready = (Boolean) args[0];
                flags |= (byte) 0x01;
                return this;
            }
            case 2 -> {
                this.active = (Boolean) args[0];
                flags |= (byte) 0x04;
                return this;
            }
            case 3 -> {
                // flags == 0x0007 means bits 1, 2 and 4 are all set, since no case sets any other
                // bit; deviceInformation is left out because it may be null.
                if (flags == 0x0007 && handler != null && completion != null && errorConsumer != null && uri != null
                        && certificate != null && context != null && storage != null && headers != null) {
                    // Argument order must match the OperationRequest constructor, with the three
                    // booleans placed between uri and certificate.
                    return new OperationRequest(
                            this.handler,
                            this.completion,
                            this.errorConsumer,
                            this.deviceInformation,
                            this.uri,
                            this.ready,
                            this.enabled,
                            this.active,
                            this.certificate,
                            this.context,
                            this.storage,
                            this.headers
                    );
                } else {
                    // Every missing input adds its own fragment, so a build with several gaps
                    // reports all of them in one message.
                    StringBuilder errorBuilder = new StringBuilder();
                    if (this.handler == null) {
                        errorBuilder.append(PairDecoder.decode("",
                                (short) (EntropySource.randomInt() ^ 0x1278), (short) (EntropySource.randomInt() ^ 0x214f)));
                    }
                    if (this.completion == null) {
                        errorBuilder.append(SpanDecoder.decode("", (short) (ConstantsA.getValue() ^ 0x4871),
                                (short) (ConstantsA.getValue() ^ 0x689b)));
                    }
                    if (this.errorConsumer == null) {
                        short key = (short) (SeedGenerator2.getIntValue() ^ 0x97c);
                        int[] codePoints = new int[14];
                        CodePointIterator iterator = new CodePointIterator("");
                        int count = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            // Index i adds key ^ i to the encoded value: with key 8, index 2 adds
                            // 10.
                            codePoints[count] = codec.decodeChar((key ^ count) + codec.encodeChar(codePoint));
                            count++;
                        }
                        errorBuilder.append(new String(codePoints, 0, count));
                    }
                    if (this.uri == null) {
                        errorBuilder.append(StepDecoder.decode("",
                                (short) (SeedGenerator.getSeedInt() ^ 0xffff8408), (short) (SeedGenerator.getSeedInt() ^ 0xffffd5e0)));
                    }
                    // A clear bit means that boolean setter never ran, even though false would be
                    // a valid value.
                    if ((flags & 0x01) == 0) {
                        short key = (short) (EntropySource.randomInt() ^ 0x18d6);
                        int[] codePoints = new int[19];
                        CodePointIterator iterator = new CodePointIterator("");
                        int count = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            // Subtracts key ^ i, the reverse of the loop above; with key 8, index
                            // 3 subtracts 11.
                            codePoints[count] = codec.decodeChar(codec.encodeChar(codePoint) - (key ^ count));
                            count++;
                        }
                        errorBuilder.append(new String(codePoints, 0, count));
                    }
                    if ((flags & 0x02) == 0) {
                        errorBuilder.append(MaskDecoder.decode("",
                                (short) (SeedGenerator3.getSeed() ^ 0x1f71)));
                    }
                    if ((flags & 0x04) == 0) {
                        errorBuilder.append(OffsetDecoder.decode("",
                                (short) (SeedGenerator.getSeedInt() ^ 0xffffaee0)));
                    }
                    if (this.certificate == null) {
                        errorBuilder.append(ShiftDecoder.decode("", (short) (MersenneRandom.nextInt() ^ 0xffffbf28)));
                    }
                    if (this.context == null) {
                        short key = (short) (RandomSource.nextInt2() ^ 0x4ccd);
                        int[] codePoints = new int[14];
                        CodePointIterator iterator = new CodePointIterator("");
                        int count = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            // Index i adds key + i, so each following point shifts by one more.
                            codePoints[count] = codec.decodeChar(key + count + codec.encodeChar(codePoint));
                            count++;
                        }
                        errorBuilder.append(new String(codePoints, 0, count));
                    }
                    if (this.storage == null) {
                        short key = (short) (SeedGenerator3.getSeed() ^ 0x4510);
                        short shift = (short) (SeedGenerator3.getSeed() ^ 0x5f27);
                        int[] codePoints = new int[15];
                        CodePointIterator iterator = new CodePointIterator("");
                        int count = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            // Index i subtracts key + i and then shift; with key 4 and shift 1,
                            // index 2 drops by 7.
                            codePoints[count] = codec.decodeChar(codec.encodeChar(codePoint) - (key + count) - shift);
                            count++;
                        }
                        errorBuilder.append(new String(codePoints, 0, count));
                    }
                    if (this.headers == null) {
                        errorBuilder.append(TableDecoder.decode("",
                                (short) (SeedGenerator2.getIntValue() ^ 0x1b74)));
                    }
                    // The decoded prefix comes first, followed by the fragments in the order the
                    // checks above run.
                    String message = LookupStrings.decodeWithKey("",
                            (short) (RandomSource.nextInt2() ^ 0x631b)) + errorBuilder;
                    throw new IllegalStateException(message);
                }
            }
            case 4 -> {
                // Stored without a null check, so passing null clears an earlier value and build
                // still succeeds.
                this.deviceInformation = (DeviceInformation) args[0];
                return this;
            }
            case 5 -> {
                AuthenticatorSelectionFlow flow = (AuthenticatorSelectionFlow) args[0];
                if (flow == null) {
                    short key = (short) (SeedGenerator.getSeedInt() ^ 0xffffa78b);
                    int[] codePoints = new int[21];
                    CodePointIterator iterator = new CodePointIterator("");
                    int count = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        // Index i subtracts twice the key plus i; with key 5, index 1 drops by 11.
                        codePoints[count] = codec.decodeChar(codec.encodeChar(codePoint) - (key + key + count));
                        count++;
                    }
                    String message = new String(codePoints, 0, count);
                    // A null flow leaves certificate unchanged, so a later build still reports it
                    // as missing.
                    throw new NullPointerException(message);
                } else {
                    this.certificate = flow;
                    return this;
                }
            }
            case 6 -> {
                // The cast is to the raw Consumer type, so the OperationError element type is not
                // checked here.
                Consumer consumer = (Consumer) args[0];
                if (consumer == null) {
                    throw new NullPointerException(LookupStrings.decodeWithKeys("", (short) (RandomSource.nextInt2() ^ 0x6d67),
                            (short) (RandomSource.nextInt2() ^ 0x7cf1)));
                } else {
                    this.errorConsumer = consumer;
                    return this;
                }
            }
            case 7 -> {
                this.enabled = (Boolean) args[0];
                // Bit 2 marks enabled as set; without it build fails even if false was intended.
                flags |= (byte) 0x02;
                return this;
            }
            case 8 -> {
                HttpSession session = (HttpSession) args[0];
                if (session == null) {
                    throw new NullPointerException(IndexDecoder.decode("", (short) (RandomSource.nextInt2() ^ 0x3220)));
                } else {
                    this.storage = session;
                    return this;
                }
            }
            case 9 -> {
                Runnable runnable = (Runnable) args[0];
                if (runnable == null) {
                    throw new NullPointerException(RangeDecoder.decode("", (short) (ConstantsA.getValue() ^ 0x3660),
                            (short) (ConstantsA.getValue() ^ 0x4aef)));
                } else {
                    this.completion = runnable;
                    return this;
                }
            }
            case 10 -> {
                PasswordEnrollmentState state = (PasswordEnrollmentState) args[0];
                if (state == null) {
                    short key = (short) (EntropySource.randomInt() ^ 0x1114);
                    short step = (short) (EntropySource.randomInt() ^ 0x5a30);
                    int[] codePoints = new int[29];
                    CodePointIterator iterator = new CodePointIterator("");
                    int count = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        int value = codec.encodeChar(codePoint);
                        // Same mask as ClassProbe.decodeString: KEYS[i % len] ^ (2 * key + i *
                        // step), since + binds before ^.
                        codePoints[count] = codec.decodeChar((KeyTable.KEYS[count % KeyTable.KEYS.length] ^ key + key + count * step) + value);
                        count++;
                    }
                    String message = new String(codePoints, 0, count);
                    throw new NullPointerException(message);
                } else {
                    this.handler = state;
                    return this;
                }
            }
            case 11 -> {
                RequestHeaders requestHeaders = (RequestHeaders) args[0];
                if (requestHeaders == null) {
                    throw new NullPointerException(SumDecoder.decode("",
                            (short) (SeedGenerator.getSeedInt() ^ 0xffffbd8a), (short) (SeedGenerator.getSeedInt() ^ 0xffff9f7b)));
                } else {
                    this.headers = requestHeaders;
                    return this;
                }
            }
            case 12 -> {
                URI target = (URI) args[0];
                if (target == null) {
                    short key = (short) (SeedGenerator3.getSeed() ^ 0x7de4);
                    short shift = (short) (SeedGenerator3.getSeed() ^ 0x1e);
                    int[] codePoints = new int[14];
                    CodePointIterator iterator = new CodePointIterator("");
                    int count = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        // Index i adds key + i + shift; with key 2 and shift 1, index 3 adds 6.
                        codePoints[count] = codec.decodeChar(key + count + codec.encodeChar(codePoint) + shift);
                        count++;
                    }
                    String message = new String(codePoints, 0, count);
                    throw new NullPointerException(message);
                } else {
                    this.uri = target;
                    return this;
                }
            }
            case 13 -> {
                UserVerifierFactory factory = (UserVerifierFactory) args[0];
                if (factory == null) {
                    throw new NullPointerException(SpanDecoder.decode("",
                            (short) (MersenneRandom.nextInt() ^ 0xffffdbd5), (short) (MersenneRandom.nextInt() ^ 0xffff8a2b)));
                } else {
                    this.context = factory;
                    return this;
                }
            }
        }
        return null;
    }

    /**
     * Each wrapper casts the result to OperationBuilder8; a null from an unmatched remainder
     * passes the cast and reaches the caller as null.
     */
    @Override
    OperationBuilder8 withDeviceInformation(DeviceInformation deviceInformation) {
        return (OperationBuilder8) dispatchOperation(4, deviceInformation);
    }

    @Override
    OperationBuilder8 withSettings(UserVerifierFactory userVerifierFactory) {
        return (OperationBuilder8) dispatchOperation(52534, userVerifierFactory);
    }

    /**
     * Gives callers raw access to every case. Arguments are cast without checks, so a wrong type
     * fails with ClassCastException and a missing argument with ArrayIndexOutOfBoundsException.
     */
    @Override
    public Object dispatch(int op, Object... args){
        return dispatchOperation(op, args);
    }

    @Override
    OperationBuilder8 withUri(URI uri) {
        return (OperationBuilder8) dispatchOperation(60036, uri);
    }

    @Override
    OperationBuilder8 withFlagOne(boolean ready) {
        return (OperationBuilder8) dispatchOperation(72530, ready);
    }

    @Override
    OperationBuilder8 withCallbackOne(AuthenticatorSelectionFlow certificate) {
        return (OperationBuilder8) dispatchOperation(35019, certificate);
    }

    @Override
    OperationBuilder8 withFlagTwo(boolean enabled) {
        return (OperationBuilder8) dispatchOperation(55029, enabled);
    }

    @Override
    OperationBuilder8 withErrorConsumer(Consumer<OperationError> errorConsumer) {
        return (OperationBuilder8) dispatchOperation(200086, errorConsumer);
    }

    @Override
    OperationBuilder8 withRunnable(Runnable completion) {
        return (OperationBuilder8) dispatchOperation(127560, completion);
    }

    /**
     * Passes no arguments, so the code must map to a case that reads only fields.
     */
    @Override
    OperationParams buildOperation() {
        return (OperationParams) dispatchOperation(77534);
    }

    @Override
    OperationBuilder8 withFlagThree(boolean active) {
        return (OperationBuilder8) dispatchOperation(212587, active);
    }

    @Override
    OperationBuilder8 withOptionsOne(PasswordEnrollmentState handler) {
        return (OperationBuilder8) dispatchOperation(157573, handler);
    }

    @Override
    OperationBuilder8 withOptionsTwo(HttpSession storage) {
        return (OperationBuilder8) dispatchOperation(17515, storage);
    }

    @Override
    OperationBuilder8 withHeaders(RequestHeaders settings) {
        return (OperationBuilder8) dispatchOperation(220099, settings);
    }
}
