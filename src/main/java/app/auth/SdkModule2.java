/*
 * Dagger module that supplies SDK-wide objects: file and key storage, context holders, a
 * main-thread executor and a background pool, the OkHttp connection pool and dispatcher, a
 * feature-flag object and a configured Gson mapper. Each @Provides method forwards its
 * dependencies in a fixed order to the shared static dispatch. Dispatch reduces the code modulo a
 * seed-derived value and builds the object for the matching case. The module also pulls in the
 * bindings of SdkExecutorModule.
 */
package app.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ch.nevis.mobile.sdk.api.operation.outofband.DispatchChannel;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.SdkScoped;
import ch.nevis.mobile.sdk.operation.outofband.DispatchChannelDeserializer;
import ch.nevis.mobile.sdk.uafclient.UafStatusCode;
import ch.nevis.mobile.sdk.uafclient.UafStatusCodeSerializer;
import ch.nevis.mobile.sdk.util.CollectionJsonSerializer;
import ch.nevis.mobile.sdk.util.GsonTypeAdapterFactory;

import com.google.gson.GsonBuilder;

import dagger.Provides;

import java.util.List;
import java.util.concurrent.Executors;

import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;

@dagger.Module(includes = SdkExecutorModule.class)
public abstract class SdkModule2 {

    @SdkScoped
    @Provides
    static FileStore provideStorage(final Context context) {
        return (FileStore) dispatch(92545, context);
    }

    /**
     * Argument order matters: dispatch reads args[0], args[1] and args[2] by position and casts
     * each one, so a reordered call would fail with ClassCastException.
     */
    @SdkScoped
    @Provides
    public static TaggedOperationError provideSessionManager(final ContextProvider contextProvider, final KeyStoreCrypto keyStoreCrypto, final ConfigReader configReader) {
        return (TaggedOperationError) dispatch(152571, contextProvider, keyStoreCrypto, configReader);
    }

    @SdkScoped
    @Provides
    static TaskExecutor2 provideTaskRunner() {
        return (TaskExecutor2) dispatch(150064);
    }

    @SdkScoped
    @Provides
    static ExecutorHook provideLogger() {
        return (ExecutorHook) dispatch(7506);
    }

    @SdkScoped
    @Provides
    public static TokenStore provideRequestProcessor(final ContextBoundProvider contextBoundProvider, final KeyStoreCrypto keyStoreCrypto, final ConfigReader configReader) {
        return (TokenStore) dispatch(87546, contextBoundProvider, keyStoreCrypto, configReader);
    }

    @SdkScoped
    @Provides
    public static FeatureFlags provideClock() {
        return (FeatureFlags) dispatch(237600);
    }

    @SdkScoped
    @Provides
    static ContextHolder provideDeviceInfo(final Context context) {
        return (ContextHolder) dispatch(105044, context);
    }

    @SdkScoped
    @Provides
    static ConfigReader provideHeaderFactory() {
        return (ConfigReader) dispatch(202590);
    }

    @SdkScoped
    @Provides
    public static ConnectionPool provideConnectionPool() {
        return (ConnectionPool) dispatch(165073);
    }

    @SdkScoped
    @Provides
    static FlowServiceE provideKeyStore(final Context context) {
        return (FlowServiceE) dispatch(152573, context);
    }

    @SdkScoped
    @Provides
    public static Dispatcher provideDispatcher() {
        return (Dispatcher) dispatch(95044);
    }

    public static Object dispatch(int code, Object... args) {
        // The remainder picks the case; a code whose remainder matches none of cases 2 to 12
        // returns null.
        int s = code % (KeyProvider2.getSeed() ^ 0xed2504f1);
        switch (s) {
            case 2: {
                final Context context = (Context) args[0];
                return new ContextHolder(context);
            }
            case 3:
                // Runnables handed to this executor are posted to a Handler on the main Looper, so
                // they run on Android's UI thread.
                return new HandlerExecutor(new Handler(Looper.getMainLooper()));
            case 4:
                // Background work goes to a scheduled pool with two core threads, created by
                // NamedThreadFactory with a name prefix built by BaseLoader.decodeWithXor.
                return new ScheduledExecutor(Executors.newScheduledThreadPool(2, new NamedThreadFactory(BaseLoader.decodeWithXor("", (short) (ConstantsA.getConstant() ^ 0x5d28)))));
            case 5:
                return new FeatureFlags();
            case 6:
                // The new OkHttp Dispatcher and ConnectionPool use OkHttp's own defaults for
                // request concurrency and idle connections.
                return new Dispatcher();
            case 7:
                return new ConnectionPool();
            case 8: {
                final Context context2 = (Context) args[0];
                return new FileStore(context2);
            }
            // In the Gson setup, the hierarchy adapter sends every List subtype through
            // CollectionJsonSerializer, UafStatusCode and DispatchChannel get dedicated adapters,
            // and disableHtmlEscaping writes characters such as < and & literally instead of as
            // unicode escapes.
            case 9: { return new GsonJsonMapper(new GsonBuilder().registerTypeHierarchyAdapter(List.class, new CollectionJsonSerializer()).registerTypeAdapterFactory(GsonTypeAdapterFactory.defaultFactory()).registerTypeAdapter(UafStatusCode.class, new UafStatusCodeSerializer()).registerTypeAdapter(DispatchChannel.class, new DispatchChannelDeserializer()).disableHtmlEscaping().create());
            }
            case 10: {
                final ContextProvider contextProvider = (ContextProvider) args[0];
                final KeyStoreCrypto keyStoreCrypto = (KeyStoreCrypto) args[1];
                final ConfigReader configReader = (ConfigReader) args[2];
                return new TaggedOperationError(contextProvider, keyStoreCrypto, configReader);
            }
            case 11: {
                final ContextBoundProvider contextBoundProvider = (ContextBoundProvider) args[0];
                final KeyStoreCrypto keyStoreCrypto2 = (KeyStoreCrypto) args[1];
                final ConfigReader configReader2 = (ConfigReader) args[2];
                return new TokenStore(contextBoundProvider, keyStoreCrypto2, configReader2);
            }
            case 12: {
                final Context context3 = (Context) args[0];
                return new FlowServiceE(context3);
            }
            default:
                return null;
        }
    }
}
