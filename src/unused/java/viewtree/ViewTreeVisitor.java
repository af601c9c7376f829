/*
 * Visits the direct children of a ViewGroup through the ViewTreeWalker callback, passing itself as
 * the visitor so the walk continues into each child. Children are visited in child order, or
 * grouped by Z from lowest to highest when visitZOrder is set. describe reports a view's position
 * on screen and its size as JSON.
 */
package viewtree;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jsonutil.ViewJsonUtils;

import walker.ViewTreeWalker;

import org.json.JSONObject;

public final class ViewTreeVisitor implements ViewVisitor {
    /**
     * One buffer reused by every describe call.
     */
    public final int[] location = new int[2];

    public ViewTreeVisitor() {
    }

    @Override
    public final void visit(View view, JSONObject obj, Callback callback, boolean visitZOrder, boolean onlyVisible) {
        // Views that are not groups have no children, so nothing is visited.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int index = 0;
            if (visitZOrder) {
                // Group the children by Z and visit them from the lowest Z up
                Map byZ = new HashMap();

                for (index = 0; index < group.getChildCount(); ++index) {
                    View child = group.getChildAt(index);
                    List sameZ;
                    // Children with equal Z share one list in child order. For children a, b, c at
                    // Z 0, 1, 0 the map holds 0 → [a, c] and 1 → [b], so the visit order is a, c,
                    // b.
                    if ((sameZ = (List) byZ.get(child.getZ())) == null) {
                        sameZ = new ArrayList();
                        byZ.put(child.getZ(), sameZ);
                    }

                    sameZ.add(child);
                }

                List zValues = new ArrayList(byZ.keySet());
                Collections.sort(zValues);
                index = 0;

                ArrayList children;
                // The for update sets index back to 0 before each Z group.
                for (Iterator iterator = zValues.iterator(); iterator.hasNext(); index = 0) {
                    children = (ArrayList) byZ.get((Float) iterator.next());
                    while (index < children.size()) {
                        View child = (View) children.get(index);
                        ((ViewTreeWalker) callback).visitChild(child, this, obj, onlyVisible);
                        ++index;
                    }
                }
            } else {
                while (index < group.getChildCount()) {
                    View child = group.getChildAt(index);
                    ((ViewTreeWalker) callback).visitChild(child, this, obj, onlyVisible);
                    ++index;
                }
            }
        }

    }

    @Override
    public final JSONObject describe(View view) {
        // A null view gives zero position and size.
        if (view == null) {
            return ViewJsonUtils.createObject(0, 0, 0, 0);
        } else {
            int width = view.getWidth();
            int height = view.getHeight();
            // Fills location with the left and top of the view in screen coordinates.
            view.getLocationOnScreen(this.location);
            int[] location = this.location;
            return ViewJsonUtils.createObject(location[0], location[1], width, height);
        }
    }
}
