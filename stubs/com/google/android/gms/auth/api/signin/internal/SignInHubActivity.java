// Stand-in for Google Play services auth class SignInHubActivity: the sign-in screen, here only its context listeners.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SignInHubActivity {

    public interface ContextListener {
        void onContextAvailable(Context context);
    }

    /** Listeners wait for the context; one added after it is known is called at once. */
    public static final class ContextListeners {
        public final List<ContextListener> listeners = new ArrayList<>();
        public Context context;

        public void addOnContextAvailableListener(ContextListener listener) {
            listeners.add(listener);
            if (context != null) {
                listener.onContextAvailable(context);
            }
        }
    }

    public final ContextListeners contextListeners = new ContextListeners();
}
