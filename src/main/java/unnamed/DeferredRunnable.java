/*
 * A Runnable that hands a held o4 to one of two static o4 methods: a for kind 0 and b for every
 * other kind.
 */
package unnamed;

public final class DeferredRunnable implements Runnable {
   public final int kind;
   public final com.applovin.impl.o4 target;

   public DeferredRunnable(com.applovin.impl.o4 target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final void run() {
      switch(this.kind) {
         case 0:
            com.applovin.impl.o4.a(this.target);
            break;
         default:
            com.applovin.impl.o4.b(this.target);
      }

   }
}
