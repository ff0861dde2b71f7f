package app.auth;

/**
 * Lazy holder; INSTANCE is created once when this class initializes.
 */
final class ConfigHolder2 {
	private static final InstanceFactory4 INSTANCE = new InstanceFactory4();

	private ConfigHolder2() {
	}

	static InstanceFactory4 getInstance() {
		return (InstanceFactory4) dispatch(0x3a9f);
	}

	/**
	 * Returns INSTANCE only when the key's remainder is 1, and null otherwise.
	 */
	public static Object dispatch(int i, Object... args) {
		if ((i % (KeyProvider2.getSeed() ^ 0xed2504f1)) != 1) {
			return null;
		} else {
			return INSTANCE;
		}
	}
}
