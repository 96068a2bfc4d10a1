package com.talromex.soldier;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import com.talromex.soldier.ui.activity.IdentityIDActivity;
import com.talromex.soldier.util.DoubleClickHelper;
import com.talromex.soldier.util.SPUtils;

import stubserver.StubServer;

import static org.junit.Assert.fail;

/**
 * Runs the app under Robolectric against the server stand-in, started once in-process; the
 * setting soldier.server points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

    static {
        try {
            server = StubServer.start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("soldier.server", server.baseUrl());
    }

    protected Application app;

    @Before
    public void grantPermissionsAndLocation() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Each test starts the app afresh: no back press before it counts towards a double press, and no
        // click of an earlier test leaves ButterKnife's clicks off (its re-enabling went with that test's looper).
        Field last = DoubleClickHelper.class.getDeclaredField("sLastTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(39.9042);
        fix.setLongitude(116.4074);
        Shadows.shadowOf((LocationManager) app.getSystemService(Activity.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
    }

    /** Starts the launcher activity as the home screen does. */
    protected Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** Starts the activity that an intent names, as Android does for startActivity. */
    protected Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity that the given one started last, started in turn. */
    protected Activity next(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            fail("no activity started from " + from.getClass().getSimpleName());
        }
        return start(intent);
    }

    protected void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    protected static void type(View view, String text) {
        ((TextView) view).setText(text);
    }

    /** Registers the phone over HTTP with the role ("1" job seeker, "2" company) and keeps its token as the app does after login. */
    protected static String logIn(String phone, String userType) throws Exception {
        post("app.php?c=common/applyPhoneCode", "phone=" + phone + "&verify_type=1");
        String answer = post("app.php?c=common/register", "phone=" + phone + "&phone_code=" + server.lastCode(phone) + "&referrer_phone=13900000000");
        String token = answer.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
        post("app.php?c=common/setUserType", "token=" + token + "&user_type=" + userType);
        SPUtils.getInstance().put("starpage", "1");
        SPUtils.getInstance().put("token", token);
        SPUtils.getInstance().put("phone", phone);
        SPUtils.getInstance().put("user_type", userType);
        return token;
    }

    protected static final String BEIJING = "&province=110000&city=110100&district=110105";

    /** Signs the phone in as a company with its profile saved in the region ("&province=...&city=...&district=..."); answers its token. */
    protected static String company(String phone, String name, String region) throws Exception {
        String token = logIn(phone, "2");
        post("app.php?c=company/account/setComBaseInfo", "token=" + token + "&company_name=" + name + "&company_contact=王经理"
                + "&company_type=2&company_sector=4&person_num=2&company_introduce=安保服务&company_logo=logo.png&company_url=http://co.example"
                + region + "&address=三里屯路1号&company_latitude=39.93&company_longitude=116.45");
        return token;
    }

    /** A company in Beijing that the platform has certified; answers its token. */
    protected static String certified(String phone, String name) throws Exception {
        String token = company(phone, name, BEIJING);
        post("stub/certify", "phone=" + phone);
        return token;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A form post to the server stand-in, as the app sends it; answers the body. */
    protected static String post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
                return in.useDelimiter("\\A").next();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    protected void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** The class and the extra of the activity that the given one started last. */
    protected static String started(Activity from, String extra) {
        Intent i = Shadows.shadowOf(from).getNextStartedActivity();
        return i.getComponent().getClassName() + " " + i.getStringExtra(extra);
    }

    protected static String opened(Activity from) {
        return started(from, "id");
    }

    /** Hands the child's result back to the activity that started it. */
    protected void back(Activity parent, Activity child) {
        Shadows.shadowOf(parent).receiveResult(child.getIntent(), Shadows.shadowOf(child).getResultCode(), Shadows.shadowOf(child).getResultIntent());
        idle();
    }

    protected static <T extends Fragment> T fragment(Activity a, Class<T> type) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The view that shows the text, found in the tree under root; null if none. */
    protected static View find(View root, String text) {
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

    /** The row of the list that shows the text. */
    protected View row(View list, String text) {
        waitFor(() -> find(list, text) != null);
        View v = find(list, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the list row that shows the text, once it shows. */
    protected void tapExact(View list, String text) {
        row(list, text).performClick();
        idle();
    }

    /** The row of the list, laid out in full, whose view of the id shows the text; null if none. */
    protected static View row(RecyclerView list, int id, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(id)).getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Lays the tree out as a screen would, so lists bind their rows. */
    protected static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    protected static View starting(View root, String text) {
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

    protected static boolean lists(View list, String text) {
        layout(list.getRootView());
        return starting(list, text) != null;
    }

    /** The view under root whose text starts with the given text, once it shows. */
    protected View shown(View root, String text) {
        waitFor(() -> lists(root, text));
        return starting(root, text);
    }

    /** Taps the list row that shows the text. */
    protected void tap(View root, String text) {
        View v = shown(root, text);
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    /** Gives both photos, name, number and end date and submits them. */
    protected void submit(Activity id) throws Exception {
        photo(id, R.id.iv_sfzzm, "face.jpg");
        waitFor(() -> id.findViewById(R.id.ll_zm).getVisibility() == View.VISIBLE);
        photo(id, R.id.iv_sfzfm, "back.jpg");
        waitFor(() -> id.findViewById(R.id.ll_fm).getVisibility() == View.VISIBLE);
        type(id.findViewById(R.id.et_name), "王志强");
        type(id.findViewById(R.id.et_zjhm), "11010819900101123X");
        type(id.findViewById(R.id.et_yxq), "2035-01-01");
        id.findViewById(R.id.tv_next).performClick();
        waitFor(() -> Shadows.shadowOf(id).peekNextStartedActivity() != null);
    }

    /** Taps the photo, confirms the ID card's guide dialog and answers the picker with a small image file. */
    protected void photo(Activity a, int id, String name) throws Exception {
        a.findViewById(id).performClick();
        if (a instanceof IdentityIDActivity) {
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        }
        pick(a, name);
    }

    /** Answers the picker that the activity opened last with a small image file of the name. */
    protected void pick(Activity a, String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        }
        Intent pick = Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(a).getNextStartedActivity();
        Shadows.shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /** Waits for the loading dialog to close. */
    protected void loaded() {
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The popup a filter opens, once its choices have arrived. */
    protected View popup(View filter) {
        PopupWindow before = Shadows.shadowOf(app).getLatestPopupWindow();
        filter.performClick();
        waitFor(() -> Shadows.shadowOf(app).getLatestPopupWindow() != before);
        return Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
    }
}
