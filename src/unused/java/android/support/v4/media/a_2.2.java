package android.support.v4.media;

import java.io.Serializable;

public final class a_2 implements Runnable {

    public final DeviceProfileWriter c;
    public final int d;
    public final Object e;

    public a_2(DeviceProfileWriter c, int d, Serializable e) {
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public final void run() {
        DeviceProfileWriter writer = this.c;
        int resultCode = this.d;
        Object payload = this.e;
        // Code and payload are delivered on whichever thread runs this Runnable.
        writer.c.b(resultCode, payload);
    }
}
