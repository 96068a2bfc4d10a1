package com.talromex.soldier;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talromex.soldier.ui.activity.InformationActivity;
import com.talromex.soldier.ui.activity.StatusActivity;
import com.talromex.soldier.ui.main.CenterFragment;
import com.talromex.soldier.ui.main.HomePageActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The company's own jobs: profile, recruiter details, certification, photos and video, news, invitations. */
public class CompanyProfileTest extends AppTest {

    private void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A file the gallery hands back. */
    private File file(String name) throws Exception {
        File f = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(("picked " + name).getBytes());
        }
        return f;
    }

    /** Answers the gallery (or other screen) that the activity started last with the given data. */
    private void answer(Activity a, int code, Intent data) {
        Intent asked = Shadows.shadowOf(a).getNextStartedActivity();
        Shadows.shadowOf(a).receiveResult(asked, code, data);
        idle();
    }

    /** Hands the child's result back to the activity that started it. */
    private void back(Activity parent, Activity child) {
        Shadows.shadowOf(parent).receiveResult(child.getIntent(), Shadows.shadowOf(child).getResultCode(), Shadows.shadowOf(child).getResultIntent());
        idle();
    }

    /** Opens a classify picker, taps the named row and confirms. */
    private void choose(Activity a, int field, String name) {
        a.findViewById(field).performClick();
        waitFor(() -> Shadows.shadowOf(app).getLatestPopupWindow() != null
                && Shadows.shadowOf(app).getLatestPopupWindow().isShowing());
        PopupWindow pop = Shadows.shadowOf(app).getLatestPopupWindow();
        ViewGroup rows = (ViewGroup) ((ViewGroup) pop.getContentView().findViewById(R.id.address)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(name)) {
                rows.getChildAt(i).performClick();
            }
        }
        pop.getContentView().findViewById(R.id.img_guanbi).performClick();
        assertEquals(name, text(a, field));
    }

    /** The "Me" tab of the company home. */
    private View centre(Activity home) {
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof CenterFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no CenterFragment");
    }

    @Test
    public void firstProfileIsSavedFromThePickersAddressAndLogo() throws Exception {
        String token = logIn("13900001201", "2");
        Activity status = start(new Intent(app, StatusActivity.class));
        status.findViewById(R.id.linear_boos).performClick();
        waitFor(() -> Shadows.shadowOf(status).peekNextStartedActivity() != null);
        Activity info = next(status);
        assertTrue(info instanceof InformationActivity);

        type(info.findViewById(R.id.et_lxr), "长城安保1201");
        type(info.findViewById(R.id.et_lxdh), "王经理");
        type(info.findViewById(R.id.et_gsgw), "http://cc1201.example");
        choose(info, R.id.et_gsxz, "民营企业");
        choose(info, R.id.et_hyly, "安保服务");
        choose(info, R.id.et_gsrs, "100-499人");
        type(info.findViewById(R.id.ed_info), "退役军人创办的安保公司");

        info.findViewById(R.id.fl_dz).performClick();
        Activity ddxz = next(info);
        ddxz.findViewById(R.id.tv_address).performClick();
        Activity tips = next(ddxz);
        ((androidx.appcompat.widget.SearchView) tips.findViewById(R.id.keyWord)).setQuery("三里屯", false);
        android.widget.ListView list = tips.findViewById(R.id.inputtip_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        back(ddxz, tips);
        back(info, ddxz);
        assertEquals("朝阳区三里屯路19号三里屯太古里", text(info, R.id.et_xxdz));

        info.findViewById(R.id.iv_dptx).performClick();
        answer(info, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("logo1201.png"))));
        waitForToast("上传成功");

        info.findViewById(R.id.btn_next).performClick();
        waitFor(() -> Shadows.shadowOf(info).peekNextStartedActivity() != null);
        Activity home = next(info);
        assertTrue(home instanceof HomePageActivity);
        View me = centre(home);
        waitFor(() -> ((TextView) me.findViewById(R.id.tv_gongsiName)).getText().toString().equals("长城安保1201"));
        assertEquals("民营企业| 长城安保1201| 安保服务", ((TextView) me.findViewById(R.id.tv_guimo)).getText().toString());
        String saved = post("app.php?c=company/account/getComBaseInfo", "token=" + token);
        assertTrue(saved, saved.contains("\"person_num_name\":\"100-499人\"") && saved.contains("\"loaction\":\"北京市北京市朝阳区\"")
                && saved.contains("\"company_longitude\":\"116.4544\""));
    }
}
