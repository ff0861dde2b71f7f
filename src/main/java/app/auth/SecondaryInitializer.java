package app.auth;

import javax.inject.Inject;

public class SecondaryInitializer implements TimedTask {

    @Inject
    SecondaryInitializer() {
    }

    private Object dispatchInternal(int id, Object... args) {
        try {
            if (id % (DispatchSeed.value() ^ 0xed2504f1) != 2458) {
                return null;
            }
            CommonInitializer.run();
            SecondarySetup.run();
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Object dispatch(int id, Object... args) {
        return dispatchInternal(id, args);
    }

    @Override
    public void doRun() {
        dispatchInternal(107500);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
