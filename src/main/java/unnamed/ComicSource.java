/*
 * Implements the host's HttpSource for one comic site's JSON API. Each request method builds a GET
 * against baseUrl, and the matching parse method decodes the body through a shared envelope
 * serializer, then maps the DTOs to SManga, SChapter or Page. URLs stored on SManga and SChapter
 * are paths relative to baseUrl, so later requests, including the host's detail and page-list
 * requests, prefix them with baseUrl. Popular, category browsing and search all parse through
 * comicsParse.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import eu.kanade.tachiyomi.source.model.Filter;
import eu.kanade.tachiyomi.source.model.FilterList;
import eu.kanade.tachiyomi.source.model.MangasPage;
import eu.kanade.tachiyomi.source.model.Page;
import eu.kanade.tachiyomi.source.model.SChapter;
import eu.kanade.tachiyomi.source.model.SManga;
import eu.kanade.tachiyomi.source.online.HttpSource;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The class the host app loads. Each answer of the site is decoded through the serializers of
 * this package; every element type has its own ApiResponseSerializer.
 */
public final class ComicSource extends HttpSource {
    /**
     * Each serializer reads the envelope's data with the matching element serializer. The chapters
     * one wraps ChapterDto in a list, because that answer's data is a bare JSON array.
     */
    private static final ApiResponseSerializer<PageData> pageDataSerializer = new ApiResponseSerializer<>(PageDataSerializer.INSTANCE);
    private static final ApiResponseSerializer<ComicDto> comicSerializer = new ApiResponseSerializer<>(ComicDtoSerializer.INSTANCE);
    private static final ApiResponseSerializer<List<ChapterDto>> chaptersSerializer = new ApiResponseSerializer<>(BuiltinSerializersKt.ListSerializer(ChapterDtoSerializer.INSTANCE));
    private static final ApiResponseSerializer<PagesData> pagesSerializer = new ApiResponseSerializer<>(PagesDataSerializer.INSTANCE);

    /**
     * Read once per instance from the baseUrl system property, so the property must be set before
     * construction; without it, localhost:8080 is used. HttpUrl.get throws
     * IllegalArgumentException when the result is not a valid http or https URL.
     */
    private final String baseUrl = System.getProperty("baseUrl", "http://localhost:8080");

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    public final FilterList getFilterList() {
        return new FilterList(new CategoryFilter());
    }

    protected final Request popularMangaRequest(int page) {
        return categoryRequest(page, new CategoryFilter());
    }

    protected final MangasPage popularMangaParse(Response response) throws IOException {
        return comicsParse(response);
    }

    protected final Request searchMangaRequest(int page, String query, FilterList filters) {
        // Non-blank text wins over every filter. For example, query "HARBOR" on page 2 gives
        // baseUrl/search?q=HARBOR&page=2, and the category filter is not read.
        if (!query.isBlank()) {
            return get(HttpUrl.get(this.baseUrl + "/search").newBuilder()
                .addQueryParameter("q", query)
                .addQueryParameter("page", String.valueOf(page)).build());
        }
        // Falls back to a default CategoryFilter when the list has none; when several are present,
        // the last one wins.
        CategoryFilter category = new CategoryFilter();
        for (Filter<?> filter : filters) {
            if (filter instanceof CategoryFilter) {
                category = (CategoryFilter) filter;
            }
        }
        return categoryRequest(page, category);
    }

    protected final MangasPage searchMangaParse(Response response) throws IOException {
        return comicsParse(response);
    }

    protected final SManga mangaDetailsParse(Response response) throws IOException {
        return toManga(decode(response, comicSerializer));
    }

    protected final Request chapterListRequest(SManga manga) {
        // manga.getUrl() is the path set by toManga, for example /comics/star-harbor, giving
        // baseUrl/comics/star-harbor/chapters.
        return get(HttpUrl.get(this.baseUrl + manga.getUrl() + "/chapters"));
    }

    protected final List<SChapter> chapterListParse(Response response) throws IOException {
        // The path of the request just made, for example /comics/star-harbor/chapters. Each
        // chapter URL extends it with the float index as Java prints it, so 1.5 gives
        // .../chapters/1.5 and an index of 2 gives .../chapters/2.0.
        String path = response.request().url().encodedPath();
        List<SChapter> chapters = new ArrayList<>();
        for (ChapterDto dto : decode(response, chaptersSerializer)) {
            SChapter chapter = new SChapter();
            chapter.setUrl(path + "/" + dto.getChapterIndex());
            chapter.setName(dto.getTitle());
            chapter.setChapterNumber(dto.getChapterIndex());
            chapters.add(chapter);
        }
        return chapters;
    }

    protected final List<Page> pageListParse(Response response) throws IOException {
        // The full URL of the chapter request, so each image URL is that URL plus the file name,
        // for example .../chapters/1.5/001.jpg. Page indices follow list order from 0.
        String url = response.request().url().toString();
        List<NameDto> names = decode(response, pagesSerializer).getPages();
        List<Page> pages = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            pages.add(new Page(i, url + "/" + names.get(i).getName()));
        }
        return pages;
    }

    private Request categoryRequest(int page, CategoryFilter category) {
        HttpUrl.Builder url = HttpUrl.get(this.baseUrl + category.getCategoryPath()).newBuilder()
            .addQueryParameter("page", String.valueOf(page));
        // Only a filter that reports a status adds it, for example ?page=1&status=ongoing. A null
        // status leaves just the page parameter.
        String status = category.getOngoingFilter();
        if (status != null) {
            url.addQueryParameter("status", status);
        }
        return get(url.build());
    }

    private static Request get(HttpUrl url) {
        return new Request.Builder().url(url).build();
    }

    private static <T> T decode(Response response, DeserializationStrategy<ApiResponse<T>> serializer) throws IOException {
        // Reads the whole body as a string and returns the envelope's data, which is null when the
        // answer had no data field. Json.Default does not ignore unknown keys, so a field the DTOs
        // lack makes decoding throw.
        return Json.Default.decodeFromString(serializer, response.body().string()).getData();
    }

    /** Listings answer with "list", search with "items". */
    private static MangasPage comicsParse(Response response) throws IOException {
        PageData data = decode(response, pageDataSerializer);
        // A non-null list is used even when items is also present; items is read only when list is
        // absent.
        List<ComicDto> comics = data.getList() != null ? data.getList() : data.getItems();
        List<SManga> mangas = new ArrayList<>();
        for (ComicDto comic : comics) {
            mangas.add(toManga(comic));
        }
        // A missing has_more (null) counts as false, so the host stops paging.
        return new MangasPage(mangas, Boolean.TRUE.equals(data.getHasMore()));
    }

    private static SManga toManga(ComicDto comic) {
        SManga manga = new SManga();
        // Stores a path, not a full URL: slug night-baker gives /comics/night-baker, which later
        // requests prefix with baseUrl.
        manga.setUrl("/comics/" + comic.getSlug());
        manga.setTitle(comic.getTitle());
        manga.setThumbnailUrl(comic.getCoverUrl());
        return manga;
    }
}
