package com.talromex.soldier;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.ui.activity.HRInformationActivity;
import com.talromex.soldier.ui.activity.SearchActivity;
import com.talromex.soldier.ui.activity.StatusActivity;
import com.talromex.soldier.ui.activity.TousuContextActivity;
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

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job-seeker jobs: the home, finding positions and companies, a position and applying to it. */
public class SeekerBrowseTest extends AppTest {

    @Before
    public void locatedInBeijing() {
        SPUtils.getInstance().put("starpage", "1");
        SPUtils.getInstance().put("lon", "116.4074");
        SPUtils.getInstance().put("lat", "39.9042");
        SPUtils.getInstance().put("token", "");
    }

    /** Lays the tree out as a screen would, so lists bind their rows. */
    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    /** The view under root whose text starts with the given text, once it shows. */
    View shown(View root, String text) {
        waitFor(() -> {
            layout(root.getRootView());
            return starting(root, text) != null;
        });
        return starting(root, text);
    }

    static View starting(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text) && root.isShown()) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = starting(((ViewGroup) root).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Taps the list row that shows the text. */
    void tap(View root, String text) {
        View v = shown(root, text);
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    boolean lists(View list, String text) {
        layout(list.getRootView());
        return starting(list, text) != null;
    }

    /** The popup a filter opens, once its choices have arrived. */
    View popup(View filter) {
        PopupWindow before = Shadows.shadowOf(app).getLatestPopupWindow();
        filter.performClick();
        waitFor(() -> Shadows.shadowOf(app).getLatestPopupWindow() != before);
        return Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
    }

    Activity seekerHome() {
        Activity status = start(new Intent(app, StatusActivity.class));
        status.findViewById(R.id.linear_junren).performClick();
        return next(status);
    }

    static String opened(Activity from) {
        Intent i = Shadows.shadowOf(from).getNextStartedActivity();
        return i.getComponent().getClassName() + " " + i.getStringExtra("id");
    }

    static String companyOf(String positionId) throws Exception {
        return post("app.php?c=personal/position/getPositionInfo", "position_id=" + positionId).replaceAll(".*\"company_id\":\"(\\d+)\".*", "$1");
    }

    @Test
    public void homeShowsTheCityBannersNewsAndRecommendedPositions() throws Exception {
        String token = PositionTest.company("13900001410", "卫安保安1410");
        String id = PositionTest.postPosition(token, "首页保安1410");
        post("stub/news", "title=招聘会1410");
        Activity main = seekerHome();
        waitFor(() -> text(main, R.id.tv_adds).equals("北京市"));
        assertEquals("110100", SPUtils.getInstance().getString("city_id"));
        shown(main.findViewById(R.id.news_tips), "招聘会1410");

        tap(main.findViewById(R.id.hoem_rc_recycler), "首页保安1410");
        assertEquals(JobZHiweiInfoActiivty.class.getName() + " " + id, opened(main));
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.home_banner)).getChildAt(0);
        layout(main.getWindow().getDecorView());
        pager.getChildAt(0).performClick();
        assertEquals(BoosinfoActivity.class.getName() + " " + companyOf(id), opened(main));

        main.findViewById(R.id.home_cadre_image).performClick();
        Intent hot = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(RemenZhiweiActivity.class.getName(), hot.getComponent().getClassName());
        assertEquals("3", hot.getStringExtra("type"));

        main.onBackPressed();
        assertEquals(main.getString(R.string.home_exit_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void findPositionsFiltersBySalaryTheMoreGroupDistrictAndIndustry() throws Exception {
        String token = PositionTest.company("13900001411", "卫安保安1411");
        PositionTest.postPosition(token, "筛选司机1411", "301", "5", "2");
        PositionTest.postPosition(token, "筛选保安1411", "201", "3", "1");
        Activity main = seekerHome();
        main.findViewById(R.id.tvTeaching).performClick();
        View list = main.findViewById(R.id.recycler_list);
        shown(list, "筛选司机1411");
        shown(list, "筛选保安1411");

        View salary = popup(main.findViewById(R.id.linear_three));
        tap(salary, "12-20");
        salary.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> lists(list, "筛选司机1411") && !lists(list, "筛选保安1411"));
        assertEquals("12-2", text(main, R.id.tv_undergo));
        salary = popup(main.findViewById(R.id.linear_three));
        salary.findViewById(R.id.tv_clone).performClick();
        salary.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> lists(list, "筛选司机1411") && lists(list, "筛选保安1411"));

        View more = popup(main.findViewById(R.id.linear_for));
        tap(more, "退役士兵");
        more.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> !lists(list, "筛选司机1411") && lists(list, "筛选保安1411"));
        more = popup(main.findViewById(R.id.linear_for));
        more.findViewById(R.id.tv_clone).performClick();
        more.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> lists(list, "筛选司机1411") && lists(list, "筛选保安1411"));

        View area = popup(main.findViewById(R.id.linear_one));
        tap(area, "海淀区");
        area.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> !lists(list, "筛选司机1411") && !lists(list, "筛选保安1411"));
        area = popup(main.findViewById(R.id.linear_one));
        tap(area, "朝阳区");
        area.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> lists(list, "筛选司机1411") && lists(list, "筛选保安1411"));

        main.findViewById(R.id.linear_two).performClick();
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(main).peekNextStartedActivityForResult();
        Activity select = next(main);
        tap(select.findViewById(R.id.recycler_left), "物流运输");
        tap(select.findViewById(R.id.recycler_right), "司机");
        ((TitleBar) select.findViewById(R.id.title)).getRightView().performClick();
        Shadows.shadowOf(main).receiveResult(asked.intent, Shadows.shadowOf(select).getResultCode(), Shadows.shadowOf(select).getResultIntent());
        waitFor(() -> lists(list, "筛选司机1411") && !lists(list, "筛选保安1411"));
        assertEquals("司机", text(main, R.id.tv_background));
    }
}
