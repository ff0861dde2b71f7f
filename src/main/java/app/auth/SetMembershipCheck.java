/*
 * A Mapper whose apply casts the value to String and returns AccountSelection.checkEnabled for it
 * with both sets. A code that reduces to the expected remainder gates the call; any other code
 * returns null.
 */
package app.auth;

import java.util.Set;

public final class SetMembershipCheck implements Mapper {
   public final Set primarySet;
   public final Set secondarySet;
   
   public SetMembershipCheck(Set primarySet, Set secondarySet) {
      this.primarySet = primarySet;
      this.secondarySet = secondarySet;
   }
   
   
   private Object dispatch(int input, Object... args) {
      // apply relies on its fixed code reducing to 2489; a non-String value fails the cast.
      if (input % (SeedGenerator3.getSeed() ^ 0xED2504F1) != 2489) {
         return null;
      }
      
      Object arg0 = args[0];
      return AccountSelection.checkEnabled(primarySet, secondarySet, (String)arg0);
   }
   
   public Object invoke(int input, Object... args) {
      return dispatch(input, args);
   }
   
   @Override
   public final Object apply(Object value) {
      return dispatch(190064, new Object[] { value });
   }
}
