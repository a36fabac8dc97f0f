/*
 * Looks up a "setPlayRL" method that takes a ZFReportListener by reflection and hands it a
 * listener that relays each report to ___8, checking ___6 both before registering and again on
 * each report.
 */
package com.up.ads._u2c9.__;

import com.aly.zflog.ZFReportListener;

import java.lang.reflect.Method;

/**
 * Installs a report listener on the given class through its "setPlayRL" method,
 * forwarding reports while reporting is enabled.
 */
class PlayListenerRegistrar {

    static void registerPlayListener(Class cls) {
        if (cls == null || !com.up.ads.uff3fuff3f.__.___6()) return;
        try {
            Method m = cls.getDeclaredMethod("setPlayRL", ZFReportListener.class);
            if (m != null) {
                ZFReportListener listener = new ZFReportListener() {
                    @Override
                    public void onReport(String event, String data) {
                        if (com.up.ads.uff3fuff3f.__.___6()) com.up.ads.uff3fuff3f.__.___8(event, null, null, data);
                    }
                };
                m.setAccessible(true);
                // Reflection ignores the receiver for a static method, and any reflective failure,
                // including a missing method, lands in the catch below.
                m.invoke(cls, listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
