/*
 * Immutable network error carrying a required description and a required Optional cause, read
 * through the AbstractNetworkError accessors. Each public method sends a fixed key to
 * dispatchInternal, which switches on the key modulo a value derived from
 * SeedGenerator3.getSeed(). Equality, hash and string form use only the two fields.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

final class ClientError6 extends AbstractNetworkError
{
	private final String description;
	private final Optional<Exception> cause;

	/**
	 * A null description or a null cause throws NullPointerException, with description checked
	 * first. An absent cause therefore has to be given as an empty Optional rather than null.
	 */
	ClientError6(final String description, final Optional<Exception> cause)
	{
		if (description == null)
		{
			throw new NullPointerException(ReflectionChecks.decodeString("", (short)(RandomSource.nextInt2() ^ 0x3a2d)));
		}
		this.description = description;
		if (cause != null)
		{
			this.cause = cause;
			return;
		}
		// Only reached for a null cause; builds the exception message with a KeyTable-keyed codec
		// loop.
		short seedAdd = (short)(MersenneRandom.nextInt() ^ 0xffffb09a);
		int[] charCodes = new int[10];
		int curCharIndex = 0;
		for (CodePointIterator iter = new CodePointIterator(""); iter.hasNext(); curCharIndex++)
		{
			int c = iter.nextChar();
			CharCodec k = CharCodec.forCode(c);
			c = k.encodeChar(c);
			int key = KeyTable.values[curCharIndex % KeyTable.values.length] ^ (seedAdd + curCharIndex);
			charCodes[curCharIndex] = k.decodeChar(c - key);
		}
		throw new NullPointerException(new String(charCodes, 0, curCharIndex));
	}

	@SuppressWarnings({"unused", "cast"})
	private Object dispatchInternal(int a__, Object... __paramArray)
	{
		int a2__ = a__ % (SeedGenerator3.getSeed() ^ 0xed2504f1);
		switch (a2__)
		{
			case 283:
			{
				return cause;
			}
			case 1168:
			{
				return (((description.hashCode() ^ 0xf4243) * 1000003) ^ cause.hashCode());
			}
			case 547:
			{
				// Starts false and becomes true only for the same instance, or for an
				// AbstractNetworkError whose description and cause both match.
				boolean b_ = false;
				Object o_ = __paramArray[0];
				if (o_ == this)
				{
					b_ = true;
				}
				else if (o_ instanceof AbstractNetworkError)
				{
					AbstractNetworkError o = (AbstractNetworkError)o_;
					{
						if (description.equals(o.description()) && cause.equals(o.cause()))
						{
							b_ = true;
						}
					}
				}
				return b_;
			}
			case 2190:
			{
				// The text is a prefix, the description, a separator, the cause and a suffix.
				return (DecodingHelper.decodeString("", (short)(StateMixer.getSeedHash() ^ 0x7e52)) + description + ReflectionUtils.transformText("", (short)(StateMixer.getSeedHash() ^ 0x17d)) + cause + StringTools.decodeString("", (short)(EntropySource.randomInt() ^ 0x5adb), (short)(EntropySource.randomInt() ^ 0x62ee)));
			}
			case 460:
			{
				return description;
			}
			default:
			{
				// Unknown keys yield null here rather than being passed on to a superclass.
				return null;
			}
		}
	}

	@Override
	public String description()
	{
		// description() goes through the public dispatch78 wrapper, while the other accessors call
		// dispatchInternal directly; both reach the same switch.
		return (String)dispatch78(235554);
	}

	public Object dispatch78(int a__, Object... __paramArray)
	{
		return dispatchInternal(a__, __paramArray);
	}

	@Override
	public Optional<Exception> cause()
	{
		return (Optional<Exception>)dispatchInternal(162848);
	}

	@Override
	public boolean equals(final Object o)
	{
		return (boolean)dispatchInternal(175617, o);
	}

	@Override
	public int hashCode()
	{
		return (int)dispatchInternal(83701);
	}

	@Override
	public String toString()
	{
		return (String)dispatchInternal(159753);
	}
}
