// Stand-in for Sentry interface IScope: the data attached to events (transaction, trace, replay, contexts).
package io.sentry;

import io.sentry.protocol.Contexts;
import io.sentry.protocol.SentryId;

public interface IScope {
    ITransaction getTransaction();

    void setTransaction(ITransaction transaction);

    void clearTransaction();

    void withTransaction(Scope.IWithTransaction callback);

    PropagationContext getPropagationContext();

    void setPropagationContext(PropagationContext context);

    SentryId getReplayId();

    void setReplayId(SentryId replayId);

    Contexts getContexts();

    void setContexts(String key, Object value);
}
