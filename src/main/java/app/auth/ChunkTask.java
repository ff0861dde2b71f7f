package app.auth;

/**
 * Runnable that checks one char array against a PinVerifier, for use on another thread.
 */
public final class ChunkTask implements Runnable {
	public final PinVerifier processor;
	public final char[] chars;

	public ChunkTask(PinVerifier processor, char[] chars) {
        this.processor = processor;
		this.chars = chars;
	}

	private Object dispatch(int i, Object... args) {
		// Only a key with remainder 0x7b0 triggers verification; any other key does nothing and
		// returns null.
		if ((i % (KeyProvider2.getSeed() ^ 0xed2504f1)) != 0x7b0) {
			return null;
		} else {
			PinVerifier.verifyPinFor(this.processor, this.chars);
			return null;
		}
	}

	@Override
	public final void run() {
		// Must stay a key that reaches the verification branch, or run() silently becomes a no-op.
		dispatch(0x7cec, new Object[0]);
	}

	public Object invoke(int i, Object... args) {
		return dispatch(i, args);
	}
	
}
