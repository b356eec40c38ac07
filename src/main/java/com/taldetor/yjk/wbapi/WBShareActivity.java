/*
 * Subclasses the Umeng share callback activity without adding any behavior.
 */
package com.taldetor.yjk.wbapi;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
