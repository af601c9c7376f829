/*
 * Creates the start, end and offset float animations from the trim path model, registers each with
 * the layer and listens to all three. Any change in one of them is passed to every registered
 * listener in the order they were added. The type is read by PathContent, which keeps only type-1
 * trim paths.
 */
package animation.drawing;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the start, end and offset animations of a trim path and notifies
 * its listeners whenever one of them changes.
 */
public final class TrimPathContent implements Content,
    animations.BaseAnimation.Listener {
    public final boolean hidden;
    public final int type;
    public final animations.FloatAnimation startAnimation;
    public final animations.FloatAnimation endAnimation;
    public final animations.FloatAnimation offsetAnimation;
    public final ArrayList<animations.BaseAnimation.Listener> listeners = new ArrayList<>();

    public TrimPathContent(layers.BaseLayer layer, models.TrimPathModel trimPath) {
        this.hidden = trimPath.hidden;
        this.type = trimPath.type;
        this.startAnimation = (animations.FloatAnimation) trimPath.start.createAnimation();
        this.endAnimation = (animations.FloatAnimation) trimPath.end.createAnimation();
        this.offsetAnimation = (animations.FloatAnimation) trimPath.offset.createAnimation();

        layer.addAnimation(this.startAnimation);
        layer.addAnimation(this.endAnimation);
        layer.addAnimation(this.offsetAnimation);

        this.startAnimation.addListener(this);
        this.endAnimation.addListener(this);
        this.offsetAnimation.addListener(this);
    }

    @Override
    public final void onPathChanged() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onPathChanged();
        }
    }

    /**
     * A trim path takes nothing from the contents around it.
     */
    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Do nothing.
    }

    public final void addListener(animations.BaseAnimation.Listener listener) {
        // Duplicates are kept, so a listener added twice is notified twice per change.
        listeners.add(listener);
    }
}
