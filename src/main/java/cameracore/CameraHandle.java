package cameracore;

import androidx.lifecycle.c0_2;

/** A camera known to the repository, with its live state. */
public final class CameraHandle {

    public static final class Info {
        public final c0_2 stateData = new c0_2();

        public c0_2 getStateData() {
            return stateData;
        }
    }

    private final Info info = new Info();

    public Info getInfo() {
        return info;
    }
}
