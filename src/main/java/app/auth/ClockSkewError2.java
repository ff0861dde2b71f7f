/*
 * An abstract clock-skew error type whose static create hands its two arguments to dispatch.
 * Dispatch builds an ErrorInfo from the given text and server, with an empty Optional in between.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.operation.outofband.PendingOutOfBandOperationsError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class ClockSkewError2 implements PendingOutOfBandOperationsError.ClockSkewTooBig {


    protected ClockSkewError2() {
    }

    static ClockSkewError2 create(String errorInfo, Server server) {
        return (ClockSkewError2)dispatch(152563, errorInfo, server);
    }
    public static Object dispatch(int code, Object... args){
        Object result;
        switch(code % (SeedGenerator3.getSeed() ^ 0xed2504f1)){
            case 2:
                // Case 2 needs args in the order errorInfo string, then Server; any other
                // remainder makes create return null.
                String errorInfo = (String)args[0];
                Server server = (Server)args[1];
                ErrorInfo errorInfoObj = new ErrorInfo(errorInfo, Optional.empty(), server);
                result = errorInfoObj;
                break;
            default:
                result =  null;
        }
        return result;
    }

}
