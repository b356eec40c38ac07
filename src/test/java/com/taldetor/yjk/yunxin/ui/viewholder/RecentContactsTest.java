/*
 * Robolectric tests of the recent-chats list and its one-line digests. Messages are saved into the
 * IM SDK's local store through MsgService. Some tests then read them back with
 * queryRecentContactsBlock and render them through CommonRecentViewHolder; others feed the holder
 * hand-made RecentContacts. Saved guide cards carry their guide JSON in the local extension, and
 * the digest is derived from its planStatus, houses and other fields. The home screen test checks
 * row order, digests and that a tap opens the P2P chat.
 */
package com.taldetor.yjk.yunxin.ui.viewholder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.taldetor.yjk.R;
import com.taldetor.yjk.ui.MainActivity;
import com.taldetor.yjk.yunxin.ui.activity.P2PMessageActivity;
import com.taldetor.yjk.yunxin.ui.extension.AppointmentGuideAttachment;
import com.taldetor.yjk.yunxin.ui.extension.CompatWarnStepAttachment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecentContactsTest {

    private MsgService msgService;

    @Before
    public void setUp() {
        // Messages saved through this service are the ones queryRecentContactsBlock returns as
        // recent contacts.
        msgService = NIMClient.getService(MsgService.class);
    }

    /** Stores an appointment-guide card of the agent's chat, its guide in the local extension. */
    private void saveGuide(String agent, String guideJson, long time) {
        IMMessage message = MessageBuilder.createCustomMessage(agent, SessionTypeEnum.P2P, new AppointmentGuideAttachment());
        // The guide JSON is kept under "KEY_DATA" in the local extension. The digest rules read
        // the guide from there.
        message.setLocalExtension(Collections.singletonMap("KEY_DATA", guideJson));
        msgService.saveMessageToLocalEx(message, false, time);
    }

    /** Stores an image message that the agent sent, as the SDK keeps one: with its image attachment. */
    private void saveImage(String agent, long time) {
        // The attachment's JSON is fixed. Its boolean argument is ignored.
        MsgAttachment image = send -> "{\"path\":\"room.jpg\"}";
        msgService.saveMessageToLocalEx((IMMessage) Proxy.newProxyInstance(IMMessage.class.getClassLoader(),
                new Class<?>[]{IMMessage.class}, (proxy, method, args) -> {
                    // Only these getters answer. Every other method of the proxy returns null.
                    switch (method.getName()) {
                        case "getUuid": return "image-" + agent;
                        case "getSessionId": case "getFromAccount": return agent;
                        case "getSessionType": return SessionTypeEnum.P2P;
                        case "getMsgType": return MsgTypeEnum.image;
                        case "getAttachment": return image;
                        case "getTime": return time;
                        default: return null;
                    }
                }), false, time);
    }

    private RecentContact recentOf(String agent) {
        // Searches every recent contact and fails the test with an AssertionError when the agent
        // has none.
        for (RecentContact recent : msgService.queryRecentContactsBlock()) {
            if (recent.getContactId().equals(agent)) return recent;
        }
        throw new AssertionError("no recent contact " + agent);
    }

    private static String digest(RecentContact recent) {
        CommonRecentViewHolder holder = new CommonRecentViewHolder();
        holder.createItemView(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
        // A fresh holder for each call, bound with a null second argument. getContent then gives
        // the digest the row would show.
        holder.bindRecent(recent, null);
        return holder.getContent();
    }

    @Test
    public void homeShowsTheGuideDigestOfTheLatestHouseAndOpensTheChat() {
        // Two houses are given. The expected digest matches the house with the later updateTime,
        // status 7.
        saveGuide("2001", "{\"planStatus\":1,\"customerSource\":\"1\",\"houseInfoList\":["
                + "{\"houseStatus\":1,\"updateTime\":\"2024-05-01 10:00:00\"},"
                + "{\"houseStatus\":7,\"updateTime\":\"2024-05-02 10:00:00\"}]}", 1000L);
        // With time 500 against the guide's 1000, the image chat is expected in the second row and
        // the guide in the first.
        saveImage("2005", 500L);

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = home.findViewById(R.id.main_content);
        // The recent-chats list is taken as the last child of main_content.
        RecyclerView list = (RecyclerView) content.getChildAt(content.getChildCount() - 1);
        // An exact 1920 height lets both rows be laid out, so the child count is 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(0);
        assertTrue(texts(row).contains("邀请您确认成交信息"));
        assertTrue(texts(list.getChildAt(1)).contains("[图片]"));

        row.performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        // The tapped row opens P2PMessageActivity with the agent's id as the "account" extra.
        assertEquals("2001", chat.getStringExtra("account"));
    }

    private static java.util.List<String> texts(View view) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        // Collects depth-first the text of the view and of every descendant TextView.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void digestRules() {
        assertEquals("明天上午看房可以吗", digest(contact("2001", MsgTypeEnum.text, "明天上午看房可以吗", null, "2001")));
        // A missed audio call invites a call back. A successful video call shows its 65 seconds as
        // "01:05", minutes and seconds.
        assertEquals("[网络通话]未接听，点击回拨", digest(contact("2001", MsgTypeEnum.avchat, null,
                new AVChatAttachment(AVChatType.AUDIO, AVChatRecordState.Missed, 0), "2001")));
        assertEquals("[视频电话]: 01:05", digest(contact("2001", MsgTypeEnum.avchat, null,
                new AVChatAttachment(AVChatType.VIDEO, AVChatRecordState.Success, 65), "2001")));

        // A guide without houses was cancelled, by whoever invited; a signed look confirmation
        // wins over the house's own status.
        saveGuide("2002", "{\"planStatus\":4,\"customerSource\":\"2\",\"houseInfoList\":[]}", 1000L);
        // A guide with no houses and planStatus 4 gives the cancellation notice. Its
        // customerSource here is "2".
        assertEquals("客户取消看房预约通知", digest(recentOf("2002")));
        saveGuide("2003", "{\"planStatus\":3,\"houseInfoList\":[{\"houseStatus\":2}]}", 1000L);
        // planStatus 3 yields the signed-confirmation digest even though the house's status is 2.
        assertEquals("已签署带看确认书", digest(recentOf("2003")));
        saveGuide("2004", "{\"planStatus\":1,\"dealAppraise\":\"0\",\"houseInfoList\":[{\"houseStatus\":8}]}", 1000L);
        // House status 8 with dealAppraise "0" gives the invitation to rate the deal.
        assertEquals("邀请您评价此次交易服务", digest(recentOf("2004")));
    }

    @Test
    public void consultDigestIsOfTheGivenMessage() {
        IMMessage step = MessageBuilder.createCustomMessage("2001", SessionTypeEnum.P2P,
                new CompatWarnStepAttachment("新手步骤", "请上传房产证", "1"));
        // The consult digest is the step attachment's second argument.
        assertEquals("请上传房产证", new CommonRecentViewHolder().getRecentConsultContent(step));
    }

    private static RecentContact contact(String id, MsgTypeEnum type, String content, MsgAttachment attachment, String from) {
        // A fixed contact that is not in the store. Its time is 0 and it has no message id.
        return new RecentContact() {
            public String getContactId() { return id; }
            public SessionTypeEnum getSessionType() { return SessionTypeEnum.P2P; }
            public String getFromAccount() { return from; }
            public String getRecentMessageId() { return null; }
            public MsgTypeEnum getMsgType() { return type; }
            public String getContent() { return content; }
            public MsgAttachment getAttachment() { return attachment; }
            public long getTime() { return 0; }
        };
    }
}
