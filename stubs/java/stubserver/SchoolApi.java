// Stand-in for the school's backend: the endpoints of net/IRetrofit.java (paths under app/teacher/),
// each answer computed from the request and the store (SchoolData).
package stubserver;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubserver.SchoolData.Chapter;
import stubserver.SchoolData.Comment;
import stubserver.SchoolData.Course;
import stubserver.SchoolData.Depart;
import stubserver.SchoolData.Entry;
import stubserver.SchoolData.Leave;
import stubserver.SchoolData.Msg;
import stubserver.SchoolData.Repair;
import stubserver.SchoolData.Sign;
import stubserver.SchoolData.StoredFile;
import stubserver.SchoolData.User;
import stubserver.SchoolServer.Fail;
import stubserver.SchoolServer.Part;
import stubserver.SchoolServer.Req;

import static stubserver.SchoolData.find;

/**
 * An in-memory imitation of the school backend. routes() maps each endpoint path to a handler.
 * Each handler reads its request, checks the session through me() where it needs one, then reads
 * or changes the shared SchoolData store. It returns the answer's data or throws Fail with a
 * message and sometimes a code. SMS codes, IM tokens, pending WeChat and DingTalk codes, likes and
 * collections live only in this object's own maps.
 */
class SchoolApi {
    interface Handler {
        Object handle(Req r);
    }

    static final int NOT_REGISTERED = 41006;
    // Days run in UTC+8, as the app's DateUtil has them.
    private static final long HOUR = 3600_000L, DAY = 24 * HOUR, ZONE = 8 * HOUR;
    private static final String[] LEAVE_STATES = {"待审批", "已同意", "已拒绝"};
    private static final String[] REPAIR_STATES = {"", "待处理", "已处理", "已关闭"};
    private static final String[] SIGN_STATES = {"未打卡", "正常", "迟到", "早退", "外勤"};

    final SchoolData data;
    final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    private final String fileUrl;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> imTokens = new HashMap<>();
    // WeChat/DingTalk codes that answered 41006, and their login type
    private final Map<String, Integer> authCodes = new HashMap<>();
    // "userId/chapterId"
    private final Set<String> likes = new HashSet<>();
    private final Set<String> collects = new LinkedHashSet<>();
    private final Random random = new SecureRandom();

    /**
     * Seeded records without a time get past times spaced by their position, so newest() matches
     * file order. With three messages, the first gets now minus 3 hours and the last now minus 1
     * hour. Repairs are spaced by days instead.
     */
    SchoolApi(SchoolData data, String fileUrl) {
        this.data = data;
        this.fileUrl = fileUrl;
        // Seeded records without a time get one in the past hours, in file order.
        long now = now();
        for (int i = 0; i < data.messages.size(); i++) {
            Msg m = data.messages.get(i);
            if (m.createTime == 0) m.createTime = now - (data.messages.size() - i) * HOUR;
            if (m.receivers == null) m.receivers = receivers(data.user(m.createBy), m.departIds);
        }
        for (int i = 0; i < data.leaves.size(); i++) {
            if (data.leaves.get(i).createTime == 0) data.leaves.get(i).createTime = now - (data.leaves.size() - i) * HOUR;
        }
        for (int i = 0; i < data.repairs.size(); i++) {
            if (data.repairs.get(i).createTime == 0) data.repairs.get(i).createTime = now - (data.repairs.size() - i) * DAY;
        }
    }

    Map<String, Handler> routes() {
        Map<String, Handler> m = new HashMap<>();
        m.put("user/register", this::register);
        m.put("user/login", this::login);
        m.put("user/joinSchool", this::joinSchool);
        m.put("user/join", this::joinClass);
        m.put("user/getDeptClass", this::classList);
        m.put("user/sms", this::sms);
        m.put("user/forget", this::forgetPwd);
        m.put("user/setPwd", r -> {
            me(r).password = r.s("password");
            return null;
        });
        m.put("user/checkPwd", r -> me(r).password == null ? 0 : 1);
        m.put("user/modifyAccountType", r -> {
            me(r).roleCode = r.s("roleCode");
            return null;
        });
        m.put("user/modifyPhone", this::changePhone);
        m.put("user/modifyHeadImg", r -> {
            me(r).avatarFileId = file(r.s("headImgFileId")).id;
            return null;
        });
        m.put("user/modifyNickName", r -> {
            me(r).nickName = r.s("nickName");
            return null;
        });
        m.put("user/modifyPwd", this::changePwd);
        m.put("user/info", r -> userInfo(me(r)));
        m.put("user/logout", r -> {
            me(r);
            data.tokens.remove(r.token);
            return null;
        });
        m.put("user/addressBook", this::contacts);
        m.put("leave/apply", this::leaveApply);
        m.put("leave/list", this::leaveList);
        m.put("leave/info", r -> leaveView(leave(me(r), r.s("leaveId"))));
        m.put("leave/approve", this::leaveApprove);
        m.put("sign/rule", this::clockRule);
        m.put("sign/add", this::clock);
        m.put("sign/list", this::clockRecord);
        m.put("repair/add", this::repairAdd);
        m.put("repair/list", this::repairList);
        m.put("class/classinfo", this::createParam);
        m.put("class/createclass", this::createClass);
        m.put("class/list", this::classFiles);
        m.put("class/createfile", r -> addEntry(r, me(r), member(me(r), r.s("departId")), null));
        m.put("class/getSchedule", this::getSchedule);
        m.put("class/createSchedule", this::setSchedule);
        m.put("backpack/backpacklist", this::bagFiles);
        m.put("backpack/backpack", r -> addEntry(r, me(r), null, me(r).id));
        m.put("backpack/savetobackpack", this::saveToBag);
        m.put("announcement/list", this::msgList);
        m.put("announcement/myList", this::msgSentList);
        m.put("announcement/read", r -> {
            received(r.s("announcementId"), me(r)).readers.add(me(r).id);
            return null;
        });
        m.put("announcement/sign", this::msgSign);
        m.put("announcement/levellist", r -> {
            me(r);
            return list(data.levels, l -> map("type", l.type, "typeName", l.typeName));
        });
        m.put("announcement/departlist", this::msgTargets);
        m.put("announcement/send", this::publish);
        m.put("announcement/noreaduser", r -> page(r, unread(sent(r.s("announcementId"), me(r))), id -> imUser(data.user(id))));
        m.put("announcement/remind", this::remind);
        m.put("course/categoryList", r -> {
            me(r);
            return list(data.categories, c -> map("courseCategoryId", c.id, "name", c.name));
        });
        m.put("course/list", this::courses);
        m.put("video/mycollect", this::collections);
        m.put("video/chapterInfo", this::chapterInfo);
        m.put("video/like", r -> toggle(likes, r));
        m.put("video/collect", r -> toggle(collects, r));
        m.put("video/comment", this::comment);
        m.put("video/commentlist", this::comments);
        m.put("file/upload", r -> fileInfo(store(r, me(r)).get(0)));
        m.put("file/saveMulti", r -> list(store(r, me(r)), this::fileInfo));
        m.put("schoollive/info", this::lives);
        m.put("banner/list", this::banners);
        m.put("im/getToken", r -> imTokens.computeIfAbsent(me(r).id, k -> UUID.randomUUID().toString()));
        m.put("im/info", this::imInfo);
        return m;
    }

    // ---- users, sessions, SMS codes

    /** The user of the request's X-Access-Token. */
    private User me(Req r) {
        User u = r.token == null ? null : data.user(data.tokens.get(r.token));
        if (u == null) throw new Fail("登录已失效, 请重新登录", 401);
        return u;
    }

    private User byPhone(String phone) {
        return find(data.users, u -> u.phone.equals(phone));
    }

    /** type 0 login, 1 register, 2 forgotten password, 3 new phone. */
    private Object sms(Req r) {
        String phone = r.s("phone");
        int type = r.i("type", 0);
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        if (type == 2 && byPhone(phone) == null) throw new Fail("该手机号未注册");
        if (type == 3 && byPhone(phone) != null) throw new Fail("该手机号已被使用");
        // %04d keeps leading zeros, so 7 becomes "0007". The code is stored per phone and purpose
        // and only printed to the server log.
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone + "/" + type, code);
        lastCodes.put(phone, code);
        System.out.println("[server] SMS code for " + phone + " (type " + type + "): " + code);
        return null;
    }

    /** A code is good once, for the phone and purpose it was sent for. */
    private boolean useCode(String phone, int type, String code) {
        // remove(key, value) deletes only on a match. A right code is therefore used up, while a
        // wrong one leaves the stored code valid for another try.
        return code != null && codes.remove(phone + "/" + type, code);
    }

    /** type 0 password, 1 SMS code, 2 WeChat code, 3 DingTalk code. */
    private Object login(Req r) {
        int type = r.i("type", 0);
        User u;
        if (type == 0) {
            u = byPhone(r.s("phone"));
            if (u == null || u.password == null || !u.password.equals(r.s("password"))) throw new Fail("手机号或密码错误");
        } else if (type == 1) {
            u = byPhone(r.s("phone"));
            if (u == null) throw new Fail("该手机号未注册", NOT_REGISTERED);
            if (!useCode(u.phone, 0, r.s("smscode"))) throw new Fail("验证码错误");
        } else {
            String code = r.s("code");
            // Type 2 matches the code against each user's wechat field; any other type matches it
            // against dingtalk. An unknown code is remembered with its type so that register can
            // bind it.
            u = find(data.users, x -> code != null && code.equals(type == 2 ? x.wechat : x.dingtalk));
            if (u == null) {
                authCodes.put(code, type);
                throw new Fail("该账号未注册", NOT_REGISTERED);
            }
        }
        return session(u, 0);
    }

    /** type 1 by SMS; 2 WeChat or DingTalk: the phone (new or not) gets the code (temporaryToken). */
    private Object register(Req r) {
        String phone = r.s("phone"), code = r.s("smscode");
        int type = r.i("type", 1);
        User u = byPhone(phone);
        if (u != null && type < 2) throw new Fail("该手机号已注册");
        // LoginByMsgFragment registers with the code it asked for to log in.
        if (!useCode(phone, 1, code) && !useCode(phone, 0, code)) throw new Fail("验证码错误");
        boolean first = u == null;
        if (first) {
            u = new User();
            u.id = data.nextId();
            u.phone = phone;
            u.password = r.s("password");
            u.roleCode = r.s("roleCode");
            // The code check only passes for numbers that sms accepted (11 digits). substring(7)
            // is therefore the last four digits: 13812345678 gives 用户5678.
            u.nickName = "用户" + phone.substring(7);
            data.users.add(u);
        }
        // type 2 binds the WeChat or DingTalk code that answered 41006 (the app sends 2 for both)
        int via = type == 2 ? authCodes.getOrDefault(r.s("temporaryToken"), 0) : 0;
        if (via == 2) u.wechat = r.s("temporaryToken");
        if (via == 3) u.dingtalk = r.s("temporaryToken");
        return session(u, first ? 1 : 0);
    }

    private Map<String, Object> session(User u, int first) {
        String token = UUID.randomUUID().toString().replace("-", "");
        data.tokens.put(token, u.id);
        return map("token", token, "bindSchool", u.schoolId == null ? 0 : 1, "first", first, "user", userInfo(u));
    }

    private Object forgetPwd(Req r) {
        User u = byPhone(r.s("phone"));
        if (u == null) throw new Fail("该手机号未注册");
        if (!useCode(u.phone, 2, r.s("smscode"))) throw new Fail("验证码错误");
        u.password = r.s("password");
        return null;
    }

    private Object changePwd(Req r) {
        User u = me(r);
        if (u.password == null || !u.password.equals(r.s("oldPassword"))) throw new Fail("原密码错误");
        u.password = r.s("password");
        return null;
    }

    private Object changePhone(Req r) {
        User u = me(r);
        String phone = r.s("newPhone");
        if (byPhone(phone) != null) throw new Fail("该手机号已被使用");
        // MineAccountVerifyFragment sends the SMS code as "password".
        if (!useCode(phone, 3, r.s("password"))) throw new Fail("验证码错误");
        u.phone = phone;
        return null;
    }

    private Object joinSchool(Req r) {
        User u = me(r);
        String code = r.s("inviteCode");
        Depart school = find(data.departs, x -> x.inviteCode != null && x.inviteCode.equals(code));
        if (school == null) throw new Fail("邀请码无效");
        u.schoolId = school.id;
        return null;
    }

    private Object joinClass(Req r) {
        User u = me(r);
        String num = r.s("classNum");
        Depart c = find(data.departs, x -> x.classNum != null && x.classNum.equals(num));
        if (c == null) throw new Fail("班级不存在");
        if (!root(c).id.equals(u.schoolId)) throw new Fail("该班级不属于您的学校");
        if (u.classIds.contains(c.id)) throw new Fail("您已在该班级中");
        u.classIds.add(c.id);
        return null;
    }

    private Object classList(Req r) {
        return list(me(r).classIds, id -> classInfo(data.depart(id)));
    }

    private Object contacts(Req r) {
        String classId = member(me(r), r.s("departId"));
        return list(filter(data.users, u -> u.classIds.contains(classId)), u -> map("userId", u.id, "userName", u.nickName,
                "userPortrait", portrait(u), "roleCode", u.roleCode));
    }

    private Object imInfo(Req r) {
        me(r);
        User u = data.user(r.s("userId"));
        if (u == null) throw new Fail("用户不存在");
        return map("userName", u.nickName, "userPortrait", portrait(u));
    }

    // ---- schools and classes

    private Depart root(Depart x) {
        return x.parentId == null ? x : root(data.depart(x.parentId));
    }

    private int depth(Depart x) {
        return x.parentId == null ? 1 : 1 + depth(data.depart(x.parentId));
    }

    private Depart school(User u) {
        Depart s = data.depart(u.schoolId);
        if (s == null) throw new Fail("请先加入学校");
        return s;
    }

    /** The class id, when the user is in that class. */
    private String member(User u, String classId) {
        if (!u.classIds.contains(classId)) throw new Fail("您不在该班级中");
        return classId;
    }

    private Object createParam(Req r) {
        Depart school = school(me(r));
        return map("tenantName", school.name,
                "departList", list(filter(data.departs, g -> school.id.equals(g.parentId)), g -> map("id", g.id, "label", g.name)),
                "courseCategoryList", list(data.categories, c -> map("id", c.id, "name", c.name)));
    }

    private Object createClass(Req r) {
        User u = me(r);
        Depart grade = data.depart(r.s("departId"));
        if (grade == null || !school(u).id.equals(grade.parentId)) throw new Fail("请选择年级");
        String name = r.s("className");
        if (name == null || name.trim().isEmpty()) throw new Fail("请输入班级名称");
        Depart c = new Depart();
        c.id = data.nextId();
        c.parentId = grade.id;
        c.name = name;
        c.courseCategoryId = r.s("courseCategory");
        c.createBy = u.id;
        // Draws six-digit numbers from 100000 to 999999 until no depart already uses the number.
        do {
            c.classNum = String.valueOf(100000 + random.nextInt(900000));
        } while (find(data.departs, x -> c.classNum.equals(x.classNum)) != null);
        data.departs.add(c);
        u.classIds.add(c.id);
        String nickName = r.s("nickName");
        if (nickName != null && !nickName.isEmpty()) u.nickName = nickName;
        return classInfo(c);
    }

    private Map<String, Object> classInfo(Depart c) {
        return map("id", c.id, "parentId", c.parentId, "departName", c.name, "classNum", c.classNum,
                "createName", name(c.createBy),
                "teacherCount", filter(data.users, u -> u.classIds.contains(c.id) && "teacher".equals(u.roleCode)).size(),
                "studentCount", filter(data.users, u -> u.classIds.contains(c.id) && "student".equals(u.roleCode)).size());
    }

    private Object getSchedule(Req r) {
        me(r);
        Depart c = data.depart(r.s("departId"));
        if (c == null || c.classNum == null) throw new Fail("班级不存在");
        return c.scheduleFileId == null ? "" : path(data.file(c.scheduleFileId));
    }

    private Object setSchedule(Req r) {
        data.depart(member(me(r), r.s("departId"))).scheduleFileId = file(r.s("fileId")).id;
        return null;
    }

    // ---- class files and the bag

    private Object classFiles(Req r) {
        String classId = member(me(r), r.s("departId")), parent = r.s("parentId");
        return page(r, folderFirst(filter(data.entries, e -> classId.equals(e.departId) && Objects.equals(parent, e.parentId))),
                this::entryView);
    }

    private Object bagFiles(Req r) {
        User u = me(r);
        String parent = r.s("parentId");
        return page(r, folderFirst(filter(data.entries, e -> u.id.equals(e.ownerId) && Objects.equals(parent, e.parentId))),
                this::entryView);
    }

    private List<Entry> folderFirst(List<Entry> list) {
        // Folders (no fileId) sort first, because false orders before true. Within each group, the
        // negated time puts newer entries first.
        list.sort(Comparator.comparing((Entry e) -> e.fileId != null).thenComparing(e -> -e.createTime));
        return list;
    }

    /** A folder when the request has no fileId. */
    private Object addEntry(Req r, User u, String classId, String ownerId) {
        String name = r.s("name"), fileId = r.s("fileId");
        if (name == null || name.trim().isEmpty()) throw new Fail("请输入名称");
        Entry e = new Entry();
        e.id = data.nextId();
        e.departId = classId;
        e.ownerId = ownerId;
        e.parentId = r.s("parentId");
        e.name = name;
        e.fileId = fileId == null ? null : file(fileId).id;
        e.createBy = u.id;
        e.createTime = now();
        data.entries.add(e);
        return entryView(e);
    }

    /** Copies a class file (fileId: its entry id) into the bag; coverFlag 1 replaces one of the same name. */
    private Object saveToBag(Req r) {
        User u = me(r);
        String id = r.s("fileId"), parentId = r.s("parentId");
        Entry src = find(data.entries, e -> e.id.equals(id) && e.fileId != null && u.classIds.contains(e.departId));
        if (src == null) throw new Fail("文件不存在");
        // ClassFileOperateActivity sends the class folder: only a folder of the bag is kept.
        String parent = find(data.entries, e -> e.id.equals(parentId) && u.id.equals(e.ownerId)) == null ? null : parentId;
        Entry same = find(data.entries, e -> u.id.equals(e.ownerId) && Objects.equals(parent, e.parentId) && e.name.equals(src.name));
        if (same != null && r.i("coverFlag", 0) != 1) throw new Fail("背包中已有同名文件");
        data.entries.remove(same);
        Entry e = new Entry();
        e.id = data.nextId();
        e.ownerId = u.id;
        e.parentId = parent;
        e.name = src.name;
        e.fileId = src.fileId;
        e.createBy = src.createBy;
        e.createTime = now();
        data.entries.add(e);
        return null;
    }

    private Map<String, Object> entryView(Entry e) {
        StoredFile f = data.file(e.fileId);
        int dot = e.name.lastIndexOf('.');
        return map("id", e.id, "departId", e.departId, "directoryFlag", f == null ? 1 : 0, "parentId", e.parentId,
                "name", e.name, "fileExt", dot < 0 ? "" : e.name.substring(dot + 1), "size", f == null ? 0 : f.bytes.length,
                "sizeDisplayName", f == null ? "" : sizeText(f.bytes.length), "filePath", path(f), "createByName", name(e.createBy));
    }

    // ---- uploads

    private List<StoredFile> store(Req r, User u) {
        List<StoredFile> stored = new ArrayList<>();
        for (Part p : r.parts) {
            if (p.filename == null) continue;
            StoredFile f = new StoredFile();
            f.id = data.nextId();
            f.name = p.filename;
            f.bytes = p.bytes;
            f.type = Integer.parseInt(r.query.getOrDefault("type", "0"));
            data.files.add(f);
            stored.add(f);
        }
        if (stored.isEmpty()) throw new Fail("请选择文件");
        return stored;
    }

    private StoredFile file(String id) {
        StoredFile f = data.file(id);
        if (f == null) throw new Fail("文件不存在");
        return f;
    }

    /** Relative to the file URL (EnvConst.BASE_FILE_URL), where GET serves it. */
    private String path(StoredFile f) {
        try {
            // URLEncoder turns spaces into "+", and a literal "+" has already become %2B. The
            // replace therefore only affects spaces: "a b.pdf" gives a%20b.pdf.
            return f == null ? null : "/files/" + f.id + "/" + URLEncoder.encode(f.name, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private Map<String, Object> fileInfo(StoredFile f) {
        return map("id", f.id, "path", path(f), "fileName", f.name, "originalName", f.name, "size", String.valueOf(f.bytes.length));
    }

    /** Comma-joined ids. */
    private List<StoredFile> files(String ids) {
        List<StoredFile> list = new ArrayList<>();
        for (String id : ids == null || ids.isEmpty() ? new String[0] : ids.split(",")) {
            list.add(file(id.trim()));
        }
        return list;
    }

    // ---- leave, attendance, repair

    private Object leaveApply(Req r) {
        User u = me(r);
        Leave l = new Leave();
        l.id = data.nextId();
        l.userId = u.id;
        l.userName = r.s("userName");
        l.type = r.i("type", 1);
        l.startTime = r.l("startTime");
        l.endTime = r.l("endTime");
        l.reason = r.s("reason");
        l.fileIds = r.s("fileIds");
        l.createTime = now();
        data.leaves.add(l);
        String approver = approverOf(u);
        if (approver != null) {
            Msg m = newMsg(u, 1, l.userName + "的请假申请", l.reason, Collections.singletonList(approver));
            m.busType = "approve_leave";
            m.busId = l.id;
        }
        return null;
    }

    private Object leaveList(Req r) {
        User u = me(r);
        return page(r, newest(data.leaves, l -> l.userId.equals(u.id)), this::leaveView);
    }

    private String approverOf(User u) {
        Depart school = data.depart(u.schoolId);
        return school == null ? null : school.approverId;
    }

    /** Seen by the one who asked and by the approver. */
    private Leave leave(User u, String id) {
        Leave l = find(data.leaves, x -> x.id.equals(id));
        // && binds tighter than ||. The lookup fails when the leave is missing, or when the user
        // is neither its applicant nor the applicant's school approver.
        if (l == null || !u.id.equals(l.userId) && !u.id.equals(approverOf(data.user(l.userId)))) throw new Fail("请假记录不存在");
        return l;
    }

    private Object leaveApprove(Req r) {
        User u = me(r);
        Leave l = leave(u, r.s("leaveId"));
        int state = r.i("state", 0);
        if (!u.id.equals(approverOf(data.user(l.userId)))) throw new Fail("您无权审批该申请");
        if (l.state != 0) throw new Fail("该申请已处理");
        if (state != 1 && state != 2) throw new Fail("审批结果无效");
        l.state = state;
        return null;
    }

    private Map<String, Object> leaveView(Leave l) {
        return map("id", l.id, "userName", l.userName, "type", l.type, "state", l.state, "state_dictText", LEAVE_STATES[l.state],
                "startTime", l.startTime, "endTime", l.endTime, "reason", l.reason,
                "filePathList", list(files(l.fileIds), this::path));
    }

    /** Today's rule times. */
    private Object clockRule(Req r) {
        me(r);
        long day = dayStart(now());
        return map("startTime", day + minutes(data.clockRule.startTime), "endTime", day + minutes(data.clockRule.endTime));
    }

    /** type 0 check in, 1 check out, 2 and 3 the same out of office. */
    private Object clock(Req r) {
        Sign s = new Sign();
        s.userId = me(r).id;
        s.type = r.i("type", 0);
        s.latitude = Double.parseDouble(r.s("latitude"));
        s.longitude = Double.parseDouble(r.s("longitude"));
        s.location = r.s("location");
        s.remark = r.s("remark");
        s.createTime = now();
        data.signs.add(s);
        return null;
    }

    /** The first check-in and the last check-out of the day that holds dateTime. */
    private Object clockRecord(Req r) {
        User u = me(r);
        long day = dayStart(r.l("dateTime"));
        Sign start = null, end = null;
        for (Sign s : data.signs) {
            if (!s.userId.equals(u.id) || dayStart(s.createTime) != day) continue;
            // Odd types (1, 3) are check-outs, and the last one of the day wins. Even types (0, 2)
            // are check-ins, and only the first one found is kept.
            if (s.type % 2 == 1) {
                end = s;
            } else if (start == null) {
                start = s;
            }
        }
        return map("startSign", signView(start, true, s -> s.createTime <= day + minutes(data.clockRule.startTime)),
                "endSign", signView(end, false, s -> s.createTime >= day + minutes(data.clockRule.endTime)));
    }

    private Map<String, Object> signView(Sign s, boolean start, Predicate<Sign> onTime) {
        if (s == null) return map("createTime", "", "state", 0, "stateName", SIGN_STATES[0]);
        // Out-of-office types 2 and 3 always give state 4. Otherwise, on time gives 1, a late
        // check-in 2 and an early check-out 3. With a rule start of 08:00, a check-in at 08:05
        // fails the <= test and gives 2.
        int state = s.type >= 2 ? 4 : onTime.test(s) ? 1 : start ? 2 : 3;
        return map("createTime", String.valueOf(s.createTime), "location", s.location, "type", s.type,
                "state", state, "stateName", SIGN_STATES[state]);
    }

    private Object repairAdd(Req r) {
        Repair x = new Repair();
        x.id = data.nextId();
        x.userId = me(r).id;
        x.location = r.s("location");
        x.device = r.s("device");
        x.detail = r.s("detail");
        x.fileIds = r.s("fileIds");
        x.state = 1;
        x.createTime = now();
        data.repairs.add(x);
        return null;
    }

    private Object repairList(Req r) {
        User u = me(r);
        return page(r, newest(data.repairs, x -> x.userId.equals(u.id)), x -> map("id", x.id, "createTime", x.createTime,
                "state", x.state, "state_dictText", REPAIR_STATES[x.state], "location", x.location, "device", x.device,
                "detail", x.detail, "fileList", list(files(x.fileIds), this::fileInfo)));
    }

    // ---- messages

    private Msg newMsg(User from, int category, String title, String content, List<String> receivers) {
        Msg m = new Msg();
        m.id = data.nextId();
        m.createBy = from.id;
        m.msgCategory = category;
        m.title = title;
        m.msgContent = content;
        m.msgAbstract = content;
        m.receivers = receivers;
        m.createTime = now();
        data.messages.add(m);
        return m;
    }

    /** The teachers of the sender's school, but the sender, within any of the departs (school, grade or class). */
    private List<String> receivers(User from, String departIds) {
        List<String> ids = Arrays.asList(departIds.split(","));
        // u != from compares references. A teacher counts when any listed depart is their school,
        // or one of their classes or its ancestors, as within() walks it.
        return filter(data.users, u -> u != from && "teacher".equals(u.roleCode) && Objects.equals(from.schoolId, u.schoolId)
                && ids.stream().anyMatch(id -> within(u, id))).stream().map(u -> u.id).collect(Collectors.toList());
    }

    private boolean within(User u, String departId) {
        if (departId.equals(u.schoolId)) return true;
        for (String c : u.classIds) {
            for (Depart x = data.depart(c); x != null; x = data.depart(x.parentId)) {
                if (x.id.equals(departId)) return true;
            }
        }
        return false;
    }

    private Msg received(String id, User u) {
        Msg m = find(data.messages, x -> x.id.equals(id) && x.receivers.contains(u.id));
        if (m == null) throw new Fail("消息不存在");
        return m;
    }

    private Msg sent(String id, User u) {
        Msg m = find(data.messages, x -> x.id.equals(id) && x.createBy.equals(u.id));
        if (m == null) throw new Fail("消息不存在");
        return m;
    }

    private List<String> unread(Msg m) {
        return filter(m.receivers, id -> !m.readers.contains(id));
    }

    /** msgCategory 0 or none: all. */
    private Object msgList(Req r) {
        User u = me(r);
        int category = r.i("msgCategory", 0);
        return page(r, newest(data.messages, m -> m.receivers.contains(u.id) && (category == 0 || m.msgCategory == category)),
                m -> msgView(m, u));
    }

    private Object msgSentList(Req r) {
        User u = me(r);
        int category = r.i("msgCategory", 0);
        return page(r, newest(data.messages, m -> m.createBy.equals(u.id) && (category == 0 || m.msgCategory == category)),
                m -> msgView(m, u));
    }

    private Map<String, Object> msgView(Msg m, User u) {
        return map("id", m.id, "title", m.title, "msgAbstract", m.msgAbstract, "msgContent", m.msgContent,
                "msgCategory", String.valueOf(m.msgCategory), "createTime", String.valueOf(m.createTime),
                "createByName", name(m.createBy), "readFlag", m.readers.contains(u.id) ? "1" : "0",
                "busType", m.busType, "busId", m.busId, "sign", m.sign, "signFilePath", path(data.file(m.signs.get(u.id))),
                "readCount", m.readers.size(), "totalCount", m.receivers.size(), "imUser", imUser(data.user(m.createBy)),
                "fileList", list(files(m.fileIds), this::fileInfo));
    }

    private Object msgSign(Req r) {
        User u = me(r);
        Msg m = received(r.s("annId"), u);
        m.signs.put(u.id, file(r.s("fileId")).id);
        m.readers.add(u.id);
        return null;
    }

    /** The departs of the user's school at a level: 1 the school, 2 its grades, 3 its classes. */
    private Object msgTargets(Req r) {
        Depart school = school(me(r));
        int level = r.i("level", 1);
        return list(filter(data.departs, x -> root(x) == school && depth(x) == level), x -> map("id", x.id, "name", x.name));
    }

    private Object publish(Req r) {
        User u = me(r);
        school(u);
        String title = r.s("title"), departIds = r.s("departIds");
        if (title == null || title.trim().isEmpty()) throw new Fail("请输入标题");
        if (departIds == null || departIds.isEmpty()) throw new Fail("请选择接收群体");
        Msg m = newMsg(u, r.i("msgCategory", 1), title, r.s("msgContent"), receivers(u, departIds));
        m.msgAbstract = r.s("msgAbstract");
        m.level = r.i("level", 1);
        m.sign = r.i("sign", 0);
        m.fileIds = r.s("fileIds");
        m.departIds = departIds;
        return null;
    }

    /** Reminds the receivers who have not read it (in the server's log); answers how many. */
    private Object remind(Req r) {
        Msg m = sent(r.s("announcementId"), me(r));
        List<String> ids = unread(m);
        for (String id : ids) {
            System.out.println("[server] reminded " + name(id) + " to read \"" + m.title + "\"");
        }
        return ids.size();
    }

    // ---- lessons

    private Object courses(Req r) {
        me(r);
        boolean recommend = r.i("recommend", 0) == 1;
        String category = r.s("courseCategoryId"), grade = r.s("parentId");
        return page(r, filter(data.courses, c -> (!recommend || c.recommend) && (category == null || category.equals(c.categoryId))
                && (grade == null || grade.equals(c.gradeId))), c -> lesson(c, c.id, c.title));
    }

    private Map<String, Object> lesson(Course c, String id, String title) {
        return map("courseId", id, "courseCategoryName", find(data.categories, x -> x.id.equals(c.categoryId)).name,
                "gradeName", data.depart(c.gradeId).name, "title", title, "imUser", imUser(data.user(c.teacherId)));
    }

    private Course course(Chapter ch) {
        return find(data.courses, c -> c.id.equals(ch.courseId));
    }

    /** A chapter by its id, or by a course id (LessonFragment opens a lesson so): the course's first chapter. */
    private Chapter chapter(String id) {
        Chapter ch = find(data.chapters, x -> x.id.equals(id));
        if (ch == null) ch = find(data.chapters, x -> x.courseId.equals(id));
        if (ch == null) throw new Fail("章节不存在");
        return ch;
    }

    /** The chapters collected, latest first; courseId holds the chapter id, which opens it. */
    private Object collections(Req r) {
        String prefix = me(r).id + "/";
        List<Chapter> list = new ArrayList<>();
        for (String key : collects) {
            // LinkedHashSet keeps insertion order, and inserting each match at index 0 reverses
            // it, so the latest collection comes first.
            if (key.startsWith(prefix)) list.add(0, chapter(key.substring(prefix.length())));
        }
        return page(r, list, ch -> lesson(course(ch), ch.id, ch.title));
    }

    private Object chapterInfo(Req r) {
        Chapter ch = chapter(r.s("chapterId"));
        String key = me(r).id + "/" + ch.id;
        return map("id", ch.id, "title", ch.title, "text", ch.text, "type", ch.type, "videoId", ch.videoId,
                "token", UUID.randomUUID().toString().replace("-", ""),
                "likeFlag", likes.contains(key) ? 1 : 0, "collectFlag", collects.contains(key) ? 1 : 0,
                "imUser", imUser(data.user(course(ch).teacherId)), "fileList", list(files(String.join(",", ch.fileIds)), this::fileInfo));
    }

    /** cancelFlag 1 takes the like or collection back. */
    private Object toggle(Set<String> set, Req r) {
        String key = me(r).id + "/" + chapter(r.s("chapterId")).id;
        if (r.i("cancelFlag", 0) == 1) {
            set.remove(key);
        } else {
            set.add(key);
        }
        return null;
    }

    private Object comment(Req r) {
        User u = me(r);
        String content = r.s("content");
        if (content == null || content.trim().isEmpty()) throw new Fail("请输入评论内容");
        Comment c = new Comment();
        c.chapterId = chapter(r.s("chapterId")).id;
        c.userId = u.id;
        c.content = content;
        c.createTime = now();
        data.comments.add(c);
        return null;
    }

    private Object comments(Req r) {
        me(r);
        String id = chapter(r.s("chapterId")).id;
        return page(r, newest(data.comments, c -> c.chapterId.equals(id)), c -> map("content", c.content,
                "createTime", String.valueOf(c.createTime), "user", imUser(data.user(c.userId))));
    }

    // ---- home

    private Object banners(Req r) {
        me(r);
        return list(data.banners, b -> map("name", b.name, "url", b.url.startsWith("/") ? fileUrl + b.url : b.url,
                "coverFilePath", path(data.file(b.coverFileId))));
    }

    private Object lives(Req r) {
        User u = me(r);
        return page(r, filter(data.lives, l -> l.schoolId.equals(u.schoolId)), l -> map("title", l.title, "detail", l.detail,
                "coverFilePath", path(data.file(l.coverFileId)), "playStream", l.playStream, "pushStream", l.pushStream));
    }

    // ---- views and helpers

    private Map<String, Object> userInfo(User u) {
        Depart school = data.depart(u.schoolId);
        return map("id", u.id, "nickName", u.nickName, "phone", u.phone, "roleCode", u.roleCode,
                "avatarPath", path(data.file(u.avatarFileId)), "loginTenantName", school == null ? null : school.name,
                "bindSchool", school == null ? 0 : 1);
    }

    private Map<String, Object> imUser(User u) {
        return map("userId", u.id, "userName", u.nickName, "userPortrait", portrait(u));
    }

    /** The full address on the file host; never null: ImChatManager parses it as a Uri. */
    private String portrait(User u) {
        return u.avatarFileId == null ? "" : fileUrl + path(data.file(u.avatarFileId));
    }

    private String name(String userId) {
        User u = data.user(userId);
        return u == null ? "" : u.nickName;
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static long dayStart(long time) {
        // Shifts into UTC+8, floors to whole days and shifts back. At 17:00 UTC the UTC+8 clock
        // reads 01:00 of the next day, so the result is 16:00 UTC, that day's UTC+8 midnight.
        return Math.floorDiv(time + ZONE, DAY) * DAY - ZONE;
    }

    /** "HH:mm" as milliseconds. */
    private static long minutes(String time) {
        String[] p = time.split(":");
        return (Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1])) * 60_000L;
    }

    private static String sizeText(long n) {
        // Uses binary units with one decimal: 1536 gives 1.5KB.
        return n < 1024 ? n + "B" : n < 1024 * 1024 ? String.format("%.1fKB", n / 1024.0) : String.format("%.1fMB", n / 1048576.0);
    }

    /**
     * Arguments alternate key and value, and LinkedHashMap keeps that order. An odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static <T> List<T> filter(Collection<T> c, Predicate<T> p) {
        return c.stream().filter(p).collect(Collectors.toList());
    }

    /** Records are kept in the order they were made. */
    private static <T> List<T> newest(List<T> c, Predicate<T> p) {
        List<T> list = filter(c, p);
        Collections.reverse(list);
        return list;
    }

    private static <T> List<Object> list(Collection<T> c, Function<T, Object> view) {
        return c.stream().map(view).collect(Collectors.toList());
    }

    /** pageNo counts from 1. */
    private static <T> Map<String, Object> page(Req r, List<T> all, Function<T, Object> view) {
        // A size or page below 1 becomes 1, and pages rounds up. With 23 records at size 10, pages
        // is 3, and pageNo 3 skips 20 and returns 3 records. A page past the end gives empty
        // records.
        int size = Math.max(1, r.i("pageSize", 10)), current = Math.max(1, r.i("pageNo", 1));
        return map("records", list(all.stream().skip((long) (current - 1) * size).limit(size).collect(Collectors.toList()), view),
                "total", all.size(), "size", size, "current", current, "pages", (all.size() + size - 1) / size);
    }
}
