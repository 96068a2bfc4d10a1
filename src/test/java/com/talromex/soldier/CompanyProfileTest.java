/*
 * Drives the company side of the app under Robolectric. Each test signs in its own account, seeds
 * server state by posting straight to the app's endpoints, then clicks through real activities and
 * checks both the views and the server's answers afterwards. The helpers build on each other:
 * company() saves a base profile, home() starts HomePageActivity and waits for the Me tab to show
 * it, and certification() goes through home() each time, so every call reopens the certification
 * screen for the status the server holds at that moment. Gallery picks are simulated by writing a
 * small cache file and returning its file URI through answer().
 */
package com.talromex.soldier;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.ui.activity.AddActivity;
import com.talromex.soldier.ui.activity.AuthenticationActivity;
import com.talromex.soldier.ui.activity.CompanyNewsActivity;
import com.talromex.soldier.ui.activity.EnterpriseEchoActivity;
import com.talromex.soldier.ui.activity.InformationActivity;
import com.talromex.soldier.ui.activity.NewCompanyNewsActivity;
import com.talromex.soldier.ui.activity.PerfectBoosInfoActivity;
import com.talromex.soldier.ui.activity.PersonalModifyActivity;
import com.talromex.soldier.ui.activity.StatusActivity;
import com.talromex.soldier.ui.activity.YaoQingActivity;
import com.talromex.soldier.ui.dialog.ShareDialog;
import com.talromex.soldier.ui.main.CenterFragment;
import com.talromex.soldier.ui.main.HomePageActivity;
import com.talromex.soldier.ui.main.JobFragment;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The company's own jobs: profile, recruiter details, certification, photos and video, news, invitations. */
public class CompanyProfileTest extends AppTest {

    /** A file the gallery hands back. */
    private File file(String name) throws Exception {
        // The file sits in the app's cache dir and holds a few bytes that include its name, so
        // every picked file is non-empty and differs from the others.
        File f = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(("picked " + name).getBytes());
        }
        return f;
    }

    /** Answers the gallery (or other screen) that the activity started last with the given data. */
    private void answer(Activity a, int code, Intent data) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each answer()
        // consumes exactly one started intent; a second answer needs a second start.
        Intent asked = Shadows.shadowOf(a).getNextStartedActivity();
        // receiveResult delivers the code and data to the activity as the reply to that intent,
        // and idle() then runs the work the result handler posts.
        Shadows.shadowOf(a).receiveResult(asked, code, data);
        idle();
    }

    /** Opens a classify picker, taps the named row and confirms. */
    private void choose(Activity a, int field, String name) {
        a.findViewById(field).performClick();
        // The rows can't be read until the popup is showing, so the click alone is not enough
        // before inspecting it.
        waitFor(() -> Shadows.shadowOf(app).getLatestPopupWindow() != null
                && Shadows.shadowOf(app).getLatestPopupWindow().isShowing());
        PopupWindow pop = Shadows.shadowOf(app).getLatestPopupWindow();
        // The rows are the children of the first child of the view with id address inside the
        // popup, and each is cast to TextView. A layout change there breaks this cast.
        ViewGroup rows = (ViewGroup) ((ViewGroup) pop.getContentView().findViewById(R.id.address)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Every row whose text equals the name is clicked, so duplicates are all tapped. If
            // none match, nothing is clicked and the assertion after the confirm fails.
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(name)) {
                rows.getChildAt(i).performClick();
            }
        }
        // The pick reaches the field only when the confirm control is clicked, which the assertion
        // below checks.
        pop.getContentView().findViewById(R.id.img_guanbi).performClick();
        assertEquals(name, text(a, field));
    }

    /** The "Me" tab of the company home. */
    private View centre(Activity home) {
        // Returns null if the fragment's view has not been created yet.
        return fragment(home, CenterFragment.class).getView();
    }

    /** A company account with a saved profile, signed in as the app keeps it; answers the token. */
    private String company(String phone, String name) throws Exception {
        String token = logIn(phone, "2");
        // The name is URL-encoded because it is not ASCII, while the other values are sent as they
        // are. This profile's logo, coordinates and region codes are what later tests expect to
        // see prefilled or turned into location text.
        post("app.php?c=company/account/setComBaseInfo", "token=" + token + "&company_name=" + URLEncoder.encode(name, "UTF-8")
                + "&company_contact=Li&company_url=http://c.example&company_type=2&company_sector=5&person_num=3&company_introduce=intro"
                + "&company_logo=uploads/logo.png&company_longitude=116.4544&company_latitude=39.9361&province=110000&city=110100&district=110105&address=x");
        return token;
    }

    /** The company home, its "Me" tab loaded. */
    private Activity home() {
        Activity home = start(new Intent(app, HomePageActivity.class));
        // The tab switch alone does not fill the Me tab; waiting on both the person's name and the
        // company name means the profile answers have arrived.
        home.findViewById(R.id.tvDemo).performClick();
        waitFor(() -> !((TextView) centre(home).findViewById(R.id.tv_name)).getText().toString().isEmpty()
                && !((TextView) centre(home).findViewById(R.id.tv_gongsiName)).getText().toString().isEmpty());
        return home;
    }

    @Test
    public void firstProfileIsSavedFromThePickersAddressAndLogo() throws Exception {
        // Only signs in and saves no profile, so the status screen leads into the first-time
        // profile form rather than the home page.
        String token = logIn("13900001201", "2");
        Activity status = start(new Intent(app, StatusActivity.class));
        status.findViewById(R.id.linear_boos).performClick();
        // The form is started after a click that may not open it at once, so the test polls before
        // taking it.
        waitFor(() -> Shadows.shadowOf(status).peekNextStartedActivity() != null);
        Activity info = next(status);
        assertTrue(info instanceof InformationActivity);

        // et_lxr takes the company name, as the later check on tv_gongsiName shows.
        type(info.findViewById(R.id.et_lxr), "长城安保1201");
        type(info.findViewById(R.id.et_lxdh), "王经理");
        type(info.findViewById(R.id.et_gsgw), "http://cc1201.example");
        choose(info, R.id.et_gsxz, "民营企业");
        choose(info, R.id.et_hyly, "安保服务");
        choose(info, R.id.et_gsrs, "100-499人");
        type(info.findViewById(R.id.ed_info), "退役军人创办的安保公司");

        // The address chain is three screens deep: the form opens one picker, which opens the
        // search-tips screen.
        info.findViewById(R.id.fl_dz).performClick();
        Activity ddxz = next(info);
        ddxz.findViewById(R.id.tv_address).performClick();
        Activity tips = next(ddxz);
        ((SearchView) tips.findViewById(R.id.keyWord)).setQuery("三里屯", false);
        ListView list = tips.findViewById(R.id.inputtip_list);
        // Tips arrive after the query is set, so the list is polled until the adapter has at least
        // one row before the first row is clicked.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Results are handed back innermost first: tips to the middle picker, then the picker to
        // the form. Doing it the other way round would leave the form without the address.
        back(ddxz, tips);
        back(info, ddxz);
        assertEquals("朝阳区三里屯路19号三里屯太古里", text(info, R.id.et_xxdz));

        info.findViewById(R.id.iv_dptx).performClick();
        // Logo upload happens right after the pick, so the toast marks its end before the form is
        // submitted.
        answer(info, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("logo1201.png"))));
        waitForToast("上传成功");

        info.findViewById(R.id.btn_next).performClick();
        waitFor(() -> Shadows.shadowOf(info).peekNextStartedActivity() != null);
        Activity home = next(info);
        assertTrue(home instanceof HomePageActivity);
        View me = centre(home);
        waitFor(() -> ((TextView) me.findViewById(R.id.tv_gongsiName)).getText().toString().equals("长城安保1201"));
        // tv_guimo joins company nature, company name and sector with a bar and a space, in that
        // order.
        assertEquals("民营企业| 长城安保1201| 安保服务", ((TextView) me.findViewById(R.id.tv_guimo)).getText().toString());
        String saved = post("app.php?c=company/account/getComBaseInfo", "token=" + token);
        // The server keeps the picked headcount name, builds the location text from the region
        // codes and stores the longitude taken from the search tip.
        assertTrue(saved, saved.contains("\"person_num_name\":\"100-499人\"") && saved.contains("\"loaction\":\"北京市北京市朝阳区\"")
                && saved.contains("\"company_longitude\":\"116.4544\""));
    }

    @Test
    public void profileEditIsPrefilledAndSaved() throws Exception {
        String token = company("13900001202", "旧名1202");
        Activity home = home();
        centre(home).findViewById(R.id.rl_relat).performClick();
        Activity echo = next(home);
        assertTrue(echo instanceof EnterpriseEchoActivity);
        // The edit screen loads its values from the server, so it waits until the company name is
        // filled before reading the other fields.
        waitFor(() -> text(echo, R.id.et_lxr).equals("旧名1202"));
        assertEquals("民营企业", text(echo, R.id.et_gsxz));
        assertEquals("北京市北京市朝阳区", text(echo, R.id.tv_address_tv));

        type(echo.findViewById(R.id.et_lxr), "新名1202");
        choose(echo, R.id.et_hyly, "信息技术");
        echo.findViewById(R.id.btn_next).performClick();
        waitFor(() -> Shadows.shadowOf(echo).peekNextStartedActivity() != null);
        assertTrue(next(echo) instanceof HomePageActivity);
        String saved = post("app.php?c=company/account/getComBaseInfo", "token=" + token);
        // Longitude and district were not touched in the form, so finding them unchanged shows
        // that saving resends the prefilled values along with the edits.
        assertTrue(saved, saved.contains("\"company_name\":\"新名1202\"") && saved.contains("\"company_sector_name\":\"信息技术\"")
                && saved.contains("\"company_longitude\":\"116.4544\"") && saved.contains("\"district\":\"110105\""));
    }

    @Test
    public void recruiterSetsAvatarNameAndJobTitle() throws Exception {
        String token = company("13900001203", "人事1203");
        Activity home = home();
        View me = centre(home);
        // A recruiter with no job title set shows a placeholder in tv_zhiwei.
        assertEquals("暂无职位", ((TextView) me.findViewById(R.id.tv_zhiwei)).getText().toString());
        me.findViewById(R.id.image_head).performClick();
        // The avatar pick is answered on the home activity because the fragment starts the gallery
        // through its host, whose shadow records the intent.
        answer(home, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("head1203.png"))));
        waitForToast("上传成功");
        assertTrue(post("app.php?c=company/home/getUserBaseInfo", "token=" + token).contains("\"photo\":\"uploads/"));

        me.findViewById(R.id.iv_xiugai).performClick();
        Activity modify = next(home);
        assertTrue(modify instanceof PersonalModifyActivity);
        // Waiting for the server's name first keeps the prefill from overwriting the text typed
        // next.
        waitFor(() -> text(modify, R.id.personal_modify_name_edit).equals("用户1203"));
        type(modify.findViewById(R.id.personal_modify_name_edit), "张三");
        type(modify.findViewById(R.id.personal_modify_position_edit), "人事经理");
        modify.findViewById(R.id.personal_modify_image).performClick();
        answer(modify, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("head1203b.png"))));
        // The new avatar uploads after the pick, and loaded() lets that finish before the save
        // button is clicked.
        loaded();
        modify.findViewById(R.id.personal_modify_button).performClick();
        waitFor(modify::isFinishing);
        String user = post("app.php?c=company/home/getUserBaseInfo", "token=" + token);
        assertTrue(user, user.contains("\"name\":\"张三\"") && user.contains("\"position\":\"人事经理\""));
        // A fresh home is started so the Me tab reads the saved name and title from the server
        // again.
        Activity again = home();
        assertEquals("人事经理", ((TextView) centre(again).findViewById(R.id.tv_zhiwei)).getText().toString());
        assertEquals("张三", ((TextView) centre(again).findViewById(R.id.tv_name)).getText().toString());
    }

    /** The certification screen as the "Me" tab opens it for the status the server holds. */
    private Activity certification() {
        Activity home = home();
        centre(home).findViewById(R.id.tv_business_certification).performClick();
        Activity auth = next(home);
        assertTrue(auth instanceof AuthenticationActivity);
        return auth;
    }

    private static int shown(Activity a, int id) {
        // Answers View.VISIBLE, INVISIBLE or GONE for the view with that id.
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void licenceIsSubmittedReviewedRejectedResubmittedAndCertified() throws Exception {
        String token = company("13900001204", "认证1204");
        // Takes the digits after company_id out of the JSON. If the key is missing, replaceAll
        // finds no match and returns the whole response.
        String id = post("app.php?c=company/home/getCompanyBaseInfo", "token=" + token).replaceAll(".*\"company_id\":\"(\\d+)\".*", "$1");
        centre(home()).findViewById(R.id.tv_add_fabu).performClick();
        // An uncertified company gets a toast instead of the post-job screen.
        assertEquals("请先完成企业认证", ShadowToast.getTextOfLatestToast());
        Activity auth = certification();
        // The type extra tracks the server status through this test: 1 before any submission, 4
        // while pending, 2 after rejection, 3 once certified.
        assertEquals("1", auth.getIntent().getStringExtra("type"));
        assertEquals(View.VISIBLE, shown(auth, R.id.linear));
        auth.findViewById(R.id.image_head).performClick();
        answer(auth, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("licence1204.png"))));
        loaded();
        type(auth.findViewById(R.id.authentication_name_edit), "赵经营");
        auth.findViewById(R.id.authentication_time).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 5 shows as 06 in the text checked below.
        date.updateDate(2031, 5, 30);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // idle() lets the positive button's callback write the formatted date into the field
        // before it is read.
        assertEquals("2031-06-30", text(auth, R.id.authentication_time));
        auth.findViewById(R.id.authentication_button).performClick();
        waitFor(auth::isFinishing);

        Activity pending = certification();
        assertEquals("4", pending.getIntent().getStringExtra("type"));
        waitFor(() -> text(pending, R.id.authentication_name_edit).equals("赵经营"));
        assertEquals(View.VISIBLE, shown(pending, R.id.relative));
        assertEquals(View.GONE, shown(pending, R.id.rela_two));

        // The stub endpoint records a review result; pass=0 with a reason rejects the licence.
        post("stub/certify", "company_id=" + id + "&pass=0&reason=" + URLEncoder.encode("执照模糊", "UTF-8"));
        Activity rejected = certification();
        assertEquals("2", rejected.getIntent().getStringExtra("type"));
        waitFor(() -> text(rejected, R.id.tv_two_shibai).equals("驳回原因:执照模糊"));
        assertEquals(View.VISIBLE, shown(rejected, R.id.rela_two));
        // On a rejected licence tv_commit reopens the form, which keeps the earlier expiry date.
        rejected.findViewById(R.id.tv_commit).performClick();
        assertEquals(View.VISIBLE, shown(rejected, R.id.linear));
        assertEquals("2031-06-30", text(rejected, R.id.authentication_time));
        rejected.findViewById(R.id.authentication_button).performClick();
        waitFor(rejected::isFinishing);
        // A resubmission puts the server status back to pending.
        assertTrue(post("app.php?c=company/home/getUserBaseInfo", "token=" + token).contains("\"authentication_status\":\"4\""));

        post("stub/certify", "company_id=" + id + "&pass=1");
        Activity certified = certification();
        assertEquals("3", certified.getIntent().getStringExtra("type"));
        waitFor(() -> text(certified, R.id.authentication_name_edit).equals("赵经营"));
        // Once certified, the form is read-only: no submit button and a disabled name field.
        assertEquals(View.GONE, shown(certified, R.id.authentication_button));
        assertFalse(certified.findViewById(R.id.authentication_name_edit).isEnabled());
        Activity home = home();
        centre(home).findViewById(R.id.tv_add_fabu).performClick();
        // After certification both entry points open AddActivity: the Me tab's button and, on the
        // jobs tab, the title bar's right view.
        assertEquals(AddActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.tvMine).performClick();
        ((TitleBar) fragment(home, JobFragment.class).getView().findViewById(R.id.title)).getRightView().performClick();
        waitFor(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(AddActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void photosAreAddedAndDeletedAndAVideoUploaded() throws Exception {
        String token = company("13900001205", "风采1205");
        Activity home = home();
        centre(home).findViewById(R.id.tv_wanshan).performClick();
        Activity perfect = next(home);
        assertTrue(perfect instanceof PerfectBoosInfoActivity);
        RecyclerView images = perfect.findViewById(R.id.recycler_image);
        // The last child of the image list is the add tile that opens the gallery.
        images.getChildAt(images.getChildCount() - 1).performClick();
        // Two URIs in ClipData stand for a multi-select, so both files upload in one pick.
        ClipData picked = ClipData.newRawUri("", Uri.fromFile(file("p1205a.png")));
        picked.addItem(new ClipData.Item(Uri.fromFile(file("p1205b.png"))));
        Intent two = new Intent();
        two.setClipData(picked);
        answer(perfect, Activity.RESULT_OK, two);
        waitForToast("上传成功");
        String info = post("app.php?c=company/home/getCompanyBaseInfo", "token=" + token);
        // The regex asks for exactly two upload paths in company_img.
        assertTrue(info, info.matches(".*\"company_img\":\\[\"uploads/\\d+\\.png\",\"uploads/\\d+\\.png\"].*"));

        // idle() lays out the new rows so child 0 is an uploaded photo before its delete icon is
        // clicked.
        idle();
        images.getChildAt(0).findViewById(R.id.image_delete).performClick();
        waitForToast("删除成功");
        info = post("app.php?c=company/home/getCompanyBaseInfo", "token=" + token);
        assertTrue(info, info.matches(".*\"company_img\":\\[\"uploads/\\d+\\.png\"].*"));

        perfect.findViewById(R.id.image_video).performClick();
        answer(perfect, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("promo1205.mp4"))));
        // The delete icon appears once a video is set, and loaded() lets its upload end before
        // commit.
        waitFor(() -> perfect.findViewById(R.id.image_delete).getVisibility() == View.VISIBLE);
        loaded();
        perfect.findViewById(R.id.commit_tv).performClick();
        waitFor(perfect::isFinishing);
        info = post("app.php?c=company/home/getCompanyBaseInfo", "token=" + token);
        // The server answers the video as an absolute http URL ending in an uploads path with an
        // mp4 name.
        assertTrue(info, info.matches(".*\"video_url\":\"http://[^\"]+/uploads/\\w+\\.mp4\".*"));

        Activity again = home();
        RecyclerView shown = centre(again).findViewById(R.id.recycler);
        // The fresh Me tab loads its recycler from the server, so the count is polled instead of
        // read at once.
        waitFor(() -> shown.getAdapter().getItemCount() == 2);
    }

    @Test
    public void newsIsWrittenAndListed() throws Exception {
        company("13900001206", "动态1206");
        Activity home = home();
        centre(home).findViewById(R.id.tv_dynamic).performClick();
        Activity news = next(home);
        assertTrue(news instanceof CompanyNewsActivity);
        RecyclerView list = news.findViewById(R.id.company_new_recycler);
        idle();
        // A company with no news starts with an empty list.
        assertEquals(0, list.getAdapter().getItemCount());

        Activity write = start(new Intent(app, NewCompanyNewsActivity.class));
        write.findViewById(R.id.rl_time).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month index 11 is shown as 12 in the row's time, again because months count from zero.
        date.updateDate(2026, 11, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        type(write.findViewById(R.id.ed_content_edtext), "招聘退役军人二十名");
        write.findViewById(R.id.but_developments).performClick();
        // The writer finishes on the click itself, while the toast only comes once the request
        // answers.
        assertTrue(write.isFinishing());
        waitForToast("添加成功");

        // Pausing and resuming the list screen makes it load again, which is how the new item
        // appears without reopening it.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(news);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(news);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // idle() lays out the row so getChildAt(0) exists.
        idle();
        assertEquals("招聘退役军人二十名", ((TextView) list.getChildAt(0).findViewById(R.id.adapter_company_new_title)).getText().toString());
        assertEquals("2026-12-01", ((TextView) list.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void invitationShowsTheServersQrCodeAndSharesTheLink() throws Exception {
        String token = company("13900001207", "邀请1207");
        Activity home = home();
        centre(home).findViewById(R.id.tv_yaoqing).performClick();
        Activity invite = next(home);
        assertTrue(invite instanceof YaoQingActivity);
        // The share button only gets its listener after the screen has loaded, so it is polled
        // before clicking.
        waitFor(() -> invite.findViewById(R.id.btn_share).hasOnClickListeners());
        // The server's invitation URL carries this account's phone as referrer_phone.
        assertTrue(post("app.php?c=common/myQrcodeUrl", "token=" + token).contains("referrer_phone=13900001207"));
        invite.findViewById(R.id.btn_share).performClick();
        // The latest dialog is expected to be the ShareDialog the button opened.
        ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.ll_wxpyq).performClick();
        waitForToast("分享成功");
    }

    @Test
    public void emptyRequiredFieldsAreToldAndNothingIsSent() throws Exception {
        String token = company("13900001208", "检查1208");
        Activity info = start(new Intent(app, InformationActivity.class));
        // Only et_lxdh is filled, so the empty company name in et_lxr is the first check to fail
        // and nothing is started.
        type(info.findViewById(R.id.et_lxdh), "王经理");
        info.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Shadows.shadowOf(info).getNextStartedActivity());

        Activity auth = certification();
        type(auth.findViewById(R.id.authentication_name_edit), "钱经营");
        auth.findViewById(R.id.authentication_button).performClick();
        idle();
        // The licence image is checked before the expiry date, so this toast comes first.
        assertEquals("请上传营业执照！", ShadowToast.getTextOfLatestToast());
        auth.findViewById(R.id.image_head).performClick();
        answer(auth, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("licence1208.png"))));
        loaded();
        auth.findViewById(R.id.authentication_button).performClick();
        idle();
        assertEquals("请选择营业执照的有效期！", ShadowToast.getTextOfLatestToast());
        assertFalse(auth.isFinishing());
        // imageview_select takes the place of a date, and the server then stores
        // business_license_date as "1".
        auth.findViewById(R.id.imageview_select).performClick();
        idle();
        auth.findViewById(R.id.authentication_button).performClick();
        waitFor(auth::isFinishing);
        assertTrue(post("app.php?c=company/authentication/getAuthInfo", "token=" + token).contains("\"business_license_date\":\"1\""));

        Activity write = start(new Intent(app, NewCompanyNewsActivity.class));
        type(write.findViewById(R.id.ed_content_edtext), "没有日期的动态");
        write.findViewById(R.id.but_developments).performClick();
        // News without a chosen time is refused with a toast and the writer stays open.
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        assertFalse(write.isFinishing());
    }
}
