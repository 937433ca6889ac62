/*
 * Maps each message status to a fixed integer code and back. getValue gives a constant's code, and
 * getInstance turns a stored code into a constant.
 */
package com.br.tallania.entity.type;

public enum StatusType {

    SEND(0),
    SENT(1),
    EXCLUDED(3),
    OTHER_RECEIVED(4),
    OTHER_VISUALIZED(5),
    ERROR(99);

    private int value;


    private StatusType(int value){
        this.value = value;
    }

    public int getValue(){
        return value;
    }

    /**
     * Any code without its own case, such as 2 or -1, returns SENT instead of failing, so an
     * unknown status reads as sent.
     */
    public static StatusType getInstance(int value){


        switch (value){
            case 0:
                return SEND;
            case 1:
                return SENT;
            case 3:
                return EXCLUDED;
            case 4:
                return OTHER_RECEIVED;
            case 5:
                return OTHER_VISUALIZED;
            case 99:
                return ERROR;
            default:
                return SENT;
        }
    }
}
