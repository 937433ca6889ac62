/*
 * Defers a call of an IntConsumer with a fixed int so it can be scheduled as a Runnable. Both
 * switch branches make the same accept call, so kind does not change behaviour.
 */
package unnamed;

import java.util.function.IntConsumer;

public final class IntConsumerRunnable implements Runnable {
    public final int kind;
    public final IntConsumer consumer;
    public final int value;

    public IntConsumerRunnable(IntConsumer consumer, int value, int kind) {
        this.kind = kind;
        this.consumer = consumer;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                consumer.accept(value);
                return;
            default:
                consumer.accept(value);
                return;
        }
    }
}
