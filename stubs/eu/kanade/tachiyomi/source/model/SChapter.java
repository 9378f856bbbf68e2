// Stand-in for the host app's SChapter: a chapter as the host keeps it.
package eu.kanade.tachiyomi.source.model;

public final class SChapter {
    private String url;
    private String name;
    private float chapterNumber;

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getChapterNumber() {
        return this.chapterNumber;
    }

    public void setChapterNumber(float chapterNumber) {
        this.chapterNumber = chapterNumber;
    }
}
