/*
 * Drives the shared-rent registration form from start to finish against the test server. `setUp`
 * signs in and opens a fresh form. `fill` chooses the building through the search screen and
 * enters the required fields. `attach` adds pictures by answering the album and picker intents,
 * and `submit` taps the register button. The tests cover a successful registration, validation
 * messages, a repeated registration that keeps the draft, a full photo grid, draft and agent data
 * surviving recreation, and fields being written after the screen is destroyed.
 */
package com.taldetor.yjk.ui.house;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.taldetor.yjk.R;
import com.taldetor.yjk.TestSupport;
import com.taldetor.yjk.data.repository.HouseRepository;
import com.taldetor.yjk.model.AgentModel;
import com.taldetor.yjk.model.HouseDetailsModel;
import com.taldetor.yjk.ui.entrust.EntrustActivity;
import com.taldetor.yjk.ui.widget.CenterTipsDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import static com.taldetor.yjk.ui.house.Forms.choose;
import static com.taldetor.yjk.ui.house.Forms.idle;
import static com.taldetor.yjk.ui.house.Forms.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterLeaseActivityTest {

    /**
     * Each test gets its own server instance, so registrations made by one test are not seen by
     * the next.
     */
    @Rule
    public final TestSupport.Server server = new TestSupport.Server();

    /**
     * Kept as a field so tests can rebuild, recreate or destroy the activity. `activity` is the
     * instance that the helpers act on.
     */
    private ActivityController<RegisterLeaseActivity> controller;
    private RegisterLeaseActivity activity;

    @Before
    public void setUp() {
        // Signs in before the form opens, so the registration calls run as a signed-in user.
        Forms.signIn();
        controller = Robolectric.buildActivity(RegisterLeaseActivity.class).setup();
        activity = controller.get();
    }

    /**
     * `floor` and `floorAll` are entered one character at a time, so a value such as "12" arrives
     * as the keys "1" then "2".
     */
    private void fill(String floor, String floorAll) {
        activity.findViewById(R.id.edit_house).performClick();
        idle();
        // Tapping the house field starts the search screen for a result. Its intent is taken here
        // and later handed back with the search screen's result.
        Intent searchIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        NativeSearchActivity search = Robolectric.buildActivity(NativeSearchActivity.class, searchIntent).setup().get();
        ((TextView) search.findViewById(R.id.search_input)).setText("阳光");
        ListView found = search.findViewById(R.id.search_list);
        // Typing "阳光" yields two matches. The loop waits until both are listed before tapping
        // position 1.
        TestSupport.idleUntil(() -> found.getAdapter().getCount() == 2);
        found.performItemClick(null, 1, 1);
        // Returns the search screen's result intent to the form under the original request, as the
        // system would.
        shadowOf(activity).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        ((TextView) activity.findViewById(R.id.edit_price)).setText("2000");
        type(activity, R.id.edit_room, "3");
        type(activity, R.id.edit_hall, "1");
        type(activity, R.id.edit_toilet, "1");
        type(activity, R.id.edit_floor, floor.split(""));
        type(activity, R.id.edit_floor_all, floorAll.split(""));
        ((TextView) activity.findViewById(R.id.edit_area)).setText("18.5");
        // `choose` selects by position in each picker. Index 1 of the pay picker is saved as
        // "押一付三", as the first test checks.
        choose(activity, R.id.edit_pay, 1);
        choose(activity, R.id.edit_fitment, 2);
        activity.findViewById(R.id.check_aircon).performClick();
    }

    /** Attaches the given number of pictures through the album; answers the photo grid. */
    private GridView attach(int count) throws Exception {
        // Writes real 40 by 30 PNG files to the app's files directory, so the form can read each
        // one as an image.
        ArrayList<Uri> images = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File picked = new File(activity.getFilesDir(), "room" + i + ".png");
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picked);
            images.add(Uri.fromFile(picked));
        }
        // The storage permissions are granted before the add tile is tapped, so the tap starts the
        // album.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GridView grid = activity.findViewById(R.id.grid_view);
        // Position 0 of the grid is the add tile while fewer than nine photos are attached.
        grid.getAdapter().getView(0, null, grid).performClick();
        idle();
        Forms.pick(0);
        Intent packer = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Answers the picker with the file URIs under the "result_images" extra.
        shadowOf(activity).receiveResult(packer, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("result_images", images));
        return grid;
    }

    private void submit() {
        // Moves the clock forward one second before each tap, so that repeated submits in one test
        // are spaced in time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(R.id.buttonReg).performClick();
        idle();
    }

    @Test
    public void registersASharedRentWithItsPhotoAndOpensTheEntrustList() throws Exception {
        fill("12", "18");
        // One photo plus the add tile gives a grid count of 2.
        assertEquals(2, attach(1).getAdapter().getCount());

        submit();
        // The form finishes only after the server accepts the registration, and then it opens the
        // entrust list.
        TestSupport.idleUntil(activity::isFinishing);
        assertEquals(EntrustActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        HouseDetailsModel house = Forms.detailOfNewest();
        assertEquals("阳光海岸", house.getBuildName());
        assertEquals("12", house.getHouseFloor());
        assertEquals("18", house.getHouseFloors());
        assertEquals("押一付三", house.getCaseAccountCn());
        assertEquals("3", house.getHouseFitment());
        // The checked air-conditioner box is saved as this value of the house's facilities.
        assertEquals("11", house.getHouseSet());
        assertEquals(1, house.getPhotoList().size());
    }

    @Test
    public void refusesAMissingFieldAFloorAboveTheTotalAndSensitiveWords() {
        // With nothing filled in, the missing-field message comes first.
        submit();
        assertEquals("请填完必填项!", ShadowToast.getTextOfLatestToast());
        // Floor 12 above a total of 9 floors is refused with the wrong-data message.
        fill("12", "9");
        submit();
        assertEquals("请填写正确数据", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.edit_content)).setText("可办证");
        submit();
        assertEquals("房源描述中含有敏感词，请修改后再提交", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRepeatedRegistrationOffersTheListAndKeepsTheDraft() {
        // Registers the same shared rent first, so the submit below is a repeat that the server
        // answers with a dialog.
        Forms.registerSharedRent(null);
        fill("5", "9");
        submit();
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CenterTipsDialog);
        CenterTipsDialog dialog = (CenterTipsDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_positive).performClick();
        idle();
        assertEquals(EntrustActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // After the repeat, the draft held by the repository still names the chosen building.
        assertEquals("阳光海岸", HouseRepository.getInstance().getHouseRegManager().getBuildname());

        // A new form reads that draft back into its fields, including the total floors and the
        // fitment label.
        RegisterLeaseActivity again = Robolectric.buildActivity(RegisterLeaseActivity.class).setup().get();
        assertEquals("阳光海岸", ((TextView) again.findViewById(R.id.edit_house)).getText().toString());
        assertEquals("共9层", ((TextView) again.findViewById(R.id.edit_floor_all)).getText().toString());
        assertEquals("精装", ((TextView) again.findViewById(R.id.edit_fitment)).getText().toString());
    }

    @Test
    public void registersAllNinePhotosOnceTheAddTileIsGone() throws Exception {
        fill("12", "18");
        assertEquals(9, attach(9).getAdapter().getCount());
        submit();
        TestSupport.idleUntil(activity::isFinishing);
        assertEquals(9, Forms.detailOfNewest().getPhotoList().size());
    }

    @Test
    public void theStartingAgentAndLaterChoicesOutlastACachedDraft() {
        // A cached draft is saved before the form opens. Its fields are enough to submit without
        // calling `fill`.
        HouseRepository.getInstance().saveHouseRegManager(new Gson().fromJson("{\"buildname\":\"阳光花园\",\"buildid\":\"5001\","
                + "\"room\":\"3\",\"hall\":\"1\",\"bathroom\":\"1\",\"floor\":\"5\",\"allfloor\":\"9\",\"area\":\"20\","
                + "\"price\":\"1500\",\"house_acount\":\"1\",\"type\":\"hz\",\"vip\":\"0\"}", HouseRegManager.class));
        AgentModel agent = new Gson().fromJson("{\"id\":\"2001\",\"phone\":\"13900000001\"}", AgentModel.class);
        // Replaces the controller from `setUp` with a form started with an agent extra, so the new
        // registration carries agent id 2001 as its archive id.
        controller = Robolectric.buildActivity(RegisterLeaseActivity.class,
                new Intent(activity, RegisterLeaseActivity.class).putExtra("agent", agent)).setup();
        choose(controller.get(), R.id.edit_pay, 2);
        // Turning the device makes a new view for the same form.
        activity = controller.recreate().get();
        submit();
        TestSupport.idleUntil(activity::isFinishing);
        HouseDetailsModel house = Forms.detailOfNewest();
        assertEquals("2001", house.getArchiveId());
        assertEquals("半年付", house.getCaseAccountCn());
    }

    @Test
    public void theFieldsTakeTextAfterTheScreenIsGone() {
        // Holds on to the form's fields, destroys the activity, then sets text on each field. The
        // test passes as long as no listener throws once the screen is gone.
        int[] ids = {R.id.edit_room, R.id.edit_hall, R.id.edit_toilet, R.id.edit_floor, R.id.edit_floor_all, R.id.edit_phone, R.id.edit_content};
        TextView[] fields = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) fields[i] = activity.findViewById(ids[i]);
        controller.pause().stop().destroy();
        for (TextView field : fields) field.setText("1");
    }
}
