/*
 * One shared instance, created lazily under a lock, turns each request into an ordered map from a
 * permission group to its reason text and finds the groups that still lack a permission. When
 * something is missing, a dialog shows the reasons for those groups only. Its open button starts a
 * system request through a headless PermissionFragment added to the activity; that fragment's
 * result callback removes it and reports whether every requested permission was granted. The close
 * button and the back key report false.
 */
package com.taldetor.yjk.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.taldetor.yjk.R;
import com.taldetor.yjk.ui.widget.OpenPermissionDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 运行时权限：缺少权限时先用 {@link OpenPermissionDialog} 说明要做什么、要哪些权限，用户点“去开启”后向系统申请，
 * 最后把是否全部获得告诉调用方；已有权限时直接回调 true
 */
public class MyPermissionManager {

    /**
     * Both storage permissions form one group, but each is checked on its own.
     */
    private static final String[] STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    private static final String FRAGMENT_TAG = "MyPermissionManager";

    /**
     * Holds no request state; each request builds its own maps and subscriptions.
     */
    private static MyPermissionManager instance;

    public static synchronized MyPermissionManager getInstance() {
        if (instance == null) {
            instance = new MyPermissionManager();
        }
        return instance;
    }

    /**
     * 保存文件（读写存储）
     *
     * @param purpose 用途，如“分享”
     */
    public void requestSaveFilePermissions(Activity activity, String purpose, OnPermissionResult callback) {
        // Keys are array constants and are compared by identity. LinkedHashMap keeps groups in the
        // order they were put, which is the order the dialog receives them.
        Map<String[], String> permissions = new LinkedHashMap<>();
        permissions.put(STORAGE, activity.getString(R.string.permission_use_save_file, purpose));
        request(activity, permissions, callback);
    }

    /**
     * 从相册选图（读写存储）
     *
     * @param purpose 用途，如“头像”
     */
    public void requestAlbumPermissions(Activity activity, String purpose, OnPermissionResult callback) {
        Map<String[], String> permissions = new LinkedHashMap<>();
        permissions.put(STORAGE, activity.getString(R.string.permission_use_album, purpose));
        request(activity, permissions, callback);
    }

    /**
     * 拍照（相机，并把照片存到相册）
     *
     * @param purpose 用途，如“头像”
     */
    public void requestCameraPermissions(Activity activity, String purpose, OnPermissionResult callback) {
        Map<String[], String> permissions = new LinkedHashMap<>();
        permissions.put(CAMERA, activity.getString(R.string.permission_use_camera, purpose));
        // The storage reason here takes no purpose argument, unlike the camera reason put before
        // it.
        permissions.put(STORAGE, activity.getString(R.string.permission_use_save_photo));
        request(activity, permissions, callback);
    }

    private void request(Activity activity, Map<String[], String> permissions, OnPermissionResult callback) {
        Map<String[], String> missing = new LinkedHashMap<>();
        List<String> missingPermissions = new ArrayList<>();
        for (Map.Entry<String[], String> entry : permissions.entrySet()) {
            boolean lacking = false;
            for (String permission : entry.getKey()) {
                // Any one missing permission marks its group for the dialog, yet only the missing
                // permissions go to the system. For example, with write granted and read not, the
                // storage group is shown and only read is requested.
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(permission);
                    lacking = true;
                }
            }
            if (lacking) {
                missing.put(entry.getKey(), entry.getValue());
            }
        }
        if (missing.isEmpty()) {
            callback.onResult(true);
            return;
        }
        OpenPermissionDialog dialog = new OpenPermissionDialog(activity);
        dialog.setOpenPermission(missing);
        dialog.getOpenSubject().subscribe(o -> requestFromSystem(activity,
                missingPermissions.toArray(new String[0]), callback));
        dialog.getCloseSubject().subscribe(o -> callback.onResult(false));
        // 返回键关闭说明框也算拒绝
        dialog.setOnCancelListener(d -> callback.onResult(false));
        dialog.show();
    }

    private void requestFromSystem(Activity activity, String[] permissions, OnPermissionResult callback) {
        // A FragmentActivity is needed to host the result fragment; any other activity reports
        // false without asking the system.
        if (!(activity instanceof FragmentActivity)) {
            callback.onResult(false);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        // The callback lives only on this instance and is not saved with fragment state, so a
        // fragment recreated by the system has none; the null check before reporting covers that
        // case.
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, FRAGMENT_TAG)
                .commitNowAllowingStateLoss();
        // commitNowAllowingStateLoss attaches the fragment at once, so this call finds it
        // attached. Fragment.requestPermissions throws on a fragment that is not yet attached.
        fragment.requestPermissions(permissions, PermissionFragment.REQUEST_CODE);
    }

    public interface OnPermissionResult {
        /**
         * @param granted 是否获得了全部权限
         */
        void onResult(boolean granted);
    }

    /**
     * 无界面的 Fragment，用来接收系统权限申请的结果，收到后移除自己
     */
    public static class PermissionFragment extends Fragment {

        /**
         * Results carrying any other request code are ignored.
         */
        static final int REQUEST_CODE = 0x5E;

        private OnPermissionResult callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // An empty result array, which the system returns when the request is interrupted,
            // counts as not granted, as does any single denial.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            // The fragment removes itself after each result so that fragments do not pile up.
            // State loss is allowed because the result can arrive after the activity has saved its
            // state.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (callback != null) {
                callback.onResult(granted);
            }
        }
    }
}
