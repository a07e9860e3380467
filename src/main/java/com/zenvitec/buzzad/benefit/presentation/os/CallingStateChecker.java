/*
 * Registers a broadcast receiver for phone-state changes on the given context and turns each
 * broadcast's state extra into one of two listener calls. start always unregisters an earlier
 * receiver first, so at most one is registered at a time. The receiver stays registered until stop
 * is called.
 */
package com.zenvitec.buzzad.benefit.presentation.os;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

/**
 * Follows the phone's call state (the system's phone-state broadcast) while started: ringing or
 * off-hook is a call, idle is none.
 */
public class CallingStateChecker {
    public interface OnCallingStateChangedListener {
        void onStateCalling();

        void onStateIdle();
    }

    public final Context context;
    public BroadcastReceiver receiver;

    public CallingStateChecker(Context context) {
        this.context = context;
    }

    public void start(final OnCallingStateChangedListener listener) {
        stop();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                // A missing or unrecognised state extra matches neither branch and is ignored.
                if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
                    listener.onStateIdle();
                } else if (TelephonyManager.EXTRA_STATE_RINGING.equals(state) || TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
                    listener.onStateCalling();
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
    }

    public void stop() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            // Nulling the field makes a second stop do nothing, since unregisterReceiver is
            // reached only with a receiver this object registered.
            receiver = null;
        }
    }
}
