/*
 * Runnable whose run looks up a class and a no-argument static method by names computed from
 * seed-mixed keys, invokes the method reflectively, and rethrows the target's own exception.
 * Lombok's @SneakyThrows lets that checked Throwable escape run even though Runnable declares
 * none.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import lombok.SneakyThrows;

public final class ReflectiveRunnable implements Runnable {

    @Override
    @SneakyThrows
    public final void run() {
        int i = ConstantsA.value() ^ 0xba834caa;
        int i2 = RandomSource.nextInt2() ^ 0xefe46c0d;
        Class<?> cls = Class.forName(SdkBootstrap.buildText("", (short) (i ^ StateMixer.getSeedHash()), (short) (i2 ^ StateMixer.getSeedHash())));
        int i3 = RandomSource.nextInt2() ^ 0xefe41b49;
        Method method = cls.getDeclaredMethod(ProbeHelper.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x5d99), (short) (i3 ^ SeedGenerator2.getIntValue())), null);
        try {
            method.setAccessible(true);
            method.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
