/*
 * Dagger factory that produces EnrollmentOperationFactory objects from a Provider of
 * EnrollmentCallbacks. Instance calls go through dispatchPrivate and the static helpers through
 * dispatchStatic. Both switch on a fixed key modulo a value derived from SeedGenerator3.getSeed()
 * and return null for unmatched keys. The building branch asks the provider for a callback and
 * wraps it in a new EnrollmentOperationFactory, so no instance is cached here.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientFactory9 implements Factory
{
	private final Provider<EnrollmentCallbacks> impl;

	public ClientFactory9(Provider<EnrollmentCallbacks> impl)
	{
		this.impl = impl;
	}

	private Object dispatchPrivate(int a__, Object... __paramArray)
	{
		int a2__ = a__ % (SeedGenerator3.getSeed() ^ 0xed2504f1);
		switch (a2__)
		{
			case 647:
			{
				return getInstance();
			}
			case 1:
			{
				// impl.get() is called on every build, so the provider alone decides whether
				// callbacks are shared.
				return newInstance(impl.get());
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
		return dispatchPrivate(230739);
	}

	public Object dispatch(int a__, Object... __paramArray)
	{
		return dispatchPrivate(a__, __paramArray);
	}

	@SuppressWarnings("cast")
	public static Object dispatchStatic(int a__, Object... __paramArray)
	{
		int a2__ = a__ % (SeedGenerator3.getSeed() ^ 0xed2504f1);
		switch (a2__)
		{
			case 3:
			{
				return new ClientFactory9((Provider<EnrollmentCallbacks>)__paramArray[0]);
			}
			case 4:
			{
				// Casts the first argument, so anything other than an EnrollmentCallbacks fails
				// with ClassCastException.
				return new EnrollmentOperationFactory((EnrollmentCallbacks)__paramArray[0]);
			}
			default:
			{
				return null;
			}
		}
	}

	public EnrollmentOperationFactory getInstance()
	{
		return (EnrollmentOperationFactory)dispatchPrivate(75031);
	}

	public static ClientFactory9 create(Provider<EnrollmentCallbacks> impl)
	{
		return (ClientFactory9)dispatchStatic(57526, impl);
	}

	public static EnrollmentOperationFactory newInstance(EnrollmentCallbacks impl)
	{
		return (EnrollmentOperationFactory)dispatchStatic(177575, impl);
	}
}
