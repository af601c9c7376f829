/*
 * Starts a view-tree walk from the tracked sessions, not from the view it is given: visit gathers
 * the root view of each session view that is really visible, orders the roots by Z, and passes
 * each to the ViewTreeWalker callback with childVisitor, which walks their children. describe
 * builds a JSON object with zero geometry and a noOutputDevice flag derived from the UI mode type.
 */
package viewtree;

import android.view.View;
import android.view.ViewParent;

import common.AppLogger;

import coroutines.CoroutineHelper;

import enums.EnumOrdinals;

import jsonutil.ViewJsonUtils;

import platform.PlatformInfo;

import registry.SessionRegistry;

import session.TrackedSession;

import walker.ViewTreeWalker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewOutputTracker implements ViewVisitor {
    /**
     * Used for the children of each root; the constructor supplies a ViewTreeVisitor.
     */
    public final ViewVisitor childVisitor;

    public ViewOutputTracker(ViewTreeVisitor visitor) {
        this.childVisitor = visitor;
    }

    @Override
    public final void visit(View view, JSONObject obj, Callback callback, boolean visitZOrder, boolean onlyVisible) {
        List<View> roots = new ArrayList<>();
        // Without a registry instance no roots are gathered and nothing is visited.
        SessionRegistry registry = SessionRegistry.instance;
        if (registry != null) {
            Collection<TrackedSession> viewsToLookupRoot = registry.getSessions();
            // Used as an identity set, so roots compare by reference; capacity grows with the
            // number of sessions.
            Map<View, View> rootViews = new IdentityHashMap<>(3 + (viewsToLookupRoot.size() * 2));

            for (TrackedSession session : viewsToLookupRoot) {
                View attachedView = (View) session.viewReference.get();
                if (attachedView != null) {
                    // Visible only if attached, shown and no ancestor is fully transparent
                    boolean visible = false;
                    if (attachedView.isAttachedToWindow() && attachedView.isShown()) {
                        View current = attachedView;
                        // Climbs the parents until it runs out or meets alpha 0. If a parent has
                        // alpha 0, current stops there, stays non-null, and the view counts as
                        // hidden.
                        while (current != null && current.getAlpha() != 0.0F) {
                            ViewParent parent = current.getParent();
                            current = parent instanceof View ? (View) parent : null;
                        }
                        visible = current == null;
                    }
                    if (visible) {
                        View root = attachedView.getRootView();
                        // A root shared by several sessions is visited once.
                        if (root != null && !rootViews.containsKey(root)) {
                            rootViews.put(root, root);

                            // Keep the roots sorted by Z
                            float z = root.getZ();
                            int index;
                            // Insertion sort: the scan steps back past roots with a larger Z, so
                            // equal Z keeps arrival order. With roots at Z 0 and 2, a new root at
                            // Z 1 lands at index 1.
                            for (index = roots.size(); index > 0; --index) {
                                if (!(roots.get(index - 1).getZ() > z)) {
                                    break;
                                }
                            }

                            roots.add(index, root);
                        }
                    }
                }
            }
        }

        // Roots are walked from the lowest Z to the highest.
        for (View root : roots) {
            ((ViewTreeWalker) callback).visitChild(root, this.childVisitor, obj, onlyVisible);
        }
    }

    @Override
    public final JSONObject describe(View view) {
        boolean screenReaderOn;
        // 1 is UI_MODE_TYPE_NORMAL and 4 is UI_MODE_TYPE_TELEVISION, so NORMAL maps to 2,
        // TELEVISION to 1 and all others to 3.
        int whichView = PlatformInfo.uiModeManager.getCurrentModeType();
        byte modeStatus;
        if (whichView == 1) {
            modeStatus = 2;
        } else if (whichView != 4) {
            modeStatus = 3;
        } else {
            modeStatus = 1;
        }

        // Television mode gets its own status, everything else counts as 2
        whichView = modeStatus == 1 ? AppLogger.televisionStatus : 2;

        // The flag is true only when the table entry for that status is 1.
        switch (ViewJsonUtils.SwitchMap.values[EnumOrdinals.ordinal(whichView)]) {
            case 1:
                screenReaderOn = true;
                break;
            default:
                screenReaderOn = false;
                break;
        }

        // The object gets zero position and size; only the flag is added.
        JSONObject itemObj = ViewJsonUtils.createObject(0, 0, 0, 0);

        try {
            itemObj.put("noOutputDevice", screenReaderOn);
        } catch (JSONException jsonE) {
            // On failure the error is reported and the object is returned without the flag.
            CoroutineHelper.reportError("Error with setting output device status", jsonE);
        }

        return itemObj;
    }
}
