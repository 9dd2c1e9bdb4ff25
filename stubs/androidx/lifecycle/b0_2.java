// Stand-in for androidx.lifecycle class MediatorLiveData.Source (obfuscated b0_2): forwards a source's values to the mediator's observer.
package androidx.lifecycle;

public final class b0_2 implements d0_2 {
    public final a0_2 a;
    public final d0_2 b;

    public b0_2(a0_2 source, d0_2 observer) {
        this.a = source;
        this.b = observer;
    }

    /** Starts and stops following the source. */
    public void plug() {
        a.f(this);
    }

    public void unplug() {
        a.removeObserver(this);
    }

    @Override
    public void onChanged(Object value) {
        b.onChanged(value);
    }
}
