package stubserver;

// Stands in for the backend's feedback: entries an account sends (common/addFeedBack), its list
// (common/getFeedBackList, newest first, paged) and one entry with the platform's reply
// (common/getFeedBackInfo). Stub-only: stub/feedbackReply?feedback_index=&answer= is the
// platform answering, which is not the app's part.

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.relogin;

class Feedback {

    static class Entry {
        String index;
        Accounts.Account account;
        String type;
        String content;
        String email;
        String qq;
        String addTime;
        // Seconds of the platform's reply, "0" until then.
        String handleTime = "0";
        String answer = "";
    }

    final Map<String, Entry> byIndex = new ConcurrentHashMap<>();
    private int next = 1;

    Feedback(StubServer s) {
        s.on("app.php?c=common/addFeedBack", r -> {
            Accounts.Account a = s.accounts.of(r);
            if (a == null) {
                return relogin();
            }
            if (r.p("feedback_content").isEmpty()) {
                return fail("反馈内容不能为空");
            }
            if (!r.p("feedback_type").matches("咨询|建议|其他")) {
                return fail("反馈类型错误");
            }
            add(a, r);
            return ok(null);
        });
        s.on("app.php?c=common/getFeedBackList", r -> {
            Accounts.Account a = s.accounts.of(r);
            if (a == null) {
                return relogin();
            }
            int limit = r.p("limit").matches("\\d+") ? Math.max(1, Integer.parseInt(r.p("limit"))) : 10;
            int page = r.p("page").matches("\\d+") ? Math.max(1, Integer.parseInt(r.p("page"))) : 1;
            List<Entry> mine = new ArrayList<>();
            for (Entry e : byIndex.values()) {
                if (e.account == a) {
                    mine.add(e);
                }
            }
            mine.sort((x, y) -> Integer.parseInt(y.index) - Integer.parseInt(x.index));
            List<Object> rows = new ArrayList<>();
            for (int i = (page - 1) * limit; i < mine.size() && rows.size() < limit; i++) {
                Entry e = mine.get(i);
                rows.add(map("feedback_index", e.index, "feedback_content", e.content, "feedback_addtime", e.addTime,
                        "feedback_handle_time", e.handleTime));
            }
            return ok(rows);
        });
        s.on("app.php?c=common/getFeedBackInfo", r -> {
            Accounts.Account a = s.accounts.of(r);
            Entry e = byIndex.get(r.p("feedback_index"));
            return a == null ? relogin() : e == null || e.account != a ? fail("反馈不存在")
                    : ok(map("feedback_type", e.type, "feedback_content", e.content, "feedback_addtime", e.addTime,
                    "feedback_answer", e.answer));
        });
        s.on("stub/feedbackReply", r -> {
            Entry e = byIndex.get(r.p("feedback_index"));
            if (e == null) {
                return fail("反馈不存在");
            }
            e.answer = r.p("answer");
            e.handleTime = String.valueOf(System.currentTimeMillis() / 1000);
            return ok(null);
        });
    }

    private synchronized void add(Accounts.Account a, StubServer.Req r) {
        Entry e = new Entry();
        e.index = String.valueOf(next++);
        e.account = a;
        e.type = r.p("feedback_type");
        e.content = r.p("feedback_content");
        e.email = r.p("feedback_email");
        e.qq = r.p("feedback_other");
        e.addTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        byIndex.put(e.index, e);
    }
}
