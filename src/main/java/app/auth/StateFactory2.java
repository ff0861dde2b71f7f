/*
 * Dagger factory for ReflectiveStarter2: newInstance builds a new object on each call, and get and
 * createInstance reach it through dispatchPrivate. The shared factory comes from
 * InstanceHolderB.getInstance(). Both dispatchers switch on a fixed key modulo a value derived
 * from SeedGenerator3.getSeed() and return null for unmatched keys.
 */
package app.auth;

import dagger.internal.Factory;

public final class StateFactory2 implements Factory
{
	@SuppressWarnings("cast")
	public static Object dispatchStatic(int a__, Object... __paramArray)
	{
		int a2__ = a__ % (SeedGenerator3.getSeed() ^ 0xed2504f1);
		switch (a2__)
		{
			case 4:
			{
				// Takes no arguments and caches nothing, so each call yields a distinct
				// ReflectiveStarter2.
				return new ReflectiveStarter2();
			}
			case 3:
			{
				return InstanceHolderB.getInstance();
			}
			default:
			{
				return null;
			}
		}
	}

	public static ReflectiveStarter2 newInstance()
	{
		return (ReflectiveStarter2)dispatchStatic(102545);
	}

	public static StateFactory2 getInstance()
	{
		return (StateFactory2)dispatchStatic(237598);
	}

	private Object dispatchPrivate(int a__, Object... __paramArray)
	{
		int a2__ = a__ % (SeedGenerator3.getSeed() ^ 0xed2504f1);
		switch (a2__)
		{
			case 647:
			{
				return createInstance();
			}
			case 1:
			{
				return newInstance();
			}
			default:
			{
				return null;
			}
		}
	}

	@Override
	public Object get()
	{
		return dispatchPrivate(185721);
	}

	public ReflectiveStarter2 createInstance()
	{
		return (ReflectiveStarter2)dispatchPrivate(120049);
	}

	public Object dispatch(int a__, Object... __paramArray)
	{
		return dispatchPrivate(a__, __paramArray);
	}
}
