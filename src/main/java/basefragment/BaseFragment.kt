package basefragment

/**
 * The targets and TalreLor screens name the tab screens' base fragment here; it is app.base.BaseFragment.
 */
typealias BaseFragment<VB> = app.base.BaseFragment<VB>
