/*
 * Configures and runs a request for pending out-of-band operations. Callers may set request
 * headers and must set a result consumer; execute then hands both to the PendingOperationsFetcher.
 * The setter cases return this for chaining.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.HttpOperation;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.operation.outofband.PendingOutOfBandOperations;
import ch.nevis.mobile.sdk.api.operation.outofband.PendingOutOfBandOperationsResult;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Objects;

public class PendingOutOfBandOperationsImpl implements PendingOutOfBandOperations {
   private final PendingOperationsFetcher dispatcher;
   private RequestHeaders headers;
   private Consumer<PendingOutOfBandOperationsResult> resultConsumer;

   public PendingOutOfBandOperationsImpl(PendingOperationsFetcher dispatcher) {
      // Headers start from RequestHeaders.create(), so execution works even if no headers are ever
      // set. A null fetcher is rejected here.
      this.headers = RequestHeaders.create();
      Objects.requireNonNull(dispatcher);
      this.dispatcher = dispatcher;
   }

   // Routes every public operation through one selector-based switch.
   private Object dispatch(int selector, Object... args) {
      PendingOutOfBandOperations result;
      switch(selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1:
         RequestHeaders requestHeaders = (RequestHeaders)args[0];
         Objects.requireNonNull(requestHeaders);
         // Null headers are rejected, so the field never becomes null after construction.
         this.headers = requestHeaders;
         result = this;
         break;
      case 562:
         Consumer<PendingOutOfBandOperationsResult> current = this.resultConsumer;
         short key = (short)(MersenneRandom.nextInt() ^ 0xffff8e73);
         short step = (short)(MersenneRandom.nextInt() ^ 0xffffd1f0);
         int[] codePoints = new int[13];
         CharCursor cursor = new CharCursor("");
         int length = 0;

         while(cursor.hasNext()) {
            int code = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            codePoints[length] = codec.decodeChar(codec.encodeChar(code) - (length * step ^ key));
            length++;
         }

         // The consumer must be set before execution. Otherwise a NullPointerException with a
         // runtime-built message is thrown and nothing is fetched.
         Objects.requireNonNull(current, new String(codePoints, 0, length));
         // Uses the headers and consumer that were set last, so running this case again repeats
         // the fetch with the same pair.
         this.dispatcher.fetchPendingOperations(this.headers, this.resultConsumer);
         result = null;
         break;
      case 1640:
         Consumer consumer = (Consumer)args[0];
         Objects.requireNonNull(consumer);
         this.resultConsumer = consumer;
         result = this;
         break;
      case 1938:
         // This case loops back through withHeaders, which dispatches again with its own selector.
         result = this.withHeaders((RequestHeaders)args[0]);
         break;
      default:
         result = null;
      }

      return result;
   }

   @Override
   public void execute() {
      this.dispatch(130614);
   }

   @Override
   public PendingOutOfBandOperations onResult(Consumer<PendingOutOfBandOperationsResult> consumer) {
      return (PendingOutOfBandOperations)this.dispatch(239235, consumer);
   }

   @Override
   public PendingOutOfBandOperations requestHeaders(RequestHeaders headers) {
      return (PendingOutOfBandOperations)this.dispatch(74467, headers);
   }

   public PendingOutOfBandOperations withHeaders(RequestHeaders headers) {
      return (PendingOutOfBandOperations)this.dispatch(172570, headers);
   }

   public Object invoke(int selector, Object... args) {
      return this.dispatch(selector, args);
   }
}
