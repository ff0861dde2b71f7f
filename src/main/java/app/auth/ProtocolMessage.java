/*
 * Abstract message model whose accessors are implemented by subclasses. Three convenience methods
 * route fixed codes through a private dispatch, which for reduced selector 1, 10 or 9 wraps the
 * raw bytes or the name in Optional, or copies the item list into an array. getDefault builds a
 * MessageBuilder through createDefault, which for selector 17 returns a disabled ResultBuilder5
 * with an empty name list.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.Collections;
import java.util.List;

public abstract class ProtocolMessage {

    public abstract KeyStoreType getSubject();

    public abstract String getId();

    abstract String getNameValue();

    abstract byte[] getRawBytes();

    public abstract boolean isEnabled();

    public abstract int getFlags();

    public abstract int getCount();

    public abstract KeyAlgorithm getVersionInfo();

    public abstract List<String> getItems();

    public abstract MessageBuilder getHeader();

    public Optional<String> getOptionalLabel() {
        return (Optional<String>) dispatch(42527);
    }

    public Optional<byte[]> getOptionalBytes() {
        return (Optional<byte[]>) dispatch(122550);
    }

    public String[] toStringArray() {
        return (String[]) dispatch(42526);
    }

    private Object dispatch(int code, Object... args) {
        final int selector = code % (SeedGenerator3
                .getSeed() ^ 0xed2504f1);
        Object result = null;
        if (selector != 1) {
            if (selector != 9) {
                if (selector == 10) {
                    // Optional.ofNullable turns a null name or byte array into an empty Optional
                    // instead of throwing.
                    result = Optional.ofNullable(getNameValue());
                }
            } else {
                // Passing a zero-length array makes toArray allocate a String array of exactly the
                // list's size.
                result = (String[]) getItems().toArray(new String[0]);
            }
        } else {
            result = Optional.ofNullable(getRawBytes());
        }
        return result;
    }

    protected ProtocolMessage() {
    }

    public Object invoke(int code, Object... args) {
        return dispatch(code, args);
    }

    public static MessageBuilder getDefault() {
        return (MessageBuilder) createDefault(102558);
    }

    public static Object createDefault(int code, Object... args) {
        final int selector = code % (SeedGenerator3
                .getSeed() ^ 0xed2504f1);
        Object result = null;
        // Any other selector returns null, and getDefault's cast then passes that null on.
        if (selector == 17) {
            result = new ResultBuilder5()
                    .withEnabled(
                            false)
                    .withNames(
                            Collections
                                    .<String>emptyList());
        }
        return result;
    }
}
