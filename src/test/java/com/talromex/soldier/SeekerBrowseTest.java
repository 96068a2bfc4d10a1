/*
 * Exercises the seeker side of the app under Robolectric: the home screen, the position filters,
 * the hot and latest lists, search, a position's detail page, and the login rules for applying.
 * Every test starts from the state stored by locatedInBeijing and seeds companies and positions
 * through the app's server endpoints. It then reaches screens either through seekerHome, which
 * goes via the start screen, or by starting an activity directly. companyOf and seen read the
 * server's own view of a position, so assertions can check server state as well as what is on
 * screen. Lists are matched by visible text, so each test's names carry its own number to keep it
 * apart from the others.
 */
package com.talromex.soldier;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.ui.activity.HRInformationActivity;
import com.talromex.soldier.ui.activity.SearchActivity;
import com.talromex.soldier.ui.activity.StatusActivity;
import com.talromex.soldier.ui.activity.TousuContextActivity;
import com.talromex.soldier.ui.activity.WebViewActivity;
import com.talromex.soldier.ui.dialog.ShowDialogBBGX;
import com.talromex.soldier.ui.job.activity.BoosinfoActivity;
import com.talromex.soldier.ui.job.activity.JobNewActivity;
import com.talromex.soldier.ui.job.activity.JobZHiweiInfoActiivty;
import com.talromex.soldier.ui.job.activity.PositionDetailsVIPActivity;
import com.talromex.soldier.ui.job.activity.RemenHangYeActivity;
import com.talromex.soldier.ui.job.activity.RemenZhiweiActivity;
import com.talromex.soldier.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job-seeker jobs: the home, finding positions and companies, a position and applying to it. */
public class SeekerBrowseTest extends AppTest {

    /**
     * Runs before each test. It stores the starpage flag, fixed lon and lat values and an empty
     * token in SPUtils, so each test begins logged out at a known location, and tests that need a
     * seeker log in afterwards.
     */
    @Before
    public void locatedInBeijing() {
        SPUtils.getInstance().put("starpage", "1");
        SPUtils.getInstance().put("lon", "116.4074");
        SPUtils.getInstance().put("lat", "39.9042");
        SPUtils.getInstance().put("token", "");
    }

    /**
     * Opens the start screen, clicks linear_junren and returns the activity that click started, so
     * the home is reached the way a user reaches it.
     */
    Activity seekerHome() {
        Activity status = start(new Intent(app, StatusActivity.class));
        status.findViewById(R.id.linear_junren).performClick();
        return next(status);
    }

    static String companyOf(String positionId) throws Exception {
        // Asks for the position without a token and cuts the company id out of the JSON. The
        // greedy leading .* picks the last company_id in the response, and if there is none the
        // whole response comes back unchanged and the caller's comparison fails.
        return post("app.php?c=personal/position/getPositionInfo", "position_id=" + positionId).replaceAll(".*\"company_id\":\"(\\d+)\".*", "$1");
    }

    /** The position as the seeker's app reads it. */
    static String seen(String token, String id) {
        // Any failure of the request is rethrown unchecked, so callers such as assertions and
        // waitFor lambdas need no throws clause.
        try {
            return post("app.php?c=personal/position/getPositionInfo", "token=" + token + "&position_id=" + id);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void homeShowsTheCityBannersNewsAndRecommendedPositions() throws Exception {
        String token = certified("13900001410", "卫安保安1410");
        String id = PositionTest.postPosition(token, "首页保安1410");
        post("stub/news", "title=招聘会1410");
        // The banner's content is the seeded position id, and the news item gives the home's news
        // strip text to show.
        post("stub/banner", "photo=a1410.png&type=1&activity=1&content=" + id);
        server.set("news_list", "http://example.invalid/news1410");
        // A server version of 9.9 is expected to bring up the ShowDialogBBGX dialog on the home;
        // it is set back to 1.0 once that dialog has been seen.
        server.set("version", "9.9");
        Activity main = seekerHome();
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ShowDialogBBGX));
        server.set("version", "1.0");
        // With the coordinates stored before the test, the home must name the city 北京市 and store
        // 110100 as city_id in SPUtils.
        waitFor(() -> text(main, R.id.tv_adds).equals("北京市"));
        assertEquals("110100", SPUtils.getInstance().getString("city_id"));
        shown(main.findViewById(R.id.news_tips), "招聘会1410");
        waitFor(() -> main.findViewById(R.id.home_recruit_image).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.home_recruit_image).performClick();
        assertEquals(JobZHiweiInfoActiivty.class.getName() + " " + id, opened(main));
        main.findViewById(R.id.tv_add).performClick();
        // started returns the class and the named extra together, so tv_add must open
        // WebViewActivity on the news_list address set on the server.
        assertEquals(WebViewActivity.class.getName() + " http://example.invalid/news1410", started(main, "url"));

        tap(main.findViewById(R.id.hoem_rc_recycler), "首页保安1410");
        assertEquals(JobZHiweiInfoActiivty.class.getName() + " " + id, opened(main));
        // The banner's first child is treated as its pager. layout is forced so the pager has a
        // laid-out page to click, and that page must open the company that owns the position.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.home_banner)).getChildAt(0);
        layout(main.getWindow().getDecorView());
        pager.getChildAt(0).performClick();
        assertEquals(BoosinfoActivity.class.getName() + " " + companyOf(id), opened(main));

        main.findViewById(R.id.home_cadre_image).performClick();
        Intent hot = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(RemenZhiweiActivity.class.getName(), hot.getComponent().getClassName());
        assertEquals("3", hot.getStringExtra("type"));

        // A first back press on the home only shows the exit hint and leaves the activity running.
        main.onBackPressed();
        assertEquals(main.getString(R.string.home_exit_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // A second company with a different province, city and district is created and certified,
        // so its position must stay out of the list until the city is changed.
        String shenzhen = company("13900001416", "深圳保安1416", "&province=440000&city=440300&district=440305");
        post("stub/certify", "phone=13900001416");
        PositionTest.postPosition(shenzhen, "深圳保安1416");
        View list = main.findViewById(R.id.hoem_rc_recycler);
        assertFalse(lists(list, "深圳保安1416"));
        main.findViewById(R.id.tv_adds).performClick();
        idle();
        // The picker is the latest shown dialog. Province, city and district are tapped in that
        // order in the same rvList, which must refill at each level, and then tvSure confirms the
        // choice.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(picker.findViewById(R.id.rvList), "广东省");
        tap(picker.findViewById(R.id.rvList), "深圳市");
        tap(picker.findViewById(R.id.rvList), "南山区");
        picker.findViewById(R.id.tvSure).performClick();
        // After the change the list must hold the new city's position and drop the first one, and
        // city_id must follow the chosen city.
        waitFor(() -> lists(list, "深圳保安1416") && !lists(list, "首页保安1410"));
        assertEquals("深圳市", text(main, R.id.tv_adds));
        assertEquals("440300", SPUtils.getInstance().getString("city_id"));
    }

    @Test
    public void findPositionsFiltersBySalaryTheMoreGroupDistrictAndIndustry() throws Exception {
        String token = certified("13900001411", "卫安保安1411");
        // The two positions differ in the three extra postPosition arguments, so each filter below
        // is expected to keep one, both or neither of them.
        PositionTest.postPosition(token, "筛选司机1411", "301", "5", "2");
        PositionTest.postPosition(token, "筛选保安1411", "201", "3", "1");
        Activity main = seekerHome();
        main.findViewById(R.id.tvTeaching).performClick();
        View list = main.findViewById(R.id.recycler_list);
        shown(list, "筛选司机1411");
        shown(list, "筛选保安1411");

        View salary = popup(main.findViewById(R.id.linear_three));
        // Choosing the 12-20 salary range must keep only the driver position.
        tap(salary, "12-20");
        salary.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> lists(list, "筛选司机1411") && !lists(list, "筛选保安1411"));
        assertEquals("12-2", text(main, R.id.tv_undergo));
        // A filter is cleared by reopening its popup, pressing tv_clone and committing, after
        // which both positions must be listed again.
        salary = popup(main.findViewById(R.id.linear_three));
        salary.findViewById(R.id.tv_clone).performClick();
        salary.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> lists(list, "筛选司机1411") && lists(list, "筛选保安1411"));

        View more = popup(main.findViewById(R.id.linear_for));
        // Choosing 退役士兵 in the more popup must keep the guard position and drop the driver.
        tap(more, "退役士兵");
        more.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> !lists(list, "筛选司机1411") && lists(list, "筛选保安1411"));
        more = popup(main.findViewById(R.id.linear_for));
        more.findViewById(R.id.tv_clone).performClick();
        more.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> lists(list, "筛选司机1411") && lists(list, "筛选保安1411"));

        View area = popup(main.findViewById(R.id.linear_one));
        // Both positions are expected to sit in 朝阳区, so choosing 海淀区 must show neither of them and
        // choosing 朝阳区 must show both.
        tap(area, "海淀区");
        area.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> !lists(list, "筛选司机1411") && !lists(list, "筛选保安1411"));
        area = popup(main.findViewById(R.id.linear_one));
        tap(area, "朝阳区");
        area.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> lists(list, "筛选司机1411") && lists(list, "筛选保安1411"));
        // Committing the salary popup with nothing chosen must reset its label to 薪资.
        popup(main.findViewById(R.id.linear_three)).findViewById(R.id.tv_commit).performClick();
        assertEquals("薪资", text(main, R.id.tv_undergo));

        main.findViewById(R.id.linear_two).performClick();
        // The industry picker is started for a result, and Robolectric does not deliver results
        // between activities by itself. The request is therefore peeked before the picker activity
        // is taken.
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(main).peekNextStartedActivityForResult();
        Activity select = next(main);
        tap(select.findViewById(R.id.recycler_left), "物流运输");
        tap(select.findViewById(R.id.recycler_right), "司机");
        ((TitleBar) select.findViewById(R.id.title)).getRightView().performClick();
        // The picker's result code and intent are fed back to the home by hand, which is what
        // makes the list apply the chosen industry.
        Shadows.shadowOf(main).receiveResult(asked.intent, Shadows.shadowOf(select).getResultCode(), Shadows.shadowOf(select).getResultIntent());
        waitFor(() -> lists(list, "筛选司机1411") && !lists(list, "筛选保安1411"));
        assertEquals("司机", text(main, R.id.tv_background));
    }

    /** The index of the row that shows the text among the list's rows. */
    int rowOf(RecyclerView list, String text) {
        // shown returns the view carrying the text, which may sit deep inside a row. Climbing
        // parents until reaching a direct child of the list gives the row view, whose adapter
        // position is returned.
        View v = shown(list, text);
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return list.getChildAdapterPosition(v);
    }

    @Test
    public void hotAndLatestPositionsHotIndustriesAndNewCompanies() throws Exception {
        String token = certified("13900001412", "卫安保安1412");
        String wanted = PositionTest.postPosition(token, "热门保安1412");
        PositionTest.postPosition(token, "冷门保安1412");
        PositionTest.postPosition(token, "货车司机1412", "301", "3", "1");
        // Another seeker applies to wanted, and that application is expected to rank it above the
        // other guard position in the hot list started with type 3.
        post("app.php?c=personal/account/addDeliver", "token=" + logIn("13900001450", "1") + "&position_id=" + wanted);
        Activity main = seekerHome();
        // Waiting for city_id ensures the home has stored a city before the list screens are
        // started.
        waitFor(() -> !SPUtils.getInstance().getString("city_id").isEmpty());

        Activity hot = start(new Intent(app, RemenZhiweiActivity.class).putExtra("type", "3"));
        RecyclerView hotList = hot.findViewById(R.id.recycler_list);
        assertTrue(rowOf(hotList, "热门保安1412") < rowOf(hotList, "冷门保安1412"));
        View area = popup(hot.findViewById(R.id.linear_one));
        tap(area, "朝阳区");
        area.findViewById(R.id.tv_commit).performClick();
        popup(hot.findViewById(R.id.linear_three)).findViewById(R.id.tv_commit).performClick();
        assertEquals("薪资", text(hot, R.id.tv_undergo));
        Activity latest = start(new Intent(app, RemenZhiweiActivity.class).putExtra("type", "1"));
        RecyclerView latestList = latest.findViewById(R.id.recycler_list);
        // With type 1 the newest position comes first. The driver was posted last and 热门保安1412
        // first, so their order is the reverse of posting.
        assertTrue(rowOf(latestList, "货车司机1412") < rowOf(latestList, "冷门保安1412"));
        assertTrue(rowOf(latestList, "冷门保安1412") < rowOf(latestList, "热门保安1412"));

        main.findViewById(R.id.home_sergeant_image).performClick();
        Activity industries = next(main);
        assertTrue(industries instanceof RemenHangYeActivity);
        shown(industries.findViewById(R.id.recycler_max), "物流运输");
        // The industry entry is matched by the prefix 司机(, since more text follows it on screen.
        // The next screen must receive 301 as its id and list only positions of that industry.
        tap(industries.findViewById(R.id.recycler_max), "司机(");
        Activity drivers = next(industries);
        assertEquals("301", drivers.getIntent().getStringExtra("id"));
        View driverList = drivers.findViewById(R.id.recycler_list);
        shown(driverList, "货车司机1412");
        assertFalse(lists(driverList, "冷门保安1412"));

        main.findViewById(R.id.home_personnel_image).performClick();
        Activity companies = next(main);
        assertTrue(companies instanceof JobNewActivity);
        // Tapping a company in the new-companies list must open the company that owns wanted.
        tap(companies.findViewById(R.id.recycler), "卫安保安1412");
        assertEquals(BoosinfoActivity.class.getName() + " " + companyOf(wanted), opened(companies));
    }

    @Test
    public void searchFindsPositionsByKeywordKeepsTheHistoryAndClearsIt() throws Exception {
        String token = certified("13900001413", "卫安保安1413");
        String id = PositionTest.postPosition(token, "焊工1413");
        PositionTest.postPosition(token, "电工1413");
        String seeker = logIn("13900001451", "1");
        Activity main = seekerHome();
        waitFor(() -> !SPUtils.getInstance().getString("city_id").isEmpty());
        main.findViewById(R.id.tv_sousuo).performClick();
        Activity search = next(main);
        assertTrue(search instanceof SearchActivity);
        // The keyword is typed into the search field and the title bar's right button submits it,
        // after which only the matching position may be listed.
        type(search.findViewById(R.id.tv_sousuo), "焊工1413");
        ((TitleBar) search.findViewById(R.id.title)).getRightView().performClick();
        View results = search.findViewById(R.id.recycler_item_ss);
        tap(results, "焊工1413");
        assertFalse(lists(results, "电工1413"));
        assertEquals(JobZHiweiInfoActiivty.class.getName() + " " + id, opened(search));

        Activity again = start(new Intent(app, SearchActivity.class));
        // A fresh SearchActivity must show the earlier keyword in the history flow layout, and
        // tapping that keyword runs the search again.
        shown(again.findViewById(R.id.flowlayout_ls), "焊工1413").performClick();
        shown(again.findViewById(R.id.recycler_item_ss), "焊工1413");
        // Deleting the history must hide the history block on screen. It must also empty the
        // seeker's history on the server, which is checked by the JSON ending in an empty data
        // array.
        again.findViewById(R.id.iv_delete).performClick();
        waitFor(() -> again.findViewById(R.id.fl_history).getVisibility() == View.GONE);
        waitFor(() -> post("app.php?c=personal/search/searchHistoryList", "token=" + seeker).endsWith("\"data\":[]}"));
    }

    @Test
    public void positionPageAppliesBookmarksReportsAndOpensTheHrTheCompanyAndNavigation() throws Exception {
        String token = certified("13900001414", "卫安保安1414");
        String id = PositionTest.postPosition(token, "应聘保安1414");
        String seeker = logIn("13900001452", "1");
        // Only the position id is passed here; the page must fill in the company itself.
        Activity info = start(new Intent(app, JobZHiweiInfoActiivty.class).putExtra("id", id));
        waitFor(() -> text(info, R.id.postion_deails_name).equals("应聘保安1414"));
        assertEquals("卫安保安1414", text(info, R.id.postion_details_company_name));
        shown(info.findViewById(R.id.recycler), "五险一金");

        // The apply button must show 投递成功 and then disable itself, and seen must report is_deliver
        // 1 for this seeker.
        info.findViewById(R.id.postion_details_copmpany_dismount).performClick();
        waitFor(() -> "投递成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(info.findViewById(R.id.postion_details_copmpany_dismount).isEnabled());
        assertTrue(seen(seeker, id).contains("\"is_deliver\":\"1\""));

        // The bookmark is sent asynchronously, so the server is polled until it reports is_book 1.
        info.findViewById(R.id.like).performClick();
        waitFor(() -> seen(seeker, id).contains("\"is_book\":\"1\""));

        // Reporting opens a reasons dialog, and picking a reason must start TousuContextActivity.
        info.findViewById(R.id.iv_tousu).performClick();
        idle();
        Dialog reasons = ShadowDialog.getLatestDialog();
        tap(reasons.findViewById(R.id.recycler), "虚假招聘");
        Activity report = next(info);
        assertTrue(report instanceof TousuContextActivity);
        type(report.findViewById(R.id.editetxt), "收取押金");
        // layout is forced so the image grid has a child to click. Its first child starts the
        // image picker that pick then answers, and the upload must succeed before commit is
        // allowed to finish the screen.
        layout(report.getWindow().getDecorView());
        ((RecyclerView) report.findViewById(R.id.recycler)).getChildAt(0).performClick();
        pick(report, "proof.jpg");
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        report.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> "已反馈".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(report.isFinishing());

        info.findViewById(R.id.rl_hr).performClick();
        Activity hr = next(info);
        assertTrue(hr instanceof HRInformationActivity);
        // The HR page's company line must begin with the company name followed by a slash.
        waitFor(() -> text(hr, R.id.hr_information_company).startsWith("卫安保安1414/"));
        shown(hr.findViewById(R.id.hr_information_recycler), "应聘保安1414");

        info.findViewById(R.id.rl_company_detail).performClick();
        assertEquals(BoosinfoActivity.class.getName() + " " + companyOf(id), opened(info));
        // A package with the map app's name is installed in the shadow package manager. The
        // address click must then start a navigation intent carrying the destination coordinates
        // and the URI-encoded address.
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        Shadows.shadowOf(app.getPackageManager()).installPackage(gaode);
        info.findViewById(R.id.rela_adds).performClick();
        Intent navi = Shadows.shadowOf(info).getNextStartedActivity();
        // The whole data string is passed as the assertion message, so a failure shows the full
        // URI.
        assertTrue(navi.getDataString(), navi.getDataString().contains("dlat=39.93&dlon=116.45&dname=" + Uri.encode("北京市朝阳区三里屯路1号")));

        // The VIP page for the same position must already know about the application and show the
        // fifteen-day text. Its like button must take the earlier bookmark away.
        Activity vip = start(new Intent(app, PositionDetailsVIPActivity.class).putExtra("position_id", id));
        waitFor(() -> text(vip, R.id.postion_deails_name).equals("应聘保安1414"));
        assertEquals("十五天内不能重复投递", text(vip, R.id.button_stop));
        vip.findViewById(R.id.like).performClick();
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(seen(seeker, id).contains("\"is_book\":\"0\""));
    }

    @Test
    public void applyingBookmarkingAndReportingNeedALoginAndAnApplicationIsNotRepeated() throws Exception {
        String token = certified("13900001415", "卫安保安1415");
        String id = PositionTest.postPosition(token, "重复投递1415");
        // The token is cleared again, so applying, bookmarking and reporting must each only toast
        // a login prompt. Each action is followed by idle so its toast is posted before it is
        // read.
        SPUtils.getInstance().put("token", "");
        Activity info = start(new Intent(app, JobZHiweiInfoActiivty.class).putExtra("id", id));
        waitFor(() -> text(info, R.id.postion_deails_name).equals("重复投递1415"));
        info.findViewById(R.id.postion_details_copmpany_dismount).performClick();
        idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        info.findViewById(R.id.like).performClick();
        idle();
        assertEquals("请先登陆", ShadowToast.getTextOfLatestToast());
        info.findViewById(R.id.iv_tousu).performClick();
        idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // A refused apply must leave the button with its original text and still enabled.
        assertEquals("立即投递", text(info, R.id.postion_details_copmpany_dismount));
        assertTrue(info.findViewById(R.id.postion_details_copmpany_dismount).isEnabled());

        String seeker = logIn("13900001453", "1");
        // The application is made straight through the server, so the page opened next must start
        // with the button disabled.
        post("app.php?c=personal/account/addDeliver", "token=" + seeker + "&position_id=" + id);
        Activity again = start(new Intent(app, JobZHiweiInfoActiivty.class).putExtra("id", id));
        waitFor(() -> text(again, R.id.postion_details_copmpany_dismount).equals("十五天内不能重复投递"));
        assertFalse(again.findViewById(R.id.postion_details_copmpany_dismount).isEnabled());
        // A second application within the period must be refused by the server with the
        // fifteen-day message.
        assertTrue(post("app.php?c=personal/account/addDeliver", "token=" + seeker + "&position_id=" + id).contains("15天内不能重复投递"));
    }
}
