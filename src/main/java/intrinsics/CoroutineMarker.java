/*
 * Exposes the Kotlin suspension marker once, so callers compare results against it by identity.
 */
package intrinsics;

public final class CoroutineMarker {

    // What a suspending call returns when it has not finished yet (the Kotlin marker itself).
    public static final Object COROUTINE_SUSPENDED =
            kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineMarker() {}
}
