/*
 * Serves as one implementation behind several unrelated callbacks: Tink AES-CMAC and HMAC
 * parameter and key serialization and parsing, media Bundle decoding, key storage creation,
 * messaging registration result unpacking, SurfaceTexture setup and user-agent registrar creation.
 * The int variant fixed at construction picks the branch inside each switching method. Each switch
 * is independent, so a value a method does not list runs that method's default branch; for
 * instance, variant 0 passed to parseKey takes the HMAC path. CmacProtoRegistry creates the
 * instances with variants 0 to 3 for the AES-CMAC serializers and parsers. setupSurfaceTexture,
 * createRegistrar and checkNonNull ignore variant, and the static helpers only build and throw
 * exceptions.
 */
package crypto.cmac;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;

import androidx.lifecycle.ValueHolder;

import app.bundle.BundleCreator;

import ads.AdGroup;
import ads.AdGroupsState;

import binary.Bytes;

import common.Assertions;

import camera.FrameConfig;
import camera.SurfaceProvider;

import collect.ImmutableArrayList;
import collect.ItemList;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.Builder;

import components.ComponentFactory;
import components.Qualified;

import core.ComponentContainer;
import core.Errors;

import executors.ExecutorProvider;

import hmac.HmacParametersBuilder;

import holder.TaggedValue;

import media.BundleCreatorFactory;
import media.BundleValue;
import media.FormatItem;
import media.util.MediaUtil;

import params.Parameters;

import platform.LibraryVersion;
import platform.LibraryVersionRegistrar;
import platform.UserAgentPublisher;

import playlist.BundledTrackGroup;
import playlist.TrackGroupArray;
import playlist.PlaylistEntry;

import checks.Checks;

import source.Key;

import storage.DefaultKeyStorage;
import storage.KeyStorage;
import storage.SecondaryKeyStorage;

import storageconfig.StorageOptions;

import surface.SurfaceAction;

import tasks.CompletableTask;
import tasks.Continuation;
import tasks.RuntimeExecutionException;
import tasks.Task;

import tinkinternal.ProtoKeySerialization;
import tinkinternal.KeySerializationFunction;
import tinkinternal.KeyParsingFunction;
import tinkinternal.ParametersParsingFunction;
import tinkinternal.ParametersSerializationFunction;
import tinkinternal.ProtoParametersSerialization;
import tinkinternal.Serialization;

import tinkmac.AesCmacKey;
import tinkmac.AesCmacParameters;
import tinkmac.HmacKey;
import tinkmac.HmacParameters;

import tinkproto.AesCmacKeyFormatProto;
import tinkproto.AesCmacKeyProto;
import tinkproto.AesCmacParamsProto;
import tinkproto.HashTypeProto;
import tinkproto.HmacKeyFormatProto;
import tinkproto.HmacKeyProto;
import tinkproto.HmacParamsProto;
import tinkproto.KeyMaterialType;
import tinkproto.KeyTemplateProto;
import tinkproto.KeyTemplateProtoBuilder;
import tinkproto.OutputPrefixType;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * Implementing all these interfaces lets one type back serializers, parsers, bundle creators,
 * component factories and a surface provider, and the variant tells each instance which branch of
 * a given method it runs.
 */
public final class CmacHmacKeyManager implements ParametersSerializationFunction, ParametersParsingFunction, KeySerializationFunction, KeyParsingFunction, Continuation, BundleCreatorFactory, ComponentFactory, SurfaceProvider
{
    // selects which of the combined behaviours this instance performs
    public final int variant;
    
    /**
     * The variant is stored unchecked, so any int is accepted and unlisted values simply select
     * each method's default branch.
     */
    public CmacHmacKeyManager(final int variant){
        this.variant = variant;
    }
    
    /**
     * The container is ignored and variant 10 is fixed. No switch below lists 10, so every
     * variant-based method on such an instance takes its default branch.
     */
    public CmacHmacKeyManager(final ComponentContainer container){
        this(10);
    }
    
    /**
     * Never returns normally. The message comes first and the argument's string form is appended
     * with no separator, so a prefix "bad: " and an argument 5 give "bad: 5".
     */
    public static void throwIllegalArgument(final Object arg, final String message){
        throw new IllegalArgumentException(new StringBuilder(message).append(arg).toString());
    }
    
    public static void throwIndexOutOfBounds(final String message){
        throw new IndexOutOfBoundsException(message);
    }
    
    /**
     * The four values follow the message in the given order with nothing between them, so "i=", 3,
     * ",", 7, "!" gives "i=3,7!".
     */
    public static void throwIndexOutOfBoundsWithDetails(
        final String message,
        final int first,
        final Object second,
        final int third,
        final Object fourth){
        throw new IndexOutOfBoundsException(new StringBuilder(message).append(first).append(second).append(third).append(fourth).toString());
    }
    
    /**
     * FileNotFoundException is checked, which is why only this helper declares a throws clause.
     */
    public static void throwFileNotFound(final Object arg, final String message)throws FileNotFoundException{
        throw new FileNotFoundException(new StringBuilder(message).append(arg).toString());
    }
    
    public static void throwRuntime(final String message){
        throw new RuntimeException(message);
    }
    
    @Override
    public final void setupSurfaceTexture(final FrameConfig config){
        // The texture is created on texture name 0 and sized to the requested resolution, so
        // frames written into it arrive at that width and height.
        final SurfaceTexture texture = new SurfaceTexture(0);
        texture.setDefaultBufferSize(config.resolution.getWidth(), config.resolution.getHeight());
        // Detaching right after creation leaves the texture bound to no GL context, so a consumer
        // can later attach it with attachToGLContext on whichever thread owns its own context.
        texture.detachFromGLContext();
        final Surface surface = new Surface(texture);
        // The Surface is delivered with a shared executor and a SurfaceAction carrying both the
        // surface and the texture it wraps, so whoever receives that action has both objects.
        config.provideSurface(surface, ExecutorProvider.executor(), new SurfaceAction(0, surface, texture));
    }
    
    @Override
    public final BundleValue parseFromBundle(final Bundle bundle){
        // Variant 16 decodes a BundledTrackGroup, 17 a TrackGroupArray and 19 an AdGroupsState;
        // any other variant decodes a single AdGroup.
        switch(this.variant){
            case 16:
                {
                    final FormatItem[] formatArray;
                    final BundleCreator bundleCreator = FormatItem.CREATOR;
                    // Bundle keys are field indices in base 36: 0 is "0", and 10 would be "a". A
                    // missing list gives an empty group, and a missing id gives "".
                    final ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                    ItemList emptyList = ImmutableArrayList.EMPTY;
                    // Only a present list is handed to Assertions.fromBundleList with the creator;
                    // an absent one falls back to the shared empty list, so the group is built
                    // with zero formats.
                    ItemList items = parcelableArrayList != null ? Assertions.fromBundleList(bundleCreator, parcelableArrayList) : emptyList;
                    final String id = bundle.getString(Integer.toString(1, 36), "");
                    formatArray = new FormatItem[0];
                    return new BundledTrackGroup(id, items.toArray(formatArray));
                }
            case 17:
                {
                    final BundledTrackGroup[] trackGroupArray;
                    // Only key "0" is read, and a missing list yields a TrackGroupArray with no
                    // groups.
                    final ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                    ItemList emptyList = ImmutableArrayList.EMPTY;
                    ItemList items = parcelableArrayList != null ? Assertions.fromBundleList(BundledTrackGroup.CREATOR, parcelableArrayList) : emptyList;
                    trackGroupArray = new BundledTrackGroup[0];
                    return new TrackGroupArray(items.toArray(trackGroupArray));
                }
            case 19:
                {
                    final AdGroup[] adGroups;
                    // Ad groups are stored under key "1", not "0"; key "0" is never read in this
                    // branch.
                    final ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(1, 36));
                    if(parcelableArrayList == null){
                        adGroups = new AdGroup[0];
                    }
                    else{
                        // The array is sized to the stored list, so slot i always holds the group
                        // parsed from element i and the stored order is kept. An element that is
                        // not a Bundle fails the cast with ClassCastException.
                        adGroups = new AdGroup[parcelableArrayList.size()];
                        for(int index = 0; index < parcelableArrayList.size(); index++){
                            final Bundle bundle3 = (Bundle)parcelableArrayList.get(index);
                            adGroups[index] = (AdGroup)AdGroup.CREATOR.parseFromBundle(bundle3);
                        }
                    }
                    // Missing values fall back to 0 for key "2", MediaUtil.TIME_UNSET for key "3"
                    // and 0 for key "4", since getInt without a default returns 0.
                    final long firstValue = bundle.getLong(Integer.toString(2, 36), 0L);
                    final long secondValue = bundle.getLong(Integer.toString(3, 36), MediaUtil.TIME_UNSET);
                    final int count = bundle.getInt(Integer.toString(4, 36));
                    return new AdGroupsState(adGroups, firstValue, secondValue, count);
                }
            default: {
                final Uri[] emptyUris;
                // Keys "0" to "6" map in order to the AdGroup constructor arguments. A missing
                // count becomes -1, not 0; missing arrays become empty arrays, and a missing long
                // or boolean becomes 0 or false.
                final long startValue = bundle.getLong(Integer.toString(0, 36));
                final int count = bundle.getInt(Integer.toString(1, 36), -1);
                final ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(2, 36));
                final int[] intArray = bundle.getIntArray(Integer.toString(3, 36));
                final long[] longArray = bundle.getLongArray(Integer.toString(4, 36));
                final long extraValue = bundle.getLong(Integer.toString(5, 36));
                final boolean flag = bundle.getBoolean(Integer.toString(6, 36));
                final int[] intValues = ((intArray == null) ? new int[0] : intArray);
                emptyUris = new Uri[0];
                // ArrayList.toArray with a zero-length Uri array returns a new Uri array sized to
                // the list. An element of another type would raise ArrayStoreException.
                final Uri[] uris = (parcelableArrayList == null) ? emptyUris : ((Uri[])parcelableArrayList.toArray(emptyUris));
                final long[] longValues = (longArray == null) ? new long[0] : longArray;
                return new AdGroup(startValue, count, intValues, uris, longValues, extraValue, flag);
            }
            
        }
    }
    
    @Override
    public final ProtoKeySerialization serializeKey(final Key key)
        throws GeneralSecurityException
    {
        // Variant 2 treats the key as an AesCmacKey and every other variant as an HmacKey, so
        // passing the other kind of key fails at the cast with ClassCastException.
        switch(this.variant){
            case 2:
                {
                    final AesCmacKey cmacKey = (AesCmacKey)key;
                    final Builder keyBuilder = AesCmacKeyProto.newBuilder();
                    final AesCmacParameters parameters = cmacKey.parameters;
                    final Builder paramsBuilder = AesCmacParamsProto.newBuilder();
                    final int tagSize = parameters.tagSize;
                    // In protobuf-lite, copyOnWrite gives the builder its own mutable message
                    // before a setter writes to builder.instance directly. Without it, the write
                    // could change a message an earlier build already returned.
                    paramsBuilder.copyOnWrite();
                    AesCmacParamsProto.setTagSize((AesCmacParamsProto)paramsBuilder.instance, tagSize);
                    final AesCmacParamsProto paramsProto = (AesCmacParamsProto)paramsBuilder.build();
                    keyBuilder.copyOnWrite();
                    AesCmacKeyProto.setParams((AesCmacKeyProto)keyBuilder.instance, paramsProto);
                    // Only the tag size goes into the params and the raw key bytes into keyValue;
                    // no key size is written, because parseKey recovers it from the length of this
                    // value.
                    final byte[] keyBytes = ((Bytes)cmacKey.keyBytes.value).toByteArray();
                    final ByteString keyValue = com.google.crypto.tink.shaded.protobuf.LiteralByteString.copyFrom(keyBytes, 0, keyBytes.length);
                    keyBuilder.copyOnWrite();
                    AesCmacKeyProto.setKeyValue((AesCmacKeyProto)keyBuilder.instance, keyValue);
                    final ByteString serializedKey = ((AesCmacKeyProto)keyBuilder.build()).toByteString();
                    // The prefix type is derived from the parameters' variant through
                    // CmacProtoRegistry, and the id requirement is copied from the key unchanged.
                    final OutputPrefixType outputPrefixType = CmacProtoRegistry.toOutputPrefixType(cmacKey.parameters.variant);
                    final Integer idRequirement = cmacKey.idRequirement;
                    return ProtoKeySerialization.create("type.googleapis.com/google.crypto.tink.AesCmacKey", serializedKey, KeyMaterialType.SYMMETRIC, outputPrefixType, idRequirement);
                }
            default: {
                // This follows the same steps as variant 2, plus the hash type. Both hash type and
                // prefix type go through HmacProtoSerialization's converters rather than
                // CmacProtoRegistry.
                final HmacKey hmacKey = (HmacKey)key;
                final Builder keyBuilder = HmacKeyProto.newBuilder();
                final HmacParameters parameters = hmacKey.parameters;
                final Builder paramsBuilder = HmacParamsProto.newBuilder();
                final int tagSize = parameters.tagSize;
                paramsBuilder.copyOnWrite();
                HmacParamsProto.setTagSize((HmacParamsProto)paramsBuilder.instance, tagSize);
                final HashTypeProto hashType = HmacProtoSerialization.hashTypeConverter.toProtoEnum(parameters.hashType);
                paramsBuilder.copyOnWrite();
                HmacParamsProto.setHash((HmacParamsProto)paramsBuilder.instance, hashType);
                final HmacParamsProto paramsProto = (HmacParamsProto)paramsBuilder.build();
                keyBuilder.copyOnWrite();
                HmacKeyProto.setParams((HmacKeyProto)keyBuilder.instance, paramsProto);
                final byte[] keyBytes = ((Bytes)hmacKey.keyBytes.value).toByteArray();
                final ByteString keyValue = com.google.crypto.tink.shaded.protobuf.LiteralByteString.copyFrom(keyBytes, 0, keyBytes.length);
                keyBuilder.copyOnWrite();
                HmacKeyProto.setKeyValue((HmacKeyProto)keyBuilder.instance, keyValue);
                final ByteString serializedKey = ((HmacKeyProto)keyBuilder.build()).toByteString();
                final OutputPrefixType outputPrefixType = HmacProtoSerialization.variantConverter.toProtoEnum(hmacKey.parameters.variant);
                final Integer idRequirement = hmacKey.idRequirement;
                return ProtoKeySerialization.create("type.googleapis.com/google.crypto.tink.HmacKey", serializedKey, KeyMaterialType.SYMMETRIC, outputPrefixType, idRequirement);
            }
            
        }
    }
    
    @Override
    public final ProtoParametersSerialization serializeParameters(final Parameters parameters)
        throws GeneralSecurityException
    {
        // Variant 0 builds an AES-CMAC key template and any other variant an HMAC one. Unlike
        // serializeKey, the template records the key size explicitly, since there are no key bytes
        // to measure.
        switch(this.variant){
            case 0: {
                final AesCmacParameters cmacParameters = (AesCmacParameters)parameters;
                final KeyTemplateProtoBuilder template = KeyTemplateProto.newBuilder();
                template.setTypeUrl("type.googleapis.com/google.crypto.tink.AesCmacKey");
                final Builder formatBuilder = AesCmacKeyFormatProto.newBuilder();
                final Builder paramsBuilder = AesCmacParamsProto.newBuilder();
                final int tagSize = cmacParameters.tagSize;
                paramsBuilder.copyOnWrite();
                AesCmacParamsProto.setTagSize((AesCmacParamsProto)paramsBuilder.instance, tagSize);
                final AesCmacParamsProto paramsProto = (AesCmacParamsProto)paramsBuilder.build();
                formatBuilder.copyOnWrite();
                AesCmacKeyFormatProto.setParams((AesCmacKeyFormatProto)formatBuilder.instance, paramsProto);
                final int keySize = cmacParameters.keySize;
                formatBuilder.copyOnWrite();
                AesCmacKeyFormatProto.setKeySize((AesCmacKeyFormatProto)formatBuilder.instance, keySize);
                // The template holds the serialized key-format message as its value, with the type
                // URL and prefix type beside it, which is the layout parseParameters checks and
                // decodes.
                template.setValue(((AesCmacKeyFormatProto)formatBuilder.build()).toByteString());
                template.setOutputPrefixType(CmacProtoRegistry.toOutputPrefixType(cmacParameters.variant));
                return ProtoParametersSerialization.create((KeyTemplateProto)template.build());
            }
            default:
                {
                    final HmacParameters hmacParameters = (HmacParameters)parameters;
                    final KeyTemplateProtoBuilder template = KeyTemplateProto.newBuilder();
                    template.setTypeUrl("type.googleapis.com/google.crypto.tink.HmacKey");
                    final Builder formatBuilder = HmacKeyFormatProto.newBuilder();
                    final Builder paramsBuilder = HmacParamsProto.newBuilder();
                    final int tagSize = hmacParameters.tagSize;
                    paramsBuilder.copyOnWrite();
                    HmacParamsProto.setTagSize((HmacParamsProto)paramsBuilder.instance, tagSize);
                    final HashTypeProto hashType = HmacProtoSerialization.hashTypeConverter.toProtoEnum(hmacParameters.hashType);
                    paramsBuilder.copyOnWrite();
                    HmacParamsProto.setHash((HmacParamsProto)paramsBuilder.instance, hashType);
                    final HmacParamsProto paramsProto = (HmacParamsProto)paramsBuilder.build();
                    formatBuilder.copyOnWrite();
                    HmacKeyFormatProto.setParams((HmacKeyFormatProto)formatBuilder.instance, paramsProto);
                    final int keySize = hmacParameters.keySize;
                    formatBuilder.copyOnWrite();
                    HmacKeyFormatProto.setKeySize((HmacKeyFormatProto)formatBuilder.instance, keySize);
                    template.setValue(((HmacKeyFormatProto)formatBuilder.build()).toByteString());
                    template.setOutputPrefixType(HmacProtoSerialization.variantConverter.toProtoEnum(hmacParameters.variant));
                    return ProtoParametersSerialization.create((KeyTemplateProto)template.build());
                }
            
        }
    }
    
    @Override
    public final Parameters parseParameters(final ProtoParametersSerialization serialization)
        throws GeneralSecurityException
    {
        // Variant 1 parses AES-CMAC templates, and every other variant parses HMAC ones; each
        // branch first requires its own type URL.
        switch(this.variant){
            case 1:
                {
                    final KeyTemplateProto template = serialization.keyTemplate;
                    AesCmacParameters parameters = null;
                    if(template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesCmacKey")){
                        AesCmacKeyFormatProto format;
                        try{
                            // The value is decoded with the empty extension registry, and a
                            // malformed message is rethrown as GeneralSecurityException with the
                            // protobuf error as its cause.
                            format = AesCmacKeyFormatProto.parseFrom(template.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                        }
                        catch(final com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException ex){
                            throw new GeneralSecurityException("Parsing AesCmacParameters failed: ", ex);
                        }
                        final ValueHolder builder = AesCmacParameters.builder();
                        builder.setKeySizeBytes(format.getKeySize());
                        builder.setTagSizeBytes(format.getParams().getTagSize());
                        // The builder's q field receives the AES-CMAC variant mapped from the
                        // template's prefix type.
                        builder.q = CmacProtoRegistry.toVariant(template.getOutputPrefixType());
                        parameters = builder.buildAesCmacParameters();
                    }
                    else {
                        // The offending type URL is appended to the message so the error names the
                        // URL that was received.
                        io.sentry.android.replay.capture.ErrorHelpers.illegalArgument(template.getTypeUrl(), "Wrong type URL in call to AesCmacProtoSerialization.parseParameters: ");
                    }
                    return parameters;
                }
            default:
                {
                    final KeyTemplateProto template = serialization.keyTemplate;
                    HmacParameters parameters = null;
                    if(template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.HmacKey")){
                        HmacKeyFormatProto format;
                        try{
                            format = HmacKeyFormatProto.parseFrom(template.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                        }
                        catch(final com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException ex){
                            throw new GeneralSecurityException("Parsing HmacParameters failed: ", ex);
                        }
                        // HMAC formats must be version 0; a version 1 format, for example, fails
                        // with "unknown Version 1".
                        if(format.getVersion() != 0){
                            throw new GeneralSecurityException("Parsing HmacParameters failed: unknown Version " + format.getVersion());
                        }
                        final HmacParametersBuilder builder = HmacParameters.builder();
                        builder.keySize = format.getKeySize();
                        builder.tagSize = format.getParams().getTagSize();
                        // The hash type and variant both come back through the same
                        // HmacProtoSerialization converters that serializeParameters used in the
                        // other direction.
                        builder.hashType = HmacProtoSerialization.hashTypeConverter.fromProtoEnum(format.getParams().getHash());
                        builder.variant = HmacProtoSerialization.variantConverter.fromProtoEnum(template.getOutputPrefixType());
                        parameters = builder.build();
                    }
                    else {
                        io.sentry.android.replay.capture.ErrorHelpers.illegalArgument(template.getTypeUrl(), "Wrong type URL in call to HmacProtoSerialization.parseParameters: ");
                    }
                    return parameters;
                }
            
        }
    }
    
    @Override
    public final Object createRegistrar(final ComponentContainer container){
        // This gathers every unqualified LibraryVersion component the container holds and pairs
        // that set with the process-wide registrar.
        final Set set = container.setOf(Qualified.unqualified(LibraryVersion.class));
        // lazily creates the shared registrar
        LibraryVersionRegistrar registrar = LibraryVersionRegistrar.instance;
        if(registrar == null){
            synchronized(LibraryVersionRegistrar.class){
                // Re-reading under the class lock makes a thread that lost the race use the
                // registrar the winner stored, instead of creating a second one.
                registrar = LibraryVersionRegistrar.instance;
                if(registrar == null){
                    registrar = new LibraryVersionRegistrar(0);
                    LibraryVersionRegistrar.instance = registrar;
                }
            }
        }
        return new UserAgentPublisher(set, registrar);
    }
    
    @Override
    public final Key parseKey(final Serialization serialization)
        throws GeneralSecurityException
    {
        // Variant 3 parses AES-CMAC keys and any other variant parses HMAC keys. Both cast the
        // serialization to ProtoKeySerialization, so any other serialization type fails with
        // ClassCastException.
        switch(this.variant){
            case 3:
                if(!((ProtoKeySerialization)serialization).typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")){
                    io.sentry.ThrowHelpers.illegalArgument("Wrong type URL in call to AesCmacProtoSerialization.parseKey");
                    return null;
                }
                try{
                    final AesCmacKeyProto keyProto = AesCmacKeyProto.parseFrom(((ProtoKeySerialization)serialization).value, ExtensionRegistryLite.getEmptyRegistry());
                    // Only version 0 keys pass. This GeneralSecurityException escapes the catch
                    // below, which handles only protobuf parse errors and
                    // IllegalArgumentException.
                    if(keyProto.getVersion() != 0){
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    final ValueHolder parametersBuilder = AesCmacParameters.builder();
                    // The key size is taken from the stored key length, so 32 key bytes give a key
                    // size of 32. Any IllegalArgumentException raised while building is turned
                    // into a parse failure by the catch.
                    parametersBuilder.setKeySizeBytes(keyProto.getKeyValue().size());
                    parametersBuilder.setTagSizeBytes(keyProto.getParams().getTagSize());
                    parametersBuilder.q = CmacProtoRegistry.toVariant(((ProtoKeySerialization)serialization).outputPrefixType);
                    final AesCmacParameters parameters = parametersBuilder.buildAesCmacParameters();
                    // ValueHolder(3, false) acts as the AesCmacKey builder: o_3 takes the
                    // parameters, p the key bytes wrapped in a TaggedValue, and q the id
                    // requirement from the serialization.
                    final ValueHolder keyBuilder = new ValueHolder(3, false);
                    keyBuilder.p = null;
                    keyBuilder.q = null;
                    keyBuilder.o_3 = parameters;
                    final byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                    keyBuilder.p = new TaggedValue(13, Bytes.copyFrom(keyBytes));
                    keyBuilder.q = ((ProtoKeySerialization)serialization).idRequirement;
                    return keyBuilder.buildAesCmacKey();
                }
                catch(final com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException | IllegalArgumentException ex){
                    // Errors.fail receives only the fixed message; the caught exception is not
                    // passed on with it.
                    Errors.fail("Parsing AesCmacKey failed");
                    return null;
                }
            default:
                // This mirrors variant 3 for HMAC, additionally restoring the hash type and
                // variant through HmacProtoSerialization's converters and building with
                // ValueHolder(5, false).
                if(!((ProtoKeySerialization)serialization).typeUrl.equals("type.googleapis.com/google.crypto.tink.HmacKey")){
                    io.sentry.ThrowHelpers.illegalArgument("Wrong type URL in call to HmacProtoSerialization.parseKey");
                    return null;
                }
                try{
                    final HmacKeyProto keyProto = HmacKeyProto.parseFrom(((ProtoKeySerialization)serialization).value, ExtensionRegistryLite.getEmptyRegistry());
                    if(keyProto.getVersion() != 0){
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    final HmacParametersBuilder parametersBuilder = HmacParameters.builder();
                    parametersBuilder.keySize = keyProto.getKeyValue().size();
                    parametersBuilder.tagSize = keyProto.getParams().getTagSize();
                    parametersBuilder.hashType = HmacProtoSerialization.hashTypeConverter.fromProtoEnum(keyProto.getParams().getHash());
                    parametersBuilder.variant = HmacProtoSerialization.variantConverter.fromProtoEnum(((ProtoKeySerialization)serialization).outputPrefixType);
                    final HmacParameters parameters = parametersBuilder.build();
                    final ValueHolder keyBuilder = new ValueHolder(5, false);
                    keyBuilder.p = null;
                    keyBuilder.q = null;
                    keyBuilder.o_3 = parameters;
                    final byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                    keyBuilder.p = new TaggedValue(13, Bytes.copyFrom(keyBytes));
                    keyBuilder.q = ((ProtoKeySerialization)serialization).idRequirement;
                    return keyBuilder.buildHmacKey();
                }
                catch(final com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException | IllegalArgumentException ex){
                    Errors.fail("Parsing HmacKey failed");
                    return null;
                }
            
        }
    }
    
    /**
     * getClass dereferences the entry's item, so a null arg or null item throws
     * NullPointerException, and an arg that is not a PlaylistEntry throws ClassCastException.
     */
    public final void checkNonNull(Object arg){
        ((PlaylistEntry)arg).item.getClass();
    }
    
    public final KeyStorage createKeyStore(final Context context, final StorageOptions options)
        throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException
    {
        // Variant 26 builds a ValueHolder, 27 a SecondaryKeyStorage and any other variant a
        // DefaultKeyStorage. The default label comes first, but in Java it still matches only
        // values the cases do not list.
        switch(this.variant){
            default:
                return new DefaultKeyStorage(context, options);
            case 26:
                return new ValueHolder(context, options);
            case 27:
                return new SecondaryKeyStorage(context, options);
            
        }
    }
    
    @Override
    public final Object getRegistrationResult(final Task task){
        // Variants 9 and 8 return the fixed values -1 and 403 without reading the task; every
        // other variant unpacks a finished CompletableTask.
        switch(this.variant){
            case 9:
                return -1;
            case 8:
                return 403;
            default:
                final CompletableTask completableTask = (CompletableTask)task;
                final Object result;
                // The task's flags, exception and result are read under its lock, so they reflect
                // one consistent state.
                synchronized(completableTask.lock){
                    // The checks run in order: unfinished tasks fail the state check, cancelled
                    // ones throw CancellationException, an IOException is rethrown unchanged, and
                    // any other exception is wrapped in RuntimeExecutionException. Only then is
                    // the result read.
                    Checks.checkState("Task is not yet complete", completableTask.complete);
                    if(completableTask.canceled){
                        throw new CancellationException("Task is already canceled.");
                    }
                    if(IOException.class.isInstance(completableTask.exception)){
                        // sneakyThrow throws itself, so the outer throw is never reached. Its
                        // return type only lets the call stand in a throw statement.
                        throw sneakyThrow(IOException.class.cast(completableTask.exception));
                    }
                    if(completableTask.exception != null){
                        throw new RuntimeExecutionException(completableTask.exception);
                    }
                    result = completableTask.result;
                }
                // Keys are checked in order, so "registration_id" wins over "unregistered", and
                // both win over "error"; for example, a bundle holding both an id and an error
                // returns the id.
                final Bundle bundle = (Bundle)result;
                if(bundle != null){
                    String value;
                    if((value = bundle.getString("registration_id")) != null){
                        return value;
                    }
                    if((value = bundle.getString("unregistered")) != null){
                        return value;
                    }
                    value = bundle.getString("error");
                    // An "RST" error is reported as INSTANCE_ID_RESET and any other error string
                    // as itself. A bundle with none of the three keys is logged with a stack trace
                    // and, like a null bundle, reported as SERVICE_NOT_AVAILABLE.
                    if("RST".equals(value)){
                        io.sentry.android.replay.capture.ErrorHelpers.ioException("INSTANCE_ID_RESET");
                    }
                    else if(value != null){
                        io.sentry.android.replay.capture.ErrorHelpers.ioException(value);
                    }
                    else{
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        io.sentry.android.replay.capture.ErrorHelpers.ioException("SERVICE_NOT_AVAILABLE");
                    }
                }
                else{
                    io.sentry.android.replay.capture.ErrorHelpers.ioException("SERVICE_NOT_AVAILABLE");
                }
                return null;
            
        }
    }
    
    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so callers need not declare the
        // checked type. The cast is erased and does nothing at run time, so the original exception
        // object is thrown as it is.
        throw (T)thrown;
    }
}
