/*
 * Collects a request type and an optional HTTP status code, then builds an HttpStatusError as the
 * DefaultNetworkError. The setters and build pass selectors into dispatch40. Its cases either
 * store a value and return this for chaining, or check the state and construct the error.
 * Unmatched selectors go to the superclass builder's dispatch.
 */
package app.auth;

import ch.nevis.mobile.sdk.util.DefaultNetworkError;

public final class NetworkErrorBuilder extends DefaultNetworkError.Builder {
   private Integer statusCode;
   private RequestHeaders2 details;

   private Object dispatch40(int selector, Object... args) {
      int reduced = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);
      Object result;
      switch(reduced) {
      case 1:
         // Building requires the type to have been set. Without it, an IllegalStateException is
         // thrown with a message assembled at runtime.
         if(this.details == null) {
            StringBuilder missing = new StringBuilder();
            short key = (short)(SeedGenerator2.getIntValue() ^ 0x7d0b);
            short offset = (short)(SeedGenerator2.getIntValue() ^ 0x1f14);
            int[] codePoints = new int[28];
            CharCursor cursor = new CharCursor("");
            int length = 0;

            while(cursor.hasNext()) {
               int code = cursor.nextChar();
               CharCodec codec = CharCodec.forCode(code);
               codePoints[length] = codec.decodeChar(key + length + codec.encodeChar(code) + offset);
               length++;
            }

            String message = missing.append(new String(codePoints, 0, length))
                    .append(HostsFileParser.decodeString("", (short)(SeedGenerator3.getSeed() ^ 0x3e3c), (short)(SeedGenerator3.getSeed() ^ 0x7004)))
                    .toString();
            throw new IllegalStateException(message);
         }

         // The status code may still be null here, because nothing requires it to be set.
         result = new HttpStatusError(this.details, this.statusCode);
         break;
      case 2:
         RequestHeaders2 value = (RequestHeaders2)args[0];
         // A null type is rejected at once with NullPointerException, so once assigned the field
         // never holds null.
         if(value == null) {
            throw new NullPointerException(StringDecoder.decodeString("", (short)(MersenneRandom.nextInt() ^ 0xffffc1da)));
         }

         this.details = value;
         result = this;
         break;
      case 4:
         // Unlike the type, a null status code is accepted and stored.
         this.statusCode = (Integer)args[0];
         result = this;
         break;
      default:
         return super.dispatch(reduced, args);
      }

      return result;
   }

   @Override
   public DefaultNetworkError.Builder setHttpStatusCode(Integer statusCode) {
      return (DefaultNetworkError.Builder)this.dispatch40(137559, statusCode);
   }

   @Override
   public DefaultNetworkError.Builder setType(RequestHeaders2 type) {
      return (DefaultNetworkError.Builder)this.dispatch40(7505, type);
   }

   @Override
   public Object dispatch(int selector, Object... args) {
      return this.dispatch40(selector, args);
   }

   @Override
   public DefaultNetworkError build() {
      return (DefaultNetworkError)this.dispatch40(77532);
   }
}
