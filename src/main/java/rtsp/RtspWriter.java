/*
 * Joins an outgoing message's lines into one UTF-8 byte array and hands the bytes, this writer and
 * the original lines to a DispatchTask that the executor runs. The joining happens on the calling
 * thread, and everything after that happens on the executor.
 */
package rtsp;

import app.dispatch.DispatchTask;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Executor;

import text.Joiner;

/** Writes outgoing messages to the stream, each as one DispatchTask kind 27 on the executor. */
public final class RtspWriter implements RtspSession.Output {
    /**
     * Joiner never reads its second argument, so only the header separator shapes the output.
     */
    private static final Joiner LINES = new Joiner(RtspMessages.HEADER_SEPARATOR, 0);

    public final OutputStream out;
    public final Executor executor;

    public RtspWriter(OutputStream out, Executor executor) {
        this.out = out;
        this.executor = executor;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(List<?> lines) {
        // Joins once, before the handoff, so the task only receives finished bytes. For example,
        // ["A", "B"] becomes "A", then the separator, then "B", with no separator at the end.
        byte[] data = LINES.join(lines).getBytes(StandardCharsets.UTF_8);
        // The cast is not checked at runtime, so a list with non-String items still passes here.
        executor.execute(new DispatchTask(this, data, (List<String>) lines));
    }
}
