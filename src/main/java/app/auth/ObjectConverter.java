package app.auth;

/**
 * Mapper that turns a BiometricDevice into its resolved secondary value.
 */
public final class ObjectConverter implements Mapper {
    @Override
    public final Object apply(Object biometricDevice) {
        return dispatch(22497, biometricDevice);
    }

    public Object dispatch(int disp, Object... args) {
        // The selector is reduced by the runtime key; only the matching slot converts.
        switch (disp % (DispatchKey.value() ^ 0xed2504f1)) {
            case 2489:
                // Arguments that are not BiometricDevice throw ClassCastException.
                return AuthenticatorSet.resolveSecondary((BiometricDevice) args[0]);

        }
        
        return null;
    }

}
