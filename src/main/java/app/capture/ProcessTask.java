/*
 * Runs one packet's processing step and posts the outcome to the main thread as a DispatchTask.
 */
package app.capture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import imaging.ImageProxy;
import threading.Threads;

/**
 * Processes one packet on the node's executor. Kind 1 hands the image to its request as the final
 * result (DispatchTask 0); kind 0 decodes it into a postview bitmap, closes it and hands the bitmap
 * over (DispatchTask 2). Both results are delivered on the main thread, where the request lives.
 */
public final class ProcessTask implements Runnable {
    public final ProcessingNode processor;
    public final InputPacket packet;
    public final int kind;

    public ProcessTask(ProcessingNode processor, InputPacket packet, int kind) {
        this.processor = processor;
        this.packet = packet;
        this.kind = kind;
    }

    @Override
    public void run() {
        ProcessingRequest request = packet.processingRequest;
        ImageProxy image = packet.imageProxy;
        // Kind 1 passes the image on without closing it, so the receiver in DispatchTask 0 takes
        // over the job of closing it.
        if (kind == 1) {
            Threads.mainExecutor().execute(new DispatchTask(0, request, image));
            return;
        }
        byte[] data = image.data;
        // Null data gives a null bitmap, and decodeByteArray also returns null for bytes it cannot
        // decode, so DispatchTask 2 may receive null.
        Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        // Closed here because only the bitmap goes on; every kind other than 1 takes this path.
        image.close();
        Threads.mainExecutor().execute(new DispatchTask(2, request, bitmap));
    }
}
