/*
 * Acts as a one-shot gate built on a single-count latch. A subclass releases it by running a task
 * through runWhenDone, while other threads block in await or awaitTimeout until that happens.
 * Calls go through dispatchInternal by selector remainder, and rethrow lets checked exceptions
 * such as InterruptedException leave unchanged.
 */
package app.auth;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class LatchedTask {
	/**
	 * With a count of 1 the latch is released once. After that, waits return at once and
	 * runWhenDone refuses any further task.
	 */
	private final CountDownLatch latch = new CountDownLatch(1);

	public LatchedTask() {
	}

	public void await() throws InterruptedException {
		dispatchInternal(245103);
	}

	public boolean awaitTimeout(long timeout, TimeUnit unit) throws InterruptedException {
		return (boolean) (Boolean) this.dispatchInternal(205088, timeout, unit);
	}

	protected void runWhenDone(final Runnable runnable) {
		this.dispatchInternal(202585, runnable);
	}

	public Object dispatch(int selector, Object... arguments) {
		return dispatchInternal(selector, arguments);
	}

	private Object dispatchInternal(int selector, Object... arguments) {
		Boolean result;
		try {
			switch (selector % (0xed2504f1 ^ SeedGenerator3.getSeed())) {
			case 4:
				final Runnable runnable = (Runnable) arguments[0];
				// the runnable may only run once, before the latch is released
				if (this.latch.getCount() == 0L) {
					throw new IllegalStateException(StringDecoderD.decodeWithMask("",
							(short) (ConstantPool.nextInt2() ^ 0x1b5e)));
				}
				// The task runs on the caller's thread before the countdown, so waiters wake only
				// after it finishes. If it throws, the latch stays closed.
				runnable.run();
				this.latch.countDown();
				result = null;
				break;
			case 5:
				this.latch.await();
				result = null;
				break;
			case 6: {
				final long timeout = (Long) arguments[0];
				final TimeUnit unit = (TimeUnit) arguments[1];
				final long deadlineMillis = System.currentTimeMillis() + unit.toMillis(timeout);

				while (true) {
					final long remainingMillis = deadlineMillis - System.currentTimeMillis();
					if (remainingMillis <= 0L) {
						break;
					}
					// Waits in slices of at most 300 ms. For example, a 1 second timeout sets the
					// deadline to now plus 1000, then waits 300, 300, 300 and 100 ms unless the
					// latch is released sooner.
					if (this.latch.await(Math.min(300L, remainingMillis), TimeUnit.MILLISECONDS) == true) {
						break;
					}
				}
				// With a zero or negative timeout the loop exits at once, and the result just
				// reports whether the latch is already released.
				result = this.latch.getCount() == 0L;
				break;
			}
			default:
				result = null;
			}

		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
		return result;
	}

	/**
	 * The cast to a generic throwable type lets any Throwable, checked or not, propagate
	 * unwrapped. The return type only lets callers write throw.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
