/*
 * Checks how ad entries read with Gson from a configuration JSON are chosen: filtering by a set of
 * names, weighted random choice, choice by highest weight, and lookups of an unknown category or
 * ad type that give null.
 */
package de.ralnelin.advertisement.adconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class AdvertisementDataUtilTest {

    /** An ad config as the app reads it from the back end. */
    private final AdvertisementCategoryMap categories = new Gson().fromJson("{\"adcategories\": {\"default\": {\"banner\": ["
            + "{\"name\": \"dfp\", \"ids\": [\"a\"], \"weight\": 3},"
            + "{\"name\": \"webview\", \"ids\": [\"w\"]},"
            + "{\"ids\": [\"nameless\"], \"weight\": 9}]}}}", DefaultAdvertisementConfigurationContainer.class).getAdcategories();

    /**
     * Builds an entry with only name and weight; a null weight stands for an entry with no weight
     * at all.
     */
    private static IAdvertisementData ad(String name, Integer weight) {
        AdvertisementData data = new AdvertisementData();
        data.setName(name);
        data.setWeight(weight);
        return data;
    }

    @Test
    public void drawsEntriesInProportionToTheirWeight() {
        // A null name set keeps all three entries, the nameless one included, since its weight 9
        // is counted in the share below.
        List<IAdvertisementData> banners = AdvertisementDataUtil.filterCategories(categories.findAdSubCategory("default", "banner"), null);
        int dfp = 0;
        int draws = 4000;
        // The expected share 3/13 is about 0.231, so with 4000 draws and a tolerance of 0.05 the
        // dfp count must land between about 723 and 1123.
        for (int i = 0; i < draws; i++) {
            if ("dfp".equals(AdvertisementDataUtil.getRandomEntry(banners).getName())) {
                dfp++;
            }
        }
        // weights 3, none (counts as 1) and 9 give 3 in 13
        assertEquals(3.0 / 13, (double) dfp / draws, 0.05);

        // Filtering on a set holding only webview leaves that single entry.
        List<IAdvertisementData> webOnly = AdvertisementDataUtil.filterCategories(banners, new HashSet<>(Collections.singleton("webview")));
        assertEquals(1, webOnly.size());
        assertEquals("webview", AdvertisementDataUtil.getRandomEntry(webOnly).getName());
    }

    @Test
    public void unknownCategoryOrTypeGivesNoEntriesSoTheCallerFallsBack() {
        assertNull(categories.findAdSubCategory("news", "banner"));
        assertNull(categories.findAdSubCategory("default", "interstitial"));
        // An empty list gives null rather than throwing.
        assertNull(AdvertisementDataUtil.getRandomEntry(Collections.<IAdvertisementData>emptyList()));
        // an entry without name is dropped by any filter
        assertEquals(2, AdvertisementDataUtil.filterCategories(categories.findAdSubCategory("default", "banner"),
                new HashSet<>(Arrays.asList("dfp", "webview", "admob"))).size());
    }

    @Test
    public void highestWeightEntryReplacesAnEntryWithoutWeight() {
        IAdvertisementData light = ad("light", 2);
        IAdvertisementData heavy = ad("heavy", 5);
        // Null items and entries without weight are passed over; heavy's 5 beats mid's 3 and
        // light's 2, and the very instance is returned.
        assertSame(heavy, AdvertisementDataUtil.getHighestWeightEntry(Arrays.asList(null, ad("none", null), light, heavy, ad("mid", 3))));
        // When only one entry has a weight, it wins over the unweighted entries before and after
        // it.
        assertSame(light, AdvertisementDataUtil.getHighestWeightEntry(Arrays.asList(ad("none", null), light, ad("later", null))));
    }
}
