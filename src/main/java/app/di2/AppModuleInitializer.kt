/*
 * Sets up the app's Kodein container and runs several SQLDelight write sequences through one
 * function object. The integer kind picks the branch, and the three constructor slots carry that
 * branch's inputs. Kind 0 takes a DI.Builder as its argument, binds configuration values, HTTP
 * clients, a dispatcher and stores, then imports the remaining modules. Kind 1 resolves a Kodein
 * Singleton, and kinds 2 to 6 and every other value write rows while ignoring the argument. After
 * each write statement, notifyTables is called with the same identifier so that queries on the
 * touched table are notified. The top-level helpers wrap Kodein's Singleton and Bind with the
 * defaults used by the container setup.
 */
package app.di2

import android.content.Context
import database.authorization.UserAuthorizationDataDatabaseModel
import model.companion.UserAuthorizationCodeDataDatabaseModel
import api.serial.BalanceHistoryDatabaseModel
import app.di6.AppKodein
import app.bindings.UseCaseModules
import app.data.mapping.CursorMapper as SelectorFunction
import database.CoreDatabaseQueries
import app.database.RowBinder
import database.CoreDatabaseNotifyLambda as TableNotifier
import database.StringBindStatement as ValueLambda
import app.database.VkUserInserter
import app.di6.AppKodein.Features as FeatureModule
import app.actionhistory2.HistoryStoreModule
import app.http.HttpClients
import app.instances.InstanceLambda
import org.kodein.di.DI
import org.kodein.di.bindings.BindingDI as BindingContext
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.bindings.Scope
import org.kodein.di.bindings.Singleton
import app.di6.AppKodein.ApiRepositories as ApiRepositoryModule
import org.kodein.di.DI.Builder as DiBuilder
import app.typetokens.DatabaseModuleHolder as DatabaseModules
import app.ads3.toTargetInfo
import io.ktor.client.HttpClient as ApiClient
import app.di6.AppKodein.Notifications as NotificationsModule
import app.prefs2.PreferencesStore
import app.di2.DatabaseJsonOwner as BalanceHistoryRepository
import app.actionhistory2.HistoryStoreModule as TargetRepository
import app.di2.DatabaseJsonOwner as UserAuthorizationCodeDataRepository
import app.di2.DatabaseJsonOwner as UserAuthorizationDataRepository
import kotlinx.coroutines.CoroutineDispatcher as CoroutineDispatchers
import kotlinx.coroutines.Dispatchers
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.db.SqlCursor
import app.storage.DatabaseDriverFactory as ConfigStore
import app.typetokens.ConfigTypeToken as ConfigStoreTypeToken
import app.serializers.TargetDatabaseModel
import app.typetokens.StorageModule
import app.vkuser.VkUserDatabaseModel
import com.ru.notifications.vk.core.model.target.TargetModel
import org.kodein.type.JVMTypeToken
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

/**
 * Callback whose behavior is selected by [kind]: DI container setup, lazy singleton
 * resolution, or one of the database write transactions.
 */
class AppModuleInitializer(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * The casts on first, second, third and arg are unchecked for generic element types, so a list
     * holding the wrong element type fails only when an element is read. A wrong outer type throws
     * ClassCastException at the branch's first cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Container setup: first must be a Context, second the package id and third the signature
        // hash, both later bound as strings. arg is the DI.Builder that is configured in place,
        // and the branch returns Unit.
        0 -> {
            val context = first as Context
            val packageId = second as String
            val signatureHash = third as String
            val builder = arg as DiBuilder
            val defaultScheduler = Dispatchers.Default
            val ioCoroutineDispatcher = Dispatchers.IO
            // The ping client and the main client are separate instances built with different
            // arguments, and each is bound below under its own tag.
            val pingClient = HttpClients.create(4, 4, 4, 4)
            val client = HttpClients.create(30, 30, 30, 30)
            val applicationContext = context.applicationContext
            // Opens the preference file named after the package name plus _preferences, in private
            // mode (0). The !! turns a null result into a NullPointerException before anything has
            // been bound.
            val sharedPreferences = applicationContext.getSharedPreferences(
                applicationContext.packageName + "_preferences",
                0,
            )!!
            val preferencesStore = PreferencesStore(sharedPreferences)
            val configStore = ConfigStore(context)
            // Every binding below uses this builder's context type and the builder's scope. A
            // singleton's creator runs when the value is first retrieved, not while the bindings
            // are declared here.
            val contextType = builder.contextType

            // Each binding repeats four steps: pick a creator, read the builder scope, take a type
            // token from a TypeReference subclass's superType, then bind under a tag. Retrieval
            // needs both the type and the tag, for example the list type together with
            // default_base_url_list.
            val baseUrlListCreator = SelectorFunction(23)
            val baseUrlListScope = builder.scope
            val baseUrlListType = GenericJVMTypeTokenDelegate(
                typeToken(StringListTypeToken().superType) as JVMTypeToken<List<*>>,
                List::class.java,
            )
            builder.bind(
                "default_base_url_list",
                SingletonDefinition(baseUrlListScope, contextType, baseUrlListType, baseUrlListCreator),
            )

            val databaseNameCreator = SelectorFunction(28)
            val databaseNameScope = builder.scope
            val databaseNameType = GenericJVMTypeTokenDelegate(
                typeToken(StringTypeToken().superType) as JVMTypeToken<String>,
                String::class.java,
            )
            builder.bind(
                "database_name",
                SingletonDefinition(databaseNameScope, contextType, databaseNameType, databaseNameCreator),
            )

            // The package id passed in as second is handed to this creator, so the bound string
            // comes from the caller of kind 0 rather than from the Context.
            val packageIdCreator = ValueLambda(packageId, 8)
            val packageIdScope = builder.scope
            val packageIdType = GenericJVMTypeTokenDelegate(
                typeToken(StringTypeTokenAlt().superType) as JVMTypeToken<String>,
                String::class.java,
            )
            builder.bind(
                "application_package_id",
                SingletonDefinition(packageIdScope, contextType, packageIdType, packageIdCreator),
            )

            val versionCreator = SelectorFunction(29)
            val versionScope = builder.scope
            val versionType = GenericJVMTypeTokenDelegate(
                typeToken(StringTypeTokenAltTwo().superType) as JVMTypeToken<String>,
                String::class.java,
            )
            builder.bind(
                "application_version",
                SingletonDefinition(versionScope, contextType, versionType, versionCreator),
            )

            val buildCreator = AppKodein.buildNumber
            val buildScope = builder.scope
            val buildType = GenericJVMTypeTokenDelegate(
                typeToken(IntegerTypeToken().superType) as JVMTypeToken<Int>,
                Int::class.javaObjectType,
            )
            builder.bind(
                "application_build",
                SingletonDefinition(buildScope, contextType, buildType, buildCreator),
            )

            // The signature hash from third goes through the same creator wrapper as the package
            // id, with its own selector value.
            val signatureHashCreator = ValueLambda(signatureHash, 7)
            val signatureHashScope = builder.scope
            val signatureHashType = GenericJVMTypeTokenDelegate(
                typeToken(StringTypeTokenAltThree().superType) as JVMTypeToken<String>,
                String::class.java,
            )
            builder.bind(
                "application_signature_hash",
                SingletonDefinition(signatureHashScope, contextType, signatureHashType, signatureHashCreator),
            )

            // The three logging flags below follow the same pattern as development: each is a
            // Boolean singleton told apart only by its tag.
            val developmentCreator = SelectorFunction(24)
            val developmentScope = builder.scope
            val developmentType = GenericJVMTypeTokenDelegate(
                typeToken(BooleanTypeToken().superType) as JVMTypeToken<Boolean>,
                Boolean::class.javaObjectType,
            )
            builder.bind(
                "development",
                SingletonDefinition(developmentScope, contextType, developmentType, developmentCreator),
            )

            val loggingCreator = SelectorFunction(25)
            val loggingScope = builder.scope
            val loggingType = GenericJVMTypeTokenDelegate(
                typeToken(BooleanTypeTokenAlt().superType) as JVMTypeToken<Boolean>,
                Boolean::class.javaObjectType,
            )
            builder.bind(
                "logging_enabled",
                SingletonDefinition(loggingScope, contextType, loggingType, loggingCreator),
            )

            val errorLoggingCreator = SelectorFunction(26)
            val errorLoggingScope = builder.scope
            val errorLoggingType = GenericJVMTypeTokenDelegate(
                typeToken(BooleanTypeTokenAltTwo().superType) as JVMTypeToken<Boolean>,
                Boolean::class.javaObjectType,
            )
            builder.bind(
                "logging_errors_enabled",
                SingletonDefinition(errorLoggingScope, contextType, errorLoggingType, errorLoggingCreator),
            )

            val apiLoggingCreator = SelectorFunction(27)
            val apiLoggingScope = builder.scope
            val apiLoggingType = GenericJVMTypeTokenDelegate(
                typeToken(FlagTypeToken(0).superType) as JVMTypeToken<Boolean>,
                Boolean::class.javaObjectType,
            )
            builder.bind(
                "logging_api_enabled",
                SingletonDefinition(apiLoggingScope, contextType, apiLoggingType, apiLoggingCreator),
            )

            // Only the IO dispatcher is bound here, and without a tag, so a CoroutineDispatcher is
            // resolved by type alone.
            val dispatchersCreator = InstanceLambda(ioCoroutineDispatcher, 8)
            val dispatchersScope = builder.scope
            val dispatchersType = GenericJVMTypeTokenDelegate(
                typeToken(UserSettingsTypeToken(0).superType) as JVMTypeToken<CoroutineDispatchers>,
                CoroutineDispatchers::class.java,
            )
            // A null tag makes this the untagged binding for its type. A second untagged
            // CoroutineDispatcher binding, here or in an imported module, conflicts with this one.
            builder.bind(
                null,
                SingletonDefinition(dispatchersScope, contextType, dispatchersType, dispatchersCreator),
            )

            // SingletonBinding returns the client that was already built, so every retrieval under
            // http_client_ping yields that one instance.
            val pingClientCreator = SingletonBinding(pingClient, 0)
            val pingClientScope = builder.scope
            val pingClientType = GenericJVMTypeTokenDelegate(
                typeToken(ClientTypeToken(0).superType) as JVMTypeToken<ApiClient>,
                ApiClient::class.java,
            )
            builder.bind(
                "http_client_ping",
                SingletonDefinition(pingClientScope, contextType, pingClientType, pingClientCreator),
            )

            // Same as the ping client but tagged http_client. Both bindings share the HttpClient
            // type, so the tag alone decides which instance a caller gets.
            val clientCreator = SingletonBinding(client, 1)
            val clientScope = builder.scope
            val clientType = GenericJVMTypeTokenDelegate(
                typeToken(HttpClientTypeToken(0).superType) as JVMTypeToken<ApiClient>,
                ApiClient::class.java,
            )
            builder.bind(
                "http_client",
                SingletonDefinition(clientScope, contextType, clientType, clientCreator),
            )

            // The PreferencesStore and the config store were created eagerly above. These untagged
            // bindings hand out those existing objects, resolved by type.
            val preferencesCreator = InstanceLambda(preferencesStore, 9)
            val preferencesScope = builder.scope
            val preferencesType = GenericJVMTypeTokenDelegate(
                typeToken(PreferencesStoreTypeToken().superType) as JVMTypeToken<PreferencesStore>,
                PreferencesStore::class.java,
            )
            builder.bind(
                null,
                SingletonDefinition(preferencesScope, contextType, preferencesType, preferencesCreator),
            )

            val configStoreCreator = InstanceLambda(configStore, 10)
            val configStoreScope = builder.scope
            val configStoreType = GenericJVMTypeTokenDelegate(
                typeToken(ConfigStoreTypeToken(0).superType) as JVMTypeToken<ConfigStore>,
                ConfigStore::class.java,
            )
            builder.bind(
                null,
                SingletonDefinition(configStoreScope, contextType, configStoreType, configStoreCreator),
            )

            // Modules are imported only after the local bindings are declared. Kodein rejects
            // importing the same module twice into one builder.
            builder.import(CoreModules.coroutineModule)
            builder.import(CoreModules.crashlyticsControllerModule)
            builder.import(CoreModules.jsonModule)
            builder.import(UseCaseModules.useCaseModule)
            builder.import(StorageModule.module)
            builder.import(ApiRepositoryModule.module)
            builder.import(DatabaseModules.databaseModule)
            builder.import(HistoryStoreModule.module)
            builder.import(FeatureModule.module)
            builder.import(NotificationsModule.module)
            // Returns Unit because the builder has been changed in place and there is nothing else
            // to return.
            Unit
        }
        // Lazy singleton resolution: first holds the cached registry, second the
        // Singleton, third the BindingContext. Kodein's own Singleton factory does the scope
        // registry lookup and the (double-checked, when synchronized) creation and caching; the
        // registry is cached by the scope itself, so first is no longer read.
        1 -> {
            val binding = second as Singleton<Any, Any>
            val context = third as BindingContext<Any>
            // The key pairs the singleton's context and created types with a Unit argument type
            // and no tag, matching a no-argument binding. The resulting factory is invoked once
            // with Unit.
            binding.getFactory(DI.Key(binding.contextType, TypeToken.Unit, binding.createdType, null), context)
                .invoke(Unit)
        }
        // Replaces the whole BalanceHistory table: one unconditional DELETE, then one INSERT per
        // model, so an empty list leaves the table empty. With three models this runs four
        // statements and four notifyTables calls.
        2 -> {
            val queries = first as CoreDatabaseQueries
            val models = second as ArrayList<BalanceHistoryDatabaseModel>
            val repository = third as BalanceHistoryRepository
            // The identifier given to execute is given again to notifyTables, which pairs each
            // statement with its notification.
            queries.driver.execute(1146303320, "DELETE FROM BalanceHistory", 0, null)
            queries.notifyTables(1146303320, TableNotifier(queries, 2))
            for (model in models) {
                val id = model.id
                // The whole model is stored as JSON through the repository's Json, while id and
                // created are also written to their own columns.
                val jsonString = repository.json.encodeToString(BalanceHistoryDatabaseModel.serializer(), model)
                val created = model.created
                // This is a plain INSERT, not INSERT OR REPLACE, so how duplicate ids within one
                // list behave depends on the table's constraints.
                queries.driver.execute(
                    1116670462,
                    "INSERT INTO BalanceHistory(id, json_string, created)\nVALUES(?, ?, ?)",
                    3,
                    RowBinder(2, id, jsonString, created),
                )
                queries.notifyTables(1116670462, TableNotifier(queries, 22))
            }
            Unit
        }
        // The same delete-all-then-insert sequence as kind 2, applied to the Target table with
        // TargetDatabaseModel serialization.
        3 -> {
            val queries = first as CoreDatabaseQueries
            val models = second as ArrayList<TargetDatabaseModel>
            val repository = third as TargetRepository
            queries.driver.execute(1990198993, "DELETE FROM Target", 0, null)
            queries.notifyTables(1990198993, TableNotifier(queries, 17))
            for (model in models) {
                val id = model.id
                val jsonString = repository.json.encodeToString(TargetDatabaseModel.serializer(), model)
                val created = model.created
                queries.driver.execute(
                    -401087625,
                    "INSERT INTO Target(id, json_string, created)\nVALUES(?, ?, ?)",
                    3,
                    RowBinder(1, id, jsonString, created),
                )
                queries.notifyTables(-401087625, TableNotifier(queries, 8))
            }
            Unit
        }
        // Updates stored targets in place. It reads every Target id once, then rewrites the JSON
        // and created value of each incoming TargetModel whose id is among them.
        4 -> {
            val queries = first as CoreDatabaseQueries
            val targets = second as List<TargetModel>
            val repository = third as TargetRepository
            // The query is built and executed on the spot, and SelectorFunction(11) maps each
            // cursor row to an id string.
            val existingIds = Query(
                -346264461,
                queries.selectTargetIdListQueries,
                queries.driver,
                "CoreDatabase.sq",
                "selectTargetIdList",
                "SELECT id\nFROM Target",
                SelectorFunction(11) as (SqlCursor) -> String,
            ).executeAsList()
            // Only targets that are already stored get updated.
            for (model in targets) {
                // A linear scan of the stored ids runs for each target, so cost grows with stored
                // ids times incoming targets. For example, stored [a, b] and incoming [b, c]
                // update only b; c is skipped with no insert.
                val existingId = existingIds.firstOrNull { it == model.id }
                if (existingId != null) {
                    // Only matching targets are converted. The converted model's id, not the
                    // TargetModel's, is the value bound in the WHERE clause.
                    val databaseModel = model.toTargetInfo()
                    val id = databaseModel.id
                    val jsonString = repository.json.encodeToString(TargetDatabaseModel.serializer(), databaseModel)
                    val created = databaseModel.created
                    // RowBinder receives its values in placeholder order: json_string, created,
                    // then id for the WHERE clause.
                    queries.driver.execute(
                        -2095411833,
                        "UPDATE Target\nSET json_string = ?, created = ?\nWHERE id = ?",
                        3,
                        RowBinder(jsonString, created, id),
                    )
                    queries.notifyTables(-2095411833, TableNotifier(queries, 7))
                }
            }
            Unit
        }
        // Replaces a single UserAuthorizationCodeData row: a DELETE with one id parameter, then an
        // INSERT OR REPLACE of the serialized model.
        5 -> {
            val queries = first as CoreDatabaseQueries
            val repository = second as UserAuthorizationCodeDataRepository
            val model = third as UserAuthorizationCodeDataDatabaseModel
            val driver = queries.driver
            // The DELETE's single parameter is bound inside SelectorFunction(10), which is invoked
            // on the statement.
            driver.execute(1740781559, "DELETE FROM UserAuthorizationCodeData\nWHERE id = ?", 1) { SelectorFunction(10).invoke(this) }
            queries.notifyTables(1740781559, TableNotifier(queries, 6))
            val jsonString = repository.json.encodeToString(UserAuthorizationCodeDataDatabaseModel.serializer(), model)
            // INSERT OR REPLACE overwrites a row with a conflicting key instead of failing, and
            // the binder receives the JSON built just above.
            driver.execute(
                1082972191,
                "INSERT OR REPLACE INTO UserAuthorizationCodeData(id, json_string)\nVALUES(?, ?)",
                2,
            ) { ValueLambda(jsonString, 3).invoke(this) }
            queries.notifyTables(1082972191, TableNotifier(queries, 16))
            Unit
        }
        // The same delete-then-upsert sequence as kind 5, applied to UserAuthorizationData with
        // its own serializer and binder selectors.
        6 -> {
            val queries = first as CoreDatabaseQueries
            val repository = second as UserAuthorizationDataRepository
            val model = third as UserAuthorizationDataDatabaseModel
            val driver = queries.driver
            driver.execute(43497962, "DELETE FROM UserAuthorizationData\nWHERE id = ?", 1) { SelectorFunction(13).invoke(this) }
            queries.notifyTables(43497962, TableNotifier(queries, 24))
            val jsonString = repository.json.encodeToString(UserAuthorizationDataDatabaseModel.serializer(), model)
            driver.execute(
                -1642714990,
                "INSERT OR REPLACE INTO UserAuthorizationData(id, json_string)\nVALUES(?, ?)",
                2,
            ) { ValueLambda(jsonString, 5).invoke(this) }
            queries.notifyTables(-1642714990, TableNotifier(queries, 23))
            Unit
        }
        else -> {
            // Any kind other than 0 to 6, negatives included, lands here. first is the queries,
            // second a database_type value and third the users to store under it.
            val queries = first as CoreDatabaseQueries
            val databaseType = second as String
            val users = third as ArrayList<VkUserDatabaseModel>
            val driver = queries.driver
            // Only rows of this database_type are deleted, so users stored under other types
            // survive. An empty users list simply clears this type.
            driver.execute(1819343564, "DELETE FROM VkUser\nWHERE database_type = ?", 1) { ValueLambda(databaseType, 4).invoke(this) }
            queries.notifyTables(1819343564, TableNotifier(queries, 20))
            for (user in users) {
                val id = user.id
                val screenName = user.screenName
                val firstName = user.firstName
                val lastName = user.lastName
                val sex = user.sex
                val photo = user.photo
                // VkUserInserter binds the seven placeholders in column order. INSERT OR REPLACE
                // lets a key conflict overwrite the earlier row instead of failing.
                driver.execute(
                    -335446522,
                    "INSERT OR REPLACE INTO VkUser(database_type, id, screen_name, first_name, last_name, sex, photo)\nVALUES(?, ?, ?, ?, ?, ?, ?)",
                    7,
                    VkUserInserter(databaseType, id, screenName, firstName, lastName, sex, photo),
                )
                queries.notifyTables(-335446522, TableNotifier(queries, 11))
            }
            Unit
        }
    }
}

/** Kodein's Singleton as the container setup binds it: no explicit context or reference maker, synchronized. */
@Suppress("UNCHECKED_CAST")
internal fun SingletonDefinition(scope: Scope<Any>, contextType: TypeToken<Any>, createdType: TypeToken<*>, creator: Function1<*, *>) =
    Singleton(scope, contextType, false, createdType as TypeToken<Any>, null, true, creator as NoArgBindingDI<Any>.() -> Any)

/** The tagged binding, not overriding (Kodein's DI.Builder.Bind). */
@Suppress("UNCHECKED_CAST")
internal fun DiBuilder.bind(tag: Any?, binding: DIBinding<*, *, *>) = Bind(tag, null, binding as DIBinding<*, *, Any>)

/**
 * What generic<T>() builds; Kodein's delegate class is internal, and the token of a TypeReference's
 * superType already keeps the generic arguments and the raw class.
 */
private fun <T : Any> GenericJVMTypeTokenDelegate(token: JVMTypeToken<T>, @Suppress("UNUSED_PARAMETER") rawType: Class<*>): TypeToken<T> = token
