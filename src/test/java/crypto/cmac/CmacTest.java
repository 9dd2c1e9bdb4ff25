/*
 * Tests CmacHmacKeyManager and Tink serialization. AES-CMAC and HMAC parameters and keys must
 * round trip through proto templates and key serializations, wrong type URLs or bad bytes must be
 * refused with the stated messages, and variants must map both ways to output prefix types. The
 * same class, picked by the int given to its constructor, also parses track-group and ad bundles,
 * creates key stores, turns registration tasks into results or exceptions, builds user-agent
 * publishers, prepares surfaces and throws helper exceptions. The static FIPS flag is restored in
 * a finally block so later tests see it off.
 */
package crypto.cmac;

import static crypto.cmac.CmacHmacKeyManager.*;
import static crypto.cmac.CmacProtoRegistry.*;
import static tinkproto.OutputPrefixType.*;
import static org.junit.Assert.*;

import ads.*;
import android.net.Uri;
import android.os.Bundle;
import android.util.Size;
import androidx.lifecycle.ValueHolder;
import app.capture.ActionDispatcher;
import binary.Bytes;
import com.google.crypto.tink.shaded.protobuf.*;
import components.Qualified;
import core.ComponentContainer;
import fips.FipsCompatibility;
import holder.TaggedValue;
import java.io.*;
import java.security.*;
import java.util.*;
import java.util.concurrent.CancellationException;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.*;
import platform.*;
import playlist.*;
import storage.*;
import storageconfig.StorageOptions;
import tasks.*;
import tinkinternal.*;
import tinkmac.*;
import tinkproto.*;

@RunWith(RobolectricTestRunner.class)
public class CmacTest {
    /**
     * The two type URLs share one prefix, and the parsers tell CMAC from HMAC templates by them.
     */
    static final String URL = "type.googleapis.com/google.crypto.tink.", CMAC = URL + "AesCmacKey", HMAC = URL + "HmacKey";
    /**
     * 32 ASCII bytes, matching the 32-byte key size used in the parameters.
     */
    static final byte[] KEY = "0123456789abcdef".repeat(2).getBytes();
    /**
     * A short byte string that both parsers refuse; the tests use it to reach the parse-failure
     * messages.
     */
    static final ByteString BAD = LiteralByteString.copyFrom(new byte[] {18, 5, 8}, 0, 3);
    static final Class<GeneralSecurityException> GSE = GeneralSecurityException.class;
    static final Class<IllegalArgumentException> IAE = IllegalArgumentException.class;
    final CmacHmacKeyManager hmac = new CmacHmacKeyManager(10);

    /**
     * Prepares a fresh holder with the parameters, the 32 key bytes and the given id, ready for
     * buildAesCmacKey or buildHmacKey.
     */
    static ValueHolder builder(int kind, Object parameters, Integer id) {
        var b = new ValueHolder(kind, false);
        b.o_3 = parameters;
        b.p = new TaggedValue(13, Bytes.copyFrom(KEY));
        b.q = id;
        return b;
    }

    static ProtoParametersSerialization template(String url, ByteString value) {
        // The prefix is always TINK; tests vary only the URL and the value.
        return ProtoParametersSerialization.create((KeyTemplateProto) KeyTemplateProto.newBuilder().setTypeUrl(url).setValue(value).setOutputPrefixType(TINK).build());
    }

    static ProtoKeySerialization key(String url, ByteString value) {
        // Key serializations are always symmetric, RAW and have no id.
        return ProtoKeySerialization.create(url, value, KeyMaterialType.SYMMETRIC, RAW, null);
    }

    /** A message whose only field, the version at the given number, is 1. */
    static ByteString versionOne(int field) {
        // Encodes a single varint field set to 1 at the given number, so a parser reading that
        // field as the version sees 1 and refuses it.
        byte[] b = com.google.protobuf.UnknownFieldSet.newBuilder()
            .addField(field, com.google.protobuf.UnknownFieldSet.Field.newBuilder().addVarint(1).build()).build().toByteArray();
        return LiteralByteString.copyFrom(b, 0, b.length);
    }

    static void fails(Class<? extends Throwable> type, String message, ThrowingRunnable call) {
        var t = assertThrows(type, call);
        // The actual message is the failure text, so a mismatch shows what was thrown; a null
        // expected message checks only the type.
        assertTrue(t.getMessage(), message == null || t.getMessage().contains(message));
    }

    @Test
    public void cmacTemplateRoundTrip() throws Exception {
        var p = new AesCmacParameters(32, 16, AesCmacVariant.CRUNCHY);
        // A CRUNCHY variant must come out as the CRUNCHY prefix and parse back to equal
        // parameters.
        var t = parametersSerializer.serializeParameters(p).keyTemplate;
        assertEquals(CMAC, t.getTypeUrl());
        assertEquals(CRUNCHY, t.getOutputPrefixType());
        assertEquals(p, parametersParser.parseParameters(ProtoParametersSerialization.create(t)));
    }

    @Test
    public void cmacTemplateRefused() {
        // The wrong URL fails with IllegalArgumentException naming that URL; the right URL with
        // bad bytes fails with GeneralSecurityException.
        fails(IAE, HMAC, () -> parametersParser.parseParameters(template(HMAC, BAD)));
        fails(GSE, "Parsing AesCmacParameters failed", () -> parametersParser.parseParameters(template(CMAC, BAD)));
    }

    @Test
    public void cmacKeyRoundTrip() throws Exception {
        // The round trip must keep the parameters, the key bytes, the id 7 and the output prefix.
        var k = builder(3, new AesCmacParameters(32, 10, AesCmacVariant.TINK), 7).buildAesCmacKey();
        var s = keySerializer.serializeKey(k);
        assertEquals(CMAC, s.typeUrl);
        assertEquals(TINK, s.outputPrefixType);
        var back = (AesCmacKey) keyParser.parseKey(s);
        assertEquals(k.parameters, back.parameters);
        assertEquals(k.keyBytes.value, back.keyBytes.value);
        assertEquals(Integer.valueOf(7), back.idRequirement);
        assertEquals(k.outputPrefix, back.outputPrefix);
    }

    @Test
    public void cmacKeyRefused() {
        var v1 = versionOne(1);
        fails(GSE, "Only version 0 keys are accepted", () -> keyParser.parseKey(key(CMAC, v1)));
        fails(GSE, "Parsing AesCmacKey failed", () -> keyParser.parseKey(key(CMAC, BAD)));
        // A key with the HMAC URL is refused by the CMAC parser whatever its contents.
        fails(IAE, null, () -> keyParser.parseKey(key(HMAC, v1)));
    }

    @Test
    public void hmacRoundTrips() throws Exception {
        var p = new HmacParameters(32, 16, HmacHashType.SHA512, HmacVariant.LEGACY);
        var t = hmac.serializeParameters(p);
        assertEquals(HMAC, t.keyTemplate.getTypeUrl());
        assertEquals(LEGACY, t.keyTemplate.getOutputPrefixType());
        assertEquals(p, hmac.parseParameters(t));
        var k = builder(5, p, 5).buildHmacKey();
        var s = hmac.serializeKey(k);
        assertEquals(HMAC, s.typeUrl);
        var back = (HmacKey) hmac.parseKey(s);
        assertEquals(p, back.parameters);
        assertEquals(k.keyBytes.value, back.keyBytes.value);
        assertEquals(k.outputPrefix, back.outputPrefix);
    }

    @Test
    public void hmacRefused() {
        var v1 = versionOne(3);
        fails(GSE, "unknown Version 1", () -> hmac.parseParameters(template(HMAC, v1)));
        fails(IAE, null, () -> hmac.parseParameters(template(CMAC, v1)));
        // A null hash type cannot be serialized.
        fails(GSE, null, () -> hmac.serializeParameters(new HmacParameters(32, 16, null, HmacVariant.TINK)));
        var k = HmacKeyProto.newBuilder();
        // The key proto holds 16 key bytes but no hash type, so parsing reports UNKNOWN_HASH.
        HmacKeyProto.setKeyValue((HmacKeyProto) k.instance, LiteralByteString.copyFrom(KEY, 0, 16));
        fails(GSE, "UNKNOWN_HASH", () -> hmac.parseKey(key(HMAC, ((HmacKeyProto) k.build()).toByteString())));
    }

    @Test
    public void variantPrefixMapping() throws Exception {
        // Indexed by ordinal, the variants map to TINK, CRUNCHY, LEGACY and RAW, and each mapping
        // must also invert.
        OutputPrefixType[] prefixes = {TINK, CRUNCHY, LEGACY, RAW};
        for (AesCmacVariant v : AesCmacVariant.values()) {
            assertEquals(prefixes[v.ordinal()], toOutputPrefixType(v));
            assertEquals(v, toVariant(prefixes[v.ordinal()]));
        }
        fails(GSE, "Unable to parse OutputPrefixType: 0", () -> toVariant(UNKNOWN_PREFIX));
        fails(GSE, "Unable to serialize variant: null", () -> toOutputPrefixType(null));
    }

    @Test
    public void cmacValidator() throws Exception {
        var k = builder(3, new AesCmacParameters(32, 16, AesCmacVariant.NO_PREFIX), null).buildAesCmacKey();
        var bc = new BouncyCastleProvider();
        // BouncyCastle supplies AES-CMAC while SunJCE does not, which gives the "not available"
        // message.
        assertNotNull(CmacValidator.createCmac(k, bc));
        fails(GSE, "AES-CMAC not available.", () -> CmacValidator.createCmac(k, Security.getProvider("SunJCE")));
        // A static flag: FIPS-only mode refuses AES-CMAC even with a provider that has it.
        FipsCompatibility.useOnlyFips = true;
        try {
            fails(GSE, "Cannot use AES-CMAC in FIPS-mode.", () -> CmacValidator.createCmac(k, bc));
        } finally {
            FipsCompatibility.useOnlyFips = false;
        }
    }

    @Test
    public void wireFormat() throws Exception {
        var t = parametersSerializer.serializeParameters(new AesCmacParameters(32, 16, AesCmacVariant.TINK)).keyTemplate;
        // The expected bytes pin the exact wire encoding of the template value.
        assertArrayEquals(new byte[] {8, 32, 18, 2, 8, 16}, t.getValue().toByteArray());
        // Read as unknown fields, the template holds the type URL in field 1 and the prefix type
        // in field 3, 1 being TINK.
        var fields = com.google.protobuf.UnknownFieldSet.parseFrom(t.toByteString().toByteArray());
        assertEquals(CMAC, fields.getField(1).getLengthDelimitedList().get(0).toStringUtf8());
        assertEquals(List.of(1L), fields.getField(3).getVarintList());
        assertThrows(InvalidProtocolBufferException.class, () -> HmacKeyProto.parseFrom(BAD, ExtensionRegistryLite.getEmptyRegistry()));
    }

    @Test
    public void trackGroupBundles() {
        // A group bundle with id "g" holding one format "f1", followed by an empty bundle to check
        // defaults.
        Bundle group = bundle("1", "g");
        group.putParcelableArrayList("0", list(bundle("0", "f1")));
        Bundle groups = new Bundle();
        groups.putParcelableArrayList("0", list(group, new Bundle()));
        var a = (TrackGroupArray) new CmacHmacKeyManager(17).parseFromBundle(groups);
        assertEquals(2, a.length);
        assertEquals("g", a.trackGroups[0].id);
        assertEquals("f1", ((c4.Format) a.trackGroups[0].formats[0]).id);
        // An empty group bundle gives id "" and no formats.
        assertEquals("", a.trackGroups[1].id);
        assertEquals(0, a.trackGroups[1].length);
    }

    @Test
    public void adBundles() {
        Bundle ad = new Bundle();
        ad.putLong("0", 5);
        ad.putInt("1", 2);
        ad.putParcelableArrayList("2", list(Uri.EMPTY));
        ad.putIntArray("3", new int[] {1});
        ad.putBoolean("6", true);
        Bundle info = new Bundle();
        info.putParcelableArrayList("1", list(ad, new Bundle()));
        info.putLong("2", 9);
        // Manager 19 reads ad state: key "2" becomes firstValue 9, and the missing second value
        // defaults to Long.MIN_VALUE + 1.
        var d = (AdGroupsState) new CmacHmacKeyManager(19).parseFromBundle(info);
        assertEquals(9, d.firstValue);
        assertEquals(-9223372036854775807L, d.secondValue);
        AdGroup g = d.adGroups[0], empty = d.adGroups[1];
        assertEquals(5, g.timeUs);
        assertEquals(Uri.EMPTY, g.uris[0]);
        assertArrayEquals(new int[] {1}, g.states);
        assertTrue(g.isServerSideInserted);
        // An empty ad bundle gives count -1 and empty uri, state and duration arrays.
        assertEquals(-1, empty.count);
        assertEquals(0, empty.uris.length + empty.states.length + empty.durationsUs.length);
    }

    @Test
    public void keyStores() throws Exception {
        Class<?>[] kinds = {DefaultKeyStorage.class, ValueHolder.class, SecondaryKeyStorage.class};
        var app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 3; i++) {
            var o = new StorageOptions("prefs" + i, "alias" + i);
            // Selectors 10, 26 and 27 give the three storage classes; a second store from the same
            // options must decrypt what the first encrypted.
            var m = new CmacHmacKeyManager(new int[] {10, 26, 27}[i]);
            var made = m.createKeyStore(app, o);
            assertEquals(kinds[i], made.getClass());
            assertArrayEquals(KEY, m.createKeyStore(app, o).decrypt(made.encrypt(KEY)));
        }
    }

    /**
     * A CompletableTask passes through unchanged, an Exception becomes the task's failure, and any
     * other value, null included, becomes its result.
     */
    Object register(Object outcome) {
        CompletableTask t = outcome instanceof CompletableTask ? (CompletableTask) outcome : new CompletableTask();
        if (outcome instanceof Exception) {
            t.setException((Exception) outcome);
        } else if (t != outcome) {
            t.setResult(outcome);
        }
        return hmac.getRegistrationResult(t);
    }

    static ArrayList<android.os.Parcelable> list(android.os.Parcelable... items) {
        return new ArrayList<>(List.of(items));
    }

    static Bundle bundle(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return b;
    }

    @Test
    public void registrationResults() {
        // With a null task, selector 8 returns 403 and selector 9 returns -1.
        assertEquals(403, new CmacHmacKeyManager(8).getRegistrationResult(null));
        assertEquals(-1, new CmacHmacKeyManager(9).getRegistrationResult(null));
        Bundle both = bundle("registration_id", "id");
        both.putString("unregistered", "u");
        // When both keys are present, registration_id wins.
        assertEquals("id", register(both));
        assertEquals("u", register(bundle("unregistered", "u")));
        var IO = IOException.class;
        // "RST" is reported as INSTANCE_ID_RESET and other codes pass through; an empty bundle or
        // a null result gives SERVICE_NOT_AVAILABLE.
        fails(IO, "INSTANCE_ID_RESET", () -> register(bundle("error", "RST")));
        fails(IO, "TOO_MANY", () -> register(bundle("error", "TOO_MANY")));
        fails(IO, "SERVICE_NOT_AVAILABLE", () -> register(new Bundle()));
        fails(IO, "SERVICE_NOT_AVAILABLE", () -> register(null));
        // An unfinished task throws IllegalStateException, and a canceled one throws
        // CancellationException.
        fails(IllegalStateException.class, "Task is not yet complete", () -> register(new CompletableTask()));
        CompletableTask canceled = new CompletableTask();
        canceled.cancel();
        fails(CancellationException.class, null, () -> register(canceled));
        IOException io = new IOException();
        // An IOException is rethrown as the same object, while other exceptions are wrapped in
        // RuntimeExecutionException.
        assertSame(io, assertThrows(IOException.class, () -> register(io)));
        Exception other = new IllegalStateException();
        assertSame(other, assertThrows(RuntimeExecutionException.class, () -> register(other)).getCause());
    }

    @Test
    public void userAgent() {
        // The static registrar is cleared so createRegistrar sets it up anew; the version
        // registered through it is listed after the container's.
        LibraryVersionRegistrar.instance = null;
        ComponentContainer c = q -> q.equals(Qualified.unqualified(LibraryVersion.class)) ? Set.of(new LibraryVersion("app", "1")) : Set.of();
        var p = (UserAgentPublisher) new CmacHmacKeyManager(c).createRegistrar(c);
        LibraryVersionRegistrar.instance.registerVersion(new LibraryVersion("kit", "2"));
        // Entries are name/version separated by spaces, with the container's versions first.
        assertEquals("app/1 kit/2", p.getUserAgent());
        // A registrar built by a different manager sees the same static registrar, so "kit/2"
        // still appears.
        assertEquals("app/1 kit/2", ((UserAgentPublisher) hmac.createRegistrar(c)).getUserAgent());
    }

    @Test
    public void surfaceAndThrowHelpers() {
        var f = new camera.FrameConfig(new Size(640, 480));
        // The prepared surface is valid until finish releases it.
        hmac.setupSurfaceTexture(f);
        assertTrue(f.surface.isValid());
        f.finish();
        assertFalse(f.surface.isValid());
        hmac.checkNonNull(new PlaylistEntry("x"));
        // checkNonNull throws NullPointerException when the entry holds null.
        fails(NullPointerException.class, null, () -> hmac.checkNonNull(new PlaylistEntry(null)));
        // The helpers concatenate their arguments: "bad " plus 1, "i1a2b" from the parts in order,
        // and the prefix followed by the file name.
        fails(IAE, "bad 1", () -> throwIllegalArgument(1, "bad "));
        fails(IndexOutOfBoundsException.class, "i", () -> throwIndexOutOfBounds("i"));
        fails(IndexOutOfBoundsException.class, "i1a2b", () -> throwIndexOutOfBoundsWithDetails("i", 1, "a", 2, "b"));
        fails(FileNotFoundException.class, "no f", () -> throwFileNotFound("f", "no "));
        fails(RuntimeException.class, "r", () -> throwRuntime("r"));
    }

    @Test
    public void decrypt() throws Exception {
        // Dispatcher kind 0 passes the supplied key and the parameters to the primitive, which
        // joins them as "key/params".
        var d = new ActionDispatcher(0, (crypto.CryptoPrimitive) (k, p) -> k + "/" + p, (crypto.KeyParameters) () -> "params");
        assertEquals("key/params", d.decrypt(() -> "key"));
    }
}
