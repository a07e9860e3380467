package app.alarm.dialog;

/**
 * Callback that shows the draw-over permission snackbar on its owner.
 */
public final class RingingOwnerAction extends n.p.c.h_2 implements n.p.b.a<n.l_2> {
    public final MainFragment owner;

    @Override
    public Object invoke() {
        MainFragment.showDrawOverPermissionSnackbar(owner);
        return n.l_2.a;
    }

    public RingingOwnerAction(MainFragment mainFragment) {
        super(0);
        owner = mainFragment;
    }
}
