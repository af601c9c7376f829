/*
 * Wraps single Android framework calls in static helpers: reading a color with no theme, reading
 * the graphics memory statistic, setting scroll indicators, choosing an audio output device, and
 * registering a DRM key-status listener with no Handler. None of them keeps state.
 */
package android.support.v4.media;

import android.content.res.Resources;
import android.media.AudioDeviceInfo;
import android.media.AudioTrack;
import android.media.MediaDrm;
import android.os.Debug;
import android.view.View;

public final class d_2 {
    public static int a(Resources resources, int colorId) {
        return resources.getColor(colorId, null);
    }

    public static String l(Debug.MemoryInfo memoryInfo) {
        return memoryInfo.getMemoryStat("summary.graphics");
    }

    public static void n(int indicators, View view) {
        view.setScrollIndicators(indicators);
    }

    public static void q(AudioTrack audioTrack, AudioDeviceInfo audioDeviceInfo) {
        audioTrack.setPreferredDevice(audioDeviceInfo);
    }

    public static void t(MediaDrm driver, MediaDrm.OnKeyStatusChangeListener listener) {
        driver.setOnKeyStatusChangeListener(listener, null);
    }
}
