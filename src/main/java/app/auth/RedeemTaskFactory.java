package app.auth;

import ch.nevis.mobile.sdk.api.localdata.LocalData;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.net.URI;
import java.util.Objects;
import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * Creates out-of-band tasks.
 */
@MobileAuthenticationClientScoped
public class RedeemTaskFactory {

    @Inject
    public RedeemTaskFactory(
            final EnrollmentOperationFactory settings,
            final ExecutorHook transport,
            final Executor executor,
            final LocalData localData
    ) {
        this.settings = Objects.requireNonNull(settings);
        this.transport = Objects.requireNonNull(transport);
        this.executor = Objects.requireNonNull(executor);
        this.localData = Objects.requireNonNull(localData);
    }

    // Selects the member by the slot modulo the seed-derived key.
    private Object route(int slot, Object... args) {
        switch (slot % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1: {
                Runnable task = (Runnable) args[0];
                return new OutOfBandAuthenticationOperation(task);
            }
            case 2: {
                URI uri = (URI) args[0];
                Runnable task = (Runnable) args[1];
                return new CallbackData(uri, settings, localData, transport, executor, task);
            }
            default:
                return null;
        }
    }

    /**
     * Creates a redeem task for the given URI.
     *
     * @param data  The URI to redeem.
     * @param task  The task to run.
     */
    public CallbackData createRedeemTask(final URI data, final Runnable task) {
        return (CallbackData) route(210086, data, task);
    }

    /**
     * Wraps the provided task in a basic task.
     *
     * @param task The task to run.
     */
    public OutOfBandAuthenticationOperation wrapTask(final Runnable task) {
        return (OutOfBandAuthenticationOperation) route(220089, task);
    }

    public Object dispatch(int slot, Object... args) {
        return route(slot, args);
    }

    private final EnrollmentOperationFactory settings;

    private final ExecutorHook transport;

    private final Executor executor;

    private final LocalData localData;
}
