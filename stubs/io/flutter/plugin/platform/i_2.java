// Stand-in for Flutter engine platform-view controller i: c(boolean) records the requested flag.
package io.flutter.plugin.platform;

public class i_2 {
    public boolean enabled = true;

    public void c(boolean enabled) {
        this.enabled = enabled;
    }
}
