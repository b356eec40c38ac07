/*
 * Exercises the entrust screens against the test server, with user 1001 signed in before each
 * test. The list opens the modification form for a shared rent, and the form sends its changes and
 * hands a result back. Entrust pushes sent as broadcasts reload an open list only while someone is
 * signed in. The form asks to save on back only after a change, and the detail screen shows a
 * pushed entrust with its agent. Listings are registered through the repository with Forms, and
 * the list counts assume one entrust exists before each registration.
 */
package com.taldetor.yjk.ui.entrust;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.taldetor.yjk.R;
import com.taldetor.yjk.TestSupport;
import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.model.HouseDetailsModel;
import com.taldetor.yjk.ui.house.Forms;
import com.taldetor.yjk.ui.widget.CenterTipsDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static com.taldetor.yjk.ui.house.Forms.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EntrustActivityTest {

    /**
     * JUnit applies this rule around every test method, not once for the class as the other
     * screens' tests do.
     */
    @Rule
    public final TestSupport.Server server = new TestSupport.Server();

    @Before
    public void setUp() {
        Forms.signIn();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens the form the way the list does, with the model under the extra houseInfoModel; the
     * plain activity serves only as the intent's context, and setup runs the form through create,
     * start and resume.
     */
    private static ModificationHezuActivity modification(HouseDetailsModel house) {
        Intent intent = new Intent(Robolectric.setupActivity(Activity.class), ModificationHezuActivity.class).putExtra("houseInfoModel", house);
        return Robolectric.buildActivity(ModificationHezuActivity.class, intent).setup().get();
    }

    @Test
    public void aSharedRentInTheListIsModifiedOnTheServer() throws Exception {
        // A 40 by 30 PNG written to a temporary file gives the registered listing one photo to
        // delete later.
        File photo = File.createTempFile("room", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        Forms.registerSharedRent(photo);
        EntrustActivity list = Robolectric.buildActivity(EntrustActivity.class).setup().get();
        ListView entrusts = list.findViewById(R.id.entrust_list);
        // Two rows: the entrust that was there before and the one just registered.
        TestSupport.idleUntil(() -> entrusts.getAdapter().getCount() == 2);
        // Position 0 is the newest entrust, the same one that detailOfNewest reads later.
        entrusts.performItemClick(null, 0, 0);
        TestSupport.idleUntil(() -> shadowOf(list).peekNextStartedActivityForResult() != null);
        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;

        // Robolectric records the started activity without launching it, so the form is built from
        // the recorded intent.
        ModificationHezuActivity modify = Robolectric.buildActivity(ModificationHezuActivity.class, started).setup().get();
        // These values come from the registration: room 3, nine floors in all, and the description
        // 朝南.
        assertEquals("3室", text(modify, R.id.edit_room));
        assertEquals("共9层", text(modify, R.id.edit_floor_all));
        assertEquals("朝南", text(modify, R.id.edit_content));
        assertTrue(((CheckBox) modify.findViewById(R.id.check_water_heater)).isChecked());
        GridView grid = modify.findViewById(R.id.grid_view);
        // Deletes the listing's only photo through the delete button on the first grid item.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_delete).performClick();
        TestSupport.idleUntil(() -> grid.getAdapter().getCount() == 1);
        ((TextView) modify.findViewById(R.id.edit_price)).setText("1800");
        // Moves the clock on a second so that the double-click guard does not take the submit tap
        // for a repeat.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        modify.findViewById(R.id.buttonReg).performClick();
        // Submitting sends the changes to the server, and the form finishes with RESULT_OK once it
        // has the answer.
        TestSupport.idleUntil(modify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());

        // Read back from the server: the new price, and no photos, because the deleted photo was
        // removed there too.
        HouseDetailsModel house = Forms.detailOfNewest();
        assertEquals("1800", house.getHouseTotalPrice());
        assertTrue(house.getPhotoList().isEmpty());
        // Hands the form's result to the list, which reloads until its first row's price reads
        // 1800元/月.
        shadowOf(list).receiveResult(started, Activity.RESULT_OK, null);
        TestSupport.idleUntil(() -> ((java.util.Map<?, ?>) entrusts.getAdapter().getItem(0)).get("price").equals("1800元/月"));
    }

    @Test
    public void anEntrustPushReloadsTheOpenList() {
        EntrustActivity list = Robolectric.buildActivity(EntrustActivity.class).setup().get();
        ListView entrusts = list.findViewById(R.id.entrust_list);
        TestSupport.idleUntil(() -> entrusts.getAdapter().getCount() == 1);
        // Registered without going through the list, so only the push below can make the list show
        // a second row.
        Forms.registerSharedRent(null);
        // An entrust push as the Getui SDK delivers it to the app's receiver.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.igexin.sdk.action.yjkGetuiApp").putExtra("action", 10001)
                .putExtra("payload", "{\"groupId\":1,\"pushLogId\":\"90\"}".getBytes(StandardCharsets.UTF_8)));
        TestSupport.idleUntil(() -> entrusts.getAdapter().getCount() == 2);
    }

    @Test
    public void anEntrustPushAfterSignOutLeavesTheListUntilASignIn() {
        EntrustActivity list = Robolectric.buildActivity(EntrustActivity.class).setup().get();
        ListView entrusts = list.findViewById(R.id.entrust_list);
        TestSupport.idleUntil(() -> entrusts.getAdapter().getCount() == 1);
        Forms.registerSharedRent(null);
        PersonalRepository.getInstance().delUserInfo();
        Intent push = new Intent("com.igexin.sdk.action.yjkGetuiApp").putExtra("action", 10001)
                .putExtra("payload", "{\"groupId\":1,\"pushLogId\":\"91\"}".getBytes(StandardCharsets.UTF_8));
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        idle();
        assertEquals(1, entrusts.getAdapter().getCount());

        // After signing in again, the very same intent with the same pushLogId now reloads the
        // list.
        Forms.signIn();
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        TestSupport.idleUntil(() -> entrusts.getAdapter().getCount() == 2);
    }

    @Test
    public void backAsksToSaveOnlyAfterAChange() {
        HouseDetailsModel house = Forms.registerSharedRent(null);
        // An untouched form finishes on back without asking.
        ModificationHezuActivity untouched = modification(house);
        untouched.onBackPressed();
        assertTrue(untouched.isFinishing());

        ModificationHezuActivity changed = modification(house);
        ((TextView) changed.findViewById(R.id.edit_area)).setText("25");
        changed.onBackPressed();
        idle();
        assertFalse(changed.isFinishing());
        CenterTipsDialog prompt = (CenterTipsDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要保存修改的内容?", ((TextView) prompt.findViewById(R.id.dialog_contens)).getText().toString());
        // The negative button discards the changes: the form finishes and sets no result intent.
        prompt.findViewById(R.id.dialog_negative).performClick();
        idle();
        assertTrue(changed.isFinishing());
        assertNull(shadowOf(changed).getResultIntent());
    }

    @Test
    public void backOnAListingWithoutDescriptionFacilitiesOrRooms() {
        HouseDetailsModel house = Forms.registerSharedRent(null);
        // Nulls the description, facilities and room counts by reflection; back must still finish
        // at once, with no prompt and no failure on the missing values.
        for (String field : new String[]{"houseDesc", "houseSet", "houseRoom", "houseHall", "houseWei"}) {
            ReflectionHelpers.setField(house, field, null);
        }
        ModificationHezuActivity untouched = modification(house);
        untouched.onBackPressed();
        assertTrue(untouched.isFinishing());
    }

    @Test
    public void theFormsFieldsCallNothingOnceTheScreenIsDestroyed() {
        Intent intent = new Intent().putExtra("houseInfoModel", Forms.registerSharedRent(null));
        ActivityController<ModificationHezuActivity> controller = Robolectric.buildActivity(ModificationHezuActivity.class, intent).setup();
        List<EditText> fields = new ArrayList<>();
        for (int id : new int[]{R.id.edit_room, R.id.edit_hall, R.id.edit_toilet, R.id.edit_floor, R.id.edit_floor_all,
                R.id.edit_area, R.id.edit_phone, R.id.edit_content}) {
            fields.add(controller.get().findViewById(id));
        }
        // Destroys the form and then types into each of its eight fields through the references
        // kept above.
        controller.pause().stop().destroy();
        // Threw while a watcher was left on a field, or a null one had been added in its place.
        for (EditText field : fields) field.setText("0");
    }

    @Test
    public void theDetailShowsThePushedEntrustAndItsAgent() {
        // Built with the intent that getCallDetail makes for entrust 4001 and an empty second
        // argument.
        EntrustDetailActivity detail = Robolectric.buildActivity(EntrustDetailActivity.class,
                EntrustDetailActivity.getCallDetail(Robolectric.setupActivity(Activity.class), "4001", "")).setup().get();
        // The detail loads from the server, so the test waits for the building name to appear.
        TestSupport.idleUntil(() -> text(detail, R.id.entrust_building).length() > 0);
        assertEquals("星河丽景", text(detail, R.id.entrust_building));
        // The agent's name and company are joined with a middle dot.
        assertEquals("王经纪 · 安居地产", text(detail, R.id.entrust_agents));
    }
}
