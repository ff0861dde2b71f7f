package app.auth;

import ch.nevis.mobile.sdk.api.operation.authcloudapi.AuthCloudApiError;
import ch.nevis.mobile.sdk.api.util.Optional;

/**
 * Serves as a base for AuthCloudApi network errors. create forwards description and cause to
 * invoke, whose matching case builds a ClientError. Optional.ofNullable turns a null cause into an
 * empty Optional, while the description is passed as given.
 */
public abstract class NetworkFailure2 implements AuthCloudApiError.NetworkError {
    protected NetworkFailure2(){}

    public static NetworkFailure2 create(String description, Exception cause) {
        return (NetworkFailure2) invoke(65028, new Object[]{description, cause});
    }

    public static Object invoke(int selector, Object... args){
        switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2:
                return new ClientError((String) args[0],Optional.ofNullable((Exception) args[1]));
        }
        return null;
    }
}
