package targetdetaileddi

import di.account.AccountDiModules

/** Koin module of the target details screen (TalreLorFragment): the first commit's AccountDiModules. */
val talreLorModule = AccountDiModules.diModule
