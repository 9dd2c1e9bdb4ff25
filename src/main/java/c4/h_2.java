package c4;

import android.os.Bundle;

/** Reads a value back from a Bundle. */
public interface h_2 {
    i_2 b(Bundle bundle);
}
