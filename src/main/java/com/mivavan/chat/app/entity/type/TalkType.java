/*
 * Tags a conversation as TALK (code 0) or GROUP (code 1), and getInstance turns a code back into
 * its constant.
 */
package com.mivavan.chat.app.entity.type;

public enum TalkType {
    TALK(0), GROUP(1);

    private int value;
    private TalkType(int value){this.value = value; }
    public int getValue() {
        return value;
    }

    /**
     * Any other code, such as 2, yields TALK.
     */
    public static TalkType getInstance(int data)
    {
        switch (data){
            case 0:
                return TalkType.TALK;
            case 1:
                return TalkType.GROUP;
            default:
                return TalkType.TALK;
        }
    }
}
