/*
 * Drives the company side of the app end to end under Robolectric. Each test first seeds data
 * through the server: job seekers through seeker, a company account through company, and news,
 * banners or view counts through stub routes. It then starts an activity, clicks views and waits
 * for list rows, toasts and dialogs. It finally checks the intent that was started or what the
 * server now returns. Phone numbers and names carry a per-test suffix, so each test can pick out
 * its own rows in lists that may also hold other tests' data.
 */
package com.talromex.soldier;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.ui.activity.Activity_SSYM;
import com.talromex.soldier.ui.activity.ResumeDetailsActvity;
import com.talromex.soldier.ui.activity.RetireListActivity;
import com.talromex.soldier.ui.activity.WebViewActivity;
import com.talromex.soldier.ui.dialog.ShowDialogBBGX;
import com.talromex.soldier.ui.main.HomePageActivity;
import com.talromex.soldier.ui.main.TalentFragment;
import com.talromex.soldier.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Company jobs: the company home, browsing and filtering talent, searching talent. */
public class TalentTest extends AppTest {

    @Before
    public void locatedInBeijing() {
        // These are the longitude and latitude of central Beijing, stored before every test. The
        // home page tests then wait for tv_adds to read 北京市.
        SPUtils.getInstance().put("lon", "116.4074");
        SPUtils.getInstance().put("lat", "39.9042");
    }

    /** A job seeker with a filled résumé: rank, education and work time indexes, the wanted city and district. */
    static void seeker(String phone, String name, String rank, String education, String workTime, String city, String district) throws Exception {
        // The seeker's session token, which both posts below need.
        String token = logIn(phone, "1");
        // The base profile always gives home region 110000/110100/110108, whatever city is wanted.
        // Only rank, education and work_time vary per seeker, and the filter tests rely on those
        // values.
        post("app.php?c=personal/account/setUserBaseInfo", "token=" + token + "&photo=&name=" + name + "&nation=汉族&sex=男&height=178"
                + "&rank=" + rank + "&active_start=2010-09-01&active_end=2016-09-01&born_time=1990-05-01&is_marry=0&phone=" + phone
                + "&province=110000&city=110100&district=110108&education=" + education + "&work_time=" + workTime);
        // The province is the city code's first two digits plus "0000". For example, city "440300"
        // gives province "440000".
        post("app.php?c=personal/resume/setUserResume", "token=" + token + "&resume_name=保安队长&resume_sector=201&resume_money=3"
                + "&work_status=1&province=" + city.substring(0, 2) + "0000&city=" + city + "&district=" + district);
    }

    /** The user_id the talent list gives the résumé of this name. */
    static String userId(String token, String name) throws Exception {
        // limit=1000 makes one page hold every résumé seeded so far, so the name lookup below does
        // not miss a row on a later page.
        String list = post("app.php?c=company/recruit/getRecruitList", "token=" + token + "&limit=1000");
        // The pattern has .* on both sides and $1, so the whole body is replaced by the user_id
        // captured just before this name. This needs the JSON fields in the order user_id, photo,
        // name. The greedy leading .* takes the last match if the name occurs twice. If the name
        // is missing, the body comes back unchanged.
        return list.replaceAll(".*\"user_id\":\"(\\d+)\",\"photo\":\"[^\"]*\",\"name\":\"" + name + "\".*", "$1");
    }

    @Test
    public void companyHomeShowsItsBannersNewsCityAndNewestResumes() throws Exception {
        seeker("13900002002", "赵铁2002", "1", "3", "3", "110100", "110105");
        String token = company("13900002001", "长城安保2001", BEIJING);
        post("stub/news", "title=退役军人专场2001");
        post("stub/banner", "photo=b.png&type=3&content=http://example.invalid/fair2001");
        // The id of the seeded news item, taken from the home index answer the same way userId
        // does it. It builds the expected help link below.
        String newsId = post("app.php?c=company/home/appIndex", "").replaceAll(".*\"id\":\"(\\d+)\",\"title\":\"退役军人专场2001\".*", "$1");
        // A server version above the app's makes the home page show the update dialog
        // ShowDialogBBGX, which is awaited next. The finally block puts back "1.0" so later tests
        // do not get the dialog.
        server.set("version", "9.9");
        try {
            Activity home = start(new Intent(app, HomePageActivity.class));
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShowDialogBBGX);
            waitFor(() -> text(home, R.id.tv_adds).equals("北京市"));
            // The company id as the server reports it. The home page must have stored it under
            // "companyid" before the clicks below.
            String companyId = post("app.php?c=personal/account/getComBaseInfo", "token=" + token).replaceAll(".*\"company_id\":\"(\\d+)\".*", "$1");
            waitFor(() -> companyId.equals(SPUtils.getInstance().getString("companyid")));

            tap(home.findViewById(R.id.hoem_rc_recycler), "赵铁2002");
            // Tapping a résumé row starts ResumeDetailsActvity with that seeker's user_id extra.
            assertEquals(ResumeDetailsActvity.class.getName() + " " + userId(token, "赵铁2002"), started(home, "user_id"));
            shown(home.findViewById(R.id.news_tips), "退役军人专场2001").performClick();
            // A news tip opens WebViewActivity on HttpConstants.helpinfo with the news id as the
            // query.
            assertEquals(WebViewActivity.class.getName() + " " + HttpConstants.helpinfo + "?id=" + newsId, started(home, "url"));
            // The banner's first child is its pager. The window is laid out before the click so
            // the pager holds its pages.
            ViewGroup pager = (ViewGroup) ((ViewGroup) home.findViewById(R.id.home_banner)).getChildAt(0);
            layout(home.getWindow().getDecorView());
            pager.getChildAt(0).performClick();
            // A banner of type 3 starts an activity whose data is the banner's content link.
            assertEquals(Uri.parse("http://example.invalid/fair2001"), Shadows.shadowOf(home).getNextStartedActivity().getData());
            home.findViewById(R.id.home_sergeant_image).performClick();
            // The sergeant image opens RetireListActivity with type "2".
            assertEquals(RetireListActivity.class.getName() + " 2", started(home, "type"));

            // The first back press only shows the exit hint, and the activity stays open.
            home.onBackPressed();
            assertEquals(home.getString(R.string.home_exit_hint), ShadowToast.getTextOfLatestToast());
            assertFalse(home.isFinishing());
        } finally {
            server.set("version", "1.0");
        }
    }

    @Test
    public void cityPickerReloadsTheNewestAndNoViewsLeftShowsTheCountDialog() throws Exception {
        seeker("13900002004", "周海2004", "2", "5", "4", "440300", "440305");
        company("13900002003", "长城安保2003", BEIJING);
        // Sets this company's remaining résumé views to 0, so tapping a seeker below hits the
        // count dialog.
        post("stub/comnum", "phone=13900002003&num=0");
        Activity home = start(new Intent(app, HomePageActivity.class));
        waitFor(() -> text(home, R.id.tv_adds).equals("北京市"));
        // The Shenzhen seeker is absent while the page is set to Beijing.
        assertFalse(lists(home.findViewById(R.id.hoem_rc_recycler), "周海2004"));

        home.findViewById(R.id.tv_adds).performClick();
        idle();
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        // The picker is tapped province, then city, then district, each level listing the next.
        for (String place : new String[]{"广东省", "深圳市", "南山区"}) {
            tap(picker.findViewById(R.id.rvList), place);
        }
        picker.findViewById(R.id.tvSure).performClick();
        waitFor(() -> text(home, R.id.tv_adds).equals("深圳市"));
        // The picked city is kept in SPUtils as city_id. The search test sets the same key
        // directly.
        assertEquals("440300", SPUtils.getInstance().getString("city_id"));

        tap(home.findViewById(R.id.hoem_rc_recycler), "周海2004");
        // With no views left, the tap starts no activity. It shows a dialog with a tv_queding
        // button instead.
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding) != null);
    }

    @Test
    public void talentTabAndCategoryListFilterByDistrictEducationExperienceAndRank() throws Exception {
        seeker("13900002006", "吴刚2006", "1", "3", "3", "110100", "110105");
        seeker("13900002007", "郑山2007", "2", "6", "5", "110100", "110108");
        seeker("13900002008", "钱江2008", "2", "6", "5", "440300", "440305");
        String token = company("13900002005", "长城安保2005", BEIJING);
        Activity home = start(new Intent(app, HomePageActivity.class));
        home.findViewById(R.id.tvTeaching).performClick();
        View list = home.findViewById(R.id.talent_recycler);
        shown(list, "吴刚2006");
        shown(list, "郑山2007");
        // A fresh company starts with 10 résumé views.
        waitFor(() -> text(home, R.id.tv_count).equals("当前查看简历次数剩余10次"));

        View education = popup(home.findViewById(R.id.tv_background));
        tap(education, "本科");
        education.findViewById(R.id.tv_commit).performClick();
        // 本科 keeps 郑山2007 (education "6") and drops 吴刚2006 (education "3").
        waitFor(() -> lists(list, "郑山2007") && !lists(list, "吴刚2006"));
        int count = ((RecyclerView) list).getAdapter().getItemCount();
        // Committing the experience popup with nothing picked resets its label to 工作经验 and leaves
        // the row count unchanged.
        popup(home.findViewById(R.id.tv_undergo)).findViewById(R.id.tv_commit).performClick();
        assertEquals("工作经验", text(home, R.id.tv_undergo));
        loaded();
        assertEquals(count, ((RecyclerView) list).getAdapter().getItemCount());
        // The talent fragment has its own tv_adds, with the same id as the home page's. It is
        // looked up through the fragment so the right picker opens.
        fragment(home, TalentFragment.class).getView().findViewById(R.id.tv_adds).performClick();
        idle();
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        for (String place : new String[]{"广东省", "深圳市", "南山区"}) {
            tap(picker.findViewById(R.id.rvList), place);
        }
        picker.findViewById(R.id.tvSure).performClick();
        // Switching the talent tab to Shenzhen shows 钱江2008 and hides the Beijing seekers.
        waitFor(() -> lists(list, "钱江2008") && !lists(list, "郑山2007"));
        count = ((RecyclerView) list).getAdapter().getItemCount();
        popup(home.findViewById(R.id.tv_area)).findViewById(R.id.tv_commit).performClick();
        loaded();
        assertEquals(count, ((RecyclerView) list).getAdapter().getItemCount());
        View district = popup(home.findViewById(R.id.tv_area));
        // No seeker wants 福田区 (钱江2008 wants 440305), so the list empties and the toast 暂无相关数据
        // appears.
        tap(district, "福田区");
        district.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> "暂无相关数据".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(lists(list, "钱江2008"));

        // An empty type extra opens the list of newest résumés rather than a category.
        Activity newest = start(new Intent(app, RetireListActivity.class).putExtra("type", ""));
        View rows = newest.findViewById(R.id.recycler_list);
        shown(rows, "吴刚2006");
        View experience = popup(newest.findViewById(R.id.tv_undergo));
        // 5-10年 keeps 郑山2007 (work_time "5") and drops 吴刚2006 (work_time "3").
        tap(experience, "5-10年");
        experience.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> lists(rows, "郑山2007") && !lists(rows, "吴刚2006"));
        experience = popup(newest.findViewById(R.id.tv_undergo));
        // tv_clone clears the choice, and committing then shows 吴刚2006 again.
        experience.findViewById(R.id.tv_clone).performClick();
        experience.findViewById(R.id.tv_commit).performClick();
        shown(rows, "吴刚2006");
        popup(newest.findViewById(R.id.tv_background)).findViewById(R.id.tv_commit).performClick();
        assertEquals("学历", text(newest, R.id.tv_background));
        View more = popup(newest.findViewById(R.id.tv_more));
        // 退役士兵 keeps 吴刚2006 (rank "1") and drops 郑山2007 (rank "2").
        tap(more, "退役士兵");
        more.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> lists(rows, "吴刚2006") && !lists(rows, "郑山2007"));
        tap(rows, "吴刚2006");
        assertEquals(ResumeDetailsActvity.class.getName() + " " + userId(token, "吴刚2006"), started(newest, "user_id"));
    }

    static void loadMore(SmartRefreshLayout layout) throws Exception {
        // Reads SmartRefreshLayout's private listener field and calls it directly, so a page loads
        // without a drag gesture. If the library renames the field, this throws
        // NoSuchFieldException.
        Field f = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        f.setAccessible(true);
        ((OnLoadMoreListener) f.get(layout)).onLoadMore((RefreshLayout) layout);
    }

    @Test
    public void searchTalentListsPagesOpensAndKeepsItsHistory() throws Exception {
        // Seeds 51 Shanghai seekers, 搜寻100 to 搜寻150, with phones 13900002100 to 13900002150. That
        // is one more than the first page holds.
        for (int i = 100; i <= 150; i++) {
            seeker("13900002" + i, "搜寻" + i, "1", "3", "3", "310100", "310115");
        }
        String token = company("13900002010", "长城安保2010", BEIJING);
        // Points the search at Shanghai, where the seekers live.
        SPUtils.getInstance().put("city_id", "310100");
        Activity search = start(new Intent(app, Activity_SSYM.class));
        type(search.findViewById(R.id.tv_sousuo), "搜寻");
        ((TitleBar) search.findViewById(R.id.title)).getRightView().performClick();
        View results = search.findViewById(R.id.recycler_item_ss);
        // The first page holds 50 rows, and the single load-more call below adds the 51st.
        waitFor(() -> ((RecyclerView) results).getAdapter().getItemCount() == 50);
        loadMore(search.findViewById(R.id.re_layout));
        waitFor(() -> ((RecyclerView) results).getAdapter().getItemCount() == 51);
        tap(results, "搜寻150");
        // Waits until the tap has started an activity before reading its extras.
        waitFor(() -> Shadows.shadowOf(search).peekNextStartedActivity() != null);
        assertEquals(ResumeDetailsActvity.class.getName() + " " + userId(token, "搜寻150"), started(search, "user_id"));

        Activity again = start(new Intent(app, Activity_SSYM.class));
        View history = again.findViewById(R.id.flowlayout_ls);
        // A new search screen lists the earlier search text in its history.
        shown(history, "搜寻");
        again.findViewById(R.id.iv_delete).performClick();
        waitFor(() -> again.findViewById(R.id.fl_history).getVisibility() == View.GONE);
        // After iv_delete, the server holds no history for this company either.
        assertEquals("{\"success\":true,\"msg\":\"操作成功\",\"message\":\"操作成功\",\"cmd\":\"\",\"data\":[]}",
                post("app.php?c=common/searchHistoryList", "token=" + token));
    }

    @Test
    public void searchRefusesAnEmptyOrSpacedText() throws Exception {
        String token = company("13900002011", "长城安保2011", BEIJING);
        Activity search = start(new Intent(app, Activity_SSYM.class));
        ((TitleBar) search.findViewById(R.id.title)).getRightView().performClick();
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        type((EditText) search.findViewById(R.id.tv_sousuo), "保安 队长");
        ((TitleBar) search.findViewById(R.id.title)).getRightView().performClick();
        assertEquals("搜索内容不能包含空格", ShadowToast.getTextOfLatestToast());
        // Neither refused search reached the server's history.
        assertTrue(post("app.php?c=common/searchHistoryList", "token=" + token).endsWith("\"data\":[]}"));
    }
}
