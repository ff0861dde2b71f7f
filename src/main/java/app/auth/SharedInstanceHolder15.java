package app.auth;

final class SharedInstanceHolder15 {
	private static final AuthenticatorFactory2 INSTANCE = new AuthenticatorFactory2();

	private SharedInstanceHolder15() {
	}

	static AuthenticatorFactory2 getInstance() {
		return (AuthenticatorFactory2)dispatchStatic(30013);
	}

	public static Object dispatchStatic(int selector, Object... args) {
		if (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1) == 1) {
			return INSTANCE;
		} else {
			return null;
		}
	}
}
