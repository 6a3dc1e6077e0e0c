/*
 * Classifies the device's connection as an Int code: 2 when no network is available, 3 for
 * connected Wi-Fi, 4 for connected mobile and 1 for anything else.
 */
package app.ads3

import android.content.Context
import connectivity.ConnectivityUtils
import helpers.DiRegistry

class NetworkTypeDetector(val context: Context) {

    fun detectNetworkType(): Int {
        return (if (!ConnectivityUtils.isNetworkAvailable(this.context)) {
            2
        } else {
            // NetworkInfo type 1 is Wi-Fi, type 0 is mobile
            val networkInfo = ConnectivityUtils.getNetworkInfo(this.context)
            if (networkInfo != null && networkInfo.isConnected && networkInfo.type == 1) {
                3
            } else {
                val networkInfo2 = ConnectivityUtils.getNetworkInfo(this.context)
                if (networkInfo2 != null && networkInfo2.isConnected && networkInfo2.type == 0) {
                    4
                } else {
                    // Code 1 covers an available network that is neither connected Wi-Fi nor
                    // connected mobile, including null network info.
                    1
                }
            }
        }).apply {
            com.bumptech.glide.e_2.a(
                LogTags2.tag,
                "NETWORK TYPE: ${DiRegistry.networkTypeName(this)}"
            )
        }
    }
}
