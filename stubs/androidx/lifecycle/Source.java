// Stand-in for androidx.lifecycle class MediatorLiveData.Source (top-level here): forwards a source's values to the mediator's observer.
package androidx.lifecycle;

public final class Source implements LiveDataObserver {
    public final LiveData liveData;
    public final LiveDataObserver observer;

    public Source(LiveData source, LiveDataObserver observer) {
        this.liveData = source;
        this.observer = observer;
    }

    /** Starts and stops following the source. */
    public void plug() {
        liveData.observeForever(this);
    }

    public void unplug() {
        liveData.removeObserver(this);
    }

    /**
     * Forwards every value; AndroidX skips a source version already forwarded.
     */
    @Override
    public void onChanged(Object value) {
        observer.onChanged(value);
    }
}
