/*
 * Sends an authentication request. handle passes the post body, URI, headers, cookie callback,
 * HTTP session and retry policy to perform. perform logs the body, submits ReflectiveInitHook to
 * the task runner, wraps the inputs in an AuthRequestHandler and a HeaderConsumer, and then builds
 * a RetryOperation with the executor and starts it. The instance and static entry points reduce
 * fixed codes modulo a value derived from SeedGenerator3.getSeed() and return null for remainders
 * they do not handle.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.operation.RetryPolicy;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.net.URI;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class MobileAuthRequestSender implements Callback3 {
    /**
     * The tag is computed once, when the class loads, from two values taken from
     * SeedGenerator.getSeedInt(), and every instance shares it.
     */
    private static String logTag = StringDecryptor.decodeWithOffsets("", (short) (SeedGenerator.getSeedInt() ^ -1084), (short) (SeedGenerator.getSeedInt() ^ -23041));

    private final Configuration configuration;
    private final ConfigReader requestFactory;
    private final TaskExecutor2 executor;
    private final TaskRunner taskRunner;

    @Inject
    public MobileAuthRequestSender(final Configuration configuration, final ConfigReader requestFactory,
                                   final TaskExecutor2 executor, final TaskRunner taskRunner) {
        this.configuration = configuration;
        this.requestFactory = requestFactory;
        this.executor = executor;
        this.taskRunner = taskRunner;
    }

    public static void executeRequest(final AuthRequestHandler authRequestHandler, final RequestHeaders requestHeaders, final RetryOperation retryOperation) {
        performStatic(172570, authRequestHandler, requestHeaders, retryOperation);
    }

    private static void startRequest(final AuthRequestHandler authRequestHandler, final RequestHeaders requestHeaders, final RetryOperation retryOperation) {
        performStatic(232598, authRequestHandler, requestHeaders, retryOperation);
    }

    // Sends the request when the operation code reduces to the send operation
    private Object perform(int operationCode, Object... params) {
        // Any other remainder returns null without sending anything, so handle does nothing if its
        // code does not reduce to 2499.
        if (operationCode % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 2499) {
            return null;
        }
        int count = 0;
        // params must hold these six values in this order, matching handle's parameters; a value
        // of the wrong type fails with ClassCastException.
        final String post = (String) params[0];
        final URI authUri = (URI) params[1];
        final RequestHeaders requestHeaders = (RequestHeaders) params[2];
        final CookieCallback cookieCallback = (CookieCallback) params[3];
        final HttpSession httpSession = (HttpSession) params[4];
        final RetryPolicy retryPolicy = (RetryPolicy) params[5];
        final String tag = logTag;
        final StringBuilder builder = new StringBuilder();
        short seed = (short) (ShiftSeed.value() ^ 0xffffc672);
        int[] codes = new int[44];
        CharIterator iterator = new CharIterator("");
        while (iterator.hasNext()) {
            int ch = iterator.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            // Each code of the log prefix is raised by an XorTable.key entry XOR (twice seed plus
            // the position).
            codes[count] = codec.fromCode((XorTable.key[count % XorTable.key.length] ^ seed + seed + count) + code);
            count++;
        }
        Logger.debug(tag, builder.append(new String(codes, 0, count)).append(post).toString());
        // The hook is submitted on every send, before the handler is built.
        taskRunner.submit(ReflectiveInitHook.class);

        // A new handler, consumer and retry operation are created on each call, so no per-request
        // state stays on this instance. Only the injected configuration, requestFactory and
        // executor are reused.
        final AuthRequestHandler authRequestHandler = new AuthRequestHandler(post, authUri, requestHeaders, cookieCallback, httpSession,
                configuration, requestFactory);

        final HeaderConsumer headerConsumer = new HeaderConsumer(authRequestHandler, requestHeaders);

        final RetryOperation retryOperation = new RetryOperation(retryPolicy, executor, headerConsumer);
        // Starting the retry operation is the last step, and perform returns null without
        // reporting anything to the caller.
        retryOperation.start();
        return null;
    }

    // Static operations are selected by the operation code reduced by a runtime seed
    public static Object performStatic(int operationCode, Object... params) {
        // This is the static counterpart of perform. Remainder 1 runs startRequest, 2 returns the
        // log tag, and 5 passes the handler, retry operation and headers to
        // AuthRequestHandler.submitRequest, reordered to match that method's parameters.
        int index = operationCode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (index) {
            case 1:
                startRequest((AuthRequestHandler) params[0], (RequestHeaders) params[1], (RetryOperation) params[2]);
                return null;
            case 2:
                return logTag;
            case 5: {
                AuthRequestHandler authRequestHandler = (AuthRequestHandler) params[0];
                RequestHeaders requestHeaders = (RequestHeaders) params[1];
                AuthRequestHandler.submitRequest(authRequestHandler, (RetryOperation) params[2], requestHeaders);
                return null;
            }
            default:
                return null;
        }
    }

    public Object dispatch(int operationCode, Object... params) {
        return perform(operationCode, params);
    }

    @Override
    public void handle(final String post, final URI authUri, final RequestHeaders requestHeaders,
                       final CookieCallback cookieCallback, final HttpSession httpSession,
                       final RetryPolicy retryPolicy) {
        perform(195076, post, authUri, requestHeaders, cookieCallback, httpSession, retryPolicy);
    }

    static String getLogTag() {
        // A null result comes back unless this code reduces to 2.
        return (String) performStatic(32515);
    }
}
