/*
 * Drives the settings screen and the phone-change flow against the local server. Each test logs
 * in, starts an activity and taps views, then checks both the views and the server's answers
 * through post. waitFor follows taps that wait on the server, while plain assertions follow taps
 * that act at once. The tests share the server object and a system property with reset, so one
 * test's setup cannot leak into the next.
 */
package com.talromex.soldier;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talromex.soldier.ui.activity.ModifyPhoneActivity;
import com.talromex.soldier.ui.activity.ModifyPhoneSuccessActivity;
import com.talromex.soldier.ui.activity.SettingActivity;
import com.talromex.soldier.ui.activity.StatusActivity;
import com.talromex.soldier.ui.dialog.ShowDialogBBGX;
import com.talromex.soldier.ui.job.activity.MainActivity;
import com.talromex.soldier.ui.main.HomePageActivity;
import com.talromex.soldier.util.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings (phone, WeChat, cache, update, role, logout) and the change of phone. */
public class SettingsTest extends AppTest {

    /**
     * Runs after every test, including one that failed midway, so the 9.9 version and the WeChat
     * account property never carry over.
     */
    @After
    public void reset() {
        System.clearProperty("sharesdk.wechat.account");
        server.set("version", "1.0");
    }

    @Test
    public void settingsShowPhoneBindWechatClearCacheSwitchRoleAndLogOut() throws Exception {
        // Keeps the session token so the server can be asked at the end whether logout really
        // ended this session.
        String token = logIn("13900000201", "2");
        File junk = new File(app.getCacheDir(), "junk");
        // Writes 2048 zero bytes into the cache directory so the size label has a known value:
        // 2048 / 1024 = 2, shown as 2.00KB.
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[2048]);
        }
        Activity set = start(new Intent(app, SettingActivity.class));
        // The label keeps the first three and last four digits and masks the middle four, so
        // 13900000201 reads 139****0201.
        waitFor(() -> text(set, R.id.et_phone).equals("139****0201"));
        assertEquals("未绑定", text(set, R.id.et_bindWx));
        assertEquals("2.00KB", text(set, R.id.ed_cole));

        // Set just before the bind tap so the bind finds an account to use; reset clears it again.
        System.setProperty("sharesdk.wechat.account", "oid201,uid201,老兵,http://img/201.png");
        set.findViewById(R.id.et_bindWx).performClick();
        waitFor(() -> text(set, R.id.et_bindWx).equals("已绑定"));
        // Tapping the bound row again asks for confirmation, and the dialog's positive button
        // unbinds.
        set.findViewById(R.id.et_bindWx).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(set, R.id.et_bindWx).equals("未绑定"));

        set.findViewById(R.id.ed_cole).performClick();
        // The cache is cleared within the tap itself, so the label and the file are checked at
        // once, without waitFor.
        assertEquals("0K", text(set, R.id.ed_cole));
        assertFalse(junk.exists());

        assertEquals("切换至我要求职", text(set, R.id.et_gsxz));
        set.findViewById(R.id.et_gsxz).performClick();
        // getNextStartedActivity consumes this intent, so the logout check below sees the intent
        // that logout starts rather than this one.
        assertEquals(StatusActivity.class.getName(), Shadows.shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        idle();

        set.findViewById(R.id.btn_logout).performClick();
        // peek leaves the intent queued for the get on the next line.
        waitFor(() -> Shadows.shadowOf(set).peekNextStartedActivity() != null);
        Intent home = Shadows.shadowOf(set).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("setting", false));
        // Logout must wipe the stored token and also end the session on the server, which then
        // answers the old token with popup_to_login.
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertTrue(post("app.php?c=common/getSet", "token=" + token).contains("popup_to_login"));
    }

    @Test
    public void updateCheckOffersANewerVersionAndDownloadsIt() throws Exception {
        logIn("13900000202", "2");
        Activity set = start(new Intent(app, SettingActivity.class));
        set.findViewById(R.id.ed_code).performClick();
        // At version 1.0 the server has nothing newer, so the first check ends in the no-update
        // toast.
        waitFor(() -> "暂无更新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Raising the server version makes the second check open the update dialog instead.
        server.set("version", "9.9");
        set.findViewById(R.id.ed_code).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShowDialogBBGX);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_gx_content)).getText().toString().contains("修复已知问题"));
        dialog.findViewById(R.id.tv_ljgx).performClick();
        // The download is expected to fail its package verification, after which the button text
        // switches to the install label.
        waitFor(() -> "安装包校验失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("立即安装", ((TextView) dialog.findViewById(R.id.tv_ljgx)).getText().toString());
    }

    @Test
    public void changeOfPhoneSendsACodeToTheNewPhoneAndMovesTheAccount() throws Exception {
        String token = logIn("13900000203", "2");
        Activity set = start(new Intent(app, SettingActivity.class));
        set.findViewById(R.id.et_phone).performClick();
        // next returns the activity that the tap started.
        Activity modify = next(set);
        assertTrue(modify instanceof ModifyPhoneActivity);
        waitFor(() -> text(modify, R.id.modify_phone_number).equals("139****0203"));

        type(modify.findViewById(R.id.modify_edit), "13900000204");
        modify.findViewById(R.id.modify_phone_code).performClick();
        // The code goes to the new number, so the test waits until the server has recorded a code
        // for 13900000204 and types that code in.
        waitFor(() -> server.lastCode("13900000204") != null);
        type(modify.findViewById(R.id.verifyCode), server.lastCode("13900000204"));
        modify.findViewById(R.id.nodify_phone_button).performClick();
        waitFor(() -> Shadows.shadowOf(modify).peekNextStartedActivity() != null);

        Activity done = next(modify);
        assertTrue(done instanceof ModifyPhoneSuccessActivity);
        // The account is moved on the server under the same token, and the locally stored phone is
        // updated too.
        assertEquals("13900000204", SPUtils.getInstance().getString("phone"));
        assertTrue(post("app.php?c=common/getSet", "token=" + token).contains("\"phone\":\"13900000204\""));
        done.findViewById(R.id.tv_ok).performClick();
        assertTrue(done.isFinishing());

        // Signing in with the new phone elsewhere makes the app's token stale: the company centre sends the user back.
        post("app.php?c=common/applyPhoneCode", "phone=13900000204&verify_type=2");
        post("app.php?c=common/login", "phone=13900000204&phone_code=" + server.lastCode("13900000204"));
        Activity centre = start(new Intent(app, HomePageActivity.class));
        waitFor(() -> Shadows.shadowOf(centre).peekNextStartedActivity() != null);
        assertEquals(StatusActivity.class.getName(), Shadows.shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        // The stale token is also wiped from local storage.
        assertEquals("", SPUtils.getInstance().getString("token"));
    }
}
