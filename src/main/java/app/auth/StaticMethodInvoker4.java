package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

/**
 * Reflectively calls a static no-argument method of a class whose names are
 * decoded at runtime.
 */
public class StaticMethodInvoker4 implements TimedTask
{
    @Inject
    StaticMethodInvoker4()
    {
        /* default constructor */
    }

    // Does its work only when the selector resolves to this call site's key;
    // any failure is rethrown unchanged without being declared.
    private Object dispatch(int selector, Object... args)
    {
        try
        {
            if (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 2458)
            {
                return null;
            }
            Class<?> localClass = Class.forName(
                StringDecryptor.decodeWithShift("",
                    (short)(SeedGenerator.getSeedInt() ^ 0xffffaf1b)));
            Method method = localClass.getDeclaredMethod(
                StringDecryptor.decodeWithOffsets("",
                                                  (short)(ConstantsA.getConstant() ^ 0x1775),
                                                  (short)(ConstantsA.getConstant() ^ 0x4c6c)));
            try
            {
                method.setAccessible(true);
                method.invoke(null);
                return null;
            }
            catch (InvocationTargetException ex)
            {
                throw ex.getCause();
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    public Object invoke(int selector, Object... args)
    {
        return dispatch(selector, args);
    }

    @Override
    public void doRun()
    {
        dispatch(102498);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
