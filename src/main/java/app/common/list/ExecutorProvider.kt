/*
 * Implements jb.f_2: e looks up an Executor in the given container, passes it to e0_2.p and
 * returns that result. The executorType value picks the lookup key. 0, 1 and 2 select ib.a_2,
 * ib.c_2 and ib.b_2, and any other value selects ib.d_2. The four shared companion instances cover
 * types 0 to 3.
 */
package app.common.list

import az.e0_2
import e9.s_2
import java.util.concurrent.Executor

class ExecutorProvider(private val executorType: Int) : jb.f_2 {

    override fun e(container: s_2): Any = when (executorType) {
        0 -> e0_2.p(container.e(jb.s_2(ib.a_2::class.java, Executor::class.java)) as Executor)
        1 -> e0_2.p(container.e(jb.s_2(ib.c_2::class.java, Executor::class.java)) as Executor)
        2 -> e0_2.p(container.e(jb.s_2(ib.b_2::class.java, Executor::class.java)) as Executor)
        else -> e0_2.p(container.e(jb.s_2(ib.d_2::class.java, Executor::class.java)) as Executor)
    }

    companion object {
        @JvmField
        val EXECUTOR_0: ExecutorProvider = ExecutorProvider(0)

        @JvmField
        val EXECUTOR_1: ExecutorProvider = ExecutorProvider(1)

        @JvmField
        val EXECUTOR_2: ExecutorProvider = ExecutorProvider(2)

        @JvmField
        val EXECUTOR_3: ExecutorProvider = ExecutorProvider(3)
    }
}
