// Stand-in for the host app's Page: one image of a chapter.
package eu.kanade.tachiyomi.source.model;

public final class Page {
    private final int index;
    private final String imageUrl;

    public Page(int index, String imageUrl) {
        this.index = index;
        this.imageUrl = imageUrl;
    }

    public int getIndex() {
        return this.index;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }
}
