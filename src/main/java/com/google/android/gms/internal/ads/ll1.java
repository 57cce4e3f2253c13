package com.google.android.gms.internal.ads;

public final class ll1 implements og3<kl1> {
    private final zg3<c10> a;

    public ll1(zg3<c10> provider) {
        this.a = provider;
    }

    public static kl1 c(c10 value) {
        return new kl1(value);
    }

    @Override // com.google.android.gms.internal.ads.zg3
    public final kl1 a() {
        return new kl1(this.a.a());
    }
}
