/*
 * Drives the seeker's saved-positions list, browsing history and company page under Robolectric.
 * Each test seeds accounts, positions and news through the app's server endpoints, then starts an
 * activity and checks what it renders. Every test uses its own phone numbers and name suffixes so
 * its rows cannot be confused with another test's. The two static helpers read a list's adapter
 * size and fire a pull-to-refresh without a gesture, and the paging test runs both list activities
 * through the same check. Screen assertions mostly follow a waitFor, because the lists fill in
 * only after their requests return.
 */
package com.talromex.soldier;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.talromex.soldier.bean.RecoveryBean;
import com.talromex.soldier.ui.activity.WebViewActivity;
import com.talromex.soldier.ui.job.activity.BoosinfoActivity;
import com.talromex.soldier.ui.job.activity.CollectionPositionActivity;
import com.talromex.soldier.ui.job.activity.FootprintsActivity;
import com.talromex.soldier.ui.job.activity.JobZHiweiInfoActiivty;

import com.talromex.soldier.util.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Job-seeker jobs: saved positions, the browsing history, and a company's page with its four tabs. */
public class SavedAndCompanyPageTest extends AppTest {

    /**
     * Counts adapter items, not laid-out child views, so rows scrolled off screen still count. The
     * activity must hold a RecyclerView with id recyclerview that already has an adapter;
     * otherwise this throws NullPointerException.
     */
    static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter().getItemCount();
    }

    /**
     * Reads the private mRefreshListener field by reflection and calls it directly, so the
     * activity's own reload runs without a drag gesture or header animation. It relies on that
     * field name in the SmartRefreshLayout in use. It throws NoSuchFieldException if the field is
     * renamed, and NullPointerException if no listener was set.
     */
    static void refresh(SmartRefreshLayout layout) throws Exception {
        Field f = SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
        // The field is private, so without setAccessible the get call throws
        // IllegalAccessException.
        f.setAccessible(true);
        ((OnRefreshListener) f.get(layout)).onRefresh((RefreshLayout) layout);
    }

    @Test
    public void savedPositionsListOpenAndRefresh() throws Exception {
        // Both positions belong to one certified company, and the seeker bookmarks each before the
        // activity opens, so the first load must already list both.
        String co = certified("13900002020", "长城安保2020");
        String kept = PositionTest.postPosition(co, "收藏保安2020");
        String dropped = PositionTest.postPosition(co, "收藏司机2020");
        String token = logIn("13900002021", "1");
        post("app.php?c=personal/position/bookPosition", "token=" + token + "&position_id=" + kept);
        post("app.php?c=personal/position/bookPosition", "token=" + token + "&position_id=" + dropped);
        Activity saved = start(new Intent(app, CollectionPositionActivity.class));
        View list = saved.findViewById(R.id.recyclerview);
        waitFor(() -> lists(list, "收藏保安2020") && lists(list, "收藏司机2020"));
        tap(list, "收藏保安2020");
        // A tap must start the position page for exactly the tapped row's id; opened reports the
        // started class and that id together.
        assertEquals(JobZHiweiInfoActiivty.class.getName() + " " + kept, opened(saved));

        // Posting bookPosition a second time for the same position takes the bookmark away again,
        // which is why the list is expected to drop to one row.
        post("app.php?c=personal/position/bookPosition", "token=" + token + "&position_id=" + dropped);
        // The list changes only once it is reloaded from the server, so the listener is fired here
        // before polling for the row to disappear.
        refresh(saved.findViewById(R.id.refresh));
        waitFor(() -> !lists(list, "收藏司机2020"));
        assertEquals(1, rows(saved));
    }

    @Test
    public void browsingHistoryListsOpenedPositionsLatestFirst() throws Exception {
        String co = certified("13900002022", "长城安保2022");
        // Opening each position's page while logged in is what puts it into the history, and
        // second is opened after first.
        String first = PositionTest.postPosition(co, "足迹保安2022");
        String second = PositionTest.postPosition(co, "足迹司机2022");
        logIn("13900002023", "1");
        // Company_id is passed empty, so the page must load from the position id alone.
        start(new Intent(app, JobZHiweiInfoActiivty.class).putExtra("id", first).putExtra("Company_id", ""));
        start(new Intent(app, JobZHiweiInfoActiivty.class).putExtra("id", second).putExtra("Company_id", ""));
        Activity history = start(new Intent(app, FootprintsActivity.class));
        View list = history.findViewById(R.id.recyclerview);
        waitFor(() -> lists(list, "足迹司机2022") && lists(list, "足迹保安2022"));
        assertEquals(2, rows(history));
        // getChildAt(0) is the first laid-out row, which matches adapter position 0 because the
        // list has not been scrolled. The position opened last must head the list.
        assertEquals("足迹司机2022", ((android.widget.TextView) ((RecyclerView) list).getChildAt(0)
                .findViewById(R.id.adapter_delivery_record_name)).getText().toString());
        tap(list, "足迹保安2022");
        assertEquals(JobZHiweiInfoActiivty.class.getName() + " " + first, opened(history));
    }

    /** Load-more asks for the page after the first, so no row comes twice (the first load once asked for page 0). */
    @Test
    public void loadMoreAppendsTheNextPageWithoutRepeats() throws Exception {
        String co = certified("13900002024", "长城安保2024");
        String token = logIn("13900002025", "1");
        // Each of the twelve positions is both bookmarked and fetched with the seeker's token, so
        // the saved list and the history both start from the same twelve entries.
        for (int i = 0; i < 12; i++) {
            String id = PositionTest.postPosition(co, "分页" + i + "岗2024");
            post("app.php?c=personal/position/bookPosition", "token=" + token + "&position_id=" + id);
            post("app.php?c=personal/position/getPositionInfo", "token=" + token + "&position_id=" + id);
        }
        // For each activity, the first page must show 10 rows and load-more must add exactly the
        // remaining 2, giving 10 + 2 = 12.
        for (Class<? extends Activity> type : new Class[]{CollectionPositionActivity.class, FootprintsActivity.class}) {
            Activity a = start(new Intent(app, type));
            waitFor(() -> rows(a) == 10);
            TalentTest.loadMore(a.findViewById(R.id.refresh));
            waitFor(() -> rows(a) == 12);
            // Collecting the twelve names into a set catches a row delivered twice even when the
            // row count matches, because the set would then hold fewer than 12 names.
            java.util.Set<String> names = new java.util.HashSet<>();
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter();
            for (int i = 0; i < 12; i++) {
                names.add(((RecoveryBean.DataEntity) adapter.getItem(i)).getPosition_name());
            }
            assertEquals(12, names.size());
        }
    }

    @Test
    public void companyPageShowsItsHeaderPositionsIntroductionNewsAndReviews() throws Exception {
        String co = certified("13900002026", "长城安保2026");
        PositionTest.postPosition(co, "公司页保安2026");
        // A news entry is posted for the company so that the news tab has something to list.
        post("app.php?c=company/dynamic/setDynamic", "token=" + co + "&dynamic_date=2026-03-01&dynamic_content=新增巡逻队2026");
        // The company id is cut out of the raw JSON. The greedy leading .* makes the regex keep
        // the digits of the last company_id in the response, and if there is no match replaceAll
        // returns the whole response unchanged.
        String companyId = post("app.php?c=personal/account/getComBaseInfo", "token=" + co).replaceAll(".*\"company_id\":\"(\\d+)\".*", "$1");
        logIn("13900002027", "1");
        Activity page = start(new Intent(app, BoosinfoActivity.class).putExtra("id", companyId));
        waitFor(() -> text(page, R.id.gongsi_name).equals("长城安保2026"));
        assertEquals("民营企业", text(page, R.id.tv_minying));
        assertEquals("20-99人", text(page, R.id.tv_num));
        assertEquals("安保服务", text(page, R.id.tv_info));
        assertEquals("北京市北京市朝阳区三里屯路1号", text(page, R.id.tv_addres_juti));
        assertEquals(View.GONE, page.findViewById(R.id.tv_video).getVisibility());
        // Clicking the website field must start WebViewActivity with the company's site in its url
        // extra.
        page.findViewById(R.id.tv_wangzhi).performClick();
        Intent web = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName() + " http://co.example", web.getComponent().getClassName() + " " + web.getStringExtra("url"));

        // Tabs are switched through the ViewPager, with items 0 to 3 being positions,
        // introduction, news and reviews. Each wait searches the whole window because the tab
        // contents are not under one fixed list id.
        ViewPager pager = page.findViewById(R.id.view_pager);
        View root = page.getWindow().getDecorView();
        waitFor(() -> lists(root, "公司页保安2026"));
        pager.setCurrentItem(1);
        // text_context is also awaited because the introduction view may not exist yet right after
        // the switch.
        waitFor(() -> lists(root, "安保服务") && page.findViewById(R.id.text_context) != null);
        assertEquals("安保服务", text(page, R.id.text_context));
        pager.setCurrentItem(2);
        waitFor(() -> lists(root, "新增巡逻队2026"));
        waitFor(() -> lists(root, "2026-03-01"));
        pager.setCurrentItem(3);
        // With no reviews posted, the count reads 0 and the progress bar stays at 0.
        waitFor(() -> "0".equals(text(page, R.id.tv_sum)));
        assertEquals(0, ((ProgressBar) page.findViewById(R.id.zhichang_progress)).getProgress());

        // Re-created by the system, as after a rotation, the news tab still lists the company's news.
        ActivityController<BoosinfoActivity> rotated = Robolectric.buildActivity(BoosinfoActivity.class, page.getIntent()).setup();
        // A separately built controller is used so that recreate is available. The activity is
        // moved to the news tab first, so the rebuilt activity must bring that tab's content back.
        waitFor(() -> text(rotated.get(), R.id.gongsi_name).equals("长城安保2026"));
        ((ViewPager) rotated.get().findViewById(R.id.view_pager)).setCurrentItem(2);
        // Running the queued work lets the tab switch settle before recreate captures the
        // activity's state.
        idle();
        // recreate destroys the activity and builds it again from its saved state, so the news
        // text must be found in the new window.
        rotated.recreate();
        View again = rotated.get().getWindow().getDecorView();
        waitFor(() -> lists(again, "新增巡逻队2026"));
    }

    @Test
    public void unknownCompanyShowsTheEmptyState() throws Exception {
        logIn("13900002028", "1");
        // An id the server does not know must leave the pager without an adapter and show the
        // empty-state text instead of the tabs.
        Activity page = start(new Intent(app, BoosinfoActivity.class).putExtra("id", "999999"));
        waitFor(() -> lists(page.getWindow().getDecorView(), "暂无数据"));
        assertNull(((ViewPager) page.findViewById(R.id.view_pager)).getAdapter());
        assertFalse(lists(page.getWindow().getDecorView(), "在招职位"));
    }
}
