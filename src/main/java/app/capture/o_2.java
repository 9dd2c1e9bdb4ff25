package app.capture;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/** A string queue kept in SharedPreferences under key p, items joined by separator q (TaskRunner 13 saves it). */
public final class o_2 {
    public final SharedPreferences o;
    public final String p;
    public final String q;
    public final ArrayDeque<String> r = new ArrayDeque<>();

    public o_2(SharedPreferences preferences, String key, String separator) {
        this.o = preferences;
        this.p = key;
        this.q = separator;
    }
}
