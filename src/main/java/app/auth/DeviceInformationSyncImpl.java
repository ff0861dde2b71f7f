/*
 * Builds and runs a device-information sync for the SDK's DeviceInformationSync interface. The
 * setter methods store headers, the mismatch set and the result consumer; each rejects null and
 * returns this for chaining. execute then requires that mismatches and a consumer were supplied
 * and passes all three, together with a new default session from SessionAuthorizer, to
 * SdkOperations.syncDeviceInformation. Each method routes through one dispatch chosen by the
 * remainder of its call code, and a remainder without a case returns null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.DeviceInformationMismatch;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationSync;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationSyncResult;
import ch.nevis.mobile.sdk.api.operation.HttpOperation;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Objects;
import java.util.Set;

public class DeviceInformationSyncImpl implements DeviceInformationSync {

  private final SdkOperations requestSender;
  private final SessionAuthorizer syncSettings;
  /**
   * Stays null until mismatches(...) is called, and execute fails with a NullPointerException
   * while it is still null.
   */
  private Set<DeviceInformationMismatch> mismatchSet;
  /**
   * Starts from RequestHeaders.create(), so calling requestHeaders before execute is optional.
   */
  private RequestHeaders requestHeaders = RequestHeaders.create();
  private Consumer<DeviceInformationSyncResult> resultConsumer;

  public DeviceInformationSyncImpl(final SdkOperations sdkOperations, final SessionAuthorizer sessionAuthorizer) {
    this.requestSender = Objects.requireNonNull(sdkOperations);
    this.syncSettings = Objects.requireNonNull(sessionAuthorizer);
  }

  public DeviceInformationSync withHeaders(final RequestHeaders requestHeaders) {
    return (DeviceInformationSync) dispatch(142558, requestHeaders);
  }

  @Override
  public DeviceInformationSync requestHeaders(final RequestHeaders requestHeaders) {
    return (DeviceInformationSync) dispatch(54459, requestHeaders);
  }

  @Override
  public DeviceInformationSync mismatches(final Set<DeviceInformationMismatch> mismatches) {
    return (DeviceInformationSync) dispatch(8946, mismatches);
  }

  @Override
  public DeviceInformationSync onResult(final Consumer<DeviceInformationSyncResult> resultConsumer) {
    return (DeviceInformationSync) dispatch(21647, resultConsumer);
  }

  @Override
  public void execute() {
    dispatch(5564);
  }

  public Object invokeDispatch(int code, Object... args) {
    return dispatch(code, args);
  }

  // The call code is reduced by a runtime seed to select the operation.
  private Object dispatch(int code, Object... args) {
    switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1: {
        // Checks the argument at once, so a null header set fails here rather than later at send
        // time.
        this.requestHeaders = Objects.requireNonNull((RequestHeaders) args[0]);
        return this;
      }
      // Runs the send. It first checks the mismatch set and the consumer against decoded messages,
      // so a missing setter call fails before any request is made.
      case 562: {
        Set<DeviceInformationMismatch> mismatches = this.mismatchSet;
        short mismatchKey = (short) (SeedTable.getSeed() ^ 0x40f3);
        int[] mismatchChars = new int[15];
        CodePointReader mismatchReader = new CodePointReader("");
        int mismatchCount = 0;
        while (mismatchReader.hasNext()) {
          int codePoint = mismatchReader.next();
          CharShifter shifter = CharShifter.of(codePoint);
          mismatchChars[mismatchCount] = shifter.fromValue(mismatchKey + mismatchKey + mismatchKey + mismatchCount + shifter.toValue(codePoint));
          mismatchCount++;
        }
        Objects.requireNonNull(mismatches, new String(mismatchChars, 0, mismatchCount));
        Consumer<DeviceInformationSyncResult> consumer = resultConsumer;
        short consumerKey = (short) (SeedCache.getSeed() ^ 0xffff9602);
        int[] consumerChars = new int[13];
        CodePointReader consumerReader = new CodePointReader("");
        int consumerCount = 0;
        while (consumerReader.hasNext()) {
          int codePoint = consumerReader.next();
          CharShifter shifter = CharShifter.of(codePoint);
          consumerChars[consumerCount] = shifter.fromValue(shifter.toValue(codePoint) - (consumerKey + consumerCount));
          consumerCount++;
        }
        Objects.requireNonNull(consumer, new String(consumerChars, 0, consumerCount));
        // Reads the fields again instead of the checked locals and asks the authorizer for a new
        // default session on every execute.
        requestSender.syncDeviceInformation(this.mismatchSet, this.requestHeaders, this.resultConsumer,
          this.syncSettings.createDefaultSession());
        return null;
      }
      case 1443: {
        // Stores the caller's set itself, so any change the caller makes to it before execute is
        // what gets sent.
        this.mismatchSet = Objects.requireNonNull((Set) args[0]);
        return this;
      }
      case 1639: {
        this.resultConsumer = Objects.requireNonNull((Consumer) args[0]);
        return this;
      }
      case 1938:
        return withHeaders((RequestHeaders) args[0]);
      default:
        return null;
    }
  }
}
