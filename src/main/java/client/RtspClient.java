/*
 * Moves the server lines it receives onto the session's handler thread as one task.
 */
package client;

import app.dispatch.DispatchTask;

import collect.ImmutableList;

import java.util.List;

import rtsp.RtspSession;

/** Receives the server's messages and handles each on the session's handler (DispatchTask kind 26). */
public final class RtspClient {
    public final RtspSession session;

    public RtspClient(RtspSession session) {
        this.session = session;
    }

    public void receive(List<String> lines) {
        // The lines are copied first so later changes by the caller cannot reach the queued task;
        // a null line makes the copy throw.
        session.handler.post(new DispatchTask(26, this, ImmutableList.copyOf(lines)));
    }
}
