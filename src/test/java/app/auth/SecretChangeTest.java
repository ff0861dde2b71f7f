package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;

import ch.admin.viam.vaccess.ui.settings.AllowAllPolicy;
import ch.nevis.mobile.sdk.api.Configuration;
import ch.nevis.mobile.sdk.api.operation.password.PasswordAuthenticatorProtectionStatus;
import ch.nevis.mobile.sdk.api.operation.pin.PinAuthenticatorProtectionStatus;
import ch.nevis.mobile.sdk.api.operation.pin.PinChangeContext;
import ch.nevis.mobile.sdk.api.operation.pin.PinChangeRecoverableError;
import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

import java.net.URI;
import java.util.Arrays;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import keystore.AndroidKeyStore;

import okio.ByteString;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The checks behind the PIN and password change, built as SdkComponent builds them. Hidden strings stop the rest:
 * building PinAuthenticatorOperation or PasswordAuthenticator (the code of their AAID), so the changer can't be asked,
 * and the key derivation and credential store (PBKDF2 and cipher names), so wrong old secrets are fed to the checker's
 * session the way changeSecret records them.
 */
@RunWith(RobolectricTestRunner.class)
public class SecretChangeTest {

    private DaggerComponent component;
    private UrlResolver urls;

    @Before
    public void buildComponent() {
        AndroidKeyStore.install();
        component = new DaggerComponent(RuntimeEnvironment.getApplication());
        Configuration configuration = Configuration.builder().baseUrl(URI.create("https://auth.example.test/"))
                .packageInfo(new PackageInfo()).facetId("facet").registrationRequestPath("/reg")
                .registrationResponsePath("/reg").authenticationRequestPath("/auth").authenticationResponsePath("/auth")
                .deregistrationRequestPath("/dereg").dispatchTargetResourcePath("/targets").deviceResourcePath("/devices")
                .networkTimeoutInSeconds(60).authenticationRetryIntervalInSeconds(1).authenticationMaxRetries(3)
                .userInteractionTimeoutInSeconds(10).build();
        urls = new UrlResolver((AuthRecordStore) DaggerComponent.getServiceProvider(component).get(), configuration);
    }

    /** PIN change: the context the PIN changer gets first, and the one it gets back when an attempt falls in a cool-down. */
    @Test
    public void pinChangerContextsAndCoolDown() throws Exception {
        PinProtectionChecker checker = AuthModule.provideRepository(new PinOperations(mainThread()),
                (TokenStore) DaggerComponent.getRepositoryProvider(component).get(), crypto(), runner(), timeouts(), urls);
        // As PinAuthenticatorOperation.change builds it.
        PinChangeContext first = PinAuthenticatorOperation.newChangeContext("alice",
                (PinAuthenticatorProtectionStatus) checker.getProtectionStatus("alice"), null);
        assertEquals("alice", first.username());
        assertTrue(first.authenticatorProtectionStatus() instanceof PinAuthenticatorProtectionStatus.Unlocked);
        assertFalse(first.lastRecoverableError().isPresent());

        // Three wrong old PINs: the third starts a 60 s cool-down, in which changeSecret's next attempt is refused.
        for (int i = 0; i < 3; i++) {
            checker.session.nextState(true);
        }
        AuthenticatorErrorException refused = assertThrows(AuthenticatorErrorException.class,
                () -> checker.prepareAttempt(checker.session.nextState(false)));
        // As PinChangeTask.onFailure builds it for asking the changer again.
        PinChangeContext retry = PinAuthenticatorOperation.newChangeContext("alice",
                (PinAuthenticatorProtectionStatus) refused.getPayload(), (PinChangeRecoverableError) refused.getRecoverableError());
        assertTrue(retry.lastRecoverableError().get() instanceof PinChangeRecoverableError.InvalidPin);
        PinAuthenticatorProtectionStatus.LastAttemptFailed status =
                (PinAuthenticatorProtectionStatus.LastAttemptFailed) retry.authenticatorProtectionStatus();
        assertEquals(2, status.remainingRetries());
        assertTrue(status.coolDownTimeInSeconds() > 0);
    }

    /** A restored session holds a run-out timer: a wrong PIN still starts its cool-down, in which the next one isn't counted. */
    @Test
    public void wrongPinAfterRestoreStartsCoolDown() {
        PinOperations session = new PinOperations(mainThread(), Arrays.asList(60, 60));
        session.restore(session.createToken("alice"));
        session.nextState(true);
        Object status = session.nextState(true);
        assertEquals(2, ((PinAuthenticatorProtectionStatus.LastAttemptFailed) status).remainingRetries());
    }

    /**
     * Password change: the new password is checked with the app's own policy, and the wrong old passwords the session allows
     * lock the password out. The session gets the SDK's retry delays (0, 0, 60, 180 s) without their waits.
     */
    @Test
    public void passwordCheckedWithAppPolicyThenLockedOut() throws Exception {
        PasswordChangeErrorHelper checker = AuthModule.provideDataSource(
                new PasswordPolicyOperation(mainThread(), Arrays.asList(0, 0, 0, 0)),
                (TaggedOperationError) DaggerComponent.getLoggerProvider(component).get(), crypto(), runner(), timeouts(), urls);
        // changeSecret's check of the new password: the policy runs on the main thread while the SDK's worker waits.
        FutureTask<Optional<?>> check = new FutureTask<>(() -> checker.session.tryFinish("new secret".toCharArray(), new AllowAllPolicy()));
        new Thread(check).start();
        for (int i = 0; i < 200 && !check.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(check.get(1, TimeUnit.SECONDS).isPresent());

        for (int i = 0; i < 5; i++) {
            checker.session.nextState(true);
        }
        Object status = checker.session.nextState(false);
        assertTrue(status instanceof PasswordAuthenticatorProtectionStatus.LockedOut);
        AuthenticatorException lockout = assertThrows(AuthenticatorException.class, () -> checker.prepareAttempt(status));
        assertFalse(lockout instanceof AuthenticatorErrorException);
        assertEquals(AuthenticatorStatusCode.UAF_CMD_STATUS_USER_LOCKOUT, lockout.getStatusCode());
    }

    /** The salt string reads back as 16 salt bytes, in the Base64 that updateKey stores salts in. */
    @Test
    public void saltStringDecodesToSaltBytes() {
        assertEquals(16, ByteString.decodeBase64(crypto().getSaltString()).size());
    }

    private ExecutorHook mainThread() {
        return (ExecutorHook) DaggerComponent.getPreferencesProvider(component).get();
    }

    private CryptoHelper crypto() {
        return (CryptoHelper) DaggerComponent.getNetworkProvider(component).get();
    }

    private TaskRunner runner() {
        return (TaskRunner) DaggerComponent.getAuthStoreProvider(component).get();
    }

    private TimeoutProvider timeouts() {
        return (TimeoutProvider) DaggerComponent.getOkHttpClientProvider(component).get();
    }
}
