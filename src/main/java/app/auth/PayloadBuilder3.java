package app.auth;

final class PayloadBuilder3  extends ByteCodec {
   private int version;
   private byte flags;
   private byte[] header;
   private byte[] ciphertext;
   private byte[] nonce;
   private byte[] salt;
   private byte[] signature;
   private byte[] unlockKey;
   private byte[] wrapKey;

   @Override
   ByteCodec decodeVariantA(byte[] value) {
       return (ByteCodec) dispatch(225096, new Object[]{value});
    }

   @Override
   public TokenFields getFormat() {
       return (TokenFields) dispatch(217590);
    }

   @Override
   ByteCodec decodeVariantB(byte[] value) {
       return (ByteCodec) dispatch(82538, new Object[]{value});
    }

   @Override
   public ByteCodec withLength(int length) {
       return (ByteCodec) dispatch(17509, length);
    }

   @Override
   public ByteCodec decodeSixth(byte[] value) {
       return (ByteCodec) dispatch(160068, new Object[]{value});
    }

   @Override
   ByteCodec decodeVariantC(byte[] value) {
       return (ByteCodec) dispatch(122558, new Object[]{value});
    }

   @Override
   ByteCodec decodeVariantD(byte[] value) {
       return (ByteCodec) dispatch(235101, new Object[]{value});
    }

   @Override
   ByteCodec decodeVariantE(byte[] value) {
       return (ByteCodec) dispatch(180080, new Object[]{value});
    }

   @Override
   public ByteCodec decodeSeventh(byte[] value) {
       return (ByteCodec) dispatch(7514, new Object[]{value});
    }

   // The opcode is reduced by the runtime key before it selects the operation.
   private Object dispatch(int id, Object... args) {
      int op = id % (SeedGenerator3.getSeed() ^ 0xed2504f1);
      switch(op) {
      case 2:
         this.version = (Integer)args[0];
         this.flags |= 1;
         return this;
      case 3:
         if(this.flags == 1 && this.ciphertext != null && this.signature != null) {
            int version = this.version;
            byte[] header = this.header;
            byte[] ciphertext = this.ciphertext;
            byte[] nonce = this.nonce;
            byte[] salt = this.salt;
            byte[] signature = this.signature;
            byte[] unlockKey = this.unlockKey;
            byte[] wrapKey = this.wrapKey;
            return new KeyBundle(version, header, ciphertext, nonce, salt, signature, unlockKey, wrapKey);
         }

         StringBuilder missing = new StringBuilder();
         if((this.flags & 1) == 0) {
            short key = (short)(EntropySource.randomInt() ^ 0x6d4e);
            int[] codes = new int[19];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext()) {
               int ch = cursor.nextChar();
               CharCodec codec = CharCodec.forCode(ch);
               codes[count] = codec.decodeChar((key ^ count) + codec.encodeChar(ch));
               count++;
            }
            missing.append(new String(codes, 0, count));
         }

         if(this.ciphertext == null) {
            short key = (short)(ConstantsA.get() ^ 0x55d8);
            short offset = (short)(ConstantsA.get() ^ 0x4814);
            String part = CipherHelper.decodeString("", key, offset);
            missing.append(part);
         }

         if(this.signature == null) {
            short key = (short)(SeedGenerator3.getSeed() ^ 0x5304);
            String part = HookLauncher.decodeString("", key);
            missing.append(part);
         }

         String message = ChecksumUtils.decodeString("", (short)(ConstantsA.get() ^ 0x3eb2)) + missing;
         throw new IllegalStateException(message);
      case 4: {
         byte[] value = (byte[])args[0];
         if(value != null) {
            this.ciphertext = value;
            return this;
         }

         short key = (short)(EntropySource.randomInt() ^ 0x2203);
         int[] codes = new int[11];
         CharCursor cursor = new CharCursor("");
         int count = 0;
         while(cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(ch);
            codes[count] = codec.decodeChar(key + key + key + count + codec.encodeChar(ch));
            count++;
         }
         throw new NullPointerException(new String(codes, 0, count));
      }
      case 5:
         this.header = (byte[])args[0];
         return this;
      case 6:
         this.unlockKey = (byte[])args[0];
         return this;
      case 7:
         this.nonce = (byte[])args[0];
         return this;
      case 8:
         this.salt = (byte[])args[0];
         return this;
      case 9:
         this.wrapKey = (byte[])args[0];
         return this;
      case 11: {
         byte[] value = (byte[])args[0];
         if(value == null) {
            String errorMessage = DecodingHelper.decodeString("", (short)(ConstantsA.get() ^ 0x15e5));
            throw new NullPointerException(errorMessage);
         }

         this.signature = value;
         return this;
      }
      default:
         return super.invoke(op, args);
      }
   }

   @Override
   public Object invoke(int id, Object... args) {
      return this.dispatch(id, args);
   }
}
