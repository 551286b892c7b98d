/*
 * Implements several callback interfaces in one class: `kind` picks the behavior where one method
 * serves two targets, and `target` is cast to the type that each callback expects. The callbacks
 * handle splash completion, window insets for a navigation layout or relative padding,
 * swipe-to-dismiss, a context provider and bundle events passed to an analytics SDK. Session
 * methods on a SessionManager target form one path: a foreground check or a session change can
 * lead to startSession, which writes the new session id to preferences and logs the session
 * events.
 */
package app.events;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import accessibility.ViewCommand;
import analytics.BundleListener;
import callbacks.CallbackSource;
import callbacks.CompletionListener;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.q1_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;
import com.solvinia.doheinhindi.MainActivity;
import com.solvinia.doheinhindi.SplashActivity;
import common.CommonUtils;
import connector.EventConnectorImpl;
import connector.EventFilters;
import graphics.InsetValues;
import inject.ValueProvider;
import insets.InsetsFrameLayout;
import insets.MenuPresenter;
import modules.ContextModuleProvider;
import modules.ContextValue;
import padding.RelativePadding;
import splash.SplashFlow;
import swipe.DismissCallback;
import tasks.SuccessStep;
import tasks.TaskImpl;
import viewcompat.InsetsImpl;
import viewcompat.InsetsListener;
import viewcompat.ViewHelpers;
import insets.InsetsSnapshot;

import java.util.WeakHashMap;

public final class CallbackAdapter implements ViewCommand, InsetsListener, ValueProvider, BundleListener, SuccessStep, CompletionListener {

    /**
     * Chooses the insets branch: 3 handles the navigation layout and every other value handles
     * relative padding; the single-argument constructors fix it to 0 or 7.
     */
    public final int kind;
    /**
     * Cast differently in each callback, so the callbacks that a given adapter receives must match
     * the type of object it was built with.
     */
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete() {
        // The splash activity is replaced by MainActivity only when its startup gate allows it;
        // otherwise nothing happens and the splash screen stays.
        SplashFlow flow = (SplashFlow) target;
        if (flow.activity.startupGate.canContinue()) {
            SplashActivity activity = flow.activity;
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }

    @Override
    public final TaskImpl continueWith(Object obj) {
        // Ignores its argument and always returns an already completed task holding TRUE.
        return CommonUtils.completedTask(Boolean.TRUE);
    }

    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        int mode = this.kind;
        Object target = this.target;
        switch (mode) {
            case 3:
                // The layout keeps its own copy of the insets rectangle, created on first use and
                // then reused.
                InsetsFrameLayout layout = (InsetsFrameLayout) target;
                if (layout.insetsRect == null) {
                    layout.insetsRect = new Rect();
                }
                layout.insetsRect.set(insets.left(), insets.top(), insets.right(), insets.bottom());
                MenuPresenter presenter = ((NavigationView) layout).presenter;
                int topInset = insets.top();
                // The presenter is told to update only when the top inset actually changes.
                if (presenter.topInset != topInset) {
                    presenter.topInset = topInset;
                    presenter.updateTopInset();
                }
                View menuView = presenter.menuView;
                // The menu keeps its top padding and gets the bottom inset as bottom padding, with
                // zero left and right padding.
                menuView.setPadding(0, menuView.getPaddingTop(), 0, insets.bottom());
                ViewHelpers.dispatchInsets(presenter.headerLayout, insets);
                InsetsImpl impl = insets.impl;
                // Drawing is skipped when the system insets are empty or there is no foreground to
                // draw in the inset area.
                layout.setWillNotDraw(impl.systemInsets().equals(InsetValues.EMPTY) || layout.insetForeground == null);
                layout.postInvalidateOnAnimation();
                // The insets are consumed here, while the padding branch returns them unchanged so
                // other views still receive them.
                return impl.consume();
            default:
                RelativePadding padding = (RelativePadding) target;
                padding.insetBottom = insets.bottom();
                padding.insetLeft = insets.left();
                padding.insetRight = insets.right();
                // The three insets are stored first, because apply() uses them to recompute the
                // padding.
                padding.apply();
                return insets;
        }
    }

    @Override
    public final boolean onViewSwiped(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) target;
        if (swipeDismissBehavior.canSwipeDismissView(view)) {
            WeakHashMap viewRegistry = ViewHelpers.viewRegistry;
            boolean rtl = view.getLayoutDirection() == 1;
            int direction = swipeDismissBehavior.swipeDirection;
            DismissCallback callback = swipeDismissBehavior.listener;
            // The view slides off toward the start side when direction 0 is used in RTL or
            // direction 1 in LTR. For example, a 300-px wide view in LTR with direction 1 is
            // offset by -300, and by +300 otherwise.
            boolean dismissToStart = direction == 0 && rtl;
            boolean dismissToEnd = direction == 1 && !rtl;
            int width = view.getWidth();
            if (dismissToStart || dismissToEnd) {
                width = -width;
            }
            ViewHelpers.offsetHorizontally(view, width);
            view.setAlpha(0.0f);
            if (callback != null) {
                callback.hideView(view);
            }
            // Returning true reports the swipe as handled; views that cannot be dismissed return
            // false and are left untouched.
            return true;
        }
        return false;
    }
    /**
     * Must run on the worker thread. After a session timeout it marks a start as pending, and
     * starts a session at once only when the process importance is 100, the platform's foreground
     * level.
     */
    public final void checkForegroundSession() {
        SessionManager sessions = (SessionManager) target;
        sessions.checkOnWorkerThread();
        if (sessions.preferences().hasSessionTimedOut(System.currentTimeMillis())) {
            sessions.preferences().sessionStartPending.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == 100) {
                sessions.getLogger().debug.logMessage("Detected application was in foreground");
                startSession(System.currentTimeMillis());
            }
        }
    }

    @Override
    public final Object zza() {
        Context context = ((ContextModuleProvider) target).module.context;
        if (context == null) {
            // A null module context is rejected here rather than wrapped.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return new ContextValue(context);
    }

    @Override
    public final void onBundleEvent(Bundle bundle) {
        EventConnectorImpl owner = (EventConnectorImpl) target;
        // The event is forwarded only when the "clx" origin is not excluded and the bundle passes
        // validation, and "_r" is set to 1 before the handoff.
        if (!EventFilters.excludedOrigins.contains("clx")) {
            if (EventFilters.isValidParams(bundle)) {
                bundle.putLong("_r", 1L);
                g1_2 events = (g1_2) owner.sdkHolder.sdk;
                events.f(new q1_2(events, "clx", "_ae", bundle));
            }
        }
    }

    /**
     * A timeout sets the pending flag and notifies the lifecycle tracker, and lastActivityTime is
     * updated in every case. A start flag that is still pending from earlier also starts a session
     * here.
     */
    public final void onSessionChange(boolean active, long timestamp) {
        SessionManager sessions = (SessionManager) target;
        sessions.checkOnWorkerThread();
        sessions.assertInitialized();
        if (sessions.preferences().hasSessionTimedOut(timestamp)) {
            sessions.preferences().sessionStartPending.set(true);
            sessions.lifecycleTracker().onSessionTimeout();
        }
        sessions.preferences().lastActivityTime.set(timestamp);
        if (sessions.preferences().sessionStartPending.get()) {
            startSession(timestamp);
        }
    }

    public final void startSession(long timestamp) {
        SessionManager sessions = (SessionManager) target;
        sessions.checkOnWorkerThread();
        // Does nothing at all when measurement is disabled, so the pending flag stays set for a
        // later attempt.
        if (!((MeasurementManager) sessions.manager).isEnabled()) {
            return;
        }
        sessions.preferences().lastActivityTime.set(timestamp);
        sessions.getLogger().debug.logWithValue(Long.valueOf(SystemClock.elapsedRealtime()), "Session started, time");
        // the session id is the start time in seconds
        long sessionId = timestamp / 1000L;
        sessions.eventLogger().setUserProperty("auto", "_sid", Long.valueOf(sessionId), timestamp);
        sessions.preferences().sessionId.set(sessionId);
        // Pending is cleared before the "_s" event is logged, so the bundle carries the same id as
        // the stored user property.
        sessions.preferences().sessionStartPending.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        sessions.eventLogger().logEvent(timestamp, bundle, "auto", "_s");
        String referrer = sessions.preferences().savedReferrer.get();
        // A "_ssr" event carrying the saved referrer as "_ffr" is logged only when a referrer has
        // been saved.
        if (TextUtils.isEmpty(referrer)) {
            return;
        }
        Bundle bundle2 = new Bundle();
        bundle2.putString("_ffr", referrer);
        sessions.eventLogger().logEvent(timestamp, bundle2, "auto", "_ssr");
    }

    public CallbackAdapter(CallbackTarget target) {
        this.kind = 0;
        // Rejects a null target at construction.
        CommonUtils.checkNotNull(target);
        this.target = target;
    }

    public CallbackAdapter(CallbackSource target) {
        this.kind = 7;
        this.target = target;
    }

}
