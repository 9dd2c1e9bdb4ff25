// Stand-in for an obfuscated class of io.flutter.plugin.platform, the Flutter engine's platform-view controller: setEnabled(boolean) records the requested flag.
package io.flutter.plugin.platform;

public class PlatformController {
    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
