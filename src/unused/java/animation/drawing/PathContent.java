/*
 * Keeps a cached Path for one shape and rebuilds it only after a change. The constructor registers
 * the shape's path animation with the layer and listens to it. setContents picks up type-1 trim
 * paths and the path modifiers placed before this content. onPathChanged, fired by the animation
 * or a trim path, drops the cache and invalidates the drawable, so the next getPath rebuilds from
 * the current animation value.
 */
package animation.drawing;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import core.AnimatedDrawable;

/**
 * Supplies the path of a shape from its path animation, with the trim paths
 * applied and the path modifiers handed to the animation.
 */
public final class PathContent implements PathSource, animations.BaseAnimation.Listener {
    public final Path path = new Path();

    public final AnimatedDrawable drawable;
    public final boolean hidden;
    public final animations.PathAnimation pathAnimation;
    public final TrimPathGroup trimPaths = new TrimPathGroup();
    /**
     * False until getPath builds the path, and set back to false by onPathChanged.
     */
    public boolean isPathValid;

    public PathContent(AnimatedDrawable drawable, layers.BaseLayer layer, models.ShapeModel shape) {
        hidden = shape.hidden;
        this.drawable = drawable;

        animatables.AnimatableShapeValue shapePath = shape.shapePath;
        pathAnimation = new animations.PathAnimation((List) shapePath.keyframes);
        layer.addAnimation(pathAnimation);

        pathAnimation.addListener(this);
    }

    @Override
    public final void onPathChanged() {
        isPathValid = false;
        drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        List<PathModifier> pathModifiers = null;

        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            // A trim path of any other type is skipped entirely, since TrimPathContent is not a
            // PathModifier.
            if (content instanceof TrimPathContent
                && ((TrimPathContent) content).type == 1) {
                TrimPathContent trimPath = (TrimPathContent) content;
                // trimPaths is appended to, not cleared, on each call.
                trimPaths.contents.add(trimPath);
                trimPath.addListener(this);
            } else if (content instanceof PathModifier) {
                if (pathModifiers == null) {
                    pathModifiers = new ArrayList<>();
                }
                pathModifiers.add((PathModifier) content);
            }
        }
        // Left null when no modifier precedes this content; replaced on every call.
        pathAnimation.pathModifiers = pathModifiers;
    }

    @Override
    public final Path getPath() {
        if (isPathValid) {
            return path;
        }

        path.reset();

        if (hidden) {
            isPathValid = true;
            return path;
        }

        // This local shadows the field; this.path holds the cached result.
        Path path = (Path) pathAnimation.getValue();
        // An empty path is returned without marking it valid, so the next call tries again.
        if (path == null) {
            return this.path;
        }

        this.path.set(path);

        this.path.setFillType(Path.FillType.EVEN_ODD);

        trimPaths.apply(this.path);

        isPathValid = true;

        return this.path;
    }
}
