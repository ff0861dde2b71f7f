package app.auth;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ch.nevis.mobile.sdk.api.Configuration;
import ch.nevis.mobile.sdk.api.InitializationError;
import ch.nevis.mobile.sdk.api.MobileAuthenticationClient;
import ch.nevis.mobile.sdk.api.MobileAuthenticationClientInitializer;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ClientInitializer implements MobileAuthenticationClientInitializer {
    private static final String TAG;

    private static Executor sharedExecutor = null;

    private final Mapper<Looper, Handler> handlerFactory;
    private final Mapper<AuthSourceProvider, AuthenticationClientImpl> clientFactory;
    private final ValueSupplier3<InitTask> initProvider;
    private final ValueSupplier3<ReflectiveStaticInvoker> cleanupProvider;

    private final SdkBootstrap3 clientProvisioner = new SdkBootstrap3();
    private final Executor executor;

    private Context appContext;
    private Configuration configuration;
    private Consumer<MobileAuthenticationClient> successCallback;
    private Consumer<InitializationError> errorCallback;

    ClientInitializer() {
        this(new HandlerFactory7(), new ResultMapper4(),
                new ValueSupplier2(), new ObjectProvider());
    }

    ClientInitializer(Mapper<Looper, Handler> handlerFactory,
                      Mapper<AuthSourceProvider, AuthenticationClientImpl> clientFactory,
                      ValueSupplier3<InitTask> initProvider,
                      ValueSupplier3<ReflectiveStaticInvoker> cleanupProvider) {
        this.executor = getSharedExecutor();
        this.handlerFactory = handlerFactory;
        this.clientFactory = clientFactory;
        this.initProvider = initProvider;
        this.cleanupProvider = cleanupProvider;
    }

    private static synchronized Executor getSharedExecutor() {
        Executor executor = sharedExecutor;
        if (sharedExecutor == null) {
            executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(InvokeStrings.decode("", (short) (ConfigValues.nextInt() ^ 0x1a64), (short) (ConfigValues.nextInt() ^ 0x710e))));
            sharedExecutor = executor;
        }
        return executor;
    }

    @Override
    public MobileAuthenticationClientInitializer application(Application application) {
        return withApplication(application);
    }

    @Override
    public MobileAuthenticationClientInitializer configuration(Configuration configuration) {
        return withConfiguration(configuration);
    }

    @Override
    public MobileAuthenticationClientInitializer context(Context context) {
        return withContext(context);
    }

    @Override
    public void execute() {
        Objects.requireNonNull(this.appContext, ValueValidator.decodeString("", (short) (Helper.loadValue() ^ 0xffffc529), (short) (Helper.loadValue() ^ 0xffffbc35)));
        Objects.requireNonNull(this.configuration, ComponentHasher.hashWithConfig("", (short) (SeedGenerator.getSeedInt() ^ 0xffffc0dd), (short) (SeedGenerator.getSeedInt() ^ 0xffffbf53)));
        Objects.requireNonNull(this.errorCallback, ProbeHelper.decodeString("", (short) (Loader.getValue() ^ 0x43fa), (short) (Loader.getValue() ^ 0x4b9a)));
        Objects.requireNonNull(this.successCallback, StringFormatter.formatWithSpaces("", (short) (KeyProvider2.getSeed() ^ 0x3f43)));
        Handler handler = this.handlerFactory.apply(this.appContext.getMainLooper());
        final HandlerExecutor handlerExecutor = new HandlerExecutor(handler);
        this.executor.execute(new ProviderTask(this, handlerExecutor));
    }

    @Override
    public MobileAuthenticationClientInitializer onError(Consumer<InitializationError> consumer) {
        return withErrorCallback(consumer);
    }

    @Override
    public MobileAuthenticationClientInitializer onSuccess(Consumer<MobileAuthenticationClient> consumer) {
        return withSuccessCallback(consumer);
    }

    public ClientInitializer withApplication(Application application) {
        this.appContext = Objects.requireNonNull(application).getApplicationContext();
        return this;
    }

    public ClientInitializer withContext(Context context) {
        this.appContext = Objects.requireNonNull(context).getApplicationContext();
        return this;
    }

    public ClientInitializer withConfiguration(Configuration configuration) {
        this.configuration = Objects.requireNonNull(configuration);
        return this;
    }

    public ClientInitializer withErrorCallback(Consumer<InitializationError> consumer) {
        this.errorCallback = Objects.requireNonNull(consumer);
        return this;
    }

    public ClientInitializer withSuccessCallback(Consumer<MobileAuthenticationClient> consumer) {
        this.successCallback = Objects.requireNonNull(consumer);
        return this;
    }

    public static void callNotifyFailure(ClientInitializer initializer, AuthException authException) {
        initializer.notifyFailure(authException);
    }

    public static void callInitialize(ClientInitializer initializer, HandlerExecutor handlerExecutor) {
        initializer.initialize(handlerExecutor);
    }

    public static void callOnClientCreated(ClientInitializer initializer, AuthenticationClientImpl authenticationClientImpl) {
        initializer.onClientCreated(authenticationClientImpl);
    }

    // Static entry point selected by call id
    public static Object dispatchStatic(int id, Object... args) {
        switch (id % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 6:
                ((ClientInitializer) args[0]).onClientCreated((AuthenticationClientImpl) args[1]);
                return null;
            case 7:
                ((ClientInitializer) args[0]).notifyFailure((AuthException) args[1]);
                return null;
            case 8:
                ((ClientInitializer) args[0]).initialize((HandlerExecutor) args[1]);
                return null;
            case 13:
                return getSharedExecutor();
            default:
                return null;
        }
    }

    // Instance entry point selected by call id
    @SuppressWarnings("unchecked")
    public Object invoke(int id, Object... args) {
        try {
            switch (id % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
                case 1:
                case 169:
                    return withApplication((Application) args[0]);
                case 2:
                case 344:
                    return withConfiguration((Configuration) args[0]);
                case 3:
                case 357:
                    return withContext((Context) args[0]);
                case 4:
                case 1566:
                    return withErrorCallback((Consumer<InitializationError>) args[0]);
                case 5:
                case 1659:
                    return withSuccessCallback((Consumer<MobileAuthenticationClient>) args[0]);
                case 12:
                    runInitTasks();
                    return null;
                case 14:
                    onClientCreated((AuthenticationClientImpl) args[0]);
                    return null;
                case 15:
                    notifyFailure((AuthException) args[0]);
                    return null;
                case 16:
                    initialize((HandlerExecutor) args[0]);
                    return null;
                case 17:
                    cleanupOnFailure();
                    return null;
                case 562:
                    execute();
                    return null;
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void initialize(HandlerExecutor handlerExecutor) {
        try {
            runInitTasks();
            AuthSourceProvider sourceProvider = this.clientProvisioner.create(this.appContext, this.configuration);
            AuthenticationClientImpl client = this.clientFactory.apply(sourceProvider);
            client.initialize();
            handlerExecutor.cancelTask(new ActionTask(this, client));
        } catch (AuthException e) {
            Logger.logThrowable(TAG, e, FieldStrings.decodeString("", (short) (KeyProvider2.getSeed() ^ 0x155b), (short) (KeyProvider2.getSeed() ^ 0x627d)) + e);
            handlerExecutor.cancelTask(new RedeemTask(this, e));
        }
    }

    private void runInitTasks() throws AuthException {
        // stays 1 only while the first init task has not completed
        int stage = 1;
        try {
            this.initProvider.get().execute();
            stage = 0;
            new StartupTask3().execute();
            new ReflectiveRunner11().execute();
            this.cleanupProvider.get().execute();
        } catch (Exception e) {
            cleanupOnFailure();
            if (stage != 0) {
                short key = (short) (KeySource.getValue() ^ 0x5f20);
                int[] codePoints = new int[48];
                CodePointIterator iterator = new CodePointIterator("");
                int length = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    codePoints[length] = codec.decodeChar(codec.encodeChar(codePoint) - (key + key + length));
                    length++;
                }
                String message = new String(codePoints, 0, length);
                Logger.logError(TAG, e, message);
                throw new InitTaskException(message, e);
            }
            short firstKey = (short) (ValueReader.checkKey() ^ 0x73b7);
            short secondKey = (short) (ValueReader.checkKey() ^ 0xee2);
            int[] codePoints = new int[52];
            CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.nextChar();
                CharCodec codec = CharCodec.forCode(codePoint);
                codePoints[length] = codec.decodeChar(codec.encodeChar(codePoint) - (firstKey + length) + secondKey);
                length++;
            }
            Logger.logError(TAG, e, new String(codePoints, 0, length));
            throw new SetupFailedException(InitStrings.decode("", (short) (Loader2.getValue() ^ 0x5bbe)), e);
        }
    }

    private void notifyFailure(AuthException authException) {
        this.errorCallback.accept(InitErrorMapper.toInitializationError(authException));
    }

    private void cleanupOnFailure() {
        new FileStore(this.appContext).clear();
        new FlowServiceE(this.appContext).start();
        new ContextBoundProvider(this.appContext).start();
        new ContextHolder(this.appContext).start();
        new ContextProvider(this.appContext).start();
        ContextInfoProvider contextInfoProvider = new ContextInfoProvider(this.appContext);
        new InfoStoreCleaner(contextInfoProvider).clear();
    }

    private void onClientCreated(AuthenticationClientImpl authenticationClientImpl) {
        this.successCallback.accept(authenticationClientImpl);
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        TAG = LogStrings.decode("", (short) (Loader2.getValue() ^ 0x5a07));
    }
}
