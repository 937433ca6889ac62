/*
 * Pairs each sync kind with an integer code from 0 to 4, and getValue and getInstance convert in
 * both directions.
 */
package com.br.tallania.entity.type;

public enum SyncType {
    TALK(0),
    MESSAGE(1),
    MESSAGE_UI(2),
    PROFILE(3),
    SYNC_TALK(4);

    private int value;


    private SyncType(int value){
        this.value = value;
    }

    public int getValue(){
        return value;
    }

    /**
     * Codes outside 0 to 4 fall back to TALK, so getInstance(7) returns the same constant as
     * getInstance(0).
     */
    public static SyncType getInstance(int value){
        switch (value){
            case 0:
                return SyncType.TALK;
            case 1:
                return SyncType.MESSAGE;
            case 2:
                return SyncType.MESSAGE_UI;
            case 3:
                return SyncType.PROFILE;
            case 4:
                return SyncType.SYNC_TALK;
            default:
                return SyncType.TALK;

        }
    }

}
