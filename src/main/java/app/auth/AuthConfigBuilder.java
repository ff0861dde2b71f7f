/*
 * Mutable builder for a TransactionResponse that collects four parts: an app descriptor, a label,
 * a list of display items, and a descriptor set through setContext. Every setter and getResult
 * forwards a fixed code to dispatch, which picks a branch by the remainder against a
 * runtime-derived modulus. Setters reject null with a NullPointerException and return this, so
 * calls can be chained. getResult creates a KeyBundle2 only once all four parts are present;
 * otherwise it throws IllegalStateException naming each missing part. The copy constructor starts
 * from an existing response, so a caller can change one part and rebuild.
 */
package app.auth;

import app.auth.TransactionResponse.Builder;

import java.util.List;

class AuthConfigBuilder extends Builder {
   private AppDescriptor config;
   private String label;
   private List<TcDisplayInfo> items;
   /**
    * Filled by setContext, or in the copy constructor from the response's signature.
    */
   private Descriptor options;

   AuthConfigBuilder() {
   }

   /**
    * Copies all four parts without null checks. A null coming from the response is only caught
    * later, when getResult reports it as missing.
    */
   AuthConfigBuilder(TransactionResponse response) {
      this.config = response.getConfig();
      this.label = response.getLabel();
      this.items = response.getTransactions();
      this.options = response.getSignature();
   }

   // Selects the operation from the code modulo the runtime key.
   private Object dispatch(int i, Object... params) {
      switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
         case 1:
            // The result is built only when every part is non-null; the fields are copied into
            // locals and passed to KeyBundle2 in the order config, label, items, options.
            if(this.config != null && this.label != null && this.items != null && this.options != null) {
               AppDescriptor config = this.config;
               String label = this.label;
               List<TcDisplayInfo> items = this.items;
               Descriptor options = this.options;
               return new KeyBundle2(config, label, items, options);
            }

            // Each missing part appends its own runtime-built name, in the fixed order config,
            // label, items, options. For example, with only label and items unset, the label's
            // text comes first and the items' text follows.
            StringBuilder missing = new StringBuilder();
            if(this.config == null) {
               short base = (short)(StateMixer.getSeedHash() ^ 0x33d1);
               short offset = (short)(StateMixer.getSeedHash() ^ 0x3145);
               int[] codes = new int[7];
               CodePointIterator iterator = new CodePointIterator("");
               int count = 0;

               while(iterator.hasNext()) {
                  int code = iterator.nextChar();
                  CharCodec codec = CharCodec.forCode(code);
                  codes[count] = codec.decodeChar(base + count + codec.encodeChar(code) - offset);
                  ++count;
               }

               missing.append(new String(codes, 0, count));
            }

            if(this.label == null) {
               short key = (short)(StateMixer.getSeedHash() ^ 0x5c13);
               short step = (short)(StateMixer.getSeedHash() ^ 0x4408);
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

               missing.append(new String(codes, 0, count));
            }

            if(this.items == null) {
               missing.append(EnvironmentChecker.decodeString("", (short)(SeedGenerator.getSeedInt() ^ 0xfffffcd7),
                     (short)(SeedGenerator.getSeedInt() ^ 0xffffe104)));
            }

            if(this.options == null) {
               short base = (short)(SeedGenerator.getSeedInt() ^ 0xffffdd16);
               short offset = (short)(SeedGenerator.getSeedInt() ^ 0xffffd475);
               int[] codes = new int[7];
               CodePointIterator iterator = new CodePointIterator("");
               int count = 0;

               while(iterator.hasNext()) {
                  int code = iterator.nextChar();
                  CharCodec codec = CharCodec.forCode(code);
                  codes[count] = codec.decodeChar(base + count + codec.encodeChar(code) + offset);
                  ++count;
               }

               missing.append(new String(codes, 0, count));
            }

            // A prefix built character by character in the same way is placed before the
            // missing-part names. The combined message is then thrown, so no result is returned on
            // this path.
            StringBuilder message = new StringBuilder();
            short prefixBase = (short)(EntropySource.randomInt() ^ 0x6bcb);
            short prefixStep = (short)(EntropySource.randomInt() ^ 0x7f08);
            int[] prefixCodes = new int[28];
            CodePointIterator prefixIterator = new CodePointIterator("");
            int prefixCount = 0;

            while(prefixIterator.hasNext()) {
               int code = prefixIterator.nextChar();
               CharCodec codec = CharCodec.forCode(code);
               prefixCodes[prefixCount] = codec.decodeChar((prefixCount * prefixStep ^ prefixBase) + codec.encodeChar(code));
               ++prefixCount;
            }

            message.append(new String(prefixCodes, 0, prefixCount));
            message.append(missing);
            String text = message.toString();
            throw new IllegalStateException(text);
         case 2:
            // setName path. A null label throws before the field is touched, so the earlier value
            // stays.
            String name = (String)params[0];
            if(name == null) {
               String error = HostsFileParser.decodeString("", (short)(RandomSource.nextInt2() ^ 0x3f1a));
               throw new NullPointerException(error);
            }

            this.label = name;
            return this;
         case 3:
            // setConfig path, under the same rule: null throws and leaves the stored descriptor
            // unchanged.
            AppDescriptor appDescriptor = (AppDescriptor)params[0];
            if(appDescriptor == null) {
               String error = RuntimeUtils.decode("", (short)(RandomSource.nextInt2() ^ 0x496b), (short)(RandomSource.nextInt2() ^ 0x41df));
               throw new NullPointerException(error);
            }

            this.config = appDescriptor;
            return this;
         case 4:
            // setContext path; the value is stored in the options field that getResult checks.
            Descriptor context = (Descriptor)params[0];
            if(context == null) {
               String error = ClassProbe.decodeString("", (short)(ConstantsA.get() ^ 0x42d4));
               throw new NullPointerException(error);
            }

            this.options = context;
            return this;
         case 5:
            // setItems path. The builder keeps the caller's list reference itself rather than a
            // new list.
            List list = (List)params[0];
            if(list == null) {
               short key = (short)(ConstantsA.get() ^ 0x2aba);
               int[] codes = new int[17];
               CodePointIterator iterator = new CodePointIterator("");
               int count = 0;

               while(iterator.hasNext()) {
                  int code = iterator.nextChar();
                  CharCodec codec = CharCodec.forCode(code);
                  codes[count] = codec.decodeChar(codec.encodeChar(code) - (KeyTable.values[count % KeyTable.values.length] ^ key + count));
                  ++count;
               }

               String error = new String(codes, 0, count);
               throw new NullPointerException(error);
            }

            this.items = list;
            return this;
      }

      // A code whose remainder matches no branch returns null, and the public wrappers pass that
      // null on to their callers.
      return null;
   }

   @Override
   public Builder setConfig(AppDescriptor config) {
      return (Builder)this.dispatch(65029, config);
   }

   @Override
   public TransactionResponse getResult() {
      return (TransactionResponse)this.dispatch(32514);
   }

   @Override
   public Builder setContext(Descriptor signature) {
      return (Builder)this.dispatch(212589, signature);
   }

   @Override
   public Object invoke(int i, Object... objects) {
      return this.dispatch(i, objects);
   }

   @Override
   public Builder setItems(List<TcDisplayInfo> list) {
      return (Builder)this.dispatch(120053, list);
   }

   @Override
   public Builder setName(String label) {
      return (Builder)this.dispatch(72531, label);
   }
}
