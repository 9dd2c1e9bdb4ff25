/*
 * Bundles an HMAC key's parameters, secret, optional id requirement and output prefix. The
 * constructor stores them as given, so the caller must make the id requirement, the prefix and the
 * parameters' variant agree.
 */
package tinkmac;

import binary.Bytes;

import holder.TaggedValue;

import source.Key;

/** Built by androidx.lifecycle.ValueHolder kind 5 (buildHmacKey). keyBytes.value is the secret as Bytes. */
public final class HmacKey implements Key {
    public final HmacParameters parameters;
    public final TaggedValue keyBytes;
    public final Integer idRequirement;
    public final Bytes outputPrefix;

    public HmacKey(HmacParameters parameters, TaggedValue keyBytes, Integer idRequirement, Bytes outputPrefix) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
        this.outputPrefix = outputPrefix;
    }
}
