package futures;

/** A future whose listeners run on their executor once it is done. */
public interface FutureResult extends FutureUtils.ListenableFuture {
}
