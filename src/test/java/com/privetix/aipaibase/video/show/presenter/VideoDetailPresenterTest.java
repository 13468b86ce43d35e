/*
 * Checks VideoDetailPresenter's rules by calling its callbacks and helpers directly, with no
 * network. One test installs a java.lang.reflect.Proxy as the VideoDetailView, so each view call
 * lands in the calls map under its method name with its argument array. It then feeds the four
 * loaders in a scrambled order and checks that the page is shown only once page 1 of the comments
 * arrives. The other tests call the spread-comment and URL helpers on their own. JUnit builds a
 * new instance per test, so each test gets a fresh presenter and call map.
 */
package com.privetix.aipaibase.video.show.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.privetix.aipaibase.video.domain.entity.NormalCommentEntity;
import com.privetix.aipaibase.video.domain.entity.PlayerCommentEntity;
import com.privetix.aipaibase.video.domain.entity.VideoDetailDirectEntity;
import com.privetix.aipaibase.video.domain.entity.VideoDetailEntity;
import com.privetix.aipaibase.video.domain.entity.VideoDetailNetEntity;
import com.privetix.aipaibase.video.show.activity.video.VideoDetailView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The presenter's rules: assembly of the four parts, god comments, spread positions, the URL form. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailPresenterTest {
    /**
     * Keyed by method name, so a repeated view call keeps only its latest arguments.
     */
    private final Map<String, Object[]> calls = new HashMap<>();
    private final VideoDetailPresenter presenter = new VideoDetailPresenter();

    /**
     * Collections.nCopies fills the list with one shared instance and cannot grow, so it is copied
     * into an ArrayList that insertSpreadComments can add entries to.
     */
    private List<PlayerCommentEntity> comments(int count) {
        PlayerCommentEntity comment = new PlayerCommentEntity();
        comment.setNormalCommentEntity(new NormalCommentEntity());
        return new ArrayList<>(Collections.nCopies(count, comment));
    }

    @Test
    public void assemblyWaitsForAllFourParts() {
        presenter.setView((VideoDetailView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{VideoDetailView.class}, (proxy, method, args) -> calls.put(method.getName(), args)));
        Gson gson = new Gson();
        // A page other than 1 goes straight to showMoreComments, before any other part has loaded.
        new CommentListCallback(presenter).onCommentsLoaded("{page:2,list:[{id:'2'}]}");
        assertTrue(calls.containsKey("showMoreComments"));
        new VideoDetailExtraCallback(presenter).onSuccess(gson.fromJson("{buttonIcon:[{type:1}],"
                + "recommendData:{videoData:{}}}", VideoDetailNetEntity.class));
        new VideoDetailDirectCallback(presenter).onSuccess(gson.fromJson("{click:7,flower:'3'}", VideoDetailDirectEntity.class));
        new VideoDetailCallback(presenter).onSuccess(gson.fromJson("{assetInfo:{gameid:'52350',appName:'app'},"
                + "userInfo:{}}", VideoDetailNetEntity.class));
        // Three parts are in but no page-1 comments yet, so nothing is assembled.
        assertFalse(calls.containsKey("showVideoDetail"));
        // The last part completes assembly; the list mixes a normal comment, one without an id,
        // and a negative total.
        new CommentListCallback(presenter).onCommentsLoaded("{page:1,total:-5,list:[{id:'1'},{comment:'no id'}]}");
        ArrayList<VideoDetailEntity> rows = (ArrayList<VideoDetailEntity>) calls.get("showVideoDetail")[0];
        // The third argument comes out 0 even though the reply's total is -5.
        assertEquals(0, calls.get("showVideoDetail")[2]);
        // Exactly four rows come back, in this order of item types.
        assertEquals("[256, 257, 262, 263]", rows.stream().map(row -> row.videoItemType).collect(Collectors.toList()).toString());
        // The tool row merges parts: click 7 from the direct entity becomes the look count, and
        // the flower string '3' becomes the total of the extra part's first button, read as 3.0.
        assertEquals(7, rows.get(1).videoToolItem.videoLookTimes);
        assertEquals(3.0, rows.get(1).videoToolItem.buttonIcon.get(0).total, 0);
    }

    @Test
    public void godCommentsLeadAndSpreadsGoAfterThem() throws Exception {
        presenter.setSpreadComments(new JSONArray("[{comment:'a'},{comment:'b'},{comment:'c'},{comment:'d'}]"));
        List<PlayerCommentEntity> data = comments(14);
        // Of the four available spreads, only 2 go into 14 comments led by 2 god comments; the
        // method returns how many it inserted.
        assertEquals(2, presenter.insertSpreadComments(data, 2));
        ArrayList<VideoDetailEntity> rows = presenter.buildCommentItems(data, 2);
        // The god-comment flags mark both leading rows, and only the last of them is flagged as
        // the end.
        assertTrue(rows.get(0).isGodComment && !rows.get(0).isEndGodComment);
        assertTrue(rows.get(1).isGodComment && rows.get(1).isEndGodComment);
        assertFalse(rows.get(2).isGodComment);
        // With 2 god comments, the spread rows land at positions 4 and 11.
        assertEquals(264, rows.get(4).videoItemType);
        assertEquals(264, rows.get(11).videoItemType);
        data = comments(15);
        // With no god comments, 15 comments take 3 spreads, which end up at positions 2, 9 and 14
        // of the grown list.
        assertEquals(3, presenter.insertSpreadComments(data, 0));
        for (int position : new int[]{2, 9, 14}) {
            assertNotNull(data.get(position).getSpreadCommentEntity());
        }
    }

    @Test
    public void commentUrlTakesTheStaticForm() {
        // The query becomes path segments: ".php?" turns into "_", each "=" into "-" and each "&"
        // into "_", so "?action=getCommentNew&cid=5" reads "_action-getCommentNew_cid-5".
        assertEquals("http://h/api/portalApp_action-getCommentNew_cid-5",
                presenter.normalizeUrl("http://h/api/portalApp.php?action=getCommentNew&cid=5"));
    }
}
