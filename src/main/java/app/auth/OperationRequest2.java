/*
 * Immutable holder for one operation request: a BuilderSource, URL, headers, scope set, cancel
 * callback, error consumer and HttpSession, exposed through the OperationContext accessors. Every
 * accessor and the equals, hashCode and toString overrides pass a seed to dispatch, which reduces
 * it modulo a value derived from SeedGenerator3.getSeed() and chooses a case by the remainder.
 * Small remainders return single fields, case 7 wraps this request in a PendingOperationBuilder,
 * and the larger ones compute the hash, the text form and equality. The hash and equality cases
 * dereference every field, so none may be null when those run.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Set;

final class OperationRequest2 extends OperationContext {
    /**
     * Constructor parameter names differ from the field names: callback goes to context, label to
     * url, completion to onCancel, errorHandler to errorConsumer and timeouts to listener.
     */
    private final BuilderSource context;

    private final String url;

    private final RequestHeaders headers;

    private final Set<EnrollmentStatus> scopes;

    private final Runnable onCancel;

    private final Consumer<OperationError> errorConsumer;

    private final HttpSession listener;

    @Override
    public final Object dispatch(int seed, Object... args) {
        // A seed only selects a case through this remainder, so the seed constants in the callers
        // and the case labels must change together.
        int op = seed % (SeedGenerator3.getSeed() ^ 0xed2504f1);

        Object result = null;

        switch (op) {
            case 8:
                result = this.url;
                break;
            case 1:
                result = this.context;
                break;
            case 2:
                result = this.errorConsumer;
                break;
            case 3:
                result = this.listener;
                break;
            case 4:
                result = this.onCancel;
                break;
            case 5:
                result = this.scopes;
                break;
            case 6:
                result = this.headers;
                break;
            case 7:
                // A new PendingOperationBuilder is created on each call; nothing is cached.
                result = new PendingOperationBuilder(this);
                break;
            case 1168: {
                // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and
                // then XORs in the field's hash, with int overflow wrapping. For example, the
                // first two steps give (1 * 1000003) ^ context.hashCode(), then that value times
                // 1000003, XOR url.hashCode(). Equal requests hash alike because equality compares
                // the same seven fields.
                int h = 1;
                h *= 1000003;
                h ^= this.context.hashCode();
                h *= 1000003;
                h ^= this.url.hashCode();
                h *= 1000003;
                h ^= this.headers.hashCode();
                h *= 1000003;
                h ^= this.scopes.hashCode();
                h *= 1000003;
                h ^= this.onCancel.hashCode();
                h *= 1000003;
                h ^= this.errorConsumer.hashCode();
                h *= 1000003;
                h ^= this.listener.hashCode();
                result = h;
                break;
            }
            // Text form alternates a label with each field value in the order context, url,
            // headers, scopes, onCancel, errorConsumer, listener, and ends with a closing label.
            case 2190: {
                // The field labels are decoded at runtime.
                StringBuilder builder = new StringBuilder()
                        .append(SdkBootstrap2.buildText("",
                                (short) (ConstantsA.value() ^ 0x147c), (short) (ConstantsA.value() ^ 0x2aa)))
                        .append(this.context);

                short firstKey = (short) (MaskConstants.value() ^ 0x296e);
                short firstStep = (short) (MaskConstants.value() ^ 0x2b9f);
                // The array size caps how many characters the cursor may yield, since a longer
                // input would throw ArrayIndexOutOfBoundsException; only the first firstLength
                // entries become the String.
                int[] firstChars = new int[11];
                CharCursor firstCursor = new CharCursor("");
                int firstLength = 0;
                while (firstCursor.hasNext()) {
                    int codePoint = firstCursor.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    // Multiplication binds tighter than XOR, so the shift added at position i is
                    // (i * firstStep) ^ firstKey. At position 0 this is firstKey alone, and at
                    // position 2 it is (2 * firstStep) ^ firstKey.
                    firstChars[firstLength] = codec.decodeChar((firstLength * firstStep ^ firstKey) + codec.encodeChar(codePoint));
                    firstLength++;
                }
                builder.append(new String(firstChars, 0, firstLength)).append(this.url);

                short secondKey = (short) (KeyConstants.value() ^ 0x34bd);
                int[] secondChars = new int[17];
                CharCursor secondCursor = new CharCursor("");
                int secondLength = 0;
                while (secondCursor.hasNext()) {
                    int codePoint = secondCursor.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    // Here the shift added is secondKey XOR position, so position 0 adds secondKey
                    // itself.
                    secondChars[secondLength] = codec.decodeChar((secondKey ^ secondLength) + codec.encodeChar(codePoint));
                    secondLength++;
                }
                builder.append(new String(secondChars, 0, secondLength)).append(this.headers)
                        .append(TextShifter.unshift("",
                                (short) (ShiftConstants.value() ^ 0x4f4), (short) (ShiftConstants.value() ^ 0x10d1)))
                        .append(this.scopes);

                short thirdKey = (short) (ShiftConstants.value() ^ 0x3c9f);
                int[] thirdChars = new int[12];
                CharCursor thirdCursor = new CharCursor("");
                int thirdLength = 0;
                while (thirdCursor.hasNext()) {
                    int codePoint = thirdCursor.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    // This loop subtracts its shift, thirdKey XOR position, instead of adding it.
                    thirdChars[thirdLength] = codec.decodeChar(codec.encodeChar(codePoint) - (thirdKey ^ thirdLength));
                    thirdLength++;
                }
                builder.append(new String(thirdChars, 0, thirdLength)).append(this.onCancel);

                short fourthKey = (short) (KeyConstants.value() ^ 0x4110);
                int[] fourthChars = new int[16];
                CharCursor fourthCursor = new CharCursor("");
                int fourthLength = 0;
                while (fourthCursor.hasNext()) {
                    int codePoint = fourthCursor.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    // By Java precedence the subtracted amount is keys[i % length] XOR (fourthKey
                    // + i). The modulo wraps the table index, so with a four-entry table, position
                    // 5 reads keys[1].
                    fourthChars[fourthLength] = codec.decodeChar(codec.encodeChar(codePoint) - (KeyTable.keys[fourthLength % KeyTable.keys.length] ^ fourthKey + fourthLength));
                    fourthLength++;
                }
                builder.append(new String(fourthChars, 0, fourthLength)).append(this.errorConsumer);

                short fifthKey = (short) (OffsetConstants.value() ^ 0xffff82aa);
                int[] fifthChars = new int[17];
                CharCursor fifthCursor = new CharCursor("");
                int fifthLength = 0;
                while (fifthCursor.hasNext()) {
                    int codePoint = fifthCursor.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    // The short values are promoted to int before adding, so three times fifthKey
                    // plus the position is summed without 16-bit wrapping.
                    fifthChars[fifthLength] = codec.decodeChar(fifthKey + fifthKey + fifthKey + fifthLength + codec.encodeChar(codePoint));
                    fifthLength++;
                }
                builder.append(new String(fifthChars, 0, fifthLength)).append(this.listener);

                short sixthKey = (short) (SaltConstants.value() ^ 0xffffc6cf);
                int[] sixthChars = new int[1];
                CharCursor sixthCursor = new CharCursor("");
                int sixthLength = 0;
                while (sixthCursor.hasNext()) {
                    int codePoint = sixthCursor.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    // Single-slot buffer: this closing label holds at most one character, shifted
                    // down by sixthKey plus its position.
                    sixthChars[sixthLength] = codec.decodeChar(codec.encodeChar(codePoint) - (sixthKey + sixthLength));
                    sixthLength++;
                }
                result = builder.append(new String(sixthChars, 0, sixthLength)).toString();
                break;
            }
            case 547: {
                // equality against any OperationContext, field by field
                Object other = args[0];
                boolean returnValue;

                if (other == this) {
                    returnValue = true;
                } else if (!(other instanceof OperationContext)) {
                    returnValue = false;
                } else {
                    // Matching goes through the other object's accessors: getCallback to context,
                    // getLabel to url, getCompletion to onCancel, getErrorHandler to errorConsumer
                    // and getTimeouts to listener. A null field on this side throws
                    // NullPointerException instead of returning false.
                    OperationContext that = (OperationContext) other;
                    returnValue =
                            this.context.equals(that.getCallback()) &&
                                    this.url.equals(that.getLabel()) &&
                                    this.headers.equals(that.getHeaders()) &&
                                    this.scopes.equals(that.getScopes()) &&
                                    this.onCancel.equals(that.getCompletion()) &&
                                    this.errorConsumer.equals(that.getErrorHandler()) &&
                                    this.listener.equals(that.getTimeouts());
                }

                result = returnValue;
                break;
            }
        }
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // Unboxing requires the seed to reach the equality case; a null result would throw
        // NullPointerException.
        Object result = dispatch(210631, other);
        return (boolean) result;
    }

    @Override
    public int hashCode() {
        // The same unboxing rule applies here: the seed must reach the hash case.
        Object result = dispatch(26178);
        return (int) result;
    }

    @Override
    public String toString() {
        Object result = dispatch(127240);
        return (String) result;
    }

    @Override
    BuilderSource getCallback() {
        Object result = dispatch(105043);
        return (BuilderSource) result;
    }

    @Override
    String getLabel() {
        Object result = dispatch(125058);
        return (String) result;
    }

    @Override
    RequestHeaders getHeaders() {
        Object result = dispatch(6);
        return (RequestHeaders) result;
    }

    @Override
    OperationBuilder5 getPolicy() {
        Object result = dispatch(45025);
        return (OperationBuilder5) result;
    }

    @Override
    Set<EnrollmentStatus> getScopes() {
        Object result = dispatch(72534);
        return (Set<EnrollmentStatus>) result;
    }

    @Override
    Runnable getCompletion() {
        Object result = dispatch(135058);
        return (Runnable) result;
    }

    @Override
    Consumer<OperationError> getErrorHandler() {
        Object result = dispatch(232595);
        return (Consumer<OperationError>) result;
    }

    @Override
    HttpSession getTimeouts() {
        Object result = dispatch(117550);
        return (HttpSession) result;
    }

    /**
     * References are stored as passed, with no null checks and no copy of the scope set; hashCode,
     * equals and toString later read these same objects.
     */
    OperationRequest2(BuilderSource callback, String label, RequestHeaders headers, Set<EnrollmentStatus> scopes, Runnable completion, Consumer<OperationError> errorHandler, HttpSession timeouts) {
        this.context = callback;
        this.url = label;
        this.headers = headers;
        this.scopes = scopes;
        this.onCancel = completion;
        this.errorConsumer = errorHandler;
        this.listener = timeouts;
    }
}
