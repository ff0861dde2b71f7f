/*
 * Abstract base for the SDK's Account type. Its static methods hand out a LocalDataBuilder and a
 * Gson type adapter for AccountData, and both go through one static dispatch method.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Account;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class AccountBase implements Account {

      protected AccountBase() { }

      public static LocalDataBuilder2 getAccountInstance() {
            return (LocalDataBuilder2) dispatchStatic(7507);
      }

      public static TypeAdapter<AccountBase> getTypeAdapter(Gson gson) {
            return (TypeAdapter) dispatchStatic(175075, gson);
      }

      /**
       * Reduces the opcode modulo a divisor derived from SeedGenerator3.getSeed(). One case builds
       * a new LocalDataBuilder and another builds an AccountData.GsonTypeAdapter from args[0] cast
       * to Gson. Any other remainder yields null.
       */
      public static Object dispatchStatic(int opcode, Object... args) {

            int operation = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
            Object result;
            switch (operation) {
            case 4:
                  result = new LocalDataBuilder();
                  break;
            case 5:
                  result = new AccountData.GsonTypeAdapter((Gson) args[0]);
                  break;
            default:
                  return null;
            }

            return result;
      }

}
