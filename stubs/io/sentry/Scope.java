// Stand-in for Sentry class Scope: holds the scope data in fields and hands it to callbacks.
package io.sentry;

import io.sentry.protocol.Contexts;
import io.sentry.protocol.SentryId;

public class Scope implements IScope {
    public interface IWithTransaction {
        void accept(ITransaction transaction);
    }

    public interface IWithPropagationContext {
        void accept(PropagationContext context);
    }

    private ITransaction transaction;
    private PropagationContext propagationContext = new PropagationContext();
    private SentryId replayId;
    private final Contexts contexts = new Contexts();

    @Override
    public synchronized ITransaction getTransaction() {
        return transaction;
    }

    @Override
    public synchronized void setTransaction(ITransaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public synchronized void clearTransaction() {
        transaction = null;
    }

    @Override
    public synchronized void withTransaction(IWithTransaction callback) {
        callback.accept(transaction);
    }

    @Override
    public synchronized PropagationContext getPropagationContext() {
        return propagationContext;
    }

    @Override
    public synchronized void setPropagationContext(PropagationContext context) {
        propagationContext = context;
    }

    @Override
    public synchronized SentryId getReplayId() {
        return replayId;
    }

    @Override
    public synchronized void setReplayId(SentryId replayId) {
        this.replayId = replayId;
    }

    @Override
    public Contexts getContexts() {
        return contexts;
    }

    @Override
    public synchronized void setContexts(String key, Object value) {
        // Only stores the value; the Sentry Scope also passes the updated contexts to each of its
        // scope observers.
        contexts.put(key, value);
    }
}
