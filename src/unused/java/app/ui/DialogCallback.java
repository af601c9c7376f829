/*
 * Multi-purpose callback holding a type code and two objects, one class implementing four
 * interfaces. As a CompletionCallback it shows the stored dialog for the stored activity with a
 * 0.45 dim and adds it to DialogManager.dialogs, unless the activity is finishing or destroyed.
 * execute hands a stored iterable to a member of the first object. invoke forwards an event and
 * the second object to one of four static methods chosen by the type, and onActivityCreated passes
 * both objects on with the new activity.
 */
package app.ui;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.applovin.exoplayer2.ak;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

public final class DialogCallback implements AsyncTaskRunner.CompletionCallback, com.applovin.exoplayer2.l.p_2.a_2, com.applovin.impl.sdk.utils.b.a_2, c3.a_2.a_3 {
    public final int type;
    public final Object first;
    public final Object second;

    public DialogCallback(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // app.ui.AsyncTaskRunner.CompletionCallback
    public final void onComplete() {
        // For this use the two objects must be an Activity and an AlertDialog; other uses store
        // other types, so these casts would fail there.
        Activity ctx = (Activity) this.first;
        AlertDialog dialog = (AlertDialog) this.second;
        if (!ctx.isFinishing() && !ctx.isDestroyed()) {
            dialog.show();
            dialog.getWindow().setDimAmount(0.45f);
            DialogManager.dialogs.add(dialog);
        }
    }

    @Override // c3.a_2.a_3
    public final Object execute() {
        a3.j_2 uploader = (a3.j_2) this.first;
        Iterable iterable = (Iterable) this.second;
        uploader.c.c(iterable);
        // The result carries nothing, so null is returned.
        return null;
    }

    // The type given at construction selects which event is forwarded.
    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        switch (this.type) {
            case 1:
                com.applovin.exoplayer2.a.a_2.g0((com.applovin.exoplayer2.a.b.a_2) this.first, (ak) this.second,
                        (com.applovin.exoplayer2.a.b) obj);
                return;
            case 2:
                com.applovin.exoplayer2.a.a_2.o((com.applovin.exoplayer2.a.b.a_2) this.first, (Exception) this.second,
                        (com.applovin.exoplayer2.a.b) obj);
                return;
            case 3:
                com.applovin.exoplayer2.a.a_2.d0((com.applovin.exoplayer2.a.b.a_2) this.first,
                        (com.applovin.exoplayer2.g.a_2) this.second, (com.applovin.exoplayer2.a.b) obj);
                return;
            // Any type other than 1 to 3, including 0, lands here.
            default:
                com.applovin.exoplayer2.a.a_2.s((com.applovin.exoplayer2.a.b.a_2) this.first,
                        (com.applovin.exoplayer2.c.e) this.second, (com.applovin.exoplayer2.a.b) obj);
                return;
        }
    }

    @Override // com.applovin.impl.sdk.utils.b.a_2
    public final void onActivityCreated(Activity activity) {
        // The activity must be a MaxDebuggerAdUnitDetailActivity, or the cast fails.
        com.applovin.impl.mediation.debugger.ui.a.d_2.b((com.applovin.impl.mediation.debugger.b.a.a_2) this.first,
                (com.applovin.impl.sdk.o_2) this.second, (MaxDebuggerAdUnitDetailActivity) activity);
    }
}
