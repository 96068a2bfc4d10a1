/*
 * Starts screens directly by Intent after signing a user in with logIn, and checks both what the
 * screen shows and what the server then holds. The feedback test sends two entries in different
 * categories and adds a platform reply through a stub route. It then reads the list and detail
 * screens. The other tests cover an empty feedback, logout from the settings page, the position
 * management page and the title bars of static pages.
 */
package com.talromex.soldier;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.ui.activity.CollectionPositionActivity;
import com.talromex.soldier.ui.activity.FankuiInfoActivity;
import com.talromex.soldier.ui.activity.FeedbackActivity;
import com.talromex.soldier.ui.activity.FootprintActivity;
import com.talromex.soldier.ui.activity.GunanYuMyActivity;
import com.talromex.soldier.ui.activity.IntervVewInfoActivity;
import com.talromex.soldier.ui.activity.ManagementActivity;
import com.talromex.soldier.ui.activity.NewestActivity;
import com.talromex.soldier.ui.activity.SetUpActivity;
import com.talromex.soldier.ui.activity.StatusActivity;
import com.talromex.soldier.ui.activity.ZWXQActivity;
import com.talromex.soldier.ui.job.activity.PerfectJobSearchActivity;
import com.talromex.soldier.ui.job.activity.PerfectResumeActivity;
import com.talromex.soldier.ui.main.JobFragment;
import com.talromex.soldier.util.SPUtils;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Screens that nothing in the app opens yet, started by their class as the manifest allows. */
public class UnopenedScreensTest extends AppTest {

    @Test
    public void feedbackIsSentByCategoryListedAndShownWithThePlatformsReply() throws Exception {
        String token = logIn("13900001901", "1");
        Activity form = start(new Intent(app, FeedbackActivity.class));
        // tv_zixun picks the 咨询 category, which the detail screen shows at the end.
        form.findViewById(R.id.tv_zixun).performClick();
        type(form.findViewById(R.id.ed_fankui), "咨询内容1901");
        type(form.findViewById(R.id.ed_emil), "a1901@example.invalid");
        type(form.findViewById(R.id.ed_qq), "1901");
        form.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful send clears the content field. The second send relies on this, waiting for
        // the field to empty.
        assertEquals("", text(form, R.id.ed_fankui));
        form.findViewById(R.id.tv_qita).performClick();
        type(form.findViewById(R.id.ed_fankui), "其他内容1901");
        form.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> text(form, R.id.ed_fankui).isEmpty());

        String list = post("app.php?c=common/getFeedBackList", "token=" + token + "&limit=10&page=1");
        // Each entry's feedback_index is found by its content, in the same way as
        // TalentTest.userId.
        String first = list.replaceAll(".*\"feedback_index\":\"(\\d+)\",\"feedback_content\":\"咨询内容1901\".*", "$1");
        String second = list.replaceAll(".*\"feedback_index\":\"(\\d+)\",\"feedback_content\":\"其他内容1901\".*", "$1");
        assertTrue(post("app.php?c=common/getFeedBackInfo", "token=" + token + "&feedback_index=" + second).contains("\"feedback_type\":\"其他\""));
        // Only the first entry gets a reply, so the list can show one 已回复 row and one 未回复 row.
        post("stub/feedbackReply", "feedback_index=" + first + "&answer=已收到1901");

        form.findViewById(R.id.tv_fankuileibiao).performClick();
        Activity entries = next(form);
        RecyclerView recycler = entries.findViewById(R.id.recycler);
        // List rows prefix the content with "反馈内容： ", so the rows are matched by that full text.
        waitFor(() -> row(recycler, R.id.tv_context, "反馈内容： 其他内容1901") != null);
        assertEquals("未回复", ((TextView) row(recycler, R.id.tv_context, "反馈内容： 其他内容1901").findViewById(R.id.tv_type)).getText().toString());
        View answered = row(recycler, R.id.tv_context, "反馈内容： 咨询内容1901");
        assertEquals("已回复", ((TextView) answered.findViewById(R.id.tv_type)).getText().toString());
        // tv_info opens the detail screen, which shows the reply in tv_pingtai along with the
        // category and content.
        answered.findViewById(R.id.tv_info).performClick();
        Activity info = next(entries);
        assertTrue(info instanceof FankuiInfoActivity);
        waitFor(() -> text(info, R.id.tv_pingtai).equals("已收到1901"));
        assertEquals("咨询", text(info, R.id.tv_class));
        assertEquals("咨询内容1901", text(info, R.id.tv_context));
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        String token = logIn("13900001902", "1");
        Activity form = start(new Intent(app, FeedbackActivity.class));
        form.findViewById(R.id.tv_jianyi).performClick();
        form.findViewById(R.id.tv_commit).performClick();
        assertEquals("反馈不能为空", ShadowToast.getTextOfLatestToast());
        // The pause and idle let any request the click might have sent reach the server before its
        // list is checked to be empty.
        Thread.sleep(300);
        idle();
        assertTrue(post("app.php?c=common/getFeedBackList", "token=" + token + "&limit=10&page=1").contains("\"data\":[]"));
    }

    @Test
    public void oldSettingsPageSwitchesIdentityAndLogsOut() throws Exception {
        String token = logIn("13900001903", "1");
        Activity set = start(new Intent(app, SetUpActivity.class));
        set.findViewById(R.id.rl_identity).performClick();
        // rl_identity opens StatusActivity. It is read at once as the next started activity.
        assertEquals(StatusActivity.class.getName(), Shadows.shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        idle();
        set.findViewById(R.id.set_up_button).performClick();
        waitFor(() -> "退出成功".equals(ShadowToast.getTextOfLatestToast()));
        // After logout, the server answers the old token with popup_to_login.
        assertTrue(post("app.php?c=common/getSet", "token=" + token).contains("popup_to_login"));
        // Logout also clears the stored token and closes the page.
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertTrue(set.isFinishing());
    }

    @Test
    public void positionManagementPageHostsTheJobFragment() throws Exception {
        // Signs in with "2", not "1" as the feedback tests do.
        logIn("13900001904", "2");
        AppCompatActivity page = (AppCompatActivity) start(new Intent(app, ManagementActivity.class));
        Fragment hosted = page.getSupportFragmentManager().findFragmentById(R.id.fragmentlayout);
        assertTrue(hosted instanceof JobFragment);
        // The fragment must be added to fragmentlayout and have its view placed in that container.
        assertTrue(hosted.isAdded() && hosted.getView().getParent() == page.findViewById(R.id.fragmentlayout));
        assertEquals("职位管理", ((TitleBar) page.findViewById(R.id.title)).getTitleView().getText().toString());
    }

    @Test
    public void staticPagesShowTheirLayoutAndTitleAndTheTwoWithoutALayoutOpenEmpty() {
        // Each row gives an activity, the id of its TitleBar and the expected title. The first
        // three use R.id.text, the rest R.id.title.
        Object[][] pages = {{NewestActivity.class, R.id.text, "最新动态"}, {FootprintActivity.class, R.id.text, "我的足迹"},
                {CollectionPositionActivity.class, R.id.text, "收藏职位"}, {IntervVewInfoActivity.class, R.id.title, "邀请面试"},
                {PerfectJobSearchActivity.class, R.id.title, "完善求职信息"}, {PerfectResumeActivity.class, R.id.title, "完善简历"}};
        for (Object[] p : pages) {
            Activity page = start(new Intent(app, (Class<?>) p[0]));
            assertEquals(p[2], ((TitleBar) page.findViewById((Integer) p[1])).getTitleView().getText().toString());
        }
        for (Class<?> type : new Class<?>[]{GunanYuMyActivity.class, ZWXQActivity.class}) {
            Activity page = start(new Intent(app, type));
            // These two screens set no layout, so the content frame has no children, yet the
            // activity stays open.
            assertEquals(0, ((ViewGroup) page.findViewById(android.R.id.content)).getChildCount());
            assertTrue(!page.isFinishing());
        }
    }
}
