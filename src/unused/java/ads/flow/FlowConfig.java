package ads.flow;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.n_2;

import app.ui.PrefsUtils;

public final class FlowConfig {
    public static FlowConfig instance;

    /**
     * Creates the shared instance on the first call; later calls return that same instance.
     */
    public static FlowConfig getInstance() {
        if (instance == null) {
            instance = new FlowConfig();
        }
        return instance;
    }

    @NonNull
    public static int getScriptType() {
        return n_2.z(PrefsUtils.getString("AD_FLOW_SCRIPT", "VALID"));
    }
}
