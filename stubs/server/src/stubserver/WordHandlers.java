// Stand-in for the app's own server: word books and their study (memorise, spell, glossary), the
// dictionary, category words, and daily phrases with follow-read recordings and likes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static stubserver.Store.array;
import static stubserver.Store.i;
import static stubserver.Store.obj;
import static stubserver.Store.s;

final class WordHandlers {
    static void register(StubServer server, Store store) {
        server.route("word/lexicon/findBookType", false, c -> store.data.get("wordBookTypes"));
        server.route("word/lexicon/findBook", false, c -> array(store.where("wordBooks", "type", c.param("type")).map(b -> {
            b.addProperty("wordCount", store.where("words", "bookId", i(b, "id")).count());
            return b;
        })));
        // typeId picks the tab (1 all, 2 memorised, 3 glossary); type 4 leaves out words done in that
        // tab's memorising, type 5 words already spelled; word filters by text.
        // Without a bookId (the dictionary's list) type names a book type: the words of its books.
        server.route("app/word/list", true, c -> {
            int book = c.intParam("bookId", 0);
            String tab = c.param("typeId").isBlank() ? "1" : c.param("typeId");
            Store.User u = c.user;
            Stream<JsonObject> words = c.param("bookId").isBlank()
                    ? store.where("wordBooks", "type", c.param("type")).flatMap(b -> store.where("words", "bookId", i(b, "id")))
                    : store.where("words", "bookId", book);
            if (tab.equals("2")) words = words.filter(w -> u.marked("word0:" + book).containsKey(i(w, "wid")));
            if (tab.equals("3")) words = words.filter(w -> u.marked("glossary:" + book).containsKey(i(w, "wid")));
            String done = c.param("bookId").isBlank() ? null : c.param("type").equals("4") ? "word" + (Integer.parseInt(tab) - 1) + ":" + book
                    : c.param("type").equals("5") ? "spell:" + book : null;
            if (done != null) words = words.filter(w -> !u.marked(done).containsKey(i(w, "wid")));
            String text = c.param("word").trim();
            words = words.filter(w -> text.isEmpty() || s(w, "kr").contains(text) || s(w, "zh").contains(text));
            int page = Math.max(1, c.intParam("pageNum", 1)), size = Math.max(1, c.intParam("pageSize", 10));
            return array(words.skip((long) (page - 1) * size).limit(size).map(w -> studyWord(store, u, w)));
        });
        server.route("word/memorized/saveAlreadyMemorized", true, c -> markWord(store, c, "word" + c.intParam("status", 0)));
        server.route("word/memorized/saveSpell", true, c -> markWord(store, c, "spell"));
        server.route("word/glossary/saveGlossary", true, c -> {
            JsonObject w = store.find("words", "wid", c.intParam("wordId", 0));
            Map<Integer, Long> glossary = c.user.marked("glossary:" + i(w, "bookId"));
            if (glossary.remove(i(w, "wid")) != null) return 0;
            c.user.mark("glossary:" + i(w, "bookId"), i(w, "wid"));
            return 1;
        });
        // type 0 restarts memorising, 1 spelling, 2 the review of memorised and glossary words.
        server.route("word/memorized/resetBook", true, c -> {
            int book = i(store.find("wordBooks", "id", c.intParam("bookId", 0)), "id");
            List<String> kinds = switch (c.param("type")) {
                case "0" -> List.of("word0:", "word1:");
                case "1" -> List.of("spell:");
                default -> List.of("word1:", "word2:");
            };
            kinds.forEach(kind -> c.user.marked(kind + book).clear());
            return true;
        });
        server.route("app/isReset", true, c -> {
            int book = c.intParam("bookId", 0);
            Set<Integer> memorised = c.user.marked("word0:" + book).keySet();
            return !memorised.isEmpty() && c.user.marked("word1:" + book).keySet().containsAll(memorised);
        });
        server.route("app/books/count", true, c -> {
            int book = c.intParam("bookId", 0);
            return store.where("words", "bookId", book).filter(w -> !c.user.marked("word0:" + book).containsKey(i(w, "wid"))).count();
        });
        server.route("app/findBookData", true, c -> {
            JsonObject book = store.find("wordBooks", "id", c.intParam("bookId", 0));
            String kind = (c.param("type").equals("1") ? "spell:" : "word0:") + i(book, "id");
            return obj("alreadyMemorized", c.user.marked(kind).size(), "bookName", s(book, "lexicon"),
                    "newLearning", c.user.markedToday(kind), "total", store.where("words", "bookId", i(book, "id")).count());
        });
        server.route("word/query/findWord", false, c -> {
            String text = c.param("word").trim();
            List<JsonObject> found = store.each("words").stream()
                    .filter(w -> !text.isEmpty() && (s(w, "kr").contains(text) || s(w, "zh").contains(text) || s(w, "romaji").contains(text)))
                    .toList();
            int page = Math.max(1, c.intParam("pageNum", 1)), size = Math.max(1, c.intParam("pageSize", 10));
            return obj("total", found.size(), "list", array(found.stream().skip((long) (page - 1) * size).limit(size).map(w ->
                    obj("audio", s(w, "audio"), "cn", s(w, "zh"), "example", s(w, "sentences"), "exampleAudio", s(w, "baudio"),
                            "id", i(w, "wid"), "partOfSpeech", s(w, "wordtype"), "roman", s(w, "romaji"), "word", s(w, "kr")))));
        });

        server.route("api/tagBranch/findTagGroup", true, c -> array(store.each("tagGroups").stream().map(g ->
                obj("mainId", i(g, "mainId"), "mainTagName", s(g, "mainTagName"), "sort", i(g, "sort"),
                        "branchTagName", array(branches(g).map(b -> {
                            List<JsonObject> words = store.where("tagWords", "tagBranchId", i(b, "branchId")).toList();
                            b.addProperty("allNum", words.size());
                            b.addProperty("alreadyNum", String.valueOf(words.stream().filter(w -> c.user.marked("tag").containsKey(i(w, "id"))).count()));
                            return b;
                        }))))));
        server.route("api/tagBranch/findById", true, c -> {
            int branch = c.intParam("tagBranchId", 0);
            String name = store.each("tagGroups").stream().flatMap(WordHandlers::branches)
                    .filter(b -> i(b, "branchId") == branch).map(b -> s(b, "branchName")).findFirst().orElse("");
            return array(store.where("tagWords", "tagBranchId", branch).map(w -> {
                w.addProperty("tagBranchName", name);
                w.addProperty("tag", c.user.marked("tag").containsKey(i(w, "id")) ? 1 : 0);
                return w;
            }));
        });
        server.route("api/tagBranch/saveStatus", true, c -> {
            Set<Integer> inBranch = store.where("tagWords", "tagBranchId", c.param("tagBranchId")).map(w -> i(w, "id")).collect(Collectors.toSet());
            c.json().getAsJsonArray("dictionaryIds").forEach(e -> {
                if (inBranch.contains(e.getAsInt())) c.user.mark("tag", e.getAsInt());
            });
            return true;
        });

        server.route("api/daily/findDailyGroup", true, c -> array(store.each("dailyGroups").stream().map(g ->
                obj("mainId", i(g, "mainId"), "mainTagName", s(g, "mainTagName"), "sort", i(g, "sort"),
                        "branchTagName", array(branches(g).map(b -> {
                            List<JsonObject> phrases = store.where("dailyPhrases", "tagBranchId", i(b, "branchId")).toList();
                            b.addProperty("allNum", phrases.size());
                            b.addProperty("alreadyNum", String.valueOf(phrases.stream().filter(p -> ownRecording(store, c.user, i(p, "id")) != null).count()));
                            b.addProperty("mainTagName", s(g, "mainTagName"));
                            return b;
                        }))))));
        server.route("api/daily/findDailyById", true, c -> {
            int branch = c.intParam("tagBranchId", 0);
            String name = store.each("dailyGroups").stream().flatMap(WordHandlers::branches)
                    .filter(b -> i(b, "branchId") == branch).map(b -> s(b, "branchName")).findFirst().orElse("");
            return array(store.where("dailyPhrases", "tagBranchId", branch).map(p -> {
                Store.FollowRead own = ownRecording(store, c.user, i(p, "id"));
                return obj("audioUrl", s(p, "audioUrl"), "cn", s(p, "cn"), "createBy", "", "createTime", "", "id", i(p, "id"),
                        "kr", s(p, "kr"), "peoples", new JsonArray(), "remark", s(p, "remark"), "tag", "", "tagBranchId", branch,
                        "updateBy", "", "updateTime", "", "img", s(p, "img"), "branchTagName", name,
                        "userAudio", own == null ? "" : own.audioUrl(), "isSelect", false);
            }));
        });
        server.route("api/daily/saveAudio", true, c -> {
            JsonObject phrase = store.find("dailyPhrases", "id", c.intParam("dailyId", 0));
            StubServer.Part file = c.parts().get("file");
            if (file == null || file.bytes().length == 0) throw new StubServer.Fail(400, "录音文件为空");
            String url = AccountHandlers.keep(store, c, "daily/" + c.user.id + "/" + System.currentTimeMillis() + "-" + file.filename(), file.bytes());
            store.followReads.removeIf(f -> f.userId() == c.user.id && f.dailyId() == i(phrase, "id"));
            store.followReads.add(new Store.FollowRead(store.nextId(), c.user.id, i(phrase, "id"), url,
                    c.intParam("duration", 0), System.currentTimeMillis(), new java.util.HashSet<>()));
            c.user.days.add(java.time.LocalDate.now());
            return url;
        });
        server.route("api/daily/findAuidoList", true, c -> {
            int daily = c.intParam("dailyId", 0);
            List<Store.FollowRead> others = store.followReads.stream()
                    .filter(f -> f.dailyId() == daily && f.userId() != c.user.id).collect(Collectors.toCollection(ArrayList::new));
            Collections.reverse(others);
            int page = Math.max(1, c.intParam("pageNum", 1)), size = Math.max(1, c.intParam("pageSize", 10));
            Store.FollowRead own = ownRecording(store, c.user, daily);
            return obj("dailyAudioBo", own == null ? null : followRead(store, c.user, own), "rows", others.size(),
                    "list", array(others.stream().skip((long) (page - 1) * size).limit(size).map(f -> followRead(store, c.user, f))));
        });
        server.route("api/daily/saveLike", true, c -> {
            int id = c.intParam("id", 0);
            Store.FollowRead f = store.followReads.stream().filter(r -> r.id() == id).findFirst()
                    .orElseThrow(() -> new StubServer.Fail(404, "录音不存在"));
            if (f.likes().remove(c.user.id)) return false;
            f.likes().add(c.user.id);
            return true;
        });
    }

    private static Stream<JsonObject> branches(JsonObject group) {
        List<JsonObject> list = new ArrayList<>();
        group.getAsJsonArray("branches").forEach(e -> list.add(e.getAsJsonObject().deepCopy()));
        return list.stream();
    }

    /** A word as the study screens read it (bdc.BookWorsListBean), with four meanings to choose from. */
    private static JsonObject studyWord(Store store, Store.User user, JsonObject w) {
        int book = i(w, "bookId"), id = i(w, "wid");
        List<JsonObject> others = store.where("words", "bookId", book).filter(o -> i(o, "wid") != id)
                .collect(Collectors.toCollection(ArrayList::new));
        Collections.shuffle(others);
        List<JsonObject> options = new ArrayList<>(others.subList(0, Math.min(3, others.size())));
        options.add(w);
        Collections.shuffle(options);
        return obj("attribute", s(w, "attribute"), "baudio", s(w, "baudio"), "audio", s(w, "audio"), "bid", id, "bookId", book,
                "wid", id, "pronunciation", s(w, "pronunciation"), "romaji", s(w, "romaji"), "zh", s(w, "zh"),
                "sentences", s(w, "sentences"), "kr", s(w, "kr"), "wordtype", s(w, "wordtype"),
                "alreadyMemorized", user.marked("word0:" + book).containsKey(id),
                "options", array(options.stream().map(o -> obj("pseudonym", s(o, "kr"), "content", s(o, "zh"), "isTrue", i(o, "wid") == id))),
                "beiCiciShu", 0, "errorTimes", 0, "glossary", user.marked("glossary:" + book).containsKey(id));
    }

    private static Object markWord(Store store, StubServer.Call c, String kind) {
        JsonObject w = store.find("words", "wid", c.intParam("wordId", 0));
        c.user.mark(kind + ":" + i(w, "bookId"), i(w, "wid"));
        return true;
    }

    private static Store.FollowRead ownRecording(Store store, Store.User user, int dailyId) {
        return store.followReads.stream().filter(f -> f.userId() == user.id && f.dailyId() == dailyId).findFirst().orElse(null);
    }

    private static JsonObject followRead(Store store, Store.User me, Store.FollowRead f) {
        Store.User by = store.users.get(f.userId());
        return obj("audioUrl", f.audioUrl(), "avatar", by.avatar, "createTime", Store.time(f.time()), "dailyId", f.dailyId(),
                "id", f.id(), "likeNum", f.likes().size(), "likeTag", f.likes().contains(me.id) ? 1 : 0,
                "userId", by.id, "userName", by.nickName, "duration", f.duration());
    }
}
