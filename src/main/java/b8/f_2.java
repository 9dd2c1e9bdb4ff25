package b8;

import d0.p_2;

/** Provides a value from a source. */
public interface f_2 {
    e0_2 c(p_2 source);
}
