/*
 * Turns an Executor fetched from the given scope into a coroutine dispatcher, with the index fixed
 * at construction choosing which qualifier class keys the lookup. The companion object holds one
 * shared instance for each index from 0 to 3, so callers pick one of those instead of building a
 * provider.
 */
package app.di

import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor
import ld.a_2
import ld.b_2
import ld.c_2
import ld.d_2
import pd.e_2
import pd.q_2

/**
 * Fournit un CoroutineDispatcher construit à partir de l'Executor
 * enregistré sous le qualificateur correspondant à l'index.
 */
class ExecutorProvider(val index: Int) : e_2 {
    
    override fun g(scope: e0.e_2): Any {
        // The indices do not follow letter order: 0 uses a_2, 1 uses c_2 and 2 uses b_2, while any
        // other value, including negatives, falls back to d_2.
        return when (index) {
            0 -> (scope.k(q_2(a_2::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            1 -> (scope.k(q_2(c_2::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            2 -> (scope.k(q_2(b_2::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            else -> (scope.k(q_2(d_2::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        }
    }
    
    companion object {
        @JvmField
        val appExecutor = ExecutorProvider(0)
        
        @JvmField
        val ioExecutor = ExecutorProvider(1)
        
        @JvmField
        val backgroundExecutor = ExecutorProvider(2)
        
        @JvmField
        val defaultExecutor = ExecutorProvider(3)
    }
}
