/*
 * Adapts a Kotlin Function0 to an RxJava Action: run calls invoke and drops whatever it returns.
 */
package app.alarm.presentation.wiring;

import io.reactivex.functions.Action;
import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Action {
    public final Function0 action;

    public ActionRunnable(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.invoke();
    }
}
