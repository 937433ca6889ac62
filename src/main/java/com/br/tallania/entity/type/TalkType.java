/*
 * Tells a one-to-one talk (code 0) from a group (code 1) and converts stored codes back to
 * constants.
 */
package com.br.tallania.entity.type;

public enum TalkType {
    TALK(0),
    GROUP(1);

    private int value;


    private TalkType(int value){
        this.value = value;
    }

    public int getValue(){
        return value;
    }

    /**
     * Every code other than 1 yields TALK.
     */
    public static TalkType getInstance(int value){
        switch (value){
            case 0:
                return TALK;
            case 1:
                return GROUP;
            default:
                return TALK;
        }
    }


}
