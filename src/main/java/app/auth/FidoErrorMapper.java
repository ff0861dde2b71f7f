package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;
import ch.nevis.mobile.sdk.asm.AsmStatusCode;

public class FidoErrorMapper {
   private FidoErrorMapper() {
      short key = (short)(SeedGenerator3.getSeed() ^ 0x3e91);
      short offset = (short)(SeedGenerator3.getSeed() ^ 0x282c);
      String message = CipherHelper.decodeString("", key, offset);
      throw new IllegalStateException(message);
   }

   public static FidoErrorCode toFidoErrorCode(AsmStatusCode statusCode) {
      return (FidoErrorCode)mapStatus(40018, statusCode);
   }

   public static Object mapStatus(int id, Object... args) {
      int op = id % (SeedGenerator3.getSeed() ^ 0xed2504f1);
      switch(op) {
      case 2:
         AsmStatusCode statusCode = (AsmStatusCode)args[0];
         return statusCode == AsmStatusCode.UAF_ASM_STATUS_OK?FidoErrorCode.NO_ERROR:(StatusMapping.errorCodes.containsKey(statusCode)?(FidoErrorCode)StatusMapping.errorCodes.get(statusCode):FidoErrorCode.UNKNOWN);
      default:
         return null;
      }
   }
}
