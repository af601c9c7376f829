/*
 * A corner size equal to a base size plus a fixed offset, never below zero. Nested sums are
 * flattened at construction, so equality and hashing compare one base and one total offset.
 */
package material.shape;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.Arrays;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class SumCornerSize implements CornerSize {

  public final CornerSize base;
  public final float offset;

  public SumCornerSize(float offset, @NonNull CornerSize base) {
    // SumCornerSize(2, SumCornerSize(3, X)) ends up with base X and offset 5, so getCornerSize
    // makes a single call to the base.
    while (base instanceof SumCornerSize) {
      offset += ((SumCornerSize) base).offset;
      base = ((SumCornerSize) base).base;
    }
    this.base = base;
    this.offset = offset;
  }

  @Override
  public float getCornerSize(@NonNull RectF bounds) {
    // The result is clamped at zero: a base of 4 with an offset of -6 gives max(0, -2) = 0.
    return Math.max(0, base.getCornerSize(bounds) + offset);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SumCornerSize)) {
      return false;
    }
    SumCornerSize other = (SumCornerSize) o;
    return base.equals(other.base) && offset == other.offset;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {base, offset});
  }
}
