package app.auth;

class PollingRunnable implements Runnable {
   final BackgroundPoller owner;
   private final int initialDelayIndex;
   private final int repeatDelayIndex;

   public PollingRunnable(BackgroundPoller owner, int initialDelayIndex, int repeatDelayIndex) {
      this.owner = owner;
      this.initialDelayIndex = initialDelayIndex;
      this.repeatDelayIndex = repeatDelayIndex;
   }

   @Override
   public void run() {
      long unit = EntropySource.randomLong() ^ 0xbed7af1233626f23L;

      try {
         Thread.sleep(this.owner.jitter(this.initialDelayIndex) * unit);
      } catch (Throwable e) {
      }

      while(true) {
         this.owner.doWork();

         try {
            Thread.sleep(this.owner.jitter(this.repeatDelayIndex) * unit);
         } catch (Throwable e) {
         }

         if(this.owner.stopped.get()) {
            return;
         }
      }
   }
}
