/*
 * Mapper whose apply sends a fixed code, reduced modulo a value built from SeedGenerator3's seed;
 * the matching case passes the argument, cast to BiometricDevice, to
 * AuthenticatorSet.resolveOptional, and any other remainder returns null.
 */
package app.auth;

public final class ResultMapper3 implements Mapper {

    @Override
    public final Object apply(Object device) { return dispatch(182561, device); }

    private Object dispatch(int code, Object... args) {
        switch (code % (0xed2504f1 ^ SeedGenerator3.getSeed())) {


            case 2489: {
                return AuthenticatorSet.resolveOptional((BiometricDevice) args[0]);
            }


            default:
        }
        return null;
    }

    public Object invoke(int code, Object... args) { return dispatch(code, args); }
}
