// Stand-in for the host app's SManga: a comic as the host keeps it.
package eu.kanade.tachiyomi.source.model;

public final class SManga {
    private String url;
    private String title;
    private String thumbnailUrl;

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
