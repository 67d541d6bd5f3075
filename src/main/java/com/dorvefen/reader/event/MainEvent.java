package com.dorvefen.reader.event;

public class MainEvent {

    public int type;
    public int fragType;

    /** new MainEvent(4, 2) (after logout) is type 4 on fragType 2: MainActivity opens the login screen. */
    public MainEvent(int type, int fragType) {
        this.type = type;
        this.fragType = fragType;
    }
}
