/*
 * Runs the company side of recruiting in Robolectric against the test server. The static helpers
 * register a job seeker over HTTP, write the company's token, phone and user type back into
 * SPUtils, and read the received-résumé list for one status. Each test creates a certified company
 * and a position, adds a seeker, and only then calls asCompany, so SPUtils holds the company's
 * identity when the screens start. Each screen action is checked twice: by the text the screen
 * shows and by the résumé moving between the server's status lists.
 */
package com.talromex.soldier;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.ui.activity.DeliveryRecordActvity;
import com.talromex.soldier.ui.activity.InterVIewActivity;
import com.talromex.soldier.ui.activity.ResumeDetailsActvity;
import com.talromex.soldier.ui.activity.TousuContextActivity;
import com.talromex.soldier.ui.main.HomePageActivity;
import com.talromex.soldier.ui.main.JobManagementFragment;
import com.talromex.soldier.ui.main.PositionFragment;
import com.talromex.soldier.util.SPUtils;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Company jobs on résumés: a résumé and its actions, received résumés by status, the invitation record. */
public class RecruitingTest extends AppTest {

    /** A job seeker with a filled résumé, applying to the position if one is given; answers the token. */
    static String seeker(String phone, String name, String positionId) throws Exception {
        String token = logIn(phone, "1");
        // The talent-list test's regex on the résumé's information line expects the sex, height
        // 178, nation and married state posted here, so changing any of them breaks that match.
        post("app.php?c=personal/account/setUserBaseInfo", "token=" + token + "&photo=&name=" + name + "&nation=汉族&sex=男&height=178"
                + "&rank=2&active_start=2010-09-01&active_end=2018-09-01&born_time=1990-05-01&is_marry=1&phone=" + phone
                + "&province=110000&city=110100&district=110108&education=3&work_time=3");
        // When the résumé is opened from the talent list, the test expects resume_name in the
        // position field. When it is opened from the received list, a different text is asserted
        // in that same field.
        post("app.php?c=personal/resume/setUserResume", "token=" + token + "&resume_name=保安队长&resume_sector=201&resume_money=4"
                + "&work_status=1&province=110000&city=110100&district=110105");
        // With a null position the seeker applies nowhere, and the company has to invite them.
        // With a position the résumé lands in the company's status-1 list.
        if (positionId != null) {
            post("app.php?c=personal/account/addDeliver", "token=" + token + "&position_id=" + positionId);
        }
        return token;
    }

    /** Signs the app in as the company again (tests register the seekers after it). */
    static void asCompany(String phone, String token) {
        // All three keys are rewritten because the seeker was registered after the company. User
        // type "2" is the value these tests use for the company side.
        SPUtils.getInstance().put("token", token);
        SPUtils.getInstance().put("phone", phone);
        SPUtils.getInstance().put("user_type", "2");
    }

    static String userId(String phone) throws Exception {
        // The greedy regex keeps only the digits of user_id, so a body containing "user_id":"42"
        // gives "42". A body without that field matches nothing, and the whole response comes back
        // unchanged.
        return post("stub/user", "phone=" + phone).replaceAll(".*\"user_id\":\"(\\d+)\".*", "$1");
    }

    /** The company's received résumés of one status (1 new and viewed, 3 interview, 5 hired, 4 unsuitable). */
    static String received(String token, String status) {
        try {
            // Only the first page of at most 50 entries is searched. Wrapping the checked
            // exception lets the waitFor conditions call this method without catching Exception.
            return post("app.php?c=/receivedResumeList", "token=" + token + "&limit=50&page=1&status=" + status);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The résumé screen as the talent list opens it. */
    Activity fromTalentList(String userId) {
        return start(new Intent(app, ResumeDetailsActvity.class).putExtra("user_id", userId).putExtra("type", "0").putExtra("type2", "0"));
    }

    /** The company home on the received résumés, on the tab that the user centre's count (0, 1, 2) chose. */
    Activity receivedTab(int count) {
        Activity home = start(new Intent(app, HomePageActivity.class));
        home.findViewById(R.id.tvDemo).performClick();
        idle();
        // A count of 0 clicks lin_one, 1 clicks lin_two, and any other value clicks lin_three. The
        // idle after each click runs the queued work before the next lookup.
        home.findViewById(count == 0 ? R.id.lin_one : count == 1 ? R.id.lin_two : R.id.lin_three).performClick();
        idle();
        return home;
    }

    @Test
    public void talentIsCalledAndInvitedToApplyAndTheInvitationRecordOpensTheResume() throws Exception {
        // The seeker here applies to no position, so the company reaches the résumé only through
        // the talent list.
        String company = certified("13900001300", "卫安保安1300");
        PositionTest.postPosition(company, "巡逻队长1300");
        seeker("13900001301", "李强1301", null);
        asCompany("13900001300", company);

        Activity resume = fromTalentList(userId("13900001301"));
        waitFor(() -> text(resume, R.id.jlxq_name).equals("李强1301"));
        // The two-digit slot is matched loosely instead of being fixed to a value.
        assertTrue(text(resume, R.id.jlxq_information).matches("男·178cm·\\d\\d·汉族·已婚"));
        assertEquals("保安队长", text(resume, R.id.jlxq_position_text));
        // The unsuitable button is hidden when the résumé is opened from the talent list.
        assertEquals(View.GONE, resume.findViewById(R.id.jlxq_inappropriate).getVisibility());
        resume.findViewById(R.id.jxq_contact_text).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Robolectric records the dial intent instead of placing a call, so the test checks the
        // tel: URI built from the seeker's phone.
        assertEquals(Uri.parse("tel:13900001301"), Shadows.shadowOf(resume).getNextStartedActivity().getData());

        assertEquals("邀请投递", text(resume, R.id.jlxq_interview_text));
        resume.findViewById(R.id.jlxq_interview_text).performClick();
        Activity toudi = next(resume);
        toudi.findViewById(R.id.tv_commit).performClick();
        assertEquals("请选择投递", ShadowToast.getTextOfLatestToast());
        tapExact(toudi.findViewById(R.id.recyclerview), "巡逻队长1300");
        // Tapping the same row a second time clears the selection, so the next commit must still
        // be refused.
        idle();
        tapExact(toudi.findViewById(R.id.recyclerview), "巡逻队长1300");
        // The toast record is reset so that the assertion sees a new refusal toast and not the
        // earlier one.
        ShadowToast.reset();
        toudi.findViewById(R.id.tv_commit).performClick();
        assertEquals("请选择投递", ShadowToast.getTextOfLatestToast());
        idle();
        // A third tap selects the position again, and the commit then succeeds and finishes the
        // screen.
        tapExact(toudi.findViewById(R.id.recyclerview), "巡逻队长1300");
        toudi.findViewById(R.id.tv_commit).performClick();
        waitFor(toudi::isFinishing);
        Activity done = next(toudi);
        done.findViewById(R.id.tv_record).performClick();
        Activity record = next(done);
        assertTrue(record instanceof DeliveryRecordActvity);
        tapExact(record.findViewById(R.id.deliver_record_recycler), "李强1301");
        Activity again = next(record);
        waitFor(() -> text(again, R.id.jlxq_name).equals("李强1301"));
        // When the résumé is reopened from the invitation record, it offers the send button.
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_send).getVisibility());
    }

    /** The list of the received résumés' tab that shows. */
    View receivedList(Activity home) {
        ViewPager pager = home.findViewById(R.id.position_fragment_page);
        for (Fragment f : fragment(home, PositionFragment.class).getChildFragmentManager().getFragments()) {
            // The fragment's "type" argument must equal the pager index for its tab to be found.
            if (f instanceof JobManagementFragment && f.getArguments().getInt("type") == pager.getCurrentItem()) {
                return f.getView();
            }
        }
        // The failure message names the pager index that had no matching fragment.
        throw new AssertionError("no tab " + pager.getCurrentItem());
    }

    @Test
    public void receivedResumeIsViewedInvitedToAnInterviewAndHired() throws Exception {
        String company = certified("13900001310", "卫安保安1310");
        String position = PositionTest.postPosition(company, "门卫1310");
        seeker("13900001311", "王刚1311", position);
        asCompany("13900001310", company);

        Activity home = receivedTab(0);
        View list = receivedList(home);
        waitFor(() -> find(list, "王刚1311") != null);
        // The row shows the applied position together with its salary range.
        assertTrue(find(list, "门卫1310|8-12") != null);
        tapExact(list, "王刚1311");
        Activity resume = next(home);
        waitFor(() -> text(resume, R.id.jlxq_name).equals("王刚1311"));
        assertEquals("退役士官", text(resume, R.id.jlxq_position_text));
        // Opening the résumé flips the entry's status to "2" while it stays in list 1.
        assertTrue(received(company, "1").contains("\"status\":\"2\""));

        resume.findViewById(R.id.jlxq_interview_text).performClick();
        Activity invite = next(resume);
        assertTrue(invite instanceof InterVIewActivity);
        waitFor(() -> text(invite, R.id.inter_view_info_name).equals("王刚1311"));
        assertEquals("北京市朝阳区三里屯路1号", text(invite, R.id.inter_view_company_address));
        assertEquals("13900001310", text(invite, R.id.inter_view_phone));
        type(invite.findViewById(R.id.inter_view_edittext), "带身份证");
        invite.findViewById(R.id.inter_view_send_out_button).performClick();
        // Sending is refused until a time has been picked, even after the note is typed.
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        invite.findViewById(R.id.rela_interview).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from 0, so 0 is January. The interview list later shows this date.
        date.updateDate(2027, 0, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        invite.findViewById(R.id.rela_adds).performClick();
        Activity ddxz = next(invite);
        ddxz.findViewById(R.id.tv_address).performClick();
        Activity tips = next(ddxz);
        ((SearchView) tips.findViewById(R.id.keyWord)).setQuery("三里屯", false);
        ListView places = tips.findViewById(R.id.inputtip_list);
        waitFor(() -> places.getAdapter() != null && places.getAdapter().getCount() > 0);
        places.performItemClick(places.getAdapter().getView(0, null, places), 0, 0);
        // The screens are closed innermost first: the tips screen returns to the address screen,
        // and that returns to the invitation form.
        back(ddxz, tips);
        back(invite, ddxz);
        // The first place suggestion replaces the company address that was filled in before.
        assertEquals("朝阳区三里屯路19号三里屯太古里", text(invite, R.id.inter_view_company_address));
        invite.findViewById(R.id.inter_view_send_out_button).performClick();
        waitFor(invite::isFinishing);

        Activity home2 = receivedTab(1);
        View interviews = receivedList(home2);
        waitFor(() -> find(interviews, "2027-01-15") != null);
        tapExact(interviews, "王刚1311");
        Activity hire = next(home2);
        // In the interview tab the invite button is hidden, and the contact button turns into the
        // hire action.
        assertEquals(View.GONE, hire.findViewById(R.id.jlxq_interview_text).getVisibility());
        assertEquals("待入职", text(hire, R.id.jxq_contact_text));
        hire.findViewById(R.id.jxq_contact_text).performClick();
        waitFor(() -> received(company, "5").contains("王刚1311"));
        // Hiring moves the résumé into list 5 and out of list 3.
        assertTrue(!received(company, "3").contains("王刚1311"));
    }

    @Test
    public void receivedResumeIsComplainedAboutWithTextAndAnImageAndMarkedUnsuitable() throws Exception {
        String company = certified("13900001320", "卫安保安1320");
        String position = PositionTest.postPosition(company, "司机1320");
        seeker("13900001321", "赵云1321", position);
        asCompany("13900001320", company);

        Activity home = receivedTab(0);
        tapExact(receivedList(home), "赵云1321");
        Activity resume = next(home);
        waitFor(() -> text(resume, R.id.jlxq_name).equals("赵云1321"));
        ((TitleBar) resume.findViewById(R.id.jlxq_title)).getRightView().performClick();
        idle();
        Dialog kinds = ShadowDialog.getLatestDialog();
        tapExact(kinds.findViewById(R.id.recycler), "信息不实");
        Activity form = next(resume);
        assertTrue(form instanceof TousuContextActivity);
        type(form.findViewById(R.id.editetxt), "简历服役经历与实际不符");
        form.findViewById(R.id.tv_commit).performClick();
        // Text alone is refused, because the complaint needs an image.
        assertEquals("请输入图片", ShadowToast.getTextOfLatestToast());
        RecyclerView images = form.findViewById(R.id.recycler);
        // The list's first cell starts the image pick.
        images.getChildAt(0).performClick();
        pick(form, "proof1320.png");
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        form.findViewById(R.id.tv_commit).performClick();
        waitFor(form::isFinishing);
        assertEquals("已反馈", ShadowToast.getTextOfLatestToast());

        resume.findViewById(R.id.jlxq_inappropriate).performClick();
        // Marking the résumé unsuitable finishes the screen at once, with no wait. The server then
        // moves the résumé from list 1 to list 4.
        assertTrue(resume.isFinishing());
        waitFor(() -> received(company, "4").contains("赵云1321"));
        assertTrue(!received(company, "1").contains("赵云1321"));
    }
}
