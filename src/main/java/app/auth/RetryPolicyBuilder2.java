/*
 * Base class for constant retry-policy builders. Subclasses supply withMaxRetries, withDelay and
 * createPolicy, and this class adapts them to the RetryPolicy.Constant.Builder interface and
 * checks the built result. All methods go through dispatchPrivate, which switches on a fixed key
 * modulo a value derived from SeedGenerator3.getSeed() and returns null for unmatched keys.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.RetryPolicy;

public abstract class RetryPolicyBuilder2 implements RetryPolicy.Constant.Builder
{
	private Object dispatchPrivate(int a__, Object... __paramArray)
	{
		int a2__ = a__ % (SeedGenerator3.getSeed() ^ 0xed2504f1);
		switch (a2__)
		{
			case 2:
			{
				// Values are checked when the policy is built, not when they are set, so a
				// negative setting is only reported here.
				final DefaultRetryPolicy policy = createPolicy();
				// Zero is accepted for both settings. For example, maxRetries -1 throws
				// IllegalArgumentException while 0 builds a policy. The retry count is checked
				// before the delay.
				if (policy.maxRetries() < 0)
				{
					throw new IllegalArgumentException(ClassProbe.decodeString("", (short)(SeedGenerator2.getIntValue() ^ 0x2b85), (short)(SeedGenerator2.getIntValue() ^ 0x7025)));
				}
				if (policy.delayInSeconds() < 0)
				{
					throw new IllegalArgumentException(RuntimeUtils.decode("", (short)(SeedGenerator2.getIntValue() ^ 0x78c8), (short)(SeedGenerator2.getIntValue() ^ 0x19ba)));
				}
				return policy;
			}
			case 1417:
			{
				// The boxed argument is cast back to int; the delay branch below casts to long, so
				// it needs a boxed Long.
				final int maxRetries = (int)__paramArray[0];
				return withMaxRetries(maxRetries);
			}
			case 435:
			{
				final long delayInSeconds = (long)__paramArray[0];
				return withDelay(delayInSeconds);
			}
			case 240:
			{
				return getPolicy();
			}
			default:
			{
				return null;
			}
		}
	}

	@Override
	public RetryPolicy.Constant build()
	{
		return (RetryPolicy.Constant)dispatchPrivate(102781);
	}

	public abstract RetryPolicyBuilder2 withDelay(long delayInSeconds);

	@Override
	public RetryPolicy.Constant.Builder maxRetries(final int maxRetries)
	{
		return (RetryPolicy.Constant.Builder)dispatchPrivate(93954, maxRetries);
	}

	@Override
	public RetryPolicy.Constant.Builder delayInSeconds(final long times)
	{
		return (RetryPolicy.Constant.Builder)dispatchPrivate(238030, times);
	}

	public Object dispatch(int a__, Object... __paramArray)
	{
		return dispatchPrivate(a__, __paramArray);
	}

	protected abstract DefaultRetryPolicy createPolicy();

	public abstract RetryPolicyBuilder2 withMaxRetries(int maxRetries);

	public DefaultRetryPolicy getPolicy()
	{
		return (DefaultRetryPolicy)dispatchPrivate(62527);
	}
}
