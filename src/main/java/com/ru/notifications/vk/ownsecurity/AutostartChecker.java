/*
 * Detects and opens a startup-settings screen by looking for one of twelve known package names.
 * check only reports whether any of them is installed, while run picks the first installed package
 * in a fixed order and tries one or more known activity classes inside it. Both methods go through
 * isAppInstalled, and run starts activities only through tryToRun, which first confirms that the
 * component resolves. Any unexpected exception is printed and turned into false.
 */
package com.ru.notifications.vk.ownsecurity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class AutostartChecker {

    /**
     * Returns true as soon as one listed package is found, testing them in the same order as run;
     * it returns false when none is installed or when a lookup throws something other than a
     * missing-name error.
     */
    public static boolean check(Context context) {

        try {

            if (isAppInstalled(context, "com.miui.securitycenter")) {
                return true;
            }

            if (isAppInstalled(context, "com.coloros.safecenter")) {
                return true;
            }

            if (isAppInstalled(context, "com.vivo.permissionmanager")) {
                return true;
            }

            if (isAppInstalled(context, "com.letv.android.letvsafe")) {
                return true;
            }

            if (isAppInstalled(context, "com.huawei.systemmanager")) {
                return true;
            }

            if (isAppInstalled(context, "com.samsung.android.sm")) {
                return true;
            }

            if (isAppInstalled(context, "com.samsung.android.lool")) {
                return true;
            }

            if (isAppInstalled(context, "com.iqoo.secure")) {
                return true;
            }

            if (isAppInstalled(context, "com.coloros.oppoguardelf")) {
                return true;
            }

            if (isAppInstalled(context, "com.oppo.safe")) {
                return true;
            }

            if (isAppInstalled(context, "com.htc.pitroad")) {
                return true;
            }

            if (isAppInstalled(context, "com.asus.mobilemanager")) {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when no listed package is installed or a check threw.
        return false;
    }


    /**
     * The else-if chain means only the first installed package is ever tried. With both
     * "com.coloros.safecenter" and "com.oppo.safe" present, run tries the two safecenter
     * activities and, if neither resolves, returns false without reaching the later package.
     */
    public static boolean run(Context context) {

        try {

            if (isAppInstalled(context, "com.miui.securitycenter")) {

                if (tryToRun(context, "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")) {
                    return true;
                }

            } else if (isAppInstalled(context, "com.coloros.safecenter")) {

                // Two class names are tried in turn for this package; the second runs only when
                // the first does not resolve.
                if (tryToRun(context, "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity")) {
                    return true;
                }

                if (tryToRun(context, "com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity")) {
                    return true;
                }

            } else if (isAppInstalled(context, "com.vivo.permissionmanager")) {

                if (tryToRun(context, "com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity")) {
                    return true;
                }

            } else if (isAppInstalled(context, "com.letv.android.letvsafe")) {

                if (tryToRun(context, "com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity")) {
                    return true;
                }

            } else if (isAppInstalled(context, "com.huawei.systemmanager")) {

                // Three candidates are tried in order until one starts.
                if (tryToRun(context, "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity")) {
                    return true;
                }

                if (tryToRun(context, "com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity")) {
                    return true;
                }

                if (tryToRun(context, "com.huawei.systemmanager", "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity")) {
                    return true;
                }

            } else if (isAppInstalled(context, "com.samsung.android.sm")) {

                if (tryToRun(context, "com.samsung.android.sm", "com.samsung.android.sm.ui.battery.BatteryActivity")) {
                    return true;
                }

            } else if (isAppInstalled(context, "com.samsung.android.lool")) {

                // Same activity class as the previous branch, looked up inside a different
                // package.
                if (tryToRun(context, "com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity")) {
                    return true;
                }

            } else if (isAppInstalled(context, "com.iqoo.secure")) {

                if (tryToRun(context, "com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity")) {
                    return true;
                }

                if (tryToRun(context, "com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager")) {
                    return true;
                }

            } else if (isAppInstalled(context, "com.coloros.oppoguardelf")) {

                if (tryToRun(context, "com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity")) {
                    return true;
                }

            } else if (isAppInstalled(context, "com.oppo.safe")) {

                if (tryToRun(context, "com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity")) {
                    return true;
                }

            } else if (isAppInstalled(context, "com.htc.pitroad")) {

                if (tryToRun(context, "com.htc.pitroad", "com.htc.pitroad.landingpage.activity.LandingPageActivity")) {
                    return true;
                }

            } else if (isAppInstalled(context, "com.asus.mobilemanager")) {

                if (tryToRun(context, "com.asus.mobilemanager", "com.asus.mobilemanager.MainActivity")) {
                    return true;
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when no package matches, or when the chosen package has no resolvable candidate.
        return false;
    }


    /**
     * Asks the package manager for the package's info and treats NameNotFoundException as not
     * installed; other exceptions propagate to the caller's catch.
     */
    private static boolean isAppInstalled(Context context, String uri) {

        PackageManager pm = context.getPackageManager();

        try {

            pm.getPackageInfo(uri, 1);
            return true;

        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

    }


    /**
     * Builds an explicit intent for the given component and queries for matching activities before
     * starting it, so a class missing on this device yields false instead of an
     * ActivityNotFoundException; false also comes back, after the trace is printed, when
     * startActivity itself throws.
     */
    private static boolean tryToRun(Context context, String packageName, String className) {

        try {

            Intent intent = new Intent();
            intent.setComponent(new ComponentName(packageName, className));

            // MATCH_DEFAULT_ONLY limits the query to activities that support the default category.
            if (context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                context.startActivity(intent);
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

}
