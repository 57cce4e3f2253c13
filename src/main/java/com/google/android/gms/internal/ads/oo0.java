package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.s;

import org.json.JSONObject;

public final class oo0 implements og3<jb0> {
    private final zg3<Context> a;

    public oo0(zg3<Context> provider) {
        this.a = provider;
    }

    @Override // com.google.android.gms.internal.ads.zg3
    public final jb0 a() {
        Context context = ((xn0) this.a).b();
        r40 engine = s.q().a(context, hg0.a());
        k40<JSONObject> jsonCodec = o40.b;
        engine.a("google.afma.request.getAdDictionary", jsonCodec, jsonCodec);
        return new ib0(context, s.q().a(context, hg0.a()).a("google.afma.sdkConstants.getSdkConstants", jsonCodec, jsonCodec));
    }
}
