/*
 * Finishes a remote config fetch for a shared FlowState: it clears the fetching flag and, unless
 * the timeout already fired, marks the state ready. On success it saves the fetched timer, flow,
 * mediation, script and network values to preferences, then hands the config to the callback.
 */
package ads.flow;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import common.AppLogger;
import app.ui.PrefsUtils;

public final class FlowCompleteListener
        implements OnCompleteListener<Boolean> {
    public final FlowState.FlowCallback callback;
    public final FlowState owner;

    public FlowCompleteListener(FlowState state, FlowState.FlowCallback callback) {
        this.owner = state;
        this.callback = callback;
    }

    @Override
    public final void onComplete(@NonNull Task<Boolean> task) {
        this.owner.fetching = false;
        if (!this.owner.timedOut) {
            // Set before the success check, so even a failed task stops a later FlowTimeoutTask
            // from reporting a timeout.
            this.owner.ready = true;
            if (task.isSuccessful()) {
                AppLogger.info("e", "Get FIREBASE success");
                long timerShowFull = this.owner.config.getLong("TIMER_SHOW_FULL");
                long timerOpenAd = this.owner.config.getLong("TIMER_OPEN_AD");
                long adFlow = this.owner.config.getLong("AD_FLOW");
                boolean adMediationSwap = this.owner.config.getBoolean("AD_MEDIATION_SWAP");

                String script = this.owner.config.getString("AD_FLOW_SCRIPT");
                String adNetwork = this.owner.config.getString("AD_NETWORK");

                PrefsUtils.putLong("TIMER_SHOW_FULL", timerShowFull);
                // Saved under a different key than the config key it was read from.
                PrefsUtils.putLong("TIMER_SHOW_OPEN_AD", timerOpenAd);
                PrefsUtils.putLong("AD_FLOW", adFlow);
                PrefsUtils.putBoolean("AD_MEDIATION_SWAP", adMediationSwap);

                // An empty or unknown script is saved as VALID, because scriptType gives 0 for an
                // unknown name and scriptName maps 0 to the first entry.
                if (script.isEmpty())
                    script = "VALID";
                PrefsUtils.putString("AD_FLOW_SCRIPT", FlowConfig.scriptName(FlowConfig.scriptType(script)));

                if (adNetwork.isEmpty())
                    adNetwork = "ADMOB";
                PrefsUtils.putString("AD_NETWORK", FlowConfig.networkName(adNetwork));

                this.owner.configLoaded = true;
                if (this.callback != null)
                    this.callback.onLoaded(this.owner.config);
            }
        }
    }
}
