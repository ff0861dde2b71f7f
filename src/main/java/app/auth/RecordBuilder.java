/*
 * Builds a CacheEntry2 as a Token from four values: a long timestamp, an int count, a boolean flag
 * and a string label. The builder can start empty or copy all four values from an existing Token.
 * Because the primitives have no null state, it records which of them were set in a bit mask. The
 * setters and build pass selectors into dispatch37, keyed by SeedGenerator3.getSeed(). Setter
 * cases return this for chaining, and the build case constructs nothing until every value is
 * present.
 */
package app.auth;

class RecordBuilder extends RequestBuilder15 {
   private long timestamp;
   private int count;
   private boolean enabled;
   private String label;
   // Bit 1: timestamp set, bit 2: count set, bit 4: enabled set.
   private byte flags;

   RecordBuilder() {
   }

   RecordBuilder(Token token) {
      // Copying from a token marks all three primitive bits at once (1|2|4 = 7). Build then
      // succeeds as long as the token's type is non-null.
      this.timestamp = token.getExpiresAtMillis();
      this.count = token.getLifetime();
      this.enabled = token.isRenewable();
      this.label = token.getType();
      this.flags = (byte)7;
   }

   private Object dispatch37(int selector, Object... args) {
      Object result;
      switch(selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1:
         // Build needs all three bits and a non-null label. A missing label alone also lands here,
         // even when flags is 7.
         if(this.flags != 7 || this.label == null) {
            // Appends one fragment for each missing piece. For example, with only the timestamp
            // and count set, flags is 1|2 = 3, so only the bit-4 branch adds text and the
            // exception is still thrown.
            StringBuilder missing = new StringBuilder();
            if((this.flags & 1) == 0) {
               missing.append(ChecksumUtils.decodeString("", (short)(SeedGenerator.getSeedInt() ^ 0xffffd5d4)));
            }

            if((this.flags & 2) == 0) {
               short key = (short)(RandomSource.nextInt2() ^ 0x167e);
               int[] codePoints = new int[25];
               CharCursor cursor = new CharCursor("");
               int length = 0;

               // Each fragment is built one code point at a time through CharCodec, using a key
               // from RandomSource and the current position. Only the first length entries are
               // used.
               while(cursor.hasNext()) {
                  int code = cursor.nextChar();
                  CharCodec codec = CharCodec.forCode(code);
                  codePoints[length] = codec.decodeChar(key + key + key + length + codec.encodeChar(code));
                  length++;
               }

               missing.append(new String(codePoints, 0, length));
            }

            if((this.flags & 4) == 0) {
               short key = (short)(RandomSource.nextInt2() ^ 0xd93);
               int[] codePoints = new int[22];
               CharCursor cursor = new CharCursor("");
               int length = 0;

               while(cursor.hasNext()) {
                  int code = cursor.nextChar();
                  CharCodec codec = CharCodec.forCode(code);
                  codePoints[length] = codec.decodeChar(codec.encodeChar(code) - (key + length));
                  length++;
               }

               missing.append(new String(codePoints, 0, length));
            }

            if(this.label == null) {
               short key = (short)(SeedGenerator2.getIntValue() ^ 0x7427);
               int[] codePoints = new int[9];
               CharCursor cursor = new CharCursor("");
               int length = 0;

               while(cursor.hasNext()) {
                  int code = cursor.nextChar();
                  CharCodec codec = CharCodec.forCode(code);
                  codePoints[length] = codec.decodeChar(key + length + codec.encodeChar(code));
                  length++;
               }

               missing.append(new String(codePoints, 0, length));
            }

            // A prefix decoded at runtime is joined with the collected fragments to form the
            // exception message.
            String message = StringTools.decodeString("", (short)(SeedGenerator.getSeedInt() ^ 0xffff9bb1), (short)(SeedGenerator.getSeedInt() ^ 0xffffdb4a)) + missing;
            throw new IllegalStateException(message);
         }

         result = new CacheEntry2(this.timestamp, this.count, this.enabled, this.label);
         break;
      case 2:
         this.timestamp = (Long)args[0];
         // Setting a value ORs in its bit. Setting it again leaves the mask unchanged, so repeated
         // calls only overwrite the value.
         this.flags = (byte)(this.flags | 1);
         result = this;
         break;
      case 3:
         this.enabled = (Boolean)args[0];
         this.flags = (byte)(this.flags | 4);
         result = this;
         break;
      case 4:
         this.count = (Integer)args[0];
         this.flags = (byte)(this.flags | 2);
         result = this;
         break;
      case 5:
         String value = (String)args[0];
         // The label is the only value that can be null, so it is checked for null here instead of
         // being tracked with a flag bit.
         if(value == null) {
            short key = (short)(SeedGenerator.getSeedInt() ^ 0xffff8636);
            int[] codePoints = new int[13];
            CharCursor cursor = new CharCursor("");
            int length = 0;

            while(cursor.hasNext()) {
               int code = cursor.nextChar();
               CharCodec codec = CharCodec.forCode(code);
               codePoints[length] = codec.decodeChar(key + key + length + codec.encodeChar(code));
               length++;
            }

            throw new NullPointerException(new String(codePoints, 0, length));
         }

         this.label = value;
         result = this;
         break;
      default:
         result = null;
      }

      return result;
   }

   @Override
   public RequestBuilder15 setFlag(boolean value) {
      return (RequestBuilder15)this.dispatch37(82536, value);
   }

   @Override
   public Object dispatch(int selector, Object... args) {
      return this.dispatch37(selector, args);
   }

   @Override
   public RequestBuilder15 setTimeout(long value) {
      return (RequestBuilder15)this.dispatch37(160066, value);
   }

   @Override
   public RequestBuilder15 setName(String value) {
      return (RequestBuilder15)this.dispatch37(137560, value);
   }

   @Override
   public RequestBuilder15 setCount(int value) {
      return (RequestBuilder15)this.dispatch37(62529, value);
   }

   @Override
   public Token build() {
      return (Token)this.dispatch37(100041);
   }
}
