/*
 * The abstract base of the four rating kinds, which share one static creator.
 */
package c4;

import app.bundle.BundleCreator;

/** A rating; the creator reads any kind of rating by its type tag. */
public abstract class Rating implements Bundleable {
    public static final BundleCreator CREATOR = new BundleCreator(24);
}
