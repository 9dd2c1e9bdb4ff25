package e1;

import java.util.concurrent.CompletableFuture;

/** A pending result that TaskRunner 5 cancels. */
public class PendingResult extends CompletableFuture<Object> {
}
