/*
 * Builds a fixed static list of five items once, when the class loads, with ids "1" to "5". An
 * instance prints that shared list, and each item prints only its content text.
 */
package com.mitazo.pta.dummy;

import java.util.ArrayList;
import java.util.List;

/**
 * Placeholder content for the screens that have no service behind them yet.
 */
public class DummyContent {

    public static final List<DummyItem> ITEMS = new ArrayList<DummyItem>();

    static {
        for (int i = 1; i <= 5; i++) {
            // For example, i = 3 gives id "3", content "Item 3" and details "Details about Item:
            // 3".
            ITEMS.add(new DummyItem(String.valueOf(i), "Item " + i, "Details about Item: " + i));
        }
    }

    @Override
    public String toString() {
        return ITEMS.toString();
    }

    public static class DummyItem {
        public final String id;
        public final String content;
        public final String details;

        public DummyItem(String id, String content, String details) {
            this.id = id;
            this.content = content;
            this.details = details;
        }

        @Override
        public String toString() {
            // Only the content is returned, so a list shows "Item 3" rather than the id or
            // details.
            return content;
        }
    }
}
