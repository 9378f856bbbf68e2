// Stand-in for the host app: a short driver that loads ComicSource, asks it for one job and prints
// one item a line.
package host;

import java.io.IOException;
import java.util.Arrays;

import eu.kanade.tachiyomi.source.model.Filter;
import eu.kanade.tachiyomi.source.model.FilterList;
import eu.kanade.tachiyomi.source.model.MangasPage;
import eu.kanade.tachiyomi.source.model.Page;
import eu.kanade.tachiyomi.source.model.SChapter;
import eu.kanade.tachiyomi.source.model.SManga;
import unnamed.ComicSource;

public final class Main {
    public static void main(String[] args) {
        ComicSource source = new ComicSource();
        try {
            switch (args.length > 0 ? args[0] : "") {
                case "popular" -> print(source.getPopularManga(args.length > 1 ? Integer.parseInt(args[1]) : 1));
                case "browse" -> {
                    FilterList filters = source.getFilterList();
                    for (Filter<?> filter : filters) {
                        if (filter instanceof Filter.Select<?> select) {
                            int index = Arrays.asList(select.getValues()).indexOf(args[1]);
                            if (index < 0) {
                                fail("unknown " + select.getName() + " " + args[1] + "; one of " + Arrays.toString(select.getValues()));
                            }
                            select.setState(index);
                        }
                    }
                    print(source.getSearchManga(page(args), "", filters));
                }
                case "search" -> print(source.getSearchManga(page(args), args[1], source.getFilterList()));
                case "details" -> print(source.getMangaDetails(manga(args[1])));
                case "chapters" -> {
                    for (SChapter chapter : source.getChapterList(manga(args[1]))) {
                        System.out.println(chapter.getUrl() + "\t" + chapter.getName() + "\t" + chapter.getChapterNumber());
                    }
                }
                case "pages" -> {
                    SChapter chapter = new SChapter();
                    chapter.setUrl(args[1]);
                    for (Page page : source.getPageList(chapter)) {
                        System.out.println(page.getIndex() + "\t" + page.getImageUrl());
                    }
                }
                default -> fail("usage: popular [page] | browse <category> [page] | search <text> [page]"
                    + " | details <manga url> | chapters <manga url> | pages <chapter url>");
            }
        } catch (IOException e) {
            fail(e.getMessage());
        }
    }

    private static int page(String[] args) {
        return args.length > 2 ? Integer.parseInt(args[2]) : 1;
    }

    private static SManga manga(String url) {
        SManga manga = new SManga();
        manga.setUrl(url);
        return manga;
    }

    private static void print(MangasPage page) {
        page.getMangas().forEach(Main::print);
        System.out.println("next page: " + page.getHasNextPage());
    }

    private static void print(SManga manga) {
        System.out.println(manga.getUrl() + "\t" + manga.getTitle() + "\t" + manga.getThumbnailUrl());
    }

    private static void fail(String message) {
        System.err.println(message);
        System.exit(1);
    }
}
