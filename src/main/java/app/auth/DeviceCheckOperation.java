/*
 * Configures and runs a device information check. Request headers and a result consumer are stored
 * on the instance, and execution hands both to the DeviceInfoChecker supplied at construction. All
 * public methods route through one selector switch. The consumer must be set first, or execution
 * fails with NullPointerException. Headers default to RequestHeaders.create().
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.DeviceInformationCheck;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationCheckResult;
import ch.nevis.mobile.sdk.api.operation.HttpOperation;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Objects;

public class DeviceCheckOperation
implements DeviceInformationCheck {
    private final DeviceInfoChecker checker;
    /**
     * The default lets a check run without requestHeaders ever being called.
     */
    private RequestHeaders headers = RequestHeaders.create();
    private Consumer<DeviceInformationCheckResult> resultConsumer;

    public DeviceCheckOperation(DeviceInfoChecker deviceInfoChecker) {
        this.checker = Objects.requireNonNull(deviceInfoChecker);
    }

    /**
     * The branch is chosen by the selector's remainder against the seed-derived divisor. Storing
     * branches null-check their argument and return this for chaining. Unmatched remainders return
     * null.
     */
    private Object route(int n, Object ... objectArray2) {
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1: {
                this.headers = Objects.requireNonNull((RequestHeaders)objectArray2[0]);
                return this;
            }
            case 562: {
                short s = (short)(EntropySource.randomInt() ^ 0x9B0);
                int[] codes = new int[13];
                CodePointIterator iterator = new CodePointIterator("");
                int count = 0;
                while (iterator.hasNext()) {
                    int c = iterator.nextChar();
                    CharCodec codec = CharCodec.forCode(c);
                    codes[count] = codec.decodeChar(s + s + s + count + codec.encodeChar(c));
                    count++;
                }
                // Fails before the checker is called if no consumer was registered, using a
                // decoded message.
                Objects.requireNonNull(this.resultConsumer, new String(codes, 0, count));
                // The outcome arrives through the consumer, so this branch itself returns null.
                this.checker.check(this.headers, this.resultConsumer);
                return null;
            }
            case 1638: {
                this.resultConsumer = Objects.requireNonNull((Consumer)objectArray2[0]);
                return this;
            }
            // Delegates to withHeaders, which re-enters route with its own selector.
            case 1938: {
                return this.withHeaders((RequestHeaders)objectArray2[0]);
            }
        }
        return null;
    }

    @Override
    public DeviceInformationCheck requestHeaders(RequestHeaders requestHeaders) {
        return (DeviceInformationCheck)this.route(237032, requestHeaders);
    }

    @Override
    public void execute() {
        this.route(48081, new Object[0]);
    }

    @Override
    public DeviceInformationCheck onResult(Consumer<DeviceInformationCheckResult> consumer) {
        return (DeviceInformationCheck)this.route(136692, consumer);
    }

    public Object dispatch(int n, Object ... objectArray) {
        return this.route(n, objectArray);
    }

    public DeviceInformationCheck withHeaders(RequestHeaders requestHeaders) {
        return (DeviceInformationCheck)this.route(122550, requestHeaders);
    }
}
