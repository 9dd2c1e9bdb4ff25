/*
 * Drives four library paths from a Robolectric test and prints each outcome: a StarRating rebuilt
 * from a Bundle, AES-CMAC parameters turned into a key template and parsed back, an RTSP request
 * answered into an in-memory stream, and the connection types of a built NetworkCapabilities. The
 * steps share no state, since each builds its own inputs, so any one of them can be removed or
 * reordered alone. Robolectric supplies the Android classes used here (Bundle, Uri, Handler,
 * Looper, NetworkCapabilities) without a device.
 */
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.SessionInfoListener;

import app.bundle.BundleCreator;
import app.dispatch.DispatchTask;

import c4.StarRating;

import client.RtspClient;

import collect.ImmutableList;
import collect.ImmutableArrayList;

import crypto.cmac.CmacProtoRegistry;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rtsp.RtspRange;
import rtsp.RtspSession;
import rtsp.RtspWriter;

import tinkinternal.ProtoParametersSerialization;
import tinkmac.AesCmacParameters;
import tinkmac.AesCmacVariant;
import tinkproto.KeyTemplateProto;

import workaround.ImagePickerStorage;

/**
 * Plays the caller of the library: builds a few classes with their kinds, calls them and prints
 * what comes back. Not a test; run it with
 * mvn -B -q test -Dtest=Example -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        // A star rating read from a Bundle by BundleCreator kind 25 (keys in base 36).
        Bundle rating = new Bundle();
        rating.putInt("0", 2);
        rating.putInt("1", 5);
        rating.putFloat("2", 3.5f);
        // The cast holds only if kind 25 returns a StarRating; any other type throws
        // ClassCastException here, before anything is printed.
        StarRating stars = (StarRating) new BundleCreator(25).fromBundle(rating);
        System.out.println("Star rating: " + stars.starRating + " of " + stars.maxStars);

        // AES-CMAC parameters to a key template and back.
        AesCmacParameters parameters = new AesCmacParameters(32, 16, AesCmacVariant.TINK);
        // serializeParameters returns a serialization object, and keyTemplate takes the proto out
        // of it so its type URL and output prefix type can be printed.
        KeyTemplateProto template = CmacProtoRegistry.parametersSerializer.serializeParameters(parameters).keyTemplate;
        System.out.println("Key template: " + template.getTypeUrl() + ", " + template.getOutputPrefixType());
        // True means the parser rebuilt parameters equal to those that were serialized, so the
        // round trip lost nothing that equals compares.
        System.out.println("Parsed back to the same parameters: "
                + parameters.equals(CmacProtoRegistry.parametersParser.parseParameters(ProtoParametersSerialization.create(template))));

        // A request from the RTSP server gets a 405 reply, written to the session's stream.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Only the failure callback prints; the timeline and playback callbacks stay empty because
        // this run reads nothing but the written reply, and Runnable::run makes the writer's work
        // happen on the calling thread.
        RtspSession session = new RtspSession(Uri.parse("rtsp://host/cam"), "example", new SessionInfoListener() {
            public void onSessionTimelineRequestFailed(String message, Throwable cause) { System.out.println("Session failed: " + message); }
            public void onSessionTimelineUpdated(RtspRange range, ImmutableArrayList tracks) { }
        }, new RtspSession.PlaybackListener() {
            public void onPlay(long startUs, ImmutableList timings) { }
            public void onPlaybackError(IOException e) { }
        }, new RtspWriter(stream, Runnable::run), new Handler(Looper.getMainLooper()));
        session.sessionId = "1234";
        // The empty last line ends the header block, as an RTSP message needs, and CSeq 3 is the
        // sequence number the reply must echo.
        List<String> request = List.of("GET_PARAMETER rtsp://host/cam RTSP/1.0", "CSeq: 3", "");
        // run is called directly, not posted, so the reply is already in stream when the next line
        // reads it.
        new DispatchTask(26, new RtspClient(session), ImmutableList.copyOf(request)).run();
        // RTSP lines end in CRLF; turning them into plain newlines keeps the printout free of
        // stray carriage returns.
        System.out.print("RTSP reply:\n" + stream.toString().replace("\r\n", "\n"));

        // The connection types of a network with WiFi and VPN transports.
        NetworkCapabilities capabilities = new NetworkCapabilities.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
                .build();
        // With both WiFi and VPN added, the printout shows how getConnectionTypes reports a
        // network with more than one transport.
        System.out.println("Connection types: " + ImagePickerStorage.getConnectionTypes(capabilities));
    }
}
