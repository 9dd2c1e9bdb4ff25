/*
 * Bridges the activity's context-available event to a result callback. When the context arrives,
 * the callback receives the activity itself, and the context argument is ignored.
 */
package results;

import android.content.Context;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

/** Once the sign-in screen has its context, hands the screen to the callback. */
public final class ResultDispatcher implements SignInHubActivity.ContextListener {
    public final ResultCallback callback;
    public final SignInHubActivity activity;

    public ResultDispatcher(ResultCallback callback, SignInHubActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        callback.onResult(activity);
    }
}
