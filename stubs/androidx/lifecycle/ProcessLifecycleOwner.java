// Stand-in for AndroidX Lifecycle class ProcessLifecycleOwner: the process-wide counters, flags and registry.
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    /** Started activities. */
    public int n;
    /** Resumed activities. */
    public int o;
    /** Pause was sent. */
    public boolean p = true;
    /** Stop was sent. */
    public boolean q = true;
    public final v_2 s = new v_2();
}
