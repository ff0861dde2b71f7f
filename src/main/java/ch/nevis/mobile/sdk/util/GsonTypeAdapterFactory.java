/*
 * Provides the default Gson TypeAdapterFactory: defaultFactory returns a wrapper around
 * AutoValueGson_GsonTypeAdapterFactory. For each requested type, the wrapper first honours a
 * GsonImplementation annotation by asking the delegate for the named implementation class. It then
 * maps a few public API types to adapters of their app.auth implementations, and otherwise defers
 * to the delegate.
 */
package ch.nevis.mobile.sdk.util;

import ch.nevis.mobile.sdk.api.localdata.Account;
import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;
import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.operation.outofband.PendingOutOfBandOperation;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import app.auth.Authenticator2;
import app.auth.AbstractUsernamePair;
import app.auth.AccountBase;
import app.auth.AbstractPendingOperation;
import app.auth.SeedGenerator3;
import app.auth.AuthConfig2;
import app.auth.AuthenticatorId;
import app.auth.ServerEndpoint;

import java.util.Objects;

public abstract class GsonTypeAdapterFactory implements TypeAdapterFactory {

    public static TypeAdapterFactory defaultFactory() {
        // Builds a new wrapper through createFactory on each call; a null result means the
        // selector code did not land on case 2.
        return (TypeAdapterFactory) createFactory(160066, new Object[0]);
    }

    public static Object createFactory(int code, Object... args) {
        switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2:
                return new TypeAdapterFactoryWrapper(new AutoValueGson_GsonTypeAdapterFactory());
            default:
                return null;
        }
    }

    private static class TypeAdapterFactoryWrapper implements TypeAdapterFactory {
        private final TypeAdapterFactory delegate;

        private TypeAdapterFactoryWrapper(TypeAdapterFactory delegate) {
            this.delegate = delegate;
        }

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            return (TypeAdapter<T>) resolveAdapter(92905, gson, type);
        }

        public Object dispatch(int code, Object... args) {
            return resolveAdapter(code, args);
        }

        private Object resolveAdapter(int code, Object... args) {
            switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                case 368:
                    Gson gson = (Gson) args[0];
                    TypeToken typeToken = (TypeToken) args[1];
                    // Both arguments are checked before any lookup, so a null Gson or token throws
                    // NullPointerException here rather than inside an adapter factory.
                    Objects.requireNonNull(gson);
                    Objects.requireNonNull(typeToken);
                    // The annotation is read from the raw class. The delegate is then asked for
                    // the implementation class, and its adapter is returned under the requested
                    // type, or null if the delegate has no adapter for that class.
                    GsonImplementation gsonImplementation = (GsonImplementation) typeToken.getRawType().getAnnotation(GsonImplementation.class);
                    if (gsonImplementation != null) {
                        return this.delegate.create(gson, TypeToken.get(gsonImplementation.clazz()));
                    }
                    // These checks run in the opposite direction to the delegate's: each passes
                    // when the requested type is the named class or one of its supertypes or
                    // interfaces. A request for the Account interface therefore gets AccountBase's
                    // adapter, and the first passing check wins.
                    if (typeToken.getRawType().isAssignableFrom(DeviceInformation.IdUsernamePair.class)) {
                        return AbstractUsernamePair.typeAdapter(gson);
                    }
                    if (typeToken.getRawType().isAssignableFrom(AuthConfig2.class)) {
                        return AuthConfig2.typeAdapter(gson);
                    }
                    if (typeToken.getRawType().isAssignableFrom(Authenticator2.class)) {
                        return Authenticator2.typeAdapter(gson);
                    }
                    if (typeToken.getRawType().isAssignableFrom(AuthenticatorId.class)) {
                        return AuthenticatorId.typeAdapter(gson);
                    }
                    if (typeToken.getRawType().isAssignableFrom(Account.class)) {
                        return AccountBase.getTypeAdapter(gson);
                    }
                    if (typeToken.getRawType().isAssignableFrom(Server.class)) {
                        return ServerEndpoint.gsonAdapter(gson);
                    }
                    if (typeToken.getRawType().isAssignableFrom(PendingOutOfBandOperation.class)) {
                        return AbstractPendingOperation.typeAdapter(gson);
                    }
                    // Types matched by neither the annotation nor the checks above fall through to
                    // the delegate's own isAssignableFrom chain, which may also return null.
                    return this.delegate.create(gson, typeToken);
                default:
                    return null;
            }
        }
    }
}
