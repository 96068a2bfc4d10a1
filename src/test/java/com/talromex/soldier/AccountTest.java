/*
 * Drives the sign-in screens end to end against the shared test server. Accounts are prepared over
 * HTTP, and screens are chained by starting the intent each one started. SMS codes are read back
 * from the server with lastCode. Each test checks both the screens opened and the values left in
 * preferences. The WeChat test sets a system property, and the @After method clears it so later
 * tests start without it.
 */
package com.talromex.soldier;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talromex.soldier.ui.activity.BindPhoneActivity;
import com.talromex.soldier.ui.activity.CodeActivity;
import com.talromex.soldier.ui.activity.InformationActivity;
import com.talromex.soldier.ui.activity.LoginActivity;
import com.talromex.soldier.ui.activity.RignActivity;
import com.talromex.soldier.ui.activity.StatusActivity;
import com.talromex.soldier.ui.activity.WebViewActivity;
import com.talromex.soldier.util.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Sign-in: phone and SMS code, registration with a referrer, WeChat. */
public class AccountTest extends AppTest {

    @After
    public void clearWechatAccount() {
        System.clearProperty("sharesdk.wechat.account");
    }

    /**
     * Requests a code first because register needs the code the server has just issued for that
     * phone. The empty referrer_phone registers the number with no referrer.
     */
    private static void register(String phone) throws Exception {
        post("app.php?c=common/applyPhoneCode", "phone=" + phone + "&verify_type=1");
        post("app.php?c=common/register", "phone=" + phone + "&phone_code=" + server.lastCode(phone) + "&referrer_phone=");
    }

    /** The company card without a token opens the login page. */
    private Activity loginPage() {
        // Starts StatusActivity directly with starpage set to "1". With no token stored, tapping
        // the card starts the login page, which next() then starts in turn.
        SPUtils.getInstance().put("starpage", "1");
        Activity status = start(new Intent(app, StatusActivity.class));
        status.findViewById(R.id.linear_boos).performClick();
        return next(status);
    }

    /** The login page with a number typed opens what the number's state asks for. */
    private Activity loginPageThenNext(String phone) {
        Activity login = loginPage();
        type(login.findViewById(R.id.et_phone), phone);
        login.findViewById(R.id.iv_nexts).performClick();
        // The next screen starts only after a network answer handled off the main thread, so the
        // test polls the looper. peek leaves the intent in place for next() to consume.
        waitFor(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        return next(login);
    }

    @Test
    public void registeredNumberLogsInWithTheTextedCode() throws Exception {
        String phone = "13711110001";
        register(phone);

        // A registered number leads to CodeActivity, which requests a code by itself. Waiting for
        // the toast ensures the server has issued that code before lastCode reads it.
        Activity code = loginPageThenNext(phone);
        assertTrue(code instanceof CodeActivity);
        waitForToast("验证码已发送");
        type(code.findViewById(R.id.et_yzm), server.lastCode(phone));
        code.findViewById(R.id.iv_login).performClick();
        waitFor(() -> Shadows.shadowOf(code).peekNextStartedActivity() != null);

        assertEquals(InformationActivity.class.getName(), target(Shadows.shadowOf(code).getNextStartedActivity()));
        assertFalse(SPUtils.getInstance().getString("token").isEmpty());
        assertEquals(phone, SPUtils.getInstance().getString("phone"));
        // A successful login stores a non-empty token, the phone and a company_index of "0".
        assertEquals("0", SPUtils.getInstance().getString("company_index"));
    }

    @Test
    public void newNumberRegistersWithAReferrer() throws Exception {
        String referrer = "13711110002";
        String phone = "13711110003";
        register(referrer);

        // An unregistered number leads to the registration screen instead of the code screen.
        Activity rign = loginPageThenNext(phone);
        assertTrue(rign instanceof RignActivity);
        waitForToast("验证码已发送");
        rign.findViewById(R.id.register_protocol).performClick();
        Intent web = Shadows.shadowOf(rign).getNextStartedActivity();
        // The protocol link opens WebViewActivity with the page name as its url extra, and the
        // registration screen stays open.
        assertEquals(WebViewActivity.class.getName(), target(web));
        assertEquals("zhuce.php", web.getStringExtra("url"));

        // Typing an already registered referrer makes the screen look the number up and reveal a
        // card. The expected display name ends in the referrer's last four digits, 0002.
        type(rign.findViewById(R.id.et_sjh), referrer);
        View card = rign.findViewById(R.id.recommend_linear);
        waitFor(() -> card.getVisibility() == View.VISIBLE);
        assertEquals("用户0002", ((TextView) rign.findViewById(R.id.tv_name)).getText().toString());

        // Advancing the main looper 60 seconds lets any timer on the code button run out so a
        // second tap is accepted. The wait then checks that the server issued a new code, and the
        // newer code is the one typed.
        String first = server.lastCode(phone);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        rign.findViewById(R.id.tv_yzm).performClick();
        waitFor(() -> !first.equals(server.lastCode(phone)));
        type(rign.findViewById(R.id.et_yzm), server.lastCode(phone));
        // The agreement box is ticked before the register button is tapped.
        rign.findViewById(R.id.image_check).performClick();
        rign.findViewById(R.id.iv_rign).performClick();
        waitFor(rign::isFinishing);
        assertEquals(InformationActivity.class.getName(), target(Shadows.shadowOf(rign).getNextStartedActivity()));
        assertFalse(SPUtils.getInstance().getString("token").isEmpty());
        // Checks on the server, through isRegister, that the account now exists.
        assertTrue(post("app.php?c=common/isRegister", "phone=" + phone).contains("已注册"));
    }

    @Test
    public void wechatBindsAPhoneOnceThenSignsInByItself() throws Exception {
        // The system property supplies the WeChat account this sign-in uses: four comma-separated
        // values.
        System.setProperty("sharesdk.wechat.account", "oid-1,uid-1,小王,http://img/1.png");
        Activity login = loginPage();
        login.findViewById(R.id.wechat_login).performClick();
        waitFor(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        Activity bind = next(login);
        assertTrue(bind instanceof BindPhoneActivity);

        String phone = "13711110004";
        type(bind.findViewById(R.id.et_phone), phone);
        // The inviter row appears only after the screen has reacted to the typed phone.
        View inviter = bind.findViewById(R.id.rela_two);
        waitFor(() -> inviter.getVisibility() == View.VISIBLE);
        bind.findViewById(R.id.tv_yzm).performClick();
        waitForToast("验证码已发送");
        type(bind.findViewById(R.id.et_yzm), server.lastCode(phone));
        // The inviter number is registered only now, while the bind screen is open, and before it
        // is typed into et_sjh.
        register("13711110006");
        type(bind.findViewById(R.id.et_sjh), "13711110006");
        bind.findViewById(R.id.image_check).performClick();
        bind.findViewById(R.id.iv_rign).performClick();
        waitFor(bind::isFinishing);
        assertEquals(InformationActivity.class.getName(), target(Shadows.shadowOf(bind).getNextStartedActivity()));
        assertEquals(phone, SPUtils.getInstance().getString("phone"));

        // Clearing the token logs the app out but keeps the same WeChat account. The second WeChat
        // sign-in going straight to InformationActivity therefore shows that the server kept the
        // phone binding.
        SPUtils.getInstance().put("token", "");
        Activity again = loginPage();
        again.findViewById(R.id.wechat_login).performClick();
        waitFor(() -> Shadows.shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(InformationActivity.class.getName(), target(Shadows.shadowOf(again).getNextStartedActivity()));
        assertFalse(SPUtils.getInstance().getString("token").isEmpty());
    }

    @Test
    public void rejectedNumberAndWrongCodeAreToldAndGoNowhere() throws Exception {
        // A number beginning with 12 is rejected with a toast during the click itself. No wait is
        // needed, and no activity is started.
        Activity login = start(new Intent(app, LoginActivity.class));
        type(login.findViewById(R.id.et_phone), "12812345678");
        login.findViewById(R.id.iv_nexts).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());

        String phone = "13711110005";
        register(phone);
        Activity code = start(new Intent(app, CodeActivity.class).putExtra("phone", phone));
        waitForToast("验证码已发送");
        // Types a code that always differs from the issued one: 000000, or 111111 when 000000
        // happens to be the real code.
        type(code.findViewById(R.id.et_yzm), "000000".equals(server.lastCode(phone)) ? "111111" : "000000");
        code.findViewById(R.id.iv_login).performClick();
        waitForToast("验证码错误");
        assertNull(Shadows.shadowOf(code).getNextStartedActivity());
    }
}
