package app.auth;

import ch.nevis.mobile.sdk.api.authorization.SessionProvider;
import ch.nevis.mobile.sdk.util.DefaultNetworkError;

import java.io.IOException;
import java.net.URI;

import okhttp3.Headers;

class HttpResponseCallback implements DownloadCallback {

    final SdkConfig3 listener;
    final FidoAuthenticationOperation client;
    final URI uri;

    HttpResponseCallback(FidoAuthenticationOperation client, URI uri, SdkConfig3 listener) {
        this.client = client;
        this.uri = uri;
        this.listener = listener;
    }

    @Override
    public void onResponseReceived(String body, int code, Headers headers) {

        StringBuilder ksBuilder = new StringBuilder();
        short key;
        int[] chars;
        int count = 0;
        {
            key = (short) (OffsetSeed.value() ^ 0x7ed);
            chars = new int[66];
            CharCursor cursor = new CharCursor("");
            while (cursor.hasNext()) {
                final int value = cursor.nextChar();
                CharCodec codec = CharCodec.forCode(value);
                chars[count] = codec.decodeChar(key + key + count + codec.encodeChar(value));
                count++;
            }
        }
        String message = ksBuilder.append(new String(chars, 0, count)).append(code)
                .append(StringCipher.decodeMixed("", (short) (XorSeed.value() ^ 0x6f93))).append(body).toString();
        Logger.info(FidoAuthenticationOperation.getLogTag(), message);
        FidoAuthenticationOperation.finishSession(client, listener,
                new OperationException4(DefaultNetworkError.createHttpError(code), message, null),
                SessionProvider.EmptySessionProvider.instance()
        );
    }

    @Override
    public void onResponseRetry(String body, int code, Headers headers) {

        try {
            final ServerResponse registration = FidoAuthenticationOperation.getRegistrationInfo(client,
                    body
            );
            FidoAuthenticationOperation.processRegistration(client, registration, uri, listener);
        } catch (FidoException fe) {
            if (fe instanceof UafStatusException) {
                String tag = FidoAuthenticationOperation.getLogTag();
                StringBuilder builder = new StringBuilder();
                short key;
                short offset;
                int[] chars;
                int count = 0;
                {
                    key = (short) (ShiftSeed.value() ^ 0xffff9405);
                    offset = (short) (ShiftSeed.value() ^ 0xffffca71);
                    chars = new int[59];
                    CharCursor cursor = new CharCursor("");
                    while (cursor.hasNext()) {
                        final int value = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(value);
                        chars[count] = codec.decodeChar(codec.encodeChar(value) - (key + count) + offset);
                        count++;
                    }
                }
                UafStatusException statusException = (UafStatusException) fe;
                Logger.logThrowable(tag, fe, builder.append(new String(chars, 0, count))
                        .append(statusException.getStatus()).toString()
                );
            } else {
                Logger.logThrowable(FidoAuthenticationOperation.getLogTag(), fe,
                        TextCipher.decode("", (short) (SelectorSeed.value() ^ 0x4e4f)) + fe.getErrorCode()
                );
            }
            FidoAuthenticationOperation.handleFailure(client, fe, uri, listener);
        }
    }

    @Override
    public void onFailure(IOException exception) {
        final String message = StringCipher.decode("", (short) (MaskSeed.value() ^ 0x2c84)) + exception;
        Logger.traceWithCause(FidoAuthenticationOperation.getLogTag(), exception
                , message
        );
        FidoAuthenticationOperation.finishSession(client, listener,
                new OperationException4(DefaultNetworkError.createConnectivityError(), message,
                exception),
                SessionProvider.EmptySessionProvider.instance()
        );
    }
}
