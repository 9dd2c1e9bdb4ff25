/*
 * Packs a kind code, a target and a payload into one Runnable, so that many unrelated deferred
 * actions can be posted through a single type. run switches on kind and casts target and payload
 * to the types that branch expects. Kinds 0 to 20 forward to callbacks and to scope, replay and
 * profiling setters. Kinds 21 to 25, kind 28 and the default branch drive URI loading and GL
 * surface and texture setup for two renderer types. Kind 26 processes one parsed RTSP message for
 * a client session, and kind 27 writes bytes to an RTSP writer. A mismatch between kind and object
 * types fails with ClassCastException only when run executes, not when the task is built.
 */
package app.dispatch;

import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.ImageWriter;
import android.net.Uri;
import android.util.Size;
import android.util.SparseArray;
import android.view.Surface;

import androidx.datastore.preferences.protobuf.RtspPlaybackException;
import androidx.lifecycle.SessionInfoListener;

import app.capture.ActionDispatcher;

import client.RtspClient;

import collect.HeaderMap;
import collect.ImmutableListBuilder;
import collect.ImmutableList;
import collect.ImmutableArrayList;
import collect.ExtraHeaders;

import common.Assertions;
import media.util.MediaUtil;
import common.TypefaceCallback;

import composite.GlConfig;
import composite.CompositeSurfaceRenderer;
import composite.TextureAction;

import builder.HeadersBuilder;

import callback.Callback;

import consumer.ConsumerCallback;

import app.camera.FrameCallback;
import app.camera.FrameListener;
import app.camera.GlState;
import app.camera.SurfaceKey;
import app.camera.SurfaceRenderer;

import util.function.ResultConsumer;

import camera.gl.GlUtil;

import image.ImageListener;

import io.sentry.Breadcrumb;
import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.SpanContext;
import io.sentry.android.core.anr.AnrProfileManager;
import io.sentry.android.core.anr.AnrProfilingIntegration;
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector;
import io.sentry.android.ndk.NdkScopeObserver;
import io.sentry.android.replay.ScreenshotRecorderConfig;
import io.sentry.android.replay.capture.BufferCaptureStrategy;
import io.sentry.android.replay.util.ReplayExecutorService;
import io.sentry.cache.PersistingScopeObserver;
import io.sentry.flutter.SentryFlutterReplayRecorder;
import io.sentry.protocol.Contexts;
import io.sentry.protocol.Request;
import io.sentry.protocol.SentryId;
import io.sentry.protocol.User;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;

import message.RtspResponse;

import parser.ProtocolException;

import render.RenderContext;

import camera.core.FrameConfig;
import request.ResultHolder;

import rtsp.PendingRequest;
import rtsp.RtpInfoParser;
import rtsp.RtspHeaders;
import rtsp.RtspKeepAlive;
import rtsp.RtspMessages;
import rtsp.RtspRange;
import rtsp.RtspSession;
import rtsp.RtspWriter;
import rtsp.SdpParser;
import rtsp.SessionDescription;

import source.UriSource;

import surface.SurfaceAction;

import text.Joiner;

/** A Runnable that performs one of several actions, selected by kind, on a target and a payload. */
public final class DispatchTask implements Runnable {
  public final Object target;
  public final Object payload;
  /**
   * Selects the branch in run and so also fixes how target and payload are cast; the three must be
   * chosen together.
   */
  public final int kind;

  /**
   * Shortcut for kind 27: the list argument is ignored, and running the task writes data to the
   * writer's output stream.
   */
  public DispatchTask(RtspWriter writer, byte[] data, List<String> unused) {
    kind = 27;
    target = writer;
    payload = data;
  }

  /**
   * No check here ties kind to the runtime types of target and payload; a mismatch surfaces only
   * inside run.
   */
  public DispatchTask(int kind, Object target, Object payload) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void run() {
    ConsumerCallback consumer;
    byte[] data;
    // Any kind outside 0 to 28 falls to the default branch, which treats target as a
    // CompositeSurfaceRenderer.
    switch (kind) {
      // A null consumer is tolerated and the payload is then dropped; OneShotPoster posts tasks of
      // this kind.
      case 0:
        consumer = (ConsumerCallback) target;
        if (consumer != null) {
          consumer.accept(payload);
        }
        return;
      case 1:
        ((ImageListener) target).onImageReleased((ImageWriter) payload);
        return;
      case 2:
        {
          // The payload goes to the callback stored in the outer callback's next field, not to the
          // outer callback itself.
          Callback outer = (Callback) target;
          ((Callback) outer.next).call(payload);
          return;
        }
      case 3:
        ((TypefaceCallback) target).onFontLoaded((Typeface) payload);
        return;
      // Kinds 4 to 20 each pass target and payload to one static helper of the named class, target
      // first as the owner, except kinds 9 and 10, where the payload is the owning object.
      case 4:
        AnrProfilingIntegration.setProfileManager((AnrProfilingIntegration) target, (AnrProfileManager) payload);
        return;
      case 5:
        SentryFrameMetricsCollector.setLogger((SentryFrameMetricsCollector) target, (ILogger) payload);
        return;
      case 6:
        NdkScopeObserver.setTrace((NdkScopeObserver) target, (SpanContext) payload);
        return;
      case 7:
        NdkScopeObserver.addBreadcrumb((NdkScopeObserver) target, (Breadcrumb) payload);
        return;
      case 8:
        NdkScopeObserver.setUser((NdkScopeObserver) target, (User) payload);
        return;
      case 9:
        BufferCaptureStrategy.deleteSegment((File) target, (BufferCaptureStrategy) payload);
        return;
      case 10:
        ReplayExecutorService.runSafely((Runnable) target, (ReplayExecutorService) payload);
        return;
      case 11:
        PersistingScopeObserver.setReplayId((PersistingScopeObserver) target, (SentryId) payload);
        return;
      case 12:
        PersistingScopeObserver.setContexts((PersistingScopeObserver) target, (Contexts) payload);
        return;
      case 13:
        PersistingScopeObserver.setTransaction((PersistingScopeObserver) target, (String) payload);
        return;
      case 14:
        PersistingScopeObserver.setUser((PersistingScopeObserver) target, (User) payload);
        return;
      case 15:
        PersistingScopeObserver.setLevel((PersistingScopeObserver) target, (SentryLevel) payload);
        return;
      case 16:
        PersistingScopeObserver.runStoreTask((PersistingScopeObserver) target, (Runnable) payload);
        return;
      case 17:
        PersistingScopeObserver.setRequest((PersistingScopeObserver) target, (Request) payload);
        return;
      case 18:
        PersistingScopeObserver.setFingerprint((PersistingScopeObserver) target, (Collection) payload);
        return;
      case 19:
        PersistingScopeObserver.addBreadcrumb((PersistingScopeObserver) target, (Breadcrumb) payload);
        return;
      case 20:
        SentryFlutterReplayRecorder.setConfig((SentryFlutterReplayRecorder) target, (ScreenshotRecorderConfig) payload);
        return;
      case 21:
        {
          UriSource uriSource = (UriSource) target;
          Uri uri = (Uri) payload;
          uriSource.loading = false;
          uriSource.load(uri);
          return;
        }
      case 22:
        {
          SurfaceRenderer renderer = (SurfaceRenderer) target;
          FrameListener listener = (FrameListener) payload;
          renderer.frameListeners.add(listener);
          return;
        }
      case 23:
        {
          SurfaceRenderer renderer = (SurfaceRenderer) target;
          SurfaceKey key = (SurfaceKey) payload;
          // SurfaceAction code 1 carries the renderer and the key, so later actions on this
          // surface can find both. The new surface is made current in the GL state and then stored
          // under its key.
          Surface surface = key.createSurface(renderer.renderContext, new SurfaceAction(1, renderer, key));
          renderer.glState.setSurface(surface);
          renderer.surfaces.put(key, surface);
          return;
        }
      case 24:
        {
          SurfaceRenderer frameRenderer = (SurfaceRenderer) target;
          FrameConfig frame = (FrameConfig) payload;
          // The frame count rises before the GL checks run, so it still counts a frame whose setup
          // then throws.
          frameRenderer.frameCount++;
          GlState gl = frameRenderer.glState;
          // The SurfaceTexture is built on the GL state's texture id, so GL must already be
          // initialized and this code must run on the GL thread.
          GlUtil.checkFlag(gl.initialized, true);
          GlUtil.checkThread(gl.glThread);
          SurfaceTexture st = new SurfaceTexture(gl.textureId);
          Size size = frame.size;
          // The producer's buffers take the frame's width and height; for example, a 1280 by 720
          // frame gets 1280 by 720 buffers.
          st.setDefaultBufferSize(size.getWidth(), size.getHeight());
          Surface texSurface = new Surface(st);
          RenderContext ctx = frameRenderer.renderContext;
          // prepare receives an ActionDispatcher with code 12 for this renderer and frame. bind
          // then hands the frame the new Surface, plus a FrameCallback holding the texture and
          // surface so they can be handled later.
          frame.prepare(ctx, new ActionDispatcher(12, frameRenderer, frame));
          frame.bind(texSurface, ctx, new FrameCallback(frameRenderer, frame, st, texSurface));
          // Frame-available events go to the renderer itself and are delivered on its
          // frameHandler.
          st.setOnFrameAvailableListener(frameRenderer, frameRenderer.frameHandler);
          return;
        }
      case 25:
        ((ResultConsumer) ((AtomicReference) payload).get()).accept(new ResultHolder((SurfaceKey) target));
        return;
      case 26:
        // Handles an incoming RTSP message: either a response to a pending request,
        // or a request from the server, which is answered with 405.
        {
          RtspClient client = (RtspClient) target;
          ImmutableList lines = (ImmutableList) payload;
          RtspSession session = client.session;
          // Used as a null check: a missing session throws NullPointerException before any parsing
          // starts, and the same pattern recurs below for parsed strings.
          session.getClass();
          RtspResponse sender = session.sender;
          SparseArray pendingMap = session.pending;
          // A first line matching the response pattern is a status line; any other first line must
          // match the request pattern in the else branch or checkArgument throws.
          if (RtspMessages.RESPONSE_PATTERN.matcher((CharSequence) lines.get(0)).matches()) {
            Matcher matcher = RtspMessages.RESPONSE_PATTERN.matcher((CharSequence) lines.get(0));
            Assertions.checkArgument(matcher.matches());
            // Group 1 is the numeric status text, for example 200, and a non-number throws
            // NumberFormatException.
            String status = matcher.group(1);
            status.getClass();
            int statusCode = Integer.parseInt(status);
            // The first empty line ends the headers and everything after it is joined as the body.
            // A message with no blank line gives -1, and a blank first line gives 0; the check
            // rejects both.
            int headerEnd = lines.indexOf("");
            Assertions.checkArgument(headerEnd > 0);
            List headers = lines.subList(1, headerEnd);
            HeadersBuilder headersBuilder = new HeadersBuilder(17);
            headersBuilder.addAll(headers);
            RtspHeaders headersObj = new RtspHeaders(headersBuilder);
            Joiner joiner = new Joiner(RtspMessages.HEADER_SEPARATOR, 0);
            String body = joiner.join(lines.subList(headerEnd + 1, lines.size()));
            // CSeq links this response to the request sent with the same sequence number; a
            // missing CSeq throws NullPointerException and a non-numeric one throws
            // NumberFormatException.
            String raw = headersObj.get("CSeq");
            raw.getClass();
            int responseCSeq = Integer.parseInt(raw);
            SessionInfoListener infoListener = session.infoListener;
            PendingRequest pending = (PendingRequest) pendingMap.get(responseCSeq);
            // A response with no pending entry is ignored. Removing the entry before handling
            // means a second response with the same CSeq is dropped.
            if (pending != null) {
              pendingMap.remove(responseCSeq);
              int method = pending.method;
              ExtraHeaders extraHeaders = ExtraHeaders.DEFAULT;
              try {
                // On 200, the pending request's method code picks the follow-up. Codes 1, 3, 7, 8,
                // 9, 11 and 12 need none, and any code outside 1 to 12 throws
                // IllegalStateException.
                if (statusCode == 200) {
                  switch (method) {
                    case 1:
                    case 3:
                    case 7:
                    case 8:
                    case 9:
                    case 11:
                    case 12:
                      break;
                    case 2:
                      {
                        // Code 2: the body is read as a session description. A bad range attribute
                        // or a track list with no playable entries reports a timeline failure and
                        // leaves tracksReady unset.
                        SessionDescription desc = SdpParser.parse(body);
                        RtspRange range = RtspRange.NONE;
                        String rangeAttribute = desc.attributes.get("range");
                        if (rangeAttribute != null) {
                          try {
                            range = RtspRange.parse(rangeAttribute);
                          } catch (ProtocolException e) {
                            infoListener.onSessionTimelineRequestFailed("SDP format error.", e);
                            break;
                          }
                        }
                        ImmutableArrayList tracks = RtspSession.buildTracks(desc, session.sourceUri);
                        if (tracks.isEmpty()) {
                          infoListener.onSessionTimelineRequestFailed("No playable track.", null);
                          break;
                        }
                        infoListener.onSessionTimelineUpdated(range, tracks);
                        // tracksReady is set only after the listener has received the range and
                        // tracks.
                        session.tracksReady = true;
                        break;
                      }
                    case 4:
                      {
                        // Code 4: the Public header lists the server's methods. Once a keep-alive
                        // exists, this reply triggers nothing more.
                        String publicHeader = headersObj.get("Public");
                        ImmutableList publicMethods = ImmutableList.copyOf(RtspMessages.parseList(publicHeader));
                        if (session.keepAlive != null) {
                          break;
                        }
                        // An empty list is taken as no information, so DESCRIBE is still sent; a
                        // non-empty list lacking method code 2 fails the timeline instead.
                        if (!publicMethods.isEmpty() && !publicMethods.contains(2)) {
                          infoListener.onSessionTimelineRequestFailed("DESCRIBE not supported.", null);
                          break;
                        }
                        // Sends request code 2 carrying the current session id and source URI,
                        // with default extra headers.
                        sender.send(sender.createRequest(2, session.sessionId, extraHeaders, session.sourceUri));
                        break;
                      }
                    case 5:
                      {
                        // Code 5 is accepted only in state 2 and returns the session to state 1. A
                        // seek stored while the request was outstanding is then issued, converted
                        // to milliseconds.
                        Assertions.checkState(session.state == 2);
                        session.state = 1;
                        session.seekPending = false;
                        long pos = session.seekPositionUs;
                        if (pos != MediaUtil.TIME_UNSET) {
                          session.seekTo(MediaUtil.usToMs(pos));
                        }
                        break;
                      }
                    case 6:
                      {
                        // Code 6: a missing Range header means RtspRange.NONE. A malformed Range
                        // header throws ProtocolException, which the outer catch turns into a
                        // session failure. A malformed RTP-Info header only empties the timing
                        // list.
                        String rangeHeader = headersObj.get("Range");
                        RtspRange playRange = rangeHeader == null ? RtspRange.NONE : RtspRange.parse(rangeHeader);
                        ImmutableArrayList built;
                        try {
                          String rtpInfo = headersObj.get("RTP-Info");
                          built = rtpInfo == null ? ImmutableArrayList.EMPTY : RtpInfoParser.parse(rtpInfo, session.sourceUri);
                        } catch (ProtocolException ignored) {
                          built = ImmutableArrayList.EMPTY;
                        }
                        ImmutableList timings = ImmutableList.copyOf(built);
                        // Code 6 requires state 1 and moves to state 2, the reverse of code 5.
                        Assertions.checkState(session.state == 1);
                        session.state = 2;
                        // The keep-alive is created once per session and posted on its handler
                        // after INTERVAL_MS; the posted flag prevents it being posted a second
                        // time.
                        if (session.keepAlive == null) {
                          RtspKeepAlive keepAlive = new RtspKeepAlive(session);
                          session.keepAlive = keepAlive;
                          if (!keepAlive.posted) {
                            keepAlive.posted = true;
                            keepAlive.handler.postDelayed(keepAlive, RtspKeepAlive.INTERVAL_MS);
                          }
                        }
                        // The stored seek position is cleared before the listener learns that
                        // playback started at the range start, given in microseconds.
                        session.seekPositionUs = MediaUtil.TIME_UNSET;
                        session.listener.onPlay(MediaUtil.msToUs(playRange.start), timings);
                        break;
                      }
                    case 10:
                      {
                        // Code 10 requires both the Session and Transport headers. The Session
                        // value must match SESSION_PATTERN, whose group 1 is the session id. Its
                        // optional group 2 must parse as an integer, but the parsed value is not
                        // kept.
                        String sessionHeader = headersObj.get("Session");
                        String transport = headersObj.get("Transport");
                        if (sessionHeader == null || transport == null) {
                          throw ProtocolException.create("Missing mandatory session or transport header", null);
                        }
                        Matcher sessionMatcher = RtspMessages.SESSION_PATTERN.matcher(sessionHeader);
                        if (!sessionMatcher.matches()) {
                          throw ProtocolException.create(sessionHeader, null);
                        }
                        String sid = sessionMatcher.group(1);
                        sid.getClass();
                        String timeout = sessionMatcher.group(2);
                        if (timeout != null) {
                          try {
                            Integer.parseInt(timeout);
                          } catch (NumberFormatException nfe) {
                            throw ProtocolException.create(sessionHeader, nfe);
                          }
                        }
                        // Any state except -1 may move to 1. The id is stored before startPlayback
                        // so that the requests it sends carry the new session id.
                        Assertions.checkState(session.state != -1);
                        session.state = 1;
                        session.sessionId = sid;
                        session.startPlayback();
                        break;
                      }
                    default:
                      throw new IllegalStateException();
                  }
                } else if (statusCode == 401 && session.credentials != null && !session.authenticated) {
                  ImmutableList fieldList = headersObj.map.getAll(RtspHeaders.normalize("WWW-Authenticate"));
                  if (fieldList.isEmpty()) {
                    throw ProtocolException.create("Missing WWW-Authenticate header in a 401 response.", null);
                  }
                  for (int idx = 0; idx < fieldList.size(); idx++) {
                    session.challenge = RtspMessages.parseAuthChallenge((String) fieldList.get(idx));
                    if (session.challenge.mechanism == 2) {
                      break;
                    }
                  }
                  sender.authenticate();
                  session.authenticated = true;
                } else if (statusCode == 301 || statusCode == 302) {
                  if (session.state != -1) {
                    session.state = 0;
                  }
                  String loc = headersObj.get("Location");
                  if (loc == null) {
                    infoListener.onSessionTimelineRequestFailed("Redirection without new location.", null);
                  } else {
                    Uri locUri = Uri.parse(loc);
                    session.sourceUri = RtspMessages.stripCredentials(locUri);
                    session.credentials = RtspMessages.parseCredentials(locUri);
                    sender.send(sender.createRequest(2, session.sessionId, extraHeaders, session.sourceUri));
                  }
                } else {
                  // Any other status fails the session with a message made of the method name, a
                  // space and the status code.
                  StringBuilder sb = new StringBuilder();
                  sb.append(RtspMessages.methodName(method));
                  sb.append(" ");
                  sb.append(statusCode);
                  RtspSession.fail(session, new RtspPlaybackException(sb.toString()));
                }
              } catch (ProtocolException e) {
                // A ProtocolException from any branch above, including a bad Range or Session
                // header, fails the whole session.
                RtspSession.fail(session, new RtspPlaybackException(e));
              }
            }
          } else {
            // The server sent a request. Its method and URI are parsed only so invalid ones throw,
            // and the body is joined but discarded; only CSeq is kept so the reply can echo it.
            Matcher matcher = RtspMessages.REQUEST_PATTERN.matcher((CharSequence) lines.get(0));
            Assertions.checkArgument(matcher.matches());
            String requestMethod = matcher.group(1);
            requestMethod.getClass();
            RtspMessages.parseMethod(requestMethod);
            String uriString = matcher.group(2);
            uriString.getClass();
            Uri.parse(uriString);
            int headerEnd = lines.indexOf("");
            Assertions.checkArgument(headerEnd > 0);
            List headers = lines.subList(1, headerEnd);
            HeadersBuilder headersBuilder = new HeadersBuilder(17);
            headersBuilder.addAll(headers);
            RtspHeaders headersObj = new RtspHeaders(headersBuilder);
            Joiner joiner = new Joiner(RtspMessages.HEADER_SEPARATOR, 0);
            joiner.join(lines.subList(headerEnd + 1, lines.size()));
            String raw = headersObj.get("CSeq");
            raw.getClass();
            int cseq = Integer.parseInt(raw);
            // sender.data holds the owning session, whose user agent and session id go into the
            // reply headers along with the request's CSeq.
            RtspSession owner = (RtspSession) sender.data;
            String ua = owner.userAgent;
            String sess = owner.sessionId;
            RtspHeaders reqHeaders = new RtspHeaders(new HeadersBuilder(ua, cseq, sess));
            // The status here is fixed at 405, so the switch below always yields Method Not
            // Allowed in this path.
            RtspResponse notAllowed = new RtspResponse();
            notAllowed.number = 405;
            notAllowed.headers = reqHeaders;
            notAllowed.data = "";
            RtspHeaders respHeaders = (RtspHeaders) notAllowed.headers;
            int status = notAllowed.number;
            Assertions.checkArgument(respHeaders.get("CSeq") != null);
            // The reply is built as lines: the status line, one "name: value" line per header
            // value, an empty line, then the empty body.
            ImmutableListBuilder builder = new ImmutableListBuilder(0);
            String reason;
            switch (status) {
              case 200:
                reason = "OK";
                break;
              case 301:
                reason = "Move Permanently";
                break;
              case 302:
                reason = "Move Temporarily";
                break;
              case 400:
                reason = "Bad Request";
                break;
              case 401:
                reason = "Unauthorized";
                break;
              case 404:
                reason = "Not Found";
                break;
              case 405:
                reason = "Method Not Allowed";
                break;
              case 454:
                reason = "Session Not Found";
                break;
              case 455:
                reason = "Method Not Valid In This State";
                break;
              case 456:
                reason = "Header Field Not Valid";
                break;
              case 457:
                reason = "Invalid Range";
                break;
              case 461:
                reason = "Unsupported Transport";
                break;
              case 500:
                reason = "Internal Server Error";
                break;
              case 505:
                reason = "RTSP Version Not Supported";
                break;
              default:
                io.sentry.android.replay.capture.ErrorHelpers.unsupportedStatus();
                reason = null;
                break;
            }
            ImmutableArrayList list;
            if (reason == null) {
              list = null;
            } else {
              builder.add("RTSP/1.0 " + status + " " + reason);
              HeaderMap headerMap = respHeaders.map;
              Iterator iterator = headerMap.map.keySet().unmodifiableIterator();
              while (iterator.hasNext()) {
                String name = (String) iterator.next();
                ImmutableList values = headerMap.getAll(name);
                for (int i2 = 0; i2 < values.size(); i2++) {
                  // Locale.US keeps the header text independent of the device locale.
                  builder.add(String.format(Locale.US, "%s: %s", name, values.get(i2)));
                }
              }
              builder.add("");
              builder.add((String) notAllowed.data);
              list = builder.build();
            }
            // After the lines go to the session callback, the sender's next sequence number is
            // raised past the server's CSeq so it is not reused. For example, CSeq 7 with number 5
            // gives 8, while CSeq 3 leaves 5 unchanged.
            owner.callback.onResponse(list);
            int next = sender.number;
            sender.number = Math.max(next, cseq + 1);
          }
          return;
        }
      case 27:
        {
          RtspWriter writer = (RtspWriter) target;
          data = (byte[]) payload;
          // A null writer throws NullPointerException here. Any exception from the write is caught
          // and discarded, so this task never reports a failed write.
          writer.getClass();
          try {
            writer.out.write(data);
            return;
          } catch (Exception e) {
            return;
          }
        }
      case 28:
        {
          CompositeSurfaceRenderer renderer = (CompositeSurfaceRenderer) target;
          FrameConfig frame = (FrameConfig) payload;
          // As in kind 24, the count rises before the GL checks.
          renderer.startCount++;
          GlConfig glConfig = renderer.config;
          boolean external = frame.external;
          Size size = frame.size;
          GlUtil.checkFlag(glConfig.initialized, true);
          GlUtil.checkThread(glConfig.glThread);
          // External frames use the OES texture id and are kept as oesTexture with no frame
          // listener. Other frames use the regular texture id, are kept as surfaceTexture, and
          // notify the renderer on frameHandler.
          int tex = external ? glConfig.oesTextureId : glConfig.textureId;
          SurfaceTexture st = new SurfaceTexture(tex);
          st.setDefaultBufferSize(size.getWidth(), size.getHeight());
          Surface surface = new Surface(st);
          frame.bind(surface, renderer.renderContext, new TextureAction(renderer, st, surface));
          if (external) {
            renderer.oesTexture = st;
          } else {
            renderer.surfaceTexture = st;
            st.setOnFrameAvailableListener(renderer, renderer.frameHandler);
          }
          return;
        }
      default:
        {
          CompositeSurfaceRenderer renderer = (CompositeSurfaceRenderer) target;
          SurfaceKey key = (SurfaceKey) payload;
          // Mirrors kind 23 for a CompositeSurfaceRenderer, tagging the SurfaceAction with code 2
          // instead of 1.
          Surface surface = key.createSurface(renderer.renderContext, new SurfaceAction(2, renderer, key));
          renderer.config.setSurface(surface);
          renderer.surfaces.put(key, surface);
          return;
        }
    }
  }
}
