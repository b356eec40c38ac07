/*
 * Builds the one-line preview text shown for a recent conversation or a single chat message. For a
 * RecentContact, descOfMsg returns plain text directly, otherwise asks the holder's callback for a
 * digest and falls back to the static getDefaultDigest. getDefaultDigest maps each message type to
 * a bracketed label, describes the outcome of audio and video calls, and reads custom attachments.
 * For appointment-guide attachments it loads the stored message by uuid and parses its local JSON
 * to choose a status line. The IMMessage overload follows the same order but uses
 * getDigestOfAttachment instead of a callback and getDefaultDigest2, which has no
 * appointment-guide branch, so those messages get the generic fallback text.
 */
package com.taldetor.yjk.yunxin.ui.viewholder;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.taldetor.yjk.util.DateUtils;
import com.taldetor.yjk.yunxin.model.IMAppointmentGuide;
import com.taldetor.yjk.yunxin.ui.extension.AppointmentGuideAttachment;
import com.taldetor.yjk.yunxin.ui.extension.AutoResponseAttachment;
import com.taldetor.yjk.yunxin.ui.extension.CompatWarnStepAttachment;
import com.taldetor.yjk.yunxin.ui.extension.EmptyAttachment;
import com.taldetor.yjk.yunxin.ui.extension.HouseEntrustMessageAttachment;
import com.taldetor.yjk.yunxin.ui.extension.HouseMessageAttachment;
import com.taldetor.yjk.yunxin.ui.extension.ShieldAttachment;
import com.taldetor.yjk.yunxin.ui.extension.TipsAttachment;
import com.netease.nim.demo.session.extension.GuessAttachment;
import com.netease.nim.demo.session.extension.RTSAttachment;
import com.netease.nim.demo.session.extension.SnapChatAttachment;
import com.netease.nim.demo.session.extension.StickerAttachment;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.recent.viewholder.RecentViewHolder;
import com.netease.nim.uikit.session.helper.TeamNotificationHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommonRecentViewHolder extends RecentViewHolder {

    /**
     * Supplies the preview line for the held recent contact by delegating to descOfMsg.
     */
    protected String getContent() {
        return descOfMsg();
    }

    /**
     * Checks run in a fixed order: text content first, then tip messages, then any message with an
     * attachment, else the "no new message" text. A non-null callback digest always wins over the
     * default digest.
     */
    protected String descOfMsg() {
        if (recent.getMsgType() == MsgTypeEnum.text) {
            return recent.getContent();
        } else if (recent.getMsgType() == MsgTypeEnum.tip) {
            String digest = null;
            if (getCallback() != null) {
                digest = getCallback().getDigestOfTipMsg(recent);
            }

            // Passing a null attachment is enough here because getDefaultDigest's tip case only
            // returns the tip label and never reads the attachment.
            return digest == null ? getDefaultDigest(null, recent) : digest;
        } else if (recent.getAttachment() != null) {
            String digest = null;
            if (getCallback() != null) {
                digest = getCallback().getDigestOfAttachment(recent.getAttachment());
            }

            return digest == null ? getDefaultDigest(recent.getAttachment(), recent) : digest;
        } else {
            return "暂无新消息";
        }
    }

    /**
     * Static, so callers can build a digest without a holder. The attachment argument is read only
     * by the avchat and custom cases; every other case reads from recent.
     */
    public static String getDefaultDigest(MsgAttachment attachment, RecentContact recent) {
        switch (recent.getMsgType()) {
            case text:
                return recent.getContent();
            case image:
                return "[图片]";
            case video:
                return "[视频]";
            case audio:
                return "[语音消息]";
            case location:
                return "[位置]";
            case file:
                return "[文件]";
            case tip:
                return "[通知提醒]";
            case notification:
                return TeamNotificationHelper.getTeamNotificationText(recent.getContactId(), recent.getFromAccount(), (NotificationAttachment) recent.getAttachment());
            case avchat:
                // Assumes an avchat recent contact always carries an AVChatAttachment; the cast
                // fails otherwise.
                AVChatAttachment avChatAttachment = (AVChatAttachment) attachment;
                // The missed-call "call back" text appears only when the last message came from
                // another account. A missed call from the current account matches none of the
                // later state checks, so it ends in the plain call label.
                if (avChatAttachment.getState() == AVChatRecordState.Missed && !recent.getFromAccount().equals(NimUIKit.getAccount())) {
                    StringBuilder sb = new StringBuilder();
                    if (avChatAttachment.getType() == AVChatType.VIDEO) {
                        sb.append("[视频电话]");
                    } else {
                        sb.append("[网络通话]");
                    }
                    sb.append("未接听，点击回拨");
                    return sb.toString();

                } else {
                    if (avChatAttachment.getState() == AVChatRecordState.Rejected) {
                        StringBuilder sb = new StringBuilder();
                        if (avChatAttachment.getType() == AVChatType.VIDEO) {
                            sb.append("[视频电话]");
                        } else {
                            sb.append("[网络通话]");
                        }
                        sb.append("对方已拒绝");
                        return sb.toString();
                    } else if (avChatAttachment.getState() == AVChatRecordState.Canceled) {
                        StringBuilder sb = new StringBuilder();
                        if (avChatAttachment.getType() == AVChatType.VIDEO) {
                            sb.append("[视频电话]");
                        } else {
                            sb.append("[网络通话]");
                        }
                        sb.append("已取消，点击重拨");
                        return sb.toString();
                    } else if (avChatAttachment.getState() == AVChatRecordState.Success) {
                        StringBuilder sb = new StringBuilder();
                        if (avChatAttachment.getType() == AVChatType.VIDEO) {
                            sb.append("[视频电话]: ");
                        } else {
                            sb.append("[网络通话]");
                        }
                        // Appends the call length through TimeUtil.secToTime, so getDuration is
                        // expected in seconds.
                        sb.append(TimeUtil.secToTime(avChatAttachment.getDuration()));
                        return sb.toString();
                    } else {
                        String msg;
                        if (avChatAttachment.getType() == AVChatType.VIDEO) {
                            msg = "[视频电话]";
                        } else {
                            msg = "[网络通话]";
                        }

                        return msg;
                    }
                }
            // Custom attachments are checked in order and the first match wins. An attachment
            // matching none of these, and not an appointment guide, has no break and falls through
            // to the default text.
            case custom:
                if (attachment instanceof EmptyAttachment) {
                    return ((EmptyAttachment) attachment).getContent();
                }

                if (attachment instanceof ShieldAttachment) {
                    return ((ShieldAttachment) attachment).getContent();
                }

                if (attachment instanceof AutoResponseAttachment) {
                    return ((AutoResponseAttachment) attachment).getContent();
                }

                if (attachment instanceof CompatWarnStepAttachment) {
                    return ((CompatWarnStepAttachment) attachment).getContent();
                }

                // Only this branch touches storage: the recent contact carries just a message id,
                // so the full message is fetched to read its local extension.
                if (attachment instanceof AppointmentGuideAttachment) {
                    //查询数据库消息
                    List<String> uuids = new ArrayList<>();
                    uuids.add(recent.getRecentMessageId());
                    // The uuid lookup runs synchronously on the calling thread and may return null
                    // or an empty list, both of which end in the generic text below.
                    List<IMMessage> list = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                    if (list != null && list.size() > 0) {
                        // The guide's JSON is stored under "KEY_DATA" in the message's local
                        // extension; a null or empty value means there is nothing to parse.
                        String data = (String) list.get(0).getLocalExtension().get("KEY_DATA");
                        if (TextUtils.isEmpty(data)) {
                            return "亲，您有新消息↓";
                        } else {
                            try {
                                // A malformed JSON string throws inside the try and ends in the
                                // generic text after the stack trace is printed.
                                final IMAppointmentGuide guide = new Gson().fromJson(data, IMAppointmentGuide.class);
                                List<IMAppointmentGuide.IMAppointmentGuideHouseInfo> houseInfoList = guide.getHouseInfoList();
                                if (houseInfoList == null || houseInfoList.isEmpty()) {
                                    // With no house entries, the cancellation notice is chosen by
                                    // who started the invitation: the customer text when
                                    // isCustomerInvitation is true, otherwise the broker text.
                                    return guide.isCustomerInvitation() ? "客户取消看房预约通知" : "经纪人取消看房预约通知";
                                } else {
                                    //按照UpdateTime排序
                                    Collections.sort(houseInfoList, (o1, o2) -> {
                                        //时间比较
                                        if (TextUtils.isEmpty(o1.getUpdateTime()) && TextUtils.isEmpty(o2.getUpdateTime())) {
                                            //相同
                                            return 0;
                                        } else if (TextUtils.isEmpty(o1.getUpdateTime()) && !TextUtils.isEmpty(o2.getUpdateTime())) {
                                            //o1靠后
                                            return 1;
                                        } else if (!TextUtils.isEmpty(o1.getUpdateTime()) && !TextUtils.isEmpty(o2.getUpdateTime())) {
                                            //比较时间
                                            long timestamp = DateUtils.getTimestamp("yyyy-MM-dd HH:mm:ss", o1.getUpdateTime());
                                            long timestamp1 = DateUtils.getTimestamp("yyyy-MM-dd HH:mm:ss", o2.getUpdateTime());
                                            // timestamp1 belongs to o2, so comparing it against
                                            // o1's value sorts newest first; with o1 at 1000 and
                                            // o2 at 2000 the comparator returns 1 and o1 moves
                                            // after o2. The other branches put entries with blank
                                            // update times after every dated entry.
                                            return Long.valueOf(timestamp1).compareTo(Long.valueOf(timestamp));
                                        } else {
                                            //o2靠后
                                            return -1;
                                        }
                                    });
                                    // After the sort, the first entry is the most recently updated
                                    // house, or an undated one only when no entry has a time; the
                                    // list is never empty here.
                                    IMAppointmentGuide.IMAppointmentGuideHouseInfo houseInfo = houseInfoList.get(0);
                                    //已签署确认为主
                                    int planStatus = guide.getPlanStatus();
                                    // A plan status of 3 takes priority over the house's own
                                    // status and always yields the signed-confirmation text.
                                    if (planStatus == 3) {
                                        return "已签署带看确认书";
                                    }
                                    // Several house status codes share one text, and codes outside
                                    // 0 to 11 get the generic text.
                                    switch (houseInfo.getHouseStatus()) {
                                        case 0:
                                        case 1:
                                            return "为您推荐了一套房源";
                                        case 2:
                                        case 4:
                                            return "已安排好看房行程，记得准时赴约";
                                        case 3:
                                        case 6:
                                            return "很抱歉，无法为您带看此套房源";
                                        case 5:
                                            return "待签署带看确认书";
                                        case 7:
                                            return "邀请您确认成交信息";
                                        case 8:
                                            // Status 8 shows the signed-confirmation text once the
                                            // transaction is evaluated, otherwise the invitation
                                            // to evaluate.
                                            return guide.isTransactionEvaluate() ? "已签署带看确认书" : "邀请您评价此次交易服务";
                                        case 9:
                                        case 10:
                                        case 11:
                                            return "取消了原定的约看计划";
                                        default:
                                            return "亲，您有新消息↓";
                                    }
                                }
                            } catch (Exception e) {
                                // Parsing or sorting failures are only logged; control continues
                                // to the generic return below.
                                e.printStackTrace();
                            }
                        }
                    }
                    // Reached when the lookup finds no message, or when parsing fails.
                    return "亲，您有新消息↓";
                }

            // Also reached by custom attachments that match none of the checks above.
            default:
                return "亲，您有新消息↓";
        }
    }

    /**
     * Builds the preview for an arbitrary message rather than the held recent contact.
     */
    public String getRecentConsultContent(IMMessage recent) {
        return descOfMsg(recent);
    }

    /**
     * Same order as the RecentContact version, but no callback is consulted: the local
     * getDigestOfAttachment supplies the digest, and tip messages are also matched by their
     * attachment first.
     */
    public String descOfMsg(IMMessage recent) {
        if (recent.getMsgType() == MsgTypeEnum.text) {
            return recent.getContent();
        } else if (recent.getMsgType() == MsgTypeEnum.tip) {
            String digest = null;
            digest = getDigestOfAttachment(recent.getAttachment());

            return digest == null ? getDefaultDigest2(recent) : digest;
        } else if (recent.getAttachment() != null) {
            String digest = null;
            digest = getDigestOfAttachment(recent.getAttachment());

            return digest == null ? getDefaultDigest2(recent) : digest;
        } else {
            return "暂无新消息";
        }
    }

    /**
     * Mirrors getDefaultDigest, but reads the attachment from the message itself and uses the
     * session id for team notifications.
     */
    private String getDefaultDigest2(IMMessage recent) {
        switch (recent.getMsgType()) {
            case text:
                return recent.getContent();
            case image:
                return "[图片]";
            case video:
                return "[视频]";
            case audio:
                return "[语音消息]";
            case location:
                return "[位置]";
            case file:
                return "[文件]";
            case tip:
                return "[通知提醒]";
            case notification:
                return TeamNotificationHelper.getTeamNotificationText(recent.getSessionId(), recent.getFromAccount(), (NotificationAttachment) recent.getAttachment());
            case avchat:
                AVChatAttachment avChatAttachment = (AVChatAttachment) recent.getAttachment();
                if (avChatAttachment.getState() == AVChatRecordState.Missed && !recent.getFromAccount().equals(NimUIKit.getAccount())) {
                    StringBuilder sb = new StringBuilder();
                    if (avChatAttachment.getType() == AVChatType.VIDEO) {
                        sb.append("[视频电话]");
                    } else {
                        sb.append("[网络通话]");
                    }
                    sb.append("未接听，点击回拨");
                    return sb.toString();

                } else {
                    if (avChatAttachment.getState() == AVChatRecordState.Rejected) {
                        StringBuilder sb = new StringBuilder();
                        if (avChatAttachment.getType() == AVChatType.VIDEO) {
                            sb.append("[视频电话]");
                        } else {
                            sb.append("[网络通话]");
                        }
                        sb.append("对方已拒绝");
                        return sb.toString();
                    } else if (avChatAttachment.getState() == AVChatRecordState.Canceled) {
                        StringBuilder sb = new StringBuilder();
                        if (avChatAttachment.getType() == AVChatType.VIDEO) {
                            sb.append("[视频电话]");
                        } else {
                            sb.append("[网络通话]");
                        }
                        sb.append("已取消，点击重拨");
                        return sb.toString();
                    } else if (avChatAttachment.getState() == AVChatRecordState.Success) {
                        StringBuilder sb = new StringBuilder();
                        if (avChatAttachment.getType() == AVChatType.VIDEO) {
                            sb.append("[视频电话]: ");
                        } else {
                            sb.append("[网络通话]");
                        }
                        sb.append(TimeUtil.secToTime(avChatAttachment.getDuration()));
                        return sb.toString();
                    } else {
                        String msg;
                        if (avChatAttachment.getType() == AVChatType.VIDEO) {
                            msg = "[视频电话]";
                        } else {
                            msg = "[网络通话]";
                        }

                        return msg;
                    }
                }
            // As in getDefaultDigest, an unmatched custom attachment falls through to the default
            // text; appointment guides always end there in this version.
            case custom:
                if (recent.getAttachment() instanceof EmptyAttachment) {
                    return ((EmptyAttachment) recent.getAttachment()).getContent();
                }

                if (recent.getAttachment() instanceof ShieldAttachment) {
                    return ((ShieldAttachment) recent.getAttachment()).getContent();
                }

                if (recent.getAttachment() instanceof AutoResponseAttachment) {
                    return ((AutoResponseAttachment) recent.getAttachment()).getContent();
                }
                if (recent.getAttachment() instanceof CompatWarnStepAttachment) {
                    return ((CompatWarnStepAttachment) recent.getAttachment()).getContent();
                }

            default:
                return "亲，您有新消息↓";
        }
    }

    /**
     * Returns null when nothing matches, including a null attachment, which tells callers to use
     * the default digest.
     */
    private String getDigestOfAttachment(MsgAttachment attachment) {
        if (attachment instanceof GuessAttachment) {
            return ((GuessAttachment) attachment).getValue().getDesc();
        } else if (attachment instanceof RTSAttachment) {
            return "[白板]";
        } else if (attachment instanceof StickerAttachment) {
            return "[贴图]";
        } else if (attachment instanceof SnapChatAttachment) {
            return "[阅后即焚]";
        } else if (attachment instanceof HouseMessageAttachment) {
            return "[房源链接]";
        } else if (attachment instanceof HouseEntrustMessageAttachment) {
            HouseEntrustMessageAttachment entrustAttachment = (HouseEntrustMessageAttachment) attachment;
            String seeStatus = entrustAttachment.getSeeStatus();
            // seeStatus is compared as a string, so the numeric value 0 or a padded "0 " would not
            // match.
            if ("0".equals(seeStatus)) {
                return "为您推荐了一套房源";
            } else if ("2".equals(seeStatus)) {
                return "经纪人邀您进行带看评价！";
            } else if ("3".equals(seeStatus) && -1 < entrustAttachment.getBrokerMoney()) {
                return "邀您支付佣金";
            } else if ("4".equals(seeStatus) && !entrustAttachment.isEvaluate()) {
                return "邀您进行服务评价";
            } else {
                // An empty string is not null, so callers use it as the digest and skip the
                // fallback; seeStatus "4" with isEvaluate true produces an empty preview.
                return "";
            }
        } else if (attachment instanceof TipsAttachment) {
            return ((TipsAttachment) attachment).getContent();
        }
        return null;
    }
}
