/*
 * Builder for a ResultAdapter made from an app descriptor and a list of keyed records. Both
 * setters reject null and return this; getRequest builds a CredentialResponse only when both parts
 * are set. The public methods reach dispatch through fixed codes reduced by a runtime-derived
 * modulus.
 */
package app.auth;

import java.util.List;

class ResultBuilder2 extends AuthRequestBuilder2 {
   private List<KeyedRecord> items;
   private AppDescriptor source;

   // Selects the operation from the code modulo the runtime key.
   public Object dispatch(int i, Object... params) {
      switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
         case 1:
            List list = (List)params[0];
            // A null list throws before the field changes. Otherwise the caller's list reference
            // is stored as is.
            if(list == null) {
               String error = ServiceProbe.decodeString("", (short)(ConstantsA.get() ^ 0x42a7));
               throw new NullPointerException(error);
            }

            this.items = list;
            return this;
         case 2:
            // With both parts present, a CredentialResponse is built from them.
            if(this.source != null && this.items != null) {
               AppDescriptor source = this.source;
               List<KeyedRecord> items = this.items;
               return new CredentialResponse(source, items);
            }

            // Otherwise the runtime-built names of the missing parts are collected, source before
            // items, and appended to a runtime-built prefix in the IllegalStateException message.
            StringBuilder missing = new StringBuilder();
            if(this.source == null) {
               missing.append(MessageDecoder.decode("", (short)(SeedGenerator3.getSeed() ^ 0x7aa3),
                     (short)(SeedGenerator3.getSeed() ^ 0x1f0b)));
            }

            if(this.items == null) {
               missing.append(StringDecoder.decode("", (short)(ConstantsA.get() ^ 0x6824),
                     (short)(ConstantsA.get() ^ 0x488f)));
            }

            throw new IllegalStateException(EnvironmentChecker.decodeString("",
                  (short)(MersenneRandom.nextInt() ^ 0xfffffc3e), (short)(MersenneRandom.nextInt() ^ 0xffffbb25)) + missing);
         case 3:
            AppDescriptor descriptor = (AppDescriptor)params[0];
            if(descriptor == null) {
               String error = SdkBootstrap.buildText("", (short)(SeedGenerator.getSeedInt() ^ 0xffffc5e2),
                     (short)(SeedGenerator.getSeedInt() ^ 0xffffa655));
               throw new NullPointerException(error);
            }

            this.source = descriptor;
            return this;
      }

      // Codes whose remainder matches no branch yield null.
      return null;
   }

   public Object invoke(int i, Object... objects) {
      return this.dispatch(i, objects);
   }

   @Override
   public AuthRequestBuilder2 withAppDescriptor(AppDescriptor appDescriptor) {
      return (AuthRequestBuilder2)this.dispatch(140059, appDescriptor);
   }

   @Override
   public ResultAdapter getRequest() {
      return (ResultAdapter)this.dispatch(20010);
   }

   @Override
   public AuthRequestBuilder2 withItems(List<KeyedRecord> items) {
      return (AuthRequestBuilder2)this.dispatch(87536, items);
   }
}
