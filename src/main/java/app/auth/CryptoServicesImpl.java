/*
 * Implements CryptoValidator with checks that do nothing: validateSession and
 * validateCryptographyServices each pass a fixed code to handle, whose empty switch matches
 * nothing, so both return without effect.
 */
package app.auth;

import javax.inject.Inject;

public class CryptoServicesImpl implements CryptoValidator {

    @Inject
    public CryptoServicesImpl() {
    }

    private Object handle(int i, Object... typhoonParams) {
        // no operation is handled here
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
        }
        return null;
    }

    @Override
    public void validateSession() {
        handle(192549);
    }

    @Override
    public void validateCryptographyServices() {
        handle(39776);
    }

    public Object dispatch(int i, Object... typhoonParams) {
        return handle(i, typhoonParams);
    }
}
