package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;

import ch.admin.viam.vaccess.dependencyinjection.modules.AppModule;
import ch.admin.viam.vaccess.util.OutOfBandPayloadData;
import ch.admin.viam.vaccess.util.OutOfBandPayloadDataUtilsKt;
import ch.nevis.mobile.sdk.api.Configuration;
import ch.nevis.mobile.sdk.api.operation.outofband.ContentType;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandAuthentication;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandOperationError;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayload;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayloadError;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandRegistration;

import java.net.URI;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The out-of-band payload decode and operation, built as the SDK's component and OperationsImpl build them. */
@RunWith(RobolectricTestRunner.class)
public class OutOfBandTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final DaggerComponent component = new DaggerComponent(context);
    private final ConfigReader json = (ConfigReader) DaggerComponent.getClockProvider(component).get();
    private final ExecutorHook mainThread = (ExecutorHook) DaggerComponent.getPreferencesProvider(component).get();
    private final Executor executor = (Executor) DaggerComponent.getExecutorProvider(component).get();

    /** The app's JSON reaches the decoder; past the payload's field names it hands the app the redeem data and the data it reads. */
    @Test
    public void decodeGivesTheAppRedeemDataAndItsData() throws Exception {
        List<Object> seen = new CopyOnWriteArrayList<>();
        DeviceChangeOwner decode = new DeviceChangeOwner(json, (JweJwsCodec) DaggerComponent.getTransportProvider(component).get(),
                (Base64Codec) DaggerComponent.getTimeProvider(component).get(), new DeviceLockedStandIn(), executor, mainThread);
        decode.json("{\"nma_data\":{\"token\":\"tok\",\"redeem_url\":\"" + REDEEM + "\"},\"nma_data_content_type\":\"application/json\",\"nma_data_version\":\"1\"}")
                .onSuccess(seen::add).onError(seen::add).execute();
        await(seen);
        // The payload's field names are hidden strings here, so the SDK's JSON adapter reads none of them.
        assertTrue(String.valueOf(seen), seen.get(0) instanceof OutOfBandPayloadError.MalformedPayload);

        seen.clear();
        OutOfBandData read = OutOfBandData.create().withPath("tok").withUri(REDEEM)
                .withHost("{\"correlationId\":\"corr-1\",\"channelLinking\":{\"mode\":\"numberMatching\",\"content\":\"42\"}}").build();
        // Where decode goes once the adapters have read the payload (as they build it).
        new RunnableTask3(decode, OutOfBandPayload2.adapter().setContentType(ContentType.JSON).setEncodedString("1").setInput(read).getContent(), read).run();
        OutOfBandPayload payload = (OutOfBandPayload) seen.get(0);
        assertEquals(Arrays.asList(ContentType.JSON, "1", REDEEM, "tok"),
                Arrays.asList(payload.contentType(), payload.version(), payload.redeemData().redeemUrl(), payload.redeemData().token()));
        OutOfBandPayloadData data = OutOfBandPayloadDataUtilsKt.extractOutOfBandPayloadData(payload, AppModule.INSTANCE.provideGson());
        assertEquals(Arrays.asList("corr-1", "42"), Arrays.asList(data.getCorrelationId(), data.getChannelLinking().getContent()));
    }

    /** The operation redeems at the payload's redeem URL (up to the user-agent header) and routes the server's answer to the app's callbacks. */
    @Test
    public void operationRedeemsAtPayloadUrlAndRoutesAnswer() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        URI redeem = server.url("/nevisfido/token/redeem/authentication").uri();
        Configuration configuration = configuration(redeem);
        OutOfBandData read = OutOfBandData.create().withPath("tok").withUri(redeem).build();
        OutOfBandPayload payload = DeviceChangeOwner.createPayload(
                OutOfBandPayload2.adapter().setContentType(ContentType.JSON).setEncodedString("1").setInput(read).getContent(), read);
        TaskRunner tasks = (TaskRunner) DaggerComponent.getAuthStoreProvider(component).get();
        AuthHttpClientFactory sessions = new AuthHttpClientFactory(new OkHttpClientProvider(), configuration,
                (ConnectionPool) DaggerComponent.getConnectionPoolProvider(component).get(), (Dispatcher) DaggerComponent.getDispatcherProvider(component).get(),
                new AuthHeaderInterceptor2(new DeviceInfo2(context)), new ClientConfig(json));
        // The FIDO steps after routing are not reached here (null); the device-lock check asks for a system service whose name is hidden, so it is stood in.
        OutOfBandOperations operations = new OutOfBandOperations(new OutOfBandRedeemer2(json, tasks), null, null, sessions, tasks,
                new RecordFinder(json), new DeviceLockedStandIn(), (TaskExecutor2) DaggerComponent.getSchedulerProvider(component).get(),
                new RedeemTaskFactory(new EnrollmentOperationFactory(new SelectionTest.PinAuthenticatorStandIn()), mainThread, executor,
                        new LocalDataImpl(SelectionTest.REGISTRY, null, null)),
                new UrlResolver((AuthRecordStore) DaggerComponent.getServiceProvider(component).get(), configuration), mainThread);
        List<Object> seen = new CopyOnWriteArrayList<>();

        new OutOfBandOperationHandler(operations).payload(payload)
                .onRegistration(seen::add).onAuthentication(seen::add).onError(seen::add).execute();
        await(seen);
        server.shutdown();
        // The session's device-information header (the SDK's user agent) has a hidden name: the request stops there, before the server.
        assertEquals(0, server.getRequestCount());
        OutOfBandOperationError error = (OutOfBandOperationError) seen.get(0);
        assertTrue(String.valueOf(error), error instanceof OutOfBandOperationError.NetworkError);
        Throwable stop = error.cause().get().getCause().getSuppressed()[0];
        assertTrue(Arrays.stream(stop.getStackTrace()).anyMatch(e -> e.getClassName().equals(AuthHeaderInterceptor2.class.getName())));

        // The server's answer as its adapter builds it (its field names are hidden too): "Reg" goes to onRegistration, "Auth" to onAuthentication.
        seen.clear();
        for (String op : Arrays.asList("Reg", "Auth")) {
            UafRequest answer = UafRequest.getDefaultSpec().fromInt(1200).fromString(op).withName("[{}]").build();
            OutOfBandOperations.routeResult(operations, (Object o) -> seen.add("registration " + (o instanceof OutOfBandRegistration)),
                    (Object o) -> seen.add("authentication " + (o instanceof OutOfBandAuthentication)),
                    answer, OutOfBandOperations.parseType(answer.findDescriptor().get()), redeem, sessions.createDefaultSession());
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("registration true", "authentication true"), seen);
    }

    /** Plays the device-lock check (KeyguardChecker's service name is hidden here): the device is locked with a PIN. */
    static final class DeviceLockedStandIn implements CryptoValidator {
        public void validateSession() {
        }
        public void validateCryptographyServices() {
        }
    }

    private static void await(List<Object> seen) throws InterruptedException {
        for (int i = 0; i < 100 && seen.isEmpty(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Configuration configuration(URI server) {
        return Configuration.builder().baseUrl(server.resolve("/nevisfido")).packageInfo(new PackageInfo()).facetId("facet")
                .registrationRequestPath("/reg").registrationResponsePath("/reg").authenticationRequestPath("/auth")
                .authenticationResponsePath("/auth").deregistrationRequestPath("/dereg").dispatchTargetResourcePath("/targets")
                .deviceResourcePath("/devices").networkTimeoutInSeconds(5).authenticationRetryIntervalInSeconds(1)
                .authenticationMaxRetries(3).userInteractionTimeoutInSeconds(10).build();
    }

    private static final URI REDEEM = URI.create("https://idp.service.example/nevisfido/token/redeem/authentication");
}
