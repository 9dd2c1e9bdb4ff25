// Stand-in for Sentry Android class SentryGestureListener: binds its UI transaction to the scope and clears it again.
package io.sentry.android.core.internal.gestures;

import io.sentry.IScope;
import io.sentry.ITransaction;

public class SentryGestureListener {
    public ITransaction activeTransaction;

    // With the scope's current transaction: an empty scope takes the listener's transaction.
    public static void setTransactionIfNone(IScope scope, ITransaction current, SentryGestureListener listener) {
        if (current == null) {
            scope.setTransaction(listener.activeTransaction);
        }
    }

    // Starts tracing: the listener keeps the transaction and binds it to the scope if it has none.
    public static void bindTransaction(IScope scope, ITransaction transaction, SentryGestureListener listener) {
        listener.activeTransaction = transaction;
        scope.withTransaction(current -> setTransactionIfNone(scope, current, listener));
    }

    // Reads the scope's transaction into the one-element array.
    public static void readTransaction(ITransaction[] holder, IScope scope) {
        holder[0] = scope.getTransaction();
    }

    // Stops tracing: the scope drops the transaction if it is still the listener's.
    public static void clearTransactionIfOwn(SentryGestureListener listener, IScope scope) {
        scope.withTransaction(current -> {
            if (current != null && current == listener.activeTransaction) {
                scope.clearTransaction();
            }
        });
    }
}
