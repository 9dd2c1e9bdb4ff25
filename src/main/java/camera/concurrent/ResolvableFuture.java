package camera.concurrent;

import concurrent.CompleterHolder;

import futures.FutureUtils;

/** A future completed from outside by set, setException or cancel. */
public class ResolvableFuture extends FutureUtils.SettableFuture implements CompleterHolder {
}
