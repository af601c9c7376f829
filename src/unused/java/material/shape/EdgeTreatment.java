package material.shape;

import androidx.annotation.NonNull;

/**
 * Describes how the edge of a shape will look like.
 */
public class EdgeTreatment {

  public EdgeTreatment() {}

  /**
   * The default edge is a straight line of the given length; center and interpolation are not
   * used.
   */
  public void getEdgePath(float length, float center, float interpolation,
                          @NonNull ShapePath shapePath) {
    shapePath.lineTo(length, 0);
  }
}
