/*
 * Runnable whose run method passes a fixed code to dispatch; the matching branch hands the
 * consumer given at construction to DeviceCheckFlow.notifyDone.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

public final class ConsumerRunnable8 implements Runnable {
   public final Consumer consumer;

   public ConsumerRunnable8(Consumer consumer) {
      this.consumer = consumer;
   }

   private Object dispatch(int i, Object... params) {
      switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
         case 1968:
            DeviceCheckFlow.notifyDone(this.consumer);
         default:
            return null;
      }
   }

   @Override
   public final void run() {
      this.dispatch(66994);
   }

   public Object invoke(int i, Object... objects) {
      return this.dispatch(i, objects);
   }
}
