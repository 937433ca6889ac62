/*
 * Runs a deferred call that passes target and value to a static method of com.applovin.impl.y1: m
 * for type 0, and c for any other type.
 */
package unnamed;

public final class StringCallRunnable implements Runnable {

    public final int type;

    public final com.applovin.impl.y1 target;

    public final String value;

    /**
     * Nothing is checked here; a null target or str is handed on as it is when run() fires.
     */
    public StringCallRunnable(com.applovin.impl.y1 target, String str, int i) {
        this.type = i;
        this.target = target;
        this.value = str;
    }

    @Override
    public final void run() {
        int i = this.type;
        String str = this.value;
        com.applovin.impl.y1 target = this.target;
        switch (i) {
            case 0:
                com.applovin.impl.y1.m(target, str);
                return;
            default:
                com.applovin.impl.y1.c(target, str);
                return;
        }
    }
}
