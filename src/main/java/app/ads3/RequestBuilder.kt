/*
 * Builds one AdConfig snapshot on each collect call. It reads app credentials from SdkRegistry,
 * the identity body, the active network and cellular generation, SIM carrier data, session
 * counters, clock readings, privacy standards, the current SDK config, screen and device traits,
 * and optional extras from the resource loader. Each group is packed into its own holder object,
 * and all of them are then passed to AdConfig in a fixed order. The builder keeps no state of its
 * own between calls, so every call reads the device and session as they are at that moment.
 */
package app.ads3

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import carrier.CarrierInfo
import com.bumptech.glide.e_2
import connectivity.ConnectivityUtils
import display.DisplayUtil
import loader.ResourceLoader
import permission.PermissionCompat
import privacy.CoppaValue
import registry.DiRegistry
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONException
import org.json.JSONObject

class RequestBuilder(
    private val context: Context,
    private val identity: SystemInfoCollector,
    private val reachability: NetworkTypeDetector,
    private val sdkConfig: AtomicReference<*>,
    preferences: SharedPreferences?,
    private val timeSource: TimeSource,
    private val carrierBuilder: UserMapper,
    private val session: Session,
    private val privacyApi: AdExtras,
    private val amazonAdsExtras: ResourceLoader?
) {
    fun collect(): AdConfig {
        // Credentials come from the global SdkRegistry, not from any constructor argument.
        val credentials = SdkRegistry.credentials
        val appId = credentials.appId
        val appSignature = credentials.appSignature

        if (identity.currentState == null) {
            identity.refresh()
        }
        // A body already held in bodyReference is reused, and a new one is built from identity's
        // context only when that reference is null.
        val instantFacts = identity.bodyReference.get() ?: identity.buildBody(identity.context)

        val reachabilityContext = reachability.context
        val info = ConnectivityUtils.activeNetworkInfo(reachabilityContext)
        // Subtype stays 0 when there is no active network or when it is not connected.
        val getSubType: Int = if (info != null && info.isConnected) info.subtype else 0
        val generation: Int? = DiRegistry.resolve(reachability.cellularNetworkType())
        // Readable name of the connection type code
        val networkType = when (ConnectivityUtils.connectionType(reachabilityContext)) {
            // Only codes 1 to 8 are mapped, and any other code reaches the else branch and throws
            // NullPointerException, which aborts collect.
            1 -> "Unknown"
            2 -> "Ethernet"
            3 -> "WIFI"
            4 -> "Cellular_Unknown"
            5 -> "Cellular_2G"
            6 -> "Cellular_3G"
            7 -> "Cellular_4G"
            8 -> "Cellular_5G"
            else -> throw NullPointerException()
        }
        val connectionType = ConnectivityUtils.connectionType(reachabilityContext)
        // The raw code and its name are kept together, along with the subtype and the resolved
        // generation, which may be null.
        val networkMetrics = ConnectionInfo(connectionType, networkType, getSubType, generation)

        val carrierParams: CarrierInfo?
        if (PermissionCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == -1) {
            // A permission result of -1 is Android's denied value, and carrier data is then left
            // null.
            e_2.a("CarrierBuilder", "Permission READ_PHONE_STATE not granted")
            carrierParams = null
        } else {
            val telephonyManager: TelephonyManager? = try {
                // A failure to obtain the service is caught and handled like an absent manager.
                context.getSystemService("phone") as TelephonyManager?
            } catch (e: Exception) {
                e_2.d("CarrierBuilder", "Unable to retrieve TELEPHONY_SERVICE $e")
                null
            }
            // Carrier details are read only when the device has a phone type other than 0 and the
            // SIM state is 5, Android's ready state.
            if (telephonyManager != null && telephonyManager.phoneType != 0 && telephonyManager.simState == 5) {
                val simOperator = telephonyManager.simOperator
                val mnc: String?
                val mcc: String?
                if (!TextUtils.isEmpty(simOperator)) {
                    // The operator string splits after three characters, so "310260" gives mcc
                    // "310" and mnc "260". A null or empty string leaves both values null.
                    mcc = simOperator.substring(0, 3)
                    mnc = simOperator.substring(3)
                } else {
                    mcc = null
                    mnc = null
                }
                val networkOperatorName = telephonyManager.networkOperatorName
                val networkCountryIso = telephonyManager.networkCountryIso
                val phoneType = telephonyManager.phoneType
                carrierParams = CarrierInfo(mcc, mnc, networkOperatorName, networkCountryIso, phoneType)
            } else {
                carrierParams = null
            }
        }

        val sessionId = session.sessionId
        // Duration is the wall-clock milliseconds elapsed since the session's start time, so a
        // start of 1000 and a current time of 61000 give 60000.
        val sessionDuration = System.currentTimeMillis() - session.startTime
        val sessionCounter = session.sessionCounter
        val countOfThree = session.countOf(3)
        val countOfTwo = session.countOf(2)
        val countOfOne = session.countOf(1)
        // SessionInfo takes its arguments as id, counter, count of 3, duration, count of 2 and
        // count of 1, so reordering them at this call would swap fields.
        val videoUseCaseParams = SessionInfo(sessionId, sessionCounter, countOfThree, sessionDuration, countOfTwo, countOfOne)

        // Wall clock, monotonic nanoseconds and uptime are sampled one after another, so all three
        // readings come from about the same instant.
        val openRtbTimeNow = TimeInfo(System.currentTimeMillis(), System.nanoTime(), SystemClock.uptimeMillis())

        // The gdpr flag is 1 only for "1", while consentKnown is 1 for anything except "-1", so
        // "0" yields gdpr 0 and consentKnown 1.
        val gdpr = if (privacyApi.consentState() == "1") 1 else 0
        val standards = privacyApi.standards()
        val consentKnown = if (privacyApi.consentState() != "-1") 1 else 0
        val coppa = privacyApi.findStandard("coppa") as CoppaValue?
        val coppaFlag: Int? = if (coppa != null) {
            if (coppa.value as Boolean) 1 else 0
        } else {
            null
        }
        val standardsList = privacyApi.standards()
        val privacyJson: JSONObject?
        if (standardsList != null) {
            privacyJson = JSONObject()
            for (standard in standardsList) {
                val key = standard.key
                val value = standard.serializedValue()
                try {
                    privacyJson.put(key, value)
                } catch (e: JSONException) {
                    // A value that JSONObject rejects is skipped after its stack trace is printed,
                    // and the remaining standards are still added.
                    e.printStackTrace()
                }
            }
        } else {
            privacyJson = null
        }
        val privacyParams = PrivacyInfo(gdpr, standards, consentKnown, coppaFlag, privacyJson, privacyApi.consentState())

        // The reference's current value is read at call time and must be an SdkConfig, or the cast
        // throws ClassCastException.
        val config = sdkConfig.get() as SdkConfig
        val sdkParams = SdkInfo(config.configName, config.isEnabled, config.configVersion)

        val displayMetrics = context.resources.displayMetrics
        val displayWidth = displayMetrics.widthPixels
        val displayHeight = displayMetrics.heightPixels
        val realMetrics = DisplayMetrics()
        // The real metrics start as a copy of the app metrics, so without a default display the
        // real size equals the app's size. When a default display exists, getRealMetrics
        // overwrites the copy with the full display size.
        realMetrics.setTo(displayMetrics)
        val windowManager = context.getSystemService("window") as WindowManager
        val defaultDisplay = windowManager.defaultDisplay
        defaultDisplay?.getRealMetrics(realMetrics)
        val realWidth = realMetrics.widthPixels
        val realHeight = realMetrics.heightPixels
        val density = realMetrics.density
        // The dpi is sent as text, so 420 becomes "420".
        val densityDpi = "" + realMetrics.densityDpi
        val screenMetrics = context.resources.displayMetrics
        // Physical size uses the app metrics and the per-axis dpi. For example, 1080x2340 pixels
        // at 400 dpi gives 2.7 by 5.85 inches and a diagonal of about 6.44, which is below 6.5, so
        // the code is 4; a diagonal of 6.5 or more gives 5.
        val heightInches = screenMetrics.heightPixels / screenMetrics.ydpi
        val widthInches = screenMetrics.widthPixels / screenMetrics.xdpi
        val deviceDiagonalSize = if (Math.sqrt((heightInches * heightInches + widthInches * widthInches).toDouble()) >= 6.5) 5 else 4

        val res = context.resources
        val config2 = res?.configuration
        // Without a configuration the package manager is not fetched, and the platform falls back
        // to phone.
        val packageManager = if (config2 != null) context.packageManager else null

        val devicePlatform = if (config2 == null || packageManager == null) {
            "phone"
        } else {
            val uiMode = config2.uiMode and Configuration.UI_MODE_TYPE_MASK
            val screenSize = config2.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            // Branches are tested in order and the first match wins, so a device reporting the
            // television feature is classed as "tv" even if its manufacturer matches the tablet
            // check.
            when {
                // Check for Google Chrome OS (Chromebook)
                packageManager.hasSystemFeature("org.chromium.arc.device_management") ||
                        (Build.BRAND == "chromium" && Build.MANUFACTURER == "chromium") ||
                        Build.DEVICE?.matches(Regex(".+_cheets")) == true
                -> "chromebook"

                // Check for watch
                packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH) ||
                        uiMode == Configuration.UI_MODE_TYPE_WATCH
                -> "watch"

                // Check for TVs
                packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION) ||
                        uiMode == Configuration.UI_MODE_TYPE_TELEVISION
                -> "tv"

                // Check for tablets
                Build.MANUFACTURER?.equals("Amazon", ignoreCase = true) == true ||
                        screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE
                -> "tablet"

                // Default to phone
                else -> "phone"
            }
        }

        var pkgName: String? = null
        var appVers: String?
        try {
            // The package name is assigned before the lookup, so it keeps its value when
            // getPackageInfo throws, and only the version becomes null.
            pkgName = context.packageName
            val packageInfo = context.packageManager.getPackageInfo(pkgName, PackageManager.GET_META_DATA)
            appVers = packageInfo.versionName
        } catch (e: Exception) {
            appVers = null
        }

        val displayTypeValue = DisplayUtil.displayType(context)
        // Display type codes 1, 3, 5 and 6 count as tablet-like, and every other code, including
        // 0, does not.
        val isTabletLike = displayTypeValue == 1 || displayTypeValue == 3 || displayTypeValue == 5 || displayTypeValue == 6

        val deviceInfo = DeviceInfo(
            displayWidth, displayHeight, realWidth, realHeight, density, densityDpi,
            deviceDiagonalSize, devicePlatform, pkgName, appVers, isTabletLike
        )

        // The argument order must match AdConfig's constructor, and the extras are null when no
        // resource loader was supplied.
        return AdConfig(
            appId, appSignature,
            instantFacts,
            networkMetrics,
            carrierParams,
            videoUseCaseParams,
            openRtbTimeNow,
            privacyParams,
            sdkParams,
            deviceInfo,
            amazonAdsExtras?.extras()
        )

    }


}
