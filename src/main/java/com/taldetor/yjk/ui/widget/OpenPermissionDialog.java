/*
 * Shows a dialog that explains which permissions are needed and what each one is for. The caller
 * passes setOpenPermission a map from permission arrays to purpose text. For each entry the dialog
 * adds one icon to mLlType and one numbered line to each of two text views. The constructor
 * inflates and binds the layout, so setOpenPermission can follow construction directly. Tapping
 * the open button or the close image dismisses the dialog and then emits the dialog on the
 * matching PublishSubject. Subscribers must attach through the getters before the tap, since a
 * PublishSubject does not replay earlier items.
 */
package com.taldetor.yjk.ui.widget;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldetor.yjk.R;
import com.taldetor.yjk.util.DialogCompat;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.Map;

import rx.subjects.PublishSubject;

public class OpenPermissionDialog extends Dialog {

    @BindView(R.id.ll_type)
    LinearLayout mLlType;
    @BindView(R.id.tv_functioning)
    TextView mTvFunctioning;
    @BindView(R.id.tv_permissions)
    TextView mTvPermissions;

    /**
     * Both subjects live as long as the dialog and are only ever fed this dialog instance, as a
     * signal of which button was pressed.
     */
    private PublishSubject<Object> mOpenSubject;
    private PublishSubject<Object> mCloseSubject;

    public OpenPermissionDialog(Context context) {
        super(context, R.style.Theme_DefaultDialog);
        mOpenSubject = PublishSubject.create();
        mCloseSubject = PublishSubject.create();
        DialogCompat.makeDialogWindow(this);
        setContentView(R.layout.dialog_open_permission);
        // Binding must follow setContentView, because the views are looked up in the content view
        // just set.
        ButterKnife.bind(this);
    }

    public PublishSubject<Object> getOpenSubject() {
        return mOpenSubject;
    }

    public PublishSubject<Object> getCloseSubject() {
        return mCloseSubject;
    }

    /**
     * Only the first element of each key selects the icon and the name, and line order follows the
     * map's iteration order. Each call appends further icons to mLlType, and icons from earlier
     * calls stay. An empty map adds no icons and sets both texts to empty.
     */
    public void setOpenPermission(Map<String[], String> permissionTypeMap) {
        StringBuilder functioningSb = new StringBuilder();
        StringBuilder permissionsSb = new StringBuilder();
        // Numbering starts at 1, so lines read "1.", "2." and so on.
        int index = 1;
        for (Map.Entry<String[], String> entry : permissionTypeMap.entrySet()) {
            String[] permission = entry.getKey();
            //设置图片
            ImageView view = getPermissionIconView(getPermissionIconResourceId(permission));
            mLlType.addView(view);


            functioningSb.append(index);
            functioningSb.append(".");
            functioningSb.append(entry.getValue());

            permissionsSb.append(index);
            permissionsSb.append(".");
            permissionsSb.append(getPermissionName(permission));
            index++;
            // Newlines go between lines but not after the last one. With two entries, index is 2
            // after the first (1 < 2, newline added) and 3 after the second (2 < 2 fails, none
            // added).
            if (index - 1 < permissionTypeMap.size()) {
                functioningSb.append("\n");
                permissionsSb.append("\n");
            }

        }
        mTvFunctioning.setText(functioningSb);
        mTvPermissions.setText(permissionsSb);
    }

    /**
     * A width of 0 with weight 1 makes the icons share the row width equally. Each icon is 80dp
     * tall with 5dp margins on both sides, and CENTER_INSIDE shrinks the image to fit without
     * cropping.
     */
    private ImageView getPermissionIconView(int resId) {
        ImageView img = new ImageView(getContext());
        int px80 = DensityUtil.dp2px(80);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, px80);
        params.leftMargin = ScreenUtil.dip2px(5);
        params.rightMargin = ScreenUtil.dip2px(5);
        params.weight = 1;
        img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        img.setLayoutParams(params);
        img.setImageResource(resId);
        return img;
    }

    /**
     * Returns ic_launcher when the array is empty or its first permission matches no case.
     */
    private int getPermissionIconResourceId(String[] permission) {
        int res = R.drawable.ic_launcher;
        if (permission.length > 0) {
            switch (permission[0]) {
                case Manifest.permission.CAMERA:
                    res = R.drawable.icon_permission_camera;
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    res = R.drawable.icon_permission_photo;
                    break;
                case Manifest.permission.CALL_PHONE:
                case Manifest.permission.READ_PHONE_STATE:
                case Manifest.permission.READ_CALL_LOG:
                case Manifest.permission.WRITE_CALL_LOG:
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                case Manifest.permission.USE_SIP:
                case Manifest.permission.PROCESS_OUTGOING_CALLS:
                    res = R.drawable.icon_permission_phone;
                    break;
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    res = R.drawable.icon_permission_location;
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    res = R.drawable.icon_permission_microphone;
                    break;
                case Manifest.permission.READ_CONTACTS:
                case Manifest.permission.WRITE_CONTACTS:
                case Manifest.permission.GET_ACCOUNTS:
                    res = R.drawable.icon_permission_linkman;
                    break;
            }
        }
        return res;
    }

    /**
     * Returns an empty string when the array is empty or unmatched. REQUEST_INSTALL_PACKAGES gets
     * a name here but has no case in the icon lookup, so its icon falls back to ic_launcher.
     */
    private String getPermissionName(String[] permission) {
        String res = "";
        if (permission.length > 0) {
            switch (permission[0]) {
                case Manifest.permission.CAMERA:
                    res = getContext().getString(R.string.permission_camera);
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    res = getContext().getString(R.string.permission_storage);
                    break;
                case Manifest.permission.CALL_PHONE:
                case Manifest.permission.READ_PHONE_STATE:
                case Manifest.permission.READ_CALL_LOG:
                case Manifest.permission.WRITE_CALL_LOG:
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                case Manifest.permission.USE_SIP:
                case Manifest.permission.PROCESS_OUTGOING_CALLS:
                    res = getContext().getString(R.string.permission_phone);
                    break;
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    res = getContext().getString(R.string.permission_location);
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    res = getContext().getString(R.string.permission_microphone);
                    break;
                case Manifest.permission.READ_CONTACTS:
                case Manifest.permission.WRITE_CONTACTS:
                case Manifest.permission.GET_ACCOUNTS:
                    res = getContext().getString(R.string.permission_contact);
                    break;
                case Manifest.permission.REQUEST_INSTALL_PACKAGES:
                    res = getContext().getString(R.string.permission_install);
                    break;
            }
        }
        return res;
    }

    @OnClick(R.id.btn_open_permission)
    public void onViewClicked() {
        // The dialog is dismissed before the event is emitted, so subscribers receive an instance
        // on which dismiss has already been called.
        dismiss();
        mOpenSubject.onNext(this);
    }

    @OnClick(R.id.img_close)
    public void close() {
        dismiss();
        mCloseSubject.onNext(this);
    }
}
