// Stand-in for androidx.lifecycle interface Observer, named LiveDataObserver here as java.util has an Observer too: told of each new live value.
package androidx.lifecycle;

public interface LiveDataObserver {
    void onChanged(Object value);
}
