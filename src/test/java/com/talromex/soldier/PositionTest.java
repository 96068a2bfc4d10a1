/*
 * Covers the company's positions end to end. Positions are seeded either by posting straight to
 * the create endpoint or by filling AddActivity, then checked in the jobs tab's recruiting and
 * dismounted lists, in the detail screen and in the server's list and detail answers. choose() and
 * pickType() work the form's two kinds of picker: a dialog holding a list and a commit control,
 * and a separate selection activity whose result the test hands back itself. postPosition() and
 * details() are static and need only a token. The last test fills the list with fifty rows and
 * fakes a scroll stop to check what an empty next page does to them.
 */
package com.talromex.soldier;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.talromex.soldier.ui.activity.AddActivity;
import com.talromex.soldier.ui.activity.EditActivity;
import com.talromex.soldier.ui.activity.PositionDetailsActivity;
import com.talromex.soldier.ui.main.HomePageActivity;
import com.talromex.soldier.ui.main.JobFragment;
import com.talromex.soldier.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Company jobs: post, edit, list, take down and put back up positions. */
public class PositionTest extends AppTest {

    /** Picks the names in the choice dialog that the field opens and commits. */
    void choose(Activity form, int field, String... names) {
        // The field's click shows the dialog, and idle() lets it appear before ShadowDialog is
        // asked for it.
        form.findViewById(field).performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        for (String name : names) {
            // Names are tapped in the order given. More than one name makes a multi-choice pick,
            // which the form joins with commas.
            tapExact(d.findViewById(R.id.recycler), name);
        }
        // Nothing reaches the field until tv_commit is clicked.
        d.findViewById(R.id.tv_commit).performClick();
        idle();
    }

    /** Picks a position type in SelectZhiweiList and hands its result back to the form. */
    void pickType(Activity form, String sector, String name) {
        form.findViewById(R.id.tv_zhiwei_type).performClick();
        // The request is peeked, not taken, so next() can still open the selection screen while
        // the original intent is kept to route the reply.
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(form).peekNextStartedActivityForResult();
        Activity select = next(form);
        tapExact(select.findViewById(R.id.recycler_left), sector);
        tapExact(select.findViewById(R.id.recycler_right), name);
        ((TitleBar) select.findViewById(R.id.title)).getRightView().performClick();
        // The selection's result code and intent are read from its shadow and delivered to the
        // form as the answer to the peeked request.
        Shadows.shadowOf(form).receiveResult(asked.intent, Shadows.shadowOf(select).getResultCode(), Shadows.shadowOf(select).getResultIntent());
    }


    /** Posts a position as the company's app does (security guard, 5-8, welfare 1 and 2, 高中, 1-3年, soldier); answers its id. */
    static String postPosition(String token, String name) throws Exception {
        // These defaults are what the other tests then expect to see, such as the 5-8 salary and
        // the rank label in rows and details.
        return postPosition(token, name, "201", "3", "1");
    }

    /** Posts a position of the type (sector index), salary (classify 3 index) and rank; answers its id. */
    static String postPosition(String token, String name, String type, String salary, String rank) throws Exception {
        String answer = post("app.php?c=company/position/createPosition", "token=" + token + "&position_name=" + name + "&position_type=" + type
                + "&salary=" + salary + "&welfare=1,2&schooling=3&work_age_limit=3&responsibility=巡逻&job_specification=健康&rank=" + rank);
        // Keeps only the digits after position_id. If the key is missing, the whole response comes
        // back unchanged.
        return answer.replaceAll(".*\"position_id\":\"(\\d+)\".*", "$1");
    }

    static String details(String token, String id) throws Exception {
        // Answers the server's raw JSON for one position, which tests search as text.
        return post("app.php?c=company/position/getPosBaseInfo", "token=" + token + "&position_id=" + id);
    }

    /** The company home on its positions tab, with the recruiting list shown. */
    Activity jobTab() {
        Activity home = start(new Intent(app, HomePageActivity.class));
        // tvMine switches to the jobs tab, and idle() lets its recruiting list request run.
        home.findViewById(R.id.tvMine).performClick();
        idle();
        return home;
    }

    @Test
    public void certifiedCompanyPostsAPositionThatShowsInTheRecruitingList() throws Exception {
        certified("13900001401", "卫安保安1401");
        Activity home = start(new Intent(app, HomePageActivity.class));
        home.findViewById(R.id.tvMine).performClick();
        idle();
        View job = fragment(home, JobFragment.class).getView();
        ((TitleBar) job.findViewById(R.id.title)).getRightView().performClick();
        waitFor(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        Activity add = next(home);
        assertTrue(add instanceof AddActivity);

        type(add.findViewById(R.id.et_lxr), "夜班保安1401");
        pickType(add, "安保服务", "保安");
        choose(add, R.id.tv_money, "5-8");
        choose(add, R.id.et_gsxz, "五险一金", "包吃住");
        choose(add, R.id.et_hyly, "高中");
        choose(add, R.id.et_gsrs, "1-3年");
        // tv_shibing sets the rank that the row later shows by its label.
        add.findViewById(R.id.tv_shibing).performClick();
        type(add.findViewById(R.id.ed_info), "夜间巡逻");
        type(add.findViewById(R.id.ed_renzhiyaoqiu), "身体健康");
        // Two welfare picks are shown joined by a comma, with none at the end.
        assertEquals("五险一金,包吃住", text(add, R.id.et_gsxz));
        add.findViewById(R.id.btn_next).performClick();
        waitFor(add::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        TabLayout tabs = job.findViewById(R.id.job_tablayou);
        // Switching to the second tab and back makes the recruiting list load again, picking up
        // the new position.
        tabs.getTabAt(1).select();
        idle();
        tabs.getTabAt(0).select();
        View list = home.findViewById(R.id.recruit_fragment_recycler);
        waitFor(() -> find(list, "夜班保安1401") != null);
        assertTrue(find(list, "退役士兵") != null);
        assertTrue(find(list, "5-8") != null);
    }

    @Test
    public void recruitingRowIsEditedThroughTheFormPrefilledFromTheServer() throws Exception {
        String token = certified("13900001402", "卫安保安1402");
        String id = postPosition(token, "门岗1402");
        Activity home = jobTab();
        View list = home.findViewById(R.id.recruit_fragment_recycler);
        // Each row has its own edit control; it opens AddActivity with the position's id as an
        // extra.
        row(list, "门岗1402").findViewById(R.id.zwgl_adapter_edit).performClick();
        waitFor(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        Activity add = next(home);
        assertEquals(id, add.getIntent().getStringExtra("position_id"));
        // The form fills itself from the server, so the name is polled before the other fields are
        // read.
        waitFor(() -> text(add, R.id.et_lxr).equals("门岗1402"));
        assertEquals("保安", text(add, R.id.tv_zhiwei_type));
        assertEquals("5-8", text(add, R.id.tv_money));
        assertEquals("五险一金,包吃住,", text(add, R.id.et_gsxz));
        assertEquals("高中", text(add, R.id.et_hyly));

        type(add.findViewById(R.id.et_lxr), "门岗班长1402");
        choose(add, R.id.tv_money, "8-12");
        // tv_ganbu changes the rank, which the server then stores as 3.
        add.findViewById(R.id.tv_ganbu).performClick();
        add.findViewById(R.id.btn_next).performClick();
        waitFor(add::isFinishing);
        String saved = details(token, id);
        // Both welfare names survive the edit even though welfare was not touched, so the form
        // resends its prefilled choices.
        assertTrue(saved, saved.contains("\"position_name\":\"门岗班长1402\"") && saved.contains("\"salary_name\":\"8-12\"")
                && saved.contains("\"rank\":\"3\"") && saved.contains("\"welfare_name\":[\"五险一金\",\"包吃住\"]"));
    }

    @Test
    public void takenDownPositionMovesToTheDismountedTabAndIsPutBackUp() throws Exception {
        String token = certified("13900001403", "卫安保安1403");
        postPosition(token, "巡逻员1403");
        Activity home = jobTab();
        View recruiting = home.findViewById(R.id.recruit_fragment_recycler);
        row(recruiting, "巡逻员1403").findViewById(R.id.zwgl_adpater_dismount).performClick();
        // The toast is polled because it appears only after the server answers.
        waitFor(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        idle();
        // The row leaves the recruiting list right after the dismount.
        assertEquals(null, find(recruiting, "巡逻员1403"));
        // type=2 lists dismounted positions and type=1 recruiting ones, as the two checks in this
        // test use them.
        assertTrue(post("app.php?c=company/position/getPositionList", "token=" + token + "&limit=50&page=1&type=2").contains("巡逻员1403"));

        ((TabLayout) home.findViewById(R.id.job_tablayou)).getTabAt(1).select();
        idle();
        View dismounted = home.findViewById(R.id.dismount_recycler);
        View row = row(dismounted, "巡逻员1403");
        // In the dismounted list the same control reads as a relist action and puts the position
        // back up.
        assertEquals("重新上架", ((TextView) row.findViewById(R.id.zwgl_adpater_dismount)).getText().toString());
        row.findViewById(R.id.zwgl_adpater_dismount).performClick();
        waitFor(() -> "上架成功".equals(ShadowToast.getTextOfLatestToast()));
        String listed = post("app.php?c=company/position/getPositionList", "token=" + token + "&limit=50&page=1&type=1");
        assertTrue(listed, listed.contains("巡逻员1403"));

        // Re-created by the system, as after a rotation, the recruiting list still shows its positions.
        ActivityController<HomePageActivity> rotated = Robolectric.buildActivity(HomePageActivity.class).setup();
        rotated.get().findViewById(R.id.tvMine).performClick();
        idle();
        rotated.recreate();
        idle();
        View restored = rotated.get().findViewById(R.id.recruit_fragment_recycler);
        // The restored recruiting list is polled because it reloads after recreation.
        waitFor(() -> find(restored, "巡逻员1403") != null);
    }

    @Test
    public void detailShowsThePositionNavigatesToTheCompanyTakesItDownAndOpensTheEditForm() throws Exception {
        String token = certified("13900001404", "卫安保安1404");
        String id = postPosition(token, "安检员1404");
        Activity home = jobTab();
        row(home.findViewById(R.id.recruit_fragment_recycler), "安检员1404").performClick();
        Activity detail = next(home);
        assertTrue(detail instanceof PositionDetailsActivity);
        waitFor(() -> text(detail, R.id.postion_deails_name).equals("安检员1404"));
        // The detail screen adds a per-period suffix to the salary name.
        assertEquals("5-8/年", text(detail, R.id.postion_details_monty));
        assertEquals("退役士兵", text(detail, R.id.postion_details_people));
        View tags = detail.findViewById(R.id.postion_deails_tagFlowLayout);
        assertTrue(find(tags, "五险一金") != null && find(tags, "包吃住") != null);
        // The company address comes from the profile the certified() helper saved.
        assertEquals("三里屯路1号", text(detail, R.id.postion_details_company_postion));

        // Installing a package with this name lets the detail screen choose that map app for
        // navigation.
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        Shadows.shadowOf(app.getPackageManager()).installPackage(gaode);
        detail.findViewById(R.id.postion_details_company_postion).performClick();
        Intent navi = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", navi.getPackage());
        // The map intent carries the company's latitude and longitude as dlat and dlon.
        assertTrue(navi.getDataString(), navi.getDataString().contains("dlat=39.93&dlon=116.45"));

        assertEquals("职位下架", text(detail, R.id.postion_details_copmpany_dismount));
        // The same detail control takes the position down and, pressed again, puts it back up,
        // changing its text each time.
        detail.findViewById(R.id.postion_details_copmpany_dismount).performClick();
        waitFor(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(post("app.php?c=company/position/getPositionList", "token=" + token + "&limit=50&page=1&type=2").contains("安检员1404"));
        assertEquals("重新上架", text(detail, R.id.postion_details_copmpany_dismount));
        detail.findViewById(R.id.postion_details_copmpany_dismount).performClick();
        waitFor(() -> "上架成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(post("app.php?c=company/position/getPositionList", "token=" + token + "&limit=50&page=1&type=1").contains("安检员1404"));

        // The detail's edit control opens the same AddActivity as the list row, prefilled for this
        // id.
        detail.findViewById(R.id.postion_details_copmpany_edit).performClick();
        waitFor(() -> Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        Activity add = next(detail);
        assertTrue(add instanceof AddActivity);
        waitFor(() -> text(add, R.id.et_lxr).equals("安检员1404"));
        assertEquals(id, add.getIntent().getStringExtra("position_id"));
    }

    @Test
    public void olderEditFormRepublishesWithItsTenFields() throws Exception {
        String token = certified("13900001405", "卫安保安1405");
        String id = postPosition(token, "保安1405");
        // EditActivity receives all ten fields, id included, as string extras and sends them back
        // on release.
        Intent intent = new Intent(app, EditActivity.class).putExtra("position_id", id).putExtra("position_name", "保安1405")
                .putExtra("position_type", "201").putExtra("salary", "3").putExtra("welfare", "1,2").putExtra("schooling", "3")
                .putExtra("work_age_limit", "3").putExtra("responsibility", "巡逻").putExtra("job_specification", "健康").putExtra("rank", "1");
        Activity edit = start(intent);
        assertEquals("保安1405", text(edit, R.id.edit_position_name));
        type(edit.findViewById(R.id.edit_position_name), "保安队长1405");
        type(edit.findViewById(R.id.edit_rank), "2");
        // With a token the server rejects, release shows the expired-login toast and nothing is
        // saved, so the real token is put back before the second try.
        SPUtils.getInstance().put("token", "stale");
        edit.findViewById(R.id.edit_release).performClick();
        waitForToast("登录已失效，请重新登录");
        SPUtils.getInstance().put("token", token);
        edit.findViewById(R.id.edit_release).performClick();
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        String saved = details(token, id);
        assertTrue(saved, saved.contains("\"position_name\":\"保安队长1405\"") && saved.contains("\"rank\":\"2\""));
    }

    @Test
    public void uncertifiedCompanyIsToldToCertifyAndAChoiceLeftUnpickedIsNotPosted() throws Exception {
        // This overload also takes a location. The company is not certified, which the title bar
        // click below shows.
        String token = company("13900001406", "未认证1406", BEIJING);
        Activity home = jobTab();
        ((TitleBar) fragment(home, JobFragment.class).getView().findViewById(R.id.title)).getRightView().performClick();
        waitFor(() -> "请先完成企业认证".equals(ShadowToast.getTextOfLatestToast()));
        // The toast is the only reaction; no activity is started.
        assertEquals(null, Shadows.shadowOf(home).getNextStartedActivity());

        // The stub certifies by phone here rather than by company id.
        post("stub/certify", "phone=13900001406");
        Activity add = start(new Intent(app, AddActivity.class));
        type(add.findViewById(R.id.et_lxr), "保安1406");
        pickType(add, "安保服务", "保安");
        choose(add, R.id.et_gsxz, "五险一金");
        add.findViewById(R.id.tv_shibing).performClick();
        add.findViewById(R.id.btn_next).performClick();
        // The salary range is checked before the duties text, so this toast comes first.
        assertEquals("请选择薪资范围", ShadowToast.getTextOfLatestToast());
        choose(add, R.id.tv_money, "5-8");
        choose(add, R.id.et_hyly, "高中");
        choose(add, R.id.et_gsrs, "1-3年");
        add.findViewById(R.id.btn_next).performClick();
        // With duties still empty the form stays open and nothing is posted, as the empty data
        // array from the server confirms.
        assertEquals("请输入岗位职责", ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing());
        assertEquals("{\"success\":true,\"msg\":\"操作成功\",\"message\":\"操作成功\",\"cmd\":\"\",\"data\":[]}",
                post("app.php?c=company/position/getPositionList", "token=" + token + "&limit=50&page=1&type=1"));
    }

    @Test
    public void aFullRecruitingPageKeepsItsRowsWhenTheNextPageComesBackEmpty() throws Exception {
        String token = certified("13900001407", "卫安保安1407");
        // Fifty positions fill the list on its first load, as the wait below requires.
        for (int i = 0; i < 50; i++) {
            postPosition(token, "哨兵1407-" + i);
        }
        Activity home = jobTab();
        RecyclerView recruiting = home.findViewById(R.id.recruit_fragment_recycler);
        waitFor(() -> recruiting.getAdapter().getItemCount() == 50);
        recruiting.scrollToPosition(49);
        idle();
        // A one-element array lets the observer's callback change a value the lambda below reads.
        boolean[] answered = {false};
        // Only onChanged is overridden, so this flag flips on a full data-set change, which the
        // reply for the next page is expected to cause.
        recruiting.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answered[0] = true;
            }
        });
        scrolledToBottom(recruiting);
        waitFor(() -> answered[0]);
        // The count stays at fifty and no empty-state text appears, so an empty next page neither
        // clears the rows nor shows the placeholder.
        assertEquals(50, recruiting.getAdapter().getItemCount());
        assertNull(find(home.getWindow().getDecorView(), "暂无数据"));
    }

    /** Tells the list's scroll listeners that a scroll has come to rest. */
    @SuppressWarnings("unchecked")
    static void scrolledToBottom(RecyclerView list) throws Exception {
        // mScrollListeners is a private RecyclerView field, read by reflection because the test
        // has no public way to call the listeners.
        Field f = RecyclerView.class.getDeclaredField("mScrollListeners");
        f.setAccessible(true);
        // The listeners are copied first so that one adding or removing listeners during the
        // callback does not break the loop. No scrolling happens here; the earlier
        // scrollToPosition has already placed the list at its end.
        for (RecyclerView.OnScrollListener l : new ArrayList<>((List<RecyclerView.OnScrollListener>) f.get(list))) {
            l.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        }
    }
}
