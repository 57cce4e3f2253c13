package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.s;

import java.util.Map;

public final class o00 implements i00<Object> {
    private final Context a;

    public o00(Context context) {
        this.a = context;
    }

    @Override // com.google.android.gms.internal.ads.i00
    public final void a(Object receiver, Map<String, String> map) {
        if (s.a().g(this.a)) {
            String eventName = map.get("eventName");
            String eventId = map.get("eventId");
            int hashCode = eventName.hashCode();
            char eventType = 65535;
            if (hashCode != 94399) {
                if (hashCode != 94401) {
                    if (hashCode == 94407 && eventName.equals("")) {
                        eventType = 1;
                    }
                } else if (eventName.equals("")) {
                    eventType = 2;
                }
            } else if (eventName.equals("")) {
                eventType = 0;
            }
            if (eventType == 0) {
                s.a().v(this.a, eventId);
            } else if (eventType != 1) {
                if (eventType != 2) {
                    bg0.c("logScionEvent gmsg contained unsupported eventName");
                } else {
                    s.a().s(this.a, eventId);
                }
            } else {
                s.a().t(this.a, eventId);
            }
        }
    }
}
