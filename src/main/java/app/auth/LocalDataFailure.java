/*
 * Holds a local-data failure in three final fields: a message, an optional cause and the Server it
 * concerns. The constructor rejects each null argument. Every public accessor, equals, hashCode
 * and toString forwards a selector to dispatch, whose switch returns the matching field or
 * computes the result from all three fields.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.util.Optional;

final class LocalDataFailure extends ServerErrorBase {
   private final String message;
   private final Optional<Exception> failureCause;
   private final Server server;

   /**
    * Arguments are checked in the order message, failureCause, server, so with several nulls only
    * the first is reported. Each field is assigned only after its check passes, so no instance is
    * ever created with a null field.
    */
   LocalDataFailure(String message, Optional<Exception> failureCause, Server server) {
      if (message == null) {
         // The exception text is built one code point at a time, each shifted by a seed-derived
         // key combined with its position and a key-table entry; the other two null branches use
         // the same loop with different shift formulas.
         short key = (short)(SeedGenerator3.getSeed() ^ 0x4260);
         int[] codePoints = new int[16];
         CodePointReader reader = new CodePointReader("");
         int length = 0;
         while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            codePoints[length] = codec.encode(codec.decode(codePoint) - (KeyTable.KEYS[length % KeyTable.KEYS.length] ^ key + length));
            length++;
         }
         throw new NullPointerException(new String(codePoints, 0, length));
      } else {
         this.message = message;
         if (failureCause == null) {
            short key = (short)(SeedGenerator2.getIntValue() ^ 0x662d);
            int[] codePoints = new int[10];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
               int codePoint = reader.next();
               CharCodec codec = CharCodec.of(codePoint);
               codePoints[length] = codec.encode(codec.decode(codePoint) - (key ^ length));
               length++;
            }
            throw new NullPointerException(new String(codePoints, 0, length));
         } else {
            this.failureCause = failureCause;
            if (server == null) {
               short key = (short)(SeedGenerator3.getSeed() ^ 0x666b);
               short step = (short)(SeedGenerator3.getSeed() ^ 0x72e4);
               int[] codePoints = new int[11];
               CodePointReader reader = new CodePointReader("");
               int length = 0;
               while (reader.hasNext()) {
                  int codePoint = reader.next();
                  CharCodec codec = CharCodec.of(codePoint);
                  codePoints[length] = codec.encode(codec.decode(codePoint) - (length * step ^ key));
                  length++;
               }
               throw new NullPointerException(new String(codePoints, 0, length));
            } else {
               this.server = server;
            }
         }
      }
   }

   @Override
   public String description() {
      return (String)this.dispatch(15466);
   }

   @Override
   public Optional<Exception> cause() {
      return (Optional<Exception>)this.dispatch(52804);
   }

   @Override
   public Server server() {
      return (Server)this.dispatch(152060);
   }

   @Override
   public boolean equals(Object other) {
      return (Boolean)this.dispatch(235641, other);
   }

   @Override
   public int hashCode() {
      return (Integer)this.dispatch(138723);
   }

   @Override
   public String toString() {
      return (String)this.dispatch(37204);
   }

   // Selects the member by the selector reduced modulo a runtime key.
   private Object dispatch(int selector, Object... args) {
      switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
         case 460:
            return this.message;
         case 2190:
            // Joins marker text with the three fields; the Optional and the Server add their text
            // through their own toString.
            return ReflectionChecks.appendMarker("", (short)(SeedGenerator3.getSeed() ^ 0x5857))
               + this.message
               + ReflectionUtils.appendMarker("", (short)(MersenneRandom.nextInt() ^ 0xffffa6b5))
               + this.failureCause
               + DecodingHelper.appendMarker("", (short)(MersenneRandom.nextInt() ^ 0xffff8ab4))
               + this.server
               + StringTools.decodeString("", (short)(MersenneRandom.nextInt() ^ 0xffffccbe), (short)(MersenneRandom.nextInt() ^ 0xffffb04f));
         case 283:
            return this.failureCause;
         case 1168:
            // Folds the three hash codes with the multiplier 1000003 in the order message, cause,
            // server; int overflow simply wraps around.
            return ((this.message.hashCode() ^ 1000003) * 1000003 ^ this.failureCause.hashCode()) * 1000003 ^ this.server.hashCode();
         case 2000:
            return this.server;
         case 547:
            // Accepts any ServerErrorBase, not only this class, and reads the other side through
            // description(), cause() and server(); the identity test short-circuits when an
            // instance is compared with itself.
            Object other = args[0];
            return other == this
               || other instanceof ServerErrorBase
                  && this.message.equals(((ServerErrorBase)other).description())
                  && this.failureCause.equals(((ServerErrorBase)other).cause())
                  && this.server.equals(((ServerErrorBase)other).server());
         default:
            return null;
      }
   }

   /**
    * Exposes dispatch so callers can reach any case directly by selector.
    */
   public Object invoke(int selector, Object... args) {
      return this.dispatch(selector, args);
   }
}
