// Stand-in for Sentry interface ITransaction: a running transaction, known by its name.
package io.sentry;

public interface ITransaction {
    String getName();
}
