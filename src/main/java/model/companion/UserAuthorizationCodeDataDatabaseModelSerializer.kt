package model.companion

import kotlinx.serialization.KSerializer

/** The serializer the database code names for UserAuthorizationCodeDataDatabaseModel rows. */
object UserAuthorizationCodeDataDatabaseModelSerializer :
    KSerializer<UserAuthorizationCodeDataDatabaseModel> by UserAuthorizationCodeDataDatabaseModel.serializer()
