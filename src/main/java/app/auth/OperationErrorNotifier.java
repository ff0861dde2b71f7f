/*
 * Runnable that holds a CallbackData handler and an OperationError. run sends a fixed opcode to
 * runInternal, which reduces it modulo a seed-derived value and calls CallbackData.cancelHandler
 * with both fields only when the result is 1968.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.OperationError;

public final class OperationErrorNotifier implements Runnable {
	public final CallbackData handler;
	public final OperationError error;

	public OperationErrorNotifier(CallbackData handler, OperationError error) {
		this.handler = handler;
		this.error = error;
	}

	private Object runInternal(int $op, Object... args) {
		switch ($op % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
			case 1968: {
				CallbackData.cancelHandler(this.handler, this.error);
			}
		}

		return null;
	}

	@Override
	public final void run() {
		runInternal(112012);
	}

    public Object dispatch(int explain, Object... conditions) {
        return this.runInternal(explain, conditions);
    }
}
