/*
 * Pairs two values; the no-argument form pairs a ViewTreeVisitor with a ViewOutputTracker that
 * wraps it.
 */
package viewtree;

public final class SdkInfo {

    public final Object first;
    public final Object second;

    public SdkInfo() {
        this.first = new ViewTreeVisitor();
        this.second = new ViewOutputTracker((ViewTreeVisitor) first);
    }

    public SdkInfo(int i) {
        this.first = "Vungle";
        this.second = "6.12.1";
    }
}
