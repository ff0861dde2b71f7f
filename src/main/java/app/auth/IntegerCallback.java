/*
 * Adapts an SDK Consumer to ConfigState: each accepted value is cast to Integer and passed, with
 * the stored target, to ConfigState.notifyWidth. Both accept and dispatch go through
 * acceptInternal, which acts only when the seed-reduced selector leaves remainder 111.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

public final class IntegerCallback implements Consumer {

	public final ConfigState target;

	public IntegerCallback(ConfigState target) { this.target = target; }

	private Object acceptInternal(int r, Object... args) { if (r % (KeyProvider2.getSeed() ^ 0xed2504f1) != 111) return null;
		
		// A value that is not an Integer fails the cast on the next line.
		Object result = args[0];
		ConfigState.notifyWidth(this.target, (Integer) result);
		return null;
	}

	@Override
    public final void accept(Object obj) {
        this.acceptInternal(155173, obj);
	}

	public Object dispatch(int selector, Object... args) {
		// Remainder 111 leaves the empty case and reaches the call below; every other remainder
		// returns null from default.
		switch (selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
			default:
				return null;
			case 111:
				
		}
				acceptInternal(selector, args);
				return null;
		
	}
}
