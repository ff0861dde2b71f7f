package app.auth;

public abstract class ScopedConfig implements ClientMarker
{
	protected ScopedConfig()
	{
	}

	public abstract AuthContext getScope();

	public abstract String getName();

	public static ScopedConfig create(final AuthContext scope, final String name)
	{
		return new TokenPair(scope, name);
	}

	public static Object dispatchStatic(int selector, Object... args) {
		switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
			case 5:
				AuthContext scope = (AuthContext)args[0];
				String name = (String)args[1];
				return new TokenPair(scope, name);
			default:
				return null;
		}
	}

	public abstract Object dispatch(int selector, Object... args);
}
