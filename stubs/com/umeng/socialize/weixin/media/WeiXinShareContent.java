// Stand-in for Umeng social WeiXinShareContent: the share content for a WeChat friend.
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.SimpleShareContent;

public class WeiXinShareContent extends SimpleShareContent {
}
