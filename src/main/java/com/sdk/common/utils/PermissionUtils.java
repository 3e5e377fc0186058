package com.sdk.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Runtime permissions by group (STORAGE, MICROPHONE, CAMERA, PHONE, LOCATION) or by name: asks for
 * the missing ones on the current screen and reports granted / denied (and denied for good).
 */
public final class PermissionUtils {
    private final Set<String> permissions = new LinkedHashSet<>();
    private SimpleCallback simpleCallback;
    private FullCallback fullCallback;

    private PermissionUtils(String... groups) {
        for (String group : groups) {
            permissions.addAll(Arrays.asList(group(group)));
        }
    }

    public static PermissionUtils permission(String... groups) {
        return new PermissionUtils(groups);
    }

    private static String[] group(String group) {
        switch (group) {
            case "STORAGE":
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            case "MICROPHONE":
                return new String[]{Manifest.permission.RECORD_AUDIO};
            case "CAMERA":
                return new String[]{Manifest.permission.CAMERA};
            case "PHONE":
                return new String[]{Manifest.permission.READ_PHONE_STATE};
            case "LOCATION":
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            default:
                return new String[]{group};
        }
    }

    /**
     * True when every permission of the groups or names is granted.
     */
    public static boolean isGranted(String... groups) {
        for (String group : groups) {
            for (String permission : group(group)) {
                if (ContextCompat.checkSelfPermission(AppUtils.getApp(), permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static void launchAppDetailsSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + AppUtils.getApp().getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.getApp().startActivity(intent);
    }

    public PermissionUtils callback(SimpleCallback callback) {
        this.simpleCallback = callback;
        return this;
    }

    public PermissionUtils callback(FullCallback callback) {
        this.fullCallback = callback;
        return this;
    }

    /**
     * Reports at once when all are granted; else asks on the current screen (a FragmentActivity).
     */
    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(AppUtils.getApp(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            report(new ArrayList<>(permissions), new ArrayList<>(), new ArrayList<>());
            return;
        }
        Activity activity = AppManager.getInstance().currentActivity();
        if (!(activity instanceof FragmentActivity)) {
            report(new ArrayList<>(), new ArrayList<>(), missing);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.owner = this;
        fragment.permissions = missing.toArray(new String[0]);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "PermissionUtils").commitAllowingStateLoss();
    }

    private void onResult(Activity activity, Map<String, Boolean> result) {
        List<String> granted = new ArrayList<>();
        List<String> deniedForever = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            Boolean ok = result.get(permission);
            if (ok == null || ok) {
                granted.add(permission);
            } else if (activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                deniedForever.add(permission);
            } else {
                denied.add(permission);
            }
        }
        report(granted, deniedForever, denied);
    }

    private void report(List<String> granted, List<String> deniedForever, List<String> denied) {
        boolean allGranted = deniedForever.isEmpty() && denied.isEmpty();
        if (simpleCallback != null) {
            if (allGranted) {
                simpleCallback.onGranted();
            } else {
                simpleCallback.onDenied();
            }
        }
        if (fullCallback != null) {
            if (allGranted) {
                fullCallback.onGranted(granted);
            } else {
                fullCallback.onDenied(deniedForever, denied);
            }
        }
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    /**
     * Asks for the permissions once it is attached, then removes itself.
     */
    public static class RequestFragment extends Fragment {
        PermissionUtils owner;
        String[] permissions;
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    if (owner != null) {
                        owner.onResult(getActivity(), result);
                    }
                    getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                });

        @Override
        public void onStart() {
            super.onStart();
            if (permissions != null) {
                launcher.launch(permissions);
                permissions = null;
            }
        }
    }
}
