package ads.flow;

import remote.RemoteConfig;

/**
 * Flags shared by the complete, failure and timeout handlers; all of them start false.
 */
public final class FlowState {
    public static FlowState instance;
    public boolean timedOut = false;
    public boolean ready = false;
    public boolean fetching = false;
    public boolean configLoaded = false;
    public RemoteConfig config = RemoteConfig.getInstance();

    public interface FlowCallback {
        void onLoaded(RemoteConfig configResult);

        void onFailed();

        void onTimeout();
    }
}
