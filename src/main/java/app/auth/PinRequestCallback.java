/*
 * Receives the outcome of one HTTP attempt for a RetryingRequest and decides whether to process
 * the response or send another attempt. The three callback methods and handleNotFound pass a code
 * to dispatchEvent, which reduces it modulo a seed-derived divisor to pick a branch. The finished
 * flag is the only state the branches share. Once the retry branch sets it, later responses
 * handled by the logging branch always lead to another send instead of response processing.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;

import java.io.IOException;

import okhttp3.Headers;

class PinRequestCallback implements DownloadCallback {
    final RetryingRequest session;
    final HttpSession request;
    final RedeemRequest listener;
    /**
     * Set only by the retry branch and never cleared, so it lasts for the life of this callback.
     */
    private boolean finished;

    PinRequestCallback(RetryingRequest session, HttpSession request, RedeemRequest listener) {
        this.session = session;
        this.request = request;
        this.listener = listener;
        this.finished = false;
    }

    @Override
    public void onFailure(IOException error) {
        dispatchEvent(120004, error);
    }

    @Override
    public void onResponseRetry(String body, int status, Headers headers) {
        dispatchEvent(32413, body, status, headers);
    }

    @Override
    public void onResponseReceived(String body, int status, Headers headers) {
        dispatchEvent(37408, body, status, headers);
    }

    private void handleNotFound(String body, int status, Headers headers) {
        dispatchEvent(80034, body, status, headers);
    }

    private Object dispatchEvent(int code, Object... args) {
        switch(code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2: {
                String body = (String) args[0];
                Integer status = (Integer) args[1];
                int statusCode = status.intValue();
                Headers headers = (Headers) args[2];
                // Looks up which pending attempt just answered. The branch logs it together with
                // the status and body before deciding what to do next.
                int attemptIndex = RetryingRequest.getAttemptIndex(this.session).get();
                DeviceInformation.IdUsernamePair pair = (DeviceInformation.IdUsernamePair) RetryingRequest.getPendingAttempts(this.session).get(attemptIndex);
                String tag = DeviceInformationService2.getSessionTag();
                StringBuilder builder = new StringBuilder();
                short prefixKey = (short) (LogSeed.value() ^ 0x10c9);
                int[] prefixChars = new int[31];
                CodePointReader prefixReader = new CodePointReader("");
                int prefixLength = 0;
                while (prefixReader.hasNext()) {
                    int codePoint = prefixReader.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // Each character's key is the doubled prefix key plus its index, so the same
                    // code point decodes differently at each position.
                    prefixChars[prefixLength] = codec.decodeChar(prefixKey + prefixKey + prefixLength + codec.encodeChar(codePoint));
                    prefixLength++;
                }
                StringBuilder prefixed = builder.append(new String(prefixChars, 0, prefixLength)).append(pair);
                short suffixKey = (short) (KeySeed.value() ^ 0x30e9);
                int[] suffixChars = new int[27];
                CodePointReader suffixReader = new CodePointReader("");
                int suffixLength = 0;
                while (suffixReader.hasNext()) {
                    int codePoint = suffixReader.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    suffixChars[suffixLength] = codec.decodeChar(codec.encodeChar(codePoint) - (suffixKey + suffixKey + suffixKey + suffixLength));
                    suffixLength++;
                }
                String message = prefixed.append(new String(suffixChars, 0, suffixLength)).toString();
                short labelKey = (short) (MersenneRandom.nextInt() ^ 0xffff9c1d);
                int[] labelChars = new int[3];
                CodePointReader labelReader = new CodePointReader("");
                int labelLength = 0;
                while (labelReader.hasNext()) {
                    int codePoint = labelReader.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    labelChars[labelLength] = codec.decodeChar(codec.encodeChar(codePoint) - (labelKey + labelKey + labelLength));
                    labelLength++;
                }
                Logger.debug(tag, message, status, new String(labelChars, 0, labelLength), body);
                // the last pending attempt reports its response unless a retry already finished the flow
                if(RetryingRequest.getPendingAttempts(this.session).size() == attemptIndex + 1 && !this.finished) {
                    // With three pending attempts and index 2, 3 == 2 + 1, so the response is
                    // processed with the session's error consumer and callback. At index 0 or 1,
                    // another attempt is sent with this same callback.
                    RetryingRequest.callProcessResponse(this.session, this.request, statusCode, body, headers, RetryingRequest.getErrorConsumer(this.session), RetryingRequest.getCallback(this.session));
                } else {
                    RetryingRequest.callSendAttempt(this.session, this.request, this.listener, this);
                }
                break;
            }
            case 2394: {
                String body = (String) args[0];
                int statusCode = ((Integer) args[1]).intValue();
                Headers headers = (Headers) args[2];
                // A 404 is routed to handleNotFound, which re-enters dispatchEvent with its own
                // code. Any other status is processed directly.
                if(statusCode == 404) {
                    this.handleNotFound(body, statusCode, headers);
                } else {
                    RetryingRequest.callProcessResponse(this.session, this.request, statusCode, body, headers, RetryingRequest.getErrorConsumer(this.session), RetryingRequest.getCallback(this.session));
                }
                break;
            }
            case 2401: {
                String body = (String) args[0];
                ((Integer) args[1]).intValue();
                Headers headers = (Headers) args[2];
                // Finished is set before sending, so any later response reaching the logging
                // branch goes to another send instead of response processing.
                this.finished = true;
                RetryingRequest.callSendAttempt(this.session, this.request, this.listener, this);
                break;
            }
            case 2457: {
                IOException error = (IOException) args[0];
                // Network errors are passed straight to the session's failure handler, together
                // with its error consumer and callback.
                RetryingRequest.callHandleNetworkFailure(this.session, this.request, error, RetryingRequest.getErrorConsumer(this.session), RetryingRequest.getCallback(this.session));
                break;
            }
            default:
                return null;
        }

        // Every branch returns null, so invoke gives callers no value.
        return null;
    }

    public Object invoke(int code, Object... args) {
        return this.dispatchEvent(code, args);
    }
}
