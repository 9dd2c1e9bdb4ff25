/*
 * Forwards image packets to a ProcessingNode: accept closes the image of a packet whose request
 * session was aborted and stops, and otherwise schedules a ProcessTask on the node's executor. The
 * default kind also logs a postview warning and uses task kind 0; kind 0 uses task kind 1.
 */
package app.capture;

import java.util.concurrent.Executor;

import common.Logger;

import util.function.ResultConsumer;

public final class ProcessingCallback implements ResultConsumer {
    public final int kind;
    public final ProcessingNode processor;

    public ProcessingCallback(final ProcessingNode processor, final int kind) {
        this.kind = kind;
        this.processor = processor;
    }

    @Override
    public final void accept(final Object o) {
        InputPacket inputPacket;
        ProcessingNode processor;
        Executor executor;
        Runnable runnable;

        switch (kind) {
            default:
                inputPacket = (InputPacket)o;
                // The image is closed rather than processed when its session is aborted, and the
                // packet is then dropped.
                if (inputPacket.processingRequest.session.aborted) {
                    Logger.warn("ProcessingNode", "The postview image is closed due to request aborted");
                    inputPacket.imageProxy.close();
                } else {
                    processor = this.processor;
                    executor = processor.executor;
                    runnable = new ProcessTask(processor, inputPacket, 0);
                    break;
                }
                return;
            case 0:
                inputPacket = (InputPacket)o;
                if (inputPacket.processingRequest.session.aborted) {
                    inputPacket.imageProxy.close();
                } else {
                    processor = this.processor;
                    executor = processor.executor;
                    runnable = new ProcessTask(processor, inputPacket, 1);
                    break;
                }
                return;
        }
        // Only non-aborted packets reach this line, since each aborted branch returns after
        // closing the image.
        executor.execute(runnable);
    }
}
