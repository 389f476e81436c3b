// Stand-in for the publisher's SDK: the reward that a real-name check hands on; nothing reads it here.
package com.ss.union.game.sdk.core.realName.entity;

public class LGRealNameRewardInfo {
}
