package animation.drawing;

/**
 * Content that transforms path data.
 */
public interface PathModifier extends Content {

    /**
     * Returns the transformed data. PathContent hands its modifiers to the path animation.
     */
    models.PathData modifyPath(models.PathData pathData);
}
