/*
 * Abstract holder of optional timing settings: subclasses supply raw values through the load
 * methods, and the public getters pass a fixed selector to the private dispatch, whose branches
 * wrap those values in Optional and convert the delay from nanoseconds.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.concurrent.TimeUnit;

public abstract class AbstractTimeouts {
	protected AbstractTimeouts() {
	}

	public static TimeoutConfig2 defaults() {
		return (TimeoutConfig2) create(72537);
	}

	public static Object create(int selector, Object... args) {
		int mod = selector % (SeedGenerator3.getSeed() ^ 0xED2504F1);
		return switch (mod) {
			case 8 -> new TimeWindowBuilder();
			default -> null;
		};
	}

	public Optional<Long> getTimeout(TimeUnit unit) {
		return (Optional) dispatch(40017, unit);
	}

	abstract Long loadTimeout();

	public Optional<Integer> getMaxRetries() {
		return (Optional) dispatch(12510);
	}

	abstract Integer loadMaxRetries();

	abstract Long loadDelay();

	public Object invoke(int __selector, Object... __args) {
		return dispatch(__selector, __args);
	}

	public Optional<Long> getDelay() {
		return (Optional) dispatch(120054);
	}

	private Object dispatch(int selector, Object... args) {
		// The branch is the remainder of the selector divided by a seed-derived value. A remainder
		// with no case yields null.
		int branch = selector % (SeedGenerator3.getSeed() ^ 0xED2504F1);
		return switch (branch) {
			case 1 -> {
				AbstractTimeouts outer = this;
				TimeUnit unit = (TimeUnit) args[0];
				Long delay = outer.loadDelay();
				if (delay != null) {
					// The delay is read as nanoseconds. For example, 1_500_000_000 converted to
					// SECONDS gives 1, because TimeUnit.convert truncates.
					delay = unit.convert(delay, TimeUnit.NANOSECONDS);
				}
				yield delay != null ? Optional.of(delay) : Optional.empty();
			}
			case 5 -> Optional.ofNullable(loadMaxRetries());
			case 6 -> Optional.ofNullable(loadTimeout());
			default -> null;
		};
	}
}
