package common;

import connection.ConnectionHolder;

import java.util.function.Consumer;

/** Kind 24 publishes the connection types of a ConnectionHolder; other kinds run or feed their target. */
public final class TaskAction implements Runnable {
    public final int kind;
    public final Object target;
    public Outcome outcome;

    public TaskAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 24) {
            ((ConnectionHolder) target).publish();
        } else {
            ((Runnable) target).run();
        }
    }

    /** Keeps the outcome and hands it to a Consumer target; other targets just run. */
    public void run(Outcome outcome) {
        this.outcome = outcome;
        if (target instanceof Consumer) {
            ((Consumer) target).accept(outcome);
        } else {
            run();
        }
    }
}
