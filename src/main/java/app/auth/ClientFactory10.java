package app.auth;

import dagger.internal.Factory;

public final class ClientFactory10 implements Factory {
   private Object create(int id, Object... args) {
      int op = id % (SeedGenerator3.getSeed() ^ 0xed2504f1);
      switch(op) {
      case 1:
         return sessionHolder();
      case 647:
         return this.newSession();
      default:
         return null;
      }
   }

   public static ClientFactory10 instance() {
      return (ClientFactory10)build(5005);
   }

   public static AuthInitializer sessionHolder() {
      return (AuthInitializer)build(130056);
   }

   public AuthInitializer newSession() {
      return (AuthInitializer)this.create(40017);
   }

   public static Object build(int id, Object... args) {
      int op = id % (SeedGenerator3.getSeed() ^ 0xed2504f1);
      switch(op) {
      case 3:
         return SingletonHolder2.getInstance();
      case 4:
         return new AuthInitializer();
      default:
         return null;
      }
   }

   @Override
   public Object get() {
      return this.create(208230);
   }

   public Object dispatch(int id, Object... args) {
      return this.create(id, args);
   }
}
