package com.taldetor.yjk.ui.house;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.taldetor.yjk.R;
import com.taldetor.yjk.TestSupport;
import com.taldetor.yjk.data.repository.EntrustResultRepository;
import com.taldetor.yjk.data.repository.HouseRepository;
import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.model.EntrustListModel;
import com.taldetor.yjk.model.HouseDetailsModel;
import com.taldetor.yjk.model.UserModel;
import com.taldetor.yjk.util.PreventButtonContinueClickUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/** What the entrust form tests share: the signed-in user and a user's typing and choosing. */
public final class Forms {

    private Forms() {
    }

    /** Signs in the seeded user 1001 (mobile 13800138000). */
    public static void signIn() {
        PersonalRepository.getInstance().saveUserInfo(new Gson().fromJson(
                "{\"userId\":\"1001\",\"nickName\":\"小明\",\"mobile\":\"13800138000\",\"wxId\":\"uu_1001\"}", UserModel.class));
        // The submit buttons' double-click guard keeps its last click in a static field, while the
        // clock starts again in each test.
        ReflectionHelpers.setStaticField(PreventButtonContinueClickUtil.class, "hasClicked", false);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the keys one by one at the cursor, as a keyboard does. */
    public static void type(Activity activity, int id, String... keys) {
        EditText edit = activity.findViewById(id);
        for (String key : keys) edit.getText().insert(Math.max(edit.getSelectionEnd(), 0), key);
    }

    /** Taps the field and then the option at the position in the popup it opens. */
    public static void choose(Activity activity, int id, int position) {
        activity.findViewById(id).performClick();
        idle();
        pick(position);
    }

    /** Taps the option at the position in the popup shown last. */
    public static void pick(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView options = popup.getContentView().findViewById(R.id.pop_listView);
        options.performItemClick(options.getAdapter().getView(position, null, options), position, position);
        idle();
    }

    /** Registers a shared rent for user 1001 in 阳光花园 through the repository; answers its detail. */
    public static HouseDetailsModel registerSharedRent(File photo) {
        HouseRegManager params = new Gson().fromJson("{\"userid\":\"1001\",\"cityid\":\"1\",\"buildname\":\"阳光花园\","
                + "\"buildid\":\"5001\",\"room\":\"3\",\"hall\":\"1\",\"bathroom\":\"1\",\"floor\":\"5\",\"allfloor\":\"9\","
                + "\"area\":\"20\",\"price\":\"1500\",\"house_acount\":\"1\",\"house_set\":\"7,13\",\"type\":\"hz\","
                + "\"case_type\":\"2\",\"vip\":\"0\",\"name\":\"小明\",\"mobile\":\"13800138000\",\"content\":\"朝南\"}", HouseRegManager.class);
        ArrayList<File> photos = new ArrayList<>();
        if (photo != null) photos.add(photo);
        TestSupport.result(HouseRepository.getInstance().regHouseInfo(params, photos, "7"));
        return detailOfNewest();
    }

    /** The detail of the signed-in user's newest entrust. */
    public static HouseDetailsModel detailOfNewest() {
        EntrustListModel list = (EntrustListModel) TestSupport.result(EntrustResultRepository.getInstance().getEntrustList("1"));
        return (HouseDetailsModel) TestSupport.result(EntrustResultRepository.getInstance()
                .getHouseDetailsInfo("1", list.getList().get(0).getVipCaseId(), list.getList().get(0).getCaseType(), "1", null));
    }
}
