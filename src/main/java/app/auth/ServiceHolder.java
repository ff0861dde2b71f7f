package app.auth;

/**
 * Lazy holder; INSTANCE is created once when this class initializes.
 */
final class ServiceHolder {
	private static final ServiceFactory14 INSTANCE = new ServiceFactory14();

	private ServiceHolder() {
	}

	static ServiceFactory14 getInstance() {
		return (ServiceFactory14) dispatch(0x2abdf);
	}

	/**
	 * Returns INSTANCE only for a key whose remainder is 1, and null otherwise; getInstance's cast
	 * of null also yields null.
	 */
	public static Object dispatch(int i, Object... args) {
		if ((i % (KeyProvider2.getSeed() ^ 0xed2504f1)) != 1) {
			return null;
		} else {
			return INSTANCE;
		}
	}
}
