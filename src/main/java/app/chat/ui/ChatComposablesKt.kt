/*
 * Builds a chat conversation screen out of composer calls. showCallContent reads the ChatViewModel
 * flows, the optional CallViewModel flows and the shared GroupCallRepository and CallStateHolder
 * values. It turns them into plain values and cached callbacks and passes them all to
 * showChatContent. showChatContent fills defaults for omitted arguments and keeps the screen's
 * local state: selection sets, dialog flags and scroll counters. It merges messages and call
 * entries into a dated, newest-first list for ChatScreenContent2 and its confirm and delete
 * dialogs. Every function that takes a composer may skip its body when its change checks read
 * unchanged, and then stores an object holding its arguments in restartScope.d.
 */
@file:JvmName("ChatComposablesKt")

package app.chat.ui

import app.call.actions.e1_2
import app.call.actions.i2_2
import app.auth.ToggleStateAction
import android.content.Context
import android.net.Uri
import callstate.CallStateHolder
import app.call2.CallViewModel
import app.chat4.ChatViewModel
import com.cyvofen.govchat.core.model.CallFlowState
import com.cyvofen.govchat.core.model.CallMessageData
import com.cyvofen.govchat.core.model.ChatListItem
import com.cyvofen.govchat.core.model.ChatMessageUI
import com.cyvofen.govchat.core.model.ChatUiState
import app.callflow.i1_2
import app.messaging.GroupCallRepository
import h1.l1_2
import h1.q1_2
import h1.w0_2
import app.ui.compose.d7_2
import app.ui.compose.o4_2
import app.ui.compose.y5_2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import l2.a1_2
import l2.g1_2
import l2.h1_2
import l2.v2_2
import theme.AppColors

/**
 * Draws the blocked notice: a full-width container on AppColors.background with a y5_2 surface in
 * AppColors.surface that holds the u0_2.q content. It has no value arguments, so the skip test
 * only asks that changed is 0 and composer.A() holds. showEmptyState below repeats this layout and
 * differs only in its content (u0_2.p) and its restart tag (4 instead of 5).
 */
fun showBlockedNotice(changed: Int, composer: l2.r_2) {
    composer.Z(-678509376)
    if (changed == 0 && composer.A()) {
        composer.R()
    } else {
        val fillWidth = q1_2.a
        val modifier = h1.c_2.s(b1.r_2.f(fillWidth, AppColors.background, g3.a0_2.b), 16f)
        val measurePolicy = h1.p_2.d(z2.c_2.e, false)
        val keyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = z2.a_2.c(composer, modifier)
        val nodeFactory = z3.f_2.b
        // composer.S decides whether nodeFactory is handed to composer.k or composer.l0() is
        // called instead. The five l2.s_2 calls after it pair measurePolicy, localMap, keyHash,
        // the z3.f_2.g step and materialized with their z3.f_2 fields. Every layout in this file
        // repeats this exact order, so change them all together.
        composer.b0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.l0()
        }
        l2.s_2.w(measurePolicy, composer, z3.f_2.e)
        l2.s_2.w(localMap, composer, z3.f_2.d)
        l2.s_2.o(composer, keyHash, z3.f_2.f)
        l2.s_2.s(composer, z3.f_2.g)
        l2.s_2.w(materialized, composer, z3.f_2.c)
        val surfaceColor = AppColors.surface
        y5_2.a(fillWidth, p1.e_2.a(12f), surfaceColor, 0L, 0.0f, 0.0f, null, u0_2.q, composer, 12583302, 120)
        composer.p(true)
    }
    // The restart object built here holds only the caller's changed value and the tag 5. The same
    // ah.c_2 class is reused by showEmptyState with tag 4.
    val restartScope = composer.r()
    if (restartScope != null) {
        restartScope.d = ah.c_2(changed, 5)
    }
}

/**
 * Shows the return-to-call banner while isVisible is true. The name, duration, enabled flag and
 * callback go only into the l_2 content lambda, so a change to them rebuilds the content without
 * touching the visibility argument.
 */
fun showCallReturnBanner(
    isVisible: Boolean,
    targetName: String,
    durationMillis: Long,
    isEnabled: Boolean,
    onReturnToCall: () -> Unit,
    composer: l2.r_2,
    changed: Int
) {
    composer.Z(-1158750270)
    // Each argument owns a three-bit slot in dirty: isVisible at 2/4, targetName at 16/32,
    // durationMillis at 128/256, isEnabled at 1024/2048 and onReturnToCall at 8192/16384. The
    // higher flag is set when that argument's composer check returns true. The bits are ORed onto
    // changed, so any flags the caller already set stay in place.
    val dirty = changed or (if (composer.g(isVisible)) 4 else 2) or (if (composer.f(targetName)) 32 else 16) or
        (if (composer.e(durationMillis)) 256 else 128) or (if (composer.g(isEnabled)) 2048 else 1024) or
        (if (composer.h(onReturnToCall)) 16384 else 8192)
    // Mask 0x2493 keeps bit 0 and the low flag of each slot. 9362 is 2+16+128+1024+8192, so the
    // test passes only when every check returned false and bit 0 of changed is clear. Example: if
    // only targetName changed, dirty gets 32 instead of 16. Bit 4 is then missing from the masked
    // value, so the body runs.
    if ((dirty and 0x2493) == 9362 && composer.A()) {
        composer.R()
    } else {
        // (dirty and 0xe) forwards only the isVisible slot into y0.v_2.c's flag argument, merged
        // with the fixed 0x30d80 bits. The content group is keyed by its own constant, so it stays
        // the same group across recompositions.
        y0.v_2.c(
            isVisible, null, y0.k0.b(), y0.k0.h(), null,
            t2.j_2.c(-170650646, l_2(durationMillis, onReturnToCall, isEnabled, targetName, 0), composer),
            composer, (dirty and 0xe) or 0x30d80, 18
        )
    }
    val restartScope = composer.r()
    if (restartScope != null) {
        // The restart object receives the caller's original changed, not dirty. The lambda is
        // wrapped through oj.a_2.of in the same way as every other callback capture in this file.
        restartScope.d = ForwardingComposable(isVisible, targetName, durationMillis, isEnabled, oj.a_2.of(onReturnToCall), changed, 0)
    }
}

/**
 * Renders the chat body from plain values. It has forty-one value parameters spread over dirty,
 * dirty1, dirty2 and dirty3 (ten three-bit slots each) plus dirty4 for members. defaults and
 * defaults1 mark omitted arguments by parameter index. Example: callMessages is parameter 4, so it
 * maps to defaults bit 0x10. draftText is parameter 31, so it falls into defaults1 bit 1. When the
 * body runs, it resolves defaults, builds local state and the list, starts three effects, draws
 * ChatScreenContent2 and shows at most two dialogs.
 */
@Suppress("UNCHECKED_CAST")
fun showChatContent(
    uiState: ChatUiState,
    chatTitle: String,
    isGroup: Boolean,
    messages: List<ChatMessageUI>,
    callMessages: List<CallMessageData>,
    showCallBanner: Boolean,
    isSending: Boolean,
    callTargetName: String,
    callDuration: Long,
    isCallConnected: Boolean,
    chatId: String,
    onReturnToCall: () -> Unit,
    onBack: () -> Unit,
    onCallClick: (Boolean) -> Unit,
    onGroupInfoClick: () -> Unit,
    onContactInfoClick: () -> Unit,
    onDialogConfirm: () -> Unit,
    onSendMessage: (String) -> Unit,
    onAttachClick: () -> Unit,
    isUploading: Boolean,
    onDismissUploading: () -> Unit,
    onFileClick: (String) -> Unit,
    onLoadOlderMessages: () -> Unit,
    onRetryMessage: (ChatMessageUI) -> Unit,
    onVoiceMessageReady: (String) -> Unit,
    typingUsers: List<com.cyvofen.govchat.core.model.TypingParticipant>,
    onUserTyping: () -> Unit,
    onUserRecording: (Boolean) -> Unit,
    replyTo: ChatMessageUI?,
    onSwipeToReply: (ChatMessageUI) -> Unit,
    onCancelReply: () -> Unit,
    draftText: String,
    onDraftChange: (String) -> Unit,
    onDeleteForMe: (Set<String>) -> Unit,
    onDeleteForEveryone: (Set<String>) -> Unit,
    onDeleteCallEntries: (Set<String>) -> Unit,
    hasActiveGroupCall: Boolean,
    onJoinGroupCall: () -> Unit,
    isInCurrentCall: Boolean,
    onOpenOngoingCall: () -> Unit,
    members: List<String>,
    composer: l2.r_2,
    changed: Int,
    changed1: Int,
    changed2: Int,
    changed3: Int,
    defaults: Int,
    defaults1: Int
) {
    composer.Z(-427196347)
    // Most slots are only computed when the caller left them at zero in changed, as the (changed
    // and mask) == 0 guards show. uiState is an exception: it is always checked, like messages,
    // typingUsers and replyTo further down.
    var dirty = changed or (if (composer.f(uiState)) 4 else 2)
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(chatTitle)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(isGroup)) 256 else 128)
    }
    dirty = dirty or (if (composer.h(messages)) 2048 else 1024)
    // A defaulted argument skips its check and gets both slot bits (here 0x6000 = 8192+16384).
    // Because the low bit is set, the slot counts as unchanged in the skip test, whatever value
    // was passed for the omitted parameter.
    val callMessagesDefault = defaults and 0x10
    dirty = if (callMessagesDefault != 0) {
        dirty or 0x6000
    } else {
        dirty or (if (composer.h(callMessages)) 16384 else 8192)
    }
    val showCallBannerDefault = defaults and 0x20
    dirty = if (showCallBannerDefault != 0) {
        dirty or 0x30000
    } else {
        dirty or (if (composer.g(showCallBanner)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.g(isSending)) 1048576 else 524288)
    }
    val targetNameDefault = defaults and 0x80
    dirty = if (targetNameDefault != 0) {
        dirty or 0xc00000
    } else {
        dirty or (if (composer.f(callTargetName)) 8388608 else 4194304)
    }
    val durationDefault = defaults and 0x100
    dirty = if (durationDefault != 0) {
        dirty or 0x6000000
    } else {
        dirty or (if (composer.e(callDuration)) 67108864 else 33554432)
    }
    val connectedDefault = defaults and 0x200
    dirty = if (connectedDefault != 0) {
        dirty or 0x30000000
    } else {
        dirty or (if (composer.g(isCallConnected)) 536870912 else 268435456)
    }

    // dirty1 starts at chatId, parameter 10. Its slots run through isUploading (parameter 19),
    // with flags at 4/2, 32/16 and so on up to 536870912/268435456. The same pattern moves on to
    // dirty2 (parameters 20 to 29) and dirty3 (parameters 30 to 39).
    val chatIdDefault = defaults and 0x400
    var dirty1 = if (chatIdDefault != 0) {
        changed1 or 6
    } else if ((changed1 and 6) == 0) {
        (if (composer.f(chatId)) 4 else 2) or changed1
    } else {
        changed1
    }
    val returnToCallDefault = defaults and 0x800
    if (returnToCallDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.h(onReturnToCall)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.h(onBack)) 256 else 128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composer.h(onCallClick)) 2048 else 1024)
    }
    if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (composer.h(onGroupInfoClick)) 16384 else 8192)
    }
    val contactInfoDefault = defaults and 0x8000
    if (contactInfoDefault != 0) {
        dirty1 = dirty1 or 0x30000
    } else if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if (composer.h(onContactInfoClick)) 131072 else 65536)
    }
    val dialogConfirmDefault = defaults and 0x10000
    if (dialogConfirmDefault != 0) {
        dirty1 = dirty1 or 0x180000
    } else if ((changed1 and 0x180000) == 0) {
        dirty1 = dirty1 or (if (composer.h(onDialogConfirm)) 1048576 else 524288)
    }
    if ((changed1 and 0xc00000) == 0) {
        dirty1 = dirty1 or (if (composer.h(onSendMessage)) 8388608 else 4194304)
    }
    if ((changed1 and 0x6000000) == 0) {
        dirty1 = dirty1 or (if (composer.h(onAttachClick)) 67108864 else 33554432)
    }
    val uploadingDefault = defaults and 0x80000
    if (uploadingDefault != 0) {
        dirty1 = dirty1 or 0x30000000
    } else if ((changed1 and 0x30000000) == 0) {
        dirty1 = dirty1 or (if (composer.g(isUploading)) 536870912 else 268435456)
    }

    val dismissUploadingDefault = defaults and 0x100000
    var dirty2 = if (dismissUploadingDefault != 0) {
        changed2 or 6
    } else if ((changed2 and 6) == 0) {
        changed2 or (if (composer.h(onDismissUploading)) 4 else 2)
    } else {
        changed2
    }
    if ((changed2 and 0x30) == 0) {
        dirty2 = dirty2 or (if (composer.h(onFileClick)) 32 else 16)
    }
    if ((changed2 and 0x180) == 0) {
        dirty2 = dirty2 or (if (composer.h(onLoadOlderMessages)) 256 else 128)
    }
    if ((changed2 and 0xc00) == 0) {
        dirty2 = dirty2 or (if (composer.h(onRetryMessage)) 2048 else 1024)
    }
    if ((changed2 and 0x6000) == 0) {
        dirty2 = dirty2 or (if (composer.h(onVoiceMessageReady)) 16384 else 8192)
    }
    // typingUsers is checked with composer.h even if the caller pre-filled its slot in changed2.
    // The same holds for replyTo at 0x4000000 below, and for messages in dirty. Their slots
    // therefore always reflect this call's own check.
    dirty2 = dirty2 or (if (composer.h(typingUsers)) 131072 else 65536)
    if ((changed2 and 0x180000) == 0) {
        dirty2 = dirty2 or (if (composer.h(onUserTyping)) 1048576 else 524288)
    }
    if ((changed2 and 0xc00000) == 0) {
        dirty2 = dirty2 or (if (composer.h(onUserRecording)) 8388608 else 4194304)
    }
    dirty2 = dirty2 or (if (composer.h(replyTo)) 67108864 else 33554432)
    if ((changed2 and 0x30000000) == 0) {
        dirty2 = dirty2 or (if (composer.h(onSwipeToReply)) 536870912 else 268435456)
    }

    // dirty3 begins with onCancelReply (parameter 30). From draftText onward, its default flags
    // come from defaults1 bits 1, 2, 4 and so on, because defaults holds only parameters 0 to 30.
    var dirty3 = if ((changed3 and 6) == 0) {
        changed3 or (if (composer.h(onCancelReply)) 4 else 2)
    } else {
        changed3
    }
    val draftTextDefault = defaults1 and 1
    if (draftTextDefault != 0) {
        dirty3 = dirty3 or 0x30
    } else if ((changed3 and 0x30) == 0) {
        dirty3 = dirty3 or (if (composer.f(draftText)) 32 else 16)
    }
    val draftChangeDefault = defaults1 and 2
    if (draftChangeDefault != 0) {
        dirty3 = dirty3 or 0x180
    } else if ((changed3 and 0x180) == 0) {
        dirty3 = dirty3 or (if (composer.h(onDraftChange)) 256 else 128)
    }
    val deleteForMeDefault = defaults1 and 4
    if (deleteForMeDefault != 0) {
        dirty3 = dirty3 or 0xc00
    } else if ((changed3 and 0xc00) == 0) {
        dirty3 = dirty3 or (if (composer.h(onDeleteForMe)) 2048 else 1024)
    }
    val deleteForEveryoneDefault = defaults1 and 8
    if (deleteForEveryoneDefault != 0) {
        dirty3 = dirty3 or 0x6000
    } else if ((changed3 and 0x6000) == 0) {
        dirty3 = dirty3 or (if (composer.h(onDeleteForEveryone)) 16384 else 8192)
    }
    val deleteCallEntriesDefault = defaults1 and 0x10
    if (deleteCallEntriesDefault != 0) {
        dirty3 = dirty3 or 0x30000
    } else if ((changed3 and 0x30000) == 0) {
        dirty3 = dirty3 or (if (composer.h(onDeleteCallEntries)) 131072 else 65536)
    }
    val activeGroupCallDefault = defaults1 and 0x20
    if (activeGroupCallDefault != 0) {
        dirty3 = dirty3 or 0x180000
    } else if ((changed3 and 0x180000) == 0) {
        dirty3 = dirty3 or (if (composer.g(hasActiveGroupCall)) 1048576 else 524288)
    }
    val joinGroupCallDefault = defaults1 and 0x40
    if (joinGroupCallDefault != 0) {
        dirty3 = dirty3 or 0xc00000
    } else if ((changed3 and 0xc00000) == 0) {
        dirty3 = dirty3 or (if (composer.h(onJoinGroupCall)) 8388608 else 4194304)
    }
    val inCurrentCallDefault = defaults1 and 0x80
    if (inCurrentCallDefault != 0) {
        dirty3 = dirty3 or 0x6000000
    } else if ((changed3 and 0x6000000) == 0) {
        dirty3 = dirty3 or (if (composer.g(isInCurrentCall)) 67108864 else 33554432)
    }
    val openOngoingCallDefault = defaults1 and 0x100
    if (openOngoingCallDefault != 0) {
        dirty3 = dirty3 or 0x30000000
    } else if ((changed3 and 0x30000000) == 0) {
        dirty3 = dirty3 or (if (composer.h(onOpenOngoingCall)) 536870912 else 268435456)
    }
    val membersDefault = defaults1 and 0x200
    // members gets a single value instead of a slot: 6 when defaulted, 2 when its check is false
    // and 4 when true. The skip test needs (dirty4 and 3) == 2. That holds for 6 (binary 110) and
    // 2, but not for 4 (binary 100), so only a reported change to members forces the body to run.
    val dirty4 = if (membersDefault != 0) {
        6
    } else if (!composer.h(members)) {
        2
    } else {
        4
    }

    // These locals start as the passed arguments and are replaced by defaults only inside the
    // non-skipped branch. The restart capture at the end reads them, so on the skip path it sees
    // the original arguments.
    var callMessagesValue = callMessages
    var showCallBannerValue = showCallBanner
    var callTargetNameValue = callTargetName
    var callDurationValue = callDuration
    var isCallConnectedValue = isCallConnected
    var chatIdValue = chatId
    var onReturnToCallValue = onReturnToCall
    var onContactInfoClickValue = onContactInfoClick
    var onDialogConfirmValue = onDialogConfirm
    var isUploadingValue = isUploading
    var onDismissUploadingValue = onDismissUploading
    var draftTextValue = draftText
    var onDraftChangeValue = onDraftChange
    var onDeleteForMeValue = onDeleteForMe
    var onDeleteForEveryoneValue = onDeleteForEveryone
    var onDeleteCallEntriesValue = onDeleteCallEntries
    var hasActiveGroupCallValue = hasActiveGroupCall
    var onJoinGroupCallValue = onJoinGroupCall
    var isInCurrentCallValue = isInCurrentCall
    var onOpenOngoingCallValue = onOpenOngoingCall
    var membersValue = members

    // 0x12492492 (306783378) is the low flag in all ten slots, from bit 1 to bit 28. Each of the
    // four masks must match it with bit 0 clear, dirty4 must end in binary 10, and composer.A()
    // must hold. Any single argument reported as changed therefore makes the whole screen run
    // again.
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12492493) == 306783378 &&
        (dirty2 and 0x12492493) == 306783378 && (dirty3 and 0x12492493) == 306783378 &&
        (dirty4 and 3) == 2 && composer.A()
    ) {
        composer.R()
    } else {
        // Defaults: an empty call list, no banner, an empty target name, zero duration, not
        // connected, an empty chatId, not uploading and an empty draft. Defaulted callbacks are
        // built once below.
        if (callMessagesDefault != 0) {
            callMessagesValue = emptyList()
        }
        if (showCallBannerDefault != 0) {
            showCallBannerValue = false
        }
        if (targetNameDefault != 0) {
            callTargetNameValue = ""
        }
        if (durationDefault != 0) {
            callDurationValue = 0L
        }
        if (connectedDefault != 0) {
            isCallConnectedValue = false
        }
        if (chatIdDefault != 0) {
            chatIdValue = ""
        }
        // Each defaulted callback is cached under its own composer.X key. It is created only when
        // composer.L() returns the `empty` marker, so later passes reuse the same object. Default
        // no-argument callbacks use a9.a_2(18). The String and Set callbacks use aa.h_2 with
        // arguments 22 to 25.
        val empty = l2.m.a
        if (returnToCallDefault != 0) {
            composer.X(-600441164)
            var cached = composer.L()
            if (cached === empty) {
                cached = a9.a_2(18)
                composer.i0(cached)
            }
            onReturnToCallValue = cached as () -> Unit
            composer.p(false)
        }
        if (contactInfoDefault != 0) {
            composer.X(-600436748)
            var cached = composer.L()
            if (cached === empty) {
                cached = a9.a_2(18)
                composer.i0(cached)
            }
            onContactInfoClickValue = cached as () -> Unit
            composer.p(false)
        }
        if (dialogConfirmDefault != 0) {
            composer.X(-600435372)
            var cached = composer.L()
            if (cached === empty) {
                cached = a9.a_2(18)
                composer.i0(cached)
            }
            onDialogConfirmValue = cached as () -> Unit
            composer.p(false)
        }
        if (uploadingDefault != 0) {
            isUploadingValue = false
        }
        if (dismissUploadingDefault != 0) {
            composer.X(-600430764)
            var cached = composer.L()
            if (cached === empty) {
                cached = a9.a_2(18)
                composer.i0(cached)
            }
            onDismissUploadingValue = cached as () -> Unit
            composer.p(false)
        }
        if (draftTextDefault != 0) {
            draftTextValue = ""
        }
        if (draftChangeDefault != 0) {
            composer.X(-600415276)
            var cached = composer.L()
            if (cached === empty) {
                cached = aa.h_2(22)
                composer.i0(cached)
            }
            onDraftChangeValue = cached as (String) -> Unit
            composer.p(false)
        }
        if (deleteForMeDefault != 0) {
            composer.X(-600413644)
            var cached = composer.L()
            if (cached === empty) {
                cached = aa.h_2(23)
                composer.i0(cached)
            }
            onDeleteForMeValue = cached as (Set<String>) -> Unit
            composer.p(false)
        }
        if (deleteForEveryoneDefault != 0) {
            composer.X(-600411660)
            var cached = composer.L()
            if (cached === empty) {
                cached = aa.h_2(24)
                composer.i0(cached)
            }
            onDeleteForEveryoneValue = cached as (Set<String>) -> Unit
            composer.p(false)
        }
        if (deleteCallEntriesDefault != 0) {
            composer.X(-600409996)
            var cached = composer.L()
            if (cached === empty) {
                cached = aa.h_2(25)
                composer.i0(cached)
            }
            onDeleteCallEntriesValue = cached as (Set<String>) -> Unit
            composer.p(false)
        }
        if (activeGroupCallDefault != 0) {
            hasActiveGroupCallValue = false
        }
        if (joinGroupCallDefault != 0) {
            composer.X(-600407468)
            var cached = composer.L()
            if (cached === empty) {
                cached = a9.a_2(18)
                composer.i0(cached)
            }
            onJoinGroupCallValue = cached as () -> Unit
            composer.p(false)
        }
        if (inCurrentCallDefault != 0) {
            isInCurrentCallValue = false
        }
        if (openOngoingCallDefault != 0) {
            composer.X(-600404716)
            var cached = composer.L()
            if (cached === empty) {
                cached = a9.a_2(18)
                composer.i0(cached)
            }
            onOpenOngoingCallValue = cached as () -> Unit
            composer.p(false)
        }
        if (membersDefault != 0) {
            membersValue = emptyList()
        }

        // listState and the coroutine scope are created here and shared by the scroll effects, the
        // isAtBottom derivation and ChatScreenContent2. The scope is stored on the first pass and
        // read back afterwards, so every handler launches into the same scope object.
        val listState = j1.v_2.a(composer)
        var cachedScope = composer.L()
        if (cachedScope === empty) {
            cachedScope = l2.l0_2.h(composer)
            composer.i0(cachedScope)
        }
        val scope = cachedScope as CoroutineScope
        val context = composer.j(e1_2.b) as Context
        composer.j(i2_2.h)
        // imeVisible is true when the .d value reached through h1.b_2.e(composer) is above zero.
        // It keys the o_2 effect below, and the list items are rebuilt only when the items change,
        // not when this flag flips.
        val imeVisible = h1.b_2.e(composer).c.e().d > 0

        composer.X(-600390340)
        var cached1 = composer.L()
        if (cached1 === empty) {
            cached1 = l2.s_2.q(null)
            composer.i0(cached1)
        }
        // activeItemState starts at null and is read nowhere in this function. It is only passed
        // to ChatScreenContent2.
        val activeItemState = cached1 as a1_2<Any?>
        // After the first state in this group, each remembered value is read through f0.d_2.g with
        // its own key instead of composer.L(). Like the first one, it is created when that read
        // returns `empty`.
        var cached2 = f0.d_2.g(-600385964, composer, false)
        if (cached2 === empty) {
            cached2 = l2.s_2.q(false)
            composer.i0(cached2)
        }
        val showConfirmDialog = cached2 as a1_2<Boolean>
        var cached3 = f0.d_2.g(-600382658, composer, false)
        // The same empty set is the starting value for both selection states. Messages and call
        // entries are selected independently by id.
        val noSelection = emptySet<String>()
        if (cached3 === empty) {
            cached3 = l2.s_2.q(noSelection)
            composer.i0(cached3)
        }
        val selectedMessageIds = cached3 as a1_2<Set<String>>
        var cached4 = f0.d_2.g(-600380356, composer, false)
        if (cached4 === empty) {
            cached4 = l2.s_2.q(noSelection)
            composer.i0(cached4)
        }
        val selectedCallIds = cached4 as a1_2<Set<String>>
        composer.p(false)
        // Selection mode is on while either set holds an id, and the count adds both sets
        // together. Example: two selected messages plus one selected call entry gives
        // selectedCount 3, which goes to ChatScreenContent2 and to the delete dialog's title.
        val isSelectionMode = !selectedMessageIds.value.isEmpty() || !selectedCallIds.value.isEmpty()
        val selectedMessageCount = selectedMessageIds.value.size
        val selectedCount = selectedCallIds.value.size + selectedMessageCount

        composer.X(-600370444)
        var cached5 = composer.L()
        if (cached5 === empty) {
            cached5 = l2.s_2.q(false)
            composer.i0(cached5)
        }
        val showDeleteDialog = cached5 as a1_2<Boolean>
        var cached6 = f0.d_2.g(-600368557, composer, false)
        if (cached6 === empty) {
            cached6 = g1_2(0)
            composer.i0(cached6)
        }
        // newMessageCount starts at 0 and lastSeenTimestamp at -1L. Both are handed to the n_2
        // scroll effect, and newMessageCount also goes to the bottom effect and
        // ChatScreenContent2.
        val newMessageCount = cached6 as g1_2
        var cached7 = f0.d_2.g(-600365068, composer, false)
        if (cached7 === empty) {
            cached7 = l2.s_2.q(false)
            composer.i0(cached7)
        }
        val initialScrollDone = cached7 as a1_2<Boolean>
        var cached8 = f0.d_2.g(-600362986, composer, false)
        if (cached8 === empty) {
            cached8 = h1_2(-1L)
            composer.i0(cached8)
        }
        val lastSeenTimestamp = cached8 as h1_2
        var cached9 = f0.d_2.g(-600358940, composer, false)
        if (cached9 === empty) {
            // isAtBottom is derived from the first listState by ChatSelectionStateSupplier and
            // stored once. It is never rebuilt, even though the scroll effects are keyed on
            // listState.
            cached9 = l2.s_2.k(ChatSelectionStateSupplier(listState, 0))
            composer.i0(cached9)
        }
        val isAtBottom = cached9 as v2_2<Boolean>
        composer.p(false)

        // Merge messages and call entries chronologically and insert a date header whenever the day changes.
        composer.X(-600346317)
        // The list is rebuilt only on the first pass or when the messages or call-entry check
        // reports a change. Date labels are computed against the clock at rebuild time, so they
        // stay as computed until one of those inputs changes.
        val itemsChanged = composer.f(messages) or composer.f(callMessagesValue)
        var cachedItems = composer.L()
        if (itemsChanged || cachedItems === empty) {
            val timedItems = ArrayList<TimedItem>()
            for (message in messages) {
                // Texts starting with SYSTEM: become system notices with the same timestamp.
                // Exactly SYSTEM:IDENTITY_RESET gets the fixed security-code text. Any other text
                // has its prefix stripped, so SYSTEM:Member added becomes Member added. A text
                // that merely contains SYSTEM: later on stays a normal message.
                if (message.text.startsWith("SYSTEM:")) {
                    val notice = if (message.text == "SYSTEM:IDENTITY_RESET") {
                        "Le code de s\u00e9curit\u00e9 a chang\u00e9. Les messages sont chiffr\u00e9s de bout en bout."
                    } else {
                        message.text.removePrefix("SYSTEM:")
                    }
                    timedItems.add(TimedItem(message.timestamp, ChatListItem.SystemNotice(notice, message.timestamp)))
                } else {
                    timedItems.add(TimedItem(message.timestamp, ChatListItem.MessageItem(message)))
                }
            }
            // Call entries go in after all messages. sortBy is stable, so when a message and a
            // call entry share a timestamp, the message stays first in ascending order and ends up
            // below the call entry after the list is reversed.
            for (callMessage in callMessagesValue) {
                timedItems.add(TimedItem(callMessage.timestamp, ChatListItem.CallItem(callMessage)))
            }
            timedItems.sortBy { it.timestamp }
            var items: List<ChatListItem> = emptyList()
            if (!timedItems.isEmpty()) {
                val grouped = ArrayList<ChatListItem>()
                var lastDateLabel: String? = null
                for (timedItem in timedItems) {
                    val timestamp = timedItem.timestamp
                    // Fresh calendars are made for every item, in the default time zone and
                    // locale. Today and yesterday are recomputed on each pass of the loop.
                    val calendar = Calendar.getInstance()
                    calendar.setTimeInMillis(timestamp)
                    val today = Calendar.getInstance()
                    val yesterday = Calendar.getInstance()
                    yesterday.add(Calendar.DAY_OF_YEAR, -1)
                    var dateLabel: String
                    // The checks run in this order: today gives Aujourd'hui, yesterday gives Hier,
                    // the same year and WEEK_OF_YEAR gives the weekday name, the same year
                    // otherwise gives day and month, and anything else adds the year. Because Hier
                    // is tested first, yesterday never shows its weekday name even when it falls
                    // in the current week.
                    if (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                        calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
                    ) {
                        dateLabel = "Aujourd'hui"
                    } else if (calendar.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) &&
                        calendar.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)
                    ) {
                        dateLabel = "Hier"
                    } else if (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                        calendar.get(Calendar.WEEK_OF_YEAR) == today.get(Calendar.WEEK_OF_YEAR)
                    ) {
                        // The French weekday name is formatted in lowercase, so the first
                        // character is uppercased for display, for example lundi becomes Lundi.
                        dateLabel = SimpleDateFormat("EEEE", Locale.FRENCH).format(Date(timestamp))
                        dateLabel = dateLabel.replaceFirstChar { it.uppercase() }
                    } else if (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
                        dateLabel = SimpleDateFormat("d MMMM", Locale.FRENCH).format(Date(timestamp))
                    } else {
                        dateLabel = SimpleDateFormat("d MMMM yyyy", Locale.FRENCH).format(Date(timestamp))
                    }
                    // A header is added whenever the label differs from the previous item's label.
                    // In ascending order, each day's header therefore comes before its first item.
                    // An empty input skips this loop and leaves an empty list.
                    if (dateLabel != lastDateLabel) {
                        grouped.add(ChatListItem.DateHeader(dateLabel))
                        lastDateLabel = dateLabel
                    }
                    grouped.add(timedItem.item)
                }
                items = grouped
            }
            // Newest first: the list is drawn with reverseLayout, where item 0 is the bottom edge
            // (ChatSelectionStateSupplier, the scroll to index 0), and each day's header comes above it.
            cachedItems = items.reversed()
            composer.i0(cachedItems)
        }
        val chatItems = cachedItems as List<ChatListItem>
        composer.p(false)

        composer.X(-600341484)
        // The n_2 scroll effect object is rebuilt when messages, chatItems, listState or scope
        // report a change. It captures the counters and flags stored above, so those states
        // persist across rebuilds.
        val scrollEffectChanged = composer.h(messages) or composer.h(chatItems) or composer.f(listState) or composer.h(scope)
        var scrollEffect = composer.L()
        if (scrollEffectChanged || scrollEffect === empty) {
            scrollEffect = n_2(
                messages, chatItems, listState, scope, initialScrollDone, lastSeenTimestamp, isAtBottom,
                newMessageCount, null
            )
            composer.i0(scrollEffect)
        }
        composer.p(false)
        // messages is the first argument of l2.l0_2.f here. The effect object passed with it may
        // itself be a newer instance when chatItems or listState changed.
        l2.l0_2.f(messages, composer, scrollEffect as n_2)

        composer.X(-600312662)
        val imeEffectChanged = composer.g(imeVisible) or composer.h(chatItems) or composer.h(scope) or composer.f(listState)
        var imeEffect = composer.L()
        if (imeEffectChanged || imeEffect === empty) {
            // The o_2 effect takes the keyboard flag together with the list, scope, listState,
            // initialScrollDone and isAtBottom. It is passed to l2.l0_2.f with imeVisible as its
            // first argument.
            imeEffect = o_2(imeVisible, chatItems, scope, initialScrollDone, isAtBottom, listState, null)
            composer.i0(imeEffect)
        }
        composer.p(false)
        l2.l0_2.f(imeVisible, composer, imeEffect as o_2)

        // Reading isAtBottom here makes its current value the first argument of the bottom effect
        // below.
        val atBottom = readBooleanState(isAtBottom)
        composer.X(-600305855)
        var bottomEffect = composer.L()
        if (bottomEffect === empty) {
            // The bottom effect is built once from the isAtBottom and newMessageCount states. It
            // is never rebuilt, because those state objects never change after creation.
            bottomEffect = ah.b0_2(isAtBottom, newMessageCount, null, 2)
            composer.i0(bottomEffect)
        }
        composer.p(false)
        l2.l0_2.f(atBottom, composer, bottomEffect as ah.b0_2)

        // The root surface fills q1_2.c on AppColors.background and holds ChatScreenContent2. That
        // content receives the resolved values (the ...Value locals), the shared selection and
        // dialog states, the merged chatItems, the scroll state and the context. Callbacks are
        // wrapped through oj.a_2.of or oj.c_2.of according to their arity.
        y5_2.a(
            q1_2.c, null, AppColors.background, 0L, 0.0f, 0.0f, null,
            t2.j_2.c(
                -87455072,
                ChatScreenContent2(
                    uiState, isSelectionMode, selectedCount, chatTitle, isGroup, typingUsers, oj.a_2.of(onBack), oj.c_2.of(onCallClick),
                    oj.a_2.of(onGroupInfoClick), oj.a_2.of(onContactInfoClickValue), isUploadingValue, oj.a_2.of(onDismissUploadingValue),
                    showCallBannerValue, callTargetNameValue, callDurationValue, isCallConnectedValue,
                    oj.a_2.of(onReturnToCallValue), hasActiveGroupCallValue, oj.a_2.of(onJoinGroupCallValue), isInCurrentCallValue,
                    oj.a_2.of(onOpenOngoingCallValue), selectedMessageIds, selectedCallIds, showDeleteDialog, showConfirmDialog,
                    replyTo, oj.c_2.of(onSendMessage), oj.a_2.of(onAttachClick), oj.c_2.of(onVoiceMessageReady), oj.a_2.of(onUserTyping), oj.c_2.of(onUserRecording),
                    draftTextValue, oj.c_2.of(onDraftChangeValue), membersValue, chatIdValue, oj.a_2.of(onCancelReply), oj.a_2.of(onLoadOlderMessages),
                    scope, listState, chatItems, oj.c_2.of(onSwipeToReply), oj.c_2.of(onFileClick), oj.c_2.of(onRetryMessage), isSending, context,
                    activeItemState, newMessageCount, isAtBottom
                ),
                composer
            ),
            composer, 12583302, 122
        )

        composer.X(-599670866)
        // The confirm dialog shows while showConfirmDialog is true. Its dismiss action,
        // ToggleStateAction with tag 12, is stored once. The confirm content h0_2 gets
        // onDialogConfirmValue and the same state, and the text lambda receives chatTitle.
        if (showConfirmDialog.value) {
            val containerColor = AppColors.surface
            val shape = p1.e_2.a(16f)
            composer.X(-599670859)
            var dismiss = composer.L()
            if (dismiss === empty) {
                dismiss = ToggleStateAction(showConfirmDialog, 12)
                composer.i0(dismiss)
            }
            composer.p(false)
            o4_2.a(
                dismiss as ToggleStateAction,
                t2.j_2.c(1243642136, h0_2(onDialogConfirmValue, showConfirmDialog, 0), composer), null,
                t2.j_2.c(814286550, ah.a0_2(showConfirmDialog, 6), composer), null, u0_2.i,
                t2.j_2.c(170253171, ch.k(chatTitle, 1), composer), shape, containerColor, 0L, 0L, 0L, 0.0f, null,
                composer, 102435894, 0, 15892
            )
        }
        composer.p(false)

        if (showDeleteDialog.value) {
            // The clock is read once, so every selected message is judged against the same
            // instant. Only ids present in messages are collected; a selected id that no longer
            // matches a message is ignored in this check.
            val now = System.currentTimeMillis()
            val selectedMessages = ArrayList<ChatMessageUI>()
            for (message in messages) {
                if (selectedMessageIds.value.contains(message.messageId)) {
                    selectedMessages.add(message)
                }
            }
            // Deleting for everyone is only offered for own messages younger than 15 minutes that are not deleted yet.
            val canDeleteForEveryone = selectedCallIds.value.isEmpty() && !selectedMessages.isEmpty() &&
                selectedMessages.all { it.isFromMe } &&
                selectedMessages.all { now - it.timestamp < 900000L } &&
                selectedMessages.none { it.deletedForEveryone }
            val containerColor = AppColors.surface
            val shape = p1.e_2.a(16f)
            composer.X(-599531274)
            var dismiss = composer.L()
            if (dismiss === empty) {
                // Tag 13 pairs this dismiss action with showDeleteDialog, as tag 12 does for the
                // confirm dialog. The i0_2 content receives all three delete callbacks and both
                // selection states, so it can act on the ids and clear them.
                dismiss = ToggleStateAction(showDeleteDialog, 13)
                composer.i0(dismiss)
            }
            composer.p(false)
            o4_2.a(
                dismiss as ToggleStateAction,
                t2.j_2.c(
                    -1342760113,
                    i0_2(
                        canDeleteForEveryone, onDeleteForEveryoneValue, onDeleteForMeValue, onDeleteCallEntriesValue,
                        selectedMessageIds, selectedCallIds, showDeleteDialog
                    ),
                    composer
                ),
                null, null, null, t2.j_2.c(-1930475573, ToolbarTitleContent(selectedCount, 0), composer), ChatLambdaCache.DeleteSelectedDialogLambda, shape,
                containerColor, 0L, 0L, 0L, 0.0f, null, composer, 102432822, 0, 15900
            )
        }
    }
    // The restart object takes the resolved ...Value locals but the original defaults and
    // defaults1. A rerun therefore re-resolves the same defaulted slots and reaches the same
    // cached callbacks through their keys.
    val restartScope = composer.r()
    if (restartScope != null) {
        restartScope.d = ChatContentComposable(
            uiState, chatTitle, isGroup, messages, callMessagesValue, showCallBannerValue, isSending,
            callTargetNameValue, callDurationValue, isCallConnectedValue, chatIdValue, oj.a_2.of(onReturnToCallValue), oj.a_2.of(onBack),
            oj.c_2.of(onCallClick), oj.a_2.of(onGroupInfoClick), oj.a_2.of(onContactInfoClickValue), oj.a_2.of(onDialogConfirmValue), oj.c_2.of(onSendMessage),
            oj.a_2.of(onAttachClick), isUploadingValue, oj.a_2.of(onDismissUploadingValue), oj.c_2.of(onFileClick), oj.a_2.of(onLoadOlderMessages),
            oj.c_2.of(onRetryMessage), oj.c_2.of(onVoiceMessageReady), typingUsers, oj.a_2.of(onUserTyping), oj.c_2.of(onUserRecording), replyTo, oj.c_2.of(onSwipeToReply),
            oj.a_2.of(onCancelReply), draftTextValue, oj.c_2.of(onDraftChangeValue), oj.c_2.of(onDeleteForMeValue), oj.c_2.of(onDeleteForEveryoneValue),
            oj.c_2.of(onDeleteCallEntriesValue), hasActiveGroupCallValue, oj.a_2.of(onJoinGroupCallValue), isInCurrentCallValue,
            oj.a_2.of(onOpenOngoingCallValue), membersValue, changed, changed1, changed2, changed3, defaults, defaults1
        )
    }
}

fun setBooleanState(state: a1_2<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Returns the current value of the derived state; showChatContent uses it to read isAtBottom
 * before starting the bottom effect.
 */
fun readBooleanState(state: v2_2<Boolean>): Boolean {
    return state.value
}

/**
 * Connects a ChatViewModel and an optional CallViewModel to showChatContent. It collects the
 * flows, derives the call banner and group-call flags, creates the preview and upload states, and
 * starts a chatId effect and a lifecycle effect. It builds each callback once per view model or
 * argument change, then draws the chat, two preview overlays and an optional dialog for a pending
 * message.
 */
@Suppress("UNCHECKED_CAST")
fun showCallContent(
    chatViewModel: ChatViewModel,
    callViewModel: CallViewModel?,
    chatId: String,
    onBack: () -> Unit,
    onCallClick: (Boolean) -> Unit,
    onGroupDetails: (String) -> Unit,
    onGroupCall: (String, Boolean) -> Unit,
    onReturnToCall: () -> Unit,
    onOpenContactProfile: (String, String) -> Unit,
    onDialogConfirm: () -> Unit,
    onOpenOngoingCall: () -> Unit,
    composer: l2.r_2,
    changed: Int
) {
    composer.Z(538907804)
    // The slots follow parameter order: chatViewModel 4/2, callViewModel 32/16, chatId 256/128,
    // and so on up to onDialogConfirm at 536870912/268435456. onOpenOngoingCall is the eleventh
    // parameter and gets dirty1 on its own. Every argument is checked here, so slots the caller
    // pre-filled in changed are ORed in rather than kept instead.
    val dirty = changed or (if (composer.h(chatViewModel)) 4 else 2) or (if (composer.h(callViewModel)) 32 else 16) or
        (if (composer.f(chatId)) 256 else 128) or (if (composer.h(onBack)) 2048 else 1024) or
        (if (composer.h(onCallClick)) 16384 else 8192) or (if (composer.h(onGroupDetails)) 131072 else 65536) or
        (if (composer.h(onGroupCall)) 1048576 else 524288) or (if (composer.h(onReturnToCall)) 8388608 else 4194304) or
        (if (composer.h(onOpenContactProfile)) 67108864 else 33554432) or
        (if (composer.h(onDialogConfirm)) 536870912 else 268435456)
    val dirty1 = if (composer.h(onOpenOngoingCall)) 4 else 2
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && composer.A()) {
        composer.R()
    } else {
        val messagesState = l2.s_2.g(chatViewModel.messages, composer)
        val callMessagesState = l2.s_2.g(chatViewModel.callMessages, composer)
        val chatNameState = l2.s_2.g(chatViewModel.chatName, composer)
        val isGroupState = l2.s_2.g(chatViewModel.isGroup, composer)
        val membersState = l2.s_2.g(chatViewModel.members, composer)
        val uiStateState = l2.s_2.g(chatViewModel.uiState, composer)
        val typingUsersState = l2.s_2.g(chatViewModel.typingUsers, composer)
        val replyingToState = l2.s_2.g(chatViewModel.replyingTo, composer)
        val draftTextState = l2.s_2.g(chatViewModel.inputText, composer)
        // Whether older pages remain: it reaches the reply preview's scroll (ScrollToMessageEffect's canLoadMore).
        val isSendingState = l2.s_2.g(chatViewModel.hasMoreMessagesFlow, composer)
        // With no CallViewModel, all three call-state readers are null, so the banner code below
        // falls back to no active call, an empty name, zero duration and not connected.
        val callFlow = callViewModel?.callFlow
        composer.X(-1803093949)
        val callFlowStateState = if (callFlow == null) null else l2.s_2.g(callFlow, composer)
        composer.p(false)
        val callUiFlow = callViewModel?.uiState
        composer.X(-1803091933)
        val callUiStateState = if (callUiFlow == null) null else l2.s_2.g(callUiFlow, composer)
        composer.p(false)
        val remoteVideoFlow = callViewModel?.statusFlag
        composer.X(-1803089469)
        val remoteVideoState = if (remoteVideoFlow == null) null else l2.s_2.g(remoteVideoFlow, composer)
        composer.p(false)
        val activeGroupCallState = l2.s_2.g(GroupCallRepository.callInfo, composer)
        val inCallState = l2.s_2.g(CallStateHolder.isInCall, composer)
        val callChatIdState = l2.s_2.g(CallStateHolder.currentCallChatId, composer)
        val isGroupChat = isGroupState.value
        // The join option needs a group chat whose groupId in GroupCallRepository equals this
        // chatId, while the user is not in a call. Example: being in a call keeps this false even
        // when the group call is for this chat. A one-to-one chat always gets false.
        val hasActiveGroupCall = if (isGroupChat) {
            activeGroupCallState.value?.groupId == chatId && !inCallState.value
        } else {
            false
        }
        // This is true only while CallStateHolder reports a call and its chat id equals this
        // chatId. A call in another chat leaves it false.
        val isInCurrentCall = inCallState.value && callChatIdState.value == chatId
        // A call counts as active in the OUTGOING and ACTIVE flow states. A null reader or any
        // other state gives false.
        val isCallActive = listOf(CallFlowState.OUTGOING, CallFlowState.ACTIVE).contains(callFlowStateState?.value)
        // hasVideo is false only when the call UI does not report isVideoCall == true and
        // statusFlag's value is null. Example: an active audio call with a null statusFlag value
        // shows the banner, and a video call hides it.
        val hasVideo = !((callUiStateState == null || callUiStateState.value?.isVideoCall != true) &&
            remoteVideoState?.value == null)
        val showCallBanner = isCallActive && !hasVideo
        val lifecycleOwner = composer.j(h6.e_2.a) as androidx.lifecycle.LifecycleOwner

        composer.X(-1803056454)
        var cached = composer.L()
        val empty = l2.m.a
        if (cached === empty) {
            cached = l2.s_2.q(null)
            composer.i0(cached)
        }
        // These five states are shared by several handlers below: the file-click handler writes
        // the preview and caption states, the preview overlays read them, and the upload handlers
        // and the dismiss action share isUploading.
        val imagePreviewUri = cached as a1_2<Uri?>
        var cached1 = f0.d_2.g(-1803053158, composer, false)
        if (cached1 === empty) {
            cached1 = l2.s_2.q(null)
            composer.i0(cached1)
        }
        val videoPreviewUri = cached1 as a1_2<Uri?>
        var cached2 = f0.d_2.g(-1803047715, composer, false)
        if (cached2 === empty) {
            cached2 = l2.s_2.q(null)
            composer.i0(cached2)
        }
        val previewCaption = cached2 as a1_2<Any?>
        var cached3 = f0.d_2.g(-1803043243, composer, false)
        if (cached3 === empty) {
            cached3 = l2.s_2.q(false)
            composer.i0(cached3)
        }
        val isUploading = cached3 as a1_2<Boolean>
        var cached4 = f0.d_2.g(-1803039676, composer, false)
        if (cached4 === empty) {
            cached4 = l2.s_2.q(null)
            composer.i0(cached4)
        }
        val pendingActionMessage = cached4 as a1_2<ChatMessageUI?>
        composer.p(false)

        composer.X(-1803037054)
        // chatIdDirty is 256 exactly when chatId's check returned true. It keys the chatId effect
        // here and the chatId-dependent callbacks further down.
        val chatIdDirty = dirty and 0x380
        val chatIdChanged = chatIdDirty == 256
        var chatEffect = composer.L()
        if (chatIdChanged || chatEffect === empty) {
            chatEffect = b1.e1_2(chatId, 1)
            composer.i0(chatEffect)
        }
        composer.p(false)
        // This moves chatId's slot from bits 7 to 9 down to bits 1 to 3, where showChatContent
        // expects it in changed1.
        val chatIdChangedBits = (dirty shr 6) and 0xe
        l2.l0_2.c(chatId, chatEffect as b1.e1_2, composer)

        composer.X(-1803032083)
        // The lifecycle effect holds lifecycleOwner and chatViewModel. It is rebuilt when either
        // check reports a change and is passed with lifecycleOwner as its key.
        val lifecycleEffectChanged = composer.h(chatViewModel) or composer.h(lifecycleOwner)
        var lifecycleEffect = composer.L()
        if (lifecycleEffectChanged || lifecycleEffect === empty) {
            lifecycleEffect = ah.r0_2(11, lifecycleOwner, chatViewModel)
            composer.i0(lifecycleEffect)
        }
        composer.p(false)
        l2.l0_2.c(lifecycleOwner, lifecycleEffect as ah.r0_2, composer)

        // GetMultipleContents returns a list of Uris. The result handler is rebuilt with the view
        // model, and the launcher produced from it is wrapped by MediaPickerLaunchAction as the
        // attach callback.
        val pickContract = androidx.activity.result.contract.ActivityResultContracts.GetMultipleContents()
        composer.X(-1803019275)
        val pickResultChanged = composer.h(chatViewModel)
        var onPicked = composer.L()
        if (pickResultChanged || onPicked === empty) {
            onPicked = UriImportHandler(isUploading, chatViewModel)
            composer.i0(onPicked)
        }
        composer.p(false)
        val pickLauncher = ll.i.Z(pickContract, onPicked as UriImportHandler, composer, 0)

        val fullSize = q1_2.c
        val measurePolicy = h1.p_2.d(z2.c_2.a, false)
        val keyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = z2.a_2.c(composer, fullSize)
        val nodeFactory = z3.f_2.b
        composer.b0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.l0()
        }
        l2.s_2.w(measurePolicy, composer, z3.f_2.e)
        l2.s_2.w(localMap, composer, z3.f_2.d)
        l2.s_2.o(composer, keyHash, z3.f_2.f)
        l2.s_2.s(composer, z3.f_2.g)
        l2.s_2.w(materialized, composer, z3.f_2.c)

        val uiState = uiStateState.value
        val chatName = chatNameState.value
        // An empty chat name shows Chargement... until the flow delivers a name.
        val chatTitle = if (chatName.length == 0) "Chargement..." else chatName
        val isGroup = isGroupState.value
        val messages = messagesState.value
        val callMessages = callMessagesState.value
        val isSending = isSendingState.value
        val targetName = callUiStateState?.value?.targetName ?: ""
        val callDuration = callUiStateState?.value?.callDuration ?: 0L
        val connected = callUiStateState?.value?.isConnected ?: false

        composer.X(-2121980679)
        val isGroupStateChanged = composer.f(isGroupState)
        val groupCallDirty = dirty and 0x380000
        // The call callback holds the isGroupState object, not its current value. It is rebuilt
        // when onGroupCall, isGroupState, chatId or onCallClick reports a change. 0xe000 == 16384
        // is onCallClick's high flag, and groupCallDirty == 1048576 is onGroupCall's.
        val callClickChanged = (groupCallDirty == 1048576) or isGroupStateChanged or (chatIdDirty == 256) or
            ((dirty and 0xe000) == 16384)
        var callClick = composer.L()
        if (callClickChanged || callClick === empty) {
            callClick = ch.o_2(onGroupCall, chatId, onCallClick, isGroupState)
            composer.i0(callClick)
        }
        val onCallClickAction = callClick as (Boolean) -> Unit
        composer.p(false)

        composer.X(-2121973411)
        // 0x70000 == 131072 is onGroupDetails's high flag, so the handler gets a new
        // onGroupDetails, chatId or isGroupState.
        val groupInfoChanged = composer.f(isGroupState) or ((dirty and 0x70000) == 131072) or (chatIdDirty == 256)
        var groupInfoClick = composer.L()
        if (groupInfoChanged || groupInfoClick === empty) {
            groupInfoClick = ah.p_2(onGroupDetails, chatId, isGroupState, 5)
            composer.i0(groupInfoClick)
        }
        val onGroupInfoClick = groupInfoClick as () -> Unit
        composer.p(false)

        composer.X(-2121970816)
        // 0xe000000 == 67108864 is onOpenContactProfile's high flag. The handler takes the
        // chatNameState object together with the callback and chatId.
        val contactInfoChanged = ((dirty and 0xe000000) == 67108864) or (chatIdDirty == 256) or composer.f(chatNameState)
        var contactInfoClick = composer.L()
        if (contactInfoChanged || contactInfoClick === empty) {
            contactInfoClick = ah.p_2(onOpenContactProfile, chatId, chatNameState, 6)
            composer.i0(contactInfoClick)
        }
        val onContactInfoClick = contactInfoClick as () -> Unit
        composer.p(false)

        composer.X(-2121966577)
        // Many handlers share c_2 or b_2 with the view model and differ only by the integer
        // argument. c_2 uses 0 to 7 and b_2 uses 0 to 2 in this function, so each argument must
        // stay with the parameter it is passed to. All of them are rebuilt only when the
        // chatViewModel check changes.
        val sendChanged = composer.h(chatViewModel)
        var send = composer.L()
        if (sendChanged || send === empty) {
            send = c_2(chatViewModel, 6)
            composer.i0(send)
        }
        val onSendMessage = send as (String) -> Unit
        composer.p(false)

        composer.X(-2121964688)
        val attachChanged = composer.h(pickLauncher)
        var attach = composer.L()
        if (attachChanged || attach === empty) {
            attach = MediaPickerLaunchAction(pickLauncher, 0)
            composer.i0(attach)
        }
        val onAttachClick = attach as () -> Unit
        composer.p(false)

        val uploading = isUploading.value
        composer.X(-2121961294)
        var dismissUploading = composer.L()
        if (dismissUploading === empty) {
            // Tag 14 pairs this action with isUploading. It is built once, because the state
            // object it holds never changes.
            dismissUploading = ToggleStateAction(isUploading, 14)
            composer.i0(dismissUploading)
        }
        val onDismissUploading = dismissUploading as () -> Unit
        composer.p(false)

        composer.X(-2121958005)
        val fileClickChanged = composer.h(chatViewModel)
        var fileClick = composer.L()
        if (fileClickChanged || fileClick === empty) {
            // The file-click handler receives both preview Uri states, the caption state and
            // pendingActionMessage. Those are the states that drive the two overlays and the
            // pending-message dialog below.
            fileClick = i1_2(chatViewModel, imagePreviewUri, previewCaption, videoPreviewUri, pendingActionMessage, 1)
            composer.i0(fileClick)
        }
        val onFileClick = fileClick as (String) -> Unit
        composer.p(false)

        composer.X(-2121913389)
        val loadOlderChanged = composer.h(chatViewModel)
        var loadOlder = composer.L()
        if (loadOlderChanged || loadOlder === empty) {
            loadOlder = b_2(chatViewModel, 2)
            composer.i0(loadOlder)
        }
        val onLoadOlderMessages = loadOlder as () -> Unit
        composer.p(false)

        composer.X(-2121911332)
        val retryChanged = composer.h(chatViewModel)
        var retry = composer.L()
        if (retryChanged || retry === empty) {
            retry = c_2(chatViewModel, 7)
            composer.i0(retry)
        }
        val onRetryMessage = retry as (ChatMessageUI) -> Unit
        composer.p(false)

        composer.X(-2121908733)
        val voiceChanged = composer.h(chatViewModel)
        var voice = composer.L()
        if (voiceChanged || voice === empty) {
            // The voice handler uses UriImportHandler with the view model first and isUploading
            // second, the reverse of the picker result handler above.
            voice = UriImportHandler(chatViewModel, isUploading)
            composer.i0(voice)
        }
        val onVoiceMessageReady = voice as (String) -> Unit
        composer.p(false)

        val typingUsers = typingUsersState.value
        composer.X(-2121901586)
        val typingChanged = composer.h(chatViewModel)
        var typing = composer.L()
        if (typingChanged || typing === empty) {
            typing = b_2(chatViewModel, 0)
            composer.i0(typing)
        }
        val onUserTyping = typing as () -> Unit
        composer.p(false)

        composer.X(-2121899637)
        val recordingChanged = composer.h(chatViewModel)
        var recording = composer.L()
        if (recordingChanged || recording === empty) {
            recording = c_2(chatViewModel, 0)
            composer.i0(recording)
        }
        val onUserRecording = recording as (Boolean) -> Unit
        composer.p(false)

        val replyTo = replyingToState.value
        composer.X(-2121895651)
        val swipeChanged = composer.h(chatViewModel)
        var swipe = composer.L()
        if (swipeChanged || swipe === empty) {
            swipe = c_2(chatViewModel, 1)
            composer.i0(swipe)
        }
        val onSwipeToReply = swipe as (ChatMessageUI) -> Unit
        composer.p(false)

        composer.X(-2121893324)
        val cancelReplyChanged = composer.h(chatViewModel)
        var cancelReply = composer.L()
        if (cancelReplyChanged || cancelReply === empty) {
            cancelReply = b_2(chatViewModel, 1)
            composer.i0(cancelReply)
        }
        val onCancelReply = cancelReply as () -> Unit
        composer.p(false)

        val draftText = draftTextState.value
        composer.X(-2121890035)
        val draftChanged = composer.h(chatViewModel)
        var draftChange = composer.L()
        if (draftChanged || draftChange === empty) {
            draftChange = c_2(chatViewModel, 2)
            composer.i0(draftChange)
        }
        val onDraftChange = draftChange as (String) -> Unit
        composer.p(false)

        composer.X(-2121888088)
        val deleteForMeChanged = composer.h(chatViewModel)
        var deleteForMe = composer.L()
        if (deleteForMeChanged || deleteForMe === empty) {
            deleteForMe = c_2(chatViewModel, 3)
            composer.i0(deleteForMe)
        }
        val onDeleteForMe = deleteForMe as (Set<String>) -> Unit
        composer.p(false)

        composer.X(-2121884941)
        val deleteForEveryoneChanged = composer.h(chatViewModel)
        var deleteForEveryone = composer.L()
        if (deleteForEveryoneChanged || deleteForEveryone === empty) {
            deleteForEveryone = c_2(chatViewModel, 4)
            composer.i0(deleteForEveryone)
        }
        val onDeleteForEveryone = deleteForEveryone as (Set<String>) -> Unit
        composer.p(false)

        composer.X(-2121881723)
        val deleteCallEntriesChanged = composer.h(chatViewModel)
        var deleteCallEntries = composer.L()
        if (deleteCallEntriesChanged || deleteCallEntries === empty) {
            deleteCallEntries = c_2(chatViewModel, 5)
            composer.i0(deleteCallEntries)
        }
        val onDeleteCallEntries = deleteCallEntries as (Set<String>) -> Unit
        composer.p(false)

        composer.X(-2121877359)
        // The join callback holds onGroupCall and chatId and is rebuilt when either one's slot
        // shows a change.
        val joinGroupCallChanged = (groupCallDirty == 1048576) or (chatIdDirty == 256)
        var joinGroupCall = composer.L()
        if (joinGroupCallChanged || joinGroupCall === empty) {
            joinGroupCall = b1.s_2(4, onGroupCall, chatId)
            composer.i0(joinGroupCall)
        }
        val onJoinGroupCall = joinGroupCall as () -> Unit
        composer.p(false)

        // Masks: changed is 0, so the value slots in dirty are computed fresh. changed1 carries
        // chatId's slot and moves onReturnToCall (shr 18), onBack (shr 3) and onDialogConfirm (shr
        // 9) into their dirty1 slots. changed2 = 6 marks onDismissUploading as unchanged, since it
        // is stored once. changed3 moves onOpenOngoingCall's slot from dirty1 to bits 28 to 30. No
        // default bits are passed, so every argument is used as given.
        showChatContent(
            uiState, chatTitle, isGroup, messages, callMessages, showCallBanner, isSending, targetName, callDuration,
            connected, chatId, onReturnToCall, onBack, onCallClickAction, onGroupInfoClick, onContactInfoClick,
            onDialogConfirm, onSendMessage, onAttachClick, uploading, onDismissUploading, onFileClick,
            onLoadOlderMessages, onRetryMessage, onVoiceMessageReady, typingUsers, onUserTyping, onUserRecording,
            replyTo, onSwipeToReply, onCancelReply, draftText, onDraftChange, onDeleteForMe, onDeleteForEveryone,
            onDeleteCallEntries, hasActiveGroupCall, onJoinGroupCall, isInCurrentCall, onOpenOngoingCall,
            membersState.value, composer,
            0,
            chatIdChangedBits or ((dirty shr 18) and 0x70) or ((dirty shr 3) and 0x380) or ((dirty shr 9) and 0x380000),
            6,
            (dirty1 shl 27) and 0x70000000,
            0,
            0
        )

        // Both overlays use the same enter and exit specs and the same m0_2 builder. The first
        // argument 0 goes with the image Uri and 1 with the video Uri. Each overlay shows while
        // its Uri state is non-null.
        val imagePreviewVisible = imagePreviewUri.value != null
        val easing = z0.x_2.a
        y0.v_2.c(
            imagePreviewVisible, fullSize,
            y0.k0.e(z0.d_2.r(350, 0, easing, 2), 0.3f, 4).a(y0.k0.c(z0.d_2.r(200, 0, null, 6), 2)),
            y0.k0.f(z0.d_2.r(300, 0, easing, 2), 4).a(y0.k0.d(z0.d_2.r(200, 0, null, 6), 2)), null,
            t2.j_2.c(-403020034, m0_2(0, imagePreviewUri, previewCaption, chatViewModel), composer),
            composer, 196656, 16
        )
        y0.v_2.c(
            videoPreviewUri.value != null, fullSize,
            y0.k0.e(z0.d_2.r(350, 0, easing, 2), 0.3f, 4).a(y0.k0.c(z0.d_2.r(200, 0, null, 6), 2)),
            y0.k0.f(z0.d_2.r(300, 0, easing, 2), 4).a(y0.k0.d(z0.d_2.r(200, 0, null, 6), 2)), null,
            t2.j_2.c(-333003609, m0_2(1, videoPreviewUri, previewCaption, chatViewModel), composer),
            composer, 196656, 16
        )

        // The dialog exists while pendingActionMessage holds a message. Its dismiss action and its
        // u0_2-style content both get the view model, that message and the state, so they can
        // clear it.
        val pendingMessage = pendingActionMessage.value
        composer.X(-2121787208)
        if (pendingMessage != null) {
            val containerColor = AppColors.surface
            val shape = p1.e_2.a(16f)
            composer.X(1377396505)
            // The dismiss action is rebuilt for a new pending message or view model. A stale
            // action never holds the previous message.
            val dismissChanged = composer.h(chatViewModel) or composer.h(pendingMessage)
            var dismiss = composer.L()
            if (dismissChanged || dismiss === empty) {
                dismiss = DeleteMessageAction(chatViewModel, pendingMessage, pendingActionMessage, 0)
                composer.i0(dismiss)
            }
            composer.p(false)
            o4_2.a(
                dismiss as DeleteMessageAction,
                t2.j_2.c(-641874976, ah.u0_2(chatViewModel, pendingMessage, pendingActionMessage, 2), composer),
                null, null, null, u0_2.b, t2.j_2.c(2133804645, bh.l_2(pendingMessage, 2), composer), shape,
                containerColor, 0L, 0L, 0L, 0.0f, null, composer, 102432816, 0, 15900
            )
        }
        composer.p(false)
        composer.p(true)
    }
    val restartScope = composer.r()
    if (restartScope != null) {
        // The restart object holds every argument and the caller's original changed. The dirty1
        // built for onOpenOngoingCall is recomputed on rerun.
        restartScope.d = ChatScreenLambda(
            chatViewModel, callViewModel, chatId, oj.a_2.of(onBack), oj.c_2.of(onCallClick), oj.c_2.of(onGroupDetails), oj.e_2.of(onGroupCall), oj.a_2.of(onReturnToCall),
            oj.e_2.of(onOpenContactProfile), oj.a_2.of(onDialogConfirm), oj.a_2.of(onOpenOngoingCall), changed
        )
    }
}

/**
 * Draws one day header: a full-width container with vertical spacing 12f around a y5_2 surface in
 * AppColors.surface at 0.7f strength. The surface's content lambda receives the label.
 */
fun showDateHeader(dateLabel: String, composer: l2.r_2, changed: Int) {
    composer.Z(-1172466209)
    // dateLabel is the only slot. The test passes when its check is false (value 2) and bit 0 of
    // changed is clear; any other change redraws the header.
    if ((((if (composer.f(dateLabel)) 4 else 2) or changed) and 3) == 2 && composer.A()) {
        composer.R()
    } else {
        val fillWidth = q1_2.a
        val spacing = 12f
        val modifier = h1.c_2.u(fillWidth, 0.0f, spacing, 1)
        val measurePolicy = h1.p_2.d(z2.c_2.e, false)
        val keyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = z2.a_2.c(composer, modifier)
        val nodeFactory = z3.f_2.b
        composer.b0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.l0()
        }
        l2.s_2.w(measurePolicy, composer, z3.f_2.e)
        l2.s_2.w(localMap, composer, z3.f_2.d)
        l2.s_2.o(composer, keyHash, z3.f_2.f)
        l2.s_2.s(composer, z3.f_2.g)
        l2.s_2.w(materialized, composer, z3.f_2.c)
        val background = g3.s_2.b(0.7f, AppColors.surface)
        y5_2.a(
            null, p1.e_2.a(spacing), background, 0L, 0.0f, 0.0f, null,
            t2.j_2.c(-1574541056, ch.k(dateLabel, 2), composer), composer, 12583296, 121
        )
        composer.p(true)
    }
    val restartScope = composer.r()
    if (restartScope != null) {
        restartScope.d = RenderSwitchLambda(dateLabel, changed, 0)
    }
}

/**
 * Draws the empty-chat notice with the same layout as showBlockedNotice and content u0_2.p. The
 * skip test likewise only requires changed == 0.
 */
fun showEmptyState(changed: Int, composer: l2.r_2) {
    composer.Z(-684454190)
    if (changed == 0 && composer.A()) {
        composer.R()
    } else {
        val fillWidth = q1_2.a
        val modifier = h1.c_2.s(b1.r_2.f(fillWidth, AppColors.background, g3.a0_2.b), 16f)
        val measurePolicy = h1.p_2.d(z2.c_2.e, false)
        val keyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = z2.a_2.c(composer, modifier)
        val nodeFactory = z3.f_2.b
        composer.b0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.l0()
        }
        l2.s_2.w(measurePolicy, composer, z3.f_2.e)
        l2.s_2.w(localMap, composer, z3.f_2.d)
        l2.s_2.o(composer, keyHash, z3.f_2.f)
        l2.s_2.s(composer, z3.f_2.g)
        l2.s_2.w(materialized, composer, z3.f_2.c)
        val surfaceColor = AppColors.surface
        y5_2.a(fillWidth, p1.e_2.a(12f), surfaceColor, 0L, 0.0f, 0.0f, null, u0_2.p, composer, 12583302, 120)
        composer.p(true)
    }
    val restartScope = composer.r()
    if (restartScope != null) {
        restartScope.d = ah.c_2(changed, 4)
    }
}

/**
 * Draws a short text chip. A fixed dark background and a border-like argument come from the tint,
 * and CallLambda renders the text with style and tint.
 */
fun showChatLabel(text: String, textStyle: m3.f_2?, color: Long, composer: l2.r_2, changed: Int) {
    composer.Z(-1319525473)
    var style = textStyle
    var tint = color
    // 0x190 fills the style and color slots with low flags, so the masked test (0x93 against 146 =
    // 2+16+128) depends only on the text check and bit 0 of changed. Example: the same text with
    // changed 0 gives 2|0x190, which masks to 146, so the function skips.
    if (((changed or (if (composer.f(text)) 4 else 2) or 0x190) and 0x93) == 146 && composer.A()) {
        composer.R()
    } else {
        composer.T()
        // The passed style and color survive only when bit 0 of changed is set and composer.y() is
        // false. In every other case they are replaced by g0.g_2.W() and the fixed tint value
        // before drawing.
        if ((changed and 1) != 0 && !composer.y()) {
            composer.R()
        } else {
            style = g0.g_2.W()
            tint = g3.a0_2.d(4292126803L)
        }
        composer.q()
        val modifier = h1.c_2.t(q1_2.a, 32f, 8f)
        val measurePolicy = h1.p_2.d(z2.c_2.e, false)
        val keyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = z2.a_2.c(composer, modifier)
        val nodeFactory = z3.f_2.b
        composer.b0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.l0()
        }
        l2.s_2.w(measurePolicy, composer, z3.f_2.e)
        l2.s_2.w(localMap, composer, z3.f_2.d)
        l2.s_2.o(composer, keyHash, z3.f_2.f)
        l2.s_2.s(composer, z3.f_2.g)
        l2.s_2.w(materialized, composer, z3.f_2.c)
        val background = g3.a0_2.d(4280952096L)
        y5_2.a(
            null, p1.e_2.a(12f), background, 0L, 0.0f, 0.0f, b1.r_2.a(0.5f, g3.s_2.b(0.3f, tint)),
            t2.j_2.c(-1093146722, CallLambda(style, tint, text), composer), composer, 12583296, 57
        )
        composer.p(true)
    }
    val restartScope = composer.r()
    if (restartScope != null) {
        // The restart object takes the resolved style and tint, not the textStyle and color
        // originally passed.
        restartScope.d = ah.n0_2(text, style, tint, changed, 1)
    }
}

/**
 * Draws the selection bar as a row: an entry wired to onClose, the selected count as text, and an
 * entry wired to onDelete. Each button's icon comes from ChatLambdaCache.
 */
fun showSelectionBar(selectedCount: Int, onClose: () -> Unit, onDelete: () -> Unit, composer: l2.r_2, changed: Int) {
    composer.Z(1301901780)
    // Only selectedCount is checked here. The onClose and onDelete slots (bits 4 and 7) come from
    // changed alone. Example: changed 0 with an unchanged count gives 2, which masks to 2, not
    // 146, so the bar redraws unless the caller sets 16 and 128.
    if (((changed or (if (composer.d(selectedCount)) 4 else 2)) and 0x93) == 146 && composer.A()) {
        composer.R()
    } else {
        val background = b1.r_2.f(q1_2.a, AppColors.surface, g3.a0_2.b)
        val spacing = 8f
        val modifier = h1.c_2.t(background, spacing, 4f)
        val verticalAlignment = z2.c_2.X
        val measurePolicy = l1_2.a(h1.i.a, verticalAlignment, composer, 48)
        val keyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = z2.a_2.c(composer, modifier)
        val nodeFactory = z3.f_2.b
        composer.b0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.l0()
        }
        l2.s_2.w(measurePolicy, composer, z3.f_2.e)
        l2.s_2.w(localMap, composer, z3.f_2.d)
        l2.s_2.o(composer, keyHash, z3.f_2.f)
        l2.s_2.s(composer, z3.f_2.g)
        l2.s_2.w(materialized, composer, z3.f_2.c)
        o4_2.f(onClose, null, false, null, ChatLambdaCache.CancelSelectionLambda, composer, 196614, 30)
        // The count is shown as a plain decimal string. The text modifier gets weight 1.0 through
        // w0_2 and a start offset equal to the 8f spacing.
        val countText = selectedCount.toString()
        val textColor = g3.s_2.c
        val fontSize = v.e0_2.f(18)
        val fontWeight = o4.k.f
        if (!(1.0f > 0.0)) {
            i1.a_2.a("invalid weight; must be greater than zero")
        }
        d7_2.b(
            countText, h1.c_2.w(w0_2(1.0f, true), spacing, 0.0f, 0.0f, 0.0f, 14), textColor, fontSize, null,
            fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131024
        )
        o4_2.f(onDelete, null, false, null, ChatLambdaCache.DeleteLambda, composer, 196614, 30)
        composer.p(true)
    }
    val restartScope = composer.r()
    if (restartScope != null) {
        // The restart object holds the count, the caller's changed and both callbacks unchanged.
        restartScope.d = b1.b0_2(selectedCount, changed, onClose, onDelete)
    }
}
