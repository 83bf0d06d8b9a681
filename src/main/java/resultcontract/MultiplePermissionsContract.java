/*
 * Adapts the runtime permission request into a result contract from a string array to a map of
 * permission to granted flag. getSynchronousResult short-circuits when every permission is already
 * held; otherwise the caller launches createIntent and parseResult pairs the returned names with
 * grant codes.
 */
package resultcontract;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MultiplePermissionsContract extends ResultContract<String[], Map<String, Boolean>> {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, @NonNull String[] input) {
        return createPermissionsIntent(input);
    }

    @Override
    public SynchronousResult<Map<String, Boolean>> getSynchronousResult(
            @NonNull Context context, @Nullable String[] input) {
        // Empty or null input needs no request, so it resolves at once to an empty map.
        if (input == null || input.length == 0) {
            return new SynchronousResult<>(Collections.<String, Boolean>emptyMap());
        }

        Map<String, Boolean> permissionMap = new collection.ArrayMap<>();
        boolean allGranted = true;

        for (String perm : input) {
            boolean granted = content.ContextCompat.checkSelfPermission(context, perm) == PERMISSION_GRANTED;
            permissionMap.put(perm, granted);
            if (!granted) allGranted = false;
        }

        // Returning null when any permission is missing tells the caller to launch the request
        // instead; the partial map built above is dropped.
        if (allGranted) return new SynchronousResult<>(permissionMap);

        return null;
    }

    @NonNull
    @Override
    public Map<String, Boolean> parseResult(int resultCode, @Nullable Intent intent) {
        // A cancelled request, or one with no data or missing extras, yields an empty map rather
        // than all denied.
        if (resultCode != Activity.RESULT_OK) return Collections.emptyMap();

        if (intent == null) return Collections.emptyMap();

        String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (grantResults == null || permissions == null) return Collections.emptyMap();

        final int size = permissions.length;
        Map<String, Boolean> result = new HashMap<>();
        // Entries are matched by index, so permissions[i] is granted only when grantResults[i]
        // equals PERMISSION_GRANTED.
        for (int i = 0; i < size; i++) {
            result.put(permissions[i], grantResults[i] == PERMISSION_GRANTED);
        }
        return result;
    }

    @NonNull
    public static Intent createPermissionsIntent(String[] permissions) {
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
    }
}
