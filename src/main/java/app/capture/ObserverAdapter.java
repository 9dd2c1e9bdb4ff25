package app.capture;

import b0.n2_2;

import d9.a0_2;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;

import v.g1_2;
import v.x1_2;

public final class ObserverAdapter extends b0.q_2 {
    public final int kind;
    public final Object ref;

    /**
     * A weak reference lets the owner be collected; after that, b does nothing for this kind.
     */
    public ObserverAdapter(p0.i_2 owner) {
	super();
	kind = 1;
	ref = new WeakReference<>(owner);
    }

    public ObserverAdapter(int kind, Object ref) {
	super();
	this.kind = kind;
	this.ref = ref;
    }

    @Override
    public void b(int id, b0.w_2 result) {
	switch (kind) {
	case 1:
	    p0.i_2 owner = (p0.i_2) ((WeakReference) ref).get();
	    if (owner != null) {
		for (x1_2 session : (HashSet<x1_2>) owner.n) {
		    n2_2 config = session.o_3;

		    for (b0.q_2 callback : (List<b0.q_2>) config.g.e) {
			// Each callback gets its own wrapper around the same result, tagged with -1.
			a0_2 wrapped = new a0_2(-1L, result, config.g.g);
			callback.b(id, wrapped);
		    }
		}
		return;
	    }
	    break;
	case 2:
	    g1_2 processor = (g1_2) ref;
	    Object lock;
	    lock = processor.n;
	    synchronized (lock) {
		// Once r is set, results are dropped. A repeated h() key replaces the earlier entry.
		if (!processor.r) {
		    g0.c_2 entry = new g0.c_2(result);
		    processor.v.put(result.h(), entry);
		    processor.h();
		    return;
		}
		break;
	    }
	}
    }

    @Override
    public void d(int id) {
	switch (kind) {
	case 0:
	    // Only kind 0 reacts, deferring to case 0 of TaskRunner.
	    a.a_2.N().execute(new TaskRunner(0, this));
	}
    }
}
