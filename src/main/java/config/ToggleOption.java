/*
 * Wraps a single boolean option value; toString prints it, for example ToggleOption(true).
 */
package config;

/** A boolean option with its default value. */
public final class ToggleOption {

    public final boolean enabled;

    public ToggleOption(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        return "ToggleOption(" + enabled + ")";
    }
}
