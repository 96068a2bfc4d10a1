/*
 * Covers substation applications from both sides. An applicant fills the form, choosing the
 * address through the map and its input tips, and then sees the pending or rejected status. An
 * owner works through the audit screen's three tabs. Accounts and applications are mostly created
 * with direct posts, and stub/substationOwner marks a phone as an owner before the audit screen
 * opens. The list and row helpers select a tab, wait for a named contact's row to load and return
 * its view. The last test recreates the audit activity to check that each tab keeps its own list.
 */
package com.talromex.soldier;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talromex.soldier.ui.activity.IdentityIDActivity;
import com.talromex.soldier.ui.activity.ShenHeInfoActivityu;
import com.talromex.soldier.ui.activity.SubStationAuditActivity;
import com.talromex.soldier.ui.activity.SubstationActivity;
import com.talromex.soldier.ui.main.SubStaionAuditFragment;
import com.talromex.soldier.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Substations: applying (address picked on the map), the applicant's view of the review, and the owner's review. */
public class SubstationTest extends AppTest {

    @Test
    public void applyWithAnAddressPickedOnTheMapAndSeeItPending() throws Exception {
        // Applicants log in with "1" here, owners with "2".
        String token = logIn("13900001501", "1");
        Activity form = start(new Intent(app, SubstationActivity.class));
        type(form.findViewById(R.id.et_lxr), "分站联系人1501");
        type(form.findViewById(R.id.et_lxdh), "13900001501");
        // Opens the map and then its address search; the first input tip is picked, and back
        // unwinds the tips and map screens so the chosen address reaches the form.
        form.findViewById(R.id.fl_dz).performClick();
        Activity map = next(form);
        map.findViewById(R.id.tv_address).performClick();
        Activity tips = next(map);
        ((SearchView) tips.findViewById(R.id.keyWord)).setQuery("三里屯", false);
        ListView list = tips.findViewById(R.id.inputtip_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        back(map, tips);
        back(form, map);
        assertEquals("朝阳区三里屯路19号三里屯太古里", text(form, R.id.et_xxdz));

        // The region ids come from getInfoByLocation while the form shows its loading dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        // Waits for that dialog to close so the region ids are in place before next is tapped.
        waitFor(() -> !loading.isShowing());
        form.findViewById(R.id.btn_next).performClick();
        waitFor(() -> Shadows.shadowOf(form).peekNextStartedActivity() != null);
        String info = post("app.php?c=common/getSubstationBaseInfo", "token=" + token);
        // The answer is the assertion message, so a failure prints it; for this address the
        // expected ids are 110000, 110100 and 110105.
        assertTrue(info, info.contains("\"user_name\":\"分站联系人1501\"") && info.contains("\"province\":\"110000\"")
                && info.contains("\"city\":\"110100\"") && info.contains("\"district\":\"110105\""));

        Activity review = next(form);
        assertTrue(review instanceof ShenHeInfoActivityu);
        // The first step shows the submission date in the yyyy年MM月dd日 pattern, so it must equal
        // today's date in that format.
        String today = new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
        waitFor(() -> text(review, R.id.tv_one_bon).equals(today));
        // A pending application keeps the second row, the one that shows a rejection, hidden.
        assertEquals(View.GONE, review.findViewById(R.id.rela_two).getVisibility());
    }

    @Test
    public void anEmptyFieldStopsTheApplicationBeforeItIsSent() throws Exception {
        String token = logIn("13900001502", "1");
        Activity form = start(new Intent(app, SubstationActivity.class));
        // Each tap must end in the toast for the first empty field: first the missing contact,
        // then, with the contact filled in and the phone cleared, the missing phone.
        type(form.findViewById(R.id.et_lxdh), "13900001502");
        type(form.findViewById(R.id.et_xxdz), "东长安街1号");
        form.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        type(form.findViewById(R.id.et_lxr), "联系人1502");
        type(form.findViewById(R.id.et_lxdh), "");
        form.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入联系人电话", ShadowToast.getTextOfLatestToast());
        // The short sleep and idle give any request time to land, so the absent next activity and
        // the server's false success show that nothing was sent.
        Thread.sleep(300);
        idle();
        assertNull(Shadows.shadowOf(form).peekNextStartedActivity());
        assertTrue(post("app.php?c=common/getSubstationBaseInfo", "token=" + token).contains("\"success\":false"));
    }

    @Test
    public void aRejectedApplicantSeesTheReasonAndResubmitsPrefilled() throws Exception {
        String token = logIn("13900001503", "1");
        // The application is posted directly, with district 110101, so only the status screen and
        // the resubmission go through the app.
        post("app.php?c=common/setSubstation", "token=" + token + "&user_name=联系人1503&phone=13900001503&province=110000&city=110100&district=110101&address=东长安街3号");
        String owner = logIn("13900001504", "2");
        // Makes 1504 an owner so it can list and reject applications.
        post("stub/substationOwner", "phone=13900001504");
        // limit=500 keeps every application on one page; the pattern keeps the card_index of the
        // object whose card_name is 联系人1503, and [^}]* holds both keys inside one JSON object.
        String index = post("app.php?c=company/substation/getSubstationList", "token=" + owner + "&limit=500&page=1&type=0")
                .replaceAll(".*\"card_index\":\"(\\d+)\"[^}]*\"card_name\":\"联系人1503\".*", "$1");
        post("app.php?c=company/substation/noSubstation", "token=" + owner + "&card_index=" + index + "&card_refuse_reason=资料不全1503");

        // The owner's login replaced the stored token, so the applicant's token is put back before
        // the status screen opens.
        SPUtils.getInstance().put("token", token);
        Activity review = start(new Intent(app, ShenHeInfoActivityu.class).putExtra("type", "2").putExtra("id", index));
        // The reason follows a fixed prefix, and the second row becomes visible.
        waitFor(() -> text(review, R.id.tv_two_shibai).equals("失败原因： 资料不全1503"));
        assertEquals(View.VISIBLE, review.findViewById(R.id.rela_two).getVisibility());
        // Resubmitting opens the form prefilled with the earlier contact and address.
        review.findViewById(R.id.tv_commit).performClick();
        Activity form = next(review);
        assertEquals("联系人1503", text(form, R.id.et_lxr));
        assertEquals("东长安街3号", text(form, R.id.et_xxdz));
        type(form.findViewById(R.id.et_xxdz), "东长安街33号");
        form.findViewById(R.id.btn_next).performClick();
        waitFor(() -> Shadows.shadowOf(form).peekNextStartedActivity() != null);
        String info = post("app.php?c=common/getSubstationBaseInfo", "token=" + token);
        // Only the address changed; the district from the first application is kept, and why comes
        // back empty after resubmission.
        assertTrue(info, info.contains("\"address\":\"东长安街33号\"") && info.contains("\"district\":\"110101\"") && info.contains("\"why\":\"\""));
    }

    @Test
    public void anOwnerCallsApprovesAndRejectsAndTheRowsMoveBetweenTabs() throws Exception {
        // Two applicants without identity cards: 1505 is approved below and 1506 rejected.
        for (String n : new String[]{"1505", "1506"}) {
            post("app.php?c=common/setSubstation", "token=" + logIn("1390000" + n, "1") + "&user_name=联系人" + n
                    + "&phone=1390000" + n + "&province=110000&city=110100&district=110101&address=东长安街" + n);
        }
        // 1508 also submits the identity form, so its row shows an ID number and a validity date,
        // while 1505's ID field stays empty.
        TalentTest.seeker("13900001508", "钱进1508", "1", "3", "3", "110100", "110105");
        submit(start(new Intent(app, IdentityIDActivity.class)));
        post("app.php?c=common/setSubstation", "token=" + SPUtils.getInstance().getString("token") + "&user_name=联系人1508"
                + "&phone=13900001508&province=110000&city=110100&district=110101&address=东长安街1508");
        logIn("13900001507", "2");
        post("stub/substationOwner", "phone=13900001507");
        Activity audit = start(new Intent(app, SubStationAuditActivity.class));
        ViewPager pager = audit.findViewById(R.id.sub_station_audit_viewpage);
        View carded = row(pager, 0, "联系人1508");
        // Read after the owner logs in, so this is the owner's token, and no log message may
        // contain it.
        String token = SPUtils.getInstance().getString("token");
        assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> l.msg.contains(token)));
        assertEquals("11010819900101123X", ((TextView) carded.findViewById(R.id.adapter_sub_staio_audit_card_id)).getText().toString());
        assertEquals("2035-01-01", ((TextView) carded.findViewById(R.id.adapter_sub_staio_audit_card_validity)).getText().toString());
        assertEquals("", ((TextView) row(pager, 0, "联系人1505").findViewById(R.id.adapter_sub_staio_audit_card_id)).getText().toString());
        // The phone icon opens a dialog whose OK starts an intent with a data URI ending in the
        // applicant's number. The dialog is then dismissed so that the next getLatestDialog finds
        // the approval dialog.
        row(pager, 0, "联系人1505").findViewById(R.id.image_phone).performClick();
        idle();
        Dialog phone = ShadowDialog.getLatestDialog();
        phone.findViewById(R.id.tv_ok).performClick();
        assertTrue(Shadows.shadowOf(audit).getNextStartedActivity().getData().toString().endsWith("13900001505"));
        phone.dismiss();

        // Approval needs the tv_queding confirmation, and rejection needs a typed reason; each
        // ends in its own toast.
        row(pager, 0, "联系人1505").findViewById(R.id.tv_ok).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding).performClick();
        waitFor(() -> "已通过".equals(ShadowToast.getTextOfLatestToast()));
        row(pager, 0, "联系人1506").findViewById(R.id.tv_ko).performClick();
        idle();
        Dialog reject = ShadowDialog.getLatestDialog();
        type(reject.findViewById(R.id.ed_info), "地址不符1506");
        reject.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> "驳回".equals(ShadowToast.getTextOfLatestToast()));
        // row returns null for a missing contact, so both rows must have left the pending tab.
        assertNull(row(list(pager, 0), R.id.tv_name, "联系人1505"));
        assertNull(row(list(pager, 0), R.id.tv_name, "联系人1506"));

        // Tab 1 lists approved rows and tab 2 rejected ones, each with its status on tv_ko and,
        // for a rejection, the reason as well.
        assertEquals("已通过", ((TextView) row(pager, 1, "联系人1505").findViewById(R.id.tv_ko)).getText().toString());
        View rejected = row(pager, 2, "联系人1506");
        assertEquals("已驳回", ((TextView) rejected.findViewById(R.id.tv_ko)).getText().toString());
        assertEquals("地址不符1506", ((TextView) rejected.findViewById(R.id.tv_bohui_yuanyin)).getText().toString());
        assertNull(row(list(pager, 2), R.id.tv_name, "联系人1505"));

        // Re-created by the system, as after a rotation, each tab keeps its own list.
        ActivityController<SubStationAuditActivity> rotated = Robolectric.buildActivity(SubStationAuditActivity.class).setup();
        rotated.recreate();
        ((ViewPager) rotated.get().findViewById(R.id.sub_station_audit_viewpage)).setCurrentItem(2);
        idle();
        Fragment tab = rotated.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SubStaionAuditFragment && f.getArguments().getInt("type") == -1).findFirst().get();
        RecyclerView rejectedList = tab.getView().findViewById(R.id.recycler_frg_sub_staion_audit);
        waitFor(() -> row(rejectedList, R.id.tv_name, "联系人1506") != null);
    }

    /**
     * Selects the tab and idles so the page's fragment has a view, then reads the list from the
     * fragment the adapter returns for that position.
     */
    private RecyclerView list(ViewPager pager, int tab) {
        pager.setCurrentItem(tab);
        idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recycler_frg_sub_staion_audit);
    }

    /**
     * Rows load asynchronously, so it waits until the contact's row appears, then looks the row up
     * again to return it.
     */
    private View row(ViewPager pager, int tab, String contact) {
        RecyclerView list = list(pager, tab);
        waitFor(() -> row(list, R.id.tv_name, contact) != null);
        return row(list, R.id.tv_name, contact);
    }
}
