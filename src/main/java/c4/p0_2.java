package c4;

import app.bundle.BundleCreator;

import java.util.Collections;
import java.util.List;

/** A media format, copied from its o0_2 builder: builder field a becomes n, b becomes o, and so on. */
public final class p0_2 implements i_2, media.MediaState {
    public static final p0_2 T = new p0_2(new o0_2());
    /** The format creator: the same object as media.MediaState.CREATOR. */
    public static final BundleCreator U = media.MediaState.CREATOR;

    public final String n, o, p;
    public final int q, r, s, t;
    /** The bitrate: the peak one when set, else the average one. */
    public final int u;
    public final String v;
    public final u4.c_2 w;
    public final String x, y;
    public final int z;
    public final List A;
    public final g4.c_2 B;
    public final long C;
    public final int D, E;
    public final float F;
    public final int G;
    public final float H;
    public final byte[] I;
    public final int J;
    public final c6.c_2 K;
    public final int L, M, N, O, P, Q, R;

    public p0_2(o0_2 builder) {
        n = builder.a;
        o = builder.b;
        p = builder.c;
        q = builder.d;
        r = builder.e;
        s = builder.f;
        t = builder.g;
        u = builder.g != -1 ? builder.g : builder.f;
        v = builder.h;
        w = builder.i;
        x = builder.j;
        y = builder.k;
        z = builder.l;
        A = builder.m == null ? Collections.emptyList() : builder.m;
        B = builder.n;
        C = builder.o;
        D = builder.p;
        E = builder.q;
        F = builder.r;
        G = builder.s;
        H = builder.t;
        I = builder.u;
        J = builder.v;
        K = builder.w;
        L = builder.x;
        M = builder.y;
        N = builder.z;
        O = builder.A;
        P = builder.B;
        Q = builder.C;
        R = builder.D;
    }
}
