package c4;

import android.net.Uri;
import android.os.Bundle;

import app.bundle.BundleCreator;

/** Media metadata; each field is copied from the a1_2 field of the same name. */
public final class b1_2 implements i_2 {
    public static final b1_2 U = new b1_2(new a1_2());
    public static final BundleCreator V = new BundleCreator(22);

    public final CharSequence a, b, c, d, e, f, g;
    public final Uri h;
    public final u1_2 i, j;
    public final byte[] k;
    public final Integer l;
    public final Uri m;
    public final Integer n, o, p;
    public final Boolean q;
    public final Integer r, s, t, u, v, w;
    public final CharSequence x, y, z;
    public final Integer A, B;
    public final CharSequence C, D, E;
    public final Bundle F;

    public b1_2(a1_2 builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
        this.d = builder.d;
        this.e = builder.e;
        this.f = builder.f;
        this.g = builder.g;
        this.h = builder.h;
        this.i = builder.i;
        this.j = builder.j;
        this.k = builder.k;
        this.l = builder.l;
        this.m = builder.m;
        this.n = builder.n;
        this.o = builder.o;
        this.p = builder.p;
        this.q = builder.q;
        this.r = builder.r;
        this.s = builder.s;
        this.t = builder.t;
        this.u = builder.u;
        this.v = builder.v;
        this.w = builder.w;
        this.x = builder.x;
        this.y = builder.y;
        this.z = builder.z;
        this.A = builder.A;
        this.B = builder.B;
        this.C = builder.C;
        this.D = builder.D;
        this.E = builder.E;
        this.F = builder.F;
    }
}
