/*
 * Adapts several static checks to one Predicate. The type value chooses which check runs, and that
 * check receives source, cast to the class it expects, together with the value under test.
 */
package mediation

import com.yandex.mobile.ads.mediation.ironsource.h
import com.yandex.mobile.ads.mediation.ironsource.i1_2
import com.yandex.mobile.ads.mediation.ironsource.i_2
import com.yandex.mobile.ads.mediation.ironsource.j1_2
import com.yandex.mobile.ads.mediation.ironsource.x_2
import com.yandex.mobile.ads.mediation.ironsource.y_2
import com.yandex.mobile.ads.mediation.maticoo.j0
import com.yandex.mobile.ads.mediation.maticoo.k0_2
import java.util.function.Predicate
import kotlin.jvm.internal.o_2

/**
 * Общий класс для нескольких предикатов адаптеров; [type] выбирает, какой из них вызывается.
 */
internal class AdapterPredicate(
    @JvmField val source: o_2,
    @JvmField val type: Int,
) : Predicate<Any?> {

    /**
     * Types 0 to 3 each pick one check, and any other value, negative ones included, falls through
     * to the last. If source is not of the class the chosen branch casts to, the cast throws
     * ClassCastException.
     */
    override fun test(t: Any?): Boolean = when (type) {
        0 -> i_2.a(source as h, t)
        1 -> j1_2.a(source as i1_2, t)
        2 -> y_2.a(source as x_2, t)
        3 -> com.yandex.mobile.ads.mediation.maticoo.i_2.a(source as com.yandex.mobile.ads.mediation.maticoo.h, t)
        else -> k0_2.a(source as j0, t)
    }
}
