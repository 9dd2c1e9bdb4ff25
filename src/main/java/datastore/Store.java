/*
 * Exposes stored data as a flow and updates it with a suspending transform that takes a value and
 * a continuation.
 */
package datastore;

import continuations.ContinuationHandle;

import flow.DataFlow;

import kotlin.jvm.functions.Function2;

/** A data store: its data as a flow, and a suspending update by a (value, continuation) transform. */
public interface Store {

    DataFlow getData();

    Object updateData(Function2 transform, ContinuationHandle continuation);
}
