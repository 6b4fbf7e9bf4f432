/*
 * Runs one of many unrelated small jobs on whatever thread executes this Runnable, chosen by the
 * integer kind and fed by target and argument. Each branch casts target and argument to the types
 * it expects, so pairing a kind with the wrong objects fails with ClassCastException only when
 * run() executes. Most kinds forward straight to a method on the target or a static helper. A few
 * kinds do the work inline: timestamping view tags, delivering a network result or failure,
 * counting down pending codec flushes, and handling one incoming RTSP message, which may update
 * shared session state or send back a reply.
 */
package com.smaato.sdk.video.vast.tracking

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.media.MediaCodec
import android.net.Uri
import android.util.Log
import android.view.View

import androidx.fragment.app.strictmode.Violation

import com.android.billingclient.api.d0_2
import com.android.billingclient.api.x_2
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.source.rtsp.RtspHeaders
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource
import com.google.android.exoplayer2.source.rtsp.RtspMessageUtil
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import com.google.common.base.Joiner
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalNotification
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableListMultimap
import com.inmobi.ads.InMobiAudio
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.D9
import com.inmobi.media.E1
import com.inmobi.media.E6
import com.inmobi.media.F6
import com.inmobi.media.H7
import com.inmobi.media.Ia
import com.inmobi.media.J0
import com.inmobi.media.J6
import com.inmobi.media.Ma
import com.inmobi.media.Q8
import com.inmobi.media.S0
import com.inmobi.media.T8
import com.inmobi.media.U3
import com.inmobi.media.Yd
import com.inmobi.media.d2_2
import com.inmobi.media.f2_2
import com.inmobi.media.p8_2
import com.inmobi.media.za_2
import com.smaato.sdk.core.network.Callback
import com.smaato.sdk.core.violationreporter.AdQualityViolationReporter
import com.smaato.sdk.video.vast.widget.element.VastElementView

import codec.CodecWatchdog
import events.SupportedMethods
import events.TaggedEvent
import fonts.TypefaceReceiver
import app.notifier.DelayedValueNotifier
import playback.PlayTimingResult
import rtsputil.MessageHeaders
import rtsputil.RtspMessages
import rtsputil.RtspRequest
import rtsputil.SessionDescriptionParser
import rtsputil.SessionTiming
import rtsputil.TrackTiming
import supplier.NumberSupplier
import app.elretec.ClickHandler
import viewtiming.ViewTimestampTagger

import java.io.IOException

import net.pubnative.lite.sdk.utils.PNBitmapDownloader
import net.pubnative.lite.sdk.viewability.ViewabilityManager

import org.json.JSONObject

/**
 * Runs one of several small tasks; [kind] selects the task, [target] and [argument] are its inputs.
 */
class MultiTaskRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    /**
     * Exactly one branch runs per call, and kinds with no branch of their own fall into the final
     * else. Generic casts such as Set<String> or Array<View> check only the outer type, so a
     * wrongly typed element fails later, where it is used.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 hand both inputs to a static method on the target's own class; the
                // target is passed explicitly as its first parameter.
                val beaconTracker = target as VastBeaconTracker
                val beaconUrls = argument as Set<String>
                VastBeaconTracker.a(beaconTracker, beaconUrls)
            }
            1 -> {
                val errorTracker = target as VastErrorTracker
                val attribute = argument as String
                VastErrorTracker.a(errorTracker, attribute)
            }
            2 -> {
                // Kind 2 tags every view in the array using two tag ids held by the tagger.
                val recycler = target as ViewTimestampTagger
                val view = argument as Array<View>
                // An id of -1 turns its pass off. Each view gets its own System.nanoTime()
                // reading, so views later in the array can get slightly larger values.
                if (recycler.timestampTagId != -1) {
                    for (item in view) {
                        item.setTag(recycler.timestampTagId, System.nanoTime())
                    }
                }
                // This pass runs after the timestamp pass, so if both ids are the same, each view
                // ends with that tag set to null.
                if (recycler.clearTagId != -1) {
                    for (item in view) {
                        item.setTag(recycler.clearTagId, null)
                    }
                }
            }
            3 -> {
                // Kind 3 delivers the result of connection.a() to the callback, either through
                // onResponse or through onFailure.
                val responseHandler = argument as Callback
                val connection = target as x_2
                try {
                    // Any exception from a() or from onResponse lands in the catch, so an
                    // onResponse that throws is followed by an onFailure call for the same
                    // connection.
                    val response = connection.a()
                    // use closes the response after onResponse returns or throws.
                    response.use {
                        responseHandler.onResponse(connection, it)
                    }
                }
                catch (err: Exception) {
                    // Walks the cause chain. For a RuntimeException wrapping an IOException, the
                    // inner IOException is passed on. A chain with no IOException ends at null and
                    // gets a fresh IOException wrapping "Unknown Error".
                    var cause: Throwable? = err
                    var ioException: IOException
                    // Use the first IOException in the cause chain, or a generic one if there is none
                    while (true) {
                        if (cause == null) {
                            ioException = IOException(Throwable("Unknown Error"))
                            break
                        } else if (cause is IOException) {
                            ioException = cause
                            break
                        }
                        cause = cause.cause
                    }
                    responseHandler.onFailure(connection, ioException)
                }
            }
            4 -> {
                val playlistTracker = target as com.google.android.exoplayer2.source.hls.playlist.b_2
                val playlistUri = argument as Uri
                // Flag i is set to false before b runs, so b always sees it cleared.
                playlistTracker.i = false
                playlistTracker.b(playlistUri)
            }
            5 -> {
                // Kind 5 handles one complete RTSP message, given as its lines. A status line at
                // index 0 marks a response to one of our requests. Anything else is treated as a
                // request from the server.
                val rtspClient = target as com.google.android.exoplayer2.source.rtsp.a_2
                val lines = argument as List<String>

                val sessionState = rtspClient.b
                com.google.android.exoplayer2.source.rtsp.c_2.v(sessionState, lines)
                // The first line is matched twice: here to choose the branch, and below to pull
                // out the status code.
                val isResponse = RtspMessages.STATUS_LINE_PATTERN.matcher(lines[0]).matches()
                val messageSender = sessionState.h
                if (isResponse) {
                    val statusMatcher = RtspMessages.STATUS_LINE_PATTERN.matcher(lines[0])
                    Assertions.checkArgument(statusMatcher.matches())
                    val parsedStatus = Integer.parseInt(Assertions.checkNotNull(statusMatcher.group(1)))
                    // The first empty line separates the headers from the body. It must come after
                    // the start line, so the index must be greater than 0.
                    val emptyLineIndex = lines.indexOf("")
                    Assertions.checkArgument(emptyLineIndex > 0)
                    val parsedHeaders = RtspHeaders.Builder().addAll(lines.subList(1, emptyLineIndex)).build()
                    val body = Joiner.on(RtspMessages.LINE_SEPARATOR)
                        .join(lines.subList(emptyLineIndex + 1, lines.size))
                    val responseMessage = d0_2(parsedHeaders, parsedStatus, body, 6)
                    val responseHeaders = responseMessage.c as MessageHeaders
                    // CSeq is required. If it is missing, checkNotNull throws, and if it is not a
                    // number, parseInt throws. Both happen outside the ParserException handler, so
                    // they leave run().
                    val cSeq = Integer.parseInt(
                        com.google.android.exoplayer2.util.Assertions.checkNotNull(
                            responseHeaders.value("CSeq")
                        )
                    )

                    // The CSeq is looked up among the requests still waiting for an answer. A
                    // response with no matching request is dropped without any action.
                    val result = com.google.android.exoplayer2.source.rtsp.c_2.q(sessionState)
                        .get(cSeq) as RtspRequest?

                    if (result != null) {
                        // The entry is removed before the response is handled, so a second
                        // response with the same CSeq finds nothing and is ignored.
                        com.google.android.exoplayer2.source.rtsp.c_2.q(sessionState).remove(cSeq)
                        val statusCode = responseMessage.b
                        val requestMethod = result.method
                        try {
                            // A non-200 status takes one of three paths. 301 and 302 redirect, 401
                            // retries once with credentials, and every other code, including a
                            // second 401, ends the session with an RtspPlaybackException.
                            if (statusCode != 200) {
                                if (statusCode != 401) {
                                    if (statusCode == 301 || statusCode == 302) {
                                        // o is reset to 0 on a redirect, unless it holds -1.
                                        if (sessionState.o != -1) {
                                            sessionState.o = 0
                                        }
                                        val location = responseHeaders.value("Location")
                                        // A redirect must name its target. Without a Location
                                        // header, the session timeline request fails and no
                                        // exception is thrown.
                                        if (location == null) {
                                            sessionState.a.onSessionTimelineRequestFailed(
                                                "Redirection without new location.",
                                                null
                                            )
                                            return
                                        }
                                        // The new URI is stored without its user info. The user
                                        // info is kept apart in k, which the 401 branch below
                                        // checks.
                                        val uri = Uri.parse(location)
                                        sessionState.i = RtspMessages.removeUserInfo(uri)
                                        sessionState.k = RtspMessages.parseUserInfo(uri)
                                        com.google.android.exoplayer2.source.rtsp.c_2.e(sessionState).c(
                                            com.google.android.exoplayer2.source.rtsp.c_2.h(
                                                sessionState
                                            ),
                                            sessionState.l
                                        )
                                        return
                                    }
                                } else if (sessionState.k != null && !sessionState.q) {
                                    // This branch runs only when user info is present and q is
                                    // still false. Setting q to true below means a second 401
                                    // falls through to the failure path, so there is at most one
                                    // retry.
                                    val wwwAuthenticateList = responseHeaders.values("WWW-Authenticate")
                                    if (wwwAuthenticateList.isEmpty()) {
                                        throw ParserException.createForMalformedManifest(
                                            "Missing WWW-Authenticate header in a 401 response.",
                                            null
                                        )
                                    }
                                    // Each WWW-Authenticate value is parsed into n in turn. The
                                    // loop stops early at the first result whose b equals 2.
                                    // Otherwise n keeps the last value parsed.
                                    for (j in 0 until wwwAuthenticateList.size) {
                                        sessionState.n = RtspMessages.parseAuthenticationInfo(
                                            wwwAuthenticateList[
                                                j
                                            ]
                                        )
                                        if (sessionState.n
                                                .b == 2
                                        ) {
                                            break
                                        }
                                    }
                                    com.google.android.exoplayer2.source.rtsp.c_2.e(sessionState).b()
                                    sessionState.q = true
                                    return
                                }
                                // The exception message is the method name, a space and the status
                                // code.
                                com.google.android.exoplayer2.source.rtsp.c_2.n(
                                    sessionState,
                                    RtspMediaSource.RtspPlaybackException(
                                        RtspMessages.toMethodString(requestMethod) +
                                                " " + statusCode
                                    )
                                )
                            } else {
                                // On 200 the action depends on the method of the matching request.
                                // Methods 1, 3, 7, 8, 9, 11 and 12 need nothing more. Any method
                                // not listed throws IllegalStateException, which the
                                // ParserException handler does not catch.
                                when (requestMethod) {
                                    1, 3, 7, 8, 9, 11, 12 -> {
                                        // Do nothing!
                                    }
                                    2 -> {
                                        // For method 2 the body is parsed as a session description
                                        // and passed to the client wrapped in TaggedEvent(13,
                                        // ...).
                                        val sessionDescription =
                                            SessionDescriptionParser.parse(responseMessage.d as String)
                                        rtspClient.a(TaggedEvent(13, sessionDescription))
                                    }
                                    4 -> {
                                        val allowHeader = responseHeaders.value("Public")
                                        // The Public header is split on a comma with an optional
                                        // space after it. For example, "OPTIONS, DESCRIBE, SETUP"
                                        // gives three tokens, and each token is mapped to a method
                                        // number.
                                        val methods = if (allowHeader == null) {
                                            ImmutableList.of<Int>()
                                        } else {
                                            val methodBuilder = ImmutableList.Builder<Int>()
                                            val split = com.google.android.exoplayer2.util.Util.split(
                                                allowHeader,
                                                ",\\s?"
                                            )
                                            for (token in split) {
                                                methodBuilder.add(RtspMessages.parseMethod(token))
                                            }
                                            methodBuilder.build()
                                        }
                                        val supported = SupportedMethods(methods)
                                        // The method check runs only when m is null. Otherwise
                                        // this response causes no further action.
                                        if (sessionState.m == null) {
                                            val supportedMethods = supported.methods as ImmutableList<Int>
                                            // An empty list does not rule out method 2, which the
                                            // code treats as DESCRIBE. So a missing Public header
                                            // still leads to messageSender.c. Only a non-empty
                                            // list without 2 fails the session request.
                                            if (!supportedMethods.isEmpty() && !supportedMethods.contains(2)) {
                                                sessionState.a.onSessionTimelineRequestFailed(
                                                    "DESCRIBE not supported.",
                                                    null
                                                )
                                            } else {
                                                messageSender.c(sessionState.i, sessionState.l)
                                            }
                                        }
                                    }
                                    5 -> {
                                        // Method 5 requires o to be 2 and moves it to 1.
                                        com.google.android.exoplayer2.util.Assertions.checkState(
                                            sessionState.o == 2
                                        )
                                        sessionState.o = 1
                                        sessionState.r = false
                                        // When s is not -9223372036854775807L, it is converted
                                        // from microseconds to milliseconds and passed to v0. For
                                        // example, 5,000,000 becomes 5000.
                                        if (sessionState.s != -9223372036854775807L) {
                                            sessionState.v0(
                                                com.google.android.exoplayer2.util.Util.usToMs(
                                                    sessionState.s
                                                )
                                            )
                                        }
                                    }
                                    6 -> {
                                        val rangeHeader: String? = responseHeaders.value("Range")
                                        // Without a Range header the default timing is used. A
                                        // malformed Range header throws ParserException, which the
                                        // outer handler turns into a playback failure.
                                        val sessionTiming = if (rangeHeader == null)
                                            SessionTiming.DEFAULT
                                        else
                                            SessionTiming.parse(rangeHeader)
                                        // RTP-Info problems are handled more leniently than Range
                                        // problems. A missing or unparsable header just gives an
                                        // empty track list.
                                        val trackTimings = try {
                                            val rtpInfo =
                                                responseHeaders.value("RTP-Info")
                                            if (rtpInfo == null)
                                                ImmutableList.of()
                                            else
                                                TrackTiming.parseList(
                                                    com.google.android.exoplayer2.source.rtsp.c_2.h(sessionState),
                                                    rtpInfo
                                                )
                                        } catch (error: ParserException) {
                                            ImmutableList.of()
                                        }
                                        rtspClient.b(PlayTimingResult(sessionTiming, trackTimings))
                                    }
                                    10 -> {
                                        val sessionHeader = responseHeaders.value("Session")
                                        val transportHeader = responseHeaders.value("Transport")
                                        // Method 10 needs both Session and Transport headers. If
                                        // either is missing, a ParserException reaches the outer
                                        // handler.
                                        if (sessionHeader == null || transportHeader == null) {
                                            throw ParserException.createForMalformedManifest(
                                                "Missing mandatory session or transport header",
                                                null
                                            )
                                        }
                                        val matcher2 = RtspMessages.SESSION_HEADER_PATTERN.matcher(sessionHeader)
                                        if (!matcher2.matches()) {
                                            throw ParserException.createForMalformedManifest(sessionHeader, null)
                                        }
                                        // Group 1 of the session pattern is the session id and
                                        // group 2 is an optional timeout in seconds.
                                        val sessionId = com.google.android.exoplayer2.util.Assertions.checkNotNull(matcher2.group(1))
                                        val timeoutString = matcher2.group(2)
                                        // The seconds are multiplied as a Long, so a large int
                                        // value cannot overflow. For example, "30" gives 30000 ms,
                                        // and a value that is not a number is reported as a
                                        // malformed header.
                                        val timeoutMs = if (timeoutString != null) {
                                            try {
                                                Integer.parseInt(timeoutString) * 1000L
                                            } catch (e: NumberFormatException) {
                                                throw ParserException.createForMalformedManifest(sessionHeader, e)
                                            }
                                        } else {
                                            // With no timeout given, 60 seconds is used.
                                            60000L
                                        }
                                        val header = RtspMessageUtil.RtspSessionHeader(sessionId, timeoutMs)
                                        // o must not be -1 here. It is then set to 1, the new
                                        // session id is stored in l, and w() runs last, once l is
                                        // set.
                                        com.google.android.exoplayer2.util.Assertions.checkState(sessionState.o != -1)
                                        sessionState.o = 1
                                        sessionState.l = header.sessionId
                                        sessionState.w()
                                    }
                                    else -> throw IllegalStateException()
                                }
                            }
                        } catch (error: ParserException) {
                            // Parser errors from any branch above end up here and are reported
                            // through c_2.n as a playback exception.
                            com.google.android.exoplayer2.source.rtsp.c_2.n(
                                sessionState,
                                RtspMediaSource.RtspPlaybackException(error)
                            )
                        }
                    }
                } else {
                    // An incoming request is checked for a valid request line, a blank line after
                    // the headers and a numeric CSeq. Any check that fails throws out of run(). A
                    // valid request is always answered with 405.
                    val requestMatcher = RtspMessages.REQUEST_LINE_PATTERN.matcher(lines[0])
                    Assertions.checkArgument(requestMatcher.matches())
                    RtspMessages.parseMethod(Assertions.checkNotNull(requestMatcher.group(1)))
                    Uri.parse(Assertions.checkNotNull(requestMatcher.group(2)))
                    val emptyLineIndex = lines.indexOf("")
                    Assertions.checkArgument(emptyLineIndex > 0)
                    val requestHeaders = RtspHeaders.Builder().addAll(lines.subList(1, emptyLineIndex)).build()
                    Joiner.on(RtspMessages.LINE_SEPARATOR).join(lines.subList(emptyLineIndex + 1, lines.size))
                    val cseq =
                        Integer.parseInt(
                            com.google.android.exoplayer2.util.Assertions.checkNotNull(
                                requestHeaders
                                    .value("CSeq")
                            )
                        )
                    // The reply is built from messageSender.c. Its c and l are passed, together
                    // with the request's CSeq, to the RtspHeaders.Builder.
                    val state = messageSender.c
                    val response = d0_2(
                        com.google.android.exoplayer2.source.rtsp.RtspHeaders.Builder(
                            state.c,
                            state.l,
                            cseq
                        )
                            .build(),
                        405,
                        "",
                        6
                    )
                    val responseHeaders = response.c as MessageHeaders
                    // The reply must carry CSeq so the server can match it to its request.
                    com.google.android.exoplayer2.util.Assertions.checkArgument(
                        responseHeaders.value("CSeq") != null
                    )
                    val lines2: ImmutableList.Builder<String> = ImmutableList.Builder()
                    val statusCode = response.b
                    // Each status code is mapped to its reason phrase, and a code not listed
                    // throws IllegalArgumentException. Here the status is always 405, so the
                    // phrase is "Method Not Allowed".
                    val reasonPhrase = when (statusCode) {
                        200 -> "OK"
                        461 -> "Unsupported Transport"
                        500 -> "Internal Server Error"
                        505 -> "RTSP Version Not Supported"
                        301 -> "Move Permanently"
                        302 -> "Move Temporarily"
                        400 -> "Bad Request"
                        401 -> "Unauthorized"
                        404 -> "Not Found"
                        405 -> "Method Not Allowed"
                        454 -> "Session Not Found"
                        455 -> "Method Not Valid In This State"
                        456 -> "Header Field Not Valid"
                        457 -> "Invalid Range"
                        else -> throw IllegalArgumentException()
                    }
                    // The status line comes out as "RTSP/1.0 405 Method Not Allowed".
                    lines2.add(
                        com.google.android.exoplayer2.util.Util.formatInvariant(
                            "%s %s %s",
                            "RTSP/1.0",
                            statusCode,
                            reasonPhrase
                        )
                    )
                    // Each header value becomes its own "Name: value" line, so a header with two
                    // values produces two lines in the order the multimap keeps them.
                    val headers: ImmutableListMultimap<String, String> = responseHeaders.asMultimap()
                    for (headerName in headers.keySet()) {
                        val list: ImmutableList<String> = headers[headerName]
                        for (i in list.indices) {
                            lines2.add(
                                com.google.android.exoplayer2.util.Util.formatInvariant("%s: %s", headerName, list[i])
                            )
                        }
                    }
                    // The blank line closes the headers and is followed by the body, which is the
                    // empty string here.
                    lines2.add("")
                    lines2.add(response.d as String)
                    val immutableLines = lines2.build()
                    // The finished lines go to c_2.v and then to state.j.h, in that order.
                    com.google.android.exoplayer2.source.rtsp.c_2.v(state, immutableLines)
                    state.j.h(immutableLines)
                    // a is raised to at least one past the server's CSeq and never lowered. For
                    // example, a = 4 with CSeq 7 gives 8, while a = 10 stays 10.
                    messageSender.a = Math.max(
                        messageSender.a,
                        cseq + 1
                    )
                }

            }
            6 -> DelayedValueNotifier.dispatch(target as DelayedValueNotifier, argument)
            7 -> {
                val clickHandler = target as ClickHandler

                // The flag is cleared before the runnable runs. It stays false even if the
                // runnable throws, and the runnable itself already sees it as false.
                clickHandler.inProgress.set(false)
                (argument as Runnable).run()
            }
            8 -> {
                val message = target as String
                val violation = argument as Violation
                // The violation is logged with the message and then rethrown, so this task always
                // ends with an exception on the thread that runs it.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $message", violation)
                throw violation
            }
            9 -> {
                InMobiBanner.a(target as InMobiBanner, argument as NumberSupplier)
            }
            10 -> {
                val reportUrl = argument as String
                AdQualityViolationReporter.a(target as AdQualityViolationReporter, reportUrl)
            }
            11 -> {
                val watchdog = target as CodecWatchdog
                val codec = argument as MediaCodec?
                synchronized(watchdog.lock) {
                    // All the counter work happens under watchdog.lock, and nothing at all happens
                    // after shutdown.
                    if (!watchdog.isShutdown) {
                        // Each run takes one pending flush off the count. Only the run that brings
                        // the count to exactly 0 flushes. For example, a count of 2 becomes 1 with
                        // no action, and a count of 1 becomes 0 and triggers flush().
                        watchdog.pendingFlushCount--
                        if (watchdog.pendingFlushCount <= 0L) {
                            // A count below zero means more runs than pending flushes, and it is
                            // reported as an IllegalStateException.
                            if (watchdog.pendingFlushCount < 0L) {
                                watchdog.reportError(IllegalStateException())
                            } else {
                                watchdog.flush()
                                if (codec != null) {
                                    try {
                                        // The codec is restarted only after flush() and only when
                                        // one was given. IllegalStateException is reported as it
                                        // is, and any other exception is reported wrapped in one.
                                        codec.start()
                                    } catch (e: IllegalStateException) {
                                        watchdog.reportError(e)
                                    } catch (e2: Exception) {
                                        watchdog.reportError(IllegalStateException(e2))
                                    }
                                }
                            }
                        }
                    }
                }
            }
            12 -> {
                val listener = target as RemovalListener<Any, Any>
                val info = argument as RemovalNotification<Any, Any>
                // The stored notification is delivered to the listener on the thread that runs
                // this task.
                listener.onRemoval(info)
            }
            13 -> {
                val downloader = target as PNBitmapDownloader
                val bitmap = argument as Bitmap
                // Kinds 13 and 14 report a downloaded bitmap or a failure to the downloader
                // through two separate static methods.
                PNBitmapDownloader.a(downloader, bitmap)
            }
            14 -> {
                val downloader = target as PNBitmapDownloader
                val exception = argument as Exception
                PNBitmapDownloader.b(downloader, exception)
            }
            15 -> {
                val manager = target as ViewabilityManager
                val application = argument as Application
                ViewabilityManager.a(manager, application)
            }
            16 -> {
                val element = target as VastElementView
                val reportUrl = argument as String
                VastElementView.g(element, reportUrl)
            }
            17 -> {
                val receiver = target as TypefaceReceiver
                val tf = argument as Typeface
                receiver.applyTypeface(tf)
            }
            18 -> {
                // Kinds 18 to 28 just pass the cast target and argument to a static method. In
                // some of them the target's class differs from the class that owns the method.
                D9.a(target as Q8, argument as T8)
            }
            19 -> {
                E1.a(target as E1, argument as InMobiAudio)
            }
            20 -> {
                E6.a(target as E6, argument as f2_2)
            }
            21 -> {
                H7.a(target as d2_2, argument as H7)
            }
            22 -> {
                Ia.a(target as Ia, argument as String)
            }
            23 -> {
                J0.a(target as p8_2, argument as S0)
            }
            24 -> {
                J6.a(target as LinkedHashMap<*, *>, argument as F6)
            }
            25 -> {
                Ma.a(target as Ma, argument as za_2)
            }
            26 -> {
                S0.a(target as S0, argument as Yd)
            }
            27 -> {
                // Kinds 26 and 27 call S0.a with the same target type. The argument type alone
                // decides which overload runs.
                S0.a(target as S0, argument as JSONObject)
            }
            28 -> {
                S0.a(target as Context, argument as S0)
            }
            else -> {
                // Every kind without its own branch, including negative values, ends here, and
                // target must then be an Int.
                U3.a(target as Int, argument as Context)
            }
        }
    }
}
