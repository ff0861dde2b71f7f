/*
 * Checks, through a selector-guarded dispatch, whether a given Looper belongs to the calling
 * thread.
 */
package app.auth;

import android.os.Looper;

public final class LooperUtils {
    public static Object dispatchCurrent(int selector, Object... args) {
        if (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1) {
            return null;
        }
        return ((Looper) args[0]).isCurrentThread();
    }

    /**
     * The Boolean is unboxed, so the dispatch has to return a value for this selector.
     */
    public static boolean isCurrentThread2(Looper looper) {
        return (Boolean) dispatchCurrent(52522, looper);
    }
}
