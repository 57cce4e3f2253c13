package com.google.android.gms.internal.ads;

public final class ll extends kb3<ll, dl> implements sc3 {
    static final ll zze;
    sb3<cl> zzb = kb3.q();

    static {
        ll instance = new ll();
        zze = instance;
        kb3.C(ll.class, instance);
    }

    private ll() {
    }

    public static dl F() {
        return (dl) zze.y();
    }

    // Adds an item to the list, copying the list first when it cannot be modified.
    static void access$100(ll message, cl item) {
        item.getClass();
        sb3<cl> list = message.zzb;
        if (!list.zza()) {
            message.zzb = kb3.r(list);
        }
        message.zzb.add(item);
    }

    // Answers the message runtime's requests, selected by index.
    @Override // com.google.android.gms.internal.ads.kb3
    protected final Object E(int i, Object arg0, Object arg1) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return kb3.D(zze, "", new Object[]{"", cl.class});
            case 3:
                return new ll();
            case 4:
                return new dl(null);
            case 5:
                return zze;
            default:
                return null;
        }
    }
}
