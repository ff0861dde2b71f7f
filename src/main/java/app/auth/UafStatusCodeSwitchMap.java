package app.auth;

import ch.nevis.mobile.sdk.uafclient.UafStatusCode;

class UafStatusCodeSwitchMap {
    static final int[] $SwitchMap$ch$nevis$mobile$sdk$uafclient$UafStatusCode = new int[UafStatusCode.values().length];

    static {
        try {
            $SwitchMap$ch$nevis$mobile$sdk$uafclient$UafStatusCode[UafStatusCode.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ch$nevis$mobile$sdk$uafclient$UafStatusCode[UafStatusCode.ACCEPTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ch$nevis$mobile$sdk$uafclient$UafStatusCode[UafStatusCode.FORBIDDEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ch$nevis$mobile$sdk$uafclient$UafStatusCode[UafStatusCode.UNAUTHORIZED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ch$nevis$mobile$sdk$uafclient$UafStatusCode[UafStatusCode.NOT_FOUND.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ch$nevis$mobile$sdk$uafclient$UafStatusCode[UafStatusCode.UNACCEPTABLE_AUTHENTICATOR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ch$nevis$mobile$sdk$uafclient$UafStatusCode[UafStatusCode.REVOKED_AUTHENTICATOR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ch$nevis$mobile$sdk$uafclient$UafStatusCode[UafStatusCode.UNKNOWN_AAID.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ch$nevis$mobile$sdk$uafclient$UafStatusCode[UafStatusCode.REQUEST_TIMEOUT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
    }
}
