// Stand-in for RongCloud IM (push): the channel a push came through.
package io.rong.push;

public enum PushType { RONG }
