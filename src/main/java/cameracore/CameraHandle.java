/*
 * Gives each repository camera an Info object whose MutableLiveData carries its state; both are
 * created once, and the getters always return the same instances.
 */
package cameracore;

import androidx.lifecycle.MutableLiveData;

/** A camera known to the repository, with its live state. */
public final class CameraHandle {

    public static final class Info {
        public final MutableLiveData stateData = new MutableLiveData();

        public MutableLiveData getStateData() {
            return stateData;
        }
    }

    private final Info info = new Info();

    public Info getInfo() {
        return info;
    }
}
