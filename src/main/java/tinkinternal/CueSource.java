package tinkinternal;

import source.DataSourceResolver;

import java.security.GeneralSecurityException;

/** Serializes a key. */
public interface CueSource {
    CueGroup serializeKey(DataSourceResolver key) throws GeneralSecurityException;
}
