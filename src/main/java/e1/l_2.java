package e1;

import java.util.concurrent.CompletableFuture;

/** A pending result that TaskRunner 5 cancels. */
public class l_2 extends CompletableFuture<Object> {
}
