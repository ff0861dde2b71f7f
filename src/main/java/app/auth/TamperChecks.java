/*
 * Static runtime checks that build class and method names with CharCodec loops keyed on seed
 * values, then load and call those methods by reflection. printDiagnostics and reportStatus only
 * trigger a static method through ReflectionUtils. runReflectiveCheck returns the called method's
 * Boolean and lets lookup failures propagate, while isDetectedByClassLookup turns every lookup or
 * call failure into true. isFlagSet forwards to ConfigCheck, and matchesLength compares a length
 * against Defaults3.label.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TamperChecks
{

	public static void printDiagnostics(AuthMarker side)
	{
		// values to XOR with, to reveal the real value
		short offset1 = (short)(SeedGenerator.getSeedInt() ^ 0xffffe3a0);
		short offset2 = (short)(SeedGenerator.getSeedInt() ^ 0xffffbd74);
		int[] charCodes = new int[5];
		int curCharIndex = 0;
		for (CodePointIterator iter = new CodePointIterator(""); iter.hasNext(); curCharIndex++)
		{
			int c = iter.nextChar();
			CharCodec k = CharCodec.forCode(c);
			c = k.encodeChar(c);
			int currentKey = KeyTable.values[curCharIndex % KeyTable.values.length];
			int key = currentKey ^ (offset1 + offset1 + (curCharIndex * offset2));
			c = c + key;
			charCodes[curCharIndex] = k.decodeChar(c);
		}
		String className = new String(charCodes, 0, curCharIndex);
		// The method name comes from EnvironmentChecker with two seed-derived shorts; any handling
		// of a missing class or method is up to ReflectionUtils.
		ReflectionUtils.invokeStaticMethod(className, EnvironmentChecker.decodeString("", (short)(SeedGenerator.getSeedInt() ^ 0xffffb95c), (short)(SeedGenerator.getSeedInt() ^ 0xffffedb2)));
	}

	public static boolean runReflectiveCheck() throws Throwable
	{
		int offset1 = (ConstantsA.getValue() ^ 0xba835d7f);
		int offset2 = (MersenneRandom.nextInt() ^ 0xce6e8948);
		short seedAdd = (short)(offset1 ^ SeedGenerator2.getIntValue());
		short seedOffset = (short)(offset2 ^ SeedGenerator2.getIntValue());
		int[] charCodes = new int[5];
		int curCharIndex = 0;
		for (CodePointIterator iter = new CodePointIterator(""); iter.hasNext(); curCharIndex++)
		{
			int c = iter.nextChar();
			CharCodec k = CharCodec.forCode(c);
			c = k.encodeChar(c);

			int key = seedAdd + curCharIndex + seedOffset;
			c = k.decodeChar(c + key);
			charCodes[curCharIndex] = c;
		}
		String className = new String(charCodes, 0, curCharIndex);
		// Class.forName and getDeclaredMethod errors are not caught, so a missing class or method
		// reaches the caller under the declared throws Throwable.
		Class clazz = Class.forName(className);
		int seed1 = (MersenneRandom.nextInt() ^ 0xffffc572);
		int seed2 = (MersenneRandom.nextInt() ^ 0xffffd18a);
		Method m = clazz.getDeclaredMethod(ProbeHelper.decodeString("", (short)(seed1), (short)(seed2)), null);
		Boolean ret;
		try
		{
			// setAccessible allows a private method to be called, and the null receiver means only
			// a static method can be invoked.
			m.setAccessible(true);
			ret = (Boolean)m.invoke(null, null);
		}
		catch (InvocationTargetException e)
		{
			// Unwraps the reflective wrapper so callers see the target method's own exception.
			throw e.getCause();
		}
		return ret;

	}

	public static void reportStatus()
	{
		String className = HostsFileParser.decodeString("", (short)(RandomSource.nextInt2() ^ 0x7118));
		int seed1 = (SeedGenerator2.getIntValue() ^ 0xce0ed90d);
		int seed2 = (ConstantsA.getValue() ^ 0x457c9e88);
		ReflectionUtils.invokeStaticMethod(className, CipherHelper.decodeString("", (short)(seed1 ^ MersenneRandom.nextInt()), (short)(seed2 ^ MersenneRandom.nextInt())));
	}

	/**
	 * The loop runs only when len % 10 is positive, and i stays below len % 10, which is at most
	 * len, so i never equals len. The result therefore depends on len matching
	 * Defaults3.label.length(). For len 5 the loop runs with i at 0 and 4 and returns true only if
	 * the label has length 5. For len 10, 0 or any negative value the loop is skipped and the
	 * result is false.
	 */
	public static boolean matchesLength(int len)
	{
		for (int i = 0; i < len % 10; i += 4)
		{
			if (i == len || len == Defaults3.label.length())
			{
				return true;
			}
		}
		return false;
	}

	public static boolean isFlagSet()
	{
		return ConfigCheck.verifyState();
	}

	public static boolean isDetectedByClassLookup()
	{
		short seedAdd = (short)(EntropySource.randomInt() ^ 0x69c6);
		int[] charCodes = new int[16];
		int curCharIndex = 0;
		for (CodePointIterator iter = new CodePointIterator(""); iter.hasNext(); curCharIndex++)
		{
			int seedAdd2 = (seedAdd + curCharIndex);
			int c = iter.nextChar();
			CharCodec k = CharCodec.forCode(c);
			c = k.encodeChar(c);

			int key = seedAdd2;
			c = k.decodeChar(c - key);
			charCodes[curCharIndex] = c;
		}
		String className = new String(charCodes, 0, curCharIndex);
		Class clazz;
		try
		{
			clazz = Class.forName(className);
		}
		catch (Exception e)
		{
			// A class that cannot be loaded counts as detected.
			return true;
		}
		short seedAdd3 = (short)(SeedGenerator2.getIntValue() ^ 0x52c5);
		int[] charCodes2 = new int[19];
		int curCharIndex2 = 0;
		for (CodePointIterator iter2 = new CodePointIterator(""); iter2.hasNext(); curCharIndex2++)
		{
			int seedAdd4 = (seedAdd3 + curCharIndex2);
			int c = iter2.nextChar();
			CharCodec k = CharCodec.forCode(c);
			c = k.encodeChar(c);

			int key = seedAdd4;
			c = k.decodeChar(c + key);
			charCodes2[curCharIndex2] = c;
		}
		String methodName = new String(charCodes2, 0, curCharIndex2);
		try
		{
			// Any failure to find or call the method, including an exception thrown inside it,
			// also counts as detected; otherwise the method's own Boolean is returned.
			return (Boolean)clazz.getDeclaredMethod(methodName, null).invoke(null, null);
		}
		catch (Exception e)
		{
			return true;
		}
	}
}
