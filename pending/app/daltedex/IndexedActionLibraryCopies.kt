// Library copies split from src/main/java/app/daltedex/IndexedAction.kt: kinds 0, 1, 3-10, 15, 18, 19, 21-25, 27-29 (Compose text substitution, clickable, overscroll, toggleable and painter internals, Kotlin array iterator, lifecycle SavedStateHandle, WorkManager enqueue and force-stop, sqlite driver, image-loader request and bitmap decoder, rustls platform verifier, libsignal native-call check, and other library lambdas); the real library does this work, so they are not built. No app code constructs these kinds.
package app.daltedex

import android.app.job.JobScheduler
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.d1_2
import bytes.ByteStreams
import bytes.InputStreamAdapter
import bytes.PeekSource
import decoding.BitmapDecoder
import decoding.BitmapPaints
import decoding.CatchingSource
import decoding.DecodeResult
import decoding.ExifData
import decoding.ExifStream
import decoding.ExifSupport
import decoding.ResourceMetadata
import exif.ExifReader
import graphics.GraphicsSource
import graphics.QueuedFrame
import hosts.HostTask
import hosts.TaskHost
import imagerequest.ImageJob
import imageviews.ImageHost
import jobs.JobNamespaces
import jobs.JobSchedulerBridge
import kotlinx.coroutines.channels.Channel
import linked.LinkedEntry
import linkutil.LinkResolver
import nodes.NodeUtils
import painting.ScaledSource
import painting.SourceHolder
import roomdb.DbRunner
import sizeutil.SizeUtils
import sizing.TargetSize
import sqlblocks.IndexedSqlBlock
import sqldriver.ConnectionFactory
import styledtext.StyledText
import toggles.ToggleNode
import values.HeldValue
import widgets.ClickActionNode
import widgets.OverscrollConfig
import widgets.OverscrollEffect
import widgets.OverscrollLocals
import widgets.OverscrollNode
import workcore.Scheduling
import workcore.WorkChain
import workcore.WorkRuntime
import workenqueue.EnqueueChecks
import workenqueue.WorkEnqueuer
import java.lang.reflect.Constructor
import java.security.KeyStore
import kotlin.math.roundToInt
import org.rustls.platformverifier.CertificateVerifier
import org.signal.libsignal.internal.CalledFromNative

// These arms stood in IndexedAction.invoke(): `when (kind)`, with target the action's captured value.
private fun indexedActionLibraryCopies(target: Any?, kind: Int): Any? {
        // Each arm casts target to the one type its kind expects, so a target of another type
        // throws ClassCastException. Any kind not listed, including 2, 11 to 14, 16, 17, 20 and
        // 26, reaches the last arm and is treated as a SourceHolder.
        when (kind) {
            // Kinds 0 and 1 do the same work on two node types. They drop the dalteDex value, then
            // invalidate semantics, measurement and draw so all three phases are redone without
            // it, and both report true.
            0 -> {
                val node = target as RichTextNode
                node.dalteDex = null
                NodeUtils.invalidateSemantics(node)
                NodeUtils.invalidateMeasurement(node)
                NodeUtils.invalidateDraw(node)
                return true
            }
            1 -> {
                val node = target as PlainTextNode
                node.dalteDex = null
                NodeUtils.invalidateSemantics(node)
                NodeUtils.invalidateMeasurement(node)
                NodeUtils.invalidateDraw(node)
                return true
            }
            3 -> return kotlin.jvm.internal.k.k(target as Array<Any?>)
            4 -> return r0_2.h(target as d1_2)
            // onAction is optional; when it is null nothing runs, yet the arm still reports true.
            5 -> {
                (target as ClickActionNode).onAction?.invoke()
                return true
            }
            6 -> {
                val node = target as OverscrollNode
                // The config comes from the composition local at the time of the call; a null
                // config leaves both config and effect null, so the node then holds no effect.
                val config = NodeUtils.currentValueOf(node, OverscrollLocals.LocalConfig) as OverscrollConfig?
                node.config = config
                // A fresh OverscrollEffect is built from the config's context, density, color and
                // padding on every call, replacing any earlier effect.
                val effect = config?.let {
                    OverscrollEffect(
                        it.context, it.density, it.color, it.padding)
                }
                node.effect = effect
                return Unit
            }
            7 -> {
                // Enqueueing runs in three stages: reject a continuation that depends on itself,
                // run the limit check and insert under the database calls, then schedule only when
                // something was inserted.
                val continuation = target as WorkChain
                val tag = WorkEnqueuer.TAG
                val runtime = continuation.runtime
                val workDatabase = runtime.database
                // The continuation's ids are copied into a set so each one can be looked up among
                // the prerequisite ids.
                val workSpecIds = HashSet<String>()
                workSpecIds.addAll(continuation.ids)
                val prerequisiteIds = WorkChain.prerequisitesOf(continuation)
                var contains = false
                val iterator = workSpecIds.iterator()
                // A continuation whose prerequisites contain one of its own ids forms a cycle
                while (true) {
                    if (!iterator.hasNext()) {
                        workSpecIds.removeAll(continuation.ids)
                        break
                    }
                    // The first id also found among the prerequisites stops the scan. For example,
                    // ids {a} with prerequisites {a, b} throw, while prerequisites {b} pass.
                    if (prerequisiteIds.contains(iterator.next())) {
                        contains = true
                        break
                    }
                }
                if (contains) {
                    throw IllegalStateException(
                        "WorkContinuation has cycles (" + continuation + ")"
                    )
                }
                val configuration = runtime.configuration
                // The limit check and the insert sit between b() and the l() in finally. o() is
                // reached only when both return without throwing, and l() runs either way, so a
                // failure still reaches l() before the exception leaves.
                workDatabase.b()
                val enqueued = try {
                    EnqueueChecks.checkLimits(workDatabase, configuration, continuation)
                    val added = WorkEnqueuer.enqueueInDatabase(continuation)
                    workDatabase.o()
                    added
                } finally {
                    workDatabase.l()
                }
                // The schedulers are called only when enqueueInDatabase reported an insert; a
                // continuation that added nothing returns without scheduling.
                if (enqueued) {
                    Scheduling.schedule(configuration, workDatabase, runtime.schedulers)
                }
                return Unit
            }
            // The arm clears the job scheduler's jobs, runs a blocking database step, and then
            // hands the database state back to the schedulers.
            8 -> {
                val runtime = target as WorkRuntime
                val workDatabase = runtime.database
                val context = runtime.context
                val tag = JobSchedulerBridge.TAG
                // On API 34 and later the namespaced scheduler from JobNamespaces is cleared
                // first; every version then cancels the listed pending jobs one by one.
                if (Build.VERSION.SDK_INT >= 34) JobNamespaces.scheduler(context).cancelAll()
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
                val jobInfos = JobSchedulerBridge.pendingJobs(context, jobScheduler)
                // pendingJobs may return null or an empty list, and either one skips the cancel
                // loop.
                if (jobInfos != null && !jobInfos.isEmpty()) {
                    for (jobInfo in jobInfos) {
                        JobSchedulerBridge.cancelJob(jobScheduler, jobInfo.id)
                    }
                }
                (DbRunner.performBlocking(workDatabase.v().a_3, false, true, IndexedSqlBlock(18)) as Number).toInt()
                // The blocking database call just above runs IndexedSqlBlock(18) with the flags
                // false and true; its result is converted to Int and dropped. Scheduling then
                // works from whatever the database now holds.
                Scheduling.schedule(runtime.configuration, workDatabase, runtime.schedulers)
                return Unit
            }
            9 -> {
                val entry = target as LinkedEntry
                // The entry is resolved against its own link field.
                return LinkResolver.resolve(entry, entry.link)
            }
            // tryReceive never suspends. An empty or closed channel gives a failed result, so this
            // returns null instead of waiting for a frame.
            10 -> return (target as Channel<*>).tryReceive().getOrNull() as QueuedFrame?
            15 -> return (target as ConnectionFactory).open(":memory:")
            // Kinds 18 and 27 only cast the target and return it; the cast is the whole check.
            18 -> return (target as HeldValue)
            19 -> return (target as ImageHost).request.value as ImageJob
            21 -> {
                val node = target as ToggleNode
                // The node's value is not changed here. The negated current value goes to
                // onValueChange, and the update is left to that callback.
                node.onValueChange(!node.value)
                return Unit
            }
            22 -> {
                // Decodes the source into a bitmap, applying EXIF orientation and sampling/scaling
                val decoder = target as BitmapDecoder
                // One Options object carries state across both BitmapFactory passes. The bounds
                // pass fills outWidth, outHeight, outMimeType and outConfig, and the later
                // settings read them.
                val options = BitmapFactory.Options()
                val decodeOptions = decoder.options
                val imageSource = decoder.source
                val dataSource = imageSource.source()
                // catchingSource sits under every reader built below. BitmapFactory reports
                // failure only through its result, so a read error it hits is recorded there and
                // can be rethrown after each pass.
                val catchingSource = CatchingSource(dataSource)
                val bufferedSource = ByteStreams.buffer(catchingSource)
                options.inJustDecodeBounds = true
                // The bounds pass and the EXIF read each read from their own PeekSource over
                // bufferedSource, while the full decode at the end reads bufferedSource itself.
                val boundsSource = ByteStreams.buffer(PeekSource(bufferedSource))
                BitmapFactory.decodeStream(InputStreamAdapter(boundsSource, 1), null, options)
                // A bounds pass that hit a read error stops here with that error, rather than
                // going on with empty out fields.
                catchingSource.exception?.let {
                    throw it
                }
                options.inJustDecodeBounds = false
                val paint = BitmapPaints.paint
                val outMimeType = options.outMimeType
                val exifPolicy = decoder.exifPolicy
                val supportedMimeTypes = ExifSupport.supportedMimeTypes
                val ordinal = exifPolicy.ordinal
                val exifData: ExifData
                // The EXIF policy is chosen by ordinal. Ordinal 0 never reads the orientation, 1
                // reads it only for a MIME type listed in ExifSupport, and 2 always reads it; any
                // other ordinal throws. Under policy 1 a null MIME type counts as unsupported.
                if (ordinal == 0) {
                    exifData = ExifData.NONE
                } else if (ordinal == 1 && (outMimeType == null || !ExifSupport.supportedMimeTypes.contains(outMimeType))) {
                    exifData = ExifData.NONE
                } else {
                    if (ordinal != 1 && ordinal != 2) throw NoWhenBranchMatchedException()
                    val isDebug = ExifReader.isDebug
                    val exifSource = ByteStreams.buffer(PeekSource(bufferedSource))
                    val exifInput = InputStreamAdapter(exifSource, 1)
                    val exifReader = ExifReader(ExifStream(exifInput))
                    val orientation = exifReader.attributeInt(1, "Orientation")
                    // Orientations 2, 4, 5 and 7 are the mirrored EXIF values. Combined with the
                    // rotation below, 7 gives a flip plus 90 degrees and 5 a flip plus 270. Any
                    // value outside 2 to 8 gives no flip and no rotation.
                    val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    val rotation = when (exifReader.attributeInt(1, "Orientation")) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    exifData = ExifData(rotation, flipped)
                }
                val rotationDegrees = exifData.rotationDegrees
                val isFlipped = exifData.isFlipped
                // The EXIF read may also have hit a read error, so the recorded error is checked
                // again before the decode options are set.
                catchingSource.exception?.let {
                    throw it
                }
                options.inMutable = false
                val colorSpace = decodeOptions.colorSpace
                val context = decodeOptions.context
                val size = decodeOptions.size
                if (colorSpace != null) options.inPreferredColorSpace = colorSpace
                options.inPremultiplied = decodeOptions.premultipliedAlpha
                var config = decodeOptions.config
                // A flip or rotation is later drawn into a new bitmap created with the decoded
                // config, and that needs a software config. So for that case a missing or HARDWARE
                // config becomes ARGB_8888.
                if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 replaces ARGB_8888 only for JPEG, which carries no alpha channel, and
                // only when allowRgb565 is set.
                if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                val outConfig = options.outConfig
                // A source that the bounds pass reported as RGBA_F16 keeps that config, unless
                // HARDWARE was asked for; in that case the chosen config stands.
                options.inPreferredConfig =
                    if (outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config
                val metadata = imageSource.metadata()
                // A resource decoded at original size is scaled by density alone, from the
                // resource's density to the display's, with no subsampling.
                if (metadata is ResourceMetadata && size == TargetSize.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    // A width or height that is not positive means there is nothing to size
                    // against, so decoding runs unsampled and unscaled.
                    if (outWidth > 0) {
                        val outHeight = options.outHeight
                        if (outHeight > 0) {
                            // Source dimensions are swapped for 90 and 270 degrees because the
                            // bitmap is rotated after decoding, so the target is measured against
                            // the upright image.
                            val srcWidth = if (rotationDegrees != 90 && rotationDegrees != 270) outWidth else outHeight
                            val srcHeight = if (rotationDegrees != 90 && rotationDegrees != 270) outHeight else outWidth
                            val scale = decodeOptions.scale
                            val dstWidth = if (size == TargetSize.ORIGINAL) srcWidth else SizeUtils.toPx(size.width, scale)
                            val dstHeight = if (size == TargetSize.ORIGINAL) srcHeight else SizeUtils.toPx(size.height, scale)
                            // Each sample is the largest power of two not above the integer ratio
                            // of source to target. A target larger than the source gives a ratio
                            // of 0, highestOneBit(0) is 0, and the clamp below raises the sample
                            // to 1.
                            val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                            val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                            // Worked example with scale ordinal 0: a 4000x3000 source for a
                            // 1000x1000 target gives samples 4 and 2, so sampleSize is their
                            // minimum, 2. Ordinal 1 would take 4.
                            var sampleSize = when (scale.ordinal) {
                                0 -> Math.min(widthSample, heightSample)
                                1 -> Math.max(widthSample, heightSample)
                                else -> throw NoWhenBranchMatchedException()
                            }
                            if (sampleSize < 1) sampleSize = 1
                            options.inSampleSize = sampleSize
                            val sample = sampleSize.toDouble()
                            // Continuing the example, the 2000x1500 subsampled image gives a width
                            // scale of 0.5 and a height scale of about 0.667. Ordinal 0 takes the
                            // larger, 0.667, and ordinal 1 the smaller, 0.5.
                            val widthScale = dstWidth / (srcWidth / sample)
                            val heightScale = dstHeight / (srcHeight / sample)
                            var scaleFactor = when (scale.ordinal) {
                                0 -> Math.max(widthScale, heightScale)
                                1 -> Math.min(widthScale, heightScale)
                                else -> throw NoWhenBranchMatchedException()
                            }
                            // With allowInexactSize, upscaling is dropped and the image stays at
                            // its sampled size; downscaling still applies.
                            if (decodeOptions.allowInexactSize && scaleFactor > 1.0) scaleFactor = 1.0
                            val isExact = scaleFactor == 1.0
                            options.inScaled = !isExact
                            if (!isExact) {
                                // BitmapFactory scales by inTargetDensity over inDensity, so one
                                // of them is pinned to Int.MAX_VALUE and the other is set from the
                                // factor. A factor of 0.667 gives inTargetDensity about two thirds
                                // of Int.MAX_VALUE, while 2.0 gives inDensity half of it.
                                if (scaleFactor > 1.0) {
                                    options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                                    options.inTargetDensity = Int.MAX_VALUE
                                } else {
                                    options.inDensity = Int.MAX_VALUE
                                    options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                                }
                            }
                        } else {
                            options.inSampleSize = 1
                            options.inScaled = false
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }
                // The full decode consumes bufferedSource, and use closes it afterwards even if
                // decodeStream throws.
                val decoded = bufferedSource.use {
                    BitmapFactory.decodeStream(InputStreamAdapter(it, 1), null, options)
                }
                catchingSource.exception?.let {
                    throw it
                }
                // A null result with no recorded read error means the bytes could not be decoded
                // as an image.
                if (decoded == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                var bitmap: Bitmap = decoded
                // The bitmap is tagged with the display density so that density-aware drawing does
                // not rescale it again.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (isFlipped || rotationDegrees > 0) {
                    val matrix = Matrix()
                    val f2 = bitmap.width / 2.0f
                    val f3 = bitmap.height / 2.0f
                    // The flip mirrors the image across the vertical line through the centre, and
                    // the rotation then turns it about the same centre, so the flip comes first.
                    if (isFlipped) matrix.postScale(-1.0f, 1.0f, f2, f3)
                    if (rotationDegrees > 0) matrix.postRotate(rotationDegrees.toFloat(), f2, f3)
                    // Mapping the bounds through the matrix finds where the image landed. For a
                    // 100x50 bitmap turned 90 degrees about (50, 25), the bounds become left 25,
                    // top -25, right 75, bottom 75, so the translate moves the image by (-25, 25)
                    // onto a 50x100 bitmap.
                    val rectF = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rectF)
                    if (rectF.left != 0.0f || rectF.top != 0.0f) matrix.postTranslate(-rectF.left, -rectF.top)
                    // The new bitmap swaps width and height for quarter turns; a null config on
                    // the decoded bitmap falls back to ARGB_8888.
                    val bitmap2 = if (rotationDegrees != 90 && rotationDegrees != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(bitmap2).drawBitmap(bitmap, matrix, BitmapPaints.paint)
                    // The decoded bitmap is recycled once it has been drawn, so only the
                    // transformed copy goes into the result.
                    bitmap.recycle()
                    bitmap = bitmap2
                }
                val resources = context.resources
                val bitmapDrawable = BitmapDrawable(resources, bitmap)
                // The result is marked sampled when the decode subsampled or density-scaled,
                // whether the size went down or up.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                return DecodeResult(bitmapDrawable, isSampled)
            }
            23 -> return CertificateVerifier.a(target as KeyStore)
            24 -> return CalledFromNative.Enforcement.Companion.c(target as Constructor<*>)
            25 -> {
                val host = target as TaskHost
                // A HostTask is queued on the host's executor, and the arm returns at once without
                // waiting for it to run.
                host.executor().execute(HostTask(host, 0))
                return Unit
            }
            27 -> return (target as StyledText)
            28 -> return ScaledSource(target as GraphicsSource, 0.0f)
            else -> return (target as SourceHolder).resolve()
    }
}
