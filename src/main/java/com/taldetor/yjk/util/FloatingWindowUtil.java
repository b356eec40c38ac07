/*
 * Asks AppOpsManager, through the reflected checkOp(int, int, String), whether op code 24 is
 * MODE_ALLOWED for this app's uid and package. Any reflection or invocation failure reports false.
 */
package com.taldetor.yjk.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;

import java.lang.reflect.Method;

public class FloatingWindowUtil {

    public static boolean getAppOps(Context context) {
            try {
                Object appOps = context.getSystemService(Context.APP_OPS_SERVICE);
                if (appOps == null) {
                    return false;
                }
                Class[] parameterTypes = new Class[3];
                parameterTypes[0] = Integer.TYPE;
                parameterTypes[1] = Integer.TYPE;
                parameterTypes[2] = String.class;
                // getMethod throws NoSuchMethodException rather than returning null, so a missing
                // method lands in the catch.
                Method method = appOps.getClass().getMethod("checkOp", parameterTypes);
                if (method == null) {
                    return false;
                }
                Object[] arguments = new Object[3];
                arguments[0] = Integer.valueOf(24);
                // Outside an incoming binder call, getCallingUid returns this process's own uid.
                arguments[1] = Integer.valueOf(Binder.getCallingUid());
                arguments[2] = context.getPackageName();
                int mode = ((Integer) method.invoke(appOps, arguments)).intValue();
                return mode == AppOpsManager.MODE_ALLOWED;
            } catch (Exception ex) {
                return false;
            }
    }

}
