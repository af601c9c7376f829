package ads.flow;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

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
        return scriptType(PrefsUtils.getString("AD_FLOW_SCRIPT", "VALID"));
    }

    /** The ad flow scripts the app knows, in order: a script's type is its position, from 1; 0 is unknown. */
    private static final List<String> SCRIPTS = Collections.singletonList("VALID");
    /** The ad networks the app knows; the first is the default. */
    private static final List<String> NETWORKS = Collections.singletonList("ADMOB");

    static int scriptType(String name) {
        return SCRIPTS.indexOf(name) + 1;
    }

    static String scriptName(int type) {
        return type >= 1 && type <= SCRIPTS.size() ? SCRIPTS.get(type - 1) : SCRIPTS.get(0);
    }

    static String networkName(String name) {
        return NETWORKS.contains(name) ? name : NETWORKS.get(0);
    }
}
