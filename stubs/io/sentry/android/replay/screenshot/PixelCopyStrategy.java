// Stand-in for Sentry replay class PixelCopyStrategy: recycleScreenshot() recycles the screenshot bitmap.
package io.sentry.android.replay.screenshot;

import android.graphics.Bitmap;

public class PixelCopyStrategy {
    public Bitmap screenshot;

    public static void recycleScreenshot(PixelCopyStrategy strategy) {
        Bitmap bitmap = strategy.screenshot;
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
