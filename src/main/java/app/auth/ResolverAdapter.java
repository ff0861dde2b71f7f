/*
 * Adapts an OperationHandler3 call into ModuleSource.removeCredential, binding a stored manager
 * and name to the device and node passed to handle. handle sends its two arguments through route.
 * route calls removeCredential only for remainder 2465 of its code modulo a seed-derived value,
 * and otherwise returns null.
 */
package app.auth;

public final class ResolverAdapter implements OperationHandler3 {

    public final ModuleSource manager;

    public final String name;

    public ResolverAdapter(ModuleSource manager, String name) {
        this.manager = manager;
        this.name = name;
    }

    private Object route(int i, Object... objArr) {
        if (i % (SeedGenerator3.getSeed() ^ -316341007) != 2465) {
            return null;
        }
        BiometricDevice biometricDevice = (BiometricDevice) objArr[0];
        TlvNode tlvNode = (TlvNode) objArr[1];
        return ModuleSource.removeCredential(this.manager, this.name, biometricDevice, tlvNode);
    }

    public Object dispatch(int i, Object... objArr) {
        return route(i, objArr);
    }

    @Override
    public final AuthResult handle(BiometricDevice biometricDevice, TlvNode tlvNode) {
        return (AuthResult) route(175034, biometricDevice, tlvNode);
    }
}
