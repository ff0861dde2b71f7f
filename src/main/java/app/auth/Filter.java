/*
 * A single-method predicate with an and combinator and static helpers that apply a filter across a
 * collection.
 */
package app.auth;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

@FunctionalInterface
public interface Filter<T> {

	boolean test(T t);

	default Filter<T> and(Filter<? super T> other) {
		// Rejects a null other at combine time rather than at test time.
		Objects.requireNonNull(other);
		return new PredicatePair(this, other);
	}

	static <T> Set<T> filterAll(Collection<T> collection, Filter<T> filter) {
		// LinkedHashSet keeps the iteration order and drops duplicates, so input [b, a, b] where
		// all pass yields {b, a}.
		Set<T> resultSet = new LinkedHashSet<>();
		for (T t : collection) {
			if (filter.test(t)) {
				resultSet.add(t);
			}
		}
		return resultSet;
	}

	/**
	 * @return true when no element matches the filter - false otherwise
	 */
	static <T> boolean noneMatch(Collection<T> collection, Filter<T> filter) {
		// Stops at the first match; an empty collection returns true.
		for (T t : collection) {
			if (filter.test(t)) {
				return false;
			}
		}
		return true;
	}
}
