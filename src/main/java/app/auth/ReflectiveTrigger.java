/*
 * On doRun, loads a class whose name is decoded at runtime and looks up a declared method by a
 * name built from code points. It then makes that method accessible and invokes it with no
 * receiver and no arguments. Every failure leaves unwrapped and unchecked.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveTrigger implements TimedTask {

	@Inject
	ReflectiveTrigger() {}

	@Override
	public void doRun() {
		try {
			// Invokes a static no-argument method looked up by name
			Class<?> targetClass = Class.forName(NameDecoder.decode("", (short) (SeedGenerator3.getSeed() ^ 0x7812),
					(short) (SeedGenerator3.getSeed() ^ 0x2155)));
			short key = (short) (KeyMask.value() ^ 0x799);
			int[] codePoints = new int[1];
			CodePointCursor cursor = new CodePointCursor("");
			int index = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				GlyphCodec codec = GlyphCodec.of(codePoint);
				codePoints[index] = codec.fromValue((key ^ index) + codec.toValue(codePoint));
				index++;
			}
			// A null parameter-type array selects the method that takes no parameters.
			Method method = targetClass.getDeclaredMethod(new String(codePoints, 0, index), null);
			try {
				method.setAccessible(true);
				method.invoke(null, null);
			} catch (InvocationTargetException e) {
				// Unwraps the reflective wrapper so callers see the invoked method's own
				// exception.
				throw e.getCause();
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
