/*
 * Routes a stored target to one of two calls: run() makes a ConnectionHolder publish, and
 * run(outcome) passes the outcome to a Consumer.
 */
package common;

import connection.ConnectionHolder;

import java.util.function.Consumer;

/** Run, publishes the connection types of its ConnectionHolder target (kind 24); run(outcome) feeds a Consumer target. */
public final class TaskAction implements Runnable {
    public final Object target;

    public TaskAction(int kind, Object target) {
        // kind is not kept; each run method simply casts target.
        this.target = target;
    }

    @Override
    public void run() {
        ((ConnectionHolder) target).publish();
    }

    /** Hands the outcome to the Consumer target. */
    public void run(Outcome outcome) {
        ((Consumer) target).accept(outcome);
    }
}
