/*
 * Runnable that loads a class by a name decoded at run time, finds a declared no-argument method
 * whose name is decoded the same way, and invokes it with a null receiver. Every failure,
 * including the invoked method's own exception, is rethrown unchanged rather than wrapped.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveRunner3 implements Runnable {

    @Override
    public final void run() {
        try {
            Class<?> target = Class.forName(
                MarkerFactory.buildText("",
                        (short) (SeedGenerator2.getIntValue() ^ 0x31f166c2 ^ StateMixer.getSeedHash()), (short) (StateMixer.getSeedHash() ^ 0xa54))
            );
            int keyBase = MersenneRandom.nextInt() ^ 0xce6ea573;
            int stepBase = StateMixer.getSeedHash() ^ 0xcd47692a;
            short key = (short) (keyBase ^ EntropySource.randomInt());
            short step = (short) (stepBase ^ EntropySource.randomInt());
            // decode the name of the method to call
            int[] chars = new int[1];
            CodeReader reader = new CodeReader("");
            int count = 0;
            while (reader.hasNext()) {
                int code = reader.nextCode();
                CharMapper mapper = CharMapper.forCode(code);
                chars[count] = mapper.fromIndex((count * step ^ key) + mapper.toIndex(code));
                count++;
            }
            Method method = target.getDeclaredMethod(new String(chars, 0, count), (Class[]) null);
            try {
                // setAccessible allows a private method to be invoked. The null receiver works
                // only for static methods; otherwise invoke throws NullPointerException.
                method.setAccessible(true);
                method.invoke(
                    (Object) null,
                    (Object[]) null
                );
                return;
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so callers see the target method's own exception.
                throw e.getCause();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * T is inferred as an unchecked type, so any Throwable, checked or not, escapes run without a
     * throws clause. The declared RuntimeException is never actually returned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
