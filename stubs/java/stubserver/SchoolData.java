// Stand-in for the school's backend: the records of the replacement server (SchoolServer), held in
// memory and seeded from stubs/server-data.json (same field names).
package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Holds the stub server's records as in-memory lists, filled by load from a JSON file through
 * Gson, which also turns each stored file's base64 (or else its text, as UTF-8) into bytes. The
 * lookups scan a list in order, return the first match, and give null when nothing matches. nextId
 * hands out ids as strings counting up from 1000.
 */
class SchoolData {
    static class User {
        String id, phone, password, nickName, roleCode, avatarFileId, schoolId, wechat, dingtalk;
        List<String> classIds = new ArrayList<>();
    }

    /** A school (no parent; inviteCode, approverId), a grade (parent: the school) or a class (classNum). */
    static class Depart {
        String id, parentId, name, inviteCode, approverId, classNum, courseCategoryId, createBy, scheduleFileId;
    }

    static class Category {
        String id, name;
    }

    static class Course {
        String id, categoryId, gradeId, title, teacherId;
        boolean recommend;
    }

    /** type 0 video, 1 audio. */
    static class Chapter {
        String id, courseId, title, text, videoId;
        int type;
        List<String> fileIds = new ArrayList<>();
    }

    /** A url starting with "/" is a page of this server. */
    static class Banner {
        String name, url, coverFileId;
    }

    static class Live {
        String schoolId, title, detail, coverFileId, playStream, pushStream;
    }

    static class Level {
        int type;
        String typeName;
    }

    /** Seeded with text or base64 content; a path is one more address it is served under. */
    static class StoredFile {
        String id, name, path, text, base64;
        int type;
        transient byte[] bytes;
    }

    static class Leave {
        String id, userId, userName, reason, fileIds;
        int type, state;
        long startTime, endTime, createTime;
    }

    static class Repair {
        String id, userId, location, device, detail, fileIds;
        int state;
        long createTime;
    }

    static class Sign {
        String userId, location, remark;
        int type;
        double latitude, longitude;
        long createTime;
    }

    static class Msg {
        String id, title, msgAbstract, msgContent, createBy, busType, busId, fileIds, departIds;
        int msgCategory, sign, level;
        long createTime;
        List<String> receivers;
        Set<String> readers = new HashSet<>();
        Map<String, String> signs = new HashMap<>();
    }

    static class Comment {
        String chapterId, userId, content;
        long createTime;
    }

    /** A class file (departId) or a bag file (ownerId); no fileId means a folder. */
    static class Entry {
        String id, departId, ownerId, parentId, name, fileId, createBy;
        long createTime;
    }

    static class ClockRule {
        String startTime, endTime;
    }

    List<User> users = new ArrayList<>();
    List<Depart> departs = new ArrayList<>();
    List<Category> categories = new ArrayList<>();
    List<Course> courses = new ArrayList<>();
    List<Chapter> chapters = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    List<Live> lives = new ArrayList<>();
    List<Level> levels = new ArrayList<>();
    List<StoredFile> files = new ArrayList<>();
    List<Leave> leaves = new ArrayList<>();
    List<Repair> repairs = new ArrayList<>();
    List<Sign> signs = new ArrayList<>();
    List<Msg> messages = new ArrayList<>();
    List<Comment> comments = new ArrayList<>();
    List<Entry> entries = new ArrayList<>();
    ClockRule clockRule;
    /** Seeded sessions: token to user id. */
    Map<String, String> tokens = new HashMap<>();
    private int seq = 1000;

    static SchoolData load(String path) throws IOException {
        SchoolData data;
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(path)), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, SchoolData.class);
        }
        for (StoredFile f : data.files) {
            f.bytes = f.base64 != null ? Base64.getDecoder().decode(f.base64) : f.text.getBytes(StandardCharsets.UTF_8);
        }
        return data;
    }

    String nextId() {
        return String.valueOf(seq++);
    }

    static <T> T find(List<T> list, Predicate<T> p) {
        for (T t : list) {
            if (p.test(t)) return t;
        }
        return null;
    }

    User user(String id) {
        return find(users, u -> u.id.equals(id));
    }

    Depart depart(String id) {
        return find(departs, x -> x.id.equals(id));
    }

    StoredFile file(String id) {
        return find(files, f -> f.id.equals(id));
    }

    StoredFile fileAt(String path) {
        return find(files, f -> path.equals(f.path));
    }
}
