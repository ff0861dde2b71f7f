package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

public final class IntegerConsumer implements Consumer {
   public final ConfigState registry;

   public IntegerConsumer(ConfigState registry) {
      this.registry = registry;
   }

   @Override
   public final void accept(Object value) {
      this.dispatch2(62636, value);
   }

   private Object dispatch2(int id, Object... args) {
      int op = id % (SeedGenerator3.getSeed() ^ 0xed2504f1);
      switch(op) {
      case 111:
         Object value = args[0];
         ConfigState.notifyWidth(this.registry, (Integer)value);
         return null;
      default:
         return null;
      }
   }

   public Object dispatch(int id, Object... args) {
      return this.dispatch2(id, args);
   }
}
