/*
 * Dropdown filter with four choices, defaulting to index 3 ("Popular"). The selected index is
 * mapped to a listing path and an optional status value.
 */
package unnamed;

import eu.kanade.tachiyomi.source.model.Filter;

public final class CategoryFilter extends Filter.Select<String> {
    public CategoryFilter() {
        super("Category", new String[]{"Recommended", "Official", "Ongoing", "Popular"}, 3);
    }

    public final String getCategoryPath() {
        int index = getState();
        if (index == 1) {
            return "/comics/official";
        }
        // Indexes 0 and 2 both land here, so "Recommended" and "Ongoing" share /comics and differ
        // only through getOngoingFilter.
        if (index != 3) {
            return "/comics";
        }
        return "/comics/popular";
    }

    public final String getOngoingFilter() {
        if (getState() == 2) {
            return "ongoing";
        }
        return null;
    }
}
