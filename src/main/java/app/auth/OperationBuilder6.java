package app.auth;

import java.util.List;

public abstract class OperationBuilder6 {
    public abstract OperationBuilder6 withName(String name);

    public abstract BaseOperationResult getConfig();

    public abstract Object dispatch(int operationId, Object... args);

    public abstract OperationBuilder6 withItems(List<ExtendedConfig> items);

    public abstract OperationBuilder6 withPolicy(AppDescriptor policy);

    public OperationBuilder6 withRequest(AppDescriptor request) {
        return withPolicy(request);
    }

    public OperationBuilder6 withSignature(String signature) {
        return withName(signature);
    }

    public BaseOperationResult build() {
        return getConfig();
    }
}
