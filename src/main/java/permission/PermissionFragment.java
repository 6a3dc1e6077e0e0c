/*
 * Headless fragment that requests a list of runtime permissions and reports the results. onCreate
 * reads the names from its arguments, and onResume requests them with code 23, or removes itself
 * at once if the list is empty. onRequestPermissionsResult sorts each permission into granted,
 * rationale or denied-forever lists, passes them to the callback's listener and then removes the
 * fragment.
 */
package permission;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import uw.c_2;

public class PermissionFragment extends Fragment {
    public c_2 callback;
    /**
     * Filled only from the "LIST_PERMISSIONS" argument in onCreate, and it is never cleared
     * afterwards.
     */
    public final ArrayList pendingPermissions = new ArrayList();

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Missing arguments or a missing list leave pendingPermissions empty, which makes onResume
        // remove the fragment.
        ArrayList<String> stringArrayList = arguments != null ? arguments.getStringArrayList("LIST_PERMISSIONS") : null;
        if (stringArrayList != null) {
            this.pendingPermissions.addAll(stringArrayList);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are ignored unless they answer the request made in onResume with code 23 and a
        // callback has been set, so the fragment then stays attached.
        if (requestCode == 23 && permissions.length > 0 && this.callback != null) {
            ArrayList granted = new ArrayList();
            ArrayList rationale = new ArrayList();
            ArrayList deniedForever = new ArrayList();
            for (int index = 0; index < permissions.length; index++) {
                String permission = permissions[index];
                // A result of 0 is PackageManager.PERMISSION_GRANTED.
                if (grantResults[index] == 0) {
                    granted.add(permission);
                } else if (shouldShowRequestPermissionRationale(permission)) {
                    rationale.add(permission);
                } else {
                    deniedForever.add(permission);
                }
            }
            pb.a_2 listener = (pb.a_2) this.callback.b;
            // The listener takes the lists in the order granted, denied-forever, rationale, which
            // differs from the order they are built in.
            listener.a(granted, deniedForever, rationale);
            // Results delivered: remove this fragment.
            FragmentManager fragmentManager = getFragmentManager();
            // Throws NullPointerException if the fragment is no longer attached to a manager.
            fragmentManager.getClass();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
            transaction.i(this);
            // Commits the removal of this fragment, so it does not linger after delivering
            // results.
            transaction.f(true);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        ArrayList arrayList = this.pendingPermissions;
        if (arrayList.size() > 0) {
            String[] strArr = new String[arrayList.size()];
            arrayList.toArray(strArr);
            // Uses the same code 23 that onRequestPermissionsResult checks for.
            requestPermissions(strArr, 23);
            return;
        }
        // Nothing to request: remove this fragment.
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.getClass();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.i(this);
        transaction.f(true);
    }
}
