/*
 * Abstract contract: accept a list of steps, build an AdapterFactory2, or invoke an operation by
 * numeric id.
 */
package app.auth;

import java.util.List;

public abstract class AuthorizationBuilder {
    public abstract AdapterFactory2 build();
    public abstract AuthorizationBuilder withSteps(List<GsonModel> steps);
    public abstract Object invoke(int n, Object... methodArgs);
}
