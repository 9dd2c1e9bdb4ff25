// Stand-in for androidx.lifecycle interface Observer (obfuscated LiveDataObserver): told of each new live value.
package androidx.lifecycle;

public interface LiveDataObserver {
    void onChanged(Object value);
}
