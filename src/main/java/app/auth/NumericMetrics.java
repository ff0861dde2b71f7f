/*
 * Holds optional numeric readings: factor, ratio, score, weight, duration and retry counts. Its
 * public find methods wrap the subclass getters in Optional through one switch keyed by op codes
 * reduced modulo a seed-derived value. A subclass returns null for a missing reading, and that
 * null becomes an empty Optional. The static switch's only case returns a new ValueBuilder.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.concurrent.TimeUnit;

public abstract class NumericMetrics {

	protected NumericMetrics() {}

	public static TimeSpan create() {
		return (TimeSpan) dispatchStatic(40034);
	}

	public static Object dispatchStatic(final int op, final Object... vararg) {
		switch (op % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
			case 18:
					return new ValueBuilder();
		}
		return null;
	}

	/**
	 * Each getter returns null when its reading is absent.
	 */
	abstract Double getFactor();
	abstract Double getRatio();
	abstract Double getScore();
	abstract Double getWeight();
	abstract Long getDurationNanos();
	abstract Integer getMaxRetries();
	abstract Integer getRetryCount();

	private Object dispatch(final int op, final Object... vararg) {
		switch (op % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
			case 1:
				final TimeUnit unit = (TimeUnit) vararg[0];
				Long durationNanos = getDurationNanos();
				// The duration is held in nanoseconds and converted to the requested unit.
				// TimeUnit.convert truncates, so 1,500,000 ns in MILLISECONDS gives 1, and it
				// saturates at the Long bounds instead of overflowing.
				return (durationNanos != null) ?
						Optional.of(unit.convert(durationNanos, TimeUnit.NANOSECONDS)) : Optional.empty();
			case 3:
				return Optional.ofNullable(getWeight());
			case 4:
				return Optional.ofNullable(getScore());
			case 5:
				return Optional.ofNullable(getFactor());
			case 6:
				return Optional.ofNullable(getRatio());
			case 13:
				return Optional.ofNullable(getRetryCount());
			case 14:
				return Optional.ofNullable(getMaxRetries());
			// An unmatched code returns null rather than an empty Optional, so a find method that
			// lands here hands null to its caller.
			default:
				return null;
		}
	}

	public Optional<Double> findScore() {
		return (Optional<Double>) dispatch(32517);
	}

	public Object invoke(final int op, final Object... vararg) {
		return dispatch(op, vararg);
	}

	public Optional<Integer> findRetryCount() {
		return (Optional<Integer>) dispatch(227604);
	}

	public Optional<Double> findValue() {
		return (Optional<Double>) dispatch(50026);
	}

	public Optional<Long> findDuration(TimeUnit unit) {
		return (Optional<Long>) dispatch(147560, unit);
	}

	public Optional<Double> findWeight() {
		return (Optional<Double>) dispatch(232598);
	}

	public Optional<Integer> findMaxRetries() {
		return (Optional<Integer>) dispatch(155076);
	}

	public Optional<Double> findFactor() {
		return (Optional<Double>) dispatch(197582);
	}
}
