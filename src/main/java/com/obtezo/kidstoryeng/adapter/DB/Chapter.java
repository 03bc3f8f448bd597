package com.obtezo.kidstoryeng.adapter.DB;

/**
 * One chapter of a book, read from the book's asset JSON; DESC holds the chapter's HTML text.
 */
public class Chapter {
    private final String ID;
    private final String TITLE;
    private final String DESC;

    public Chapter(String ID, String TITLE, String DESC) {
        this.ID = ID;
        this.TITLE = TITLE;
        this.DESC = DESC;
    }

    public String getID() {
        return ID;
    }

    public String getTITLE() {
        return TITLE;
    }

    public String getDESC() {
        return DESC;
    }
}
