package com.talromex.soldier;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.talromex.soldier.ui.activity.AddActivity;
import com.talromex.soldier.ui.main.HomePageActivity;
import com.talromex.soldier.ui.main.JobFragment;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Company jobs: post, edit, list, take down and put back up positions. */
public class PositionTest extends AppTest {

    /** A signed-in company with a profile in Beijing, certified. */
    static String company(String phone, String name) throws Exception {
        String token = logIn(phone, "2");
        post("app.php?c=company/account/setComBaseInfo", "token=" + token + "&company_name=" + name
                + "&company_type=2&company_sector=4&person_num=2&province=110000&city=110100&district=110105&address=三里屯路1号"
                + "&company_latitude=39.93&company_longitude=116.45");
        post("stub/certify", "phone=" + phone);
        return token;
    }

    /** The view that shows the text, found in the tree under root; null if none. */
    static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Taps the list row (or the view itself, outside a list) that shows the text, once it shows. */
    void tap(View root, String text) {
        waitFor(() -> find(root, text) != null);
        View v = find(root, text);
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        (v.getParent() instanceof RecyclerView ? v : find(root, text)).performClick();
        idle();
    }

    /** Picks the names in the choice dialog that the field opens and commits. */
    void choose(Activity form, int field, String... names) {
        form.findViewById(field).performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        for (String name : names) {
            tap(d.findViewById(R.id.recycler), name);
        }
        d.findViewById(R.id.tv_commit).performClick();
        idle();
    }

    /** Picks a position type in SelectZhiweiList and hands its result back to the form. */
    void pickType(Activity form, String sector, String name) {
        form.findViewById(R.id.tv_zhiwei_type).performClick();
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(form).peekNextStartedActivityForResult();
        Activity select = next(form);
        tap(select.findViewById(R.id.recycler_left), sector);
        tap(select.findViewById(R.id.recycler_right), name);
        ((TitleBar) select.findViewById(R.id.title)).getRightView().performClick();
        Shadows.shadowOf(form).receiveResult(asked.intent, Shadows.shadowOf(select).getResultCode(), Shadows.shadowOf(select).getResultIntent());
    }

    static <T extends Fragment> T fragment(Activity a, Class<T> type) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void certifiedCompanyPostsAPositionThatShowsInTheRecruitingList() throws Exception {
        company("13900001401", "卫安保安1401");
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
        add.findViewById(R.id.tv_shibing).performClick();
        type(add.findViewById(R.id.ed_info), "夜间巡逻");
        type(add.findViewById(R.id.ed_renzhiyaoqiu), "身体健康");
        assertEquals("五险一金,包吃住", text(add, R.id.et_gsxz));
        add.findViewById(R.id.btn_next).performClick();
        waitFor(add::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        TabLayout tabs = job.findViewById(R.id.job_tablayou);
        tabs.getTabAt(1).select();
        idle();
        tabs.getTabAt(0).select();
        View list = home.findViewById(R.id.recruit_fragment_recycler);
        waitFor(() -> find(list, "夜班保安1401") != null);
        assertTrue(find(list, "退役士兵") != null);
        assertTrue(find(list, "5-8") != null);
    }
}
