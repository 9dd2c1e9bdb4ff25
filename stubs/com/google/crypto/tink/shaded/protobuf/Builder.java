// Stand-in for Tink shaded protobuf class GeneratedMessageLite.Builder (top-level here): instance is the message being built; copyOnWrite() copies it once build() handed it out, so built messages never change.
package com.google.crypto.tink.shaded.protobuf;

public class Builder {
    public GeneratedMessageLite instance;
    private boolean built;

    public Builder(GeneratedMessageLite fresh) {
        this.instance = fresh;
    }

    public final void copyOnWrite() {
        if (built) {
            instance = instance.copy();
            built = false;
        }
    }

    public final GeneratedMessageLite build() {
        built = true;
        return instance;
    }
}
