/*
 * Runnable that holds a FingerprintVerificationWrapper. run sends a fixed opcode to runInternal,
 * which reduces it modulo a seed-derived value and calls cancelFor on the owner only when the
 * result is 1968.
 */
package app.auth;

public final class OwnerActionRunnable implements Runnable {
	public final FingerprintVerificationWrapper owner;

	public OwnerActionRunnable(FingerprintVerificationWrapper owner) {
		this.owner = owner;
	}

	private Object runInternal(int $op, Object... args) {
		switch ($op % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
			case 1968: {
				FingerprintVerificationWrapper.cancelFor(this.owner);
			}
		}

		return null;
	}

	@Override
	public final void run() {
		runInternal(134521);
	}

    public Object dispatch(int explain, Object... conditions) {
		return this.runInternal(explain, conditions);
    }
}
