// Stand-in for Flutter engine platform-view controller i: c(boolean) records the requested flag.
package io.flutter.plugin.platform;

public class PlatformController {
    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
