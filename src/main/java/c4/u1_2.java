package c4;

import app.bundle.BundleCreator;

/** A rating; the creator reads any kind of rating by its type tag. */
public abstract class u1_2 implements i_2 {
    public static final BundleCreator n = new BundleCreator(24);
}
