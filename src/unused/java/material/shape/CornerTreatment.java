/*
 * Base corner treatment; its getCornerPath throws a NullPointerException, so subclasses override
 * it.
 */
package material.shape;

import androidx.annotation.NonNull;

public class CornerTreatment {

  public CornerTreatment() {}

  public void getCornerPath(float angle, float interpolation, @NonNull ShapePath shapePath) {
    throw null;
  }
}
