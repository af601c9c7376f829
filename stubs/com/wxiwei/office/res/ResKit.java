package com.wxiwei.office.res;

/* Stand-in for the office library's string table (see MainControl): it has no strings of its own, so a name stands for itself. */
public class ResKit {
    private static final ResKit INSTANCE = new ResKit();

    public static ResKit instance() {
        return INSTANCE;
    }

    public String getLocalString(String resName) {
        return resName;
    }
}
