/*
 * Builds the navigation to the entrust detail web page shown in Web2Activity.
 * getEntrustDetailWebIntent gathers fields of an EntrustUsersBean into a parameter map and has
 * PageRouter.contactWebUrlSimple join them onto a fixed base URL. The joined URL is stored as the
 * "url" extra, with "navigation" set to true. gotoEntrustDetailWeb starts that same intent at
 * once.
 */
package com.taldetor.yjk.util;

import android.content.Context;
import android.content.Intent;

import com.taldetor.yjk.model.EntrustListModel;
import com.taldetor.yjk.ui.Web2Activity;

import java.util.HashMap;
import java.util.Map;

public class EntrustHelper {

    /**
     * caseType是否是买家委托（3或4）
     * @param caseType
     * @return
     */
    public static boolean isBuyEntrust(String caseType){
        // Comparing from the literal side means a null caseType returns false.
        return "3".equals(caseType) || "4".equals(caseType);
    }

    /**
     * 去委托详情页
     * @param context
     */
    public static void gotoEntrustDetailWeb(EntrustListModel.ListBean.EntrustUsersBean entrustUser, Context context) {
        // The intent sets no FLAG_ACTIVITY_NEW_TASK, so Android needs context to be one that can
        // start an activity without it, such as an Activity.
        context.startActivity(getEntrustDetailWebIntent(entrustUser, context));
    }

    /**
     * The intent of the entrust detail page, for a caller that starts it later (a notification's
     * tap).
     */
    public static Intent getEntrustDetailWebIntent(EntrustListModel.ListBean.EntrustUsersBean entrustUser, Context context) {
        String baseUrl = "https://web.example/tsAnJiaWebApp/index.html#/entrustDetail?needfullscreen=1";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("closeMethod", "1");
        params.put("plateformType", entrustUser.getPlateformType());
        params.put("archiveId", entrustUser.getBrokerArchiveId());
        // Each field taken from the admin appointment task is null when there is no task. The
        // exception is cityId, which then falls back to the user's own getCityId().
        params.put("atId", entrustUser.getAdminAppointmentTask() == null ? null : entrustUser.getAdminAppointmentTask().atId);
        params.put("customerSource", entrustUser.getAdminAppointmentTask() == null ? null : entrustUser.getAdminAppointmentTask().customerSource);
        params.put("cityId", entrustUser.getAdminAppointmentTask() == null ? entrustUser.getCityId() : entrustUser.getAdminAppointmentTask().cityId);
        params.put("platformId", entrustUser.getAdminAppointmentTask() == null ? null : entrustUser.getAdminAppointmentTask().platformId);
        params.put("compId", entrustUser.getAdminAppointmentTask() == null ? null : entrustUser.getAdminAppointmentTask().compId);
        params.put("caseType", entrustUser.getCaseType());
        params.put("pushLogId", entrustUser.getPushLogId());

        Intent intent = new Intent(context, Web2Activity.class);
        intent.putExtra("url", PageRouter.contactWebUrlSimple(baseUrl, params));
        intent.putExtra("navigation", true);
        return intent;
    }
}
