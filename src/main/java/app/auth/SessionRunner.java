/*
 * Background poller whose doWork passes a fixed code to handle, and whose static dispatch answers
 * session token and name requests, starts further runners and reports results. Nearly all state is
 * static and shared: the session id and tag, the threshold and the initialized flag, together with
 * counters in other holder classes. handle picks one of two paths by the initialized flag, checks
 * the environment through Probe and other checks, and can stop the poller. The SecureRandom is
 * created in the static initializer, so it exists before any instance or dispatch call.
 */
package app.auth;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.SecureRandom;
import java.util.Random;

public class SessionRunner extends BackgroundPoller {

    /**
     * Read in dispatch when a new runner is started; shared by every instance because it is
     * static.
     */
    public static int sessionTag;
    /**
     * Compared with a value from 0 to 99, so 30 takes the branch about 30 percent of the time, 0
     * or less never, and 100 or more always.
     */
    public static int threshold;
    /**
     * Chooses which path handle takes when its code maps to case 2; it is read once at the start
     * of that path.
     */
    public static boolean initialized;
    public static int sessionId;
    /**
     * Final, and assigned only in the static initializer below.
     */
    public static final SecureRandom random2;

    static {
        try {
            // The product can be negative only when the factor built from the bits is negative and
            // Math.random() is not zero.
            if (Math.random() * Double.longBitsToDouble(EntropySource.randomLong() ^ 0xfe8eaf1233626ccbL) < 0.0) {
                DecodingHelper.addNegativeDelta(GlobalState.counter * ConfigDefaults.scale);
            }
            // The SecureRandom implementation is looked up by its decoded class name
            final Constructor<?> constructor = Class.forName(StringDecryptor.decodeWithOffsets("",
                    (short) (SeedGenerator.getSeedInt() ^ 0x212ec6d9 ^ SeedGenerator2.getIntValue()),
                    (short) (SeedGenerator2.getIntValue() ^ 0x7d1b)))
                    .getConstructor();
            final Object newInstance;
            try {
                // setAccessible comes before newInstance so the lookup also works for a
                // constructor that is not public.
                constructor.setAccessible(true);
                newInstance = constructor
                        .newInstance();
            } catch (InvocationTargetException e) {
                // Unwraps the constructor's own exception so that it, and not the reflection
                // wrapper, leaves the initializer.
                throw e.getCause();
            }
            // A class that is not a SecureRandom fails here with ClassCastException; any failure
            // in this block stops the class from initializing.
            random2 = (SecureRandom) newInstance;
        } catch (final Throwable e) {
            throw rethrow(e);
        }
    }

    public SessionRunner() {
        // A null tag throws NullPointerException here; scale and counter change only for a
        // non-empty tag that passes the line check.
        if (SharedDefaults.tag.length() != 0) {
            if (ReflectionUtils3.isValidLine(SharedDefaults.tag)) {
                ConfigDefaults.scale = SharedDefaults.tag.length();
                CounterHolder.counter = 0;
            }
        }
    }

    public static String getSessionToken() throws Exception {
        return (String) dispatch(117558);
    }

    /**
     * Only remainders 2 and 17 do any work; on the case 2 path result is never assigned, so it
     * returns null, while case 17 returns the Probe result.
     */
    private Object handle(int code, Object... args) {
        int selector = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Boolean result = null;
        if (selector != 2) {
            if (selector != 17) {
                return null;
            }
            int offsetMask = SaltSource.getSeed() ^ 0xce6eeef4;
            int factorMask = SaltSource.getSeed() ^ 0xce6efa0e;
            short offset = (short) (offsetMask ^ SeedGenerator3.getSeed());
            short factor = (short) (factorMask ^ SeedGenerator3.getSeed());
            // Decode the obfuscated text one code point at a time
            int[] codePoints = new int[1];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                Glyph glyph = Glyph.of(codePoint);
                // Because of operator precedence, the key byte is XORed with count * factor +
                // offset, and count modulo the key length wraps the key index.
                codePoints[count] = glyph.fromIndex(glyph.toIndex(codePoint)
                        - (KeyTable.key[count % KeyTable.key.length] ^ count * factor + offset));
                count++;
            }
            String decoded = new String(codePoints, 0, count);
            if (decoded.length() < (SaltSource.getSeed() ^ 0xce6e88b8)) {
                // offset becomes counter plus the string length minus 4, so a length of 10 adds 6.
                OffsetHolder.offset = CounterHolder.counter + (decoded.length() - 4);
            }
            result = Probe.isActive();
        } else {
            boolean wasInitialized = initialized;
            // Runs before the initialized check, on both paths; a null text throws
            // NullPointerException.
            ConfigDefaults.scale = TextState.text.length();
            if (!wasInitialized) {
                int textMask = SeedGenerator3.getSeed() ^ 0xed252726;
                if (MatchChecks.matches(TextDecoder.decode("", (short) (MixSource.getSeed() ^ 0x1adf),
                        (short) (textMask ^ MixSource.getSeed())))) {
                    TextState.text = "";
                    SharedDefaults.mode = 0;
                    ConfigDefaults.scale = 0.0F;
                }
                short shift = (short) (ShiftSource.getSeed() ^ 0x3dc3);
                int[] codePoints = new int[1];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    Glyph glyph = Glyph.of(codePoint);
                    codePoints[count] = glyph.fromIndex((shift ^ count) + glyph.toIndex(codePoint));
                    count++;
                }
                String decoded = new String(codePoints, 0, count);
                if (decoded.length() < 25) {
                    OffsetHolder.offset = CounterHolder.counter + (decoded.length() - 4);
                }
                boolean active = Probe.isActive();
                String replacement = LabelDecoder.decode("",
                        (short) (SeedGenerator3.getSeed() ^ 0xed250670 ^ ShiftSource.getSeed()),
                        (short) (ShiftSource.getSeed() ^ 0x21f3));
                // Each pass sets the label to the replacement and moves position by StepSize.size.
                // With a step of 3 and a replacement of length 3, the first pass lands on 3 and
                // may repeat, while the second lands on 6 and breaks after setLimit(6).
                int position = 0;
                while (LabelChecks.isPending(LabelStore.label)) {
                    LabelStore.label = replacement;
                    StepCounter.step = 0;
                    ConfigDefaults.scale = 0.0F;
                    position += StepSize.size;
                    if (position != replacement.length()) {
                        ReflectionUtils.setLimit(position);
                        break;
                    }
                }
                // The threshold branch runs only when Probe reported inactive, and the limit is
                // reset to 0 first.
                if (!active) {
                    int threshold = SessionRunner.threshold;
                    Random random = SessionRunner.random2;
                    ReflectionUtils.setLimit(0);
                    // The bound of 100 gives values from 0 to 99.
                    int nextInt = random.nextInt(100);
                    if (DeviceFingerprint.value == null) {
                        GlobalState.counter = 0;
                    }
                    if (threshold > nextInt && SharedDefaults.tag != null) {
                        StringBuilder builder = new StringBuilder().append(LabelStore.label);
                        short suffixMask = (short) (NoiseSource.getSeed() ^ 0xcd473016 ^ SeedGenerator3.getSeed());
                        int[] suffix = new int[10];
                        CodePointReader suffixReader = new CodePointReader("");
                        int suffixLength = 0;
                        while (suffixReader.hasNext()) {
                            int codePoint = suffixReader.next();
                            Glyph glyph = Glyph.of(codePoint);
                            suffix[suffixLength] = glyph.fromIndex(glyph.toIndex(codePoint) - (suffixMask ^ suffixLength));
                            suffixLength++;
                        }
                        // The combined string is built and measured, but only its length is
                        // computed and that length is not kept.
                        builder.append(new String(suffix, 0, suffixLength)).toString().length();
                        double scale = ConfigDefaults.scale;
                        double stepValue = Double.longBitsToDouble(MixSource.getLongSeed() ^ 0x90e72c7fba831f61L);
                        int rounds = (int) Math.ceil(Math.abs(scale * stepValue
                                / Double.longBitsToDouble(MixSource.getLongSeed() ^ 0xef1e0d84eec73279L)));
                        if (rounds < 0) {
                            double bound = Double.longBitsToDouble(-4609118966403563520L);
                            double sin = Math.sin(Math.random());
                            do {
                                if (!(bound > sin) && rounds * bound < sin) {
                                    return result;
                                }
                                StatusText.status = Probe.decode("",
                                        (short) (SeedGenerator.getSeedInt() ^ 0xded12d23 ^ SeedGenerator.getSeedInt()));
                                bound -= stepValue;
                            } while (!(sin > bound) || !StatusChecks.check(PendingState.value));
                            ReflectionUtils.setLimit((int) sin);
                        }
                        return result;
                    }
                }
                // On this path result is still null.
                return result;
            }
            // Initialized path: the two shifts are added to each code point's index together with
            // its position before the positions check.
            int secondMask = EntropySource.seedInt() ^ 0x336206ee;
            short first = (short) (MixSource.getSeed() ^ 0x5673);
            short second = (short) (secondMask ^ MixSource.getSeed());
            int[] codePoints = new int[18];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                Glyph glyph = Glyph.of(codePoint);
                codePoints[count] = glyph.fromIndex(first + count + glyph.toIndex(codePoint) + second);
                count++;
            }
            if (PositionChecks.positionsFor(new String(codePoints, 0, count))) {
                FieldStore.field = "";
                SharedDefaults.mode = 0;
                ConfigDefaults.scale = 0.0F;
            }
            // Counts down from a seed-derived start in steps of 4, recording each value while the
            // acceptance check holds.
            for (int remaining = EntropySource.seedInt() ^ 0x33626cc8;
                 remaining > 0 && IntChecks.accepts(SeedGenerator2.getIntValue() ^ 0x31f13170); remaining -= 4) {
                Metrics.record(remaining);
            }
            // Stops the poller this work runs on, before the final threshold check.
            stop();
            if (ValueChecks.test(Threshold.value)) {
                Metrics.record(Float.intBitsToFloat(SeedGenerator3.getSeed() ^ 0xd106da3e));
            }
        }
        return result;
    }

    public static String getSessionName() throws Exception {
        return (String) dispatch(52533);
    }

    /**
     * Static counterpart of handle; remainders 11 and 12 give an empty string, which
     * getSessionToken and getSessionName depend on, and any remainder outside 11 to 16 returns
     * null.
     */
    public static Object dispatch(int code, Object... args) throws Exception {
        int selector = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        int attempt = 0;
        String empty = "";
        switch (selector) {
            case 11:
            case 12:
                return empty;
            case 13:
                if (ValueChecks.test(StepSize.size)) {
                    Metrics.record(Float.intBitsToFloat(1008981770));
                }
                RuntimeUtils.runGC();
                break;
            case 14:
                break;
            case 15: {
                // Java's remainder keeps the sign, so a mode of -7 gives -7, which takes the
                // non-zero path but not the otp == 1 check.
                final int otp = SharedDefaults.mode % 8;
                if (otp != 0) {
                    if (otp == 1) {
                        FieldValidator.validateField(FieldStore.field);
                    }
                    ReflectionUtils.setLimit(0);
                } else {
                    MethodNameDecoder.setMaxLength(DefaultsStore.defaultValue);
                }
                RuntimeUtils.runGC();
                StatusText.status = "";
                // The new runner's constructor can reset scale and counter, and the id and tag are
                // read only after it has run.
                BackgroundPoller sessionRunner = new SessionRunner();
                final int id1 = sessionId;
                final int tag1 = SessionRunner.sessionTag;
                if (PositionChecks.positionsFor(LabelStore.label)) {
                    DefaultsStore.defaultValue = "";
                }
                sessionRunner.start2(id1, tag1);
                break;
            }
            case 16: {
                boolean wasInitialized = initialized;
                DecodingHelper.addPositiveDelta(ConfigDefaults.scale + ConfigDefaults.scale);
                // The float is truncated to an int and reduced modulo 34, so the limit lies
                // between -33 and 33.
                ReflectionUtils.setLimit(new Float(ConfigDefaults.scale).intValue() % 34);
                if (wasInitialized) {
                    // A mode of 3 makes the lower bound -6.
                    int lower = SharedDefaults.mode * -2;
                    int limit = LimitStore.limit;
                    float v = 0.0F;
                    int min = (int) (lower + 0.0F);
                    while (true) {
                        v -= Float.intBitsToFloat(1132462080);
                        while (v < min || GlobalState.counter != v) {
                            float limitValue = limit;
                            if (v == limitValue && v > limitValue) {
                                CounterHolder.counter = min;
                                continue;
                            }
                            Float.intBitsToFloat(1065353216);
                            final int otp = SharedDefaults.mode % 8;
                            if (otp != 0) {
                                if (otp == 1) {
                                    FieldValidator.validateField(FieldStore.field);
                                }
                                ReflectionUtils.setLimit(0);
                            } else {
                                MethodNameDecoder.setMaxLength(DefaultsStore.defaultValue);
                            }
                            RuntimeUtils.runGC();
                            StatusText.status = "";
                            BackgroundPoller sessionRunner = new SessionRunner();
                            final int id1 = sessionId;
                            final int tag1 = SessionRunner.sessionTag;
                            if (PositionChecks.positionsFor(LabelStore.label)) {
                                DefaultsStore.defaultValue = "";
                            }
                            sessionRunner.start2(id1, tag1);
                            FieldValidator.validateField(LastValue.value = ValueDecoder.decode("",
                                    (short) (SaltSource.getSeed() ^ 0xce6eb970 ^ MixSource.getSeed())));
                            // Once the inner loop has started a runner and validated the field,
                            // this case returns at once without fetching the token or name.
                            return null;
                        }
                        TickStore.ticks = 0;
                    }
                }
                if (StatusText.status == null) {
                    String defaultValue = DefaultsStore.defaultValue;
                    int patternMask = NoiseSource.getSeed() ^ 0xcd471cba;
                    int patternMask2 = EntropySource.seedInt() ^ 0x3362335a;
                    String pattern = PatternDecoder.decode("", (short) (patternMask ^ MixSource.getSeed()),
                            (short) (patternMask2 ^ MixSource.getSeed()));
                    int replacementMask = SeedGenerator.getSeedInt() ^ 0x212eac45;
                    int replacementMask2 = SeedGenerator3.getSeed() ^ 0xed25573a;
                    defaultValue.replaceAll(pattern,
                            ReplacementDecoder.decode("", (short) (replacementMask ^ EntropySource.seedInt()),
                                    (short) (replacementMask2 ^ EntropySource.seedInt())));
                }
                // The token is fetched before the name, and both calls enter dispatch again with
                // their own codes.
                String token = getSessionToken();
                int thresholdValue = Threshold.value;
                while (IntChecks.accepts(Integer.lowestOneBit(CounterHolder.counter)) && SharedDefaults.tag.length() < 0) {
                    StringDecryptor.advance(thresholdValue);
                }
                String name = getSessionName();
                int ticks = TickStore.ticks;
                // At most 10 passes; each one lowers scale by the label's length and copies the
                // label into the tag, and a passing positions check ends the loop early.
                for (; attempt < 10; attempt++) {
                    String label = LabelStore.label;
                    ConfigDefaults.scale -= (float) label.length();
                    SharedDefaults.tag = label;
                    TextSink.accept(label);
                    if (PositionChecks.positionsFor(label)) {
                        break;
                    }
                }
                // Reached after up to 10 label passes, with the token and name fetched above.
                RuntimeUtils.report(token, name);
                break;
            }
            default:
                return null;
        }
        return null;
    }

    /**
     * Lets callers give handle any code, not just the fixed one used by doWork.
     */
    public Object run(int i, Object... inputs) {
        return handle(i, inputs);
    }

    @Override
    public void doWork() {
        handle(205084);
    }

    /**
     * Passes any Throwable on unchanged, so checked exceptions from reflection leave the static
     * initializer unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
