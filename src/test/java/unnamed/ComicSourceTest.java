/*
 * Runs each ComicSource job end to end against ComicSite, which serves stubs/site/comics.json on a
 * free port, and checks the URLs, titles and paging flags that come back. The site starts once
 * before all tests and stops after them. baseUrl is set as a system property before the single
 * ComicSource is built, because the source reads it only at construction.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import com.sun.net.httpserver.HttpServer;
import eu.kanade.tachiyomi.source.model.FilterList;
import eu.kanade.tachiyomi.source.model.MangasPage;
import eu.kanade.tachiyomi.source.model.SChapter;
import eu.kanade.tachiyomi.source.model.SManga;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import site.ComicSite;

/** Each job through ComicSource, against the site stand-in serving the shipped catalog. */
public class ComicSourceTest {
    private static HttpServer site;
    private static ComicSource source;

    @BeforeClass
    public static void startSite() throws IOException {
        // Port 0 lets the server take any free port, which is read back on the next line through
        // getAddress.
        site = ComicSite.start(Path.of("stubs/site/comics.json"), 0);
        System.setProperty("baseUrl", "http://localhost:" + site.getAddress().getPort());
        source = new ComicSource();
    }

    @AfterClass
    public static void stopSite() {
        site.stop(0);
    }

    private static List<String> urls(MangasPage page) {
        return page.getMangas().stream().map(SManga::getUrl).collect(Collectors.toList());
    }

    private static SManga manga(String url) {
        SManga manga = new SManga();
        manga.setUrl(url);
        return manga;
    }

    private static MangasPage browse(int category) throws IOException {
        FilterList filters = source.getFilterList();
        ((CategoryFilter) filters.iterator().next()).setState(category);
        // The blank query sends searchMangaRequest down the category branch.
        return source.getSearchManga(1, "", filters);
    }

    @Test
    public void popularIsMostViewedFirstPageByPage() throws IOException {
        MangasPage first = source.getPopularManga(1);
        assertEquals(List.of("/comics/night-baker", "/comics/star-harbor"), urls(first));
        assertTrue(first.getHasNextPage());
        MangasPage second = source.getPopularManga(2);
        assertEquals(List.of("/comics/harbor-lights", "/comics/moss-and-iron"), urls(second));
        assertFalse(second.getHasNextPage());
    }

    @Test
    public void browseByCategory() throws IOException {
        // Recommended: the whole catalog; Official: only official comics; Ongoing: status=ongoing.
        MangasPage recommended = browse(0);
        assertEquals(List.of("/comics/star-harbor", "/comics/moss-and-iron"), urls(recommended));
        assertTrue(recommended.getHasNextPage());
        MangasPage official = browse(1);
        assertEquals(List.of("/comics/star-harbor", "/comics/moss-and-iron"), urls(official));
        assertFalse(official.getHasNextPage());
        assertEquals(List.of("/comics/star-harbor", "/comics/night-baker"), urls(browse(2)));
    }

    @Test
    public void searchFindsTitlesInAnyCase() throws IOException {
        // The upper-case query must still match mixed-case titles. The filter list is passed but
        // not read, because a non-blank query takes the search branch.
        MangasPage found = source.getSearchManga(1, "HARBOR", source.getFilterList());
        assertEquals(List.of("/comics/star-harbor", "/comics/harbor-lights"), urls(found));
        assertEquals("Harbor Lights", found.getMangas().get(1).getTitle());
    }

    @Test
    public void detailsGiveTitleAndCover() throws IOException {
        SManga details = source.getMangaDetails(manga("/comics/night-baker"));
        assertEquals("The Night Baker", details.getTitle());
        assertEquals("https://covers.example/night-baker.jpg", details.getThumbnailUrl());
    }

    @Test
    public void chaptersCarryUrlNameAndNumber() throws IOException {
        List<SChapter> chapters = source.getChapterList(manga("/comics/star-harbor"));
        assertEquals(3, chapters.size());
        SChapter fractional = chapters.get(1);
        // The float chapter_index 1.5 is concatenated onto the chapters path, so the URL text
        // follows Java's float-to-string form.
        assertEquals("/comics/star-harbor/chapters/1.5", fractional.getUrl());
        assertEquals("Shore Leave", fractional.getName());
        // A delta of 0 demands exact equality, which holds here because 1.5 is exactly
        // representable as a float.
        assertEquals(1.5f, fractional.getChapterNumber(), 0f);
    }

    @Test
    public void pagesPointAtTheirImages() throws IOException {
        // Reuses the URL built by chapterListParse. This checks that the page request lands on the
        // chapter path and that page names are appended to it with indices from 0.
        SChapter chapter = source.getChapterList(manga("/comics/star-harbor")).get(1);
        List<String> images = source.getPageList(chapter).stream().map(page -> page.getIndex() + " " + page.getImageUrl()).collect(Collectors.toList());
        String base = source.getBaseUrl() + "/comics/star-harbor/chapters/1.5/";
        assertEquals(List.of("0 " + base + "001.jpg", "1 " + base + "002.jpg", "2 " + base + "003.jpg"), images);
    }

    @Test
    public void anUnknownSlugIsAnError() {
        // An unknown slug gets a non-success status, which fetch turns into an IOException before
        // mangaDetailsParse runs.
        assertThrows(IOException.class, () -> source.getMangaDetails(manga("/comics/no-such-comic")));
    }
}
