package b6;

import android.os.Build;

public final class g0_2 {
    public static final int a = Build.VERSION.SDK_INT;

    private g0_2() {
    }
}
