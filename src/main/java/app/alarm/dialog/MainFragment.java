/*
 * Alarm list screen: it inflates fragment_main, binds MainViewModel's alarm list to a RecyclerView
 * adapter, and routes adapter events, button clicks and view model notices into view model values
 * and snackbars. Both view models come from the host activity's store through the supplier
 * classes, so they are shared with the activity. Subscriptions live in a CompositeDisposable
 * cleared when the view is destroyed and disposed when the fragment is destroyed, and views are
 * looked up through a cache reset with the view. On Android M and later it also logs whether
 * drawing over other apps is allowed and, if not, schedules a prompt.
 */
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
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentanex.arise.R;
import com.rentanex.arise.presentation.viewmodel.MainNavigationViewModel;
import com.rentanex.arise.presentation.viewmodel.MainViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.alarm.model.AlarmNotice;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MainFragment extends MainFragmentBase {

    /**
     * Created lazily, so nothing touches the activity until getMainViewModel is first called; that
     * call must come after attach.
     */
    public final Lazy mainViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class),
        new ActivityStoreSupplier(this),
        new ActivityFactorySupplier(this));
    public final Lazy navigationViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainNavigationViewModel.class),
        new FragmentStoreSupplier(this),
        new FragmentFactorySupplier(this));
    /**
     * Clearing in onDestroyView lets a later view add new subscriptions here, while dispose in
     * onDestroy makes the composite dispose anything added afterwards at once.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final MainViewModel getMainViewModel() {
        return (MainViewModel) mainViewModelLazy.getValue();
    }

    /**
     * Set by injection; onViewCreated and every notice snackbar log to it, so it must be set
     * before the view is created.
     */
    @Inject public FirebaseAnalytics firebaseAnalytics;

    @SuppressLint("WrongConstant")
    public final Snackbar createSnackbar(int textResId) {
        // The parent and the anchor both use the snackbarAnchor view. If that view is not found,
        // null is passed to both.
        Snackbar snackbar = Snackbar
            .make((CoordinatorLayout) findCachedViewById(R.id.snackbarAnchor), getString(textResId), Snackbar.LENGTH_LONG);
        snackbar.setAnchorView((CoordinatorLayout) findCachedViewById(R.id.snackbarAnchor));
        Intrinsics.checkExpressionValueIsNotNull(snackbar, "Snackbar.make(\n        s…nchorView(snackbarAnchor)");
        return snackbar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
        ViewGroup container, Bundle savedInstanceState) {
        // A null inflater fails in checkNotNullParameter, so inflate is never reached with null.
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subscriptions added in onViewCreated end with their view; a recreated view adds its own.
        disposables.clear();
        // Dropping the cached views releases the old view's children; later lookups refill the map
        // from the new root.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }

        super.onViewCreated(view, savedInstanceState);

        RecyclerView alarms = (RecyclerView) findCachedViewById(R.id.alarms);
        Intrinsics.checkExpressionValueIsNotNull(alarms, "alarms");
        alarms.setLayoutManager(new LinearLayoutManager(componentContext));
        Context context = requireContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
        AlarmListAdapter adapter = new AlarmListAdapter(context);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.alarms);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "alarms");
        recyclerView.setAdapter(adapter);
        // The observer is tied to the view's lifecycle owner, so it stops with the view, and each
        // emitted list goes to the adapter through submitList.
        getMainViewModel().alarms.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                List alarmList = (List) o;
                adapter.submitList(alarmList);
                MainViewModel mainViewModelOf = mainViewModelOf(MainFragment.this);
                // Every new list also starts loadAlarms on the io scheduler; the subscription is
                // kept in the view model's disposables, so onDestroyView does not cut it off.
                mainViewModelOf.disposables.add(mainViewModelOf.syncAlarmsUsecase.loadAlarms()
                    .subscribeOn(Schedulers.io())
                    .subscribe());
            }
        });
        // BUFFER keeps every notice until the LiveData side requests it, so none is dropped for
        // lack of demand.
        Flowable noticeFlowable = getMainViewModel().noticeSubject.toFlowable(BackpressureStrategy.BUFFER);
        // The LiveData subscribes to the Flowable while it has an active observer and cancels when
        // it has none.
        LiveData noticeLiveData = LiveDataReactiveStreams.fromPublisher(noticeFlowable);
        Intrinsics.checkExpressionValueIsNotNull(noticeLiveData, "LiveDataReactiveStreams.\u2026pressureStrategy.BUFFER))");
        noticeLiveData.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                AlarmNotice notice = (AlarmNotice) o;
                // Cases follow the notice type's ordinal, so reordering that enum changes which
                // snackbar appears, and any other ordinal shows nothing; for example ordinal 0
                // shows the deleted snackbar carrying notice.alarmId for undo.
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
        // The kind numbers must match AlarmActionConsumer: 0 posts the id to alarmIdToUpdate, 1
        // posts it to alarmIdToDelete, 2 flips enabled.
        disposables.add(adapter.itemClicks
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new AlarmActionConsumer<>(0, this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        disposables.add(adapter.itemDeletes
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new AlarmActionConsumer<>(1, this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        disposables.add(adapter.enabledChanges
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new AlarmActionConsumer<>(2, this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));

        // Kind 0 posts TRUE to showFeedDialog and kind 1 posts TRUE to showCreateAlarmDialog.
        LinearLayout toFeed = (LinearLayout) findCachedViewById(R.id.toFeed);
        // toFeed and fab are used without a null check, so both views must exist in fragment_main.
        toFeed.setOnClickListener(new ActionClickListener(0, this));

        FloatingActionButton fab = (FloatingActionButton) findCachedViewById(R.id.fab);
        fab.setOnClickListener(new ActionClickListener(1, this));

        MainNavigationViewModel navigationViewModel =
            (MainNavigationViewModel) navigationViewModelLazy.getValue();
        // Each newly created view tells the navigation view model that the main screen is loaded.
        navigationViewModel.state.setValue(MainNavigationViewModel.Destination.MAIN_LOADED);

        // Below Android M nothing is logged and no prompt is scheduled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(requireContext())) {
                Bundle params = new Bundle();
                params.putString("value", "ALLOWED");
                firebaseAnalytics
                    .logEvent("DRAW_OVER_OTHER_APP_PERMISSION", params);
            }
            else {
                // Ask for the overlay permission after a short delay
                RingingOwnerAction callback = new RingingOwnerAction(this);
                // The timer fires once after 2000 ms on the main thread and runs
                // RingingOwnerAction; being in disposables, it is cancelled if the view is
                // destroyed first, while the DISALLOWED event below is logged at once.
                disposables.add(Observable.timer(2000L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CallbackInvoker<>(callback), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
                Bundle params = new Bundle();
                params.putString("value", "DISALLOWED");
                firebaseAnalytics
                    .logEvent("DRAW_OVER_OTHER_APP_PERMISSION", params);
            }
        }
    }

    /**
     * Maps view ids, boxed as Integer keys, to views found under the current root view; stays null
     * until the first lookup.
     */
    public HashMap viewCache;

    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        // A cached null counts as a miss, so an id absent from the layout is searched again on
        // every call.
        if (view == null) {
            View root = getView();
            // Before the view exists or after it is destroyed, returns null without caching, so a
            // later call can still find the view.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Static accessor the listener and consumer classes use to reach the shared MainViewModel; the
     * first call resolves the lazy.
     */
    public static final MainViewModel mainViewModelOf(MainFragment fragment) {
        return fragment.getMainViewModel();
    }

    public static final void showDrawOverPermissionSnackbar(MainFragment fragment) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Snackbar snackbar = fragment
                    .createSnackbar(R.string.arise_notify_draw_over_app_permission_is_needed);
            DismissClickListener onClickListener = new DismissClickListener(fragment);
            snackbar
                .setAction(snackbar.getContext().getText(R.string.arise_notify_button_grant), onClickListener);
            // Replaces the LENGTH_LONG set by createSnackbar with 8000 ms so the grant action
            // stays on screen longer.
            snackbar.setDuration(8000);
            snackbar.show();
        }
    }

    public static final void showAlarmDeletedSnackbar(MainFragment fragment, long alarmId) {
        Snackbar snackbar = fragment.createSnackbar(R.string.arise_notify_alarm_deleted);
        // Undo passes the deleted alarmId to AlarmRestoreListener for restoring.
        snackbar.setAction(fragment.getString(R.string.arise_notify_button_undo), new AlarmRestoreListener(fragment, alarmId));
        snackbar.show();
        // Each notice snackbar logs ALARM_CHANGED with a type of DELETED, SET or UNSET matching
        // the notice.
        Bundle params = new Bundle();
        params.putString("type", "DELETED");
        fragment.firebaseAnalytics.logEvent("ALARM_CHANGED", params);
    }

    public static final void showAlarmSetSnackbar(MainFragment fragment) {
        fragment.createSnackbar(R.string.arise_notify_alarm_set).show();
        Bundle params = new Bundle();
        params.putString("type", "SET");
        fragment.firebaseAnalytics.logEvent("ALARM_CHANGED", params);
    }

    public static final void showAlarmUnsetSnackbar(MainFragment fragment) {
        fragment.createSnackbar(R.string.arise_notify_alarm_unset).show();
        Bundle params = new Bundle();
        params.putString("type", "UNSET");
        fragment.firebaseAnalytics.logEvent("ALARM_CHANGED", params);
    }
}
