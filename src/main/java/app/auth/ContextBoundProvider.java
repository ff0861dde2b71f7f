/*
 * PrefsStore subclass, created by injection with an Android Context and scoped to the SDK, that
 * supplies its preferences name through a selector. The one local branch assembles a string
 * character by character from a CharCursor. Everything else is handled by PrefsStore.dispatchCall.
 */
package app.auth;

import android.content.Context;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.SdkScoped;

import javax.inject.Inject;

@SdkScoped
public class ContextBoundProvider extends PrefsStore {
    @Inject
    public ContextBoundProvider(Context context) {
        super(context);
    }

    @Override
    public Object dispatchCall(int code, Object... args) {
        return handle(code, args);
    }

    // Codes this class does not handle are passed on to the parent as their reduced selector.
    private Object handle(int code, Object... args) {
        int selector = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (selector) {
            case 5:
                short seed = (short) (SeedGenerator2.getIntValue() ^ 0x6619);
                int[] buffer = new int[24];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int c = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(c);
                    // Each character is shifted down by the seed XORed with its position, and the
                    // buffer has room for 24 characters.
                    buffer[index] = codec.decodeChar(codec.encodeChar(c) - (seed ^ index));
                    index++;
                }
                return new String(buffer, 0, index);
            default:
                return super.dispatchCall(selector, args);
        }
    }

    @Override
    protected String getPrefsName() {
        return (String) handle(77536);
    }
}
