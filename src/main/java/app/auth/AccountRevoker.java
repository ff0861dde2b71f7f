package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Account;
import ch.nevis.mobile.sdk.api.localdata.UserEnrollment;
import ch.nevis.mobile.sdk.asm.AsmStatusCode;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class AccountRevoker {
   private final AuthenticatorSet authenticatorRegistry;
   private final CredentialManager operations;
   private final UserSessionResolver enrollmentHelper;
   private static String LOG_TAG = "";

   @Inject
   public AccountRevoker(AuthenticatorSet authenticatorRegistry, CredentialManager operations, UserSessionResolver enrollmentHelper) {
      this.authenticatorRegistry = authenticatorRegistry;
      this.operations = operations;
      this.enrollmentHelper = enrollmentHelper;
   }

   public void revokeAll(EnrollmentStatus status) {
      this.dispatch(167568, status);
   }

   private void reportFailure(String username, EnrollmentStatus status) {
      this.dispatch(210092, username, status);
   }

   private Object dispatch(int id, Object... args) {
      int op = id % (SeedGenerator3.getSeed() ^ 0xed2504f1);
      // Shared position counter for the table-keyed decoding in case 3.
      int index = 0;
      switch(op) {
      case 1: {
         EnrollmentStatus status = (EnrollmentStatus)args[0];
         this.reportFailure((String)null, status);
         return null;
      }
      case 2: {
         String username = (String)args[0];
         EnrollmentStatus status = (EnrollmentStatus)args[1];
         Objects.requireNonNull(username);
         this.reportFailure(username, status);
         return null;
      }
      case 3: {
         EnrollmentStatus status = (EnrollmentStatus)args[0];
         String username = (String)args[1];
         Set<Account> accounts = status.getSource().registeredAccounts();
         if(!accounts.isEmpty()) {
            ExtensionBuilder extensionBuilder = new ExtensionBuilder();
            short key = (short)(LocalUtils.get() ^ 0xffffd2aa);
            int[] codes = new int[34];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext()) {
               int ch = cursor.nextChar();
               CharCodec codec = CharCodec.forCode(ch);
               codes[count] = codec.decodeChar(codec.encodeChar(ch) - (key + key + count));
               count++;
            }

            HeaderEntry extension = extensionBuilder.id(new String(codes, 0, count))
                  .data(StringDecryptor.decodeWithKeys("", (short)(ConstantsA.get() ^ 0x239e),
                  (short)(ConstantsA.get() ^ 0x7c67))).failIfUnknown(true).build();
            for(Account account : accounts) {
               if(!account.username().equals(username)) {
                  continue;
               }

               AuthOperation operation = this.enrollmentHelper.resolveSession(status, username).getSpec()
                     .withEntries(Collections.singletonList(extension)).build();
               AsyncOperationResult result = this.operations.resetCredential(account.username(), operation);
               if(result.getStatusCode() != AsmStatusCode.UAF_ASM_STATUS_OK) {
                  String tag = LOG_TAG;
                  StringBuilder message = new StringBuilder();
                  short tableKey = (short)(ConstantsA.get() ^ 0x2c25);
                  int[] messageCodes = new int[39];
                  CharCursor messageCursor = new CharCursor("");
                  while(messageCursor.hasNext()) {
                     int ch = messageCursor.nextChar();
                     CharCodec codec = CharCodec.forCode(ch);
                     int encoded = codec.encodeChar(ch);
                     messageCodes[index] = codec.decodeChar((DecodeTable.table[index % DecodeTable.table.length] ^ tableKey + tableKey + index) + encoded);
                     index++;
                  }

                  String text = message.append(new String(messageCodes, 0, index)).append(status.getPolicy().getPrefix())
                        .append(RuntimeUtils.decode("", (short)(LocalUtils.get() ^ 0xffffef00), (short)(LocalUtils.get() ^ 0xffffe7d3)))
                        .append(account)
                        .append(MessageDecoder.decode("\n", (short)(SeedGenerator3.getSeed() ^ 0x5b69),
                        (short)(SeedGenerator3.getSeed() ^ 0x5d77))).append(result).toString();
                  index = 0;
                  Logger.info(tag, text);
               }
            }
         }

         return null;
      }
      case 6: {
         EnrollmentStatus status = (EnrollmentStatus)args[0];
         int code = status.getCode();
         Iterator<BiometricDevice> iterator = this.authenticatorRegistry.authenticators().iterator();

         BiometricDevice authenticator;
         do {
            if(!iterator.hasNext()) {
               throw new IllegalArgumentException(StringHelper.decode("", (short)(EntropySource.randomInt() ^ 0x4844)) + status);
            }

            authenticator = iterator.next();
         } while(authenticator.getMaxVersion() != code);

         return authenticator;
      }
      case 7: {
         String username = (String)args[0];
         EnrollmentStatus status = (EnrollmentStatus)args[1];
         Set<Account> accounts = status.getSource().registeredAccounts();
         HashSet<Account> confirmed = new HashSet<>();
         for(Account account : accounts) {
            if(username != null && !account.username().equals(username)) {
               continue;
            }

            AuthOperation operation = this.enrollmentHelper.resolveSession(status, account.username());
            AsyncOperationResult result = this.operations.resetCredential(account.username(), operation);
            if(result.getStatusCode() != AsmStatusCode.UAF_ASM_STATUS_OK) {
               String tag = LOG_TAG;
               StringBuilder message = new StringBuilder();
               short key = (short)(EntropySource.randomInt() ^ 0x36ea);
               short offset = (short)(EntropySource.randomInt() ^ 0x57ce);
               int[] codes = new int[39];
               CharCursor cursor = new CharCursor("");
               int count = 0;

               while(cursor.hasNext()) {
                  int ch = cursor.nextChar();
                  CharCodec codec = CharCodec.forCode(ch);
                  codes[count] = codec.decodeChar(codec.encodeChar(ch) - (key + count) - offset);
                  count++;
               }

               Logger.info(tag, message.append(new String(codes, 0, count)).append(status.getPolicy().getPrefix())
                     .append(EnvironmentChecker.decodeText("", (short)(EntropySource.randomInt() ^ 0x7e3c)))
                     .append(result).toString());
               continue;
            }

            confirmed.add(account);
         }

         return confirmed;
      }
      case 8: {
         String username = (String)args[0];
         EnrollmentStatus status = (EnrollmentStatus)args[1];
         Set<Account> registered = this.registeredAccountsFor(username, status);
         BiometricDevice authenticator = this.authenticatorFor(status);
         if(authenticator instanceof AuthenticatorAdapter) {
            String tag = LOG_TAG;
            Object[] logArgs = new Object[0];
            Logger.debug(tag, StringDecryptor.decodeWithKey("", (short)(KeyProviderB.getIntValue() ^ 0xbbd)), logArgs);
            for(Account account : ((UserEnrollment.SdkUserEnrollment)authenticator.userEnrollment()).enrolledAccounts()) {
               if(!registered.contains(account) && (username == null || account.username().equals(username))) {
                  ((AuthenticatorAdapter)authenticator).setLastMessage(account.username());
               }
            }
         }

         return null;
      }
      default:
         return null;
      }
   }

   private Set<Account> registeredAccountsFor(String username, EnrollmentStatus status) {
      return (Set)this.dispatch(217594, username, status);
   }

   private BiometricDevice authenticatorFor(EnrollmentStatus status) {
      return (BiometricDevice)this.dispatch(2507, status);
   }

   public void revokeAccountsFor(String username, EnrollmentStatus status) {
      this.dispatch(10006, username, status);
   }

   public Object dispatch2(int id, Object... args) {
      return this.dispatch(id, args);
   }

   public void revokeAccount(EnrollmentStatus status, String username) {
      this.dispatch(160067, status, username);
   }

   static {
      LOG_TAG = DecodingHelper.decodeString("", (short)(ConstantsA.get() ^ 0x1017));
   }
}
