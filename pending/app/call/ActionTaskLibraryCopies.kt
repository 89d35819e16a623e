// Library copies split from src/main/java/app/call/ActionTask.kt: variant 4 with its constructor
// (WorkManager's foreground updater: setForegroundAsync moving a running work to the foreground
// service) and the else variant (a Compose animation restarting when its initial or target value
// changes); the real libraries do this work, so they are not built. No app code constructs these
// variants.
// The constructor and the `when` arms below are moved verbatim from ActionTask, where first to
// fourth are the task's fields. Imports only these variants used:
import android.content.Context
import android.content.Intent
import androidx.work.impl.foreground.SystemForegroundService
import java.util.UUID

    /**
     * Always builds variant 4.
     */
    constructor(second: ja.n_2, third: UUID, fourth: aa.o_2, first: Context) :
        this(first, second, third, fourth, 4)

            4 -> {
                val d = second as ja.n_2
                val b1 = third as UUID
                val e = fourth as aa.o_2
                val c = first as Context
                val s = b1.toString()
                val workSpec = d.c.d(s)
                // Throws when no work spec exists for the id or when its b.a() check holds.
                if (workSpec == null || workSpec.b.a()) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                // Moves the enqueued work to the foreground processor and starts the foreground service.
                val processor = d.b as ba.f_2
                // Holding processor.k makes the move from g to f a single step.
                synchronized(processor.k) {
                    aa.z_2.c().d(ba.f_2.l, "Moving WorkSpec ($s) to the foreground")
                    val worker = processor.g.remove(s) as ba.g0_2?
                    if (worker != null) {
                        // The lock is created and acquired only when none is held yet.
                        if (processor.a == null) {
                            val lock = ja.k.a(processor.b)
                            processor.a = lock
                            lock.acquire()
                        }
                        processor.f.put(s, worker)
                        val startIntent = ha.b_2.a(processor.b, f0.e_2.u(worker.a_3), e)
                        e5.a_2.startForegroundService(processor.b, startIntent)
                    }
                }
                // The notify intent carries the spec id and generation, so the service can match
                // the work.
                val generationalId = f0.e_2.u(workSpec)
                val intent = Intent(c, SystemForegroundService::class.java)
                intent.action = "ACTION_NOTIFY"
                intent.putExtra("KEY_NOTIFICATION_ID", e.a)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", e.b)
                intent.putExtra("KEY_NOTIFICATION", e.c)
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.a)
                intent.putExtra("KEY_GENERATION", generationalId.b)
                c.startService(intent)
                return null
            }
            else -> {
                val c = first as Number
                val d = second as z0.d0_2
                val b1 = third as Number
                val e = fourth as z0.c0_2
                // Restarts the animation when the initial or target value changed.
                if (!c.equals(d.a) || b1 != d.b) {
                    d.a = c
                    d.b = b1
                    val c1 = d.c
                    d.e = z0.i1_2(e, c1, c, b1, null)
                    d.V.b.value = true
                    d.f = false
                    d.s = true
                }
            }
