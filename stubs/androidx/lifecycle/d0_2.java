// Stand-in for androidx.lifecycle interface Observer (obfuscated d0_2): told of each new live value.
package androidx.lifecycle;

public interface d0_2 {
    void onChanged(Object value);
}
