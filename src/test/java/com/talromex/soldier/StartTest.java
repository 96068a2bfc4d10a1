/*
 * Checks each step of the app's start: the three-page guide and its skipping, the splash that
 * stores the location and the remote settings, and the role screen with its consent dialog and
 * cards. The tests pass state to the app through SPUtils and the server object. The starpage flag
 * that agreeing stores also suppresses the guide and the consent dialog, and the jumpweb value the
 * splash saves decides whether the third card shows. resetServer returns jump_web to 0 after each
 * test, and the one test that stops the server restarts it on the same port.
 */
package com.talromex.soldier;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talromex.soldier.ui.activity.InformationActivity;
import com.talromex.soldier.ui.activity.LauncherActivity;
import com.talromex.soldier.ui.activity.LoginActivity;
import com.talromex.soldier.ui.activity.StartActivity;
import com.talromex.soldier.ui.activity.StatusActivity;
import com.talromex.soldier.ui.activity.WebViewActivity;
import com.talromex.soldier.ui.job.activity.MainActivity;
import com.talromex.soldier.util.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The start: first-run guide, splash, consent and role choice. */
public class StartTest extends AppTest {

    @After
    public void resetServer() {
        server.set("jump_web", "0");
    }

    @Test
    public void guideShowsThreePagesAndTheLastLeadsToTheSplash() {
        Activity guide = launch();
        assertTrue(guide instanceof LauncherActivity);
        ViewPager pager = guide.findViewById(R.id.vp_launcher);
        // Exactly three guide pages, so index 2 below is the last one.
        assertEquals(3, pager.getAdapter().getCount());

        pager.setCurrentItem(2, false);
        idle();
        View last = null;
        // The pager holds its current page and its neighbours as children; the clickable text
        // found last is the one tapped.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View text = pager.getChildAt(i).findViewById(R.id.text);
            if (text != null && text.hasOnClickListeners()) {
                last = text;
            }
        }
        last.performClick();
        // The guide starts the splash from the application context, so the intent is read from the
        // application's shadow.
        assertEquals(StartActivity.class.getName(), target(Shadows.shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void guideIsSkippedOnceSeen() {
        // starpage 1 is the flag that agreeing to the consent dialog stores, so the guide finishes
        // at once and forwards to the splash.
        SPUtils.getInstance().put("starpage", "1");
        Activity guide = launch();
        assertTrue(guide.isFinishing());
        assertEquals(StartActivity.class.getName(), target(Shadows.shadowOf(guide).getNextStartedActivity()));
    }

    @Test
    public void splashStoresLocationAndRemoteConfigThenOpensTheRoleChoice() {
        // With jump_web at 1 on the server, the splash should store jumpweb as the int 1.
        server.set("jump_web", "1");
        Activity splash = start(new Intent(app, StartActivity.class));
        waitFor(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);

        assertEquals(StatusActivity.class.getName(), target(Shadows.shadowOf(splash).getNextStartedActivity()));
        // Latitude and longitude are stored as strings.
        assertEquals("39.9042", SPUtils.getInstance().getString("lat"));
        assertEquals("116.4074", SPUtils.getInstance().getString("lon"));
        assertEquals(1, SPUtils.getInstance().getInt("jumpweb"));
        assertFalse(SPUtils.getInstance().getString("share_title").isEmpty());
    }

    @Test
    public void splashSaysSoWhenTheRemoteConfigDoesNotAnswer() throws Exception {
        // The port is kept so the server can be restarted on it. The finally block restarts it
        // even when an assertion fails, because resetServer still calls server after this test.
        int port = server.port();
        server.stop();
        try {
            Activity splash = start(new Intent(app, StartActivity.class));
            waitFor(() -> "获取接口数据错误".equals(ShadowToast.getTextOfLatestToast()));
            // Without a config answer, the splash shows the error toast and starts nothing.
            assertEquals(null, Shadows.shadowOf(splash).getNextStartedActivity());
        } finally {
            server = stubserver.StubServer.start(port);
        }
    }

    @Test
    public void consentLinksOpenTheAgreementsAndAgreeingIsRemembered() {
        // starpage is not set here, so the role screen opens with the consent dialog.
        Activity status = start(new Intent(app, StatusActivity.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_yinsi).performClick();
        Intent web = Shadows.shadowOf(status).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), target(web));
        // The privacy link opens the web view on the server's base URL followed by yinsixieyi.php.
        assertEquals(server.baseUrl() + "yinsixieyi.php", web.getStringExtra("url"));

        dialog.findViewById(R.id.tv_ok).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Agreeing closes the dialog and writes starpage 1, the same flag that makes the guide
        // skip itself.
        assertEquals("1", SPUtils.getInstance().getString("starpage"));
    }

    @Test
    public void jobSeekerCardOpensTheJobSeekerHome() {
        // Setting starpage first keeps the consent dialog from opening over the cards.
        SPUtils.getInstance().put("starpage", "1");
        Activity status = start(new Intent(app, StatusActivity.class));
        status.findViewById(R.id.linear_junren).performClick();
        assertEquals(MainActivity.class.getName(), target(Shadows.shadowOf(status).getNextStartedActivity()));
    }

    @Test
    public void companyCardAsksToLogInWithoutAToken() {
        SPUtils.getInstance().put("starpage", "1");
        Activity status = start(new Intent(app, StatusActivity.class));
        status.findViewById(R.id.linear_boos).performClick();
        Intent login = Shadows.shadowOf(status).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), target(login));
        // The company card passes type "2" to the login screen as a string extra.
        assertEquals("2", login.getStringExtra("type"));
    }

    @Test
    public void companyCardWithATokenAndNoProfileOpensTheProfileForm() throws Exception {
        String phone = "13900000001";
        // Registers a fresh account directly on the server, with a code requested using
        // verify_type=1, to get a token without going through the app.
        post("app.php?c=common/applyPhoneCode", "phone=" + phone + "&verify_type=1");
        String answer = post("app.php?c=common/register", "phone=" + phone + "&phone_code=" + server.lastCode(phone) + "&referrer_phone=13900000000");
        // The greedy pattern swaps the whole JSON answer for the token's value: from
        // ..."token":"abc",... it keeps abc.
        String token = answer.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
        SPUtils.getInstance().put("starpage", "1");
        SPUtils.getInstance().put("token", token);

        Activity status = start(new Intent(app, StatusActivity.class));
        status.findViewById(R.id.linear_boos).performClick();
        // Unlike the token-less case, the next screen here is started asynchronously, so the test
        // waits for it.
        waitFor(() -> Shadows.shadowOf(status).peekNextStartedActivity() != null);
        assertEquals(InformationActivity.class.getName(), target(Shadows.shadowOf(status).getNextStartedActivity()));
    }

    @Test
    public void thirdCardShowsOnlyWhenTheConfigAsks() {
        SPUtils.getInstance().put("starpage", "1");
        Activity hidden = start(new Intent(app, StatusActivity.class));
        // With no jumpweb stored, the third card is GONE; the int 1 that the splash stores from
        // jump_web makes it VISIBLE.
        assertEquals(View.GONE, hidden.findViewById(R.id.linear_chuangye).getVisibility());

        SPUtils.getInstance().put("jumpweb", 1);
        Activity shown = start(new Intent(app, StatusActivity.class));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.linear_chuangye).getVisibility());
    }
}
