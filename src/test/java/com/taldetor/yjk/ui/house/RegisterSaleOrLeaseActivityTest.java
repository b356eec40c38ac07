/*
 * Tests the combined sale-or-lease registration screen, whose rent-only steps live in fragments
 * inside fixed containers. `open` starts the screen for a given type and waits until it is ready.
 * `step` finds the fragment in a container, `tap` clicks an option in a fragment's RecyclerView,
 * and `register` picks a building, fills the fields, submits and waits for the screen to close.
 * The tests check that the rent steps are shown for type "2" and written into the saved house,
 * that a room-type choice survives the steps being shown again, and that a sale hides every rent
 * step.
 */
package com.taldetor.yjk.ui.house;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.taldetor.yjk.R;
import com.taldetor.yjk.TestSupport;
import com.taldetor.yjk.model.HouseDetailsModel;
import com.taldetor.yjk.ui.entrust.EntrustActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.taldetor.yjk.ui.house.Forms.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterSaleOrLeaseActivityTest {

    @Rule
    public final TestSupport.Server server = new TestSupport.Server();

    @Before
    public void setUp() {
        Forms.signIn();
    }

    /**
     * The `reg_activity` text is set only after the screen has loaded, so the wait for it plus one
     * more idle ensures the step fragments are in place.
     */
    private static RegisterSaleOrLeaseActivity open(String type) {
        Intent intent = RegisterSaleOrLeaseActivity.navigateToRegist(Robolectric.setupActivity(Activity.class), type);
        RegisterSaleOrLeaseActivity activity = Robolectric.buildActivity(RegisterSaleOrLeaseActivity.class, intent).setup().get();
        TestSupport.idleUntil(() -> ((TextView) activity.findViewById(R.id.reg_activity)).length() > 0);
        idle();
        return activity;
    }

    private static Fragment step(RegisterSaleOrLeaseActivity activity, int container) {
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    /**
     * A detached RecyclerView has no view holders until it is measured and laid out. The 1000 by
     * 1000 layout gives it room to bind the options, so the holder at `position` exists to be
     * clicked.
     */
    private static void tap(Fragment step, int position) {
        RecyclerView options = step.getView().findViewById(R.id.recycle_view);
        options.measure(0, 0);
        options.layout(0, 0, 1000, 1000);
        options.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Picks the building, fills the fields and submits; waits for the screen to close. */
    private static void register(RegisterSaleOrLeaseActivity activity) {
        activity.findViewById(R.id.reg_building).performClick();
        // Answers the building search as its result intent would, with the keyword and house id
        // extras.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("INTENT_PARAM_KEYWORD", "阳光花园").putExtra("INTENT_PARAM_HOUSE_ID", "5001"));
        // Each value is paired by index with the field id in `ids`: price 2600, 3 rooms, 1 hall, 1
        // toilet, floor 6 of 30, and area 22.
        String[] fields = {"2600", "3", "1", "1", "6", "30", "22"};
        int[] ids = {R.id.reg_price, R.id.reg_room, R.id.reg_hall, R.id.reg_toilet, R.id.reg_floor, R.id.reg_floor_all, R.id.reg_area};
        for (int i = 0; i < ids.length; i++) ((TextView) activity.findViewById(ids[i])).setText(fields[i]);
        activity.findViewById(R.id.reg_submit).performClick();
        TestSupport.idleUntil(activity::isFinishing);
    }

    @Test
    public void eachStepWritesItsChoiceIntoTheRegisteredSharedRent() {
        RegisterSaleOrLeaseActivity activity = open("2");
        assertFalse(step(activity, R.id.reg_step_gathering).isHidden());
        // Before a rent type is picked, only the gathering step is shown and the facilities step
        // is hidden.
        assertTrue(step(activity, R.id.reg_step_mating).isHidden());
        activity.findViewById(R.id.reg_hz).performClick();
        idle();
        Fragment mating = step(activity, R.id.reg_step_mating);
        assertFalse(mating.isHidden());
        // Position 2 of the gathering step is saved as "半年付", and position 2 of the room-type step
        // is saved as house type "4".
        tap(step(activity, R.id.reg_step_gathering), 2);
        tap(step(activity, R.id.reg_step_room_type), 2);
        ((CheckBox) mating.getView().findViewById(R.id.check_washer)).setChecked(false);
        ((CheckBox) mating.getView().findViewById(R.id.check_aircon)).setChecked(true);

        register(activity);
        assertEquals(EntrustActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        HouseDetailsModel house = Forms.detailOfNewest();
        assertEquals("阳光花园", house.getBuildName());
        assertEquals("半年付", house.getCaseAccountCn());
        assertEquals("4", house.getHouseType());
        assertEquals("7,13,10,21,25,11", house.getHouseSet());
    }

    /**
     * Taps room type position 3, then taps the shared-rent button again, which reloads the steps.
     * The saved house type must still be "1".
     */
    @Test
    public void theFourthRoomTypeOutlastsALoadOfTheSteps() {
        RegisterSaleOrLeaseActivity activity = open("2");
        activity.findViewById(R.id.reg_hz).performClick();
        idle();
        tap(step(activity, R.id.reg_step_room_type), 3);
        activity.findViewById(R.id.reg_hz).performClick();
        idle();
        register(activity);
        assertEquals("1", Forms.detailOfNewest().getHouseType());
    }

    @Test
    public void aSaleShowsNoRentStep() {
        // Type "1" opens the screen for a sale, so the gathering, room-type and facilities
        // containers all stay hidden.
        RegisterSaleOrLeaseActivity activity = open("1");
        for (int container : new int[]{R.id.reg_step_gathering, R.id.reg_step_room_type, R.id.reg_step_mating}) {
            assertTrue(step(activity, container).isHidden());
        }
    }
}
