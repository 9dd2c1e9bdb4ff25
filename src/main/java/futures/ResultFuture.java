package futures;

import java.util.concurrent.CompletableFuture;

/** The result of one processing stage: completed with its value or failed with its exception. */
public class ResultFuture extends CompletableFuture<Object> {
}
