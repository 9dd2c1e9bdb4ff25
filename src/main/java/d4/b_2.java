package d4;

/** An analytics event for one listener: kind 22 player released, 23 bandwidth estimate. */
public final class b_2 implements b6.j_2 {
    public interface Listener {
        default void onPlayerReleased() {
        }

        default void onBandwidthEstimate() {
        }
    }

    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        switch (kind) {
            case 22:
                ((Listener) listener).onPlayerReleased();
                return;
            case 23:
                ((Listener) listener).onBandwidthEstimate();
                return;
            default:
                throw new IllegalArgumentException("Unknown event kind: " + kind);
        }
    }
}
