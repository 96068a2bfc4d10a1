package stubserver;

// Stands in for the backend's talent browsing and the company page: the company home (company/
// home/appIndex: banners and news; banners are published through the stub-only stub/banner as
// the platform would), the résumé lists of the company side (company/recruit/getRecruitList with
// its filters, company/search/getSearchList with the company's search history under common/
// searchHistoryList and common/delSearchHistory), the remaining résumé-view count (company/
// account/getComNum; the platform grants views, stub/comnum stands in for that), the job seeker's
// saved positions and browsing history (personal/account/getUserFootList, type 1 and 2), and the
// job seeker's view of a company (personal/account/getComBaseInfo, getComDynamicList,
// getCommentList). Résumés are read from Resumes, positions and bookmarks from Positions, the
// company's profile, photos, video and news from Companies.

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.day;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;
import static stubserver.StubServer.relogin;

class Talent {

    private static final long DAY = 24L * 3600 * 1000;

    private final StubServer s;
    // Banners of the company home: {banner_photo, banner_type, banner_content}; activity ones apart.
    final List<Map<String, Object>> banners = new ArrayList<>();
    final List<Map<String, Object>> activityBanners = new ArrayList<>();
    // By account id: the company's search texts (latest first), its remaining résumé views, and a
    // seeker's viewed position ids (latest first).
    final Map<String, List<String>> searches = new HashMap<>();
    final Map<String, Integer> views = new HashMap<>();
    final Map<String, List<String>> footprints = new HashMap<>();

    Talent(StubServer s) {
        this.s = s;
        s.settings.putIfAbsent("resume_views", "10");
        s.on("stub/banner", r -> {
            (r.p("activity").equals("1") ? activityBanners : banners).add(0, map("banner_photo", r.p("photo"),
                    "banner_type", r.p("type"), "banner_content", r.p("content")));
            return ok(null);
        });
        s.on("stub/comnum", r -> {
            Accounts.Account a = s.accounts.byPhone.get(r.p("phone"));
            if (a == null) {
                return fail("账号不存在");
            }
            views.put(a.id, Integer.parseInt(r.p("num")));
            return ok(null);
        });
        s.on("app.php?c=company/home/appIndex", r -> ok(map("banner", banners, "activity_banner", activityBanners,
                "news", s.positions.news)));
        s.on("app.php?c=company/account/getComNum", r -> {
            Accounts.Account a = s.accounts.of(r);
            return a == null ? relogin() : ok(remaining(a));
        });
        s.on("app.php?c=company/recruit/getRecruitList", r -> {
            Accounts.Account a = s.accounts.of(r);
            if (a == null) {
                Map<String, Object> m = relogin();
                m.put("data", new ArrayList<>());
                return m;
            }
            List<Object> out = new ArrayList<>();
            for (Resumes.Resume m : page(filtered(r), r)) {
                out.add(map("user_id", m.owner.id, "photo", s.resumes.photo(m), "name", m.name,
                        "card_index", s.resumes.cardIndex(m), "rank", m.rank, "work_time_name", s.data.classify("1", m.workTime),
                        "education_time", s.data.classify("2", m.education), "resume_loaction", place(m),
                        "resume_money_name", s.data.classify("3", m.money), "show_time", day(m.updated), "resume_name", m.resumeName));
            }
            return ok(out);
        });
        s.on("app.php?c=company/search/getSearchList", r -> {
            Accounts.Account a = s.accounts.of(r);
            String txt = r.p("search_txt").trim();
            if (a == null) {
                Map<String, Object> m = relogin();
                m.put("data", new ArrayList<>());
                return m;
            }
            if (!txt.isEmpty()) {
                synchronized (searches) {
                    List<String> h = searches.computeIfAbsent(a.id, k -> new ArrayList<>());
                    h.remove(txt);
                    h.add(0, txt);
                }
            }
            List<Resumes.Resume> found = new ArrayList<>();
            for (Resumes.Resume m : filtered(r)) {
                if (!txt.isEmpty() && (m.name + m.resumeName + s.resumes.sector(m.sector)).contains(txt)) {
                    found.add(m);
                }
            }
            List<Object> out = new ArrayList<>();
            for (Resumes.Resume m : page(found, r)) {
                out.add(map("user_id", m.owner.id, "photo", s.resumes.photo(m), "name", m.name,
                        "work_time", s.data.classify("1", m.workTime), "education", s.data.classify("2", m.education),
                        "address", place(m), "resume_sector", s.resumes.sector(m.sector), "resume_money", s.data.classify("3", m.money),
                        "show_time", day(m.updated), "card_index", s.resumes.cardIndex(m), "rank", m.rank));
            }
            return ok(out);
        });
        s.on("app.php?c=common/searchHistoryList", r -> {
            Accounts.Account a = s.accounts.of(r);
            synchronized (searches) {
                return a == null ? relogin() : ok(new ArrayList<>(searches.getOrDefault(a.id, new ArrayList<>())));
            }
        });
        s.on("app.php?c=common/delSearchHistory", r -> {
            Accounts.Account a = s.accounts.of(r);
            if (a == null) {
                return relogin();
            }
            synchronized (searches) {
                searches.remove(a.id);
            }
            return ok(null);
        });

        s.on("app.php?c=personal/account/getUserFootList", this::footList);
        s.on("app.php?c=personal/account/getComBaseInfo", r -> {
            Accounts.Account a = r.p("company_id").isEmpty() ? s.accounts.of(r) : owner(r.p("company_id"));
            if (a == null || a.company == null) {
                return fail("公司不存在");
            }
            return ok(companyPage(a));
        });
        s.on("app.php?c=personal/account/getComDynamicList", r -> {
            Accounts.Account a = owner(r.p("company_id"));
            if (a == null) {
                return fail("公司不存在");
            }
            Companies.Company c = s.companies.byAccount.get(a);
            return ok(c == null ? new ArrayList<>() : new ArrayList<>(c.dynamics));
        });
        s.on("app.php?c=personal/account/getCommentList", r -> {
            Accounts.Account a = owner(r.p("company_id"));
            if (a == null) {
                return fail("公司不存在");
            }
            List<Map<String, Object>> list = comments(a);
            return ok(map("avg_all_score", average(list, "comment_avg_score"), "avg_comment_dis_score", average(list, "comment_dis_score"),
                    "avg_comment_inv_score", average(list, "comment_inv_score"), "avg_comment_hr_score", average(list, "comment_hr_score"),
                    "list", list));
        });
    }

    /** The company's remaining résumé views. */
    synchronized int remaining(Accounts.Account a) {
        return views.computeIfAbsent(a.id, k -> Integer.parseInt(s.settings.get("resume_views")));
    }

    /** A company opened a résumé: one view fewer. */
    synchronized void view(Accounts.Account a) {
        views.put(a.id, Math.max(0, remaining(a) - 1));
    }

    /** Records that a signed-in seeker (a not null) opened a position: it goes to the top of the browsing history. */
    synchronized void foot(Accounts.Account a, Positions.Position p) {
        if (a == null) {
            return;
        }
        List<String> f = footprints.computeIfAbsent(a.id, k -> new ArrayList<>());
        f.remove(p.id);
        f.add(0, p.id);
    }

    // The comments on a company's interviews, each {photo, user_name, position_name, comment_content,
    // comment_time (seconds), comment_avg_score, comment_dis_score, comment_inv_score, comment_hr_score}.
    private List<Map<String, Object>> comments(Accounts.Account company) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Deliveries.Comment c : s.deliveries.comments(Positions.companyId(company))) {
            Accounts.Account u = c.delivery.seeker;
            out.add(map("photo", u.pic, "user_name", s.accounts.displayName(u), "position_name", c.delivery.position.name,
                    "comment_content", c.content, "comment_time", String.valueOf(c.time / 1000),
                    "comment_avg_score", c.average(), "comment_dis_score", c.disScore, "comment_inv_score", c.invScore,
                    "comment_hr_score", c.hrScore));
        }
        return out;
    }

    // The mean of a score over the comments with one decimal, "0" for none.
    private static String average(List<Map<String, Object>> list, String key) {
        double sum = 0;
        for (Map<String, Object> m : list) {
            sum += Double.parseDouble(String.valueOf(m.get(key)));
        }
        return list.isEmpty() ? "0" : String.format("%.1f", sum / list.size());
    }

    // Type 1: bookmarked positions (newest position first); type 2: browsed positions, latest first.
    private Object footList(StubServer.Req r) {
        Accounts.Account a = s.accounts.of(r);
        if (a == null) {
            Map<String, Object> m = relogin();
            m.put("data", new ArrayList<>());
            return m;
        }
        List<Positions.Position> list = new ArrayList<>();
        if (r.p("type").equals("1")) {
            for (Positions.Position p : s.positions.positions) {
                if (s.positions.bookmarks.getOrDefault(a.id, Collections.emptySet()).contains(p.id)) {
                    list.add(0, p);
                }
            }
        } else if (r.p("type").equals("2")) {
            synchronized (this) {
                for (String id : footprints.getOrDefault(a.id, new ArrayList<>())) {
                    list.add(s.positions.find(id));
                }
            }
        } else {
            return fail("类型错误");
        }
        List<Object> out = new ArrayList<>();
        for (Positions.Position p : page(list, r)) {
            Accounts.Account o = p.owner;
            boolean delivered = false;
            for (Positions.Delivery d : s.positions.deliveries) {
                delivered |= d.seeker == a && d.position == p;
            }
            out.add(map("position_id", p.id, "company_id", Positions.companyId(o), "company_logo", Positions.co(o, "company_logo"),
                    "position_name", p.name, "company_name", Positions.co(o, "company_name"),
                    "company_type_name", s.positions.classifyName("6", Positions.co(o, "company_type")),
                    "show_location", s.data.regionName(Positions.co(o, "city"), true) + s.data.regionName(Positions.co(o, "district"), true),
                    "schooling_name", s.positions.classifyName("2", p.schooling), "work_age_limit_name", s.positions.classifyName("1", p.workAge),
                    "salary_name", s.positions.classifyName("3", p.salary), "status", delivered ? "1" : "0", "show_time", day(p.created)));
        }
        return ok(out);
    }

    // The company page: Companies' profile with its photos and video (an account with a company
    // summary has a saved profile).
    private Map<String, Object> companyPage(Accounts.Account a) {
        Companies.Company c = s.companies.byAccount.get(a);
        return map("company_id", c.id, "company_name", c.name, "company_logo", c.logo,
                "company_type_name", s.data.classify("6", c.type), "company_sector_name", s.data.classify("4", c.sector),
                "person_num_name", s.data.classify("7", c.personNum), "company_introduce", c.introduce, "company_url", c.url,
                "company_latitude", c.lat, "company_longitude", c.lng,
                "loaction", s.resumes.place(c.province, c.city, c.district) + c.address,
                "company_img", String.join(",", c.images), "video_url", c.video.isEmpty() ? "" : s.baseUrl() + c.video);
    }

    /** The account whose company has this id, or null. */
    private Accounts.Account owner(String companyId) {
        Companies.Company c = s.companies.byId(companyId);
        return c == null ? null : c.account;
    }

    // Visible filled résumés, newest first, with the company side's filters: rank, work time and
    // education (classify 1 and 2 indexes; an entry named "不限" keeps all), city ("0" or empty for
    // all) or district of the wanted place, sector, and time_type (1 a month, 2 a week, 3 three days,
    // 4 a day) by the résumé's last change.
    private List<Resumes.Resume> filtered(StubServer.Req r) {
        String city = r.p("city").equals("0") ? "" : r.p("city");
        String time = r.p("time_type");
        long days = time.equals("1") ? 30 : time.equals("2") ? 7 : time.equals("3") ? 3 : time.equals("4") ? 1 : 0;
        long now = System.currentTimeMillis();
        List<Resumes.Resume> out = new ArrayList<>();
        for (Resumes.Resume m : s.resumes.list()) {
            if (matches(r.p("rank"), m.rank, null) && matches(r.p("work_time"), m.workTime, "1")
                    && matches(r.p("education"), m.education, "2") && matches(r.p("resume_sector"), m.sector, null)
                    && (city.isEmpty() || city.equals(m.wantCity)) && matches(r.p("district"), m.wantDistrict, null)
                    && (days == 0 || now - m.updated < days * DAY)) {
                out.add(m);
            }
        }
        out.sort((x, y) -> Long.compare(y.updated, x.updated));
        return out;
    }

    private boolean matches(String wanted, String value, String classifyType) {
        return wanted.isEmpty() || wanted.equals(value) || classifyType != null && s.data.classify(classifyType, wanted).equals("不限");
    }

    // The wanted city and district by name.
    private String place(Resumes.Resume m) {
        return s.data.regionName(m.wantCity, true) + s.data.regionName(m.wantDistrict, true);
    }
}
