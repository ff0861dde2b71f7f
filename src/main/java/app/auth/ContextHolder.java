/*
 * A PrefsStore whose only change is the preferences name. getPrefsName returns a string decoded on
 * each call, and every other code is passed to PrefsStore's dispatch.
 */
package app.auth;

import android.content.Context;

public class ContextHolder
extends PrefsStore {
    public ContextHolder(Context context) {
        super(context);
    }

    private Object runSwitch(int n, Object ... arrobject) {
        int index = n % (0xED2504F1 ^ SeedGenerator3.getSeed());
        switch (index) {
            default: {
                return super.dispatch(index, arrobject);
            }
            case 5: 
        }
        // The name is decoded on each call with a KeyProviderC seed, so it follows that seed's
        // value.
        return StringUnscrambler.unscramble("", (short)(KeyProviderC.getSeedInt() ^ 0xffffc6ea));
    }

    @Override
    public Object dispatch(int n, Object ... arrobject) {
        return this.runSwitch(n, arrobject);
    }

    @Override
    protected String getPrefsName() {
        return (String)this.runSwitch(17512);
    }
}
