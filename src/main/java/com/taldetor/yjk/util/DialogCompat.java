/*
 * One static call that reshapes a dialog's window so the dialog's own layout draws the whole
 * popup.
 */
package com.taldetor.yjk.util;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog 窗口设置
 */
public class DialogCompat {

    /**
     * 窗口铺满宽度、高度随内容、去掉边距与背景，由布局自己画出弹窗；对齐方式与动画由调用方再设
     */
    public static void makeDialogWindow(Dialog dialog) {
        Window window = dialog.getWindow();
        // A dialog without a window is left as it is.
        if (window == null) {
            return;
        }
        // Without this, the decor view's default padding would keep the MATCH_PARENT width off the
        // screen edges, and the default background would draw a frame around the layout.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Attribute changes take effect on the window only after they are set back.
        window.setAttributes(attributes);
    }
}
