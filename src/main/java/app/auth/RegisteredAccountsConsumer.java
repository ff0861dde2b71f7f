package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Set;

public final class RegisteredAccountsConsumer implements Consumer {
   public final ConfigState registry;

   public RegisteredAccountsConsumer(ConfigState registry) {
      this.registry = registry;
   }

   @Override
   public final void accept(Object value) {
      this.dispatch2(27622, value);
   }

   private Object dispatch2(int id, Object... args) {
      int op = id % (SeedGenerator3.getSeed() ^ 0xed2504f1);
      switch(op) {
      case 111:
         Object value = args[0];
         ConfigState state = this.registry;
         ConfigState.notifyNames(state, (Set)value);
         return null;
      default:
         return null;
      }
   }

   public Object dispatch(int id, Object... args) {
      return this.dispatch2(id, args);
   }
}
