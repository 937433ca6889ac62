package com.br.tallania.entity;

/**
 * Search by distance, language or range
 */
public enum SearchType {

    /**
     * getVal differs from ordinal: BY_DISTANCE is 0 though declared last, so store getVal, never
     * ordinal.
     */
    BY_LANGUAGE(1),
    BY_RANGE(2),
    BY_DISTANCE(0);

    private int type;

    SearchType(int type) {
        this.type = type;
    }

    public int getVal(){
        return type;
    }
}
