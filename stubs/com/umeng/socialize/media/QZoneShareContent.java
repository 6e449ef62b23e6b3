// Stand-in for Umeng social QZoneShareContent: the share content for QZone.
package com.umeng.socialize.media;

public class QZoneShareContent extends SimpleShareContent {
}
