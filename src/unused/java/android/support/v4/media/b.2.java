package android.support.v4.media;

import com.applovin.exoplayer2.l.p_2;

import java.util.concurrent.CopyOnWriteArraySet;

public final class b implements Runnable {

    public final int c;
    public final Object e;
    public final int d;
    public final Object f;

    /**
     * The argument order differs from the field order. The last argument is the branch selector
     * stored in c, and the first is the code passed on.
     */
    public b(int code, Object target, Object arg, int type) {
        this.c = type;
        this.e = target;
        this.d = code;
        this.f = arg;
    }

    @Override
    public final void run() {
        // Only 0 selects the diagnostics callback. Every other value expects a listener set in e.
        switch (c) {
            case 0:
                ProfileInstaller.DiagnosticsCallback callback =
                        (ProfileInstaller.DiagnosticsCallback) this.e;
                int code = this.d;
                Object arg = this.f;
                ProfileInstaller.DiagnosticsCallback diagnostics = ProfileInstaller.a;
                callback.b(code, arg);
                break;
            default:
                p_2.b((CopyOnWriteArraySet) this.e, this.d, (p_2.a_2) this.f);
                break;
        }
    }
}
