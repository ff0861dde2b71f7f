/*
 * Receives the SDK's authenticator selection callback and records either a chosen AAID or a
 * cancellation in volatile fields that other threads can read. Every public method passes a fixed
 * numeric id to dispatch, which reduces it modulo a seed-derived divisor and switches on the
 * remainder. Remainders with no case here go to LatchedTask's dispatch. The static helpers reach
 * the private callbacks through dispatchStatic in the same way, and two branches hand work to the
 * base class's runWhenDone.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionHandler;
import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.Objects;

public class AuthenticatorSelector3 extends LatchedTask implements AuthenticatorSelectionHandler {
    /**
     * Volatile so that a value written on the callback thread is visible to another thread reading
     * it. It stays null until a selection is stored.
     */
    private volatile String chosenAaid;
    /**
     * Only ever set to true in this class; nothing here resets it.
     */
    private volatile boolean cancelled;

    @Override
    public void aaid(String aaid) {
        dispatch(125156, aaid);
    }

    @Override
    public void cancel() {
        dispatch(2775);
    }

    public Optional<String> findSelectedAaid() {
        // A branch returning null yields null here, and a branch returning a non-Optional throws
        // ClassCastException.
        return (Optional) dispatch(35015);
    }

    public boolean isCancelled() {
        // Unboxing throws NullPointerException if the selected branch returns null.
        return (Boolean) dispatch(112547);
    }

    @Override
    public String toString() {
        return (String) dispatch(82222);
    }

    // Routes an encoded call id to its operation; unknown ids go to the base class.
    @Override
    public Object dispatch(int id, Object... args) {
        // The divisor is recomputed on every call. A zero divisor throws ArithmeticException, and
        // a negative id gives a negative remainder that matches no case.
        int index = id % (KeyProvider2.getSeed() ^ 0xed2504f1);
        switch (index) {
            case 1:
                return Optional.ofNullable(chosenAaid);
            case 2:
                return cancelled;
            case 9:
                // args is the varargs array, and its first element is the AAID. A null AAID fails
                // in requireNonNull before chosenAaid changes.
                String selected = (String) ((Object[]) args)[0];
                Objects.requireNonNull(selected);
                chosenAaid = selected;
                break;
            case 10:
                cancelled = true;
                break;
            case 106:
                String tag = (String)((Object[])args)[0];
                // The tag and this selector are wrapped in a DeferredCall, and the base class's
                // runWhenDone receives it.
                runWhenDone(new DeferredCall(this, tag));
                break;
            case 274:
                runWhenDone(new ReleaseTask2(this));
                break;
            case 2190:
                // Builds a description from decoded label segments interleaved with cancelled and
                // chosenAaid. The two fields are read separately, so a concurrent update can show
                // one old value and one new value.
                StringBuilder builder = new StringBuilder();

                short key1 = (short) (KeyProviderD.getSeed() ^ 0x4371);
                int[] chars1 = new int[48];
                CodePointIterator iter1 = new CodePointIterator("");
                int count1 = 0;
                while (iter1.hasNext()) {
                    int ch1 = iter1.nextChar();
                    CharCodec codec1 = CharCodec.forCode(ch1);
                    chars1[count1] = codec1.decodeChar(codec1.encodeChar(ch1) - (key1 ^ count1));
                    count1++;
                }
                builder.append(new String(chars1, 0, count1));

                builder.append(cancelled);

                short key2 = (short) (KeyProviderE.getSeed() ^ 0x7241);
                int[] chars2 = new int[7];
                CodePointIterator iter2 = new CodePointIterator("");
                int count2 = 0;
                while (iter2.hasNext()) {
                    int ch2 = iter2.nextChar();
                    CharCodec codec2 = CharCodec.forCode(ch2);
                    chars2[count2] = codec2.decodeChar(codec2.encodeChar(ch2)
                            - (KeyTable.keys[count2 % KeyTable.keys.length] ^ key2 + count2));
                    count2++;
                }
                builder.append(new String(chars2, 0, count2));

                builder.append(chosenAaid);

                short key3 = (short) (KeyProviderD.getSeed() ^ 0x13b7);
                int[] chars3 = new int[1];
                CodePointIterator iter3 = new CodePointIterator("");
                int count3 = 0;
                while (iter3.hasNext()) {
                    int ch3 = iter3.nextChar();
                    CharCodec codec3 = CharCodec.forCode(ch3);
                    chars3[count3] = codec3.decodeChar(key3 + key3 + key3 + count3 + codec3.encodeChar(ch3));
                    count3++;
                }
                builder.append(new String(chars3, 0, count3));

                return builder.toString();
            default:
                // The reduced index, not the original id, is forwarded to the base class.
                return super.dispatch(index, args);
        }

        // Branches that only change state break out of the switch and end up returning null.
        return null;
    }
    public static void setSelectedAaid(AuthenticatorSelector3 selector, String aaid) {dispatchStatic(7506, new Object[]{ selector, aaid });
    }

    public static void cancelSelected(AuthenticatorSelector3 selector) {dispatchStatic(80039, new Object[]{ selector });
    }
    private void onAaid(String aaid) {
        dispatch(40025, aaid);
    }
    private void onCancel() {
        dispatch(135064);
    }
    /**
     * Static counterpart of dispatch that uses the same divisor. args[0] is the target selector in
     * each case, and any unmatched remainder returns null without side effects.
     */
    public static Object dispatchStatic(int id, Object... args) {
        switch (id % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 3:
                AuthenticatorSelector3 selector = (AuthenticatorSelector3) ((Object[]) args)[0];
                String aaid = (String) ((Object[]) args)[1];
                selector.onAaid(aaid);
                return null;
            case 7:
                AuthenticatorSelector3 instance = (AuthenticatorSelector3) ((Object[]) args)[0];
                instance.onCancel();
                return null;
            default:
                return null;
        }
    }
}
