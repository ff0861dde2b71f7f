/*
 * Holds one ValueFactory5 created at class load. dispatch returns it only when magic modulo a
 * seed-derived value is 1 and returns null for any other remainder; instance casts that result.
 */
package app.auth;

final class SharedHolder8 {

	private static final ValueFactory5 INSTANCE = new ValueFactory5();

	static public Object dispatch(int magic, Object... args) {
		int word = magic % (SeedGenerator3.getSeed() ^ 0xed2504f1);
		switch (word) {
			case 1:
				return INSTANCE;
		}
		return null;
	}

	static ValueFactory5 instance() {
		return (ValueFactory5) SharedHolder8.dispatch(200081, new Object[]{});
	}

	private SharedHolder8() {
	}
}
