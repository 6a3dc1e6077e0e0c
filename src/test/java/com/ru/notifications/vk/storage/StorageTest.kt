package com.ru.notifications.vk.storage

import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.view.View
import app.actionhistory2.HistoryStoreModule
import app.storage.DatabaseProvider
import app.userdetails.UserDetailsRepositoryHolder
import backend.obj
import com.ru.notifications.vk.R
import com.ru.notifications.vk.TestHost
import com.ru.notifications.vk.core.model.target.TargetModel
import java.io.File
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * What the program keeps on the device: core.db (its own container opens it) and the preference file,
 * read from the files themselves and back through the program's own classes.
 */
@RunWith(RobolectricTestRunner::class)
class StorageTest {
    @After
    fun stopContainer() = GlobalContext.stopKoin()

    private lateinit var activity: Activity

    /** Starts the program with two targets on the server and signs in with the VK code 111111 as the code sheet does. */
    private fun signedInWithTargets() {
        activity = TestHost.launch { state ->
            val user = state.vk.userByCode("111111")!!
            val acc = state.credit(user.id, 10)
            state.addTarget(acc, obj("l" to "anna_smirnova"))
            state.addTarget(acc, obj("l" to "petr_ivanov"))
        }.get()
        TestHost.signInWithCode("111111")
        TestHost.await { TestHost.find(activity, "Анна Смирнова") != null && TestHost.find(activity, "Пётр Иванов") != null }
    }

    /** The rows of [table] in the core.db file, each as column name -> value. */
    private fun rows(table: String): List<Map<String, String?>> {
        val file = RuntimeEnvironment.getApplication().getDatabasePath("core.db")
        val db = SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)
        try {
            db.rawQuery("SELECT * FROM $table", null).use { c ->
                val rows = ArrayList<Map<String, String?>>()
                while (c.moveToNext()) rows += (0 until c.columnCount).associate { c.getColumnName(it) to c.getString(it) }
                return rows
            }
        } finally {
            db.close()
        }
    }

    /** The preference file the program writes (PreferencesStore over the default SharedPreferences). */
    private fun preferenceFile(): String {
        val app = RuntimeEnvironment.getApplication()
        return File(app.dataDir, "shared_prefs/${app.packageName}_preferences.xml").let { if (it.exists()) it.readText() else "" }
    }

    private fun preferences() = RuntimeEnvironment.getApplication().let {
        it.getSharedPreferences(it.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    private fun storedTargets(): List<TargetModel> {
        val di = TestHost.container.kodein.direct
        val cache = di.instance<HistoryStoreModule>()
        @Suppress("UNCHECKED_CAST")
        return runBlocking { di.instance<DatabaseProvider>().runWithRetry({ q -> cache.readAll(q) }, null) as List<TargetModel> }
    }

    @Test
    fun signingInAndLoadingTargetsLeavesTheTargetRowsAndTheSessionKeysOnDisk() {
        signedInWithTargets()
        val account = TestHost.backend.state.accounts.getValue("1001")
        // Target: one row per loaded target, its JSON under the snake_case keys the database serializer reads.
        TestHost.await { rows("Target").size == 2 }
        val byId = rows("Target").associateBy { it["id"] }
        assertEquals(account.targets.keys, byId.keys)
        account.targets.values.forEach { t ->
            assertEquals(t.created.toString(), byId.getValue(t.id)["created"])
            assertTrue(byId.getValue(t.id)["json_string"]!!.contains("\"screen_name\":\"${t.vk.screenName}\""))
        }
        // Read back through the program's own cache: what was written is what is read.
        assertEquals(setOf("Анна Смирнова", "Пётр Иванов"), storedTargets().map { it.fullName }.toSet())
        // The preference file holds the session and the API settings under their class-prefixed keys.
        val session = TestHost.backend.state.installations.values.single { it.accountId == "1001" }
        TestHost.await {
            preferenceFile().let { xml ->
                listOf(
                    "<string name=\"AuthPreferences_user_id\">1001</string>",
                    "<string name=\"AuthPreferences_application_id\">${session.id}</string>",
                    "name=\"AuthPreferences_access_token\"",
                    "name=\"AuthPreferences_refresh_token\"",
                    "name=\"ApiPreferences_base_url_list_v3\"",
                    "<string name=\"VkPreferences_vk_application_id\">${TestHost.backend.state.vk.vkAppId}</string>",
                ).all { it in xml }
            }
        }
    }

    @Test
    fun theProfileTabKeepsTheUserItLoadedAndReadsItBack() {
        signedInWithTargets()
        activity.findViewById<View>(R.id.nav_settings)!!.performClick()
        TestHost.await { TestHost.find(activity, "Иван Петров") != null }
        TestHost.await { rows("UserDetailed").size == 1 }
        val row = rows("UserDetailed").single()
        assertEquals("1001", row["vk_id"])
        assertEquals("m", row["sex"])
        assertEquals("10", row["balance"])
        // Read back through the profile's own cache use case.
        val holder = TestHost.container.kodein.direct.instance<UserDetailsRepositoryHolder>()
        val user = runBlocking { holder().toList() }.single()
        assertEquals(row["id"], user.id)
        assertEquals("Иван Петров", user.fullName)
        assertEquals(10L, user.balance)
    }

    @Test
    fun logoutEmptiesCoreDbAndRemovesTheSessionAndSettingKeys() {
        signedInWithTargets()
        activity.findViewById<View>(R.id.nav_settings)!!.performClick()
        TestHost.await { TestHost.find(activity, "Иван Петров") != null && rows("UserDetailed").size == 1 && rows("Target").size == 2 }
        preferences().edit()
            .putBoolean("NotificationPreferences_balance_notification_enabled", false)
            .putString("BalancePreferences_balance_history_last_viewed_id", "5")
            .commit()
        val oldApplicationId = TestHost.backend.state.installations.values.single { it.accountId == "1001" }.id
        val oldTokens = listOf("AuthPreferences_access_token", "AuthPreferences_refresh_token").map { preferences().getString(it, null) }
        TestHost.tap(activity, "Выйти")
        TestHost.tap(activity, "Подтвердить")
        TestHost.await { "AuthPreferences_user_id" !in preferences().all }
        TestHost.await { rows("Target").isEmpty() && rows("UserDetailed").isEmpty() }
        val keys = preferences().all.keys
        listOf(
            "AuthPreferences_user_id",
            "NotificationPreferences_balance_notification_enabled", "BalancePreferences_balance_history_last_viewed_id",
        ).forEach { assertTrue("$it stays after logout", it !in keys) }
        // the session's tokens are gone (the installation's new authorization may already have stored its own)
        listOf("AuthPreferences_access_token", "AuthPreferences_refresh_token").zip(oldTokens).forEach { (key, old) ->
            assertTrue("$key stays after logout", preferences().getString(key, null).let { it == null || it != old })
        }
        assertTrue(storedTargets().isEmpty())
        // The profile shows the signed-out state, and the installation authorizes anew, as a signed-out one.
        TestHost.await { TestHost.find(activity, "Войти") != null && TestHost.find(activity, "Иван Петров") == null }
        TestHost.await { preferences().getString("AuthPreferences_application_id", null).let { it != null && it != oldApplicationId } }
        assertNull(TestHost.backend.state.installations[preferences().getString("AuthPreferences_application_id", null)]!!.accountId)
    }
}
