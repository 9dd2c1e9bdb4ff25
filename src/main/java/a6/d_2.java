package a6;

/** Reports bandwidth samples to the analytics collector b (TaskRunner 1). */
public final class d_2 {
    public final d4.d_2 b;

    public d_2(d4.d_2 collector) {
        this.b = collector;
    }
}
