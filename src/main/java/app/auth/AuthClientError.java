/*
 * Immutable error value that holds a description and an optional cause, and refuses to be built if
 * either is null. The accessors and the equals, hashCode and toString overrides each pass a fixed
 * code to the private dispatch. Dispatch reduces that code by a runtime-derived modulus and
 * switches on the remainder; its branches read the two final fields or combine them. Equality is
 * checked against any SyncError2 through its description() and cause() accessors, so errors
 * compare by value across implementations of that type.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

final class AuthClientError extends SyncError2 {
   private final String description;
   private final Optional<Exception> cause;

   /**
    * Both arguments are required. A null in either one throws a NullPointerException whose message
    * is assembled at run time, and no instance is produced.
    */
   AuthClientError(String description, Optional<Exception> cause) {
      if(description != null) {
         this.description = description;
         if(cause != null) {
            this.cause = cause;
         } else {
            // Each message character goes through CharCodec, offset by a key-table entry mixed
            // with key and a per-position step, so the text depends on seed values read at run
            // time.
            short key = (short)(SeedGenerator.getSeedInt() ^ 0xffff884d);
            short step = (short)(SeedGenerator.getSeedInt() ^ 0xffff9199);
            int[] codes = new int[10];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;

            while(iterator.hasNext()) {
               int code = iterator.nextChar();
               CharCodec codec = CharCodec.forCode(code);
               int value = codec.encodeChar(code);
               codes[count] = codec.decodeChar((KeyTable.values[count % KeyTable.values.length] ^ key + key + count * step) + value);
               ++count;
            }

            String message = new String(codes, 0, count);
            throw new NullPointerException(message);
         }
      } else {
         short base = (short)(SeedGenerator3.getSeed() ^ 0x751);
         short step = (short)(SeedGenerator3.getSeed() ^ 0x4a32);
         int[] codes = new int[16];
         CodePointIterator iterator = new CodePointIterator("");
         int count = 0;

         while(iterator.hasNext()) {
            int code = iterator.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            codes[count] = codec.decodeChar(codec.encodeChar(code) - (KeyTable.values[count % KeyTable.values.length] ^ count * step + base));
            ++count;
         }

         String message = new String(codes, 0, count);
         throw new NullPointerException(message);
      }
   }

   // Selects the operation from the code modulo the runtime key.
   private Object dispatch(int i, Object... params) {
      switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
         case 283:
            return this.cause;
         case 460:
            return this.description;
         case 547:
            // Identity yields true at once. Otherwise the other object must be a SyncError2 whose
            // description and cause both match by equals.
            boolean equal = false;
            Object other = params[0];
            if(other != this) {
               if(other instanceof SyncError2) {
                  SyncError2 error = (SyncError2)other;
                  if(this.description.equals(error.description()) && this.cause.equals(error.cause())) {
                     equal = true;
                  }
               }
            } else {
               equal = true;
            }

            return Boolean.valueOf(equal);
         case 1168:
            int hash = 1;
            // Starts at 1 and mixes in each field hash by multiplying by the prime 1000003 and
            // applying XOR: ((1 * 1000003) ^ descHash) * 1000003 ^ causeHash. Equal fields
            // therefore give equal hashes, as equals requires, and int overflow simply wraps.
            hash = (hash * 1000003 ^ this.description.hashCode()) * 1000003;
            hash ^= this.cause.hashCode();
            return Integer.valueOf(hash);
         case 2190:
            String text = SdkBootstrap.buildText("", (short)(StateMixer.getSeedHash() ^ 0x5080), (short)(StateMixer.getSeedHash() ^ 0x1efe));
            // Concatenates a runtime-built prefix, the description, a runtime-built separator, the
            // cause and a runtime-built suffix.
            text = text + this.description + ProbeHelper.decodeString("", (short)(RandomSource.nextInt2() ^ 0x279a), (short)(RandomSource.nextInt2() ^ 0x1d24)) + this.cause + HostsFileParser.decodeString("", (short)(RandomSource.nextInt2() ^ 0x7c9c));
            return text;
         default:
            return null;
      }
   }

   @Override
   public Optional<Exception> cause() {
      return (Optional)this.dispatch(77814);
   }

   @Override
   public String description() {
      return (String)this.dispatch(97999);
   }

   @Override
   public boolean equals(Object object) {
      return ((Boolean)this.dispatch(43064, object)).booleanValue();
   }

   @Override
   public int hashCode() {
      return ((Integer)this.dispatch(101208)).intValue();
   }

   @Override
   public String toString() {
      return (String)this.dispatch(89725);
   }

   /**
    * Gives callers outside the class direct access to the same code-based selection the overrides
    * use.
    */
   public Object invoke(int i, Object... objects) {
      return this.dispatch(i, objects);
   }
}
