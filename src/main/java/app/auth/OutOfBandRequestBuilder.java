/*
 * Builds an out-of-band request step by step: the with* methods and build() each pass a selector
 * to dispatch, which either stores the argument and returns this or assembles the result. Timeout,
 * channel and payload are required, and the session id may stay null. build() either returns an
 * OutOfBandRecord or throws IllegalStateException that names every missing required value at once.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.DispatchChannel;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayload;

class OutOfBandRequestBuilder extends OutOfBandRequest {
   private String sessionId;
   private DispatchChannel channel;
   private long timeoutMillis;
   /**
    * Bit 1 records that a timeout was set, because the primitive long field cannot show that it is
    * absent by being null.
    */
   private byte flags;
   private OutOfBandPayload payload;

   @Override
   public OutOfBandRequest withName(String name) {
      return (OutOfBandRequest)this.dispatch(100045, name);
   }

   @Override
   public OutOfBandRequest withTimeout(long timeout) {
      return (OutOfBandRequest)this.dispatch(15009, timeout);
   }

   @Override
   public OutOfBandRequest withChannel(DispatchChannel channel) {
      return (OutOfBandRequest)this.dispatch(192581, channel);
   }

   @Override
   public OutOfBandRequest withPayload(OutOfBandPayload payload) {
      return (OutOfBandRequest)this.dispatch(80038, payload);
   }

   @Override
   public AbstractPendingOperation build() {
      return (AbstractPendingOperation)this.dispatch(12507);
   }

   // Selects the member by the selector reduced modulo a runtime key; unknown ones go to the superclass.
   public Object dispatch(int selector, Object... args) {
      int operation = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);
      switch (operation) {
         case 2:
            // Only bit 1 is ever set, so flags == 1 means a timeout was given; for example, with
            // timeout and channel set but no payload, the else branch appends just the payload
            // piece.
            if (this.flags == 1 && this.channel != null && this.payload != null) {
               return new OutOfBandRecord(
                  this.timeoutMillis, this.channel, this.payload, this.sessionId
               );
            } else {
               // Each missing value appends its own piece in the order timeout, channel, payload,
               // and the final message puts a prefix before the whole list.
               StringBuilder missing = new StringBuilder();
               if ((this.flags & 1) == 0) {
                  missing.append(
                     HostsFileParser.appendMarker("", (short)(SeedGenerator.getSeedInt() ^ 0xffffc7c7))
                  );
               }

               if (this.channel == null) {
                  missing.append(CipherHelper.appendMarker("", (short)(StateMixer.getSeedHash() ^ 0x4c4a), (short)(StateMixer.getSeedHash() ^ 0x24d1)));
               }

               if (this.payload == null) {
                  // The payload's piece is built inline by shifting each code point by a
                  // seed-derived key XORed with its index.
                  short key = (short)(SeedGenerator.getSeedInt() ^ 0xffff84db);
                  int[] codePoints = new int[8];
                  CodePointReader reader = new CodePointReader("");
                  int length = 0;
                  while (reader.hasNext()) {
                     int codePoint = reader.next();
                     CharCodec codec = CharCodec.of(codePoint);
                     codePoints[length] = codec.encode(codec.decode(codePoint) - (key ^ length));
                     length++;
                  }
                  missing.append(new String(codePoints, 0, length));
               }

               throw new IllegalStateException(
                  StringDecoderOwner.appendMarker("", (short)(EntropySource.randomInt() ^ 0x950)) + missing
               );
            }
         case 3:
            // Setting the timeout again overwrites the earlier value, and the flag bit stays set.
            this.timeoutMillis = (Long)args[0];
            this.flags = (byte)(this.flags | 1);
            return this;
         case 4:
            DispatchChannel newChannel = (DispatchChannel)args[0];
            // Channel and payload are checked at once, so a null fails in the setter rather than
            // later in build().
            if (newChannel == null) {
               throw new NullPointerException(
                  ReflectionChecks.appendMarker("", (short)(SeedGenerator2.getIntValue() ^ 0x75e7))
               );
            }

            this.channel = newChannel;
            return this;
         case 5:
            // The session id is stored without a check and may be null, which build() accepts.
            this.sessionId = (String)args[0];
            return this;
         case 6:
            OutOfBandPayload newPayload = (OutOfBandPayload)args[0];
            if (newPayload == null) {
               throw new NullPointerException(
                  ReflectionUtils.appendMarker("", (short)(MersenneRandom.nextInt() ^ 0xffffc72e))
               );
            }

            this.payload = newPayload;
            return this;
         default:
            // The superclass receives the reduced operation, not the original selector.
            return super.dispatch(operation, args);
      }
   }

   public Object invoke(int selector, Object... args) {
      return this.dispatch(selector, args);
   }
}
