package tinkinternal;

import source.DataSourceResolver;

import java.security.GeneralSecurityException;

/** Registration of a key serializer for one key class. */
public final class KeySerializer {
    public final Class keyClass;
    private final CueSource function;

    public KeySerializer(Class keyClass, CueSource function) {
        this.keyClass = keyClass;
        this.function = function;
    }

    public CueGroup serializeKey(DataSourceResolver key) throws GeneralSecurityException {
        return function.serializeKey(key);
    }
}
