package app.di2

import org.kodein.di.bindings.NoArgBindingDI

/**
 * The creator of the "application_build" binding: the version code (AndroidManifest versionCode).
 */
class BuildNumberFactory(val kind: Int) : (NoArgBindingDI<*>) -> Int {
    override fun invoke(p1: NoArgBindingDI<*>): Int = 236
}
