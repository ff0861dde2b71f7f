/*
 * An out-of-band exception carrying the CONFIGURATION_ERROR code and a wrapped cause. Its equals
 * and hashCode are answered by a seed-reduced dispatch that hands unknown selectors to the
 * superclass.
 */
package app.auth;

import ch.nevis.mobile.sdk.operation.outofband.OutOfBandErrorCode;

import java.util.Objects;

public class ConfigurationException2 extends OutOfBandException {

    public ConfigurationException2(Exception exception) {
        super(OutOfBandErrorCode.CONFIGURATION_ERROR, exception);
    }

    public Object dispatch(int code, Object... args) {
        int selector = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Object result;
        switch (selector) {
            case 547: {
                boolean tempRes = false;
                Object o = args[0];
                // Equality needs only the same class and equal causes, compared null-aware by
                // Objects.equals; a null argument fails the instanceof test and gives false.
                if (o == this) {
                    tempRes = true;
                } else if (o instanceof ConfigurationException2) {
                    Throwable other = (ConfigurationException2) o;
                    tempRes = Objects.equals(getCause(), other.getCause());
                }
                result = tempRes;
                break;
            }
            case 1168:
                result = Objects.hash(getErrorCode(), getCause());
                break;
            default:
                // Passes the already reduced selector, not the raw code, to the superclass.
                return super.dispatch(selector, args);
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Unboxing throws NullPointerException if dispatch yields null.
        return (Boolean) dispatch(108090, obj);
    }

    @Override
    public int hashCode() {
        return (Integer) dispatch(201248);
    }

    public Object invoke(int code, Object... args) {
        return dispatch(code, args);
    }
}
