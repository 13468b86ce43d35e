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
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The presenter's rules: assembly of the four parts, god comments, spread positions, the URL form. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailPresenterTest {
    private final Gson gson = new Gson();
    private final Map<String, Object[]> calls = new HashMap<>();
    private VideoDetailPresenter presenter;

    @Before
    public void setUp() {
        presenter = new VideoDetailPresenter();
        presenter.setView((VideoDetailView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{VideoDetailView.class}, (proxy, method, args) -> calls.put(method.getName(), args)));
    }

    private List<PlayerCommentEntity> comments(int count) {
        List<PlayerCommentEntity> data = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            NormalCommentEntity comment = new NormalCommentEntity();
            comment.id = String.valueOf(i);
            PlayerCommentEntity entity = new PlayerCommentEntity();
            entity.setNormalCommentEntity(comment);
            data.add(entity);
        }
        return data;
    }

    @Test
    public void assemblyWaitsForAllFourParts() {
        new VideoDetailExtraCallback(presenter).onSuccess(gson.fromJson("{buttonIcon:[{type:1},{type:4}],"
                + "recommendData:{videoData:{recommendData:[]}}}", VideoDetailNetEntity.class));
        new VideoDetailDirectCallback(presenter).onSuccess(gson.fromJson("{click:7,fansCount:2,isFans:true,"
                + "flower:'3',totalShareNum:'x'}", VideoDetailDirectEntity.class));
        new CommentListCallback(presenter).onCommentsLoaded("{page:1,total:-5,list:[{id:'1',comment:'c'}]}");
        assertFalse(calls.containsKey("showVideoDetail"));
        new VideoDetailCallback(presenter).onSuccess(gson.fromJson("{assetInfo:{title:'t',gameid:'52350',"
                + "appName:'app',game:'g',klass:1},userInfo:{}}", VideoDetailNetEntity.class));
        assertNotNull(calls.get("onVideoInfoLoaded"));
        Object[] shown = calls.get("showVideoDetail");
        ArrayList<VideoDetailEntity> rows = (ArrayList<VideoDetailEntity>) shown[0];
        assertEquals(0, shown[2]);
        assertEquals(4, rows.size());
        assertEquals(262, rows.get(2).videoItemType);
        assertEquals(263, rows.get(3).videoItemType);
        assertTrue(rows.get(0).videoUserInfo.isFans);
        assertEquals(2, rows.get(0).videoUserInfo.fansCount);
        VideoDetailEntity.VideoToolItem tool = rows.get(1).videoToolItem;
        assertEquals("app", tool.gameZone);
        assertTrue(tool.isClass);
        assertEquals(7, tool.videoLookTimes);
        assertEquals(3.0, tool.buttonIcon.get(0).total, 0);
        assertEquals(0.0, tool.buttonIcon.get(1).total, 0);

        new CommentListCallback(presenter).onCommentsLoaded("{page:2,total:9,list:[{id:'2'},{comment:'no id'}]}");
        assertEquals(1, ((ArrayList<?>) calls.get("showMoreComments")[0]).size());
    }

    @Test
    public void godCommentsLeadAndSpreadsGoAfterThem() throws Exception {
        presenter.setSpreadComments(new JSONArray("[{comment:'a'},{comment:'b'},{comment:'c'},{comment:'d'}]"));
        List<PlayerCommentEntity> data = comments(14);
        assertEquals(2, presenter.insertSpreadComments(data, 2));
        assertNotNull(data.get(4).getSpreadCommentEntity());
        assertNotNull(data.get(11).getSpreadCommentEntity());
        ArrayList<VideoDetailEntity> rows = presenter.buildCommentItems(data, 2);
        assertTrue(rows.get(0).isGodComment && !rows.get(0).isEndGodComment);
        assertTrue(rows.get(1).isGodComment && rows.get(1).isEndGodComment);
        assertFalse(rows.get(2).isGodComment);
        assertEquals(264, rows.get(4).videoItemType);

        data = comments(15);
        assertEquals(3, presenter.insertSpreadComments(data, 0));
        for (int position : new int[]{2, 9, 14}) {
            assertNotNull(data.get(position).getSpreadCommentEntity());
        }
        assertEquals(0, presenter.insertSpreadComments(comments(2), 0));
    }

    @Test
    public void commentUrlTakesTheStaticForm() {
        assertEquals("http://h/api/portalApp_action-getCommentNew_cid-5",
                presenter.normalizeUrl("http://h/api/portalApp.php?action=getCommentNew&cid=5"));
        assertEquals("http://h/a.html?x=1", presenter.normalizeUrl("http://h/a.html?x=1"));
    }
}
