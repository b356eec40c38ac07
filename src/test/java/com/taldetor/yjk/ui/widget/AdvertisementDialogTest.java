/*
 * Checks, under Robolectric, which screen AdvertisementDialog starts when its picture is tapped,
 * for entries that Gson parses from JSON into IndexBean. The tap helper shows the dialog, taps the
 * picture and returns the next started intent. It also checks that the dialog closes exactly when
 * something was started. The first test saves no user and expects the login screen for entries
 * marked needLogin. The second test saves a user with userId 1001 through PersonalRepository and
 * then checks each kind of target.
 */
package com.taldetor.yjk.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.taldetor.yjk.R;
import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.model.IndexBean;
import com.taldetor.yjk.model.UserModel;
import com.taldetor.yjk.ui.Web2Activity;
import com.taldetor.yjk.ui.account.LoginActivity;
import com.taldetor.yjk.ui.house.RegisterSaleOrLeaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdvertisementDialogTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own plain host
     * activity and its own started-activity queue.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Shows the advertisement for the entry, taps its picture and gives what was started. */
    private Intent tap(String entry) {
        AdvertisementDialog dialog = new AdvertisementDialog(activity, new Gson().fromJson(entry, IndexBean.class));
        dialog.show();
        // Runs work posted by show() so the dialog's views exist before the picture is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.image_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Checks that the dialog is dismissed if and only if an activity was started, so a null
        // result also means the dialog is still showing.
        assertEquals(started != null, !dialog.isShowing());
        return started;
    }

    @Test
    public void signInGateSendsASignedOutUserToLogin() {
        // A native action with needLogin '1' and no saved user goes to LoginActivity instead of
        // the action.
        assertEquals(LoginActivity.class.getName(), tap("{actionType:'1', action4Android:'uuapp.action.woyaochuzu', needLogin:'1'}")
                .getComponent().getClassName());
        // A web entry is gated the same way, even though it also asks for the user id in its url.
        assertEquals(LoginActivity.class.getName(), tap("{actionType:'2', url:'https://ad.yjk.test/a?userId=', needLogin:'1', needYouYouUserId:'1'}")
                .getComponent().getClassName());
        // An entry without a target leaves the advertisement open.
        assertNull(tap("{actionType:'1', needLogin:'0'}"));
    }

    @Test
    public void tapFollowsTheEntryForASignedInUser() {
        // From here on a user id exists, so needLogin entries go to their targets and the id can
        // be appended to urls.
        PersonalRepository.getInstance().saveUserInfo(new Gson().fromJson("{userId:'1001'}", UserModel.class));

        // The woyaochuzu action opens RegisterSaleOrLeaseActivity with type "2", and the next line
        // shows that woyaochushou gives type "1".
        Intent lease = tap("{actionType:'1', action4Android:'uuapp.action.woyaochuzu', needLogin:'1'}");
        assertEquals(RegisterSaleOrLeaseActivity.class.getName(), lease.getComponent().getClassName());
        assertEquals("2", lease.getStringExtra("type"));
        assertEquals("1", tap("{actionType:'1', action4Android:'uuapp.action.woyaochushou', needLogin:'0'}").getStringExtra("type"));

        // An action not mapped to a screen becomes an implicit intent carrying that action string
        // and no component.
        Intent action = tap("{actionType:'1', action4Android:'com.taldetor.yjk.OPEN', needLogin:'1'}");
        assertEquals("com.taldetor.yjk.OPEN", action.getAction());
        assertNull(action.getComponent());

        // With needYouYouUserId '1', the saved id is appended to a url ending in "userId=", giving
        // ...userId=1001. indexName becomes the title and needNavigation '1' sets navigation to
        // true.
        Intent web = tap("{actionType:'2', indexName:'新房优惠', url:'https://ad.yjk.test/a?userId=', needLogin:'1', needYouYouUserId:'1', needNavigation:'1'}");
        assertEquals(Web2Activity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://ad.yjk.test/a?userId=1001", web.getStringExtra("url"));
        assertEquals("新房优惠", web.getStringExtra("title"));
        assertTrue(web.getBooleanExtra("navigation", false));
        // With no needNavigation the extra is still written as false, because the default of true
        // is not returned.
        assertFalse(tap("{actionType:'2', url:'https://ad.yjk.test/b', needLogin:'0'}").getBooleanExtra("navigation", true));
    }
}
