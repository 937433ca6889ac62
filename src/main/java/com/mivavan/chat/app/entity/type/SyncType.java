/*
 * Enumerates sync operation kinds, each paired with an int code from 0 to 7 that getInstance maps
 * back to its constant.
 */
package com.mivavan.chat.app.entity.type;

public enum  SyncType {
    JOIN_TALK(0),CLEAN_TALK(1),
    SEND_MESSAGE(2), UPDATE_PROFILE(3),
    SYNC_TALK(4), UPDATE_TALK(5),
    LEAVE_TALK(6), CREATE_PROFILE(7);

    private int value;
    private SyncType(int value){ this.value = value;}

    public int getValue() {
        return value;
    }

    /**
     * Codes outside 0 to 7 fall back to JOIN_TALK, so getInstance(9) and getInstance(-1) both
     * return the same constant as getInstance(0).
     */
    public static SyncType getInstance(int data)
    {
        switch (data){
            case 0:
                return JOIN_TALK;
            case 1:
                return CLEAN_TALK;
            case 2:
                return SEND_MESSAGE;
            case 3:
                return UPDATE_PROFILE;
            case 4:
                return SYNC_TALK;
            case 5:
                return UPDATE_TALK;
            case 6:
                return LEAVE_TALK;
            case 7:
                return CREATE_PROFILE;
            default:
                return JOIN_TALK;
        }
    }
}
