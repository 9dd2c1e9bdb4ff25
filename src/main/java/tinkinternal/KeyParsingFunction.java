package tinkinternal;

import source.DataSourceResolver;

import java.security.GeneralSecurityException;

public interface KeyParsingFunction {
    DataSourceResolver parseKey(Serialization serialization) throws GeneralSecurityException;
}
