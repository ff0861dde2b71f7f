/*
 * Immutable value holding a set of accounts and a set of AccountStore2 items, exposed through the
 * AbstractRegistrationInfo accessors. Every public method passes a fixed integer key to
 * dispatchPrivate. That method reduces the key modulo a value derived from
 * SeedGenerator3.getSeed() and switches on the remainder to pick a branch. Equality, hashing and
 * the string form are all built from the two sets, so two snapshots with equal sets behave as
 * equal values.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Account;

import java.util.Set;

final class AccountsSnapshot extends AbstractRegistrationInfo
{
	private final Set<Account> accounts;
	private final Set<AccountStore2> items;

	/**
	 * Both arguments are required: a null accounts or a null items set ends construction with a
	 * NullPointerException, and accounts is checked first. The sets are stored by assignment
	 * without copying, so later changes the caller makes to them show through this snapshot.
	 */
	AccountsSnapshot(final Set<Account> accounts, final Set<AccountStore2> items)
	{
		if (accounts == null)
		{
			throw new NullPointerException(HookLauncher.decodeString("", (short)(EntropySource.randomInt() ^ 0x7db8)));
		}
		this.accounts = accounts;
		if (items != null)
		{
			this.items = items;
			return;
		}
		// Reached only when items is null; the exception message is assembled by this CharCodec
		// loop from two seed-derived shorts.
		short seedXor = (short)(StateMixer.getSeedHash() ^ 0x136b);
		short seedMultiply = (short)(StateMixer.getSeedHash() ^ 0x1ee1);
		int[] charCodes = new int[12];
		int curCharIndex = 0;
		for (CodePointIterator iter = new CodePointIterator(""); iter.hasNext(); curCharIndex++)
		{
			int c = iter.nextChar();
			CharCodec k = CharCodec.forCode(c);
			c = k.encodeChar(c);
			int key = (curCharIndex * seedMultiply) ^ seedXor;
			charCodes[curCharIndex] = k.decodeChar(c - key);
		}
		throw new NullPointerException(new String(charCodes, 0, curCharIndex));
	}

	@SuppressWarnings({"unused", "cast"})
	private Object dispatchPrivate(int a__, Object... __paramArray)
	{
		// The remainder, not the raw key, selects the branch, so the keys sent by the public
		// methods only work while this divisor stays the same.
		int a2__ = a__ % (SeedGenerator3.getSeed() ^ 0xed2504f1);
		switch (a2__)
		{
			case 547:
			{
				// The result starts true and is cleared only when the argument is not an
				// AbstractRegistrationInfo or either set differs, so the same instance, or one
				// with equal sets, yields true.
				boolean b_ = true;
				Object o_ = __paramArray[0];
				if (o_ == this)
				{
					b_ = true;
				}
				else if (o_ instanceof AbstractRegistrationInfo)
				{
					AbstractRegistrationInfo o = (AbstractRegistrationInfo)o_;
					{
						// Compares against the other object's registeredAccounts() and devices(),
						// so any AbstractRegistrationInfo subtype with equal sets can match, not
						// only another AccountsSnapshot.
						if (!accounts.equals(o.registeredAccounts()) || !items.equals(o.devices()))
						{
							b_ = false;
						}
					}
				}
				else
				{
					b_ = false;
				}
				return b_;
			}
			case 1:
			{
				return items;
			}
			case 2190:
			{
				// The string form is a prefix, the accounts set, a separator, the items set and a
				// suffix; the fixed pieces come from the codec loops below.
				StringBuilder strBuilder = new StringBuilder().append(ChecksumUtils.decodeString("", (short)(SeedGenerator.getSeedInt() ^ 0xffffd9a0))).append(accounts);
				short seedAdd = (short)(MersenneRandom.nextInt() ^ 0xffffc496);
				int[] charCodes = new int[10];
				int curCharIndex = 0;
				for (CodePointIterator iter = new CodePointIterator(""); iter.hasNext(); curCharIndex++)
				{
					int c = iter.nextChar();
					CharCodec k = CharCodec.forCode(c);
					c = k.encodeChar(c);
					int key = seedAdd + seedAdd + seedAdd + curCharIndex;
					charCodes[curCharIndex] = k.decodeChar(c + key);
				}
				strBuilder.append(new String(charCodes, 0, curCharIndex)).append(items);
				short seedAdd2 = (short)(SeedGenerator.getSeedInt() ^ 0xffffeddb);
				int[] charCodes2 = new int[1];
				int curCharIndex2 = 0;
				for (CodePointIterator iter2 = new CodePointIterator(""); iter2.hasNext(); curCharIndex2++)
				{
					int c = iter2.nextChar();
					CharCodec k = CharCodec.forCode(c);
					c = k.encodeChar(c);
					int key = seedAdd2 + curCharIndex2;
					charCodes2[curCharIndex2] = k.decodeChar(c - key);
				}
				return strBuilder.append(new String(charCodes2, 0, curCharIndex2)).toString();
			}
			case 1168:
			{
				// Hash in the 1000003-multiplier style: 0xf4243 is 1000003, and the multiply wraps
				// on int overflow. The hash agrees with equals because both read only the two
				// sets.
				return (((accounts.hashCode() ^ 0xf4243) * 1000003) ^ items.hashCode());
			}
			case 1891:
			{
				return accounts;
			}
			default:
			{
				// Keys this switch does not handle are passed to the superclass's dispatch instead
				// of returning null.
				return super.dispatch(a2__, __paramArray);
			}
		}
	}

	@Override
	public boolean equals(final Object o)
	{
		return (boolean)dispatchPrivate(138102, o);
	}

	@Override
	public int hashCode()
	{
		return (int)dispatchPrivate(51188);
	}

	@Override
	public Set<Account> registeredAccounts()
	{
		return (Set<Account>)dispatchPrivate(129442);
	}

	@Override
	public Set<AccountStore2> accountStores()
	{
		return (Set<AccountStore2>)dispatchPrivate(225091);
	}

	@Override
	public Object dispatch(int a__, Object... __paramArray)
	{
		return dispatchPrivate(a__, __paramArray);
	}

	@Override
	public String toString()
	{
		return (String)dispatchPrivate(97228);
	}
}
