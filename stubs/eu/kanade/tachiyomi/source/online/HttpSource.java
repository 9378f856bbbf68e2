// Stand-in for the host app's HttpSource: the request/parse pairs a source fills, and the host's
// flow that builds each request, runs it and parses the answer.
package eu.kanade.tachiyomi.source.online;

import java.io.IOException;
import java.util.List;

import eu.kanade.tachiyomi.source.model.FilterList;
import eu.kanade.tachiyomi.source.model.MangasPage;
import eu.kanade.tachiyomi.source.model.Page;
import eu.kanade.tachiyomi.source.model.SChapter;
import eu.kanade.tachiyomi.source.model.SManga;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class HttpSource {
    private final OkHttpClient client = new OkHttpClient();

    public abstract String getBaseUrl();

    public abstract FilterList getFilterList();

    protected abstract Request popularMangaRequest(int page);

    protected abstract MangasPage popularMangaParse(Response response) throws IOException;

    protected abstract Request searchMangaRequest(int page, String query, FilterList filters);

    protected abstract MangasPage searchMangaParse(Response response) throws IOException;

    /**
     * Builds a plain GET of baseUrl plus the stored path with no headers. The host app's
     * HttpSource adds the source's headers here and in pageListRequest.
     */
    protected Request mangaDetailsRequest(SManga manga) {
        return new Request.Builder().url(getBaseUrl() + manga.getUrl()).build();
    }

    protected abstract SManga mangaDetailsParse(Response response) throws IOException;

    protected abstract Request chapterListRequest(SManga manga);

    protected abstract List<SChapter> chapterListParse(Response response) throws IOException;

    protected Request pageListRequest(SChapter chapter) {
        return new Request.Builder().url(getBaseUrl() + chapter.getUrl()).build();
    }

    protected abstract List<Page> pageListParse(Response response) throws IOException;

    public final MangasPage getPopularManga(int page) throws IOException {
        return fetch(popularMangaRequest(page), this::popularMangaParse);
    }

    public final MangasPage getSearchManga(int page, String query, FilterList filters) throws IOException {
        return fetch(searchMangaRequest(page, query, filters), this::searchMangaParse);
    }

    public final SManga getMangaDetails(SManga manga) throws IOException {
        return fetch(mangaDetailsRequest(manga), this::mangaDetailsParse);
    }

    public final List<SChapter> getChapterList(SManga manga) throws IOException {
        return fetch(chapterListRequest(manga), this::chapterListParse);
    }

    public final List<Page> getPageList(SChapter chapter) throws IOException {
        return fetch(pageListRequest(chapter), this::pageListParse);
    }

    private interface Parser<R> {
        R parse(Response response) throws IOException;
    }

    private <R> R fetch(Request request, Parser<R> parser) throws IOException {
        try (Response response = this.client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP error " + response.code());
            }
            return parser.parse(response);
        }
    }
}
