package app.auth;

import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.io.IOException;
import java.net.URI;
import java.util.Set;

import okhttp3.Headers;

class AuthCallback implements DownloadCallback {
    final HttpClient context;
    final HttpSession callback;
    final Consumer listener;
    final Runnable onDone;
    final String key;
    final Set pending;
    final RequestHeaders headers;
    final Set completed;

    private Object dispatch(int i, Object... ob) {
        int operation = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (operation){
            case 2394: {
                String url = (String) ob[0];
                int code = (int) ob[1];
                Headers headers = (Headers) ob[2];
                URI uri = (URI) HttpClient.accessUrlResolver(this.context).findUrlById(key).get();
                HttpClient deviceInfoSyncService = this.context;
                HttpClient.accessDispatchOperationError(deviceInfoSyncService, this.listener, HttpClient.accessCreateRequestError(deviceInfoSyncService, uri, url, code, headers, AuthenticatorVersion.DEFAULT_VERSION, this.headers, this.callback));
                break;
            }
            case 2401: {
                String url = (String) ob[0];
                int code = (int) ob[1];
                Headers headers = (Headers) ob[2];
                for (EnrollmentStatus status : (Set<EnrollmentStatus>) this.pending) {
                    AuthOperation createOperation = HttpClient.accessAssertionBuilder(this.context).resolveSession(status, this.key);
                    HttpClient.accessAuthenticatorClient(this.context).resetCredential(this.key, createOperation);
                }
                try {
                    if (this.completed.size() == this.pending.size()) {
                        HttpClient.accessLocalDataStore(this.context).setUsername(this.key);
                    }
                    HttpClient.accessDispatchCallback(this.context, this.onDone);
                } catch (OperationException3 e) {
                    Logger.logThrowable(HttpClient.accessLogTag(), e, new Object[]{CipherHelper.decodeString("", (short) ((RandomSource.nextInt2() ^ 15059)), (short) ((RandomSource.nextInt2() ^ 7684))) + e});
                    throw new IllegalStateException(e);
                }
                break;
            }
            case 2457: {
                IOException error = (IOException) ob[0];
                StringBuilder sb = new StringBuilder();
                short k = (short) ((SeedGenerator.getSeedInt() ^ 0xffffe54d));
                int[] codes = new int[49];
                CharCursor cursor = new CharCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int nextChar = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(nextChar);
                    codes[count] = codec.decodeChar((k ^ count) + codec.encodeChar(nextChar));
                    count++;
                }
                String message = sb.append(new String(codes, 0, count)).append(error).toString();
                Logger.logThrowable(HttpClient.accessLogTag(), error, new Object[]{message});
                HttpClient.accessDispatchOperationError(this.context, this.listener, new SdkWrapperException(message, error));
                break;
            }
        }
        return null;
    }

    AuthCallback(HttpClient authenticatorService, Set pending, String key, Set completed, Runnable onFinished, Consumer consumer, RequestHeaders requestHeaders, HttpSession httpSession) {


        this.context = authenticatorService;
        this.pending = pending;
        this.key = key;
        this.completed = completed;
        this.onDone = onFinished;
        this.listener = consumer;
        this.headers = requestHeaders;
        this.callback = httpSession;
    }

    @Override
    public void onResponseReceived(String url, int code, Headers headers) {
        dispatch(34907, new Object[]{url, Integer.valueOf(code), headers});
    }

    @Override
    public void onResponseRetry(String url, int code, Headers headers) {
        dispatch(119948, new Object[]{url, Integer.valueOf(code), headers});
    }

    @Override
    public void onFailure(IOException iOException) {
        dispatch(92493, new Object[]{iOException});
    }

    public Object dispatchCall(int i, Object... ob) {
        return dispatch(i, ob);
    }
}
