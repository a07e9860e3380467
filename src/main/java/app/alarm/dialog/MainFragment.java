package app.alarm.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentanex.arise.R;
import com.rentanex.arise.presentation.viewmodel.MainNavigationViewModel;
import com.rentanex.arise.presentation.viewmodel.MainViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.di.AppIds;
import app.alarm.model.AlarmNotice;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Shows the alarm list, maps view-model notices to snackbars and logs analytics events. Listener
 * and consumer classes in this package call back into it through the static helpers below.
 */
public final class MainFragment extends InjectedFragmentBase {

    /**
     * Uses the activity's view-model store, so this MainViewModel is shared with everything else
     * in the same activity.
     */
    public final n.d mainViewModelLazy = i.a.a.b.a.w(this, n.p.c.q_2.a(MainViewModel.class),
        new ActivityStoreSupplier(this),
        new ActivityFactorySupplier(this));
    /**
     * These suppliers also call requireActivity(), so the navigation view model is scoped to the
     * activity as well. requireActivity() throws while the fragment is not attached.
     */
    public final n.d navigationViewModelLazy = i.a.a.b.a.w(this, n.p.c.q_2.a(MainNavigationViewModel.class),
        new FragmentStoreSupplier(this),
        new FragmentFactorySupplier(this));
    public final l.b.z.b disposables = new l.b.z.b();

    public final MainViewModel getMainViewModel() {
        return (MainViewModel) mainViewModelLazy.getValue();
    }

    @Inject public FirebaseAnalytics firebaseAnalytics;

    @SuppressLint("WrongConstant")
    public final Snackbar createSnackbar(int textResId) {
        // The parent and snackbar.f both use the snackbarAnchor view. If that view is not found,
        // null is passed to both.
        Snackbar snackbar = Snackbar
            .h((CoordinatorLayout) _$_findCachedViewById(AppIds.snackbarAnchor), getString(textResId), Snackbar.LENGTH_LONG);
        snackbar.f = (CoordinatorLayout) _$_findCachedViewById(AppIds.snackbarAnchor);
        n.p.c.g.b(snackbar, "Snackbar.make(\n        s…nchorView(snackbarAnchor)");
        return snackbar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
        ViewGroup container, Bundle savedInstanceState) {
        // A null inflater never reaches inflate; this branch always ends by throwing.
        if (inflater == null) {
            n.p.c.g.e("inflater");
            throw null;
        }

        // attachToRoot is false because the fragment framework adds the returned view itself.
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscriptions added in onViewCreated stay in disposables until this call, not until
        // onDestroyView.
        disposables.d();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy. Without clearing, a recreated view
        // would get the old views back.
        HashMap findViewCache = this._$_findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            n.p.c.g.e("view");
            throw null;
        }

        super.onViewCreated(view, savedInstanceState);

        RecyclerView alarms = (RecyclerView) _$_findCachedViewById(AppIds.alarms);
        n.p.c.g.b(alarms, "alarms");
        alarms.setLayoutManager(new LinearLayoutManager(componentContext));
        Context context = requireContext();
        n.p.c.g.b(context, "requireContext()");
        AlarmListAdapter adapter = new AlarmListAdapter(context);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(AppIds.alarms);
        n.p.c.g.b(recyclerView, "alarms");
        recyclerView.setAdapter(adapter);
        // Each new list is shown and then triggers another syncAlarmsUsecase run. So every change
        // to the alarms leads to a fresh sync.
        getMainViewModel().alarms.e(getViewLifecycleOwner(), new j.q.t() {
            @Override
            public void a(Object o) {
                List alarmList = (List) o;
                adapter.submitList(alarmList);
                MainViewModel mainViewModelOf = mainViewModelOf(MainFragment.this);
                mainViewModelOf.disposables.c(mainViewModelOf.syncAlarmsUsecase.execute()
                    .k(l.b.e0.a.c)
                    .g());
            }
        });
        // BUFFER keeps notices instead of dropping them when they arrive faster than they are
        // handled.
        l.b.g noticeFlowable = getMainViewModel().noticeSubject.i(l.b.a.BUFFER);
        LiveData noticeLiveData = new j.q.q_2<>(noticeFlowable);
        n.p.c.g.b(noticeLiveData, "LiveDataReactiveStreams.\u2026pressureStrategy.BUFFER))");
        noticeLiveData.e(getViewLifecycleOwner(), new j.q.t() {
            @Override
            public void a(Object o) {
                AlarmNotice notice = (AlarmNotice) o;
                // Depends on the declaration order of the notice type: 0 deleted, 1 set, 2 unset.
                // Other ordinals are ignored.
                switch (notice.type.ordinal()) {
                    case 0:
                        showAlarmDeletedSnackbar(MainFragment.this, notice.alarmId);
                        break;
                    case 1:
                        showAlarmSetSnackbar(MainFragment.this);
                        break;
                    case 2:
                        showAlarmUnsetSnackbar(MainFragment.this);
                        break;
                }
            }
        });
        // The kind numbers must match AlarmActionConsumer: 0 posts the id to nextAlarmTime, 1
        // posts it to syncing, 2 flips enabled.
        disposables.c(adapter.itemClicks
            .g(l.b.y.a.a.a())
            .d(l.b.y.a.a.a())
            .e(new AlarmActionConsumer<>(0, this), l.b.c0.b.a.d, l.b.c0.b.a.b, l.b.c0.b.a.c));
        disposables.c(adapter.itemDeletes
            .g(l.b.y.a.a.a())
            .d(l.b.y.a.a.a())
            .e(new AlarmActionConsumer<>(1, this), l.b.c0.b.a.d, l.b.c0.b.a.b, l.b.c0.b.a.c));
        disposables.c(adapter.enabledChanges
            .g(l.b.y.a.a.a())
            .d(l.b.y.a.a.a())
            .e(new AlarmActionConsumer<>(2, this), l.b.c0.b.a.d, l.b.c0.b.a.b, l.b.c0.b.a.c));

        // Kind 0 posts TRUE to loading and kind 1 posts TRUE to fabClicked.
        LinearLayout toFeed = (LinearLayout) _$_findCachedViewById(AppIds.toFeed);
        toFeed.setOnClickListener(new ActionClickListener(0, this));

        FloatingActionButton fab = (FloatingActionButton) _$_findCachedViewById(AppIds.fab);
        fab.setOnClickListener(new ActionClickListener(1, this));

        MainNavigationViewModel navigationViewModel =
            (MainNavigationViewModel) navigationViewModelLazy.getValue();
        // Posted after all views and observers are wired.
        navigationViewModel.state.j(MainNavigationViewModel.State.MAIN_LOADED);

        // Settings.canDrawOverlays exists only from API 23. Below that nothing is checked or
        // logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(requireContext())) {
                Bundle params = new Bundle();
                params.putString("value", "ALLOWED");
                firebaseAnalytics
                    .a("DRAW_OVER_OTHER_APP_PERMISSION", params);
            }
            else {
                // Ask for the overlay permission after a short delay
                ShowDrawOverPermissionAction callback = new ShowDrawOverPermissionAction(this);
                // 2000 ms means the callback runs about 2 seconds after the view is created, and
                // only if the subscription is still in disposables.
                disposables.c(l.b.p_2.h(2000L, TimeUnit.MILLISECONDS)
                    .g(l.b.e0.a.c)
                    .d(l.b.y.a.a.a())
                    .e(new CallbackInvoker<>(callback), l.b.c0.b.a.d, l.b.c0.b.a.b, l.b.c0.b.a.c));
                // Logged on every view creation, not once per install.
                Bundle params = new Bundle();
                params.putString("value", "DISALLOWED");
                firebaseAnalytics
                    .a("DRAW_OVER_OTHER_APP_PERMISSION", params);
            }
        }
    }

    public HashMap _$_findViewCache;

    /**
     * Lookups are cached by id. A miss (null) is cached as null and looked up again on the next
     * call. Returns null when there is no view yet.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    /**
     * Static accessor used by the listener classes in this package.
     */
    public static final MainViewModel mainViewModelOf(MainFragment obj) {
        return obj.getMainViewModel();
    }

    public static final void showDrawOverPermissionSnackbar(MainFragment obj) {
        // Only shown on API 23 and above, where the overlay permission exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Snackbar snackbar = obj
                    .createSnackbar(R.string.arise_notify_draw_over_app_permission_is_needed);
            GrantPermissionClickListener onClickListener = new GrantPermissionClickListener(obj);
            snackbar
                .i(snackbar.b_3.getText(R.string.arise_notify_button_grant), onClickListener);
            snackbar.e = 8000;
            snackbar.j();
        }
    }

    public static final void showAlarmDeletedSnackbar(MainFragment obj, long alarmId) {
        Snackbar snackbar = obj.createSnackbar(R.string.arise_notify_alarm_deleted);
        // Undo passes the deleted alarmId to AlarmDeleteListener for restoring.
        snackbar.i(obj.getString(R.string.arise_notify_button_undo), new AlarmDeleteListener(obj, alarmId));
        snackbar.j();
        Bundle params = new Bundle();
        params.putString("type", "DELETED");
        obj.firebaseAnalytics.a("ALARM_CHANGED", params);
    }

    public static final void showAlarmSetSnackbar(MainFragment obj) {
        obj.createSnackbar(R.string.arise_notify_alarm_set).j();
        Bundle params = new Bundle();
        params.putString("type", "SET");
        obj.firebaseAnalytics.a("ALARM_CHANGED", params);
    }

    public static final void showAlarmUnsetSnackbar(MainFragment obj) {
        obj.createSnackbar(R.string.arise_notify_alarm_unset).j();
        Bundle params = new Bundle();
        params.putString("type", "UNSET");
        obj.firebaseAnalytics.a("ALARM_CHANGED", params);
    }
}
