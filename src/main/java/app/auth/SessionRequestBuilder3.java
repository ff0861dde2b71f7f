/*
 * Builds a session value step by step: each setter and build() pass a selector to dispatch, whose
 * cases either store one field and return this or assemble a SessionValue. Name, token, scope and
 * both sets must be non-null, and the expiry must have been set. Setters reject null at once with
 * NullPointerException. build() either returns the value or throws IllegalStateException listing
 * every missing item.
 */
package app.auth;

import java.util.Set;

class SessionRequestBuilder3 extends RequestBuilder5 {
   private String sessionName;
   private String token;
   private Set<String> roles;
   private Set<String> permissions;
   private long expiresAt;
   private AuthenticatorVersion scope;
   /**
    * Bit 1 marks that an expiry was set, since the primitive expiresAt defaults to 0 and cannot be
    * null.
    */
   private byte flags;

   @Override
   public RequestBuilder5 setName(String name) {
      return (RequestBuilder5)this.dispatch(17514, name);
   }

   @Override
   public RequestBuilder5 setLabel(String label) {
      return (RequestBuilder5)this.dispatch(85040, label);
   }

   @Override
   public RequestBuilder5 setExpiry(long expiry) {
      return (RequestBuilder5)this.dispatch(240098, expiry);
   }

   @Override
   public RequestBuilder5 setPolicy(AuthenticatorVersion policy) {
      return (RequestBuilder5)this.dispatch(150065, policy);
   }

   @Override
   public RequestBuilder5 setTags(Set<String> tags) {
      return (RequestBuilder5)this.dispatch(212589, tags);
   }

   @Override
   public RequestBuilder5 setScopes(Set<String> scopes) {
      return (RequestBuilder5)this.dispatch(157566, scopes);
   }

   @Override
   public Envelope build() {
      return (Envelope)this.dispatch(45019);
   }

   // Selects the member by the selector reduced modulo a runtime key.
   public Object dispatch(int selector, Object... args) {
      switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
         case 1:
            // This test passes only after every setter case has run at least once; calling a
            // setter again just overwrites the earlier value.
            if (this.flags == 1
               && this.sessionName != null
               && this.token != null
               && this.scope != null
               && this.roles != null
               && this.permissions != null) {
               // Arguments go to SessionValue in the order name, token, expiry, scope, roles,
               // permissions, which differs from the order the fields are declared in.
               return new SessionValue(
                  this.sessionName, this.token, this.expiresAt, this.scope, this.roles, this.permissions
               );
            } else {
               // One piece is appended per missing item, in the order name, token, expiry, scope,
               // roles, permissions; for example, if everything is set except roles and
               // permissions, the message holds exactly those two pieces.
               StringBuilder missing = new StringBuilder();
               if (this.sessionName == null) {
                  // This text is produced by shifting each code point by twice the seed-derived
                  // key plus the index; the inline blocks that follow differ only in their shift
                  // formula and key sources.
                  short key = (short)(SeedProvider.getSeed() ^ 0x423a);
                  int[] codePoints = new int[24];
                  CodePointReader reader = new CodePointReader("");
                  int length = 0;
                  while (reader.hasNext()) {
                     int codePoint = reader.next();
                     CharCodec codec = CharCodec.of(codePoint);
                     codePoints[length] = codec.encode(codec.decode(codePoint) - (key + key + length));
                     length++;
                  }
                  missing.append(new String(codePoints, 0, length));
               }

               if (this.token == null) {
                  // The token's piece subtracts the key plus the index and then adds a second
                  // seed-derived step.
                  short key = (short)(SeedGenerator3.getSeed() ^ 0x6e61);
                  short step = (short)(SeedGenerator3.getSeed() ^ 0x15f7);
                  int[] codePoints = new int[10];
                  CodePointReader reader = new CodePointReader("");
                  int length = 0;
                  while (reader.hasNext()) {
                     int codePoint = reader.next();
                     CharCodec codec = CharCodec.of(codePoint);
                     codePoints[length] = codec.encode(codec.decode(codePoint) - (key + length) + step);
                     length++;
                  }
                  missing.append(new String(codePoints, 0, length));
               }

               // The expiry is tested through the flag bit, the only way to tell an unset expiry
               // from a value of 0.
               if ((this.flags & 1) == 0) {
                  missing.append(
                     ProviderImpl.appendMarker("", (short)(SeedGenerator3.getSeed() ^ 0x7882))
                  );
               }

               if (this.scope == null) {
                  short key = (short)(SeedProvider.getSeed() ^ 0x65bf);
                  short step = (short)(SeedProvider.getSeed() ^ 0x6da0);
                  int[] codePoints = new int[10];
                  CodePointReader reader = new CodePointReader("");
                  int length = 0;
                  while (reader.hasNext()) {
                     int codePoint = reader.next();
                     CharCodec codec = CharCodec.of(codePoint);
                     // Here the key and index are added and the step subtracted, the reverse of
                     // the signs in the token block.
                     codePoints[length] = codec.encode(key + length + codec.decode(codePoint) - step);
                     length++;
                  }
                  missing.append(new String(codePoints, 0, length));
               }

               if (this.roles == null) {
                  // The roles piece comes from LabelDecoder instead of an inline loop.
                  missing.append(LabelDecoder.decode("", (short)(SeedGenerator2.getIntValue() ^ 0x7931), (short)(SeedGenerator2.getIntValue() ^ 0x44ae)));
               }

               if (this.permissions == null) {
                  short key = (short)(SeedGenerator3.getSeed() ^ 0x4068);
                  short step = (short)(SeedGenerator3.getSeed() ^ 0x78f7);
                  int[] codePoints = new int[18];
                  CodePointReader reader = new CodePointReader("");
                  int length = 0;
                  while (reader.hasNext()) {
                     int codePoint = reader.next();
                     CharCodec codec = CharCodec.of(codePoint);
                     // The permissions piece combines a key-table entry with the index times the
                     // step plus the key, so the shift changes with position.
                     codePoints[length] = codec.encode(codec.decode(codePoint)
                        - (KeyTable.KEYS[length % KeyTable.KEYS.length] ^ length * step + key));
                     length++;
                  }
                  missing.append(new String(codePoints, 0, length));
               }

               throw new IllegalStateException(
                  MessageDecoder.decode("", (short)(SeedGenerator2.getIntValue() ^ 0x23c), (short)(SeedGenerator2.getIntValue() ^ 0x134)) + missing
               );
            }
         case 2:
            // Any long is accepted, including 0 or a negative value; only the flag records that
            // one was provided.
            this.expiresAt = (Long)args[0];
            this.flags = (byte)(this.flags | 1);
            return this;
         case 3:
            // The raw cast does not check element types, and the builder keeps the caller's set
            // reference rather than a copy.
            Set newPermissions = (Set)args[0];
            if (newPermissions == null) {
               throw new NullPointerException(
                  TextCipher.decode("", (short)(SeedGenerator.getSeedInt() ^ 0xffffdf28), (short)(SeedGenerator.getSeedInt() ^ 0xfffff0e9))
               );
            }

            this.permissions = newPermissions;
            return this;
         case 4:
            // The roles set follows the same null rule as the permissions case.
            Set newRoles = (Set)args[0];
            if (newRoles == null) {
               throw new NullPointerException(
                  HostsFileParser.appendMarker("", (short)(StateMixer.getSeedHash() ^ 0x7a12))
               );
            }

            this.roles = newRoles;
            return this;
         case 5:
            AuthenticatorVersion newScope = (AuthenticatorVersion)args[0];
            // On null, the block below builds the message and throws before any field changes, so
            // a scope stored earlier survives a rejected call.
            if (newScope != null) {
               this.scope = newScope;
               return this;
            }

            {
               short key = (short)(MersenneRandom.nextInt() ^ 0xffff8282);
               short step = (short)(MersenneRandom.nextInt() ^ 0xffff8c2d);
               int[] codePoints = new int[14];
               CodePointReader reader = new CodePointReader("");
               int length = 0;
               while (reader.hasNext()) {
                  int codePoint = reader.next();
                  CharCodec codec = CharCodec.of(codePoint);
                  codePoints[length] = codec.encode(codec.decode(codePoint) - (length * step ^ key));
                  length++;
               }
               throw new NullPointerException(new String(codePoints, 0, length));
            }
         case 6:
            String newToken = (String)args[0];
            // A rejected token likewise leaves any token stored earlier untouched.
            if (newToken != null) {
               this.token = newToken;
               return this;
            }

            {
               short key = (short)(SeedGenerator2.getIntValue() ^ 0x1d13);
               int[] codePoints = new int[14];
               CodePointReader reader = new CodePointReader("");
               int length = 0;
               while (reader.hasNext()) {
                  int codePoint = reader.next();
                  CharCodec codec = CharCodec.of(codePoint);
                  codePoints[length] = codec.encode(codec.decode(codePoint) - (key ^ length));
                  length++;
               }
               throw new NullPointerException(new String(codePoints, 0, length));
            }
         case 7:
            String newName = (String)args[0];
            // The name follows the same store-or-throw pattern; its message loop mixes a key-table
            // entry with the key plus the index.
            if (newName != null) {
               this.sessionName = newName;
               return this;
            }

            {
               short key = (short)(SeedHolder.getSeed() ^ 0x22f1);
               int[] codePoints = new int[28];
               CodePointReader reader = new CodePointReader("");
               int length = 0;
               while (reader.hasNext()) {
                  int codePoint = reader.next();
                  CharCodec codec = CharCodec.of(codePoint);
                  codePoints[length] = codec.encode(codec.decode(codePoint) - (KeyTable.KEYS[length % KeyTable.KEYS.length] ^ key + length));
                  length++;
               }
               throw new NullPointerException(new String(codePoints, 0, length));
            }
         // Any other reduced selector returns null without touching the builder's state.
         default:
            return null;
      }
   }

   public Object invoke(int selector, Object... args) {
      return this.dispatch(selector, args);
   }
}
