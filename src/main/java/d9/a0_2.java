package d9;

import b0.w_2;

/** A capture result wrapped with a tag and the configuration's tag bundle; h() is the wrapped one's. */
public final class a0_2 implements w_2 {
    public final long a;
    public final w_2 b;
    public final Object c;

    public a0_2(long tag, w_2 result, Object tagBundle) {
        this.a = tag;
        this.b = result;
        this.c = tagBundle;
    }

    @Override
    public long h() {
        return b.h();
    }
}
