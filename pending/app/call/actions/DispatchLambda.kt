/*
 * Packs many small zero-argument actions into one function object: `invoke` picks a branch by
 * `kind` and casts `target` to the type that branch needs. Most branches run one side effect and
 * return Unit. Others return a value, such as a Boolean check, a looked-up object, a new
 * connection or array, or a list of class-path roots. The caller must pair each `kind` with a
 * `target` of the matching type, or the cast throws ClassCastException. The longest branch, kind
 * 16, reads every jar manifest the class loader exposes and opens each jar as a zip-backed file
 * system.
 */
package app.call.actions

import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import app.async.LogBuffer
import app.async.LogLevel
import app.async.Logger2
import app.camera.quirks.ComposeChecks
import app.content.ContentHolder
import app.exit.ExitState
import app.filter.PathFilters
import app.gesture.FileUtils
import app.input.InputHost
import app.io.buffer.Buffers
import app.io.buffer.FileSystemRoot
import app.io.buffer.PathRef
import app.io.buffer.ZipFileSystem
import app.layout.LayoutNodeOwner
import app.layout.NodeUtils
import app.node.NodeData
import app.node.NodeState
import app.node.NodeStyle
import app.noderef.NodeConfig2
import app.noderef.NodeRef2
import app.chat3.OwnerHolder
import app.platform.ViewRef
import app.position.PositionListener
import app.render.Renderer
import app.rtc.DataChannelHolder
import app.rtc.PeerState
import app.saveable.SaveableState
import app.session.ZipEntryRecordHolder
import app.source.SourceHolder
import app.source.SourceProvider
import app.state.MutableState
import app.store.ValuesStore
import app.tasks.ClassPathScanner
import app.tasks.ZipLocalHeader
import app.tasks.ZipReader
import video.render.CompatUtils
import video.render.SizeProvider
import app.daltedex.StringUtils
import app.ui.compose.ErrorState
import app.ui.compose.ViewHolderRef
import app.ui.compose.ViewKey
import app.ui.shared.DrawerState
import app.ui.shared.NodeProvider
import app.ui.shared.PopupController
import app.values.FloatHolder
import app.viewmodel.ViewModelRef
import app.wrapper.WrapperResult
import app.wrapper.WrapperSource
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.ArrayList
import java.util.Collections
import kotlin.Pair
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import livekit.org.webrtc.JniCommon

/**
 * `target` is held untyped and cast per branch, so one class serves every action; the 0 passed to
 * Lambda is the arity and matches the no-argument invoke.
 */
class DispatchLambda(val target: Any?, val kind: Int) :
    Lambda<Any?>(0), () -> Any? {
    /**
     * Any `kind` outside 0 to 27 falls through to the last branch, which returns `target` cast to
     * a nullable ContentHolder.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as ScopeHolder).scope.cancel()
            Unit
        }
        1 -> Unit
        2 -> {
            // A disposed store is left alone, so running this after disposal does nothing.
            val store = (target as StoreHolder).holder.value as ValuesStore
            if (!store.disposed) {
                // A second entry is reported through ComposeChecks before install runs; if the
                // report returns, the store is installed again and stays marked as entered.
                if (store.entered) {
                    ComposeChecks.reportError("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                }
                store.install()
                store.entered = true
            }
            Unit
        }
        3 -> {
            val popup = target as PopupController
            val layoutResult = PopupController.layoutResult(popup)
            // This is true only when a layout result exists, is attached and a content size is
            // known; a null result gives false without calling isAttached.
            layoutResult != null && layoutResult.isAttached() && popup.popupContentSize != null
        }
        4 -> {
            val peer = target as PeerState
            // On a repeat call the peer is already disposed, so it only warns, and only when the
            // level comparison passes and the log buffer is not empty.
            if (peer.disposed) {
                if (LogLevel.WARN.compareTo(Logger2.level) >= 0 && LogBuffer.count() > 0) {
                    LogBuffer.warn()
                }
            } else {
                // `check` throws IllegalStateException with this message if the current thread's
                // name lacks the prefix, before any state changes.
                check(Thread.currentThread().name.startsWith("LK_RTC_THREAD")) { "PeerConnectionFactory must be disposed on the RTC thread!" }
                // The flag is set before dispose runs, so a later call takes the warning branch
                // and does not dispose the factory twice.
                peer.disposed = true
                peer.factory.dispose()
            }
            Unit
        }
        5 -> WrapperResult(target as WrapperSource)
        6 -> {
            (target as Renderer).refresh()
            Unit
        }
        7 -> {
            (target as OwnerHolder).handle.stop()
            Unit
        }
        8 -> {
            val expanded = (target as NodeState).expanded
            // The state's value is read as a Boolean and its negation written back, so each call
            // flips it.
            expanded.value = !(expanded.value as Boolean)
            Unit
        }
        9 -> {
            NodeUtils.update(target as NodeData)
            Unit
        }
        10 -> (target as MutableState).value as NodeStyle
        11 -> (target as SizeProvider).valueFor(125)
        12 -> {
            (target as ErrorState).clear()
            true
        }
        13 -> (target as ViewHolderRef).host.lookup(ViewKey.DEFAULT)
        14 -> {
            val listener = target as PositionListener
            // The pending callback is cleared before dispatch, so a callback scheduled during
            // dispatch is not wiped out afterwards.
            listener.pendingCallback = null
            // The finally block ends the trace section even if dispatch throws, keeping begin and
            // end paired.
            Trace.beginSection("OnPositionedDispatch")
            try {
                listener.dispatch()
            } finally {
                Trace.endSection()
            }
            Unit
        }
        15 -> ((target as FloatHolder).source.current() as Number).toFloat()
        16 -> {
            // The result lists jar roots first, then plain directory roots, each as a pair of a
            // file system and the path to start from.
            val scanner = target as ClassPathScanner
            val classLoader = scanner.classLoader
            val fileSystem = scanner.systemFileSystem
            val directoryRoots = ArrayList<Pair<FileSystemRoot, PathRef>>()
            // Asking for the empty resource name yields each class-path directory; only `file:`
            // URLs are kept, as local paths on the system file system.
            for (url in Collections.list(classLoader.getResources(""))) {
                if (url.protocol == "file") {
                    directoryRoots.add(Pair(fileSystem, FileUtils.toPath(File(url.toURI()))))
                }
            }
            val jarRoots = ArrayList<Pair<ZipFileSystem, PathRef>>()
            // Each jar on the class path that has a manifest yields a URL such as
            // `jar:file:/x/a.jar!/META-INF/MANIFEST.MF`, so listing manifests finds the jars.
            for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                val urlString = url.toString()
                if (!urlString.startsWith("jar:file:")) continue
                val separatorIndex = StringUtils.indexOf(6, urlString, "!")
                // URLs without a separator are skipped rather than treated as errors.
                if (separatorIndex == -1) continue
                // Dropping the four-character `jar:` prefix and cutting at the separator turns the
                // example URL into `file:/x/a.jar`, which becomes the zip's path.
                val zipPath = FileUtils.toPath(File(URI.create(urlString.substring(4, separatorIndex))))
                val fileHandle = fileSystem.openReadOnly(zipPath)
                val zipFileSystem: ZipFileSystem
                try {
                    // The backward scan starts 22 bytes before the end of the file; a file shorter
                    // than that is rejected outright. For a 1000-byte jar the scan starts at 978.
                    var scanOffset = fileHandle.size() - 22
                    if (scanOffset < 0L) {
                        throw IOException("not a zip: size=" + fileHandle.size())
                    }
                    // The scan goes back at most 65536 bytes past its start and never below 0, so
                    // for the 1000-byte jar it may reach offset 0.
                    val stopOffset = maxOf(scanOffset - 65536L, 0L)
                    var commentByteCount = 0
                    lateinit var record: ZipEntryRecordHolder
                    // Scan backwards for the end of central directory signature.
                    while (true) {
                        val source = Buffers.buffer(fileHandle.source(scanOffset))
                        try {
                            // Each offset gets a new buffered source that is closed in the finally
                            // block whether or not the signature matched.
                            if (source.readIntLe() == 101010256) {
                                val diskNumber = source.readShortLe().toInt() and 0xffff
                                val diskWithCentralDirectory = source.readShortLe().toInt() and 0xffff
                                val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                val totalEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                // Shorts are masked with 0xffff so they read as unsigned; a
                                // differing per-disk and total count, or any nonzero disk number,
                                // means a multi-disk archive, which is rejected.
                                if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                source.skip(4L)
                                // The central directory offset is read as an unsigned 32-bit
                                // value, so offsets above 2^31 do not turn negative.
                                val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                commentByteCount = source.readShortLe().toInt() and 0xffff
                                record = ZipEntryRecordHolder(commentByteCount, entryCount, centralDirectoryOffset)
                                // The comment count is saved before this read, so a zip64 record
                                // found next can reuse it.
                                source.consume(commentByteCount)
                                break
                            }
                        } finally {
                            source.close()
                        }
                        // A miss moves the scan one byte back; passing the stop offset ends the
                        // search with an IOException.
                        scanOffset--
                        if (scanOffset < stopOffset) {
                            throw IOException("not a zip: end of central directory signature not found")
                        }
                    }
                    // A zip64 locator just before the record points to the zip64 record.
                    val zip64LocatorOffset = scanOffset - 20
                    // The locator is looked for 20 bytes before the end record, and only when that
                    // offset is above 0.
                    if (zip64LocatorOffset > 0L) {
                        val locatorSource = Buffers.buffer(fileHandle.source(zip64LocatorOffset))
                        try {
                            if (locatorSource.readIntLe() == 117853008) {
                                val diskWithZip64Record = locatorSource.readIntLe()
                                val zip64RecordOffset = locatorSource.readLongLe()
                                // The locator must report one disk and zip64 record on disk 0;
                                // otherwise the archive counts as spanned and is rejected.
                                if (locatorSource.readIntLe() != 1 || diskWithZip64Record != 0) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                val zip64Source = Buffers.buffer(fileHandle.source(zip64RecordOffset))
                                val zip64Record: ZipEntryRecordHolder
                                try {
                                    val signature = zip64Source.readIntLe()
                                    // A locator that points somewhere without the expected zip64
                                    // signature is rejected, with both values in hex in the
                                    // message.
                                    if (signature != 101075792) {
                                        throw IOException(
                                            "bad zip: expected " + ZipReader.toHexString(101075792) +
                                                " but was " + ZipReader.toHexString(signature)
                                        )
                                    }
                                    zip64Source.skip(12L)
                                    val diskNumber = zip64Source.readIntLe()
                                    val diskWithCentralDirectory = zip64Source.readIntLe()
                                    val entryCount = zip64Source.readLongLe()
                                    // The two 64-bit entry counts must match and both disk numbers
                                    // must be 0, the same spanning rule as in the classic record.
                                    if (entryCount != zip64Source.readLongLe() || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    zip64Source.skip(8L)
                                    val centralDirectoryOffset = zip64Source.readLongLe()
                                    zip64Record = ZipEntryRecordHolder(commentByteCount, entryCount, centralDirectoryOffset)
                                } catch (e: Throwable) {
                                    // On failure the source is closed and any close error is
                                    // attached as suppressed, so the first exception is the one
                                    // rethrown.
                                    try {
                                        zip64Source.close()
                                    } catch (closeError: Throwable) {
                                        CompatUtils.addSuppressed(e, closeError)
                                    }
                                    throw e
                                }
                                zip64Source.close()
                                // When a zip64 record exists, its count and directory offset
                                // replace the classic ones, which may be too small to hold large
                                // values.
                                record = zip64Record
                            }
                        } catch (e: Throwable) {
                            try {
                                locatorSource.close()
                            } catch (closeError: Throwable) {
                                CompatUtils.addSuppressed(e, closeError)
                            }
                            throw e
                        }
                        locatorSource.close()
                    }
                    val entries = ArrayList<ZipLocalHeader>()
                    // The central directory is read in order from its offset, one entry per
                    // counted record.
                    val directorySource = Buffers.buffer(fileHandle.source(record.centralDirectoryOffset))
                    try {
                        val entryCount = record.entryCount
                        var index = 0L
                        while (index < entryCount) {
                            val entry = ZipReader.readEntry(directorySource)
                            // An entry whose local header offset is not below the central
                            // directory offset is rejected, so entry data must come before the
                            // directory.
                            if (entry.offset >= record.centralDirectoryOffset) {
                                throw IOException("bad zip: local file header offset >= central directory offset")
                            }
                            // Only paths that PathFilters accepts are indexed; the rest are read
                            // past and dropped.
                            if (PathFilters.accepts(entry.path)) {
                                entries.add(entry)
                            }
                            index++
                        }
                    } catch (e: Throwable) {
                        try {
                            directorySource.close()
                        } catch (closeError: Throwable) {
                            CompatUtils.addSuppressed(e, closeError)
                        }
                        throw e
                    }
                    directorySource.close()
                    // The file system is built only after every entry has been read, so a failure
                    // partway leaves no half-built index.
                    zipFileSystem = ZipFileSystem(zipPath, fileSystem, ZipReader.buildIndex(entries))
                } catch (e: Throwable) {
                    try {
                        fileHandle.close()
                    } catch (closeError: Throwable) {
                        CompatUtils.addSuppressed(e, closeError)
                    }
                    throw e
                }
                // A failure to close the handle after a successful build is ignored, so the jar
                // still joins the result.
                try {
                    fileHandle.close()
                } catch (ignored: Throwable) {
                }
                // Every jar is rooted at ClassPathScanner.ROOT, while directory roots use the path
                // of their own URL.
                jarRoots.add(Pair(zipFileSystem, ClassPathScanner.ROOT))
            }
            jarRoots + directoryRoots
        }
        // The new array has one null slot per flow and the same length as the input array.
        17 -> arrayOfNulls<Pair<*, *>>((target as Array<Flow<*>>).size)
        18 -> {
            (target as ViewModelRef).trigger.value = Unit
            Unit
        }
        // The view is the source of the context, so the view must be attached to a context that
        // provides this service.
        19 -> ((target as ViewRef).view as View).context.getSystemService("input_method") as InputMethodManager
        20 -> BaseInputConnection((target as InputHost).view, false)
        21 -> (target as SourceHolder).content
        22 -> (target as SourceProvider).provide()
        23 -> {
            // The holder's three calls run in this order before its native reference is released
            // through JniCommon and the stored handle is set to 0.
            val dataChannel = (target as DataChannelHolder).dataChannel
            dataChannel.i()
            dataChannel.c()
            dataChannel.b()
            JniCommon.nativeReleaseRef(dataChannel.a)
            dataChannel.a = 0L
            Unit
        }
        24 -> {
            val slot = target as DrawerState
            // Deactivation happens only when the active flag is false; a null composition is
            // skipped.
            if (!(slot.active.value as Boolean)) {
                slot.composition?.deactivate()
            }
            Unit
        }
        25 -> {
            val state = (target as NodeProvider).state()
            val root = state.root
            val version = ((root.compositionRef() as NodeRef2).config as NodeConfig2).version
            // Nothing more happens while the recorded version still matches the root's current
            // one.
            if (state.lastVersion != version) {
                val values = state.slots.values
                val metadata = state.slots.metadata
                // Each metadata long describes eight slots, and lastIndex is the index of the last
                // long that is walked.
                val lastIndex = metadata.size - 2
                // Walk every occupied slot of the map and flag it.
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var word = metadata[i]
                        // A group is examined only when this mask test says it may hold occupied
                        // slots; otherwise the walk moves to the next long.
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            // For earlier groups the shift yields 0, so count is 8. At i equal to
                            // lastIndex the inverted difference is -1, the shift yields 1, and
                            // count is 7, after which the loop breaks.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // The low byte of the word stands for slot (i shl 3) + j; values
                                // below 128 mark occupied slots. Shifting by 8 moves to the next
                                // slot's byte.
                                if ((255L and word) < 128L) {
                                    (values[(i shl 3) + j] as DrawerState).forceRecompose = true
                                }
                                word = word shr 8
                            }
                            if (count != 8) break
                        }
                        if (i == lastIndex) break
                        i++
                    }
                }
                // Roots with a lookahead root get a lookahead remeasure; others get a plain
                // remeasure. Either request is skipped if one is already pending.
                if (root.lookaheadRoot != null) {
                    if (!root.layoutDelegate.lookaheadPending) {
                        LayoutNodeOwner.requestLookaheadRemeasure(root, false, 7)
                    }
                } else if (!root.isRemeasurePending()) {
                    LayoutNodeOwner.requestRemeasure(root, false, 7)
                }
            }
            Unit
        }
        26 -> {
            val state = target as SaveableState
            // The result is true only when both the transition's current state and the target
            // state are the PostExit object, compared by identity.
            state.transition.currentState() === ExitState.PostExit && state.targetState.value === ExitState.PostExit
        }
        27 -> {
            val layoutDelegate = (target as LayoutNodeOwner).layoutDelegate
            // The lookahead pass may be absent, so it is invalidated only when present, while the
            // measure pass always is.
            layoutDelegate.measurePass.invalidated = true
            layoutDelegate.lookaheadPass?.invalidated = true
            Unit
        }
        else -> target as ContentHolder?
    }
}
