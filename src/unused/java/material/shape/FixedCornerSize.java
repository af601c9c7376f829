/*
 * A corner size that ignores the bounds and returns the value given at construction. Two instances
 * are equal when their float values compare equal with ==, and the hash is built from that boxed
 * value.
 */
package material.shape;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.Arrays;

public final class FixedCornerSize implements CornerSize {

  public final float cornerSize;

  public FixedCornerSize(float cornerSize) {
    this.cornerSize = cornerSize;
  }

  @Override
  public float getCornerSize(@NonNull RectF bounds) {
    return cornerSize;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FixedCornerSize)) {
      return false;
    }
    FixedCornerSize other = (FixedCornerSize) o;
    return cornerSize == other.cornerSize;
  }

  @Override
  public int hashCode() {
    // The float is boxed into a one-element array so the hash follows Arrays.hashCode.
    return Arrays.hashCode(new Object[] {cornerSize});
  }
}
