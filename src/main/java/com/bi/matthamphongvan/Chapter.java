package com.bi.matthamphongvan;

/**
 * One row of the chapter table as the list shows it; toString() gives the label that the rows
 * and the reading header show.
 */
public class Chapter {
    private int chapterNumber;
    private String name;

    /**
     * Only chapterNumber and name are kept; id, storyId, chapter and isMultiBook are taken and
     * dropped.
     */
    public Chapter(int id, int storyId, int chapterNumber, String chapter, boolean isMultiBook, String name) {
        this.chapterNumber = chapterNumber;
        this.name = name;
    }

    public int getChapterNumber() {
        return chapterNumber;
    }

    @Override
    public String toString() {
        return name;
    }
}
