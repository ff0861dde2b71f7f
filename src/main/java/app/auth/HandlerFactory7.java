package app.auth;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory7 implements Mapper {
    private Object dispatchLocal(int methodId, Object... args) {
        switch (methodId % (SeedGenerator3.getSeed() ^ -316341007)) {
            case 2489:
                Looper looper = (Looper) args[0];
                return new Handler(looper);
            default:
                return null;
        }
    }

    public Object dispatch(int methodId, Object... args) {
        return dispatchLocal(methodId, args);
    }

    @Override
    public final Object apply(Object object) {
        return dispatchLocal(160052, object);
    }
}
