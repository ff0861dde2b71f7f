/*
 * Stores a package's endpoint base URL, request/response paths, timeouts, retry limits and a
 * lock-screen flag. Every accessor, and equals, hashCode and toString, reads the fields through
 * one integer-coded dispatch method. Each caller passes a fixed code; dispatch reduces it modulo a
 * seed-derived divisor and switches on the remainder. Remainders with no case go to the superclass
 * invoke, and the public invoke routes outside callers into the same switch.
 */
package app.auth;

import android.content.pm.PackageInfo;

import java.net.URI;

/**
 * Final and package-private; instances come only from this constructor, and no field changes after
 * it runs.
 */
final class RegistrationConfig extends app.auth.BaseAuthCloudConfiguration {
   private final PackageInfo packageInfo;
   private final URI baseUrl;
   private final String registrationRequestPath;
   private final String registrationResponsePath; private final String authenticationRequestPath;
   private final String authenticationResponsePath;
   private final String dispatchTargetResourcePath;
   
   /**
    * Stores every argument as given, with no checks. equals and hashCode call methods on every
    * field except debugFlavorPath, so the other object fields must be non-null for those two to
    * work.
    */
   RegistrationConfig(PackageInfo packageInfo, URI baseUrl, String registrationRequestPath, String registrationResponsePath, String authenticationRequestPath, String authenticationResponsePath, String dispatchTargetResourcePath, String deregistrationRequestPath, long networkTimeoutInSeconds, long authenticationRetryIntervalInSeconds, int authenticationMaxRetries, long userInteractionTimeoutInSeconds, boolean enforceLockScreenCheckInDebugFlavor, String deviceResourcePath, String debugFlavorPath) {
      this.packageInfo = packageInfo;
      this.baseUrl = baseUrl;
      this.registrationRequestPath = registrationRequestPath;
      this.registrationResponsePath = registrationResponsePath;
      this.authenticationRequestPath = authenticationRequestPath;
      this.authenticationResponsePath = authenticationResponsePath;
      this.dispatchTargetResourcePath = dispatchTargetResourcePath;
      this.deregistrationRequestPath = deregistrationRequestPath;
      this.networkTimeoutInSeconds = networkTimeoutInSeconds;
      this.authenticationRetryIntervalInSeconds = authenticationRetryIntervalInSeconds;
      this.authenticationMaxRetries = authenticationMaxRetries;
      this.userInteractionTimeoutInSeconds = userInteractionTimeoutInSeconds;
      this.enforceLockScreenCheckInDebugFlavor = enforceLockScreenCheckInDebugFlavor;
      this.deviceResourcePath = deviceResourcePath;
      this.debugFlavorPath = debugFlavorPath;
   }
   
   /**
    * Declared after the constructor; Java does not depend on field order here, and the final
    * fields are still set exactly once in the constructor.
    */
   private final String deregistrationRequestPath;
   
   private final long networkTimeoutInSeconds;
   
   private final long authenticationRetryIntervalInSeconds;
   
   private final int authenticationMaxRetries;
   
   private final long userInteractionTimeoutInSeconds;
   private final boolean enforceLockScreenCheckInDebugFlavor;
   private final String deviceResourcePath;
   private final String debugFlavorPath;
   
   
   /**
    * Each case returns a boxed field or a computed result. The accessor casts must match these box
    * types: an int becomes an Integer, a long a Long, a boolean a Boolean. Changing a case's type
    * makes its accessor throw ClassCastException.
    */
   private Object dispatch(int input, Object... args) {
      // The remainder, not the raw code, selects the case. Any change to the seed source or the
      // XOR constant remaps every accessor code at once.
      int selector = input % (SeedGenerator3.getSeed() ^ 0xED2504F1);
      switch (selector) {
         case 1: 
            return debugFlavorPath;
         case 187:
            return authenticationMaxRetries;
         case 193: 
            return authenticationRequestPath;
         case 196: 
            return authenticationResponsePath;
         case 197: 
            return authenticationRetryIntervalInSeconds;
         case 222: 
            return baseUrl;
         case 446: 
            return deregistrationRequestPath;
         case 481: 
            return deviceResourcePath;
         case 494: 
            return dispatchTargetResourcePath;
         case 537: 
            return Boolean.valueOf(enforceLockScreenCheckInDebugFlavor);
         // Equality: identity returns true, and anything that is not a BaseAuthCloudConfiguration
         // (null included) returns false. Otherwise fields are compared through the other object's
         // accessors, so any subclass compares by value. Object fields use equals and primitives
         // use ==.
         case 547: {
            Object other = args[0];
            if (other == this)
               return Boolean.valueOf(true);
            if ((other instanceof BaseAuthCloudConfiguration))
            {
               app.auth.BaseAuthCloudConfiguration that = (app.auth.BaseAuthCloudConfiguration)other;
               if (packageInfo.equals(that.packageInfo())
                     && baseUrl.equals(that.baseUrl())
                     && registrationRequestPath.equals(that.registrationRequestPath())
                     && registrationResponsePath.equals(that.registrationResponsePath())
                     && authenticationRequestPath.equals(that.authenticationRequestPath())
                     && authenticationResponsePath.equals(that.authenticationResponsePath())
                     && dispatchTargetResourcePath.equals(that.dispatchTargetResourcePath())
                     && deregistrationRequestPath.equals(that.deregistrationRequestPath())
                     && networkTimeoutInSeconds == that.networkTimeoutInSeconds()
                     && authenticationRetryIntervalInSeconds == that.authenticationRetryIntervalInSeconds()
                     && authenticationMaxRetries == that.authenticationMaxRetries()
                     && userInteractionTimeoutInSeconds == that.userInteractionTimeoutInSeconds()
                     && enforceLockScreenCheckInDebugFlavor == that.enforceLockScreenCheckInDebugFlavor()
                     && deviceResourcePath.equals(that.deviceResourcePath())) {
                  String otherFacetId = that.getFacetIdValue();
                  // debugFlavorPath may be null; null matches only a null getFacetIdValue from the
                  // other object.
                  return Boolean.valueOf(debugFlavorPath == null ? otherFacetId == null : debugFlavorPath.equals(otherFacetId));
               }
               return Boolean.valueOf(false);
            }
            return Boolean.valueOf(false);
         }
         case 1168: {
            // Folds the fields in declaration order: XOR the running value with a field hash, then
            // multiply by 1000003, letting int overflow wrap. It uses the same fields as equals,
            // so equal configs hash alike.
            int hash = (packageInfo.hashCode() ^ 1000003) * 1000003;
            hash = (hash ^ baseUrl.hashCode()) * 1000003;
            hash = (hash ^ registrationRequestPath.hashCode()) * 1000003;
            hash = (hash ^ registrationResponsePath.hashCode()) * 1000003;
            hash = (hash ^ authenticationRequestPath.hashCode()) * 1000003;
            hash = (hash ^ authenticationResponsePath.hashCode()) * 1000003;
            hash = (hash ^ dispatchTargetResourcePath.hashCode()) * 1000003;
            hash = (hash ^ deregistrationRequestPath.hashCode()) * 1000003;
            // A long is folded as (int)(v ^ v >>> 32), so a small value such as 30 contributes 30
            // because its high half is zero.
            hash = (hash ^ (int)(networkTimeoutInSeconds ^ networkTimeoutInSeconds >>> 32)) * 1000003;
            hash = (hash ^ (int)(authenticationRetryIntervalInSeconds ^ authenticationRetryIntervalInSeconds >>> 32)) * 1000003;
            hash = (hash ^ authenticationMaxRetries) * 1000003;
            hash = (hash ^ (int)(userInteractionTimeoutInSeconds ^ userInteractionTimeoutInSeconds >>> 32)) * 1000003;
            // Uses the same 1231/1237 values as Boolean.hashCode for true and false.
            hash = (hash ^ (enforceLockScreenCheckInDebugFlavor ? 1231 : 1237)) * 1000003;
            hash = (hash ^ deviceResourcePath.hashCode()) * 1000003;
            // The last field is XORed without a multiply, and a null debugFlavorPath contributes
            // 0.
            return hash ^ (debugFlavorPath != null ? debugFlavorPath.hashCode() : 0);
         }
         case 1468: 
            return Long.valueOf(networkTimeoutInSeconds);
         case 1697:
            return packageInfo;
         case 1896: 
            return registrationRequestPath;
         case 1899: 
            return registrationResponsePath;
         // Appends a label before each field, in the same order as the constructor. Each label is
         // rebuilt on every call, either by a shared decoding helper or by an inline loop. Each
         // inline loop fills an int array of code points and builds the string from the filled
         // count only.
         case 2190: {
            StringBuilder builder = new StringBuilder()
                  .append(HookLauncher.decodeString("", (short)(StateMixer.getSeedHash() ^ 0x6F32))).append(packageInfo);
            
            short baseUrlKey = (short)(ConstantsA.getConstant() ^ 0x415D);
            int[] baseUrlLabel = new int[10]; int idx1 = 0;
            CharCursor cursor1 = new CharCursor(""); while (cursor1.hasNext()) { int next = cursor1.nextChar();
            CharCodec codec = CharCodec.forCode(next);
            // Label character = decode(encode(c) - (table[i mod length] XOR (key + i))). The table
            // index wraps, so a label longer than the table reuses entries.
            baseUrlLabel[idx1] = codec.decodeChar(codec.encodeChar(next) - (KeyTable.entries[idx1 % KeyTable.entries.length] ^ (baseUrlKey + idx1)));
            idx1++;}
            
            builder.append(new String(baseUrlLabel, 0, idx1)).append(baseUrl)
                  .append(ReflectionChecks.decodeString("", (short)(RandomSource.nextInt2() ^ 0x66F9))).append(registrationRequestPath)
                  .append(DecodingHelper.decodeString("", (short)(StateMixer.getSeedHash() ^ 0x2FBC))).append(registrationResponsePath)
                  .append(ReflectionUtils.transformText("", (short)(SeedGenerator3.getSeed() ^ 0x53F8))).append(authenticationRequestPath)
                  .append(StringTools.decodeString("", (short)(ConstantsA.getConstant() ^ 0xA7F), (short)(ConstantsA.getConstant() ^ 0x3704))).append(authenticationResponsePath)
                  .append(CipherHelper2.decodeText("", (short)(EntropySource.randomInt() ^ 0x2291))).append(dispatchTargetResourcePath);
            
            short deregistrationKey = (short)(MersenneRandom.nextInt() ^ 0xFFFFA9AA);
            int[] deregistrationLabel = new int[28]; int idx2 = 0;
            CharCursor cursor2 = new CharCursor(""); while (cursor2.hasNext()) { int next = cursor2.nextChar();
            CharCodec codec = CharCodec.forCode(next);
            // This label subtracts three times the key plus the position; each inline loop has its
            // own formula, and each must be the inverse of the formula used to encode that label.
            deregistrationLabel[idx2] = codec.decodeChar(codec.encodeChar(next) - (deregistrationKey + deregistrationKey + deregistrationKey + idx2));
            idx2++;}
            builder.append(new String(deregistrationLabel, 0, idx2)).append(deregistrationRequestPath);
            
            short networkTimeoutKey = (short)(StateMixer.getSeedHash() ^ 0x2A40);
            int[] networkTimeoutLabel = new int[26]; int idx3 = 0;
            CharCursor cursor3 = new CharCursor(""); while (cursor3.hasNext()) { int next = cursor3.nextChar();
            CharCodec codec = CharCodec.forCode(next);
            // Subtracts twice the key plus the position from each encoded code point.
            networkTimeoutLabel[idx3] = codec.decodeChar(codec.encodeChar(next) - (networkTimeoutKey + networkTimeoutKey + idx3));
            idx3++;}
            builder.append(new String(networkTimeoutLabel, 0, idx3)).append(networkTimeoutInSeconds)
                  .append(StringDecryptor.decodeWithOffsets("", (short)(SeedGenerator.getSeedInt() ^ 0xFFFFC333), (short)(SeedGenerator.getSeedInt() ^ 0xFFFFA8AB)))
                  .append(authenticationRetryIntervalInSeconds);
            
            short maxRetriesKey = (short)(MersenneRandom.nextInt() ^ 0xFFFFD7E4);
            int[] maxRetriesLabel = new int[27]; int idx4 = 0;
            CharCursor cursor4 = new CharCursor(""); while (cursor4.hasNext()) { int next = cursor4.nextChar();
            CharCodec codec = CharCodec.forCode(next);
            int encoded = codec.encodeChar(next);
            // Unlike the loops above, the table-derived key is added to the encoded value rather
            // than subtracted.
            maxRetriesLabel[idx4] = codec.decodeChar((KeyTable.entries[idx4 % KeyTable.entries.length] ^ (maxRetriesKey + maxRetriesKey + idx4)) + encoded);
            idx4++;}
            builder.append(new String(maxRetriesLabel, 0, idx4)).append(authenticationMaxRetries);
            
            short userInteractionKey1 = (short)(MersenneRandom.nextInt() ^ 0xFFFF95FB);
            short userInteractionKey2 = (short)(MersenneRandom.nextInt() ^ 0xFFFF9C53);
            int[] userInteractionLabel = new int[34]; int idx5 = 0;
            CharCursor cursor5 = new CharCursor(""); while (cursor5.hasNext()) { int next = cursor5.nextChar();
            CharCodec codec = CharCodec.forCode(next);
            // Here one key is added and the other subtracted, plus the position, so both keys must
            // come from the same seed source state.
            userInteractionLabel[idx5] = codec.decodeChar(userInteractionKey1 + idx5 + codec.encodeChar(next) - userInteractionKey2);
            idx5++;}
            builder.append(new String(userInteractionLabel, 0, idx5)).append(userInteractionTimeoutInSeconds)
                  .append(ClassProbe.decodeString("", (short)(StateMixer.getSeedHash() ^ 0x3604), (short)(StateMixer.getSeedHash() ^ 0xA4C)))
                  .append(enforceLockScreenCheckInDebugFlavor);
            
            short deviceResourceKey1 = (short)(MersenneRandom.nextInt() ^ 0xFFFFAB0E);
            short deviceResourceKey2 = (short)(MersenneRandom.nextInt() ^ 0xFFFF95E0);
            int[] deviceResourceLabel = new int[21]; int idx6 = 0;
            CharCursor cursor6 = new CharCursor(""); while (cursor6.hasNext()) { int next = cursor6.nextChar();
            CharCodec codec = CharCodec.forCode(next);
            // The table entry is XORed with i * key2 + key1, so the per-position key grows with
            // the position rather than by one.
            deviceResourceLabel[idx6] = codec.decodeChar(codec.encodeChar(next) - (KeyTable.entries[idx6 % KeyTable.entries.length] ^ (idx6 * deviceResourceKey2 + deviceResourceKey1)));
            idx6++;}
            builder.append(new String(deviceResourceLabel, 0, idx6)).append(deviceResourcePath)
                  .append(SdkBootstrap.buildText("", (short)(ConstantsA.getConstant() ^ 0x1BEA), (short)(ConstantsA.getConstant() ^ 0x1272)))
                  .append(debugFlavorPath);
            
            short suffixKey1 = (short)(SeedGenerator.getSeedInt() ^ 0xFFFFBEA6);
            short suffixKey2 = (short)(SeedGenerator.getSeedInt() ^ 0xFFFFAF10);
            int[] suffix = new int[1]; int idx7 = 0;
            CharCursor cursor7 = new CharCursor(""); while (cursor7.hasNext()) { int next = cursor7.nextChar();
            CharCodec codec = CharCodec.forCode(next);
            // Closing suffix appended after the last field; its key is i * suffixKey2 XOR
            // suffixKey1, added to the encoded value.
            suffix[idx7] = codec.decodeChar((idx7 * suffixKey2 ^ suffixKey1) + codec.encodeChar(next));
            idx7++;}
            
            return builder.append(new String(suffix, 0, idx7)).toString();
         }
         case 2249: 
            return userInteractionTimeoutInSeconds;
         default: 
            // Passes the already reduced selector, not the original input, so the superclass sees
            // remainders rather than raw codes.
            return super.invoke(selector, args);
      }
   }
   
   @Override
   @Deprecated(since = "3.2.0")
   public int authenticationMaxRetries() {
      // Casts to Integer because the matching case returns the autoboxed int field.
      return ((Integer)dispatch(77718)).intValue();
   }
   
   @Override
   public String authenticationRequestPath() {
      return (String)dispatch(82726);
   }
   
   @Override
   public String authenticationResponsePath() {
      return (String)dispatch(220284);
   }
   
   @Override
   @Deprecated(since = "3.2.0")
   public long authenticationRetryIntervalInSeconds() {
      // Casts to Long because the case returns the long field autoboxed.
      return ((Long)dispatch(122746)).longValue();
   }
   
   @Override
   public URI baseUrl() {
      return (URI)dispatch(92759);
   }
   
   @Override
   public String deregistrationRequestPath() {
      return (String)dispatch(7949);
   }
   
   @Override
   public String deviceResourcePath() {
      return (String)dispatch(68008);
   }
   
   @Override
   public String dispatchTargetResourcePath() {
      return (String)dispatch(165560);
   }
   
   @Override
   public boolean enforceLockScreenCheckInDebugFlavor() {
      // The case returns Boolean.valueOf, so this cast and unboxing cannot fail while the code
      // maps to that case.
      return ((Boolean)dispatch(130589)).booleanValue();
   }
   
   @Override
   public boolean equals(Object other) {
      // other is wrapped in an array so the equality case reads it as args[0]; a null other
      // reaches that case and returns false.
      return ((Boolean)dispatch(65573, new Object[] { other })).booleanValue();
   }
   
   @Override
   public int hashCode() {
      // Unboxes the Integer produced by the hash case.
      return ((Integer)dispatch(183741)).intValue();
   }
   
   @Override
   public long networkTimeoutInSeconds() {
      return ((Long)dispatch(61492)).longValue();
   }
   
   @Override
   public PackageInfo packageInfo() {
      return (PackageInfo)dispatch(191773);
   }
   
   @Override
   public String registrationRequestPath() {
      return (String)dispatch(66922);
   }
   
   @Override
   public String registrationResponsePath() {
      return (String)dispatch(124448);
   }
   
   @Override
   public String toString() {
      // The result concatenates every field with its rebuilt label, so it changes whenever any
      // label helper's output changes.
      return (String)dispatch(12194);
   }

   @Override
   public long userInteractionTimeoutInSeconds() {
      // Casts to Long because the case returns the long field autoboxed.
      return ((Long)dispatch(92285)).longValue();
   }
   
   @Override
   public Object invoke(int input, Object... args) {
      // Public entry that routes any code into dispatch. An outside code reaches a field only if
      // its remainder matches one of the cases.
      return dispatch(input, args);
   }
   
   @Override
   String getFacetIdValue() {
      // Package-private; equals calls it on the other configuration and compares the result with
      // this object's debugFlavorPath.
      return (String)dispatch(10005);
   }
}
