/*
 * Builds Typeface objects from font resources, a single resource id or content URIs, using the
 * android.graphics.fonts Font and FontFamily builders. The two multi-font paths turn each entry
 * into a Font with its weight, slant and collection index, and gather the fonts into one
 * FontFamily. They then call findBestFont, which ranks fonts by styleDistance, to choose the style
 * the Typeface reports. Entries that throw IOException are dropped; any other exception, or no
 * usable entry, yields null.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public final class ApiFontProvider extends FontProviderBase {

    /**
     * Throws a RuntimeException on every call, as does matchFileInfo below, since fonts are only
     * built from resources, resource ids or file infos here.
     */
    @Override
    public final Typeface createFromInputStream(Context context, InputStream is) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final FontFileInfoEntry matchFileInfo(int wantWeight, FontFileInfoEntry[] fontFileInfos) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final Typeface createFromResources(Context context, FontFamilyFiles fontFiles, Resources resources, int style) {
        try {
            Font font = null;
            FontFamily.Builder family = null;
            // Each entry is built on its own, so one unreadable resource removes only that font
            // instead of failing the call.
            for (FontFileInfo info : fontFiles.fontFileInfos) {
                try {
                    font = new Font.Builder(resources, info.resourceId)
                            .setWeight(info.weight)
                            .setSlant(info.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(info.ttcIndex)
                            .setFontVariationSettings(info.variationSettings)
                            .build();

                    // The first font seeds the builder because FontFamily.Builder is created from
                    // a font. A later font with the same weight and slant makes addFont throw
                    // IllegalArgumentException, which only the outer catch handles, returning
                    // null.
                    if (family == null) {
                        family = new FontFamily.Builder(font);
                    } else {
                        family.addFont(font);
                    }
                }
                catch (IOException e) {
                    // Do nothing
                }
            }

            // Null when the list is empty or every entry threw IOException.
            if (family == null) {
                return null;
            }

            FontFamily ff = family.build();
            // The family has at least one font here, so getFont(0) in findBestFont is valid. The
            // chosen font's style becomes the Typeface's style.
            font = findBestFont(ff, style);
            return new Typeface.CustomFallbackBuilder(ff)
                    .setStyle(font.getStyle()).build();
        }
        catch(Exception e) {
            return null;
        }
    }

    @Override
    public final Typeface createFromResourceId(Context context, Resources resources, int id, String path, int style) {
        try {
            // No weight or slant is set, so the builder takes them from the font file; path and
            // style are not used.
            Font font = new Font.Builder(resources, id).build();
            FontFamily ff = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(ff)
                    .setStyle(font.getStyle()).build();
        }
        catch(Exception e) {
            return null;
        }
    }

    @Override
    public final Typeface createFromFileInfos(Context context, FontFileInfoEntry[] fontFileInfos, int style) {
        ContentResolver resolver = context.getContentResolver();
        try {
            Font font = null;
            FontFamily.Builder family = null;
            // Unlike the resource path, no variation settings are applied. A null descriptor skips
            // the entry, and try-with-resources closes each descriptor after its Font is built.
            for (FontFileInfoEntry info : fontFileInfos) {
                try (ParcelFileDescriptor descriptor =
                             resolver.openFileDescriptor(info.uri, "", null)) {
                    if (descriptor == null) {
                        continue;
                    }

                    font = new Font.Builder(descriptor)
                            .setWeight(info.weight)
                            .setSlant(info.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(info.ttcIndex)
                            .build();

                    if (family == null) {
                        family = new FontFamily.Builder(font);
                    } else {
                        family.addFont(font);
                    }
                }
                catch (IOException e) {
                    // Do nothing
                }
            }

            if (family == null) {
                return null;
            }

            FontFamily ff = family.build();
            font = findBestFont(ff, style);
            return new Typeface.CustomFallbackBuilder(ff)
                    .setStyle(font.getStyle()).build();
        }
        catch(Exception e) {
            return null;
        }
    }

    /**
     * Adds one point per full 100 of weight difference (integer division, so 700 against 450 gives
     * 2) and 2 for a slant mismatch. For a bold italic request, regular upright scores 3 + 2 = 5
     * and bold upright scores 0 + 2 = 2.
     */
    public static int styleDistance(FontStyle f, FontStyle s) {
        return Math.abs(f.getWeight() - s.getWeight()) / 100
                + (f.getSlant() == s.getSlant() ? 0 : 2);
    }

    /**
     * BOLD maps to weight 700, otherwise 400, and ITALIC to the italic slant, so BOLD_ITALIC sets
     * both. A font replaces the best only on a strictly smaller distance, so ties go to the
     * earlier font.
     */
    public static Font findBestFont(FontFamily f, int style) {
        FontStyle fs = new FontStyle((style & Typeface.BOLD) != 0 ? FontStyle.FONT_WEIGHT_BOLD
                : FontStyle.FONT_WEIGHT_NORMAL, (style & Typeface.ITALIC) != 0
                ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);

        Font best = f.getFont(0);
        int bestDist = styleDistance(fs, best.getStyle());
        for (int i = 1; i < f.getSize(); i++) {
            Font font = f.getFont(i);
            int dist = styleDistance(fs, font.getStyle());
            if (dist < bestDist) {
                best = font;
                bestDist = dist;
            }
        }

        return best;
    }
}
