package app.auth;

import java.util.List;

/**
 * Abstract builder contract that takes an AppDescriptor and a KeyedRecord list, returns itself for
 * chaining, and yields the built request through getRequest.
 */
public abstract class AuthRequestBuilder2 {
    public abstract Object dispatch(int opCode, Object... args);

    public abstract AuthRequestBuilder2 withAppDescriptor(AppDescriptor appDescriptor);

    public abstract ResultAdapter getRequest();

    public abstract AuthRequestBuilder2 withItems(List<KeyedRecord> list);
}
