package app.alarm.dialog;

/**
 * Posts TRUE to snoozeMinutes, but only while attached to an activity.
 */
public final class AttachedStateAction extends n.p.c.h_2 implements n.p.b.a<n.l_2> {

    public final RingingFragment fragment;

    public AttachedStateAction(RingingFragment ringingFragment) {
        super(0);
        this.fragment = ringingFragment;
    }

    @Override
    public Object invoke() {
        if (this.fragment.getActivity() != null) {
            RingingFragment.ringingModelOf(this.fragment).snoozeMinutes.j(Boolean.TRUE);
        }
        return n.l_2.a;
    }
}
