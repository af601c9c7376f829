/*
 * Holds a single mutable timeout in seconds, one hour by default.
 */
package ads.flow;

public final class FlowDefaults {
    public static int timeoutSeconds = 60 * 60;
}
