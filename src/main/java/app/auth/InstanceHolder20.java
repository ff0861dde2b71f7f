/*
 * Holds one eagerly created ServiceFactory and returns it from getInstance through a dispatch that
 * yields null when the id's seed-based remainder matches no case.
 */
package app.auth;

final class InstanceHolder20 {
	private static final ServiceFactory INSTANCE = new ServiceFactory();

	private InstanceHolder20() {
	}

	static ServiceFactory getInstance() {
		return (ServiceFactory)dispatchStatic(1);
	}

	public static Object dispatchStatic(int id, Object... args) {
		switch (id % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
			case 1:
				return INSTANCE;
			default:
				return null;
		}
	}
}
