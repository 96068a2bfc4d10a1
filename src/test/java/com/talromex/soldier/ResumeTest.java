/*
 * Runs the job seeker's side in Robolectric: first résumé entry, editing and visibility, the "Me"
 * centre's rows, invite sharing, the ID review cycle, the about and web pages with their
 * JavaScript bridges, and the validation refusals. Tests log in, often prefill the account over
 * HTTP with fill, then act on the screens and compare the shown text with the JSON the server
 * returns. The private helpers at the end drive dialogs. date confirms a DatePickerDialog and item
 * clicks an AlertDialog entry by its text. region and row force a RecyclerView layout until the
 * wanted row exists and then click it, and shows searches a view tree for that text.
 */
package com.talromex.soldier;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talromex.soldier.ui.activity.ExamineActivity;
import com.talromex.soldier.ui.activity.IdentityIDActivity;
import com.talromex.soldier.ui.activity.SettingActivity;
import com.talromex.soldier.ui.activity.StatusActivity;
import com.talromex.soldier.ui.activity.SubstationActivity;
import com.talromex.soldier.ui.activity.WebViewActivity;
import com.talromex.soldier.ui.job.activity.AboutMeActivity;
import com.talromex.soldier.ui.job.activity.CollectionPositionActivity;
import com.talromex.soldier.ui.job.activity.CurriculumVitaeVIPActivity;
import com.talromex.soldier.ui.job.activity.FootprintsActivity;
import com.talromex.soldier.ui.job.activity.IdentityIDSuccessActivity;
import com.talromex.soldier.ui.job.activity.InvitePartnerActivity;
import com.talromex.soldier.ui.job.activity.MyDeliveryActivity;
import com.talromex.soldier.ui.job.activity.RecoveryActivity;
import com.talromex.soldier.ui.job.activity.ResumeSettingsActivity;
import com.hjq.bar.TitleBar;
import com.talromex.soldier.common.ActivityWebView;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.util.SPUtils;
import com.talromex.soldier.ui.job.activity.EmploymentIntentionActivity;
import com.talromex.soldier.ui.job.activity.MainActivity;
import com.talromex.soldier.ui.job.fragment.ForFragment;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The job seeker's résumé, job intention, "Me", ID verification, invitations and about pages. */
public class ResumeTest extends AppTest {

    @Test
    public void firstVisitOfTheResumeTabFillsTheBaseInfoThenTheIntention() throws Exception {
        String token = logIn("13900001701", "1");
        Activity main = start(new Intent(app, MainActivity.class));
        main.findViewById(R.id.llMessage).performClick();
        // peekNextStartedActivity leaves the intent in place, so the wait does not take it before
        // next reads it.
        waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Activity cv = next(main);
        assertTrue(cv instanceof CurriculumVitaeVIPActivity);
        // On a first visit the form is prefilled with the login phone.
        waitFor(() -> text(cv, R.id.curriculum_vitae_phone_name).equals("13900001701"));

        type(cv.findViewById(R.id.curriculum_vitae_name), "张卫国");
        type(cv.findViewById(R.id.curriculum_vitae_nation_text), "汉族");
        type(cv.findViewById(R.id.curriculum_vitae_height_text), "178");
        cv.findViewById(R.id.curriculum_vitae_man).performClick();
        // This rank choice is stored as rank "2". The edit test's other choice is stored as "3".
        cv.findViewById(R.id.tv_shiguan).performClick();
        // Months count from 0, so 8 is shown as month 09 and 7 as month 08. The management view
        // checks both.
        date(cv, R.id.curriculum_vitae_service_time_text_start, 2010, 8, 1);
        date(cv, R.id.curriculum_vitae_service_time_text_end, 2018, 7, 31);
        // Month 2 is stored as month 03 in born_time, which the server check below asserts.
        date(cv, R.id.curriculum_vitae_birth_name, 1992, 2, 15);
        cv.findViewById(R.id.curriculum_vitae_marital_name).performClick();
        item("已婚");
        cv.findViewById(R.id.rl_address).performClick();
        region("北京市", "北京市", "海淀区");
        cv.findViewById(R.id.rl_education).performClick();
        item("大专");
        cv.findViewById(R.id.rl_work_time).performClick();
        item("3-5年");
        // Province, city and district are joined with no separator.
        assertEquals("北京市北京市海淀区", text(cv, R.id.curriculum_vitae_address_name));
        cv.findViewById(R.id.btn_go).performClick();
        waitFor(() -> Shadows.shadowOf(cv).peekNextStartedActivity() != null);
        // Saving the base info finishes this screen and starts the intention screen.
        assertTrue(cv.isFinishing());
        String base = post("app.php?c=personal/account/getUserBaseInfo", "token=" + token);
        assertTrue(base, base.contains("\"name\":\"张卫国\"") && base.contains("\"height\":\"178\"") && base.contains("\"rank\":\"2\"")
                && base.contains("\"born_time\":\"1992-03-15\"") && base.contains("\"is_marry\":\"1\"")
                && base.contains("\"education_name\":\"大专\"") && base.contains("\"work_time_name\":\"3-5年\""));

        Activity want = next(cv);
        assertTrue(want instanceof EmploymentIntentionActivity);
        // The next-step button shows on this first-fill path.
        assertEquals(View.VISIBLE, want.findViewById(R.id.btn_go).getVisibility());
        type(want.findViewById(R.id.ed_position), "保安队长");
        want.findViewById(R.id.rl_profess).performClick();
        // The sector dialog counts as loaded only once its OK button can be found.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnOk) != null);
        Dialog sectors = ShadowDialog.getLatestDialog();
        // The parent sector must be picked before its child. The server then stores them as
        // "parent/child".
        row(sectors, R.id.recycler_profess_parent, "安保服务");
        row(sectors, R.id.recycler_profess_child, "安保主管");
        sectors.findViewById(R.id.btnOk).performClick();
        want.findViewById(R.id.rl_address).performClick();
        region("广东省", "深圳市", "南山区");
        want.findViewById(R.id.tv_high_money).performClick();
        item("8-12");
        want.findViewById(R.id.rl_status).performClick();
        item("在职-月内到岗");
        want.findViewById(R.id.btn_go).performClick();
        waitFor(want::isFinishing);

        String intention = post("app.php?c=personal/resume/getUserResume", "token=" + token);
        assertTrue(intention, intention.contains("\"resume_sector_name\":\"安保服务/安保主管\"") && intention.contains("\"work_status\":\"2\"")
                && intention.contains("\"loaction\":\"广东省深圳市南山区\"") && intention.contains("\"resume_money_name\":\"8-12\""));

        // Once a résumé exists, the résumé tab shows the management view instead of the form.
        Activity again = start(new Intent(app, MainActivity.class));
        again.findViewById(R.id.llMessage).performClick();
        waitFor(() -> text(again, R.id.vip_resume_management_position_text).equals("保安队长"));
        assertEquals("张卫国", text(again, R.id.vip_resume_management_name));
        assertEquals("在职-月内到岗", text(again, R.id.vip_resume_management_state_text));
        // The service period is shown as start and end joined by 至.
        assertEquals("2010-09-01至2018-08-31", text(again, R.id.vip_resume_management_fy_text));
        assertEquals("广东省深圳市南山区", text(again, R.id.vip_resume_management_work_text));
        assertTrue(text(again, R.id.vip_resume_management_information).startsWith("男 · 178cm · "));
    }

    @Test
    public void resumeTabEditsTheBaseInfoTheIntentionAndTheVisibility() throws Exception {
        String token = logIn("13900001705", "1");
        fill(token, "赵铁柱");
        Activity main = start(new Intent(app, MainActivity.class));
        main.findViewById(R.id.llMessage).performClick();
        // fill already set the data, so the management view appears without the form.
        waitFor(() -> text(main, R.id.vip_resume_management_position_text).equals("司机"));
        assertEquals("北京市北京市朝阳区", text(main, R.id.vip_resume_management_work_text));
        assertEquals("物流运输/司机", text(main, R.id.vip_resume_management_industry_text));

        main.findViewById(R.id.ll).performClick();
        idle();
        Activity cv = next(main);
        // Height is stored as 175 but shown with a "cm" suffix.
        waitFor(() -> text(cv, R.id.curriculum_vitae_height_text).equals("175cm"));
        // A stale token makes the photo upload fail with an error toast. The real token is put
        // back before the retry.
        SPUtils.getInstance().put("token", "stale");
        photo(cv, R.id.curriculum_vitae_head_image, "head.jpg");
        waitForToast("上传错误！请重新上传！");
        SPUtils.getInstance().put("token", token);
        photo(cv, R.id.curriculum_vitae_head_image, "head.jpg");
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        type(cv.findViewById(R.id.curriculum_vitae_name), "赵铁军");
        // This rank choice is saved as rank "3" in the check below.
        cv.findViewById(R.id.tv_ganbu).performClick();
        ((TitleBar) cv.findViewById(R.id.title)).getRightView().performClick();
        waitFor(cv::isFinishing);

        main.findViewById(R.id.vip_resume_management_edit_text).performClick();
        idle();
        Activity want = next(main);
        waitFor(() -> text(want, R.id.ed_position).equals("司机"));
        type(want.findViewById(R.id.ed_position), "车队长");
        ((TitleBar) want.findViewById(R.id.title)).getRightView().performClick();
        waitFor(want::isFinishing);
        String info = post("app.php?c=personal/resume/getResumeInfo", "token=" + token);
        // The uploaded photo is stored under an "uploads/" path.
        assertTrue(info, info.contains("\"photo\":\"uploads/") && info.contains("\"name\":\"赵铁军\"") && info.contains("\"height\":\"175\"") && info.contains("\"rank\":\"3\"")
                && info.contains("\"resume_name\":\"车队长\"") && info.contains("\"resume_sector_name\":\"物流运输/司机\""));

        ((TitleBar) main.findViewById(R.id.vip_resume_management_title)).getRightView().performClick();
        Activity set = next(main);
        assertTrue(set instanceof ResumeSettingsActivity);
        // The kai icon marks the résumé as visible.
        waitFor(() -> icon(set, R.id.sececked) == R.mipmap.kai);
        SPUtils.getInstance().put("token", "stale");
        set.findViewById(R.id.sececked).performClick();
        waitForToast("设置失败");
        // After the failed call the icon stays as it was and the screen stays open.
        assertEquals(R.mipmap.kai, icon(set, R.id.sececked));
        assertTrue(!set.isFinishing());
        SPUtils.getInstance().put("token", token);
        set.findViewById(R.id.sececked).performClick();
        // A successful toggle finishes the screen and stores is_visible "0".
        waitFor(set::isFinishing);
        assertTrue(post("app.php?c=personal/resume/getUserResume", "token=" + token).contains("\"is_visible\":\"0\""));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void meShowsTheCentreAndEachRowOpensItsScreen() throws Exception {
        fill(logIn("13900001703", "1"), "李建军");
        Activity main = start(new Intent(app, MainActivity.class));
        main.findViewById(R.id.tvDemo).performClick();
        waitFor(() -> ((TextView) me(main).findViewById(R.id.tv_name)).getText().toString().equals("李建军"));
        // The values come from fill: sex, then height. Work status 1 is shown as 离职-随时到岗,
        // education 3 as 高中 and work time 3 as 1-3年.
        assertTrue(text(main, R.id.tv_sex).startsWith("男 ·175cm · "));
        assertEquals("求职状态：离职-随时到岗", text(main, R.id.tv_status));
        assertEquals("高中·1-3年工作经验", text(main, R.id.tv_grade_certify));
        assertEquals(View.GONE, me(main).findViewById(R.id.tv_login).getVisibility());

        Object[][] rows = {{R.id.ll_my_collection, CollectionPositionActivity.class}, {R.id.ll_my_footprints, FootprintsActivity.class},
                {R.id.ll_my_send, MyDeliveryActivity.class}, {R.id.rl_go, CurriculumVitaeVIPActivity.class},
                {R.id.rl_invite_recovery, RecoveryActivity.class}, {R.id.rl_partner, InvitePartnerActivity.class},
                {R.id.rl_real_name, IdentityIDActivity.class}, {R.id.rl_sub_station, SubstationActivity.class},
                {R.id.rl_setting, SettingActivity.class}, {R.id.rl_feedback, WebViewActivity.class},
                {R.id.rl_help_center, WebViewActivity.class}, {R.id.rl_about_me, AboutMeActivity.class},
                {R.id.rl_invite_select, StatusActivity.class}};
        // Robolectric only records started activities, so main stays in front and each row can be
        // clicked in turn. getNextStartedActivity takes the intent, so each check sees only the
        // intent its own click produced.
        for (Object[] row : rows) {
            main.findViewById((Integer) row[0]).performClick();
            idle();
            Intent opened = Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), opened.getComponent().getClassName());
        }
    }

    @Test
    public void inviteFriendsSharesTheServersLinkToMoments() throws Exception {
        String token = logIn("13900001709", "1");
        Activity invite = start(new Intent(app, InvitePartnerActivity.class));
        // The share button gets its listener only after the server's QR link has loaded.
        waitFor(() -> invite.findViewById(R.id.btn_share).hasOnClickListeners());
        assertTrue(post("app.php?c=common/myQrcodeUrl", "token=" + token).contains("referrer_phone=13900001709"));
        invite.findViewById(R.id.btn_share).performClick();
        // Picking the moments target is expected to end with a success toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wxpyq).performClick();
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void idCardIsSubmittedReviewedRefusedAndApproved() throws Exception {
        String token = logIn("13900001704", "1");
        fill(token, "王志强");
        Activity main = start(new Intent(app, MainActivity.class));
        main.findViewById(R.id.tvDemo).performClick();
        waitFor(() -> ((TextView) me(main).findViewById(R.id.tv_name)).getText().toString().equals("王志强"));
        main.findViewById(R.id.rl_real_name).performClick();
        Activity id = next(main);
        assertTrue(id instanceof IdentityIDActivity);
        submit(id);
        Activity review = next(id);
        assertTrue(review instanceof ExamineActivity);
        // The review screen counts as loaded once it shows a submission time.
        waitFor(() -> !text(review, R.id.examine_success_time).isEmpty());

        // The stub rejects the review with a reason, and a freshly started centre then opens the
        // refused screen, which prefixes that reason.
        post("stub/review", "phone=13900001704&result=refuse&reason=照片模糊");
        Activity centre = start(new Intent(app, MainActivity.class));
        centre.findViewById(R.id.tvDemo).performClick();
        waitFor(() -> ((TextView) me(centre).findViewById(R.id.tv_name)).getText().toString().equals("王志强"));
        centre.findViewById(R.id.rl_real_name).performClick();
        Activity refused = next(centre);
        waitFor(() -> text(refused, R.id.examine_error_data).equals("失败原因：照片模糊"));
        // Trying again returns to the ID form for a second submission.
        refused.findViewById(R.id.examine_error_again).performClick();
        Activity again = next(refused);
        assertTrue(again instanceof IdentityIDActivity);

        submit(again);
        assertTrue(next(again) instanceof ExamineActivity);
        // After approval the row opens the success screen, which shows the stored number and
        // validity.
        post("stub/review", "phone=13900001704&result=pass");
        Activity home = start(new Intent(app, MainActivity.class));
        home.findViewById(R.id.tvDemo).performClick();
        waitFor(() -> ((TextView) me(home).findViewById(R.id.tv_name)).getText().toString().equals("王志强"));
        idle();
        home.findViewById(R.id.rl_real_name).performClick();
        Activity done = next(home);
        assertTrue(done instanceof IdentityIDSuccessActivity);
        waitFor(() -> text(done, R.id.et_zjhm).equals("11010819900101123X"));
        assertEquals("2035-01-01", text(done, R.id.et_yxq));
    }

    /** The view of the "Me" tab (other tabs use some of its ids too). */
    private static View me(Activity main) {
        // The "Me" tab's ids are looked up inside this fragment's view because other tabs reuse
        // some of them.
        return fragment(main, ForFragment.class).getView();
    }

    private static int icon(Activity a, int id) {
        // Robolectric records the resource a drawable was created from, so the result can be
        // compared with R.mipmap ids.
        return Shadows.shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Fills the base info and the intention of the account over HTTP. */
    private static void fill(String token, String name) throws Exception {
        // The phone posted here differs from the login phone, and the error test expects the form
        // to show this one. Rank 1 and is_marry 0 are posted here, and sector 301 is shown as
        // 物流运输/司机.
        post("app.php?c=personal/account/setUserBaseInfo", "token=" + token + "&photo=&name=" + name + "&nation=汉族&sex=男&height=175"
                + "&rank=1&active_start=2012-09-01&active_end=2017-09-01&born_time=1994-05-01&is_marry=0&phone=13900001799"
                + "&province=110000&city=110100&district=110108&education=3&work_time=3");
        post("app.php?c=personal/resume/setUserResume", "token=" + token + "&resume_name=司机&resume_sector=301&resume_money=3"
                + "&work_status=1&province=110000&city=110100&district=110105");
    }

    @Test
    public void aboutShowsTheAppConfigAndWebPagesLoadOnTheBaseWithTheirBridge() throws Exception {
        String token = logIn("13900001706", "1");
        Activity about = start(new Intent(app, AboutMeActivity.class));
        // The name and phone come from the app config the server returns.
        waitFor(() -> text(about, R.id.tv_name).equals("退役军人就业服务平台"));
        assertEquals("400-800-8000", text(about, R.id.tv_phone));
        about.findViewById(R.id.tv_xgxy).performClick();
        Activity web = next(about);
        assertEquals("相关协议", ((TitleBar) web.findViewById(R.id.title)).getTitleView().getText().toString());
        WebView view = web.findViewById(R.id.webview);
        // Relative pages load on HttpConstants.base.
        assertEquals(HttpConstants.base + "Agreement.php", Shadows.shadowOf(view).getLastLoadedUrl());

        // The bridge's data() gives the token only for a page started on the base. A page on
        // another host gets "{}".
        Shadows.shadowOf(view).getWebViewClient().onPageStarted(view, HttpConstants.base + "Agreement.php", null);
        WebViewActivity.JavascriptFunction android = (WebViewActivity.JavascriptFunction) Shadows.shadowOf(view).getJavascriptInterface("android");
        assertEquals("{\"token\":\"" + token + "\"}", android.data());
        Shadows.shadowOf(view).getWebViewClient().onPageStarted(view, "http://example.invalid/x.html", null);
        assertEquals("{}", android.data());
        android.toast("已提交");
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        // The activity call opens a new web screen with the url resolved against the base and
        // stores the id in SPUtils.
        android.activity("{\"id\":\"17\",\"url\":\"helpInfo.php\",\"title\":\"帮助详情\"}");
        idle();
        Activity page = next(web);
        assertEquals(HttpConstants.base + "helpInfo.php", Shadows.shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("17", SPUtils.getInstance().getString("id"));
        // The bridge's finish closes the web screen that hosts it.
        android.finish();
        idle();
        assertTrue(web.isFinishing());

        Intent open = new Intent(app, ActivityWebView.class).putExtra("URL", server.baseUrl() + "helpList.php").putExtra("title", "帮助中心");
        Activity plain = start(open);
        WebView base = plain.findViewById(R.id.web_base);
        assertEquals(server.baseUrl() + "helpList.php", Shadows.shadowOf(base).getLastLoadedUrl());
        ActivityWebView.JSHook hook = (ActivityWebView.JSHook) Shadows.shadowOf(base).getJavascriptInterface("android");
        Shadows.shadowOf(base).getWebViewClient().onPageStarted(base, server.baseUrl() + "helpList.php", null);
        // On the server's own URL, data() carries the token together with the id stored in
        // SPUtils.
        assertTrue(hook.data().contains("\"token\":\"" + token + "\"") && hook.data().contains("\"id\":\"17\""));
        Shadows.shadowOf(base).getWebViewClient().onPageStarted(base, "http://example.invalid/x.html", null);
        // On another host only the id is handed over, without the token.
        assertEquals("{\"id\":\"17\"}", hook.data());
        // Mixed-content loads are set to never be allowed.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, base.getSettings().getMixedContentMode());
        hook.finish();
        idle();
        assertTrue(plain.isFinishing());
    }

    @Test
    public void resumeAndMeCatchMissingLoginUnfilledResumeAndWrongFields() throws Exception {
        // An empty token makes the app treat the user as a guest.
        SPUtils.getInstance().put("token", "");
        Activity guest = start(new Intent(app, MainActivity.class));
        guest.findViewById(R.id.llMessage).performClick();
        idle();
        // The guest gets a login-required dialog from the résumé tab instead of a new screen.
        assertEquals("此功能需要先登陆", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        guest.findViewById(R.id.tvDemo).performClick();
        assertEquals(View.VISIBLE, me(guest).findViewById(R.id.tv_login).getVisibility());
        guest.findViewById(R.id.rl_partner).performClick();
        idle();
        // The partner row only toasts and starts no activity.
        assertTrue(ShadowToast.showedToast("请先登录!"));
        assertEquals(null, Shadows.shadowOf(guest).getNextStartedActivity());

        String token = logIn("13900001707", "1");
        Activity centre = start(new Intent(app, MainActivity.class));
        centre.findViewById(R.id.tvDemo).performClick();
        // A logged-in account without a résumé shows the complete prompt and hides the login
        // button.
        waitFor(() -> centre.findViewById(R.id.tv_complete).getVisibility() == View.VISIBLE && me(centre).findViewById(R.id.tv_login).getVisibility() == View.GONE);
        centre.findViewById(R.id.rl_real_name).performClick();
        idle();
        // ID verification is blocked until the base info has been filled.
        assertEquals("请先填写信息才能实名认证", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        fill(token, "孙大勇");
        // Empty resumeId with status "2" opens the form for editing an existing résumé.
        Activity cv = start(new Intent(app, CurriculumVitaeVIPActivity.class).putExtra("resumeId", "").putExtra("status", "2"));
        waitFor(() -> text(cv, R.id.curriculum_vitae_phone_name).equals("13900001799"));
        TextView save = ((TitleBar) cv.findViewById(R.id.title)).getRightView();
        // A ten-digit phone is refused before anything is sent.
        type(cv.findViewById(R.id.curriculum_vitae_phone_name), "1390000179");
        save.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(cv.findViewById(R.id.curriculum_vitae_phone_name), "13900001798");
        // The end is set before fill's service start, so saving fails, and the server keeps the
        // old phone.
        date(cv, R.id.curriculum_vitae_service_time_text_end, 2011, 0, 1);
        save.performClick();
        waitFor(() -> ShadowToast.showedToast("服役时间有误"));
        assertTrue(post("app.php?c=personal/account/getUserBaseInfo", "token=" + token).contains("\"phone\":\"13900001799\""));

        Activity want = start(new Intent(app, EmploymentIntentionActivity.class).putExtra("id", "").putExtra("firstStatus", "2"));
        waitFor(() -> text(want, R.id.ed_position).equals("司机"));
        // An empty position is refused and the screen stays open.
        type(want.findViewById(R.id.ed_position), "");
        ((TitleBar) want.findViewById(R.id.title)).getRightView().performClick();
        assertEquals("期望职位不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!want.isFinishing());

        // Signing in elsewhere makes the token stale: "Me" drops it and offers the login.
        post("app.php?c=common/applyPhoneCode", "phone=13900001707&verify_type=2");
        // The new login uses the latest code the server sent, so the token the app holds becomes
        // stale.
        post("app.php?c=common/login", "phone=13900001707&phone_code=" + server.lastCode("13900001707"));
        Activity stale = start(new Intent(app, MainActivity.class));
        stale.findViewById(R.id.tvDemo).performClick();
        waitFor(() -> me(stale).findViewById(R.id.tv_login).getVisibility() == View.VISIBLE);
        // "Me" clears the stored token to an empty string.
        assertEquals("", SPUtils.getInstance().getString("token"));
    }

    @Test
    public void idVerificationCatchesMissingFieldsAndAWrongNumber() throws Exception {
        fill(logIn("13900001708", "1"), "周国栋");
        Activity id = start(new Intent(app, IdentityIDActivity.class));
        // With every field empty, the name check fails first.
        id.findViewById(R.id.tv_next).performClick();
        idle();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(id.findViewById(R.id.et_name), "周国栋");
        type(id.findViewById(R.id.et_zjhm), "11010819900101123X");
        type(id.findViewById(R.id.et_yxq), "2035-01-01");
        id.findViewById(R.id.tv_next).performClick();
        idle();
        // Once the text fields are filled, the front photo is the next missing item.
        assertEquals("身份证正面照不能为空", ShadowToast.getTextOfLatestToast());

        photo(id, R.id.iv_sfzzm, "face.jpg");
        photo(id, R.id.iv_sfzfm, "back.jpg");
        // The two photo blocks show only after both uploads.
        waitFor(() -> id.findViewById(R.id.ll_fm).getVisibility() == View.VISIBLE && id.findViewById(R.id.ll_zm).getVisibility() == View.VISIBLE);
        type(id.findViewById(R.id.et_name), "周国栋");
        // A 16-digit number fails the ID number check, and no screen is started.
        type(id.findViewById(R.id.et_zjhm), "1101081990010112");
        type(id.findViewById(R.id.et_yxq), "2035-01-01");
        id.findViewById(R.id.tv_next).performClick();
        waitFor(() -> "请输入正确的身份证号码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, Shadows.shadowOf(id).getNextStartedActivity());
    }

    /** Sets the date picker that the view opens and confirms it (month from 0, as Android counts). */
    private void date(Activity a, int id, int year, int month, int day) {
        a.findViewById(id).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The idle runs the picker's callback so that the field is updated before the next step.
        idle();
    }

    /** Picks the entry of the bottom list that shows (once loaded). */
    private void item(String text) {
        // The list can appear only after its data loads, so the wait requires a showing
        // AlertDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        android.app.AlertDialog d = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        CharSequence[] items = Shadows.shadowOf(d).getItems();
        for (int i = 0; i < items.length; i++) {
            if (items[i].toString().equals(text)) {
                // The entry is clicked by its index. If no entry has exactly this text, an
                // AssertionError is thrown.
                Shadows.shadowOf(d).clickOnItem(i);
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    /** Picks province, city and district in the address dialog and confirms. */
    private void region(String province, String city, String district) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rvList) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        // One list shows each level in turn, so the same list id is used for province, city and
        // district.
        row(d, R.id.rvList, province);
        row(d, R.id.rvList, city);
        row(d, R.id.rvList, district);
        d.findViewById(R.id.tvSure).performClick();
    }

    /** Clicks the row of the dialog's list that shows the text, once it shows. */
    private void row(Dialog d, int list, String text) {
        RecyclerView rv = d.findViewById(list);
        View[] found = new View[1];
        waitFor(() -> {
            // Each poll lays the list out at 480 by 4000 pixels, because without a layout it has
            // no child rows. The tall height binds many rows at once.
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 4000);
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (shows(rv.getChildAt(i), text)) {
                    // The one-element array carries the found row out of the lambda.
                    found[0] = rv.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        found[0].performClick();
        idle();
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView) {
            // A TextView matches only when its trimmed text equals the target exactly.
            return ((TextView) v).getText().toString().trim().equals(text);
        }
        if (v instanceof ViewGroup) {
            // Groups are searched depth-first, and the search stops at the first matching
            // descendant.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
