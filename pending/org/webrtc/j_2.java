/*
 * One object serves several unrelated callback interfaces, with the int given at construction
 * choosing what each interface method does. Some methods switch on that selector and others ignore
 * it. The long-argument apply reads certificate fields from a native handle. The page, instance
 * and object-mapping methods build or look up their result from the selector. Because a single
 * selector is shared, an instance is only meaningful for the interface its creator picked it for;
 * the other methods then fall to their default branches.
 */
package org.webrtc;

import a8.ItemListWrapper;

import bd.Transformer;

import cd.ConnectionStatus;
import cd.ItemList;
import cd.StatusDefaults;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;

import java.util.concurrent.ScheduledExecutorService;

import k4.GroupMembershipCheck;

import k7.ChatSession;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.internal.Native;

import p4.MembershipFilter;

import qd.AdhocCallRepo;

import r8.AuthFlowKt;
import r8.SkdDistributeJob;

public final class j_2 implements EglThread.ReleaseMonitor, Transformer, MembershipFilter, ChatSession, pd.InstanceFactory, FilterExceptions.ThrowingLongFunction {
    // Selects which body each implemented method executes.
    public final int a;

    public j_2(int kind) {
        this.a = kind;
    }

    @Override
    public Object apply(long context) {
        switch (this.a) {
            case 11:
                return Native.SenderCertificate_GetCertificate(context);
            case 12:
                return Native.SenderCertificate_GetSignature(context);
            case 13:
                return Native.SenderCertificate_GetSenderUuid(context);
            case 14:
                return Native.SenderCertificate_GetExpiration(context);
            case 15:
                return Native.SenderCertificate_GetSerialized(context);
            case 16:
                return Native.SenderCertificate_GetSenderE164(context);
            case 17:
                return Native.SenderCertificate_GetKey(context);
            case 18:
                return Native.SenderCertificate_GetServerCertificate(context);
            case 19:
                return Native.SenderCertificate_GetDeviceId(context);
            case 20:
                return Native.ServerCertificate_GetSignature(context);
            case 21:
                return Native.ServerCertificate_GetCertificate(context);
            default:
                return Native.ServerCertificate_GetKeyId(context);
        }
    }

    @Override
    public k7.Page[] getPages() {
        switch (this.a) {
            case 3:
                return new k7.Page[]{new p7.StartPage()};
            case 6:
                return new k7.Page[]{new q7.ListPage()};
            case 24:
                return new k7.Page[]{new r8.AuthPage()};
            case 25:
                return new k7.Page[]{new r8.CodePage()};
            case 26:
                return new k7.Page[]{new r8.DonePage()};
            case 27:
                return new k7.Page[]{new SkdDistributeJob()};
            // Every unlisted selector, such as 0, reaches this branch. It builds an AuthFlowKt
            // page from the default status, list and page config, with a zero time offset.
            default:
                s6.TimeOffset offset = new s6.TimeOffset(0L);
                ConnectionStatus status = StatusDefaults.DEFAULT;
                ItemList items = ItemList.DEFAULT;
                ItemListWrapper wrapper = new ItemListWrapper(items);
                yd.PageConfig config = h8.PageConfigs.DEFAULT;
                return new k7.Page[]{new AuthFlowKt(1, config, offset, wrapper)};
        }
    }

    @Override
    public p4.FilterResult filter(GroupMembershipCheck result) {
        // Ignores the selector, so every instance wraps the check result with the same default
        // options.
        return new p4.FilterResult(result, p4.FilterOptions.DEFAULT);
    }

    @Override
    public Object create(app.util.InstanceContainer container) {
        // Selector 7 returns executor a and selector 8 executor c. Selector 9 returns executor b
        // and selector 10 the AdhocCallRepo singleton. Any other value delegates to
        // TransportRegistrar.c with the container.
        int kind = this.a;
        if (kind != 7) {
            if (kind != 8) {
                if (kind != 9) {
                    if (kind != 10) {
                        return TransportRegistrar.c(container);
                    }
                    pd.LazyInstance lazy = ExecutorsRegistrar.a;
                    return AdhocCallRepo.INSTANCE;
                }
                pd.LazyInstance executor = ExecutorsRegistrar.b;
                return (ScheduledExecutorService) executor.get();
            }
            pd.LazyInstance executor2 = ExecutorsRegistrar.c;
            return (ScheduledExecutorService) executor2.get();
        }
        pd.LazyInstance executor3 = ExecutorsRegistrar.a;
        return (ScheduledExecutorService) executor3.get();
    }

    @Override
    public boolean onRelease(EglThread thread) {
        // Ignores the selector and delegates the release decision to EglThread.b for every
        // instance.
        return EglThread.b(thread);
    }

    @Override
    public Object apply(Object input) {
        switch (this.a) {
            case 2:
                p6.KeyValue pair = (p6.KeyValue) input;
                // For selector 2 the pair is formatted as key, colon, space, value; for example,
                // key "a" and value 1 give "a: 1".
                return pair.key + ": " + pair.value;
            // Every other selector treats the input as an r6.Record, so an input of another type
            // throws ClassCastException.
            default:
                return ((r6.Record) input).value;
        }
    }
}
