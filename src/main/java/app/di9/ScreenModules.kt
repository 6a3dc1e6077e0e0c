package app.di9

import android.os.Bundle
import app.history.state.TargetFilterViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.instance.FactoryInstanceFactory as a_2
import targets.filter.VeldaNixViewModel

object ScreenModules {

    // Каждая запись регистрирует фабрику с корневым квалификатором области.
    val modules = j10.a_2().apply {

        // Both entries use the Factory kind. Each lambda passes its argument straight to the
        // constructor.
        a(a_2(f10.b_2(m10.a_2.e, TargetFilterViewModel::class, {
            TargetFilterViewModel(it)
        }, f10.d_2.Factory)))

        a(a_2(f10.b_2(m10.a_2.e, VeldaNixViewModel::class, {
            // The filter screen passes its arguments bundle: the ids chosen so far, a page of 20.
            VeldaNixViewModel(
                androidApplication(),
                20,
                it.getOrNull<Bundle>()?.getStringArray("selectedTargetIdArray")?.toList() ?: emptyList()
            )
        }, f10.d_2.Factory)))

    }
}
