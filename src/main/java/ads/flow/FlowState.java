/*
 * Shared fetch state that the complete, failure and timeout handlers read and write; ready and
 * timedOut decide whether completion or timeout reaches the callback.
 */
package ads.flow;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class FlowState {
    public static FlowState instance;
    public boolean timedOut = false;
    public boolean ready = false;
    public boolean fetching = false;
    public boolean configLoaded = false;
    public FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();

    public interface FlowCallback {
        void onLoaded(FirebaseRemoteConfig configResult);

        void onFailed();

        void onTimeout();
    }
}
