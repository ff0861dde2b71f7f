/*
 * Notifies an ordered set of step handlers of cancel, success and error events, and compares
 * marker values kept in a preference store to decide which notifications are due. The static block
 * derives the key strings once at class load from seed values, and the constructors fix the
 * handler set and the store. Every method forwards a numeric id to dispatchInternal or
 * dispatchStatic, where the case that runs is picked by the id's remainder modulo a value derived
 * from SeedGenerator3.getSeed(). Ids that match no case do nothing and return null. The marker
 * case reads, notifies and only then writes, so a marker advances only after its handlers return.
 */
package app.auth;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class AuthEventDispatcher {
    private static final String STORE_NAME;
    static final String KEY_LAST_STEP;
    static final String KEY_STATE;
    static final String KEY_ACCOUNT;
    static final String KEY_DEVICE;
    private static final String KEY_FLAG;
    /**
     * Iteration order of this set is the order in which handlers are notified; the set passed in
     * is kept as is, not copied.
     */
    private final Set<StepHandler> handlers;
    /**
     * Read and written only by the marker case, which uses it through its PrefsStore type.
     */
    private final FlowServiceE storage;

    static {
        // Each key string is computed once here, before any instance exists, by transforming a
        // literal with values from the seed generators.
        STORE_NAME = EnvironmentChecker.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x7c10), (short) (SeedGenerator2.getIntValue() ^ 0x31f125b3 ^ SeedGenerator3.getSeed()));
        final short lastStepOffset = (short) (SeedGenerator3.getSeed() ^ 0x1b6a);
        final short lastStepShift = (short) (SeedGenerator3.getSeed() ^ 0x3212);
        // The array size caps how many code points this key can hold; a longer source would throw
        // ArrayIndexOutOfBoundsException.
        final int[] lastStepCodePoints = new int[8];
        final CodePointIterator lastStepIterator = new CodePointIterator("");
        int lastStepLength = 0;
        while (lastStepIterator.hasNext()) {
            final int codePoint = lastStepIterator.nextCodePoint();
            final GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Each code point is decoded by the codec for its own kind, shifted by offset plus
            // shift plus its position, and encoded again; at position 2 a decoded value d becomes
            // d + lastStepOffset + lastStepShift + 2.
            lastStepCodePoints[lastStepLength] = codec.encode(lastStepOffset + lastStepLength + codec.decode(codePoint) + lastStepShift);
            lastStepLength++;
        }
        KEY_LAST_STEP = new String(lastStepCodePoints, 0, lastStepLength);
        final short stateMask = (short) (SeedGenerator2.getIntValue() ^ 0x8a2);
        final short stateFactor = (short) (SeedGenerator2.getIntValue() ^ 0x4273);
        final int[] stateCodePoints = new int[18];
        final CodePointIterator stateIterator = new CodePointIterator("");
        int stateLength = 0;
        while (stateIterator.hasNext()) {
            final int codePoint = stateIterator.nextCodePoint();
            final GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // The added amount is the position times the factor, XORed with the mask; at position
            // 0 it is just stateMask, since 0 * stateFactor is 0.
            stateCodePoints[stateLength] = codec.encode((stateLength * stateFactor ^ stateMask) + codec.decode(codePoint));
            stateLength++;
        }
        KEY_STATE = new String(stateCodePoints, 0, stateLength);
        KEY_ACCOUNT = HostsFileParser.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x12dae873 ^ SeedGenerator.getSeedInt()));
        KEY_DEVICE = CipherHelper.decodeString("", (short) (RandomSource.nextInt2() ^ 0xece), (short) (SeedGenerator2.getIntValue() ^ 0x31f14b14 ^ RandomSource.nextInt2()));
        KEY_FLAG = HookLauncher.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x207f));
    }

    @Inject
    public AuthEventDispatcher(final SessionSyncer boot, final MobileAuthenticationClient2 client, final FlowServiceC active, final SecureStoreCleaner cleaner, final FlowServiceE storage) {
        // The four collaborators are passed as StepHandler varargs, so boot, client, active,
        // cleaner is their order in the set built from them.
        this(newHandlerSet(boot, client, active, cleaner), storage);
    }

    /**
     * Takes an already built handler set and store directly, without going through injection.
     */
    AuthEventDispatcher(final Set<StepHandler> h, final FlowServiceE storage) {
        this.storage = storage;
        this.handlers = h;
    }

    private static Set<StepHandler> newHandlerSet(final StepHandler... hs) {
        // Forwards the handler array to dispatchStatic and casts whatever it returns.
        return (Set<StepHandler>) dispatchStatic(52529, new Object[]{hs});
    }

    public static Object dispatchStatic(final int n, final Object... array) {
        // The modulus is recomputed from the seed on each call, so case numbers are reduced ids,
        // not the raw ids callers pass.
        switch (n % (0xed2504f1 ^ SeedGenerator3.getSeed())) {
            case 8: {
                final StepHandler[] hs = (StepHandler[]) array[0];
                // A LinkedHashSet keeps the array's order and drops a handler passed twice, so
                // each distinct handler is notified once per event.
                final Set<StepHandler> handlerSet = new LinkedHashSet<StepHandler>(hs.length);
                handlerSet.addAll(Arrays.asList(hs));
                return handlerSet;
            }

            default:
                return null;
        }
    }

    private void notifyHandlers(final String name) throws ConfigurationException {
        // The name, which may be null, is handed on as args[0].
        dispatchInternal(47524, name);
    }

    public void syncState() throws ConfigurationException {
        this.dispatchInternal(65027, new Object[0]);
    }

    private void notifyHandlersCleared() throws ConfigurationException {
        this.dispatchInternal(112552, new Object[0]);
    }

    private void notifyHandlersReset() throws ConfigurationException {
        this.dispatchInternal(242603, new Object[0]);
    }

    /**
     * Any Throwable from a case, including checked exceptions thrown by handlers, is rethrown
     * unchanged through sneakyThrow, which is why the wrappers can declare ConfigurationException.
     */
    private Object dispatchInternal(final int id, final Object... args) {
        try {
            switch (id % (0xed2504f1 ^ SeedGenerator3.getSeed())) {
                case 7:
                    // Handlers run in set order; an exception from one stops the loop, so later
                    // handlers miss that event.
                    for (final StepHandler h : this.handlers) {
                        h.onCancel();
                    }
                    break;
                case 6:
                    for (final StepHandler h : this.handlers) {
                        h.onSuccess();
                    }
                    break;
                case 5: {
                    final String name = (String) args[0];
                    for (final StepHandler h : this.handlers) {
                        h.onError(name);
                    }
                    break;
                }
                case 1: {
                    final PrefsStore store = this.storage;
                    // Key under which the last applied marker value is stored.
                    final String step = ShortKeyDecoder.decode("", (short) (ConfigValues.randomInt() ^ 0x2f8));
                    final short emptyOffset = (short) (SeedGenerator.getSeedInt() ^ 0xfffffe5f);
                    final int[] emptyCodePoints = new int[5];
                    final CodePointIterator emptyIterator = new CodePointIterator("");
                    int emptyLength = 0;
                    while (emptyIterator.hasNext()) {
                        final int codePoint = emptyIterator.nextCodePoint();
                        final GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                        // Three times the offset plus the position is added to each decoded code
                        // point, e.g. at position 1 the shift is 3 * emptyOffset + 1.
                        emptyCodePoints[emptyLength] = codec.encode(emptyOffset + emptyOffset + emptyOffset + emptyLength + codec.decode(codePoint));
                        emptyLength++;
                    }
                    final String empty = new String(emptyCodePoints, 0, emptyLength);
                    // The derived default is returned when nothing is stored under the key, so a
                    // first run compares the state against that default.
                    final String idx = store.getString2(step, empty);
                    final short stateOffset = (short) (SeedGenerator2.getIntValue() ^ 0x469f);
                    final int[] stateCodePoints = new int[4];
                    final CodePointIterator stateIterator = new CodePointIterator("");
                    int stateLength = 0;
                    while (stateIterator.hasNext()) {
                        final int codePoint = stateIterator.nextCodePoint();
                        final GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                        // Here the shift is subtracted: at position 3 the decoded value drops by
                        // stateOffset + 3.
                        stateCodePoints[stateLength] = codec.encode(codec.decode(codePoint) - (stateOffset + stateLength));
                        stateLength++;
                    }
                    final String state = new String(stateCodePoints, 0, stateLength);
                    // each stored value that differs from the current one triggers its handlers and is then updated
                    if (!state.equals(idx)) {
                        final String logout = ReflectionUtils.transformText("", (short) (SeedGenerator.getSeedInt() ^ 0xffff9b79));
                        // Null when nothing is stored under this key; null is still passed on to
                        // the handlers.
                        final String code = this.storage.getString2(logout, null);
                        this.notifyHandlers(code);
                        if (code != null) {
                            // Removed only after every handler has returned, so a handler that
                            // throws leaves the stored code for the next call.
                            this.storage.remove2(logout);
                        }
                        // Written last; if notifying throws, the marker stays old and the next
                        // call notifies again.
                        this.storage.putString2(step, state);
                    }
                    final String policy = DualKeyDecoder.decode("", (short) (SeedGenerator3.getSeed() ^ 0x3c6d), (short) (SeedGenerator3.getSeed() ^ 0x221a));
                    final String account = this.storage.getString2(policy, empty);
                    if (!state.equals(account)) {
                        // The second marker is checked against the same state independently and
                        // stored only after the handlers return.
                        this.notifyHandlersReset();
                        this.storage.putString2(policy, state);
                    }
                    final short mechOffset = (short) (SeedProvider.getValue() ^ 0xffffb0f3);
                    final int[] mechCodePoints = new int[18];
                    final CodePointIterator mechIterator = new CodePointIterator("");
                    int mechLength = 0;
                    while (mechIterator.hasNext()) {
                        final int codePoint = mechIterator.nextCodePoint();
                        final GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                        // Twice the offset plus the position is added to each decoded code point.
                        mechCodePoints[mechLength] = codec.encode(mechOffset + mechOffset + mechLength + codec.decode(codePoint));
                        mechLength++;
                    }
                    final String mech = new String(mechCodePoints, 0, mechLength);
                    final String deleted = this.storage.getString2(mech, empty);
                    if (!state.equals(deleted)) {
                        // Third marker; all three can fire within one call, always in this order.
                        this.notifyHandlersCleared();
                        this.storage.putString2(mech, state);
                    }
                    break;
                }
            }
            return null;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so the throw keyword here only gives the method no path
            // without a result.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Public entry taking a raw id, with the same reduction and rethrow as the named wrappers.
     */
    public Object dispatch(int i, Object... object) {
        return this.dispatchInternal(i, object);
    }

    // rethrows checked handler exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as is,
        // checked or not.
        throw (T) thrown;
    }
}
