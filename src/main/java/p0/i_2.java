package p0;

import java.util.HashSet;

import v.x1_2;

/** Owns the open capture sessions. */
public final class i_2 {
    public final HashSet<x1_2> n = new HashSet<>();
}
