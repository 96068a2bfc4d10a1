package com.talromex.soldier;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talromex.soldier.ui.job.activity.CurriculumVitaeVIPActivity;
import com.talromex.soldier.ui.job.activity.EmploymentIntentionActivity;
import com.talromex.soldier.ui.job.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The job seeker's résumé, job intention, "Me", ID verification, invitations and about pages. */
public class ResumeTest extends AppTest {

    @Test
    public void firstVisitOfTheResumeTabFillsTheBaseInfoThenTheIntention() throws Exception {
        String token = logIn("13900001701", "1");
        Activity main = start(new Intent(app, MainActivity.class));
        main.findViewById(R.id.llMessage).performClick();
        waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Activity cv = next(main);
        assertTrue(cv instanceof CurriculumVitaeVIPActivity);
        waitFor(() -> text(cv, R.id.curriculum_vitae_phone_name).equals("13900001701"));

        type(cv.findViewById(R.id.curriculum_vitae_name), "张卫国");
        type(cv.findViewById(R.id.curriculum_vitae_nation_text), "汉族");
        type(cv.findViewById(R.id.curriculum_vitae_height_text), "178");
        cv.findViewById(R.id.curriculum_vitae_man).performClick();
        cv.findViewById(R.id.tv_shiguan).performClick();
        date(cv, R.id.curriculum_vitae_service_time_text_start, 2010, 8, 1);
        date(cv, R.id.curriculum_vitae_service_time_text_end, 2018, 7, 31);
        date(cv, R.id.curriculum_vitae_birth_name, 1992, 2, 15);
        cv.findViewById(R.id.curriculum_vitae_marital_name).performClick();
        item("已婚");
        cv.findViewById(R.id.rl_address).performClick();
        region("北京市", "北京市", "海淀区");
        cv.findViewById(R.id.rl_education).performClick();
        item("大专");
        cv.findViewById(R.id.rl_work_time).performClick();
        item("3-5年");
        assertEquals("北京市北京市海淀区", text(cv, R.id.curriculum_vitae_address_name));
        cv.findViewById(R.id.btn_go).performClick();
        waitFor(() -> Shadows.shadowOf(cv).peekNextStartedActivity() != null);
        assertTrue(cv.isFinishing());
        String base = post("app.php?c=personal/account/getUserBaseInfo", "token=" + token);
        assertTrue(base, base.contains("\"name\":\"张卫国\"") && base.contains("\"height\":\"178\"") && base.contains("\"rank\":\"2\"")
                && base.contains("\"born_time\":\"1992-03-15\"") && base.contains("\"is_marry\":\"1\"")
                && base.contains("\"education_name\":\"大专\"") && base.contains("\"work_time_name\":\"3-5年\""));

        Activity want = next(cv);
        assertTrue(want instanceof EmploymentIntentionActivity);
        assertEquals(View.VISIBLE, want.findViewById(R.id.btn_go).getVisibility());
        type(want.findViewById(R.id.ed_position), "保安队长");
        want.findViewById(R.id.rl_profess).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnOk) != null);
        Dialog sectors = ShadowDialog.getLatestDialog();
        row(sectors, R.id.recycler_profess_parent, "安保服务");
        row(sectors, R.id.recycler_profess_child, "安保主管");
        sectors.findViewById(R.id.btnOk).performClick();
        want.findViewById(R.id.rl_address).performClick();
        region("广东省", "深圳市", "南山区");
        want.findViewById(R.id.tv_high_money).performClick();
        item("8-12");
        want.findViewById(R.id.rl_status).performClick();
        item("在职-月内到岗");
        want.findViewById(R.id.btn_go).performClick();
        waitFor(want::isFinishing);

        String intention = post("app.php?c=personal/resume/getUserResume", "token=" + token);
        assertTrue(intention, intention.contains("\"resume_sector_name\":\"安保服务/安保主管\"") && intention.contains("\"work_status\":\"2\"")
                && intention.contains("\"loaction\":\"广东省深圳市南山区\"") && intention.contains("\"resume_money_name\":\"8-12\""));

        Activity again = start(new Intent(app, MainActivity.class));
        again.findViewById(R.id.llMessage).performClick();
        waitFor(() -> text(again, R.id.vip_resume_management_position_text).equals("保安队长"));
        assertEquals("张卫国", text(again, R.id.vip_resume_management_name));
        assertEquals("在职-月内到岗", text(again, R.id.vip_resume_management_state_text));
        assertEquals("2010-09-01至2018-08-31", text(again, R.id.vip_resume_management_fy_text));
        assertEquals("广东省深圳市南山区", text(again, R.id.vip_resume_management_work_text));
        assertTrue(text(again, R.id.vip_resume_management_information).startsWith("男 · 178cm · "));
    }

    /** Sets the date picker that the view opens and confirms it (month from 0, as Android counts). */
    private void date(Activity a, int id, int year, int month, int day) {
        a.findViewById(id).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Picks the entry of the bottom list that shows (once loaded). */
    private void item(String text) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        android.app.AlertDialog d = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        CharSequence[] items = Shadows.shadowOf(d).getItems();
        for (int i = 0; i < items.length; i++) {
            if (items[i].toString().equals(text)) {
                Shadows.shadowOf(d).clickOnItem(i);
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    /** Picks province, city and district in the address dialog and confirms. */
    private void region(String province, String city, String district) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rvList) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        row(d, R.id.rvList, province);
        row(d, R.id.rvList, city);
        row(d, R.id.rvList, district);
        d.findViewById(R.id.tvSure).performClick();
    }

    /** Clicks the row of the dialog's list that shows the text, once it shows. */
    private void row(Dialog d, int list, String text) {
        RecyclerView rv = d.findViewById(list);
        View[] found = new View[1];
        waitFor(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 4000);
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (shows(rv.getChildAt(i), text)) {
                    found[0] = rv.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        found[0].performClick();
        idle();
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString().trim().equals(text);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
