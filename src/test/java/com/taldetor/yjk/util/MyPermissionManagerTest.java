/*
 * Checks MyPermissionManager under Robolectric. Missing permissions are first explained in a
 * dialog, the system request is made only after the open button is tapped, and the callback gets
 * one combined answer. Permissions already granted are answered at once without a dialog, and
 * closing the dialog answers false.
 */
package com.taldetor.yjk.util;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.taldetor.yjk.R;
import com.taldetor.yjk.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyPermissionManagerTest {

    /**
     * Each test gets a new host activity and a new answers list.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final List<Boolean> answers = new ArrayList<>();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void explainsThenAsksTheSystemAndReportsTheAnswer() {
        // Asking for the camera first shows the explanation dialog and does not answer yet.
        MyPermissionManager.getInstance().requestCameraPermissions(activity, "头像", answers::add);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1.拍照上传头像\n2.把拍好的照片存到相册",
                ((TextView) dialog.findViewById(R.id.tv_functioning)).getText().toString());
        dialog.findViewById(R.id.btn_open_permission).performClick();
        idle();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The camera request also asks for both storage permissions, in this order.
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
        // No answer is given until the system result comes back.
        assertEquals(Collections.emptyList(), answers);
        // If any one permission is denied, the combined answer is false.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(Collections.singletonList(false), answers);
    }

    @Test
    public void grantedPermissionsAreReportedAtOnceAndClosingDenies() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        MyPermissionManager.getInstance().requestSaveFilePermissions(activity, "分享", answers::add);
        // Both storage permissions are already granted, so the answer true comes back at once,
        // before any idle.
        assertEquals(Collections.singletonList(true), answers);

        MyPermissionManager.getInstance().requestCameraPermissions(activity, "图片", answers::add);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the missing camera permission is explained.
        assertEquals("1.相机权限", ((TextView) dialog.findViewById(R.id.tv_permissions)).getText().toString());
        // Closing the explanation dialog answers false without asking the system.
        dialog.findViewById(R.id.img_close).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList(true, false), answers);
    }
}
