// Stand-in for AndroidX Lifecycle class ProcessLifecycleOwner: the process-wide counters, flags and registry.
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    /** Started activities. */
    public int startedCounter;
    /** Resumed activities. */
    public int resumedCounter;
    /** Pause was sent. */
    public boolean pauseSent = true;
    /** Stop was sent. */
    public boolean stopSent = true;
    public final LifecycleRegistry registry = new LifecycleRegistry();
}
