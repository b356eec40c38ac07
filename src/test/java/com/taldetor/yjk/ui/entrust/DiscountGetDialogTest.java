/*
 * Drives the discount dialog as a user would: the title shows the coupon amount, a missing or
 * badly formed phone gets a toast, a valid phone and a trimmed note go to the commit listener, and
 * a code request waits for the server's answer and disables the button.
 */
package com.taldetor.yjk.ui.entrust;

import android.app.Activity;
import android.widget.TextView;

import com.taldetor.yjk.R;
import com.taldetor.yjk.TestSupport;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.taldetor.yjk.ui.house.Forms.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DiscountGetDialogTest {

    /**
     * A class rule, so one server is started around the whole class rather than around each test.
     */
    @ClassRule
    public static final TestSupport.Server SERVER = new TestSupport.Server();

    @Test
    public void checksThePhoneSendsTheCodeAndHandsOverTheClaim() {
        DiscountGetDialog dialog = new DiscountGetDialog(Robolectric.setupActivity(Activity.class));
        List<String> claims = new ArrayList<>();
        dialog.setCommitListener((phone, note) -> claims.add(phone + "/" + note));
        dialog.show();
        dialog.setDiscountMoney(200);
        assertEquals("恭喜你 已获200元中介费抵扣券", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        TextView phone = dialog.findViewById(R.id.edit_phone);

        dialog.findViewById(R.id.rel_commit).performClick();
        idle();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // Ten digits, one short of the eleven in the accepted number below, so the format check
        // answers rather than the empty check.
        phone.setText("1380013800");
        dialog.findViewById(R.id.rel_commit).performClick();
        idle();
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(claims.isEmpty());

        phone.setText("13800138000");
        ((TextView) dialog.findViewById(R.id.edit_note)).setText(" 周末看房 ");
        dialog.findViewById(R.id.rel_commit).performClick();
        idle();
        // The note was typed with spaces on both sides, and the listener receives it trimmed; the
        // test joins phone and note as phone/note.
        assertEquals("13800138000/周末看房", claims.get(0));

        TextView getCode = dialog.findViewById(R.id.tv_get_auth_code);
        getCode.performClick();
        // The code request goes to the server, so the test idles until its toast appears rather
        // than idling once.
        TestSupport.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(getCode.isEnabled());
        dialog.cancelCountDownTimer();
        dialog.dismiss();
    }
}
