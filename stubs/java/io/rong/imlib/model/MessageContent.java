// Stand-in for RongCloud IM (imlib): the base of message contents.
package io.rong.imlib.model;

public abstract class MessageContent {

    /** The text a conversation shows for this content. */
    @Override
    public abstract String toString();
}
