package com.taldetor.yjk.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

//无回调结果，不做处理，不可删除，umeng微信微博分享需要
public class WXEntryActivity extends WXCallbackActivity {
}
