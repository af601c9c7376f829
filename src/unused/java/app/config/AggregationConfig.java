/*
 * Holds settings that Gson fills from JSON using the keys named in @SerializedName. When a key is
 * absent, enabled stays false, the three @Nullable fields stay null, and ViewLimit's device, wifi
 * and mobile ints stay 0.
 */
package app.config;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class AggregationConfig {
  @SerializedName("enabled") public boolean enabled;
  @Nullable
  @SerializedName("view_limit") public ViewLimit viewLimit;
  @Nullable
  @SerializedName("aggregation_filters") public String[] aggregationFilters;
  @Nullable
  @SerializedName("aggregation_time_windows") public int[] aggregationTimeWindows;

  public static class ViewLimit {
    @SerializedName("device") public int device;
    @SerializedName("wifi") public int wifi;
    @SerializedName("mobile") public int mobile;

    // Gson sets the fields after this constructor.
    public ViewLimit() {
    }
  }
}
