/*
 * Holds an event bus handler and platform info, and exposes one shared instance that the static
 * initializer builds once. The instance exists only when android.os.Looper reports a main looper
 * and AndroidComponentsImpl can be constructed; otherwise components is null.
 */
package eventbus;

import bus.BusHandler;

import java.lang.reflect.InvocationTargetException;

import handlers.AndroidBusHandler;

import platform.PlatformInfo;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public abstract class AndroidEventBusComponents {
    public final BusHandler eventBus;
    public final PlatformInfo config;
    public static final AndroidEventBusComponents components;

    static {
        AndroidEventBusComponents instance = null;
        // The Android implementation is only created when a main looper exists
        boolean hasMainLooper;
        try {
            // Reflection lets this class load where Looper is absent; any failure counts as having
            // no main looper.
            hasMainLooper = Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper").invoke(null) != null;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException exception) {
            hasMainLooper = false;
        }
        if (hasMainLooper) {
            try {
                // Any failure here leaves components null rather than failing class loading.
                instance = (AndroidEventBusComponents) AndroidComponentsImpl.class.getConstructor().newInstance();
            } catch (Throwable ignored) {
            }
        }
        components = instance;
    }

    public AndroidEventBusComponents(AndroidBusHandler eventBus, PlatformInfo config) {
        this.eventBus = eventBus;
        this.config = config;
    }
}
