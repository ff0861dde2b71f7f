package app.auth;

public class ValueTable {
	/**
	 * Filled once at class initialization with a single reading; it is public and mutable, so
	 * later writes by others change what all readers see.
	 */
	public static long[] VALUES = createValues();

	public static long[] createValues() {
		return new long[] {
			ReflectionClock.readTime()
		};
	}
}
