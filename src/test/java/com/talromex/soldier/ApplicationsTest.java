/*
 * Checks the job seeker's application screens against data set up over HTTP. A certified company
 * posts positions, a seeker applies, and the company acts on each application before the screens
 * are opened. Helpers read application ids from the company's received list, switch the status
 * tabs and force a load-more. Screens are chained through the intents they start, and results are
 * read both from views and from the server's JSON answers.
 */
package com.talromex.soldier;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talromex.soldier.ui.activity.InterviewEvaluationActivity;
import com.talromex.soldier.ui.job.activity.DeliveryDetailsSuccessActivity;
import com.talromex.soldier.ui.job.activity.JobZHiweiInfoActiivty;
import com.talromex.soldier.ui.job.activity.MyDeliveryActivity;
import com.talromex.soldier.ui.job.activity.RecoveryActivity;
import com.talromex.soldier.ui.job.fragment.MyDeliveryFragment;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job-seeker jobs after applying: my applications and their progress, rating an interview, invitations from companies. */
public class ApplicationsTest extends AppTest {

    /** The id of the company's received application to the position (by name). */
    static String deliverId(String company, String position) {
        // The regex keeps only the deliver_id of an object whose position_name matches. [^}]*
        // keeps the id and the name inside one JSON object, and the greedy leading .* picks the
        // last such object. For example, {"deliver_id":"42",…,"position_name":"看门1800"} yields
        // "42". If nothing matches, replaceAll returns the whole list unchanged.
        String list = RecruitingTest.received(company, "1");
        return list.replaceAll(".*\"deliver_id\":\"(\\d+)\"[^}]*\"position_name\":\"" + position + "\".*", "$1");
    }

    static void apply(String seeker, String position) throws Exception {
        // The answer is not checked, so a refused application only shows up later as a missing
        // row.
        post("app.php?c=personal/account/addDeliver", "token=" + seeker + "&position_id=" + position);
    }

    /** The company invites the application to an interview on 2027-01-15 (Unix seconds 1800000000 is that day in Beijing). */
    static void inviteToInterview(String company, String deliverId) throws Exception {
        // The company_address sent here is the text the detail test later expects as the
        // navigation keyword. The phone and note sent here are the values it expects on screen.
        post("app.php?c=company/resume/inviteInterview", "token=" + company + "&deliver_id=" + deliverId
                + "&interview_date=1800000000&company_address=朝阳区工体北路8号&phone=13900001899&note=带退役证");
    }

    /** The list of the applications' tab (0 to 3), shown. */
    View tab(Activity mine, int index) {
        ((ViewPager) mine.findViewById(R.id.my_delivery_viewpage)).setCurrentItem(index);
        // idle lets the pager create the new page's fragment before the fragments are searched.
        idle();
        for (Fragment f : ((FragmentActivity) mine).getSupportFragmentManager().getFragments()) {
            // Each fragment's status argument is its tab index plus one. For example, tab 2, the
            // interview tab, holds status "3".
            if (f instanceof MyDeliveryFragment && f.getArguments().getString("status").equals(String.valueOf(index + 1))) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + index);
    }

    /** The rows of the list once load-more has asked for the next page and its answer is shown. */
    int rowsAfterLoadMore(View screen, int list) throws Exception {
        // The flag is set only by onChanged, which notifyDataSetChanged fires. Range notifications
        // such as notifyItemRangeInserted would not set it, so this relies on the adapter
        // refreshing in full. The item count is read only after the flag is set.
        RecyclerView.Adapter<?> adapter = ((RecyclerView) screen.findViewById(list)).getAdapter();
        // A one-element array lets the anonymous observer set a flag that the waiting lambda
        // reads.
        boolean[] answered = {false};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answered[0] = true;
            }
        });
        TalentTest.loadMore(screen.findViewById(R.id.refresh));
        waitFor(() -> answered[0]);
        return adapter.getItemCount();
    }

    @Test
    public void applicationsShowByStatusWhatTheCompanyDidAndTheDetailCallsAndNavigates() throws Exception {
        // The four positions each end in a different state: viewed, invited, refused or closed.
        // RecruitingTest.seeker applies to the first one, and the three apply calls cover the
        // rest.
        String company = certified("13900001800", "卫安保安1800");
        String viewed = PositionTest.postPosition(company, "看门1800");
        String interview = PositionTest.postPosition(company, "押运1800");
        String refused = PositionTest.postPosition(company, "巡逻1800");
        String closed = PositionTest.postPosition(company, "保洁1800");
        String seeker = RecruitingTest.seeker("13900001801", "孙立1801", viewed);
        apply(seeker, interview);
        apply(seeker, refused);
        apply(seeker, closed);
        // The company opens the first application's resume; the seen tab later expects that
        // application.
        post("app.php?c=company/resume/getResumeInfo", "token=" + company + "&deliver_id=" + deliverId(company, "看门1800"));
        inviteToInterview(company, deliverId(company, "押运1800"));
        post("app.php?c=company/resume/noResume", "token=" + company + "&deliver_id=" + deliverId(company, "巡逻1800"));
        // The position is changed after the seeker applied. The all tab is expected to show its
        // stop-recruiting label.
        post("app.php?c=company/position/setPositionInfo", "token=" + company + "&position_id=" + closed);

        Activity mine = start(new Intent(app, MyDeliveryActivity.class));
        View all = tab(mine, 0);
        waitFor(() -> find(all, "巡逻1800") != null);
        assertTrue(find(all, "停止招聘") != null);
        // After a load-more the all tab holds exactly the four applications, so the next page
        // added no duplicate rows.
        assertEquals(4, rowsAfterLoadMore(all, R.id.frag_my_delivery_recyclerview));
        View seen = tab(mine, 1);
        waitFor(() -> find(seen, "看门1800") != null);
        // Each status tab is also checked to leave out an application that is in another state.
        assertNull(find(seen, "押运1800"));
        View refusedTab = tab(mine, 3);
        waitFor(() -> find(refusedTab, "巡逻1800") != null);
        assertNull(find(refusedTab, "看门1800"));
        View interviews = tab(mine, 2);
        tapExact(interviews, "押运1800");
        Activity detail = next(mine);
        // The detail loads over the network, so the test waits for the status text before reading
        // the interview fields.
        waitFor(() -> text(detail, R.id.delivery_details_success_text).equals("邀面试"));
        assertTrue(text(detail, R.id.delver_details_interview_time).startsWith("2027-01-15 "));
        assertEquals("13900001899", text(detail, R.id.delver_details_interview_phone));
        assertEquals("带退役证", text(detail, R.id.delver_details_interview_remarks));
        // The application time is compared with today's date in this machine's time zone, because
        // the application was made moments earlier.
        assertTrue(text(detail, R.id.examine_error_time_resume).startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        detail.findViewById(R.id.somphone).performClick();
        assertEquals(Uri.parse("tel:13900001899"), Shadows.shadowOf(detail).getNextStartedActivity().getData());
        // Registering a package with the map app's name makes isGdMapInstalled true, so the
        // address tap takes the navigation path. The detail passes no end coordinates, so the
        // keyword URI is used, and its keyword is the address given at invitation.
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        Shadows.shadowOf(app.getPackageManager()).installPackage(gaode);
        detail.findViewById(R.id.delver_details_interview_address).performClick();
        Intent navi = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", navi.getPackage());
        assertTrue(navi.getDataString(), navi.getData().getQueryParameter("keyword").equals("朝阳区工体北路8号"));
        detail.findViewById(R.id.rl_detail_go).performClick();
        Activity position = next(detail);
        assertTrue(position instanceof JobZHiweiInfoActiivty);
        assertEquals(interview, position.getIntent().getStringExtra("id"));
    }

    @Test
    public void interviewIsRatedOnceWithEveryScoreAndTheSavedRatingShows() throws Exception {
        String company = certified("13900001810", "卫安保安1810");
        String position = PositionTest.postPosition(company, "押运1810");
        RecruitingTest.seeker("13900001811", "周涛1811", position);
        String id = deliverId(company, "押运1810");
        inviteToInterview(company, id);

        // The detail is opened straight from the application id, without going through the list.
        Activity detail = start(new Intent(app, DeliveryDetailsSuccessActivity.class).putExtra("id", id));
        waitFor(() -> text(detail, R.id.tv_status).equals("对本次面试进行评价"));
        detail.findViewById(R.id.ll_hide_evaluation).performClick();
        Activity rate = next(detail);
        assertTrue(rate instanceof InterviewEvaluationActivity);
        assertEquals("押运1810", text(rate, R.id.evaluation_name));
        ((RatingBar) rate.findViewById(R.id.interview_evaluation_position_rb)).setRating(4);
        type(rate.findViewById(R.id.interview_evaluation_edit), "面试官很专业");
        rate.findViewById(R.id.interview_evaluation_button).performClick();
        waitFor(() -> "请为每一项打分".equals(ShadowToast.getTextOfLatestToast()));
        ((RatingBar) rate.findViewById(R.id.interview_evaluation_company_rb)).setRating(3);
        ((RatingBar) rate.findViewById(R.id.interview_evaluation_interviewer_rb)).setRating(5);
        rate.findViewById(R.id.interview_evaluation_button).performClick();
        waitFor(rate::isFinishing);
        // The finished screen's result is handed back by hand, so the detail's result handling
        // runs and reloads the status.
        Shadows.shadowOf(detail).receiveResult(rate.getIntent(), Activity.RESULT_CANCELED, null);
        waitFor(() -> text(detail, R.id.tv_status).equals("已评价"));

        // Opening the rating again shows the saved values read-only: the bars are indicators and
        // the submit button is gone.
        detail.findViewById(R.id.ll_hide_evaluation).performClick();
        Activity saved = next(detail);
        RatingBar company3 = saved.findViewById(R.id.interview_evaluation_company_rb);
        waitFor(() -> company3.getRating() == 3f);
        assertTrue(company3.isIndicator());
        assertEquals(5f, ((RatingBar) saved.findViewById(R.id.interview_evaluation_interviewer_rb)).getRating(), 0);
        assertEquals("面试官很专业", text(saved, R.id.interview_evaluation_edit));
        assertEquals(View.GONE, saved.findViewById(R.id.interview_evaluation_button).getVisibility());
    }

    @Test
    public void invitationsAreMarkedReadAndOpenThePositionOrTheApplication() throws Exception {
        String company = certified("13900001820", "卫安保安1820");
        String guard = PositionTest.postPosition(company, "门岗1820");
        String driver = PositionTest.postPosition(company, "司机1820");
        String seeker = RecruitingTest.seeker("13900001821", "吴亮1821", null);
        String user = RecruitingTest.userId("13900001821");
        // Invites the seeker to both positions. These calls pass an empty company_id, and the
        // second-time call below leaves it out.
        for (String p : new String[]{guard, driver}) {
            post("app.php?c=company/position/addInvitation", "token=" + company + "&position_id=" + p + "&user_id=" + user + "&company_id=");
        }
        // A second invitation to the same position is refused with an already-invited message
        // instead of adding a row.
        String twice = post("app.php?c=company/position/addInvitation", "token=" + company + "&position_id=" + guard + "&user_id=" + user);
        assertTrue(twice, twice.contains("已邀请过该求职者"));
        // Only the driver invitation gets an application, so the two rows open different screens.
        apply(seeker, driver);

        Activity invitations = start(new Intent(app, RecoveryActivity.class));
        View list = invitations.findViewById(R.id.recyclerview);
        waitFor(() -> find(list, "门岗1820") != null);
        assertTrue(find(list, "已投递") != null && find(list, "5-8") != null);
        // Both invitations, and only they, remain after a load-more; the refused second invitation
        // added no row.
        assertEquals(2, rowsAfterLoadMore(invitations.getWindow().getDecorView(), R.id.recyclerview));
        tapExact(list, "门岗1820");
        waitFor(() -> Shadows.shadowOf(invitations).peekNextStartedActivity() != null);
        Activity position = next(invitations);
        assertTrue(position instanceof JobZHiweiInfoActiivty);
        assertEquals(guard, position.getIntent().getStringExtra("id"));
        // Tapping an invitation marks it read on the server. Its is_new becomes 0, matched within
        // the same JSON object as its name.
        String read = post("app.php?c=personal/account/getInvitationList", "token=" + seeker + "&limit=10&page=1");
        assertTrue(read, read.matches(".*\"position_name\":\"门岗1820\"[^}]*\"is_new\":0.*"));

        // The invitation that was already applied to opens the application detail rather than the
        // position. Its status text shows that the application was sent.
        tapExact(list, "司机1820");
        waitFor(() -> Shadows.shadowOf(invitations).peekNextStartedActivity() != null);
        Activity application = next(invitations);
        waitFor(() -> text(application, R.id.delivery_details_success_text).equals("投递成功"));
        assertEquals("司机1820", text(application, R.id.eliver_details_success_name));
    }
}
