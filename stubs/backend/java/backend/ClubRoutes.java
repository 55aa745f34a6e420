// Part of the backend stand-in: clubs, teams, friends and chat, image upload.
package backend;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.map;

/**
 * Routes for clubs, teams, friends and chat, image upload, on the state of {@link Backend}.
 * Club, team and chat bases answer {status, msg, data} with status 200 on success.
 */
public final class ClubRoutes {

    private static final Map<Backend, ClubRoutes> INSTANCES = Collections.synchronizedMap(new IdentityHashMap<>());

    /** A club: the creator is its first member. */
    public static class Club {
        public int id;
        public String name, manifesto, location, headPhoto, license, province, city, county, createTime;
        public double longitude, latitude;
        public Backend.User creator;
        public final Set<Backend.User> members = new LinkedHashSet<>();
    }

    /** A club message to one user: type 0 a join request (status 0 pending, 1 agreed), 1 a notice. */
    static class ClubMessage {
        Backend.User to, sender;
        Club club;
        int type, status;
        String text;
    }

    /** A team: the captain is its first member; a user is in one team at most. */
    public static class Team {
        public int id;
        public String name, icon, address, declaration, createDate;
        public double longitude, latitude;
        public Backend.User captain;
        public final Set<Backend.User> members = new LinkedHashSet<>();
    }

    /** A friend request. */
    static class Apply {
        Backend.User from, to;
        int agree;
    }

    private final Backend backend;
    public final List<Club> clubs = new ArrayList<>();
    private final List<ClubMessage> messages = new ArrayList<>();
    public final List<Team> teams = new ArrayList<>();
    private final List<Apply> applies = new ArrayList<>();
    private final Map<Backend.User, Set<Backend.User>> friends = new HashMap<>();
    /** Last position each user sent (longitude, latitude). */
    private final Map<Backend.User, double[]> positions = new HashMap<>();
    private int nextId = 1;

    private ClubRoutes(Backend backend) {
        this.backend = backend;
    }

    /** The club, team and friend state of a running stand-in (for tests). */
    public static ClubRoutes of(Backend backend) {
        return INSTANCES.get(backend);
    }

    static void install(Backend b) {
        ClubRoutes s = new ClubRoutes(b);
        INSTANCES.put(b, s);
        // ---- image store ----
        b.main("/image/upload", call -> s.upload(call));
        // ---- clubs ----
        b.other("/club/create", call -> s.createClub(call));
        b.other("/club/getClubByUserId", call -> s.myClubs(call));
        b.other("/club/getNearbyClub", call -> s.nearbyClubs(call));
        b.other("/club/clubDetail", call -> s.clubDetail(call));
        b.other("/club/getClubMembers", call -> s.clubMembers(call));
        b.other("/club/joinClub", call -> s.joinClub(call));
        b.other("/club/quitClub", call -> s.quitClub(call));
        b.other("/club/updateClub", call -> s.updateClub(call));
        b.other("/club/dismissClub", call -> s.dismissClub(call));
        b.other("/clubMessage/getClubMessage", call -> s.clubMessages(call));
        b.other("/clubMessage/cleanMessageList", call -> s.cleanMessages(call));
        b.other("/clubMessage/agreeOrRefuseMessage", call -> s.answerRequest(call));
        // ---- teams ----
        b.other("/organizeTeam/createTeam", call -> s.createTeam(call));
        b.other("/organizeTeam/myTeam", call -> s.myTeam(call));
        b.other("/organizeTeam/findFriendList", call -> s.teamMembers(call));
        b.other("/organizeTeam/getNearbyTeam", call -> s.nearbyTeams(call));
        b.other("/organizeTeam/getUserPositionSave", call -> s.nearbyPeople(call));
        b.other("/organizeTeam/insertTeamUser", call -> s.insertTeamUser(call));
        b.other("/organizeTeam/batchInsertMember", call -> s.addTeamMembers(call));
        b.other("/organizeTeam/batchDeleteForIds", call -> s.removeTeamMembers(call));
        b.other("/organizeTeam/updateTeamPosition", call -> s.updateTeam(call));
        b.other("/organizeTeam/dissolutionTeam", call -> s.dissolveTeam(call));
        b.other("/organizeTeam/signOutTeamByUserId", call -> s.leaveTeam(call));
        b.other("/organizeTeam/getFriendsByTeam", call -> s.friendsWithoutTeam(call));
        // ---- friends ----
        b.other("/friend/findApply", call -> s.findApply(call));
        b.other("/friend/agree", call -> s.agree(call));
        b.other("/friend/getFriendsByClub", call -> s.friendList(call));
    }

    // ---- back office (for tests): a friend request sent from another client ----

    public synchronized void applyFriend(Backend.User from, Backend.User to) {
        Apply apply = new Apply();
        apply.from = from;
        apply.to = to;
        applies.add(apply);
    }

    /** Two users who are already friends. */
    public synchronized void befriend(Backend.User a, Backend.User b) {
        friends.computeIfAbsent(a, k -> new LinkedHashSet<>()).add(b);
        friends.computeIfAbsent(b, k -> new LinkedHashSet<>()).add(a);
    }

    public synchronized boolean areFriends(Backend.User a, Backend.User b) {
        return friends.getOrDefault(a, Collections.emptySet()).contains(b);
    }

    public synchronized Team teamOf(Backend.User user) {
        for (Team team : teams) {
            if (team.members.contains(user)) {
                return team;
            }
        }
        return null;
    }

    public synchronized Club club(String name) {
        for (Club club : clubs) {
            if (club.name.equals(name)) {
                return club;
            }
        }
        return null;
    }

    // ---- answers ----

    static Map<String, Object> ok(Object data) {
        return map("status", 200, "msg", "成功", "data", data);
    }

    static Map<String, Object> done(String text) {
        return map("status", 200, "msg", text, "data", text);
    }

    static Map<String, Object> refuse(String text) {
        return map("status", 500, "msg", text, "data", text);
    }

    private Backend.User caller(Backend.Call call, String idField) {
        Backend.User user = backend.user(call);
        return user != null ? user : backend.userById(call.param(idField));
    }

    private static double number(Backend.Call call, String name) {
        try {
            return Double.parseDouble(call.param(name));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** Great-circle distance in metres. */
    static double distance(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static <T> List<T> page(List<T> all, Backend.Call call) {
        int page = Math.max(1, (int) Math.max(1, number(call, "pageNumber")));
        int size = Double.isNaN(number(call, "pageSize")) ? 20 : (int) number(call, "pageSize");
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static String name(Backend.User user) {
        return user.nickname == null ? user.phone : user.nickname;
    }

    // ---- image store ----

    private synchronized Object upload(Backend.Call call) {
        String dir = call.param("dir");
        String name = call.param("name");
        if (dir.isEmpty() || name.isEmpty() || call.param("file").isEmpty()) {
            return Backend.fail("500", "文件不能为空");
        }
        return Backend.ok(backend.storeImage(dir + "/" + name, Base64.getDecoder().decode(call.param("file"))));
    }

    // ---- clubs ----

    private synchronized Club club(Backend.Call call, String field) {
        for (Club club : clubs) {
            if (String.valueOf(club.id).equals(call.param(field))) {
                return club;
            }
        }
        return null;
    }

    private Map<String, Object> row(Club club, int distance) {
        return map("id", club.id, "clubName", club.name, "headPhoto", club.headPhoto, "memberCount", club.members.size(),
                "active", active(club), "positionNum", distance);
    }

    /** A club's activity: its members' liveness summed. */
    private String active(Club club) {
        int active = 0;
        for (Backend.User member : club.members) {
            active += liveness(member);
        }
        return String.valueOf(active);
    }

    private int liveness(Backend.User user) {
        return EventRoutes.of(backend).liveness(user);
    }

    private synchronized Object createClub(Backend.Call call) {
        Backend.User user = caller(call, "userId");
        if (user == null) {
            return refuse("登录已过期");
        }
        if (call.param("clubName").isEmpty() || call.param("headPhoto").isEmpty() || call.param("businesslicense").isEmpty()) {
            return refuse("请完善俱乐部信息");
        }
        Club club = new Club();
        club.id = nextId++;
        club.creator = user;
        club.members.add(user);
        club.createTime = call.param("createTime");
        fill(club, call);
        clubs.add(club);
        return done("创建成功");
    }

    private void fill(Club club, Backend.Call call) {
        club.name = call.param("clubName");
        club.manifesto = call.param("clubManifestos");
        club.location = call.param("clubLocation");
        club.headPhoto = call.param("headPhoto");
        club.license = call.param("businesslicense");
        club.province = call.param("province");
        club.city = call.param("city");
        club.county = call.param("county");
        club.longitude = number(call, "longitude");
        club.latitude = number(call, "latitude");
    }

    private synchronized Object myClubs(Backend.Call call) {
        Backend.User user = caller(call, "userId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Club club : clubs) {
            if (club.members.contains(user)) {
                list.add(row(club, 0));
            }
        }
        return ok(map("clubList", list));
    }

    /** Every club, nearest first, paged; without a position none. */
    private synchronized Object nearbyClubs(Backend.Call call) {
        final double lng = number(call, "longitude");
        final double lat = number(call, "latitude");
        List<Map<String, Object>> list = new ArrayList<>();
        if (!Double.isNaN(lng) && !Double.isNaN(lat)) {
            List<Club> sorted = new ArrayList<>(clubs);
            sorted.sort(Comparator.comparingDouble(c -> distance(lng, lat, c.longitude, c.latitude)));
            for (Club club : page(sorted, call)) {
                list.add(row(club, (int) Math.round(distance(lng, lat, club.longitude, club.latitude))));
            }
        }
        return ok(map("clubList", list));
    }

    private synchronized Object clubDetail(Backend.Call call) {
        Club club = club(call, "clubId");
        if (club == null) {
            return refuse("俱乐部不存在");
        }
        Backend.User user = backend.user(call);
        return ok(Collections.singletonList(map("userId", String.valueOf(club.creator.id), "businesslicense", club.license,
                "isExits", club.members.contains(user) ? "1" : "", "headPhoto", club.headPhoto,
                "createUserHeadImg", club.creator.headImageUrl, "clubName", club.name, "city", club.city, "active", active(club),
                "createUserName", name(club.creator), "memberCount", club.members.size(), "clubManifestos", club.manifesto,
                "createTime", club.createTime)));
    }

    private synchronized Object clubMembers(Backend.Call call) {
        Club club = club(call, "clubId");
        if (club == null) {
            return refuse("俱乐部不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Backend.User member : page(new ArrayList<>(club.members), call)) {
            list.add(map("userId", String.valueOf(member.id), "userName", name(member), "userHeadImage", member.headImageUrl,
                    "liveness", String.valueOf(liveness(member))));
        }
        return ok(map("list", list));
    }

    /** userIds = the caller: a join request to the creator; other ids: the creator adds them. */
    private synchronized Object joinClub(Backend.Call call) {
        Backend.User user = caller(call, "userId");
        Club club = club(call, "clubId");
        if (user == null || club == null) {
            return refuse("俱乐部不存在");
        }
        if (call.param("userIds").equals(String.valueOf(user.id))) {
            if (club.members.contains(user)) {
                return refuse("您已是俱乐部成员");
            }
            for (ClubMessage m : messages) {
                if (m.type == 0 && m.status == 0 && m.sender == user && m.club == club) {
                    return refuse("已申请，请等待审核");
                }
            }
            ClubMessage message = new ClubMessage();
            message.to = club.creator;
            message.sender = user;
            message.club = club;
            message.text = name(user) + "申请加入" + club.name;
            messages.add(message);
            return done("申请已发送");
        }
        if (club.creator != user) {
            return refuse("只有创建者可以添加成员");
        }
        for (String id : call.param("userIds").split(",")) {
            Backend.User member = backend.userById(id.trim());
            if (member != null) {
                club.members.add(member);
            }
        }
        return done("添加成功");
    }

    /** userIds = the caller: leave (not the creator); other ids: the creator removes them. */
    private synchronized Object quitClub(Backend.Call call) {
        Backend.User user = caller(call, "userId");
        Club club = club(call, "clubId");
        if (user == null || club == null) {
            return refuse("俱乐部不存在");
        }
        if (call.param("userIds").equals(String.valueOf(user.id))) {
            if (club.creator == user) {
                return refuse("创建者不能退出，请解散俱乐部");
            }
            club.members.remove(user);
            return done("退出成功");
        }
        if (club.creator != user) {
            return refuse("只有创建者可以移除成员");
        }
        for (String id : call.param("userIds").split(",")) {
            Backend.User member = backend.userById(id.trim());
            if (member != null && member != club.creator) {
                club.members.remove(member);
            }
        }
        return done("移除成功");
    }

    private synchronized Object updateClub(Backend.Call call) {
        Backend.User user = caller(call, "userId");
        Club club = club(call, "id");
        if (club == null || club.creator != user) {
            return refuse("只有创建者可以修改");
        }
        fill(club, call);
        return done("修改成功");
    }

    private synchronized Object dismissClub(Backend.Call call) {
        Club club = club(call, "clubId");
        if (club == null || club.creator != backend.user(call)) {
            return refuse("只有创建者可以解散");
        }
        clubs.remove(club);
        messages.removeIf(m -> m.club == club);
        return done("解散成功");
    }

    private synchronized Object clubMessages(Backend.Call call) {
        Backend.User user = caller(call, "userId");
        List<Map<String, Object>> list = new ArrayList<>();
        List<ClubMessage> mine = new ArrayList<>();
        for (ClubMessage m : messages) {
            if (m.to == user) {
                mine.add(0, m);
            }
        }
        for (ClubMessage m : page(mine, call)) {
            list.add(map("type", m.type, "status", m.status, "showMsg", m.text, "sendUserHeadImg", m.sender.headImageUrl,
                    "sendUserId", String.valueOf(m.sender.id), "clubId", String.valueOf(m.club.id)));
        }
        return ok(map("list", list));
    }

    private synchronized Object cleanMessages(Backend.Call call) {
        Backend.User user = caller(call, "userId");
        messages.removeIf(m -> m.to == user);
        return done("清除成功");
    }

    /** The creator agrees (status 1) or refuses a pending join request; agreeing adds the sender. */
    private synchronized Object answerRequest(Backend.Call call) {
        Backend.User user = caller(call, "userId");
        Club club = club(call, "clubId");
        Backend.User sender = backend.userById(call.param("sendUserId"));
        if (club == null || club.creator != user) {
            return refuse("只有创建者可以审核");
        }
        for (ClubMessage m : messages) {
            if (m.type == 0 && m.status == 0 && m.club == club && m.sender == sender) {
                m.status = "1".equals(call.param("status")) ? 1 : 2;
                if (m.status == 1) {
                    club.members.add(sender);
                }
                return done(m.status == 1 ? "已同意" : "已拒绝");
            }
        }
        return refuse("申请不存在");
    }

    // ---- teams ----

    private synchronized Team team(String id) {
        for (Team team : teams) {
            if (String.valueOf(team.id).equals(id)) {
                return team;
            }
        }
        return null;
    }

    private synchronized Object createTeam(Backend.Call call) {
        Backend.User captain = backend.userById(call.param("captainId"));
        if (captain == null || call.param("name").isEmpty()) {
            return refuse("请完善队伍信息");
        }
        if (teamOf(captain) != null) {
            return refuse("您已有队伍");
        }
        Team team = new Team();
        team.id = nextId++;
        team.captain = captain;
        team.members.add(captain);
        team.createDate = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        fill(team, call);
        teams.add(team);
        return done("创建成功");
    }

    private void fill(Team team, Backend.Call call) {
        team.name = call.param("name");
        team.icon = call.param("icon");
        team.address = call.param("address");
        team.declaration = call.param("declaration");
        team.longitude = number(call, "longitude");
        team.latitude = number(call, "latitude");
    }

    private synchronized Object myTeam(Backend.Call call) {
        Team team = teamOf(backend.userById(call.param("userId")));
        List<Map<String, Object>> list = new ArrayList<>();
        if (team != null) {
            list.add(map("id", String.valueOf(team.id), "name", team.name, "captainId", String.valueOf(team.captain.id),
                    "captainName", name(team.captain), "icon", team.icon, "address", team.address,
                    "memberNum", team.members.size(), "declaration", team.declaration, "createDate", team.createDate));
        }
        return ok(map("teamInfo", list));
    }

    private synchronized Object teamMembers(Backend.Call call) {
        Team team = team(call.param("teamId"));
        List<Map<String, Object>> list = new ArrayList<>();
        if (team != null) {
            for (Backend.User member : team.members) {
                list.add(map("captainId", String.valueOf(member.id), "nickname", name(member),
                        "headImageUrl", member.headImageUrl, "liveness", String.valueOf(liveness(member))));
            }
        }
        return ok(map("userList", list));
    }

    /** Saves the caller's position; true when the request carries one. */
    private boolean savePosition(Backend.Call call, Backend.User user) {
        double lng = number(call, "longitude");
        double lat = number(call, "latitude");
        if (user == null || Double.isNaN(lng) || Double.isNaN(lat)) {
            return false;
        }
        positions.put(user, new double[]{lng, lat});
        return true;
    }

    /** Other teams within positionNum metres. */
    private synchronized Object nearbyTeams(Backend.Call call) {
        Backend.User user = backend.userById(call.param("userId"));
        List<Map<String, Object>> list = new ArrayList<>();
        if (savePosition(call, user)) {
            double[] at = positions.get(user);
            for (Team team : teams) {
                if (!team.members.contains(user) && distance(at[0], at[1], team.longitude, team.latitude) <= number(call, "positionNum")) {
                    list.add(map("id", String.valueOf(team.id), "captainId", String.valueOf(team.captain.id), "name", team.name,
                            "icon", team.icon, "address", team.address, "memberNum", team.members.size()));
                }
            }
        }
        return ok(map("userList", list));
    }

    /** Other users whose last position is within positionNum metres. */
    private synchronized Object nearbyPeople(Backend.Call call) {
        Backend.User user = backend.userById(call.param("userId"));
        List<Map<String, Object>> list = new ArrayList<>();
        if (savePosition(call, user)) {
            double[] at = positions.get(user);
            for (Map.Entry<Backend.User, double[]> other : positions.entrySet()) {
                if (other.getKey() != user && distance(at[0], at[1], other.getValue()[0], other.getValue()[1]) <= number(call, "positionNum")) {
                    Backend.User person = other.getKey();
                    list.add(map("userId", String.valueOf(person.id), "nickname", name(person), "headImageUrl", person.headImageUrl,
                            "liveness", String.valueOf(liveness(person)), "isExistTeam", teamOf(person) == null ? 0 : 1));
                }
            }
        }
        return ok(map("list", list));
    }

    /** Apply (userId = the applicant) or invite (userId = the invited): that user must have no team. */
    private synchronized Object insertTeamUser(Backend.Call call) {
        Team team = team(call.param("teamId"));
        Backend.User user = backend.userById(call.param("userId"));
        if (team == null || user == null || !call.param("captainId").equals(String.valueOf(team.captain.id))) {
            return refuse("队伍不存在");
        }
        if (teamOf(user) != null) {
            return refuse("已在队伍中");
        }
        team.members.add(user);
        return done("加入成功");
    }

    private synchronized Object addTeamMembers(Backend.Call call) {
        Team team = team(call.param("teamId"));
        if (team == null || team.captain != backend.user(call)) {
            return refuse("只有队长可以添加成员");
        }
        for (String id : call.param("ids").split(",")) {
            Backend.User member = backend.userById(id.trim());
            if (member != null && teamOf(member) == null) {
                team.members.add(member);
            }
        }
        return done("添加成功");
    }

    private synchronized Object removeTeamMembers(Backend.Call call) {
        Team team = team(call.param("teamId"));
        if (team == null || team.captain != backend.user(call)) {
            return refuse("只有队长可以移除成员");
        }
        for (String id : call.param("ids").split(",")) {
            Backend.User member = backend.userById(id.trim());
            if (member != team.captain) {
                team.members.remove(member);
            }
        }
        return done("移除成功");
    }

    private synchronized Object updateTeam(Backend.Call call) {
        Team team = team(call.param("id"));
        if (team == null || !call.param("captainId").equals(String.valueOf(team.captain.id))) {
            return refuse("只有队长可以修改");
        }
        fill(team, call);
        return done("修改成功");
    }

    private synchronized Object dissolveTeam(Backend.Call call) {
        Team team = team(call.param("teamId"));
        if (team == null || !call.param("captainId").equals(String.valueOf(team.captain.id))) {
            return refuse("只有队长可以解散");
        }
        teams.remove(team);
        return done("解散成功");
    }

    private synchronized Object leaveTeam(Backend.Call call) {
        Backend.User user = backend.userById(call.param("userId"));
        Team team = teamOf(user);
        if (team == null) {
            return refuse("您没有队伍");
        }
        if (team.captain == user) {
            return refuse("队长请解散队伍");
        }
        team.members.remove(user);
        return done("退出成功");
    }

    // ---- friends ----

    private List<Map<String, Object>> friendRows(Backend.User user, boolean withoutTeam) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Backend.User friend : friends.getOrDefault(user, Collections.emptySet())) {
            if (!withoutTeam || teamOf(friend) == null) {
                list.add(map("userId", String.valueOf(friend.id), "nickname", name(friend)));
            }
        }
        return list;
    }

    private synchronized Object friendList(Backend.Call call) {
        return ok(map("list", friendRows(caller(call, "userId"), false)));
    }

    private synchronized Object friendsWithoutTeam(Backend.Call call) {
        return ok(map("list", friendRows(caller(call, "userId"), true)));
    }

    private synchronized Object findApply(Backend.Call call) {
        Backend.User user = caller(call, "userId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Apply apply : applies) {
            if (apply.to == user) {
                list.add(map("applyid", apply.from.id, "friendnickname", name(apply.from), "friendimage", apply.from.headImageUrl,
                        "agree", apply.agree));
            }
        }
        return ok(map("applyMessage", list));
    }

    private synchronized Object agree(Backend.Call call) {
        Backend.User user = caller(call, "userId");
        for (Apply apply : applies) {
            if (apply.to == user && String.valueOf(apply.from.id).equals(call.param("friendId")) && apply.agree == 0) {
                apply.agree = 1;
                friends.computeIfAbsent(user, k -> new LinkedHashSet<>()).add(apply.from);
                friends.computeIfAbsent(apply.from, k -> new LinkedHashSet<>()).add(user);
                return done("已同意");
            }
        }
        return refuse("申请不存在");
    }
}
