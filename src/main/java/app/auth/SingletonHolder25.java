/*
 * Holds one DeregistrationProviderFactory, created eagerly when the class initializes, and hands
 * it out through getInstance so every caller gets the same object.
 */
package app.auth;

final class SingletonHolder25
{
	private static final DeregistrationProviderFactory instance =
			new DeregistrationProviderFactory();

	/**
	 * Private, so the holder itself cannot be instantiated from outside.
	 */
	private SingletonHolder25()
	{}

	@SuppressWarnings("cast")
	public static Object dispatchStatic(int a__, Object... __paramArray)
	{
		int a2__ = a__ % (SeedGenerator3.getSeed() ^ 0xed2504f1);
		switch (a2__)
		{
			case 1:
			{
				return instance;
			}
			default:
			{
				return null;
			}
		}
	}

	static DeregistrationProviderFactory getInstance()
	{
		return (DeregistrationProviderFactory)dispatchStatic(115047);
	}

}
