package app.auth;

/**
 * Supplies a value.
 *
 * @param <T> value type
 */
@FunctionalInterface
public interface ValueSupplier3<T>
{
	/**
	 * Gets the result.
	 *
	 * @return the result
	 */
	T get();
}
