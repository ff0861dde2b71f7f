/*
 * Runnable that tells the held DevicePasscodeUserVerifier that valid credentials were provided.
 * Because it is a Runnable it can be posted to any executor or thread, and the notification itself
 * is routed through handleCall's switch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerifier;

public final class PasscodeVerifierTask implements Runnable {

    public final DevicePasscodeUserVerifier verifier;

    public PasscodeVerifierTask(DevicePasscodeUserVerifier verifier) {
        this.verifier = verifier;
    }

    @Override
    public final void run() {
        handleCall(177038);
    }

    private Object handleCall(int callCode, Object... params) {
        int gate = KeyProvider2.getSeed() ^ 0xed2504f1;
        int key = callCode % gate;
        switch (key) {
            // run
            case 1968:
                verifier.onValidCredentialsProvided();
                break;
        }
        // If the key matches no case, run does nothing.
        return null;
    }

    public Object dispatch(int callCode, Object... params) {
        return handleCall(callCode, params);
    }
}
