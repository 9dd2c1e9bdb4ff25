package c4;

/** A message for a target: its type (d) and payload (e). b(true) marks it processed and wakes waiters. */
public final class s1_2 {
    public interface Target {
        void c(int messageType, Object payload) throws o_2;
    }

    public final Target a;
    public final int d;
    public final Object e;
    public boolean processed;

    public s1_2(Target target, int type, Object payload) {
        this.a = target;
        this.d = type;
        this.e = payload;
    }

    public synchronized void b(boolean isProcessed) {
        processed |= isProcessed;
        notifyAll();
    }
}
