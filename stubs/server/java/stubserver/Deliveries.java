package stubserver;

// Stands in for the backend's handling of applications and résumés after they are sent: the
// company's view of a résumé (getUserResumeBaseInfo by user, company/resume/getResumeInfo by
// application), its steps on an application (inviteInterview, noResume, passInterview), the
// received résumés by status (/receivedResumeList), invitations to apply (addInvitation, the
// company's record and the job seeker's list), complaints by companies about résumés; and the
// job seeker's applications (getMyDeliverList, getMyDeliverInfo) with the interview ratings
// (addComment, getComment). Applications are Positions' delivery records; what happens to one
// after it is sent is kept here beside it.
//
// Application status as the app reads it: "1" sent, "2" viewed by the company, "3" invited to an
// interview, "4" unsuitable, "5" hired (interview passed).

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.day;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;
import static stubserver.StubServer.relogin;

class Deliveries {

    /** What happened to one application after it was sent; times in ms, 0 until then. */
    static class Progress {
        long lookTime;
        long getTime;
        long refuseTime;
        long passTime;
        // The interview the company invited to: date in seconds, address, phone and note.
        String interviewDate = "";
        String address = "";
        String phone = "";
        String note = "";
        Comment comment;
    }

    /** A job seeker's rating of an interview; scores 1 to 5 (halves allowed). */
    static class Comment {
        String id;
        Positions.Delivery delivery;
        String companyId;
        String positionId;
        // Position as described, company environment, interviewer.
        float disScore;
        float invScore;
        float hrScore;
        String content;
        long time;

        float average() {
            return (disScore + invScore + hrScore) / 3;
        }
    }

    /** A company's invitation to a job seeker to apply for one of its positions. */
    static class Invitation {
        String id;
        Accounts.Account company;
        Positions.Position position;
        Accounts.Account seeker;
        long time;
        boolean read;
    }

    private final StubServer s;
    private final Map<Positions.Delivery, Progress> progress = new HashMap<>();
    final List<Invitation> invitations = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    // Complaints by companies about résumés: {user_id, resume_id, complaint_type, complaint_content, complaint_pic, time}.
    final List<Map<String, Object>> complaints = new ArrayList<>();

    Deliveries(StubServer s) {
        this.s = s;
        // The company's side.
        s.on("app.php?c=getUserResumeBaseInfo", this::resumeByUser);
        s.on("app.php?c=company/resume/getResumeInfo", r -> company(r, d -> {
            Progress g = of(d);
            if (d.status.equals("1")) {
                d.status = "2";
                g.lookTime = System.currentTimeMillis();
            }
            Resumes.Resume m = s.resumes.of(d.seeker);
            Map<String, Object> out = resume(m);
            out.put("province_now", s.resumes.place(m.province, m.city, m.district));
            out.put("user_id", d.seeker.id);
            out.put("resume_id", m.id);
            return ok(out);
        }));
        s.on("app.php?c=/receivedResumeList", this::received);
        // Stub-only: a user's id by phone, as the rows of the talent lists carry it.
        s.on("stub/user", r -> {
            Accounts.Account a = s.accounts.byPhone.get(r.p("phone"));
            return a == null ? fail("该手机号未注册") : ok(map("user_id", a.id));
        });
        s.on("app.php?c=company/resume/getInterviewInfo", r -> company(r, d -> {
            Resumes.Resume m = s.resumes.of(d.seeker);
            return ok(map("photo", s.resumes.photo(m), "name", m.name, "work_time", s.data.classify("1", m.workTime),
                    "education", s.data.classify("2", m.education), "city", s.data.regionName(m.city, false), "district", s.data.regionName(m.district, false),
                    "company_address", companyAddress(d.position.owner), "company_phone", d.position.owner.phone));
        }));
        s.on("app.php?c=company/resume/inviteInterview", r -> company(r, d -> {
            if (!d.status.equals("1") && !d.status.equals("2")) {
                return fail("该简历已处理");
            }
            if (!r.p("interview_date").matches("\\d{10}")) {
                return fail("请选择面试时间");
            }
            if (r.p("company_address").trim().isEmpty()) {
                return fail("请选择公司地址");
            }
            if (!r.p("phone").matches("1\\d{10}|[\\d-]{7,13}")) {
                return fail("请输入正确的联系电话");
            }
            Progress g = of(d);
            d.status = "3";
            g.getTime = System.currentTimeMillis();
            g.interviewDate = r.p("interview_date");
            g.address = r.p("company_address").trim();
            g.phone = r.p("phone");
            g.note = r.p("note");
            return ok(null);
        }));
        s.on("app.php?c=company/resume/noResume", r -> company(r, d -> {
            if (d.status.equals("4") || d.status.equals("5")) {
                return fail("该简历已处理");
            }
            d.status = "4";
            of(d).refuseTime = System.currentTimeMillis();
            return ok(null);
        }));
        s.on("app.php?c=company/resume/passInterview", r -> company(r, d -> {
            if (!d.status.equals("3")) {
                return fail("请先邀请面试");
            }
            d.status = "5";
            of(d).passTime = System.currentTimeMillis();
            return ok(null);
        }));
        s.on("app.php?c=company/position/addInvitation", this::invite);
        s.on("app.php?c=company/position/getInvitationList", r -> {
            Accounts.Account a = s.accounts.of(r);
            if (a == null) {
                return relogin();
            }
            List<Object> out = new ArrayList<>();
            for (Invitation i : page(newest(i -> i.company == a), r)) {
                Resumes.Resume m = s.resumes.of(i.seeker);
                out.add(map("user_id", i.seeker.id, "user_name", m.name, "photo", s.resumes.photo(m), "position_name", i.position.name,
                        "show_time", day(i.time), "work_time", s.data.classify("1", m.workTime), "education", s.data.classify("2", m.education),
                        "show_location", s.data.regionName(m.city, false) + s.data.regionName(m.district, false), "resume_name", m.resumeName,
                        "resume_money", s.data.classify("3", m.money), "card_index", s.resumes.cardIndex(m), "rank_name", rankName(m)));
            }
            return ok(out);
        });
        s.on("app.php?c=company/complaint/addComplaint", r -> {
            Accounts.Account a = s.accounts.of(r);
            if (a == null) {
                return relogin();
            }
            Resumes.Resume m = s.resumes.byId(r.p("resume_id"));
            if (m == null || !m.owner.id.equals(r.p("user_id"))) {
                return fail("简历不存在");
            }
            if (r.p("complaint_content").trim().isEmpty()) {
                return fail("请输入投诉内容");
            }
            for (String pic : r.p("complaint_pic").split(",")) {
                if (!s.uploads.files.containsKey(pic)) {
                    return fail("请上传图片");
                }
            }
            complaints.add(map("company_user_id", a.id, "user_id", m.owner.id, "resume_id", m.id, "complaint_type", r.p("complaint_type"),
                    "complaint_content", r.p("complaint_content").trim(), "complaint_pic", r.p("complaint_pic"), "time", System.currentTimeMillis()));
            return ok(null);
        });

        // The job seeker's side.
        s.on("app.php?c=personal/account/getMyDeliverList", r -> {
            Accounts.Account a = s.accounts.of(r);
            if (a == null) {
                return relogin();
            }
            String status = r.p("status");
            List<Object> out = new ArrayList<>();
            for (Positions.Delivery d : page(mine(a, status), r)) {
                Positions.Position p = d.position;
                Progress g = of(d);
                out.add(map("deliver_id", d.id, "company_logo", Positions.co(p.owner, "company_logo"), "position_name", p.name,
                        "company_name", Positions.co(p.owner, "company_name"), "company_type_name", companyType(p.owner),
                        "show_location", s.positions.location(p.owner), "schooling_name", s.positions.classifyName("2", p.schooling),
                        "work_age_limit_name", s.positions.classifyName("1", p.workAge), "position_status", p.status,
                        "salary_name", s.positions.classifyName("3", p.salary), "show_time", day(d.time), "add_time", seconds(d.time),
                        "look_time", seconds(g.lookTime), "get_time", seconds(g.getTime), "refuse_time", seconds(g.refuseTime)));
            }
            return ok(out);
        });
        s.on("app.php?c=personal/account/getMyDeliverInfo", r -> {
            Accounts.Account a = s.accounts.of(r);
            if (a == null) {
                return relogin();
            }
            Positions.Delivery d = delivery(r.p("deliver_id"));
            if (d == null || d.seeker != a) {
                return fail("投递记录不存在");
            }
            Positions.Position p = d.position;
            Accounts.Account hr = p.owner;
            Progress g = of(d);
            return ok(map("deliver_id", d.id, "status", d.status, "comment_index", g.comment == null ? "0" : g.comment.id,
                    "position_id", p.id, "position_name", p.name, "company_id", Positions.companyId(hr), "company_name", Positions.co(hr, "company_name"),
                    "company_type_name", companyType(hr), "company_logo", Positions.co(hr, "company_logo"), "company_address", g.address,
                    "show_location", s.positions.location(hr), "schooling_name", s.positions.classifyName("2", p.schooling),
                    "work_age_limit_name", s.positions.classifyName("1", p.workAge), "salary_name", s.positions.classifyName("3", p.salary),
                    "show_time", day(d.time), "add_time", seconds(d.time), "look_time", seconds(g.lookTime), "get_time", seconds(g.getTime),
                    "refuse_time", seconds(g.refuseTime), "hr_name", s.accounts.displayName(hr), "hr_position", Positions.co(hr, "position"),
                    "hr_photo", hr.pic, "phone", g.phone, "interview_date", g.interviewDate, "interview_note", g.note));
        });
        s.on("app.php?c=personal/account/addComment", this::comment);
        s.on("app.php?c=personal/account/getComment", r -> {
            Positions.Delivery d = delivery(r.p("deliver_id"));
            Comment c = d == null ? null : of(d).comment;
            return c == null ? fail("暂无评价") : ok(map("comment_dis_score", String.valueOf(c.disScore),
                    "comment_inv_score", String.valueOf(c.invScore), "comment_hr_score", String.valueOf(c.hrScore), "comment_content", c.content));
        });
        s.on("app.php?c=personal/account/getInvitationList", r -> {
            Accounts.Account a = s.accounts.of(r);
            if (a == null) {
                return relogin();
            }
            List<Object> out = new ArrayList<>();
            for (Invitation i : page(newest(i -> i.seeker == a), r)) {
                Positions.Position p = i.position;
                Positions.Delivery d = applied(i);
                out.add(map("invitation_id", i.id, "deliver_id", d == null ? "" : d.id, "position_id", p.id, "company_id", Positions.companyId(i.company),
                        "company_logo", Positions.co(i.company, "company_logo"), "position_name", p.name,
                        "company_name", Positions.co(i.company, "company_name"), "company_type_name", companyType(i.company),
                        "show_location", s.positions.location(i.company), "schooling_name", s.positions.classifyName("2", p.schooling),
                        "work_age_limit_name", s.positions.classifyName("1", p.workAge), "salary_name", s.positions.classifyName("3", p.salary),
                        "status", d == null ? "0" : d.status, "show_time", day(i.time), "is_new", i.read ? 0 : 1));
            }
            return ok(out);
        });
        s.on("app.php?c=personal/account/setInvitationStatus", r -> {
            Accounts.Account a = s.accounts.of(r);
            if (a == null) {
                return relogin();
            }
            for (Invitation i : invitations) {
                if (i.id.equals(r.p("invitation_id")) && i.seeker == a) {
                    i.read = true;
                    return ok(null);
                }
            }
            return fail("邀请不存在");
        });
    }

    interface DeliveryHandler {
        Object handle(Positions.Delivery d) throws Exception;
    }

    // An application to one of the signed-in company's positions, by deliver_id.
    private Object company(StubServer.Req r, DeliveryHandler h) throws Exception {
        Accounts.Account a = s.accounts.of(r);
        if (a == null) {
            return relogin();
        }
        Positions.Delivery d = delivery(r.p("deliver_id"));
        if (d == null || d.position.owner != a) {
            return fail("投递记录不存在");
        }
        synchronized (this) {
            return h.handle(d);
        }
    }

    // A job seeker's résumé as a company sees it, by the seeker's user id.
    private Object resumeByUser(StubServer.Req r) {
        Accounts.Account a = s.accounts.of(r);
        if (a == null) {
            return relogin();
        }
        Accounts.Account seeker = null;
        for (Accounts.Account u : s.accounts.byPhone.values()) {
            if (u.id.equals(r.p("u_id")) && u.userType.equals("1")) {
                seeker = u;
            }
        }
        Resumes.Resume m = seeker == null ? null : s.resumes.of(seeker);
        if (m == null || !m.filled()) {
            return fail("简历不存在");
        }
        if (!m.isVisible.equals("1") && !invitedOrApplied(a, seeker)) {
            return fail("该简历已隐藏");
        }
        // A company's view uses up one of its remaining résumé views (getComNum).
        s.talent.view(a);
        Map<String, Object> out = resume(m);
        out.put("resume_id", m.id);
        out.put("position_name", m.resumeName);
        out.put("localhost", s.resumes.place(m.wantProvince, m.wantCity, m.wantDistrict));
        return ok(out);
    }

    private Map<String, Object> resume(Resumes.Resume m) {
        String status = m.workStatus.matches("[1-4]") ? Resumes.WORK_STATUS[Integer.parseInt(m.workStatus) - 1] : "";
        return map("name", m.name, "sex", m.sex, "height", m.height, "age", s.resumes.age(m), "nation", m.nation,
                "is_marry", m.isMarry.equals("1") ? "已婚" : "未婚", "education", s.data.classify("2", m.education),
                "work_time", s.data.classify("1", m.workTime), "active_start", m.activeStart, "active_end", m.activeEnd,
                "phone", m.phone, "work_status", status, "city", s.data.regionName(m.city, false), "district", s.data.regionName(m.district, false), "rank", rankName(m),
                "salary", s.data.classify("3", m.money), "photo", s.resumes.photo(m),
                "card_status", s.resumes.cardIndex(m).equals("0") ? 2 : 1);
    }

    private boolean invitedOrApplied(Accounts.Account company, Accounts.Account seeker) {
        for (Positions.Delivery d : s.positions.deliveries) {
            if (d.seeker == seeker && d.position.owner == company) {
                return true;
            }
        }
        return !newest(i -> i.company == company && i.seeker == seeker).isEmpty();
    }

    // The applications to the company's positions with the type of status: "1" the new and viewed
    // ones, else that status; newest first.
    List<Positions.Delivery> received(Accounts.Account a, String type) {
        synchronized (s.positions) {
            return StubServer.newest(s.positions.deliveries,
                    d -> d.position.owner == a && (d.status.equals(type) || type.equals("1") && d.status.equals("2")));
        }
    }

    private Object received(StubServer.Req r) {
        Accounts.Account a = s.accounts.of(r);
        if (a == null) {
            return relogin();
        }
        List<Object> out = new ArrayList<>();
        for (Positions.Delivery d : page(received(a, r.p("status")), r)) {
            Resumes.Resume m = s.resumes.of(d.seeker);
            Progress g = of(d);
            long date = parse(g.interviewDate) * 1000;
            out.add(map("deliver_id", d.id, "status", d.status, "show_time", day(d.time), "position_name", d.position.name,
                    "interview_time_day", date == 0 ? "" : day(date), "interview_time_hours", date == 0 ? "" : new SimpleDateFormat("HH:mm").format(new Date(date)),
                    "rank", rankName(m), "user_name", m.name, "need", s.data.classify("1", m.workTime) + "|" + s.data.classify("2", m.education)
                            + "|" + s.data.regionName(m.city, false) + s.data.regionName(m.district, false), "card_status", s.resumes.cardIndex(m).equals("0") ? 2 : 1,
                    "salary", s.data.classify("3", m.money), "photo", s.resumes.photo(m)));
        }
        return ok(out);
    }

    // The company's own recruiting position, to a job seeker with a résumé; once while unanswered.
    private synchronized Object invite(StubServer.Req r) {
        Accounts.Account a = s.accounts.of(r);
        if (a == null) {
            return relogin();
        }
        Positions.Position p = s.positions.find(r.p("position_id"));
        if (p == null || p.owner != a || !p.status.equals("1")) {
            return fail("请选择在招的职位");
        }
        Accounts.Account seeker = null;
        for (Accounts.Account u : s.accounts.byPhone.values()) {
            if (u.id.equals(r.p("user_id")) && u.userType.equals("1")) {
                seeker = u;
            }
        }
        if (seeker == null || !s.resumes.of(seeker).filled()) {
            return fail("该求职者不存在");
        }
        for (Invitation i : invitations) {
            if (i.seeker == seeker && i.position == p && applied(i) == null) {
                return fail("已邀请过该求职者");
            }
        }
        Invitation i = new Invitation();
        i.id = String.valueOf(invitations.size() + 1);
        i.company = a;
        i.position = p;
        i.seeker = seeker;
        i.time = System.currentTimeMillis();
        invitations.add(i);
        return ok(null);
    }

    // One rating per application, by its seeker, once invited to the interview; each score 1 to 5.
    private synchronized Object comment(StubServer.Req r) {
        Accounts.Account a = s.accounts.of(r);
        if (a == null) {
            return relogin();
        }
        Positions.Delivery d = delivery(r.p("deliver_id"));
        if (d == null || d.seeker != a) {
            return fail("投递记录不存在");
        }
        if (!d.status.equals("3") && !d.status.equals("5")) {
            return fail("面试后才能评价");
        }
        Progress g = of(d);
        if (g.comment != null) {
            return fail("已评价过本次面试");
        }
        float[] scores = {score(r.p("comment_dis_score")), score(r.p("comment_inv_score")), score(r.p("comment_hr_score"))};
        for (float f : scores) {
            if (f < 1 || f > 5) {
                return fail("请为每一项打分");
            }
        }
        Comment c = new Comment();
        c.id = String.valueOf(comments.size() + 1);
        c.delivery = d;
        c.companyId = Positions.companyId(d.position.owner);
        c.positionId = d.position.id;
        c.disScore = scores[0];
        c.invScore = scores[1];
        c.hrScore = scores[2];
        c.content = r.p("comment_content").trim();
        c.time = System.currentTimeMillis();
        comments.add(c);
        g.comment = c;
        return ok(null);
    }

    /** The ratings of a company's interviews (by company id), newest first: for its reviews tab. */
    synchronized List<Comment> comments(String companyId) {
        return StubServer.newest(comments, c -> c.companyId.equals(companyId));
    }

    private synchronized Progress of(Positions.Delivery d) {
        return progress.computeIfAbsent(d, k -> new Progress());
    }

    private Positions.Delivery delivery(String id) {
        synchronized (s.positions) {
            for (Positions.Delivery d : s.positions.deliveries) {
                if (d.id.equals(id)) {
                    return d;
                }
            }
        }
        return null;
    }

    // The seeker's applications, newest first: status "1" all of them, "3" the interviews (also
    // those passed), else that status.
    List<Positions.Delivery> mine(Accounts.Account a, String status) {
        synchronized (s.positions) {
            return StubServer.newest(s.positions.deliveries,
                    d -> d.seeker == a && (status.equals("1") || d.status.equals(status) || status.equals("3") && d.status.equals("5")));
        }
    }

    // The application the seeker sent to the invited position since the invitation, or null.
    private Positions.Delivery applied(Invitation i) {
        synchronized (s.positions) {
            for (Positions.Delivery d : s.positions.deliveries) {
                if (d.seeker == i.seeker && d.position == i.position && d.time >= i.time) {
                    return d;
                }
            }
        }
        return null;
    }

    private synchronized List<Invitation> newest(java.util.function.Predicate<Invitation> keep) {
        return StubServer.newest(invitations, keep);
    }

    private static long parse(String v) {
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static float score(String v) {
        try {
            return Float.parseFloat(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String rankName(Resumes.Resume m) {
        return m.rank.equals("1") ? "退役士兵" : m.rank.equals("2") ? "退役士官" : m.rank.equals("3") ? "自主择业干部" : "";
    }

    // The company's type by name (the profile may hold its index or its name).
    private String companyType(Accounts.Account a) {
        return s.positions.classifyName("6", Positions.co(a, "company_type"));
    }

    private String companyAddress(Accounts.Account a) {
        return s.positions.location(a) + Positions.co(a, "address");
    }

    private static String seconds(long t) {
        return t == 0 ? "" : String.valueOf(t / 1000);
    }
}
