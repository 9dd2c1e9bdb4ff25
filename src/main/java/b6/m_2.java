package b6;

import java.util.concurrent.CopyOnWriteArraySet;

/** Listeners (d) and the end-of-iteration event (c); once g is set the set is released. */
public final class m_2 {
    public final k_2 c;
    public final CopyOnWriteArraySet<l_2> d = new CopyOnWriteArraySet<>();
    public boolean g;

    public m_2(k_2 iterationFinishedEvent) {
        this.c = iterationFinishedEvent;
    }

    public void a(Object listener) {
        if (!g) {
            d.add(new l_2(listener));
        }
    }
}
