/*
 * Keeps résumés and ID cards in memory maps keyed by account id: seeker turns a request into its
 * account, answers with relogin when there is none, and otherwise hands the handler that account's
 * résumé, which of creates empty on first use. A card goes from "1" to "3" or "-1" only through
 * stub/review, submitCard accepts a new submission only when there is no card or it was refused,
 * and only an approved card shows its images and index.
 */
package stubserver;

// Stands in for the backend's job-seeker résumés: the base information (personal/account/
// getUserBaseInfo, setUserBaseInfo), the job intention (personal/resume/getUserResume,
// setUserResume), the summary (getResumeInfo) and whether companies may see the résumé
// (setResumeStatus); the user centre's summary (getUserCenterInfo); the ID-card verification
// (uploadCardImage, submitCard, getCheckStatus, getCardImages) with the platform's review, which
// a stub-only endpoint stands in for; and the app config of the about page (common/appConfig).

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.relogin;

class Resumes {

    /**
     * One job seeker's résumé, in clear fields (the company side reads them through of/byId/list).
     * Codes as the app sends them: sex "男"/"女"; rank "1" 士兵, "2" 士官, "3" 干部; is_marry "0"/"1";
     * education, work_time, money: the index in classify list 2, 1, 3; sector: a child index of the
     * sector list; work_status "1".."4"; regions by id ("0" none).
     */
    static class Resume {
        String id;
        Accounts.Account owner;
        // Base information; height "-1" until the first fill.
        String photo = "";
        String name = "";
        String nation = "";
        String sex = "";
        String height = "-1";
        String rank = "";
        String activeStart = "";
        String activeEnd = "";
        String bornTime = "";
        String isMarry = "";
        String phone = "";
        String province = "0";
        String city = "0";
        String district = "0";
        String education = "";
        String workTime = "";
        // Job intention.
        String resumeName = "";
        String sector = "";
        String money = "";
        String workStatus = "";
        String wantProvince = "0";
        String wantCity = "0";
        String wantDistrict = "0";
        // "1" companies may find it, "0" hidden.
        String isVisible = "1";
        long updated = System.currentTimeMillis();

        boolean filled() {
            return !height.equals("-1");
        }
    }

    /** A submitted ID card and its review. */
    static class Card {
        String index;
        String face;
        String back;
        String name;
        String number;
        String validity;
        String endDate;
        String endDateType;
        // "1" waiting for review, "-1" refused (reason), "3" approved.
        String status = "1";
        String reason = "";
        long submitTime;
        long passTime;
    }

    static final String[] WORK_STATUS = {"离职-随时到岗", "在职-月内到岗", "在职-考虑机会", "在职-暂不考虑"};
    static final String[] RANKS = {"士兵", "士官", "干部"};

    private final StubServer s;
    // By account id.
    private final Map<String, Resume> byAccount = new LinkedHashMap<>();
    // ID cards by account id.
    private final Map<String, Card> cards = new LinkedHashMap<>();
    private int nextId = 1;

    Resumes(StubServer s) {
        this.s = s;
        s.on("app.php?c=personal/account/getUserBaseInfo", r -> seeker(r, this::baseInfo));
        s.on("app.php?c=personal/account/setUserBaseInfo", r -> seeker(r, m -> setBaseInfo(m, r)));
        s.on("app.php?c=personal/resume/getUserResume", r -> seeker(r, this::intention));
        s.on("app.php?c=personal/resume/setUserResume", r -> seeker(r, m -> setIntention(m, r)));
        s.on("app.php?c=personal/resume/getResumeInfo", r -> seeker(r, this::info));
        s.on("app.php?c=personal/resume/setResumeStatus", r -> seeker(r, m -> {
            m.isVisible = m.isVisible.equals("1") ? "0" : "1";
            return ok(map("is_visible", m.isVisible));
        }));
        s.on("app.php?c=personal/account/getUserCenterInfo", r -> seeker(r, this::centre));
        s.on("app.php?c=personal/identity_card/uploadCardImage", r -> r.files.isEmpty() ? fail("请选择图片") : ok(s.uploads.store(r.files.values().iterator().next())));
        s.on("app.php?c=personal/identity_card/submitCard", r -> seeker(r, m -> submitCard(m, r)));
        s.on("app.php?c=personal/identity_card/getCheckStatus", r -> seeker(r, m -> {
            Card c = card(m);
            return c == null ? fail("尚未提交实名认证") : ok(map("card_status", c.status, "card_submit_time", String.valueOf(c.submitTime),
                    "card_pass_time", c.passTime == 0 ? "" : String.valueOf(c.passTime), "card_refuse_reason", c.reason));
        }));
        s.on("app.php?c=common/getCardImages", r -> seeker(r, m -> {
            Card c = card(m);
            return c == null || !c.status.equals("3") ? fail("尚未通过实名认证")
                    : ok(map("face", c.face, "back", c.back, "card_id", c.number, "card_name", c.name, "end_date", c.endDate));
        }));
        // Stub-only: the platform's reviewer passes (result=pass) or refuses (result=refuse, reason) the card of a phone.
        s.on("stub/review", this::review);
        s.settings.putIfAbsent("company_name", "退役军人就业服务平台");
        s.settings.putIfAbsent("service_phone", "400-800-8000");
        s.settings.putIfAbsent("company_address", "北京市海淀区");
        s.settings.putIfAbsent("copyright", "Copyright © 退役军人就业服务平台");
        s.on("app.php?c=common/appConfig", r -> map("platform_logo", s.settings.get("platform_logo"),
                "company_name", s.settings.get("company_name"), "service_phone", s.settings.get("service_phone"),
                "company_address", s.settings.get("company_address"), "copyright", s.settings.get("copyright")));
    }

    interface ResumeHandler {
        Object handle(Resume m) throws Exception;
    }

    private Object seeker(StubServer.Req r, ResumeHandler h) throws Exception {
        Accounts.Account a = s.accounts.of(r);
        return a == null ? relogin() : h.handle(of(a));
    }

    /** The account's résumé, made empty (unfilled) on first use. */
    synchronized Resume of(Accounts.Account a) {
        Resume m = byAccount.get(a.id);
        if (m == null) {
            m = new Resume();
            m.id = String.valueOf(nextId++);
            m.owner = a;
            m.phone = a.phone;
            byAccount.put(a.id, m);
        }
        return m;
    }

    /** The résumé with the id, or null. */
    synchronized Resume byId(String id) {
        for (Resume m : byAccount.values()) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        return null;
    }

    /** The filled-in résumés that companies may see, oldest first. */
    synchronized List<Resume> list() {
        List<Resume> out = new ArrayList<>();
        for (Resume m : byAccount.values()) {
            if (m.filled() && m.isVisible.equals("1")) {
                out.add(m);
            }
        }
        return out;
    }

    private Object baseInfo(Resume m) {
        return ok(map("photo", photo(m), "name", m.name, "nation", m.nation, "sex", m.sex, "height", m.height,
                "rank", m.rank, "active_start", m.activeStart, "active_end", m.activeEnd, "born_time", m.bornTime,
                "is_marry", m.isMarry, "phone", m.phone, "province", m.province, "city", m.city, "district", m.district,
                "loaction", place(m.province, m.city, m.district), "education", m.education,
                "education_name", s.data.classify("2", m.education), "work_time", m.workTime, "work_time_name", s.data.classify("1", m.workTime)));
    }

    private Object setBaseInfo(Resume m, StubServer.Req r) {
        String height = r.p("height").replaceAll("cm$", "").trim();
        if (!r.p("phone").matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        if (r.p("name").trim().isEmpty()) {
            return fail("请输入姓名");
        }
        if (!r.p("sex").equals("男") && !r.p("sex").equals("女")) {
            return fail("请设置性别");
        }
        if (!height.matches("\\d{2,3}")) {
            return fail("请填写正确的身高");
        }
        if (!r.p("rank").matches("[123]")) {
            return fail("请选择服役职务");
        }
        LocalDate start = date(r.p("active_start"));
        LocalDate end = date(r.p("active_end"));
        LocalDate born = date(r.p("born_time"));
        if (start == null || end == null || born == null) {
            return fail("请选择日期");
        }
        if (end.isBefore(start) || !born.isBefore(start)) {
            return fail("服役时间有误");
        }
        if (!r.p("is_marry").matches("[01]")) {
            return fail("请选择婚姻状况");
        }
        if (place(r.p("province"), r.p("city"), r.p("district")).isEmpty()) {
            return fail("请选择居住地");
        }
        if (s.data.classify("2", r.p("education")).isEmpty() || s.data.classify("1", r.p("work_time")).isEmpty()) {
            return fail("请选择学历和工作经验");
        }
        m.photo = r.p("photo");
        m.name = r.p("name").trim();
        m.nation = r.p("nation");
        m.sex = r.p("sex");
        m.height = height;
        m.rank = r.p("rank");
        m.activeStart = r.p("active_start");
        m.activeEnd = r.p("active_end");
        m.bornTime = r.p("born_time");
        m.isMarry = r.p("is_marry");
        m.phone = r.p("phone");
        m.province = r.p("province");
        m.city = r.p("city");
        m.district = r.p("district");
        m.education = r.p("education");
        m.workTime = r.p("work_time");
        return ok(null);
    }

    private Object intention(Resume m) {
        return ok(map("resume_name", m.resumeName, "resume_sector", m.sector, "resume_sector_name", sector(m.sector),
                "loaction", place(m.wantProvince, m.wantCity, m.wantDistrict), "province", m.wantProvince,
                "city", m.wantCity, "district", m.wantDistrict, "resume_money", m.money,
                "resume_money_name", s.data.classify("3", m.money), "work_status", m.workStatus, "is_visible", m.isVisible));
    }

    private Object setIntention(Resume m, StubServer.Req r) {
        if (!r.p("resume_id").isEmpty() && !r.p("resume_id").equals(m.id)) {
            return fail("简历不存在");
        }
        if (r.p("resume_name").trim().isEmpty()) {
            return fail("期望职位不能为空");
        }
        if (sector(r.p("resume_sector")).isEmpty()) {
            return fail("请选择期望行业");
        }
        if (place(r.p("province"), r.p("city"), r.p("district")).isEmpty()) {
            return fail("请选择工作地点");
        }
        if (s.data.classify("3", r.p("resume_money")).isEmpty()) {
            return fail("请选择期望薪资");
        }
        if (!r.p("work_status").matches("[1-4]")) {
            return fail("请选择求职状态");
        }
        m.resumeName = r.p("resume_name").trim();
        m.sector = r.p("resume_sector");
        m.wantProvince = r.p("province");
        m.wantCity = r.p("city");
        m.wantDistrict = r.p("district");
        m.money = r.p("resume_money");
        m.workStatus = r.p("work_status");
        m.updated = System.currentTimeMillis();
        return ok(null);
    }

    private Object info(Resume m) {
        return ok(map("resume_id", m.id, "photo", photo(m), "name", m.name, "height", m.height,
                "card_index", cardIndex(m), "rank", m.rank, "is_marry", m.isMarry, "sex", m.sex, "age", age(m),
                "nation", m.nation, "education_name", s.data.classify("2", m.education), "work_time_name", s.data.classify("1", m.workTime),
                "active_start", m.activeStart, "active_end", m.activeEnd, "phone", m.phone, "work_status", m.workStatus,
                "loaction", place(m.province, m.city, m.district), "resume_name", m.resumeName,
                "resume_money_name", s.data.classify("3", m.money), "resume_loaction", place(m.wantProvince, m.wantCity, m.wantDistrict),
                "resume_sector_name", sector(m.sector)));
    }

    /** "0" while the owner's ID card is not approved, else the card's index. */
    String cardIndex(Resume m) {
        Card c = card(m);
        return c != null && c.status.equals("3") ? c.index : "0";
    }

    Card card(Resume m) {
        return card(m.owner);
    }

    synchronized Card card(Accounts.Account a) {
        return cards.get(a.id);
    }

    // The user centre; card_status "1" while a card is submitted and not approved.
    private Object centre(Resume m) {
        Card c = card(m);
        String[] station = s.substations.status(m.owner);
        String status = m.workStatus.matches("[1-4]") ? WORK_STATUS[Integer.parseInt(m.workStatus) - 1] : "";
        return ok(map("photo", photo(m), "name", m.name.isEmpty() ? s.accounts.displayName(m.owner) : m.name,
                "sex", m.sex, "height", m.height, "age", age(m), "nation", m.nation, "is_marry", m.isMarry,
                "education_name", s.data.classify("2", m.education), "work_time_name", s.data.classify("1", m.workTime),
                "work_status_name", status, "card_status", c != null && !c.status.equals("3") ? "1" : "0",
                "card_index", cardIndex(m), "rank", m.rank.isEmpty() ? "0" : m.rank,
                "substation_status", station[0], "substation_index", station[1], "deliver_num", s.deliveries.mine(m.owner, "1").size(),
                "book_num", s.positions.bookmarks.getOrDefault(m.owner.id, new HashSet<>()).size(),
                "foot_num", s.talent.footprints.getOrDefault(m.owner.id, new ArrayList<>()).size()));
    }

    private synchronized Object submitCard(Resume m, StubServer.Req r) {
        Card c = card(m);
        if (c != null && !c.status.equals("-1")) {
            return fail(c.status.equals("3") ? "已通过实名认证" : "实名认证审核中");
        }
        if (!m.filled()) {
            return fail("请先完善简历信息");
        }
        if (r.p("card_name").trim().isEmpty()) {
            return fail("姓名不能为空");
        }
        if (!r.p("card_number").matches("\\d{17}[\\dXx]")) {
            return fail("请输入正确的身份证号码");
        }
        if (!s.uploads.files.containsKey(r.p("face_path")) || !s.uploads.files.containsKey(r.p("back_path"))) {
            return fail("请上传身份证正反面照片");
        }
        if (r.p("card_validity").isEmpty()) {
            return fail("有效期结束日期不能为空");
        }
        if (c == null) {
            c = new Card();
            c.index = String.valueOf(cards.size() + 1);
            cards.put(m.owner.id, c);
        }
        c.face = r.p("face_path");
        c.back = r.p("back_path");
        c.name = r.p("card_name").trim();
        c.number = r.p("card_number").toUpperCase();
        c.validity = r.p("card_validity");
        c.endDate = r.p("end_date").isEmpty() ? c.validity : r.p("end_date");
        c.endDateType = r.p("end_date_type");
        c.status = "1";
        c.reason = "";
        c.submitTime = System.currentTimeMillis() / 1000;
        c.passTime = 0;
        return ok(map("card_index", c.index));
    }

    private synchronized Object review(StubServer.Req r) {
        Accounts.Account a = s.accounts.byPhone.get(r.p("phone"));
        Card c = a == null ? null : cards.get(a.id);
        if (c == null || !c.status.equals("1")) {
            return fail("没有待审核的证件");
        }
        if (r.p("result").equals("refuse") && r.p("reason").isEmpty()) {
            return fail("请填写拒绝原因");
        }
        c.status = r.p("result").equals("pass") ? "3" : "-1";
        c.reason = c.status.equals("-1") ? r.p("reason") : "";
        c.passTime = System.currentTimeMillis() / 1000;
        return ok(map("card_status", c.status));
    }

    /** The résumé's photo, or the account's head image. */
    String photo(Resume m) {
        return !m.photo.isEmpty() ? m.photo : m.owner.pic;
    }

    /** Age in whole years from the birth date, "" before it is known. */
    String age(Resume m) {
        LocalDate born = date(m.bornTime);
        return born == null ? "" : String.valueOf(Period.between(born, LocalDate.now()).getYears());
    }

    private static LocalDate date(String s) {
        try {
            return LocalDate.parse(s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** "行业/职位" of a sector child index, "" if there is none. */
    String sector(String index) {
        for (Object o : s.data.d.sectors) {
            Map<?, ?> parent = (Map<?, ?>) o;
            for (Object c : (List<?>) parent.get("chidren")) {
                if (((Map<?, ?>) c).get("index").equals(index)) {
                    return parent.get("name") + "/" + ((Map<?, ?>) c).get("name");
                }
            }
        }
        return "";
    }

    /** The names of a province, its city and the city's district joined, "" unless all three fit. */
    String place(String province, String city, String district) {
        for (RefData.Region p : s.data.d.regions) {
            for (RefData.Region c : p.children) {
                for (RefData.Region t : c.children) {
                    if (p.id.equals(province) && c.id.equals(city) && t.id.equals(district)) {
                        return p.name + c.name + t.name;
                    }
                }
            }
        }
        return "";
    }
}
