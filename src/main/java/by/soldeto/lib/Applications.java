package by.soldeto.lib;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

public class Applications {
    private ActivityManager mActivityManager;

    /**
     * Returns all installed packages with no extra info flags. With getSysPackages false, a
     * non-empty list is cut down to the result of the check below; an empty list is returned as it
     * is.
     */
    public static List<PackageInfo> getInstalledApps(Context context, boolean getSysPackages) {
        List<PackageInfo> res = context.getPackageManager().getInstalledPackages(0);

        if (!getSysPackages) {
            List<PackageInfo> packageInfos = new ArrayList<>();

            int lastItem = res.size() - 1;

            if (lastItem >= 0) {
                // Every package is checked
                for (int i = 0; i <= lastItem; i++) {
                    if (res.get(i).versionName == null) {
                        packageInfos.add(res.get(i));
                    }
                }

                // This list holds each package that passes the check.
                return packageInfos;
            }
        }

        return res;
    }


    /**
     * @param context in activity context
     * @return first foreground process, what isn't runing service.
     */
    public static ActivityManager.RunningAppProcessInfo getForegroundApp(Context context) {
        // Returns the first process marked IMPORTANCE_FOREGROUND that hosts no running service, or
        // null if none does. Each candidate costs one more running-services query.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
            // Foreground process that doesn't host a running service
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    !isRunningService(context, process.processName)) {

                return process;
            }
        }

        return null;
    }



    /**
     * @param context in Activity context
     * @param process set 'getForegroundApp(context)
     * @return top activity
     */
    public static ComponentName getActivityForApp(Context context, ActivityManager.RunningAppProcessInfo process) {
        // A null process gives null, so getForegroundApp() can be passed straight in.
        if (null == process) {
            return null;
        }

        ComponentName activity = null;

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // 9999 only caps the task count. From API 21 the platform limits this list to the caller's
        // own tasks.
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(9999);

        for (ActivityManager.RunningTaskInfo task : taskInfo) {
            // Matches on the package of the task's base activity against the process name, so only
            // processes named after their package are found.
            if (task.baseActivity.getPackageName().equals(process.processName)) {
                activity = task.topActivity;
                break;
            }
        }

        return activity;
    }


    /**
     * Check is top foreground process started from other app (isn't same application), if hasn't
     * parametrs, then it checks, with what pakckage ran in foreground
     * Optional parametrs not obligator
     *
     * @param process given ActivityManager.RunningAppProcessInfo
     * @param activity given top activity of given process
     * @return true if coast pakceges are equals, activities and false if it's other components
     */
    public static boolean isStillActive(Context context, ActivityManager.RunningAppProcessInfo process, ComponentName activity) {
        // Calls getForegroundApp() and getActivityForApp() on every call. Result is true only when
        // the same process name is still in the foreground.
        if (null == process) {
            return false;
        }

        boolean result = false;

        ActivityManager.RunningAppProcessInfo fProcces = getForegroundApp(context);
        ComponentName fActivity = getActivityForApp(context, fProcces);

        if (fProcces != null && fProcces.processName.equals(process.processName)) {
            //dont raise exeption for activity, if activity is null
            result = (activity == null) || (fActivity != null && fActivity.compareTo(activity) == 0);
        }

        return result;
    }

    /**
     * Return true if process contains service application, else return false;
     * @param context in Activity context
     * @param processName given name of process
     * @return true if process contains service application, else return false;
     */
    public static boolean isRunningService(Context context, String processName) {
        // A null or empty name never matches, so no service query is made.
        if ((processName == null) || processName.isEmpty())
            return false;


        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services =
                activityManager.getRunningServices(9999);

        for (ActivityManager.RunningServiceInfo si : services) {
            if (si.process.equals(processName)) {
                return true;
            }
        }

        return false;
    }
}
