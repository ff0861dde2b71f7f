/*
 * Supplies a preferences name to PrefsStore. The name is computed on each call by a seeded code
 * point loop, and the numeric dispatch entry point also returns it as code 5.
 */
package app.auth;

import android.content.Context;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.SdkScoped;

import javax.inject.Inject;

@SdkScoped
public class ContextInfoProvider extends PrefsStore {
    @Inject
    public ContextInfoProvider(Context context) {
        super(context);
    }

    /** Invokes the member selected by the given code, falling back to the superclass. */
    @Override
    public Object dispatch(int i, Object... os) {
        int code = i % (PrimarySeed.value() ^ 0xed2504f1);
        // After reduction modulo a value derived from PrimarySeed, any code other than 5 is passed
        // to PrefsStore.dispatch as the reduced value.
        if (code != 5) {
            return super.dispatch(code, os);
        }
        return getPrefsName();
    }

    @Override
    protected String getPrefsName() {
        short seed = (short) (StoreSeed.value() ^ 0x1141);
        int[] codePoints = new int[14];
        CodePointCursor cursor = new CodePointCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Each code point moves back within its own codec by seed plus its position, so
            // position 0 shifts by seed and position 1 by seed + 1; the buffer holds at most 14
            // code points.
            codePoints[length] = codec.fromIndex(codec.toIndex(codePoint) - (seed + length));
            length++;
        }
        return new String(codePoints, 0, length);
    }
}
