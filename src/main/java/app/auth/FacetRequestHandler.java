/*
 * Listener that continues a FIDO operation once an origin arrives, or reports an untrusted-facet
 * failure. The message path logs the origin and stores it on the request. It then resolves
 * authenticators against the registered statuses, selects one, and passes that authenticator's
 * policy on to the owner. Every failure is recorded through the owner's context factory and
 * reported to the operation's error handler. The result path records UNTRUSTED_FACET_ID and
 * reports the exception it received. All state comes from the owning FidoOperationHandler and the
 * OperationParams given at construction.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

import java.util.Set;

class FacetRequestHandler implements FingerprintCallbackListener {
    /**
     * The operation state passed in at construction supplies the request, headers, protocol and
     * error handler used in every report.
     */
    final OperationParams context;
    final FidoOperationHandler owner;
    FacetRequestHandler(FidoOperationHandler owner, OperationParams params) {
        this.owner = owner;
        this.context = params;
    }
    private Object dispatch2(int i, Object... objArr) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2435: {
                String origin = (String) objArr[0];
                String logTag = owner.tag();
                StringBuilder builder = new StringBuilder();
                short seedA = (short) (SeedGenerator3.getSeed() ^ 0x4ca8);
                short seedB = (short) (SeedGenerator3.getSeed() ^ 0x1b48);
                int[] iArr = new int[43];
                CharCursor cursor = new CharCursor("");
                int i2 = 0;
                while (cursor.hasNext()) {
                    int nextChar = cursor.nextChar();
                    CharCodec lookup = CharCodec.forCode(nextChar);
                    iArr[i2] = lookup.decodeChar(seedA + i2 + lookup.encodeChar(nextChar) + seedB);
                    i2++;
                }
                Logger.debug(logTag, builder.append(new String(iArr, 0, i2)).append(origin).toString());
                // The origin is stored before the empty check, so the request passed to
                // recordFailure carries even a rejected origin.
                this.context.getRequest().setOrigin(origin);
                // A null or empty origin ends the flow as UNTRUSTED_FACET_ID before any
                // authenticator lookup happens.
                if (StringUtils.isNullOrEmpty(origin)) {
                    owner.contextFactory(owner).recordFailure(FidoErrorCode.UNTRUSTED_FACET_ID, this.context.getOperation(), this.context.getHeaders(), this.context.getRequest(), this.context.getProtocol());
                    owner.reportResult(owner, this.context.getErrorHandler(), new FidoException(FidoErrorCode.UNTRUSTED_FACET_ID));
                    return null;
                }
                EnrollmentStatus selected;
                try {
                    // The registered statuses are used twice: first to resolve candidates from the
                    // request policy, then to select one of them.
                    Set<EnrollmentStatus> статусЗарегистрировано = owner.policyEvaluator(owner).getRegisteredStatuses();
                    Descriptor policy = this.context.getRequest().getDispatch().getSettings();
                    AuthenticatorSet4 authenticators = owner.clientFactory(owner).resolve(policy, статусЗарегистрировано);
                    // The resolved set must be stored on the request before selection, because
                    // selectAuthenticator reads it through the context.
                    this.context.getRequest().setAuthenticators(authenticators);
                    selected = owner.selectAuthenticator(owner, this.context, статусЗарегистрировано);
                } catch (FidoException e2) {
                    String errorTag = owner.tag();
                    short seedC = (short) (SeedGenerator3.getSeed() ^ 0x2b3a);
                    int[] iArr2 = new int[47];
                    CharCursor cursor2 = new CharCursor("");
                    int i3 = 0;
                    while (cursor2.hasNext()) {
                        int nextChar2 = cursor2.nextChar();
                        CharCodec lookup2 = CharCodec.forCode(nextChar2);
                        iArr2[i3] = lookup2.decodeChar((seedC ^ i3) + lookup2.encodeChar(nextChar2));
                        i3++;
                    }
                    Logger.error(errorTag, e2, new String(iArr2, 0, i3));
                    owner.contextFactory(owner).recordFailure(e2.getErrorCode(), this.context.getOperation(), this.context.getHeaders(), this.context.getRequest(), this.context.getProtocol());
                    owner.reportResult(owner, this.context.getErrorHandler(), e2);
                    return null;
                }
                ClientStateBase authenticatorPolicy = selected.getPolicy();
                try {
                    // On success the selected policy is handed on and the handler returns at once.
                    owner.notifyFailureTo(owner, this.context, authenticatorPolicy);
                    return null;
                } catch (FidoException e) {
                    String errorTag = owner.tag();
                    short seedD = (short) (SeedGenerator.getSeedInt() ^ 0xffffa478);
                    short seedE = (short) (SeedGenerator.getSeedInt() ^ 0xfffffcb7);
                    int[] iArr3 = new int[36];
                    CharCursor cursor3 = new CharCursor("");
                    int i4 = 0;
                    while (cursor3.hasNext()) {
                        int nextChar3 = cursor3.nextChar();
                        CharCodec lookup3 = CharCodec.forCode(nextChar3);
                        iArr3[i4] = lookup3.decodeChar((i4 * seedE ^ seedD) + lookup3.encodeChar(nextChar3));
                        i4++;
                    }
                    Logger.error(errorTag, e, new String(iArr3, 0, i4));
                    owner.contextFactory(owner).recordFailure(e.getErrorCode(), this.context.getOperation(), this.context.getHeaders(), this.context.getRequest(), this.context.getProtocol());
                    // Unlike the first catch, this path also starts a new session for the request
                    // before reporting the error.
                    owner.newSession(owner, this.context.getRequest());
                    owner.reportResult(owner, this.context.getErrorHandler(), e);
                    return null;
                }
            }
            case 2485: {
                FidoException eUntrusted = (FidoException) objArr[0];
                Logger.debug(owner.tag(), ClassNames.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x4d77), (short) (SeedGenerator3.getSeed() ^ 22095)) + eUntrusted.getErrorCode());
                // The recorded code is always UNTRUSTED_FACET_ID, whatever code the received
                // exception carries; that code is only logged, and the exception itself goes to
                // the error handler.
                owner.contextFactory(owner).recordFailure(FidoErrorCode.UNTRUSTED_FACET_ID, this.context.getOperation(), this.context.getHeaders(), this.context.getRequest(), this.context.getProtocol());
                owner.reportResult(owner, this.context.getErrorHandler(), eUntrusted);
                return null;
            }
            default:
                return null;
        }
    }

    public Object dispatch(int i, Object... objArr) {
        return dispatch2(i, objArr);
    }

    @Override
    public void onResult(FidoException eOrigin) {
        // The constant selector is reduced modulo the seed-derived divisor inside dispatch2 to
        // choose the case.
        dispatch2(110028, eOrigin);
    }

    @Override
    public void onMessage(String message) {
        dispatch2(147493, message);
    }
}
