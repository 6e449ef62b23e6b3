// Stand-in for Umeng social QQShareContent: the share content for QQ.
package com.umeng.socialize.media;

public class QQShareContent extends SimpleShareContent {
}
