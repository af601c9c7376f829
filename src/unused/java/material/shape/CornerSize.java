package material.shape;

import android.graphics.RectF;

import androidx.annotation.NonNull;

/**
 * Maps a shape's bounds to the size of one corner.
 */
public interface CornerSize {

  /**
   * Calculates the actual size of this {@link CornerSize}, for a given bounds.
   */
  float getCornerSize(@NonNull RectF bounds);
}
