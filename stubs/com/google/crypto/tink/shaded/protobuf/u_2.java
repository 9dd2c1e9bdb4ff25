// Stand-in for Tink shaded protobuf class u_2 (message builder): o is the message being built; e() copies it once b() handed it out, so built messages never change.
package com.google.crypto.tink.shaded.protobuf;

public class u_2 {
    public GeneratedMessageLite o;
    private boolean built;

    public u_2(GeneratedMessageLite fresh) {
        this.o = fresh;
    }

    public final void e() {
        if (built) {
            o = o.copy();
            built = false;
        }
    }

    public final GeneratedMessageLite b() {
        built = true;
        return o;
    }
}
