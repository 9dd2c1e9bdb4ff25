package app.capture;

import b0.q_2;
import b0.w_2;

import v8.d_2;

/**
 * Every override is empty, so all callbacks are ignored whatever index holds.
 */
public final class StubCallback extends q_2 {
    public final int index;

    public StubCallback(int i) {
	index = i;
    }

    private final void handleCode(int id) {
	switch (index) {
	default:
	    return;
	}
    }

    private final void handleData(int id, d_2 failure) {
	switch (index) {
	default:
	    return;
	}
    }

    private final void handleEvent(int id, w_2 result) {
	switch (index) {
	default:
	    return;
	}
    }

    @Override
    public void a(int id) {
    }

    @Override
    public void b(int id, w_2 result) {
    }

    @Override
    public void c(int id, d_2 failure) {
    }
}
