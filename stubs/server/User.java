// One user of the backend stand-in, kept in memory only.
package server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class User {
    static final int NORMAL = 1;
    static final int VIP = 2;
    static final int PERMANENT = 3;

    /** A history or favourite row: its id, when it was made, and the last episode watched. */
    record Seen(int id, long time, int episodeId) {
    }

    final int id;
    final String uuid, token;
    final long createTime;
    int coins;
    int identity = NORMAL;
    long vipStart, vipExpiry;
    boolean transferSynced, boughtCoins;
    final Set<Integer> unlocked = new HashSet<>();
    final Set<Integer> completed = new LinkedHashSet<>();
    /** Album id to last watched episode, most recent last. */
    final LinkedHashMap<Integer, Seen> history = new LinkedHashMap<>();
    /** Album id to the time it was added, most recent last. */
    final LinkedHashMap<Integer, Seen> favorites = new LinkedHashMap<>();
    final List<Map<String, Object>> coinRecords = new ArrayList<>();
    final List<Map<String, Object>> subscribeRecords = new ArrayList<>();
    final Map<String, Object> settings = new LinkedHashMap<>();

    User(int id, String uuid, String token, long now) {
        this.id = id;
        this.uuid = uuid;
        this.token = token;
        this.createTime = now;
        settings.put("push_notice", false);
    }

    /** A subscription that ran out drops the user back to normal; lifetime VIP never expires. */
    void expire(long now) {
        if (identity == VIP && vipExpiry <= now) {
            identity = NORMAL;
            vipExpiry = 0;
            vipStart = 0;
        }
    }

    boolean isVip() {
        return identity == VIP || identity == PERMANENT;
    }
}
