package app.auth;

import javax.inject.Inject;

public class PrimaryInitializer implements TimedTask {

    @Inject
    PrimaryInitializer() {
    }

    private Object dispatchInternal(int id, Object... args) {
        try {
            if (id % (DispatchSeed.value() ^ 0xed2504f1) != 2458) {
                return null;
            }
            CommonInitializer.run();
            PrimarySetup.run();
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
        dispatchInternal(24967);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
